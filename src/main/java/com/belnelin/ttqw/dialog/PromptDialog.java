/*
 * The fields hold the texts until the view exists, and setupViews then copies them into the
 * inflated binding. setTitle and setContent write the field and also, once binding is set, the
 * view, so calls before or after inflation both take effect. onClick closes the dialog and then
 * routes to onOk or onCancel, which map to the callback's onEmpty and onRetry. Subclasses can
 * override those two hooks.
 */
package com.belnelin.ttqw.dialog;

import android.content.Context;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogGiveUpTaskBinding;

/**
 * A prompt with a title, a text, a main button and an optional second button. Both buttons close
 * it; the main one runs onOk, the second onCancel.
 */
public class PromptDialog extends BaseDialog<DialogGiveUpTaskBinding> {
    protected CharSequence title = "提示";
    protected CharSequence content = "";
    protected String okText = "确定";
    /**
     * Null hides the second button in setupViews; any non-null text, even an empty one, shows it.
     */
    protected String cancelText;

    public PromptDialog(Context context, EmptyRetryCallback callback) {
        super(context, true, true, callback);
    }

    public PromptDialog setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
        return this;
    }

    public PromptDialog setContent(CharSequence content) {
        this.content = content;
        if (binding != null) {
            binding.tvContext.setText(content);
        }
        return this;
    }

    @Override
    public void initView() {
        binding = DialogGiveUpTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.tvTitle.setText(title);
        binding.tvContext.setText(content);
        binding.tvOk.setText(okText);
        binding.tvCancel.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        binding.tvCancel.setText(cancelText);
    }

    @Override
    public void bindListeners() {
        binding.tvOk.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, so the callback always sees it dismissed.
        dismiss();
        // Only tvOk and tvCancel get this listener in this class, so any click other than tvOk
        // counts as cancel.
        if (v == binding.tvOk) {
            onOk();
        } else {
            onCancel();
        }
    }

    /**
     * With no callback, both buttons only close the dialog.
     */
    protected void onOk() {
        if (callback != null) {
            callback.onEmpty();
        }
    }

    protected void onCancel() {
        if (callback != null) {
            callback.onRetry();
        }
    }
}
