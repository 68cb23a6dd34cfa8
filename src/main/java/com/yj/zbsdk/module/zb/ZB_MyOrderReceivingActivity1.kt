package com.yj.zbsdk.module.zb

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity

/** The user's own tasks: one list, of the status given as "status" (all when none). */
class ZB_MyOrderReceivingActivity1 : BaseActivity() {
    override fun onBindLayout(): Int = R.layout.zb_aso_activity_task_home

    override fun initData() {
        val status = intent.getStringExtra("status") ?: ""
        if (supportFragmentManager.findFragmentById(R.id.frame_content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_content, ZB_MyOrderReceivingFragment1.newInstance(status))
                .commit()
        }
    }
}
