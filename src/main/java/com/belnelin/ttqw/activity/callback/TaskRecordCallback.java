/*
 * Returns the task-record list and its success flag together in one call.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskRecordEntity;

import java.util.List;

public interface TaskRecordCallback {
    void callback(boolean success, List<TaskRecordEntity> tasks);
}
