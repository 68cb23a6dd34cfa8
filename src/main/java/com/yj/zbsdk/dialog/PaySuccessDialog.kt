package com.yj.zbsdk.dialog

import android.content.Context

/** Says a VIP payment went through. */
class PaySuccessDialog(context: Context?) : ZbDialog<PaySuccessDialog>(context) {
    init { title = "支付成功" }

    /** type 1 is a gift to another user. */
    /** expireTime: the end, as the server writes it ("yyyy-MM-dd HH:mm:ss"). */
    fun addTips(type: Int, vipName: String?, expireTime: String?, extra: String?) = self {
        desc = (if (type == 1) "已赠送" else "已开通") + (vipName ?: "") + "，有效期至" + (expireTime ?: "") + (extra ?: "")
    }

    companion object {
        @JvmStatic fun builder(context: Context?) = PaySuccessDialog(context)
    }
}
