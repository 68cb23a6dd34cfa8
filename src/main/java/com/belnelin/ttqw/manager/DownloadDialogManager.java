/*
 * Each public method builds the title, text and button labels of one prompt, turns the caller's
 * listener into two Runnables, and hands them to Prompts.show. Every show first releases the
 * previous dialog, so at most one prompt from this manager is open at a time. Calling release also
 * closes the current one.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;

import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.listener.ActionListener;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * The prompts of the task and article pages. The last one shown stays in dialog until it closes.
 */
public class DownloadDialogManager {
    private final Activity activity;
    /**
     * Holds the dialog that Prompts.show returned; it is null before the first prompt and after
     * release.
     */
    public Dialog dialog;

    public DownloadDialogManager(Activity activity) {
        this.activity = activity;
    }

    private void show(String title, CharSequence text, String ok, String cancel, Runnable onOk, Runnable onCancel) {
        // Closing the old dialog first keeps two prompts from stacking when a new one is shown
        // while one is still open.
        release();
        dialog = Prompts.show(activity, title, text, ok, cancel, onOk, onCancel);
    }

    private void show(String title, CharSequence text, String ok, String cancel, ActionListener l) {
        // The listener must not be null: a bound method reference on a null receiver throws
        // NullPointerException as soon as it is created.
        show(title, text, ok, cancel, l::onConfirm, l::onCancel);
    }

    private void show(String title, CharSequence text, String ok, String cancel, DialogCallback c) {
        // Unlike the ActionListener form, a null DialogCallback is allowed and passes null for
        // both actions.
        show(title, text, ok, cancel, c == null ? null : c::onConfirm, c == null ? null : c::onCancel);
    }

    private static String name(TaskEntity task) {
        // A null task shows an empty name inside the 「」 quotes.
        return task == null ? "" : StringUtils.nonNull(task.title);
    }

    public void showInstallDialog(TaskEntity task, ActionListener listener) {
        show("安装完成", "「" + name(task) + "」已安装，打开注册后回到这里继续任务", "去打开", null, listener);
    }

    public void showOpenAppDialog(TaskEntity task, ActionListener listener) {
        show("打开应用", "请打开「" + name(task) + "」按要求试玩", "去打开", "取消", listener);
    }

    public void showRewardDialog(TaskEntity task, ActionListener listener) {
        show("奖励待领取", "「" + name(task) + "」的任务奖励已可领取", "去领取", "关闭", listener);
    }

    public void showExitDialog(String stepMoney, String totalMoney, TaskEntity task, ActionListener listener) {
        show("确定离开吗？", "完成本步骤可得" + stepMoney + "元，全部完成共" + totalMoney + "元", "继续任务", "残忍离开", listener);
    }

    public void showLeaveDialog(String stepMoney, String totalMoney, TaskEntity task, ActionListener listener) {
        showExitDialog(stepMoney, totalMoney, task, listener);
    }

    public void showTomorrowRewardDialog(float cardMoney, float total, List<TicketEntity> vouchers, List<TicketEntity> adVouchers, EmptyRetryCallback callback) {
        // The callback's onRetry runs on the confirm button, while the cancel label and its action
        // are both null.
        show("明日奖励", "明天完成可得" + StringUtils.formatDecimal(total, 2) + "元（含卡券" + StringUtils.formatDecimal(cardMoney, 2) + "元）",
                "知道了", null, callback == null ? null : callback::onRetry, null);
    }

    /**
     * The steps of a task, given as "step|step|step".
     */
    public void showTaskStepDialog(String steps, DialogCallback callback) {
        StringBuilder text = new StringBuilder();
        // Example: "a|b|c" gives three numbered lines, "1. a", "2. b" and "3. c". A null string
        // gives empty text, an empty string gives a lone "1. ", and split drops trailing
        // separators.
        String[] parts = steps == null ? new String[0] : steps.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            text.append(i == 0 ? "" : "\n").append(i + 1).append(". ").append(parts[i]);
        }
        show("任务步骤", text, "开始任务", "取消", callback);
    }

    public void showRefreshLimitDialog(boolean accountOk, DialogCallback callback) {
        show("刷新太频繁", accountOk ? "账号信息已获取，请稍后再刷新" : "暂未获取到账号信息，请稍后再试", "知道了", null, callback);
    }

    public void showExitDialog(int round, long seconds, Object config, DialogCallback callback) {
        show("确定离开吗？", "本轮第" + round + "篇还差" + seconds + "秒即可领取奖励", "继续阅读", "离开", callback);
    }

    public void showGuideDialog(String guide, DialogCallback callback) {
        show("阅读说明", StringUtils.nonNull(guide), "开始阅读", "取消", callback);
    }

    public void showTimeNotEnoughDialog(long remain, Object config, DialogCallback callback) {
        show("阅读时间不足", "还需阅读" + remain + "秒才能领取奖励", "继续阅读", "取消", callback);
    }

    public void showRewardDialog(int nextCount, boolean todayComplete, Object config, DialogCallback callback) {
        show("奖励已到账", todayComplete ? "今日文章已全部读完" : "还可阅读" + nextCount + "篇", "好的", null, callback);
    }

    public void showInvalidUserDialog(DialogCallback callback) {
        show("无法参与", "当前账号无法参与阅读任务", "知道了", null, callback);
    }

    public void release() {
        // Dismisses only a dialog still on screen, but always clears the field, so it may be
        // called repeatedly or when nothing was shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
