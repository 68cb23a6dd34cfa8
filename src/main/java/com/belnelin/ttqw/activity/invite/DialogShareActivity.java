/*
 * Bottom-anchored, full-width dialog activity offering five share targets. Tapping one returns
 * RESULT_OK with the target's number in key_data, while cancel finishes without setting a result.
 * The caller reads the choice in onActivityResult.
 */
package com.belnelin.ttqw.activity.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialogActivity;

/**
 * 分享方式选择：把所选的分享方式（1 微信，2 朋友圈，3 QQ，4 QQ空间，5 复制链接）作为结果交回。
 */
public class DialogShareActivity extends BaseDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_circle).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_qzone).setOnClickListener(this);
        findViewById(R.id.ll_link).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_wx) {
            choose(1);
        } else if (id == R.id.ll_circle) {
            choose(2);
        } else if (id == R.id.ll_qq) {
            choose(3);
        } else if (id == R.id.ll_qzone) {
            choose(4);
        } else if (id == R.id.ll_link) {
            choose(5);
        } else {
            finish();
        }
    }

    private void choose(int shareType) {
        Intent data = new Intent();
        data.putExtra("com.belnelin.ttqw.key_data", shareType);
        // key_data2 is always false from this screen.
        data.putExtra("com.belnelin.ttqw.key_data2", false);
        // setResult must come before finish() for the caller to receive the data.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
