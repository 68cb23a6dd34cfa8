/*
 * Built on the activity package's BaseDialog with a layout id. setupViews binds to the already
 * inflated layout, shows the base's index field as the reward figure and wires the go and close
 * buttons. The binding field is package-visible, so UnlockRewardDialog can change its texts after
 * calling super.setupViews.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogAdFullSuccessBinding;
import com.belnelin.ttqw.entity.AdVideoEntity;

/**
 * The reward for watching a video ad; "再看一个" answers onEmpty (play another).
 */
public class RewardDialog extends BaseDialog {
    DialogAdFullSuccessBinding binding;

    public RewardDialog(Activity activity, int gravity, EmptyRetryCallback callback, int award, AdVideoEntity video) {
        super(activity, gravity, callback, award, video);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_full_success;
    }

    @Override
    public void setupViews() {
        binding = DialogAdFullSuccessBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvReward.setText(String.valueOf(index));
        binding.tvTips.setText("观看视频奖励已到账");
        binding.llGo.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss. Only the go button reports onEmpty, and only when a callback
        // exists.
        dismiss();
        if (v == binding.llGo && callback != null) {
            callback.onEmpty();
        }
    }
}
