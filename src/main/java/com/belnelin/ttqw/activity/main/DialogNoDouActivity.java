/*
 * Shows a centered dialog with a header image and two buttons. Confirm opens VipListActivity and
 * closes the dialog, and cancel only closes it.
 */
package com.belnelin.ttqw.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.activity.account.VipListActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

public class DialogNoDouActivity extends BaseDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_dou);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        initView();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Loads the header image with the same loadRatioImage arguments used by the other dialogs
        // in this package.
        AppConfigManager.getInstance().loadRatioImage(this, (SimpleDraweeView) findViewById(R.id.iv_top), 114, AppConfigManager.getInstance().getImgDgClose());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_sure) {
            startActivity(new Intent(context, VipListActivity.class));
            // finish runs after startActivity, so the list screen opens as the dialog goes away.
            finish();
        }
    }
}
