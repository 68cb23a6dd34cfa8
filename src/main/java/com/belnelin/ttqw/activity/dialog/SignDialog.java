/*
 * Uses the activity package's BaseDialog with the sign layout and listens on the whole content
 * frame, so a tap anywhere in the dialog closes it.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.sign.CommenSignEntity;

/**
 * The result of a sign-in; a tap closes it and answers onEmpty.
 */
public class SignDialog extends BaseDialog {

    public SignDialog(Activity activity, int gravity, EmptyRetryCallback callback, CommenSignEntity signEntity) {
        super(activity, gravity, callback, signEntity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    public void setupViews() {
        findViewById(android.R.id.content).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before onEmpty, so the callback runs with the dialog already closing.
        dismiss();
        if (callback != null) {
            callback.onEmpty();
        }
    }
}
