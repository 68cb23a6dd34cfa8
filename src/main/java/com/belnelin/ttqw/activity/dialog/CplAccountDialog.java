package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * The game account found for a CPL task (or why none was): "确认" answers onEmpty, "重新查询"
 * onRetry.
 */
public class CplAccountDialog extends PromptDialog {
    public CplAccountDialog(Activity activity, int gravity, EmptyRetryCallback callback, String content) {
        super(activity, callback);
        title = "游戏账号";
        this.content = content == null ? "" : content;
        okText = "确认";
        cancelText = "重新查询";
    }
}
