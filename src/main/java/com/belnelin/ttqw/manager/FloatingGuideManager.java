/*
 * Counts the seconds a task step is tried and reports them at each 10-second mark. start posts a
 * one-second tick on a main-looper handler; each tick adds a second unless blocked and posts
 * itself again until stop clears running. Each report sends the ad id, the seconds so far and the
 * step id, and the reply decides whether the timer stops.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskCpaDetailTimeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCpaDetailTimeResult;
import com.belnelin.ttqw.util.RequestSender;

/**
 * Times the trial of a task's app: once started for a step it reports the seconds played every
 * 10 s; when the server accepts them the step is done (onResult true). It does not count while
 * blocked, or while the app was installed before the task.
 */
public class FloatingGuideManager {
    public interface ResultListener {
        void onResult(boolean done);
    }

    private static final int REPORT_SECONDS = 10;
    private final Activity activity;
    private final ResultListener listener;
    /**
     * Main looper, so every tick runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskEntity task;
    private int stepId;
    /**
     * Kept across stop; start with fromStart false goes on from this count.
     */
    private int seconds;
    private boolean blocked;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (!blocked) {
                seconds++;
                // E.g. seconds 10, 20 and 30 send a report; the ticks in between send nothing.
                if (seconds % REPORT_SECONDS == 0) {
                    report();
                }
            }
            // Posted again even while blocked, so counting resumes as soon as the block is lifted.
            handler.postDelayed(this, 1000);
        }
    };

    public FloatingGuideManager(Activity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start(TaskEntity task, int stepId, boolean fromStart) {
        this.task = task;
        this.stepId = stepId;
        if (fromStart) {
            seconds = 0;
        }
        running = true;
        // Removing first keeps repeated starts from stacking ticks that would count faster than
        // once per second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void bindStep(TaskEntity task, int stepId, boolean fromStart) {
        start(task, stepId, fromStart);
    }

    public void startCheck(TaskEntity task, int stepId, boolean fromStart) {
        start(task, stepId, fromStart);
    }

    public void startTiming() {
        if (task != null) {
            start(task, stepId, false);
        }
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDisabled(boolean disabled) {
        setBlocked(disabled);
    }

    public void setInstalled(boolean installedBefore) {
        setBlocked(installedBefore);
    }

    public void setInstalledBefore(boolean installedBefore) {
        setBlocked(installedBefore);
    }

    public void onDownloadFinished() {
        setBlocked(false);
    }

    /**
     * Reports at once, off the 10-second schedule, but only while running.
     */
    public void refresh() {
        if (running) {
            report();
        }
    }

    public void show() {
        refresh();
    }

    public void initManagers() {
    }

    private void report() {
        if (task == null) {
            return;
        }
        RequestSender.send(new RGetTaskCpaDetailTimeRequest(task.adId, seconds, stepId), new ResultCallback(activity, TaskCpaDetailTimeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null && result.isSuccess()) {
                    stop();
                    listener.onResult(true);
                } else if (result != null && result.code != 90001) {
                    stop();
                    listener.onResult(false);
                }
            }
        });
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
