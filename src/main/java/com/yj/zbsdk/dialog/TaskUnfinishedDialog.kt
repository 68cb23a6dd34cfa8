/*
 * A ZbDialog telling the user a task is still unfinished. Confirm continues that task and cancel
 * takes the new one. Each button accepts two listener types that differ only in their method name.
 * Both overloads of a pair fill the same slot, so the last call wins.
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** The user has a task going: go on with it, or take this one instead. */
class TaskUnfinishedDialog(context: Context?) : ZbDialog<TaskUnfinishedDialog>(context) {
    fun interface WorkCListener { fun onAction() }
    fun interface OnWorkListener { fun onWork() }
    fun interface ContinueListener { fun onAction() }
    fun interface OnContinueListener { fun onContinue() }

    init {
        title = "温馨提示"
        desc = "您还有未完成的任务"
        confirmText = "继续做任务"
        cancelText = "领取新任务"
    }

    fun addContinueListener(listener: ContinueListener) = self { onConfirm = listener::onAction }
    fun addContinueListener(listener: OnContinueListener) = self { onConfirm = listener::onContinue }
    fun addWorkCListener(listener: WorkCListener) = self { onCancel = listener::onAction }
    fun addWorkCListener(listener: OnWorkListener) = self { onCancel = listener::onWork }

    companion object {
        @JvmStatic fun builder(context: Context?) = TaskUnfinishedDialog(context)
    }
}
