/*
 * Picks one task step by index and works out its reward. request tells the listener that loading
 * has begun, fetches the card bonus for the step's type, stores it (zero on failure), reports
 * loading over and can then show a completion prompt with the total. init or setData must run
 * before request. An index outside the list leaves no step, and then request and showDialog do
 * nothing and getTotal returns zero.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * The reward of a finished task step: the step's reward plus today's card bonus for its type.
 * request() reports loading (true, then false) and, if asked, shows the reward.
 */
public class RewardDialogManager {
    public interface ResultListener {
        void onResult(boolean value);
    }

    private final Activity activity;
    private TaskEntity task;
    private TaskUploadStepEntity step;
    private ResultListener listener;
    private float cardBonus;
    private Dialog dialog;

    public RewardDialogManager(Activity activity) {
        this.activity = activity;
    }

    public void init(TaskEntity task, List<TaskUploadStepEntity> steps, int stepIndex, ResultListener listener) {
        this.task = task;
        this.step = steps != null && stepIndex >= 0 && stepIndex < steps.size() ? steps.get(stepIndex) : null;
        this.listener = listener;
    }

    public void setData(TaskEntity task, List<TaskUploadStepEntity> steps, int stepIndex, ResultListener listener) {
        init(task, steps, stepIndex, listener);
    }

    public void request(boolean show) {
        if (step == null) {
            return;
        }
        listener.onResult(true);
        AppConfigManager.getInstance().fetchCardPrice(activity, step.stepType, (ok, price) -> {
            cardBonus = ok ? price : 0f;
            listener.onResult(false);
            if (show) {
                showDialog(true);
            }
        });
    }

    public void requestReward(boolean show) {
        request(show);
    }

    public float getTotal() {
        // With reward 1.5, VIP addition 0.5 and bonus 0.3 the total is 2.3, shown as 2.30. The
        // bonus is zero until the first fetch completes.
        return step == null ? 0f : step.reward + step.vipAdd + cardBonus;
    }

    public void showDialog(boolean show) {
        if (!show || step == null) {
            return;
        }
        // Closes any prompt this manager is already showing, so repeated calls leave only one on
        // screen.
        release();
        String title = task == null ? "" : StringUtils.nonNull(task.title);
        dialog = Prompts.show(activity, "任务完成", title + " " + StringUtils.nonNull(step.title) + "\n奖励"
                + StringUtils.formatDecimal(getTotal(), 2) + "元已到账", "好的", null, null, null);
    }

    public void showRewardDialog(boolean show) {
        showDialog(show);
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
