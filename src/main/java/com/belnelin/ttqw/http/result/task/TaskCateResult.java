/*
 * Answer envelope whose data field holds a list of TaskCateEntity categories.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskCateEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskCateResult extends BaseResult {
    public List<TaskCateEntity> data;
}
