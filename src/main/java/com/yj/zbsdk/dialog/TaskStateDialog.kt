/*
 * A one-button ZbDialog whose title and text the caller sets. The listener runs on dismiss, which
 * follows the button tap, a back press or dismiss().
 */
package com.yj.zbsdk.dialog

import android.content.Context

/** Tells how a task hand-in went; closing it runs the listener. */
class TaskStateDialog(context: Context?) : ZbDialog<TaskStateDialog>(context) {
    fun interface DismissListener { fun onAction() }
    fun interface OnDismissListener { fun onDismiss() }

    /**
     * Both overloads fill the same onDismiss slot, so whichever is called last is the one that
     * runs.
     */
    fun addDismissListener(listener: DismissListener) = self { onDismiss = listener::onAction }
    fun addDismissListener(listener: OnDismissListener) = self { onDismiss = listener::onDismiss }

    companion object {
        @JvmStatic fun builder(context: Context?) = TaskStateDialog(context)
    }
}
