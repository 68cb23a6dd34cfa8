/*
 * Response type whose data is one TaskCplRewardTypeEntity, extending BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskCplRewardTypeEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskCplRewardResult extends BaseResult {
    public TaskCplRewardTypeEntity data;
}
