/*
 * Click handler that starts ZB_MyOrderReceivingActivity1 through ActivityStackManager, passing
 * null, whichever view was clicked.
 */
package com.yj.zbsdk.module.aso.fragment

import android.view.View

import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.module.zb.ZB_MyOrderReceivingActivity1

object OpenOrderClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        ActivityStackManager.startActivity(ZB_MyOrderReceivingActivity1::class.java,null)
    }
}
