package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;

/**
 * Offers a video that unlocks the next raise of the red envelope ("go", onEmpty).
 */
public class UnlockDialog extends BaseDialog {

    public UnlockDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, Gravity.CENTER, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_everyday_hongbao_tisheng;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_go && callback != null) {
            callback.onEmpty();
        }
    }
}
