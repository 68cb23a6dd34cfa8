/*
 * Reports loading with a flag, and reports per-task progress with the task, its MyProgressView and
 * its position.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.widget.MyProgressView;

public interface ProgressCallback {
    void onLoading(boolean isUpLoading);
    void onProgressUpdate(TaskEntity task, MyProgressView progressView, int position);
}
