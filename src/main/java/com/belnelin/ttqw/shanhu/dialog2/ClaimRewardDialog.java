/*
 * Confirmation dialog, 270 dp wide, that shows a task's reward value with two buttons. initView
 * inflates the binding that bindData and bindListeners then use. The dismiss button calls the
 * callback's onEmpty before closing, while the action button only closes.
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

public class ClaimRewardDialog extends BaseDialog<RewardConfirmBinding> {

    private TaskEntity task;

    public ClaimRewardDialog(Context context, TaskEntity task, EmptyRetryCallback callback) {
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
            // Reward is stepOne times 10000, truncated by the int cast and prefixed with a plus;
            // nothing is set for a null task.
            binding.prize.setText(String.format("+%s", StringUtils.formatNumber((int) (task.stepOne * 10000))));
        }
    }

    @Override
    public void bindListeners() {
        binding.actionButton.setOnClickListener(v -> onCloseClick(v));
        binding.dismissButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        if (callback != null) {
            callback.onEmpty();
        }
        dismiss();
    }

    /**
     * Closes without notifying the callback.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
    }

}
