/*
 * A ZbDialog saying the trial card has expired. Confirm runs the caller's listener to open VIP and
 * cancel only closes. Its SubmitListener is also the type VipOpenTipsDialog accepts.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** The VIP trial has run out: offers to open VIP. */
class VipOverDueTipsDialog(context: Context?) : ZbDialog<VipOverDueTipsDialog>(context) {
    fun interface SubmitListener { fun onSubmit() }

    init {
        title = "体验卡已到期"
        confirmText = "立即开通"
        cancelText = "取消"
    }

    fun addSubmitListener(listener: SubmitListener) = self { onConfirm = listener::onSubmit }

    companion object {
        @JvmStatic fun builder(context: Context?) = VipOverDueTipsDialog(context)
    }
}
