/*
 * Response type holding a list of TaskEntity in data, on top of BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskCplListResult extends BaseResult {
    public List<TaskEntity> data;
}
