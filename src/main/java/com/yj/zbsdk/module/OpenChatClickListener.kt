/*
 * Opens ZB_ChatOfficialActivity through ActivityStackManager on each click, whichever view was
 * tapped; the object is one shared singleton.
 */
package com.yj.zbsdk.module

import android.view.View
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.module.zb.ZB_ChatOfficialActivity

object OpenChatClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityStackManager.startActivity(ZB_ChatOfficialActivity::class.java)
    }
}
