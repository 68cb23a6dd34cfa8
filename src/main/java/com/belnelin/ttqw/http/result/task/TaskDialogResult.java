/*
 * Response type whose data is one TaskDialogEntity, extending BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskDialogEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class TaskDialogResult extends BaseResult {
    public TaskDialogEntity data;
}
