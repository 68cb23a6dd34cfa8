/*
 * One lazily created click listener instance, shared by every view using it.
 */
package com.yj.zbsdk.module.zb

import android.view.View

class MyAuditClickListener : View.OnClickListener {
    companion object {
        val instance by lazy { MyAuditClickListener() }
    }

    override fun onClick(v: View) {
    }
}
