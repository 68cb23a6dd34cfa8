/*
 * A centred dialog on the transparent theme, full width and as tall as its content, whose two
 * buttons each close it and then report to the callback.
 */
package com.belnelin.ttqw.payredenvelope;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * Asks to authorize Alipay so red envelopes can be paid to it: OK confirms, cancel declines.
 */
public class AlipayBindDialog extends Dialog {

    public AlipayBindDialog(Activity activity, DialogCallback callback) {
        super(activity, R.style.Theme_TransparentDialog);
        setContentView(R.layout.dialog_pay_authorize);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog is dismissed before the callback runs, so whatever onConfirm or onCancel
        // opens appears after it is gone. Pressing back closes a default cancelable dialog without
        // calling either method.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }
}
