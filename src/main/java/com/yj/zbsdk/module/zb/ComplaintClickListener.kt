package com.yj.zbsdk.module.zb

import android.view.View

/**
 * Stateless click handler bound to the complaint row as one instance.
 */
class ComplaintClickListener : View.OnClickListener {
    companion object {
        /**
         * Lazy singleton, created on the first access to instance.
         */
        val instance by lazy { ComplaintClickListener() }
    }

    override fun onClick(v: View) {
    }
}
