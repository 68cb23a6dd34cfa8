package com.yj.zbsdk.module.zb

import android.view.View

import com.yj.zbsdk.core.manager.ActivityStackManager

/**
 * Stateless click handler bound to the complaint row as one instance; it opens the user's appeals.
 */
class ComplaintClickListener : View.OnClickListener {
    companion object {
        /**
         * Lazy singleton, created on the first access to instance.
         */
        val instance by lazy { ComplaintClickListener() }
    }

    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_MyComplaintActivity::class.java)
    }
}
