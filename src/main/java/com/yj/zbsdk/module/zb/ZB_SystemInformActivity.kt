/*
 * Hosts Zb_SystemMessageFragment in frame_content. The fragment is added only when the container
 * is empty, so after a recreate the restored fragment is kept rather than added twice.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.module.zb.fragment.Zb_SystemMessageFragment

/** The platform's system messages. */
class ZB_SystemInformActivity : BaseActivity() {
    override fun onBindLayout(): Int = R.layout.zb_aso_activity_task_home

    override fun initData() {
        if (supportFragmentManager.findFragmentById(R.id.frame_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame_content, Zb_SystemMessageFragment.newInstance()).commit()
        }
    }
}
