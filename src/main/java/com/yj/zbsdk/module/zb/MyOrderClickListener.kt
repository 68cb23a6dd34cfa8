/*
 * Click handler shared as one lazily created instance; each tap starts
 * ZB_MyOrderReceivingActivity1 through ActivityStackManager.startActivity.
 */
package com.yj.zbsdk.module.zb

import android.view.View

import com.yj.zbsdk.core.manager.ActivityStackManager

class MyOrderClickListener : View.OnClickListener {
    companion object {
        val instance by lazy { MyOrderClickListener() }
    }

    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_MyOrderReceivingActivity1::class.java)
    }
}
