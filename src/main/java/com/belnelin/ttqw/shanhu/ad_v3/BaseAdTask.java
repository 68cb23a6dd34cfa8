/*
 * Base for Coral ad tasks. It holds the reward dialog and moves button-text updates through a
 * handler. Subclasses start a load in showLoading and call the protected hooks. onCoralAdLoaded
 * closes the spinner and shows one CoralAdRewardDialog per task. postStatus stores the text and
 * triggers handleMessage, which pushes it into the reward dialog and the countdown dialog,
 * whichever exist.
 */
package com.belnelin.ttqw.shanhu.ad_v3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.core.ad.ADEvent;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.shanhu.dialog2.CoralAdRewardDialog;
import com.belnelin.ttqw.shanhu.dialog2.CountdownRewardDialog;
import com.belnelin.ttqw.shanhu.dialog.DialogManager;

public abstract class BaseAdTask {
    protected Context context;
    protected int taskType;
    private TaskEntity task;
    /**
     * Newest status text; it is written by postStatus and read later by handleMessage.
     */
    private String statusText;
    protected WeakHandler handler;
    protected CoralAdRewardDialog adDialog;
    protected CountdownRewardDialog statusListener;//广告领奖状态监听
    public BaseAdTask(Context context, int taskType, TaskEntity task) {
        this.context = context;
        this.taskType = taskType;
        this.task = task;
        // Every status update goes through this handler, so writing a dialog tip is delayed to the
        // handler's turn and not run inside the SDK callback.
        handler = new WeakHandler(this::handleMessage);
    }

    /**
     * Only message 111 is handled. It copies the stored text to each dialog that is currently set.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                if (adDialog != null) {
                    adDialog.setTip(statusText);
                }
                if (statusListener != null) {
                    statusListener.setTip(statusText);
                }
                break;
        }
    }

    public void showLoading() {
        DialogManager.showDialog(context);
    }

    /**
     * 展示广告
     */
    protected void showAd(CoralAD ad) {
        LogUtil.log("show+++++", ad.toString());
        // The cast below requires context to be an Activity.
        if (context != null && task != null) {
            // The dialog is built only once and reused until it is dismissed.
            if (adDialog == null) {
                adDialog = new CoralAdRewardDialog(context, task, ad, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onRetry() {

                    }
                });
            }

            if (!((Activity) context).isFinishing() && !adDialog.isShowing()) {
                adDialog.show();
            }
            // Clearing the field on dismiss makes the next showAd build a fresh dialog for the
            // next ad.
            adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    adDialog = null;
                }
            });
        }
    }

    protected void onCoralAdLoaded(CoralAD ad) {
        DialogManager.dismissDialog();
        showAd(ad);
    }

    protected void showLoadFailed(String errStr) {
        DialogManager.dismissDialog();
        if (context != null) {
            ToastUtils.show(context, "获取试玩信息失败，请稍后再试");
        }
    }

    protected void onCoralAdClicked() {

    }

    protected void onAdShown() {
        DialogManager.dismissDialog();
    }

    protected void postStatus(ADEvent event, String statusText) {
        this.statusText = statusText;
        // Any pending update is removed before sending, so quick successive calls collapse into
        // one message that shows the latest text.
        handler.removeMessages(111);
        handler.sendEmptyMessage(111);
    }
}
