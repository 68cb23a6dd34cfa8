/*
 * Shows a reward dialog with two buttons: confirm runs the retry callback, if one was given, and
 * then closes the dialog, while open switches the activity to tab 0 and closes it.
 */
package com.belnelin.ttqw.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.DialogRewardBinding;
import com.belnelin.ttqw.manager.JumpManager;

public class RewardDialog extends BaseDialog<DialogRewardBinding> {
    public RewardDialog(Activity context, EmptyRetryCallback retryCallback) {
        super(context, false, false, retryCallback);
    }

    /**
     * The window layout params are left as BaseDialog set them.
     */
    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params){
    }

    @Override
    public void initView() {
        binding = DialogRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListeners() {
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnOpen.setOnClickListener(this::onOpenClick);
    }

    private void onConfirmClick(View v) {
        // The callback may be null; the dialog is dismissed either way.
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
        dismiss();
    }

    private void onOpenClick(View v) {
        JumpManager.getInstance().switchToTab(activity, 0);
        dismiss();
    }
}
