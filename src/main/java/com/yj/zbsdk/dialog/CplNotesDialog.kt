package com.yj.zbsdk.dialog

import android.content.Context

/** The rules of a game task, confirmed before it is taken. */
class CplNotesDialog(context: Context?) : ZbDialog<CplNotesDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    init {
        title = "注意事项"
        desc = "请使用本设备下载并注册新账号，奖励按游戏内达成的目标发放。"
        confirmText = "开始任务"
        cancelText = "取消"
    }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = CplNotesDialog(context)
    }
}
