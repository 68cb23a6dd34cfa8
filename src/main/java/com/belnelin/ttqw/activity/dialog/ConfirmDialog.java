/*
 * The RefreshCallback constructor adapts its callback into a DialogCallback and delegates to the
 * other constructor, so onOk and onCancel only ever deal with one callback type.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.RefreshCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * A yes/no question (title and content set by the caller). Yes answers onConfirm (onLoadEnd
 * for a RefreshCallback), no answers onCancel (onLoadStart).
 */
public class ConfirmDialog extends PromptDialog {
    private final DialogCallback dialogCallback;

    public ConfirmDialog(Activity activity, DialogCallback callback) {
        super(activity, null);
        this.dialogCallback = callback;
        // Only the cancel label is set here. Title, content and the ok label stay whatever
        // PromptDialog or the caller sets.
        cancelText = "取消";
    }

    public ConfirmDialog(Activity activity, RefreshCallback callback) {
        this(activity, new DialogCallback() {
            @Override
            public void onConfirm() {
                callback.onLoadEnd();
            }

            @Override
            public void onCancel() {
                callback.onLoadStart();
            }
        });
    }

    @Override
    protected void onOk() {
        // With a null callback the button press is simply not forwarded.
        if (dialogCallback != null) {
            dialogCallback.onConfirm();
        }
    }

    @Override
    protected void onCancel() {
        if (dialogCallback != null) {
            dialogCallback.onCancel();
        }
    }
}
