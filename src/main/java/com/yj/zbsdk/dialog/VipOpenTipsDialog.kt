package com.yj.zbsdk.dialog

import android.content.Context

/** VIP is open: says until when. */
class VipOpenTipsDialog(context: Context?) : ZbDialog<VipOpenTipsDialog>(context) {
    init { title = "开通成功" }

    /** expireTime is a Unix time in seconds. */
    fun addTimeTips(expireTime: Int) = self {
        desc = "有效期至" + com.yj.zbsdk.core.utils.DateUtils.getTime(expireTime.toLong(), com.yj.zbsdk.core.utils.DateUtils.FormatType.yyyyMMddHHmmss)
    }

    fun addDialogSubmitCListener(listener: VipOverDueTipsDialog.SubmitListener) = self { onConfirm = listener::onSubmit }

    companion object {
        @JvmStatic fun builder(context: Context?) = VipOpenTipsDialog(context)
    }
}
