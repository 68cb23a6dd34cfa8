/*
 * Shows a bottom-anchored dialog with the customer-service WeChat id and a QR image, both read
 * from AppConfigManager. Three controls act on it: close, copy the id, and open WeChat. Opening
 * first asks through the base class for the phone-state permission. Once granted, it checks that
 * WeChat is installed and starts WeChat's launcher activity by explicit component. A refused
 * permission does nothing.
 */
package com.belnelin.ttqw.activity.my;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialogActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class DialogWeixinKefuActivity extends BaseDialogActivity {

    private TextView weixinText;
    private SimpleDraweeView qrImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weixin_kefu);
        getWindow().setGravity(Gravity.BOTTOM);
        // initView must run before showWeixin, which writes into the views found there.
        initView();
        showWeixin();
    }

    @Override
    protected void initView() {
        weixinText = findViewById(R.id.tv_text);
        AppConfigManager.getInstance().setFakeBold(weixinText);
        qrImage = findViewById(R.id.iv_wei);
        findViewById(R.id.iv_del).setOnClickListener(this);
        findViewById(R.id.tv_open).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                finish();
                break;
            case R.id.tv_open:
                openWeixin();
                break;
            case R.id.tv_copy:
                // Copies the id from config at click time rather than from the text view, so it
                // copies the same value showWeixin displayed.
                ViewUtils.copyToClipboard(AppConfigManager.getInstance().getConfig("weixinId"), context);
                ToastUtils.show(context, "已复制到剪贴板");
                break;
        }
    }

    private void showWeixin() {
        weixinText.setText(AppConfigManager.getInstance().getConfig("weixinId"));
        // The QR address comes from a separate config getter, not from the weixinId key.
        ImageLoader.load(qrImage, Uri.parse(AppConfigManager.getInstance().getWxPublicUrl()));
    }

    private void openWeixin() {
        // The label is shown to the user alongside the permission it names.
        List<PermissionEntity> permissions = new ArrayList<PermissionEntity>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        super.requestPermissions(permissions, new PermissionManager.PermissionCallback() {

            @Override
            public void onGranted() {
                // The install check runs first. The catch below covers the case where the check
                // passes but the launcher activity still cannot be started.
                if (AppConfigManager.getInstance().isWeChatInstalled(context)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        // An explicit component together with ACTION_MAIN and CATEGORY_LAUNCHER
                        // opens WeChat's launcher screen instead of letting the system choose an
                        // app.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK lets WeChat open in its own task, separate from this dialog's.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(context, "检查到您手机没有安装微信，请安装后使用该功能");
                    }
                } else
                    ToastUtils.show(context, "请先安装微信");
            }

            @Override
            public void onDenied() {
                // nothing to do when the permission is refused
            }
        });
    }
}
