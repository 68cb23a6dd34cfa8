package com.yj.zbsdk.dialog

import android.content.Context
import android.view.View

/** A CPA answer was wrong: with the title shown the user may try again, without it the task is closed. */
class CpaAnswerErrorTipsDialog(context: Context?) : ZbDialog<CpaAnswerErrorTipsDialog>(context) {
    fun interface ConfirmListener { fun onConfirm() }

    fun setTitleVisible(visibility: Int) = self {
        title = if (visibility == View.VISIBLE) "答案错误" else null
        desc = if (visibility == View.VISIBLE) "答案不正确，请检查后重新提交" else "答案错误次数过多，任务已结束"
    }

    fun addConfirmListener(listener: ConfirmListener) = self { onConfirm = listener::onConfirm }

    companion object {
        @JvmStatic fun builder(context: Context?) = CpaAnswerErrorTipsDialog(context)
    }
}
