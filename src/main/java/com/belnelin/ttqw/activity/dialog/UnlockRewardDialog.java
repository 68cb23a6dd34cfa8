/*
 * Reuses RewardDialog's layout and buttons with no video. It replaces the tip after the parent's
 * setupViews so its text wins, and the tip quotes the same index the parent shows as its figure.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;

/**
 * Tells how many one-yuan cash-outs the finished tasks have unlocked.
 */
public class UnlockRewardDialog extends RewardDialog {

    public UnlockRewardDialog(Activity activity, int gravity, EmptyRetryCallback callback, int unlocked) {
        super(activity, gravity, callback, unlocked, null);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        binding.tvTips.setText("已解锁" + index + "个提现机会");
    }
}
