package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        return R.layout.dialog_daka;
    }

    @Override
    public void setupViews() {
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        TextView text = new TextView(activity);
        text.setText("打卡成功");
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setPadding(80, 60, 80, 60);
        text.setBackgroundColor(Color.parseColor("#FF6A3D"));
        root.addView(text);
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
