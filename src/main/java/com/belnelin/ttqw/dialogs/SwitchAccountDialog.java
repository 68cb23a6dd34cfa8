package com.belnelin.ttqw.dialogs;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * Confirms making a new account instead of the old one (its id shown): yes answers onEmpty,
 * back onRetry.
 */
public class SwitchAccountDialog extends PromptDialog {

    public SwitchAccountDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, callback);
        title = "注册新账号";
        okText = "确认注册";
        cancelText = "返回";
    }

    public void setUserId(int userId) {
        setContent("注册新账号后，原账号 ID:" + userId + " 的余额将无法在本机使用");
    }
}
