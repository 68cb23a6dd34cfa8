/*
 * A one-button ZbDialog that shows the reward as "+amount unit". Its confirm button runs the
 * caller's listener.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Says what the user has just been paid for the task. */
class CpaAwardTipsDialog(context: Context?) : ZbDialog<CpaAwardTipsDialog>(context) {
    fun interface AwardConfirmListener { fun onConfirm() }

    private var amount = ""
    private var unit = ""

    init {
        title = "恭喜获得奖励"
    }

    /**
     * Both setters rebuild desc from both fields, so their order does not matter: setAmount("0.5")
     * and then setUnit("元") gives "+0.5元".
     */
    fun setAmount(amount: String) = self { this.amount = amount; desc = "+$amount$unit" }
    fun setUnit(unit: String) = self { this.unit = unit; desc = "+$amount$unit" }
    fun addConfirmListener(listener: AwardConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = CpaAwardTipsDialog(context)
    }
}
