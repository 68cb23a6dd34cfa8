/*
 * Answer envelope whose data field holds a list of TaskCplGonglueEntity entries.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskCplDetailGonglueResult extends BaseResult {
    public List<TaskCplGonglueEntity> data;
}
