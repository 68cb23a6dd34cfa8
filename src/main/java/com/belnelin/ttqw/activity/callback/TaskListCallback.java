/*
 * Delivers a loaded TaskEntity list, with separate signals for a refresh and for an empty result.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskEntity;

import java.util.List;

public interface TaskListCallback {
    void onTasksLoaded(List<TaskEntity> tasks);
    void onRefresh();
    void onEmpty();
}
