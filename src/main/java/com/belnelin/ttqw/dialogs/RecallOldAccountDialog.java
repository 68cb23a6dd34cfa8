package com.belnelin.ttqw.dialogs;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogRecallOldAccountBinding;

/**
 * This phone already has an account (its id shown): keep using it (onRetry) or not (onEmpty).
 */
public class RecallOldAccountDialog extends ConfirmAccountDialog {

    public RecallOldAccountDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, callback);
    }

    @Override
    public void initView() {
        DialogRecallOldAccountBinding b = DialogRecallOldAccountBinding.inflate(getLayoutInflater());
        bind(b, b.tvId, b.btnNo, b.btnYes);
    }
}
