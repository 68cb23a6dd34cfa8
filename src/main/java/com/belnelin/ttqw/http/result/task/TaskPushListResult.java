/*
 * Response type carrying a list of TaskPushEntity in data, extending BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskPushEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskPushListResult extends BaseResult {
    public List<TaskPushEntity> data;
}
