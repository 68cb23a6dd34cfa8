/*
 * Response type carrying a list of TaskWallEntity in data, extending BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskWallEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskWallResult extends BaseResult {
    public List<TaskWallEntity> data;
}
