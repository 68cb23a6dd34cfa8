/*
 * Base for dialog-style screens. onCreate stores the screen as context and activity for
 * subclasses. A loading dialog is created lazily and then reused. Permission requests go through
 * one PermissionManager, and the result callbacks forward to it. onDestroy cancels this screen's
 * requests and closes the loading dialog before the activity goes away.
 */
package com.belnelin.ttqw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belnelin.ttqw.activity.dialog.FixedSizeDialog;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

/**
 * Base of the screens shown as dialogs (a dialog theme in the manifest): the context, the
 * permission requests and the cancelling of their requests on close.
 */
public class BaseDialogActivity extends AppCompatActivity implements View.OnClickListener, ActivityListener {
    protected Context context;
    protected Activity activity;
    private PermissionManager permissionManager;
    private FixedSizeDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    protected void initView() {
    }

    public void showLoading(Context context) {
        // Created on first use and reused; a finishing screen or a dialog that is already showing
        // is left alone.
        if (progressDialog == null) {
            progressDialog = new FixedSizeDialog(activity, null);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void requestPermissions(List<PermissionEntity> permissions, PermissionManager.PermissionCallback callback) {
        // Each call replaces the manager, so only the latest request receives the permission and
        // settings results below.
        permissionManager = new PermissionManager(this, callback);
        permissionManager.request(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes stay with the framework and any subclass.
        if (requestCode == PermissionManager.REQUEST_CODE && permissionManager != null) {
            permissionManager.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the return from the settings screen to the manager of the latest request.
        if (requestCode == PermissionManager.SETTINGS_CODE && permissionManager != null) {
            permissionManager.onSettingsResult();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the requests are cancelled while the screen still
        // exists.
        RequestSender.cancelRequests(this);
        dismissLoading();
        super.onDestroy();
    }
}
