package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.databinding.DialogGiveUpTaskBinding;

/**
 * Asks whether to give up a taken task; yes gives it up on the server and closes the page.
 */
public class GiveUpHelper {
    private final Activity activity;
    private final int taskId;
    private Dialog dialog;

    public GiveUpHelper(Activity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    public void show() {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        DialogGiveUpTaskBinding binding = DialogGiveUpTaskBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity, R.style.Theme_TransparentDialog);
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("要狠心放弃吗？");
        binding.tvContext.setText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvOk.setOnClickListener((View v) -> {
            dialog.dismiss();
            AppRequests.finishAfterForgetTask(activity, taskId);
        });
        dialog.show();
    }

    public void giveUp() {
        show();
    }
}
