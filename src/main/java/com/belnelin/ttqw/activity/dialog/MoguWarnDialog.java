package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * Warns before the partner task wall opens: it is run by a third party. "继续" answers onRetry
 * (open it), "取消" onEmpty.
 */
public class MoguWarnDialog extends PromptDialog {
    public MoguWarnDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, callback);
        title = "温馨提示";
        content = "即将进入第三方任务平台，任务及奖励由第三方提供";
        okText = "继续";
        cancelText = "取消";
    }

    @Override
    protected void onOk() {
        if (callback != null) {
            callback.onRetry();
        }
    }

    @Override
    protected void onCancel() {
        if (callback != null) {
            callback.onEmpty();
        }
    }
}
