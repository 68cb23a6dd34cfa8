package com.yj.zbsdk.dialog

import android.content.Context

/** Says a VIP payment went through. */
class PaySuccessDialog(context: Context?) : ZbDialog<PaySuccessDialog>(context) {
    init { title = "支付成功" }

    /** type 1 is a gift to another user. */
    fun addTips(type: Int, vipName: String?, expireTime: Int, extra: String?) = self {
        val date = com.yj.zbsdk.core.utils.DateUtils.getTime(expireTime.toLong(), com.yj.zbsdk.core.utils.DateUtils.FormatType.yyyyMMddHHmmss)
        desc = (if (type == 1) "已赠送" else "已开通") + (vipName ?: "") + "，有效期至" + date + (extra ?: "")
    }

    companion object {
        @JvmStatic fun builder(context: Context?) = PaySuccessDialog(context)
    }
}
