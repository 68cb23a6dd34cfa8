/*
 * Builds a dialog with a transparent theme from the give-up-task layout, fills in the title, text
 * and buttons, shows it and returns it so the caller can dismiss it later. When the activity is
 * null or finishing it shows nothing and returns null, so callers must check the result.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.databinding.DialogGiveUpTaskBinding;

/**
 * A small prompt of the task pages: title, text, a main button and, when cancelText is given, a
 * second one. Either button closes it first.
 */
final class Prompts {
    private Prompts() {
    }

    /**
     * Passing null for cancelText hides the second button; onOk and onCancel may be null.
     */
    static Dialog show(Activity activity, String title, CharSequence text, String okText, String cancelText, Runnable onOk, Runnable onCancel) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        DialogGiveUpTaskBinding b = DialogGiveUpTaskBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, R.style.Theme_TransparentDialog);
        dialog.setContentView(b.getRoot());
        b.tvTitle.setText(title);
        b.tvContext.setText(text);
        b.tvOk.setText(okText);
        b.tvOk.setOnClickListener(v -> {
            // The prompt is dismissed before the action runs, so any dialog the action opens is
            // not covered by this one.
            dialog.dismiss();
            if (onOk != null) {
                onOk.run();
            }
        });
        if (cancelText == null) {
            b.tvCancel.setVisibility(View.GONE);
        } else {
            b.tvCancel.setText(cancelText);
            b.tvCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.run();
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
