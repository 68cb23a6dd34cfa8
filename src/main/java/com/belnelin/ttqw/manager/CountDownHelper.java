package com.belnelin.ttqw.manager;

import android.view.View;

import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

/**
 * The countdown of a task step: to its end time (endSecond) when it has one, else its remaining
 * seconds.
 */
public class CountDownHelper extends CountDownManager {

    public CountDownHelper(View view, Runnable onTimeUp) {
        super(view, onTimeUp);
    }

    public void setStepEntity(TaskUploadStepEntity step) {
        if (step == null) {
            setSeconds(0);
        } else if (step.endSecond > 0) {
            setSeconds(step.endSecond - System.currentTimeMillis() / 1000);
        } else {
            setSeconds(step.remainTime);
        }
    }

    public void setStep(TaskUploadStepEntity step) {
        setStepEntity(step);
    }
}
