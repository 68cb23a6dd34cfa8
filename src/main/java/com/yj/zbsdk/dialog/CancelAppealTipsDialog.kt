/*
 * A two-button ZbDialog asking to confirm withdrawing an appeal. Confirm runs the caller's
 * listener and cancel only closes. It sets no title, so show() builds it without one.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Asks before an appeal is withdrawn. */
class CancelAppealTipsDialog(context: Context?) : ZbDialog<CancelAppealTipsDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    init {
        desc = "确认撤销该申诉吗？"
        cancelText = "取消"
    }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = CancelAppealTipsDialog(context)
    }
}
