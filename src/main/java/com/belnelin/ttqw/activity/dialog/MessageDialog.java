/*
 * Sets only the content and the ok label. A null message shows as empty, and the title stays
 * whatever PromptDialog provides.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * Shows a message from the server; "知道了" answers onEmpty.
 */
public class MessageDialog extends PromptDialog {
    public MessageDialog(Activity activity, String message, EmptyRetryCallback callback) {
        super(activity, callback);
        content = message == null ? "" : message;
        okText = "知道了";
    }
}
