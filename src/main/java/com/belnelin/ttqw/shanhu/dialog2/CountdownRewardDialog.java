/*
 * Ad dialog whose claim button stays locked during a short countdown and, once pressed, asks the
 * server for the show reward. bindData shows the task and ad, picks a 3 or 4 second countdown and
 * starts a one-second tick on a WeakHandler. handleMsg counts down and unlocks the status button
 * at zero. Pressing it sends ShanhuShowRewardRequest, then broadcasts a task-finish action on
 * success or toasts the server message otherwise, and dismisses in every case.
 */
package com.belnelin.ttqw.shanhu.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.tz.sdk.coral.ad.CoralAD;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.ShanhuBaoguangBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.shanhu.ShanhuShowRewardRequest;
import com.belnelin.ttqw.util.RequestSender;

import java.util.Random;

public class CountdownRewardDialog extends BaseDialog<ShanhuBaoguangBinding> implements WeakHandler.MessageCallback {
    private TaskEntity task;
    private CoralAD coralAd;

    /**
     * Seconds left before the claim button unlocks; bindData sets it and handleMsg decrements it.
     */
    private int countdownSeconds;
    private WeakHandler handler;

    /**
     * Passes a null activity and callback to the base; task and ad stay null, so bindData and
     * bindAd skip their content.
     */
    protected CountdownRewardDialog() {
        super((Activity) null, (EmptyRetryCallback) null);
    }

    /**
     * Creates the dialog on the given activity with the task and ad whose data it shows.
     */
    public CountdownRewardDialog(Activity activity, TaskEntity task, CoralAD coralAd) {
        super(activity, (EmptyRetryCallback) null);
        this.task = task;
        this.coralAd = coralAd;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams wmlp) {
        wmlp.width = ViewUtils.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = ShanhuBaoguangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void bindData() {
        // Registers this dialog as the handler's message callback, so the ticks arrive in
        // handleMsg.
        handler = new WeakHandler(this);
        // the claim button unlocks after a random 3 or 4 second countdown
        countdownSeconds = new Random().nextInt(2) + 3;
        handler.removeMessages(70001);
        // Message code 70001 is the tick; the first one fires one second from now.
        handler.sendEmptyMessageDelayed(70001, 1000);
        LogUtil.debug("打印随机数", countdownSeconds + "---");
        binding.status.setText(String.format("去领取奖励（%ds)", countdownSeconds));
        // Disabled so a tap cannot send the claim request before the countdown ends; handleMsg
        // re-enables it.
        binding.status.setEnabled(false);


        if (task != null) {
            if (StringUtils.isNotEmpty(task.subTitle)) {
                binding.desc.setText(task.subTitle);
            }
            binding.prize.setText(StringUtils.formatNumber((int) (task.stepOne * 10000)));
        }

        // Ad fields are bound whether or not a task is present.
        bindAd();
    }

    private void bindAd() {
        if (coralAd != null) {
            if (StringUtils.isNotEmpty(coralAd.getIcon())) {
                ImageLoader.load(binding.adLogo, Uri.parse(coralAd.getIcon()));
            }
            if (StringUtils.isNotEmpty(coralAd.getTitle())) {
                binding.adTitle.setText(coralAd.getTitle());
            }
            if (StringUtils.isNotEmpty(coralAd.getDescription())) {
                binding.adDesc.setText(coralAd.getDescription());
            }
            binding.adContainer.setAdModel(coralAd);
        }
    }

    @Override
    public void bindListeners() {
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        binding.status.setOnClickListener(v -> onClaimClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onClaimClick(View v) {
        // The result callback handles every outcome: a null result only dismisses, and a failed
        // one shows result.msg as a toast.
        RequestSender.send(new ShanhuShowRewardRequest(), new ResultCallback(context, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                if(result != null) {
                    if (result.isSuccess()) {
                        // Success is reported only through this broadcast action, because the
                        // dialog is constructed without a callback.
                        CountdownRewardDialog.this.context.sendBroadcast(new Intent("com.belnelin.ttqw.action_shanhu_sdk_task_finish"));
                    }
                    else {
                        ToastUtils.show(CountdownRewardDialog.this.context, result.msg);
                    }
                }
                CountdownRewardDialog.this.dismiss();
            }
        });
    }

    /**
     * Writes to downButton, not the status button, and needs binding to be inflated first; an
     * empty tip is ignored.
     */
    public void setTip(String tip) {
        if (StringUtils.isNotEmpty(tip)) {
            binding.downButton.setText(tip);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 70001) {
            // Trace for a start of 3: the ticks at 1, 2 and 3 seconds leave 2, then 1, then 0,
            // which unlocks the button 3 seconds after bindData; a start of 4 takes 4 seconds.
            countdownSeconds -= 1;
            if (countdownSeconds <= 0) {
                // Full alpha is restored and no further tick is queued, so the countdown stops
                // here.
                binding.status.setEnabled(true);
                binding.status.setAlpha(1f);
                binding.status.setText("领取奖励");
            } else {
                binding.status.setText("去领取奖励（" + countdownSeconds + "s)");
                handler.removeMessages(70001);
                handler.sendEmptyMessageDelayed(70001, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
