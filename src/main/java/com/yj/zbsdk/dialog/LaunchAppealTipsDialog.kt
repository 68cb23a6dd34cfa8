/*
 * A two-button ZbDialog asking to confirm raising an appeal. Confirm runs the caller's listener
 * and cancel only closes. It sets no title, so show() builds it without one.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Asks before an appeal is raised. */
class LaunchAppealTipsDialog(context: Context?) : ZbDialog<LaunchAppealTipsDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    init {
        desc = "确认发起申诉吗？"
        cancelText = "取消"
    }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = LaunchAppealTipsDialog(context)
    }
}
