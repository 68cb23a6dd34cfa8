/*
 * Picks a step from the list by index and shows its title with the reward to two decimals. The
 * close button only dismisses.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogTaskPhotoBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * Tells that a task step is done and its reward paid: the given reward, or else the step's own.
 */
public class RewardDialog2 extends BaseDialog<DialogTaskPhotoBinding> {
    private final float reward;
    private final String stepTitle;

    public RewardDialog2(Activity activity, int type, int stepId, float reward, List<TaskUploadStepEntity> steps, int index) {
        super(activity, false, true, (EmptyRetryCallback) null);
        // A null list or an index outside 0..size-1 yields no step instead of an exception.
        TaskUploadStepEntity step = steps != null && index >= 0 && index < steps.size() ? steps.get(index) : null;
        // A positive reward wins; otherwise the step's reward is used if a step was found. For
        // example, reward 0 with a step reward of 1.5 shows 1.5, reward 2 shows 2 whatever the
        // step, and reward 0 with no step keeps 0.
        this.reward = reward > 0 || step == null ? reward : step.reward;
        this.stepTitle = step == null ? "" : StringUtils.nonNull(step.title);
    }

    @Override
    public void initView() {
        binding = DialogTaskPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.tvStatus.setText("任务完成");
        binding.tvMessage.setText(stepTitle + " 奖励" + StringUtils.formatDecimal(reward, 2) + "元已发放");
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
