/*
 * Answer envelope whose data field holds a list of TaskCpaFinishEntity entries.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskCpaFinishResult extends BaseResult {
    public List<TaskCpaFinishEntity> data;
}
