/*
 * Click callback for a task upload item, along with its list position.
 */
package com.belnelin.ttqw.activity.listener;

import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

public interface TaskClickListener {
    void onClick(TaskUploadItemEntity entity, int position);
}
