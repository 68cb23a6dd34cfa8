package com.belnelin.ttqw.dialogs;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogSaveOldAccountSureBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * Confirms keeping the old account (its id shown): yes answers onEmpty, no onRetry.
 */
public class ConfirmAccountDialog extends BaseDialog<DialogSaveOldAccountSureBinding> {
    private int userId;

    public ConfirmAccountDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, false, false, callback);
    }

    public void setUserId(int userId) {
        this.userId = userId;
        if (binding != null) {
            binding.tvId.setText("ID:" + userId);
        }
    }

    @Override
    public void initView() {
        binding = DialogSaveOldAccountSureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.tvId.setText("ID:" + userId);
    }

    @Override
    public void bindListeners() {
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) {
            return;
        }
        if (v == binding.btnYes) {
            callback.onEmpty();
        } else {
            callback.onRetry();
        }
    }
}
