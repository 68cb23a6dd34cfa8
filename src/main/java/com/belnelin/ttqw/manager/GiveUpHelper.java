/*
 * Runs the give-up flow for one task id with two server calls. show loads the reasons and, if the
 * page is still open, lists them in a dialog as single-choice rows; confirm with a row chosen
 * dismisses the dialog and sends the reason id with the task id. A successful reply finishes the
 * activity. The dialog field only keeps a second dialog from opening over one already showing.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.AbandonTaskReasonAdapter;
import com.belnelin.ttqw.databinding.DialogAbandonTaskReasonBinding;
import com.belnelin.ttqw.entity.task.AbandonTaskReasonEntity;
import com.belnelin.ttqw.http.YdHttpCallback;
import com.belnelin.ttqw.http.request.RGetTaskDoingForgetRequset;
import com.belnelin.ttqw.http.request.RGetTaskForgetReasonRequest;
import com.belnelin.ttqw.http.result.AbandonTaskReasonResult;
import com.belnelin.ttqw.http.result.TaskDoingForgetResult;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.util.ToastUtils;

import java.util.List;

/**
 * Gives up a taken task: loads the reasons, asks for one, gives the task up with it on the server
 * and closes the page.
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
        // A finishing page or a dialog already up means nothing is requested.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        RequestSender.send(new RGetTaskForgetReasonRequest(), new YdHttpCallback<AbandonTaskReasonResult>(activity, AbandonTaskReasonResult.class) {
            @Override
            public void onResult(AbandonTaskReasonResult result) {
                super.onResult(result);
                // Checked again because the page may have closed while the reasons loaded.
                if (result != null && result.data != null && !activity.isFinishing()) {
                    showReasons(result.data);
                }
            }
        });
    }

    public void giveUp() {
        show();
    }

    private void showReasons(List<AbandonTaskReasonEntity> reasons) {
        DialogAbandonTaskReasonBinding binding = DialogAbandonTaskReasonBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity, R.style.Theme_TransparentDialog);
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("要狠心放弃吗？");
        binding.tvTip.setText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
        AbandonTaskReasonAdapter adapter = new AbandonTaskReasonAdapter(reasons);
        // Single choice kept on the entities themselves: every flag is cleared, then the tapped
        // row set, e.g. tapping row 2 after row 0 leaves only row 2 selected. The confirm button
        // reads these same flags.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            for (AbandonTaskReasonEntity reason : reasons) {
                reason.isSelect = false;
            }
            reasons.get(position).isSelect = true;
            adapter.notifyDataSetChanged();
        });
        binding.rvReason.setAdapter(adapter);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The first selected row is sent; with none, a toast asks for a reason and the dialog
        // stays open.
        binding.tvConfirm.setOnClickListener(v -> {
            for (AbandonTaskReasonEntity reason : reasons) {
                if (reason.isSelect) {
                    dialog.dismiss();
                    send(reason.reasonId);
                    return;
                }
            }
            ToastUtils.showToast(activity, "请选择放弃原因");
        });
        dialog.show();
    }

    private void send(int reasonId) {
        RequestSender.send(new RGetTaskDoingForgetRequset(reasonId, taskId), new YdHttpCallback<TaskDoingForgetResult>(activity, TaskDoingForgetResult.class) {
            @Override
            public void onResult(TaskDoingForgetResult result) {
                super.onResult(result);
                if (result != null) {
                    // Only a success closes the page; the server's message is shown either way.
                    if (result.success) {
                        activity.finish();
                    }
                    ToastUtils.showToast(activity, result.msg);
                }
            }
        });
    }
}
