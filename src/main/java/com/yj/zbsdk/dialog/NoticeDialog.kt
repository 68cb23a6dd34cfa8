/*
 * A ZbDialog with a cancel button and a confirm button that runs the caller's listener. The caller
 * supplies the title and text through addTitle and addDesc.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Asks the user to confirm; confirm runs the listener, cancel closes. */
class NoticeDialog(context: Context?) : ZbDialog<NoticeDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }
    /**
     * Extends ConfirmListener, so either type fits both addConfirmListener overloads.
     */
    fun interface OnConfirmListener : ConfirmListener

    init { cancelText = "取消" }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }
    /**
     * Also replaces the confirm label, which otherwise stays ZbDialog's default.
     */
    fun addConfirmListener(text: String, listener: ConfirmListener) = self { confirmText = text; onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = NoticeDialog(context)
    }
}
