/*
 * Inflates its binding, fills in fixed texts and sends three buttons through onClick to the
 * EmptyRetryCallback handed to BaseDialog.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogTodayTaskBackBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * Asked when leaving today's task: leave (onEmpty), stay, or report a problem (onRetry).
 */
public class ExitConfirmDialog extends BaseDialog<DialogTodayTaskBackBinding> {

    public ExitConfirmDialog(Activity activity, int gravity, EmptyRetryCallback callback) {
        super(activity, true, true, callback);
    }

    @Override
    public void initView() {
        binding = DialogTodayTaskBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.tvTip.setText("确定离开吗？");
        binding.tvContent.setText("今日任务还没完成，离开后奖励可能失效");
        binding.tvOk.setText("离开");
        binding.tvJixu.setText("继续任务");
        binding.tvFankui.setText("遇到问题？反馈");
    }

    @Override
    public void bindListeners() {
        binding.tvOk.setOnClickListener(this);
        binding.tvJixu.setOnClickListener(this);
        binding.tvFankui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses first. The continue button does nothing more, so staying simply
        // closes the dialog.
        dismiss();
        if (callback == null) {
            return;
        }
        // Buttons are matched by reference against the binding's views. Any other view falls
        // through with no answer.
        if (v == binding.tvOk) {
            callback.onEmpty();
        } else if (v == binding.tvFankui) {
            callback.onRetry();
        }
    }
}
