/*
 * Hosts ASO_TaskHomeFragment in frame_content, tagged with its canonical class name. The fragment
 * gets an OpenCollectListener, so its index selections open the collect screen. The toolbar is
 * off.
 */
package com.yj.zbsdk.module.aso

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.module.aso.fragment.ASO_TaskHomeFragment

class ASO_TaskHomeActivity : BaseActivity() {
    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()

        transaction.add(R.id.frame_content, ASO_TaskHomeFragment.newInstance(OpenCollectListener()), ASO_TaskHomeFragment::class.java.canonicalName)

        transaction.commit()
    }


    override fun onBindLayout(): Int {
        return R.layout.zb_aso_activity_task_home
    }

    override fun enableToolbar(): Boolean {
        return false
    }
}
