/*
 * Answer envelope whose data field holds a single TaskAnswerEntity step.
 */
package com.belnelin.ttqw.http.result.answer;

import com.belnelin.ttqw.entity.task.TaskAnswerEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskAnswerStepRsesult extends BaseResult {
    public TaskAnswerEntity data;
}
