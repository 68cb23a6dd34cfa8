/*
 * Listener for task clicks, which arrive with their progress view and list position, and for
 * changes to the expanded state.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.widget.MyProgressView;

public interface TodayTaskListener {
    void onTaskClick(TaskEntity task, MyProgressView progressView, int position);

    void onExpandChanged(boolean expanded);
}
