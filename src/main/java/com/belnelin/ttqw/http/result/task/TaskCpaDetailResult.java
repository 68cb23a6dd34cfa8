/*
 * Answer envelope whose data field holds a single TaskEntity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskCpaDetailResult extends BaseResult {
    public TaskEntity data;
}
