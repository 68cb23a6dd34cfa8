/*
 * Reports an uploaded TaskUploadItemEntity together with its int position.
 */
package com.belnelin.ttqw.activity.callback;

import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

public interface UploadItemCallback {
    void onItemUploaded(TaskUploadItemEntity item, int position);
}
