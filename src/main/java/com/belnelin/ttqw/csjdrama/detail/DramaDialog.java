/*
 * Gives its subclasses a transparent dialog, centered and full width, built from a layout id, with
 * cancel and confirm clicks already wired. The content view is set in this constructor, so
 * subclasses can fill their texts right after super returns.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * Base of the drama page's small dialogs: the close button (iv_close) cancels, the given confirm
 * view confirms; both close the dialog.
 */
abstract class DramaDialog extends Dialog {
    protected final Activity activity;
    private final DialogCallback callback;

    DramaDialog(Activity activity, int layoutId, int confirmId, DialogCallback callback) {
        super(activity, R.style.Theme_TransparentDialog);
        this.activity = activity;
        this.callback = callback;
        // The content view must be set before the findViewById calls below; the layout has to
        // contain iv_close and the given confirm id.
        setContentView(layoutId);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.iv_close).setOnClickListener(this::onCancelClick);
        findViewById(confirmId).setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        // Dismissal comes before the callback, and a null callback only closes the dialog.
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
