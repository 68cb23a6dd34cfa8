package com.yj.zbsdk.dialog

import android.content.Context

/** VIP is open: says until when. */
class VipOpenTipsDialog(context: Context?) : ZbDialog<VipOpenTipsDialog>(context) {
    init { title = "开通成功" }

    /** secondsLeft: how long the VIP time lasts from now. */
    fun addTimeTips(secondsLeft: Int) = addTimeTips(com.yj.zbsdk.core.utils.DateUtils.getTime(
        System.currentTimeMillis() / 1000 + secondsLeft, com.yj.zbsdk.core.utils.DateUtils.FormatType.yyyyMMddHHmmss))

    /** expireTime: the end, as the server writes it ("yyyy-MM-dd HH:mm:ss"). */
    fun addTimeTips(expireTime: String) = self { desc = "有效期至$expireTime" }

    fun addDialogSubmitCListener(listener: VipOverDueTipsDialog.SubmitListener) = self { onConfirm = listener::onSubmit }

    companion object {
        @JvmStatic fun builder(context: Context?) = VipOpenTipsDialog(context)
    }
}
