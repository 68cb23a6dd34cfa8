package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.PromptDialog;

/**
 * Asks to finish today's task (and take its reward) before other tasks.
 */
public class TaskTipDialog extends PromptDialog {
    public TaskTipDialog(Activity activity, int gravity, EmptyRetryCallback callback) {
        super(activity, callback);
        title = "先完成今日任务";
        content = "今日任务奖励还没领取，完成后再来做其他任务吧";
        okText = "知道了";
    }
}
