/*
 * A ZbDialog warning that a named task type is risky. Confirm runs the caller's listener and
 * cancel only closes.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Warns about a risky task type before it is opened. */
class RiskNotesDialog(context: Context?) : ZbDialog<RiskNotesDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    init {
        title = "风险提示"
        cancelText = "取消"
    }

    /**
     * The name goes into the text through a string template, so a null name prints as "null".
     */
    fun addName(name: String?) = self { desc = "“$name”类任务存在风险，请谨慎操作" }
    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = RiskNotesDialog(context)
    }
}
