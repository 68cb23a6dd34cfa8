/*
 * Shows a single picture taken from the entry's JSON content and turns taps into answers on the
 * dialog's own DialogCallback. The constructor passes two true flags and a null callback to
 * BaseDialog, so answers go only through dialogCallback. setupViews parses contentValue into a
 * JumpDataEntity and loads its image source if there is one. bindListeners sends both the picture
 * and the close button to onClick.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.databinding.DialogInviteHomeBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.invite.InviteEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;

/**
 * A configured pop-up picture (the entry's JSON carries imgSrc); a tap on it answers onConfirm,
 * the close button onCancel.
 */
public class ConfigPopupDialog extends BaseDialog<DialogInviteHomeBinding> {
    private final InviteEntity entity;
    private final DialogCallback dialogCallback;

    public ConfigPopupDialog(Activity activity, InviteEntity entity, DialogCallback callback) {
        super(activity, true, true, null);
        this.entity = entity;
        this.dialogCallback = callback;
    }

    @Override
    public void initView() {
        binding = DialogInviteHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        JumpDataEntity data = null;
        // Malformed or mismatched contentValue makes fastjson throw. Swallowing the exception
        // leaves data null, so the dialog still shows, just without a picture.
        try {
            data = entity == null ? null : JSON.parseObject(entity.contentValue, JumpDataEntity.class);
        } catch (RuntimeException ignored) {
        }
        if (data != null && data.imgSrc != null) {
            binding.image.setImageURI(Uri.parse(data.imgSrc));
        }
    }

    @Override
    public void bindListeners() {
        binding.image.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even when there is no callback, and closes it before
        // the callback runs.
        dismiss();
        if (dialogCallback == null) {
            return;
        }
        if (v == binding.image) {
            dialogCallback.onConfirm();
        } else {
            dialogCallback.onCancel();
        }
    }
}
