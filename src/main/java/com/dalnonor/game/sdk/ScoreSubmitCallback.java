/*
 * Handles the server's answer to one score submission and is created by WebGameBridge.submitScore.
 * It carries the score, the JS callback name, the holder that receives the open-game id and the
 * RankingSubmission that was current before the submit. Success shows a toast, sends the result to
 * the game, reloads rankings and schedules the next queued submission. A failure asks the user
 * whether to retry through ScoreRetryListener, and an error only shows a toast.
 */
package com.dalnonor.game.sdk;

import androidx.appcompat.app.AlertDialog;

import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.utils.ActivityUtil;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 成绩提交结果回调
 */
class ScoreSubmitCallback implements OpenGameApi.SubmitCallback {

    final WebGameBridge bridge;
    final long score;
    final String callbackName;
    final AtomicLong openGameIdRef;
    final RankingSubmission previous;

    ScoreSubmitCallback(WebGameBridge gameBridge, long score, String callbackName, AtomicLong openGameIdRef, RankingSubmission previous) {
        this.bridge = gameBridge;
        this.score = score;
        this.callbackName = callbackName;
        this.openGameIdRef = openGameIdRef;
        this.previous = previous;
        self = this;
    }

    OpenGameApi.SubmitCallback self;

    @Override
    public void onError(ErrMsg err) {
        com.blankj.utilcode.util.ToastUtils.showLong("成绩提交失败：" + err.getMessage());
    }

    @Override
    public void onSuccess(RankingResult result) {
        if (ActivityUtil.isInvalid(bridge.value)) return;
        com.blankj.utilcode.util.ToastUtils.showShort("成绩提交成功：" + score);
        if (bridge.value == null) return;
        bridge.value.sendSubmitResult(callbackName, result);
        bridge.loadRankings();
        // Draining is scheduled again so that a submission queued behind this one can go out.
        bridge.scheduleSubmitDrain();
    }

    @Override
    public void onFail(ErrMsg err) {
        if (ActivityUtil.isInvalid(bridge.value)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(bridge.value.getActivity());
        builder.setTitle("警告");
        builder.setMessage("您的成绩" + score + "提交失败：" + err.getMessage() + "\n是否重试？");
        builder.setPositiveButton("确定", new ScoreRetryListener(this));
        builder.setNegativeButton("取消", null);
        // The dialog can't be dismissed by tapping outside it, so the user has to choose retry or
        // cancel.
        builder.setCancelable(false);
        builder.show();
    }
}
