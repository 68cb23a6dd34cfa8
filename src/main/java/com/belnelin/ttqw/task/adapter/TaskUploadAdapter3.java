package com.belnelin.ttqw.task.adapter;

import android.app.Activity;

import com.belnelin.ttqw.adapter.task.TaskUploadItemAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

/**
 * The upload rows of TaskUploadItemsView: TaskUploadItemAdapter driven by the step's (or, for
 * store tasks, the task's) show status.
 */
public class TaskUploadAdapter3 extends TaskUploadItemAdapter {

    public TaskUploadAdapter3(Activity activity, OnPickImageListener listener) {
        super(activity, listener::onPickImage);
    }

    public void setShowStatus(int showStatus) {
        setUploadMode(showStatus);
    }

    public void setTaskEntity(TaskEntity task) {
        setUploadMode(task.showStatus);
    }

    public String getImgStr() {
        return getImgProgressText();
    }

    public interface OnPickImageListener {
        void onPickImage(TaskUploadItemEntity item, int position);
    }
}
