/*
 * Shows the outcome of one submitted task step in a prompt with one button and tells the listener
 * whether the page should close. setData must store the task, the finished count, the steps, the
 * index and the result type before show. The page should close only when the step passed and the
 * finished count has reached the number of steps.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.app.Dialog;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * The result of an answered step: passed (resultType 1) with its reward, or not passed. Closing
 * it answers whether the page should close (all steps done).
 */
public class StepResultManager {
    public interface ResultListener {
        void onResult(boolean closePage);
    }

    private final Activity activity;
    private TaskEntity task;
    private int finishedSteps;
    private List<TaskUploadStepEntity> steps;
    private int stepIndex;
    private int resultType;
    private ResultListener listener;
    private Dialog dialog;

    public StepResultManager(Activity activity) {
        this.activity = activity;
    }

    public void setData(TaskEntity task, int finishedSteps, Object detail, List<TaskUploadStepEntity> steps, int stepIndex, int resultType, ResultListener listener) {
        this.task = task;
        this.finishedSteps = finishedSteps;
        this.steps = steps;
        this.stepIndex = stepIndex;
        this.resultType = resultType;
        this.listener = listener;
    }

    public void show() {
        TaskUploadStepEntity step = steps != null && stepIndex >= 0 && stepIndex < steps.size() ? steps.get(stepIndex) : null;
        boolean passed = resultType == 1;
        // With three steps, a finished count of 3 counts as all done; a null list never does.
        boolean allDone = steps != null && finishedSteps >= steps.size();
        // A step index outside the list shows a reward of zero.
        String text = passed ? "恭喜通过，奖励" + StringUtils.formatDecimal(step == null ? 0 : step.reward, 2) + "元已到账"
                : "答案有误，请检查后重新提交";
        release();
        dialog = Prompts.show(activity, task == null ? "" : StringUtils.nonNull(task.title), text, "好的", null,
                () -> listener.onResult(passed && allDone), null);
        if (dialog != null) {
            // Cancelling, for example with Back, reports the same answer as the button, so the
            // listener hears once whichever way the prompt closes.
            dialog.setOnCancelListener(d -> listener.onResult(passed && allDone));
        }
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
