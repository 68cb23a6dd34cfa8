/*
 * A two-button ZbDialog asking to confirm sending an appeal reason. Confirm runs the caller's
 * listener and cancel only closes. It sets no title.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Asks before an appeal reason is sent. */
class SubmitAppealReasonTipsDialog(context: Context?) : ZbDialog<SubmitAppealReasonTipsDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    init {
        desc = "确认提交申诉理由吗？"
        cancelText = "取消"
    }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = SubmitAppealReasonTipsDialog(context)
    }
}
