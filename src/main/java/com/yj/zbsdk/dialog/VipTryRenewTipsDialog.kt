/*
 * A one-button ZbDialog warning that the trial card is about to end. The listener runs on every
 * dismissal, whether by button, back press or dismiss().
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Offers to renew the VIP trial. */
class VipTryRenewTipsDialog(context: Context?) : ZbDialog<VipTryRenewTipsDialog>(context) {
    fun interface DismissListener { fun onDismiss() }

    init {
        title = "温馨提示"
        desc = "您的体验卡即将到期"
    }

    fun addDismissListener(listener: DismissListener) = self { onDismiss = listener::onDismiss }

    companion object {
        @JvmStatic fun builder(context: Context?) = VipTryRenewTipsDialog(context)
    }
}
