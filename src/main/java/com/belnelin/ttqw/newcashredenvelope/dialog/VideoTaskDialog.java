/*
 * Dialog tracking two goals: completed tasks against costNum, and watched videos, passed in as
 * osRewardNum, against videoNum. The open button animates and the tips hide only when both goals
 * are met; both buttons report to the EmptyRetryCallback before dismissing.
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
import com.belnelin.ttqw.binding.NewCashRedEnvelopVideoBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public class VideoTaskDialog extends BaseDialog<NewCashRedEnvelopVideoBinding> {
    public VideoTaskDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.dp2px(context, 270);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void adjustSize() {
        int width = ViewUtils.dp2px(context, 270);
        int height = width * 335 / 270;
        // Keeps a 270:335 ratio; at 2x density, 540px wide gives 540*335/270 = 670px high.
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

    /**
     * osRewardNum comes from the caller rather than the entity, so the video count shown is only
     * as current as the value passed in.
     */
    public void bindEntity(NewCashRedEnvelopeEntity entity, int osRewardNum) {
        if (entity != null) {
            if (entity.costNum > 0) {
                binding.taskTimesText.setText("领金、银牌任务奖励 " + entity.doneNum + "/" + entity.costNum);
            } else {
                binding.taskTimesText.setText("领任务奖励");
            }

            // The video counter is always shown, even when videoNum is 0, for example "0/0".
            binding.videoTimesText.setText("观看视频 " + osRewardNum + "/" + entity.videoNum + "次");

            // Both goals must hold. For example, doneNum 3 of costNum 3 with osRewardNum 1 of
            // videoNum 2 keeps the tips visible and leaves the button still.
            if (entity.doneNum >= entity.costNum && osRewardNum >= entity.videoNum) {
                // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift
                // when the goals are met.
                binding.tipsText.setVisibility(View.INVISIBLE);
                ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.anim_scale_new_cash_red_envelope);
                binding.openImage.startAnimation(animation);
            } else {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.openImage.setAnimation(null);
            }
        }
    }
}
