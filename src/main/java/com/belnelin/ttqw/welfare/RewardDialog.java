/*
 * Shows a reward amount in a dialog and reports the confirm tap through an EmptyRetryCallback.
 * bindReward and bindListeners both read binding, so initView must have inflated it and set it as
 * the content view before either runs.
 */
package com.belnelin.ttqw.welfare;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.DialogTuiaBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class RewardDialog extends BaseDialog<DialogTuiaBinding> {
     private float amount;
    public RewardDialog(Context context,float amount,EmptyRetryCallback callback ) {
        super(context, false, false,callback );
        this.amount=amount;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindReward() {
        // The float is concatenated as is, so an amount of 1.5 shows as "+1.5" and 2 shows as
        // "+2.0", each followed by the unit suffix.
        binding.tvMoney.setText("+"+amount+"元");
    }

    @Override
    public void initView() {
        binding = DialogTuiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    @Override
    public void adjustWindow(WindowManager.LayoutParams params) {

    }

    @Override
    public void bindListeners() {
        binding.tvMore.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * With no callback the tap does nothing and the dialog stays open; otherwise onEmpty fires
     * first and the dialog is then dismissed.
     */
    private void onConfirmClicked(View view) {
        if (callback != null) {
            callback.onEmpty();
            dismiss();
        }
    }
}
