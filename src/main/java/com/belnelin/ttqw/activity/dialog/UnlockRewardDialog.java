package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogAdFullSuccessBinding;

/**
 * Tells how many one-yuan cash-outs the finished tasks have unlocked.
 */
public class UnlockRewardDialog extends BaseDialog {
    private DialogAdFullSuccessBinding binding;

    public UnlockRewardDialog(Activity activity, int gravity, EmptyRetryCallback callback, int unlocked) {
        super(activity, gravity, callback, unlocked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_full_success;
    }

    @Override
    public void setupViews() {
        binding = DialogAdFullSuccessBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvReward.setText(String.valueOf(cardCount));
        binding.tvTips.setText("已解锁" + cardCount + "个提现机会");
        binding.llGo.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == binding.llGo && callback != null) {
            callback.onEmpty();
        }
    }
}
