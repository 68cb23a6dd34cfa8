/*
 * The base of the SDK's notices. Subclasses and callers fill in the title, HTML text, button
 * labels and actions through chained setters, and show() then builds a platform AlertDialog from
 * them. The type parameter D lets each setter return the concrete subclass, so calls chain without
 * casts.
 */
package com.yj.zbsdk.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.Html

/** The SDK's notice: a title, an HTML text and up to two buttons, each running its action. */
abstract class ZbDialog<D : ZbDialog<D>>(val context: Context?) {
    protected var title: CharSequence? = null
    protected var desc: CharSequence? = null
    protected var confirmText: CharSequence = "确定"
    protected var cancelText: CharSequence? = null
    protected var onConfirm: (() -> Unit)? = null
    protected var onCancel: (() -> Unit)? = null
    protected var onDismiss: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    /**
     * Runs the block and returns this cast to D. The cast holds because each subclass passes
     * itself as D.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun self(block: () -> Unit): D {
        block()
        return this as D
    }

    fun addTitle(title: CharSequence?) = self { this.title = title }
    fun addDesc(desc: CharSequence?) = self { this.desc = desc }

    /**
     * The fields are read only here, so changes made after show() do not reach the open dialog.
     * With a null context, return@self leaves the block and nothing is built.
     */
    open fun show(): D = self {
        val builder = AlertDialog.Builder(context ?: return@self)
            .setTitle(title)
            .setMessage(desc?.let { Html.fromHtml(it.toString()) })
            .setPositiveButton(confirmText) { _, _ -> onConfirm?.invoke() }
            .setOnDismissListener { onDismiss?.invoke() }
        // The negative button is added only when cancelText is set, so a dialog without one has
        // only the confirm button.
        cancelText?.let { text -> builder.setNegativeButton(text) { _, _ -> onCancel?.invoke() } }
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun isShowing() = dialog?.isShowing == true
}
