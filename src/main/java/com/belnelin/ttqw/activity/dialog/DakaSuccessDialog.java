/*
 * Uses the activity package's BaseDialog with a layout id and centred gravity. The root view is
 * the only view with a listener, and any tap on it just dismisses.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;

/**
 * "打卡成功" after a check-in on the check-in page; a tap closes it.
 */
public class DakaSuccessDialog extends BaseDialog {

    public DakaSuccessDialog(Activity activity) {
        super(activity, Gravity.CENTER, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_daka_success;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.v_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
