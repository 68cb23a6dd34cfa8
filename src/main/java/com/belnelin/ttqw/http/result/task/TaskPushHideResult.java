/*
 * Response type with a list of TaskPushHideEntity in data and an int lastAdId beside it.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskPushHideEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskPushHideResult extends BaseResult {
    public int lastAdId;
    public List<TaskPushHideEntity> data;
}
