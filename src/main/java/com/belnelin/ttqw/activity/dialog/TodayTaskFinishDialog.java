/*
 * Non-cancelable summary that lists a reward prize, a task prize and their sum, with a pulsing
 * action button. The constructor hands type, prizes and orientation to the base class. The base
 * class's actionType, rewardPrize and taskPrize fields then drive both the button label in
 * setupViews and the action in onClick. The pulse animators are kept in fields so onStop can
 * cancel them.
 */
package com.belnelin.ttqw.activity.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.manager.JumpManager;

public class TodayTaskFinishDialog extends BaseDialog {
    private ImageView closeImage;
    private TextView totalPrizeText;
    private TextView rewardPrizeText;
    private TextView taskPrizeText;
    private TextView okButton;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;

    public TodayTaskFinishDialog(Activity activity, int type, EmptyRetryCallback callback, float rewardPrize, float taskPrize, int orientation) {
        super(activity, type, callback, rewardPrize, taskPrize, orientation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_today_task_finish;
    }

    @Override
    public void setupViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        closeImage = findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        totalPrizeText = findViewById(R.id.tv_zong_prize);
        rewardPrizeText = findViewById(R.id.tv_reward_prize);
        taskPrizeText = findViewById(R.id.tv_task_prize);
        taskPrizeText.setText(StringUtils.formatDecimal(taskPrize, 2));
        rewardPrizeText.setText(StringUtils.formatDecimal(rewardPrize, 2));
        // The total is summed as floats and then formatted, so 0.5 and 1.25 show 1.75.
        totalPrizeText.setText(StringUtils.formatDecimal(rewardPrize + taskPrize, 2));
        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
        // Types 3 and 4 share one label; any other type keeps the layout's label.
        if (actionType == 1) {
            okButton.setText("再次开启今日任务 >>");
        } else if (actionType == 2) {
            okButton.setText("去签到领钱 >>");
        } else if (actionType == 3) {
            okButton.setText("继续赚钱  >> ");
        } else if (actionType == 4) {
            okButton.setText("继续赚钱  >> ");
        }
        startPulseAnimation(okButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // Dismisses before acting, so every type closes the dialog, and an unknown type
                // does nothing more.
                dismiss();
                if (actionType == 1) {
                    if (eRCallback != null) {
                        eRCallback.onEmpty();
                    }
                } else if (actionType == 2) {
                    JumpManager.getInstance().broadcastEverydayHongbao(activity);
                } else if (actionType == 3) {
                    // Types 3 and 4 broadcast the same action string and finish the host activity.
                    Intent intent = new Intent("com.belnelin.ttqw.action_to_main");
                    activity.sendBroadcast(intent);
                    activity.finish();
                } else if (actionType == 4) {
                    Intent intent = new Intent("com.belnelin.ttqw.action_to_main");
                    activity.sendBroadcast(intent);
                    activity.finish();
                }
                break;
        }
    }

    private void startPulseAnimation(View view) {
        // Scales from 105% to 100% and back without end, since a repeat count of -1 is infinite
        // and the REVERSE mode plays each repeat backwards. Each pass lasts the one second set on
        // the AnimatorSet.
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(-1);
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f);
        scaleYAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops the endless pulse once the dialog stops. The fields are nulled, so
        // a second stop does nothing.
        cancelAnimators();
    }

    private void cancelAnimators() {
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator = null;
        }
    }
}
