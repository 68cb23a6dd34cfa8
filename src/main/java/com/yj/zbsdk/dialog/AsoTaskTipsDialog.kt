/*
 * A ZbDialog asking the user to confirm an app-store task's hand-in, with the key phrase coloured
 * red through HTML that show() renders. Confirming records the hint through AppInfoManager, then
 * runs the caller's listener. Cancel only closes the dialog.
 */
package com.yj.zbsdk.dialog

import android.content.Context
import com.yj.zbsdk.core.manager.AppInfoManager

/** Reminds, once, that an app-store task's screenshots must show the download in progress. */
class AsoTaskTipsDialog(context: Context?) : ZbDialog<AsoTaskTipsDialog>(context) {
    fun interface OnSubmitListener { fun onSubmit() }

    init {
        title = "提交提示"
        desc = "请确认截图是在应用商店<font color='#E4301E'>下载过程中</font>截取的，否则无奖励。"
        confirmText = "确认提交"
        cancelText = "再看看"
    }

    fun addSumitCListener(listener: OnSubmitListener) = self {
        onConfirm = {
            AppInfoManager.setAsoSubmitHint()
            listener.onSubmit()
        }
    }

    companion object {
        @JvmStatic fun builder(context: Context?) = AsoTaskTipsDialog(context)
    }
}
