/*
 * Click handler shared as one lazily created instance; each tap starts ZB_SystemInformActivity
 * through ActivityStackManager.startActivity.
 */
package com.yj.zbsdk.module.zb

import android.view.View

import com.yj.zbsdk.core.manager.ActivityStackManager

class SystemMessageClickListener : View.OnClickListener {
    companion object {
        val instance by lazy { SystemMessageClickListener() }
    }

    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_SystemInformActivity::class.java)
    }
}
