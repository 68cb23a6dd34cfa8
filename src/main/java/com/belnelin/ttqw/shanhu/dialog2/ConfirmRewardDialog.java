/*
 * Dialog, 270 dp wide, that shows a task's reward on the same layout as ClaimRewardDialog and
 * relabels its dismiss button. The action and dismiss buttons both call the callback's onEmpty
 * when one is set and then close. The callback therefore fires whichever button is pressed.
 */
package com.belnelin.ttqw.shanhu.dialog2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.RewardConfirmBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.task.TaskEntity;

public class ConfirmRewardDialog extends BaseDialog<RewardConfirmBinding> {

    private TaskEntity task;

    public ConfirmRewardDialog(Context context, TaskEntity task, EmptyRetryCallback callback) {
        super(context, callback);
        this.task = task;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams wmlp) {
        wmlp.width = ViewUtils.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = RewardConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void bindData() {
        if (task != null) {
            // The figure is stepOne times 10000 cast down to an int; e.g. 0.05 gives 500, which is
            // formatted and prefixed with a plus.
            binding.prize.setText(String.format("+%s", StringUtils.formatNumber((int) (task.stepOne * 10000))));
        }

        binding.dismissButton.setText("了解了！");
    }

    @Override
    public void bindListeners() {
        binding.actionButton.setOnClickListener(v -> onConfirmClick(v));
        binding.dismissButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onConfirmClick(View v) {
        if (callback != null) {
            callback.onEmpty();
        }
        dismiss();
    }

    /**
     * Same effect as onConfirmClick: notify the callback if present, then dismiss.
     */
    private void onCloseClick(View v) {
        if (callback != null) {
            callback.onEmpty();
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
    }

}
