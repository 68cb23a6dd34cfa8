/*
 * Answer envelope whose data field holds a single TaskEntity.
 */
package com.belnelin.ttqw.http.result.answer;

import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskAnswerRsesult extends BaseResult {
    public TaskEntity data;
}
