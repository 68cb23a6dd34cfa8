package com.yj.zbsdk.core.dialog

import android.app.ProgressDialog
import android.content.Context

/** A spinner with a message while the SDK waits for its server. */
class WaitingDialog(context: Context?) {
    private val dialog = ProgressDialog(context).apply { setCancelable(false) }

    fun setMessage(message: CharSequence) = apply { dialog.setMessage(message) }
    fun show() = dialog.show()
    fun showDialog() = apply { dialog.show() }
    fun dismiss() { if (dialog.isShowing) dialog.dismiss() }

    companion object {
        @JvmStatic fun builder(context: Context?) = WaitingDialog(context)
    }
}
