/*
 * Starts `ZB_ChatOfficialActivity` through `ActivityStackManager` when `ll_kf` on the task details
 * screen is tapped.
 */
package com.yj.zbsdk.module.cpl

import android.view.View
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.module.zb.ZB_ChatOfficialActivity

object OpenChatClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityStackManager.startActivity(ZB_ChatOfficialActivity::class.java)
    }
}
