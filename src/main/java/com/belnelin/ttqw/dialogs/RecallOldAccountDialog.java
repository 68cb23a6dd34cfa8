package com.belnelin.ttqw.dialogs;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogRecallOldAccountBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * This phone already has an account (its id shown): keep using it (onRetry) or not (onEmpty).
 */
public class RecallOldAccountDialog extends BaseDialog<DialogRecallOldAccountBinding> {
    private int userId;

    public RecallOldAccountDialog(Activity activity, EmptyRetryCallback callback) {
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
        binding = DialogRecallOldAccountBinding.inflate(getLayoutInflater());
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
            callback.onRetry();
        } else {
            callback.onEmpty();
        }
    }
}
