/*
 * Task-progress dialog that shows how many tasks are done against the number required. It animates
 * its open button once that count is reached, and both buttons report to the EmptyRetryCallback
 * before dismissing.
 */
package com.belnelin.ttqw.newcashredenvelope.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewCashRedEnvelopTaskBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public class TaskRewardDialog extends BaseDialog<NewCashRedEnvelopTaskBinding> {
    public TaskRewardDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.dp2px(context, 270);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void adjustSize() {
        int width = ViewUtils.dp2px(context, 270);
        int height = width * 335 / 270;
        // Keeps a 270:335 ratio, the same as CashAmountDialog and VideoTaskDialog.
        ViewUtils.setViewSize((Activity) context, binding.backgroundLayout, width, height);
    }

    @Override
    public void bindClicks() {
        binding.closeImage.setOnClickListener(this::onPositiveClicked);
        binding.openImage.setOnClickListener(this::onNegativeClicked);
    }

    private void onPositiveClicked(View view) {
        callback.onRetry();
        dismiss();
    }

    private void onNegativeClicked(View view) {
        callback.onEmpty();
        dismiss();
    }

    public void bindEntity(NewCashRedEnvelopeEntity entity) {
        if (entity != null) {
            // The counter appears only when tasks are required; for example, doneNum 2 and costNum
            // 3 shows "2/3" after the fixed label.
            if (entity.costNum > 0) {
                binding.taskTimesText.setText("领金、银牌任务奖励 " + entity.doneNum + "/" + entity.costNum);
            } else {
                binding.taskTimesText.setText("领任务奖励");
            }
            // With costNum 0 and doneNum 0, 0 >= 0 holds, so the button animates even though no
            // counter is shown.
            if (entity.doneNum >= entity.costNum) {
                ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.anim_scale_new_cash_red_envelope);
                binding.openImage.startAnimation(animation);
            } else {
                // Detaches any animation from the open button when progress is short, so rebinding
                // after a drop in progress stops the pulse.
                binding.openImage.setAnimation(null);
            }
        }
    }
}
