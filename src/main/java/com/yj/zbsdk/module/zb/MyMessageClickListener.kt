/*
 * Click handler shared as one lazily created instance; each tap starts ZB_MyMessageActivity
 * through ActivityStackManager.startActivity.
 */
package com.yj.zbsdk.module.zb

import android.view.View

import com.yj.zbsdk.core.manager.ActivityStackManager

class MyMessageClickListener : View.OnClickListener {
    companion object {
        val instance by lazy { MyMessageClickListener() }
    }

    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_MyMessageActivity::class.java)
    }
}
