/*
 * Response type carrying a list of TaskUploadItemEntity in data, extending BaseResult.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TaskUploadItemResult extends BaseResult {
    public List<TaskUploadItemEntity> data;
}
