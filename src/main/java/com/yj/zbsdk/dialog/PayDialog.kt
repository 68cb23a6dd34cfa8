/*
 * A ZbDialog offering two ways to pay on its two buttons. The confirm (positive) button is WeChat
 * Pay and the cancel (negative) button is Alipay.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Lets the user choose how to pay. */
class PayDialog(context: Context?) : ZbDialog<PayDialog>(context) {
    fun interface AlipayListener { fun onPay() }
    fun interface WeChatPayListener { fun onPay() }

    init {
        title = "选择支付方式"
        confirmText = "微信支付"
        cancelText = "支付宝"
    }

    /**
     * Alipay sits on the negative button, so its listener runs only when that button is tapped,
     * not on a back press or an outside tap.
     */
    fun addAlipayListener(listener: AlipayListener) = self { onCancel = listener::onPay }
    fun addWeChatpayListener(listener: WeChatPayListener) = self { onConfirm = listener::onPay }

    companion object {
        @JvmStatic fun builder(context: Context?) = PayDialog(context)
    }
}
