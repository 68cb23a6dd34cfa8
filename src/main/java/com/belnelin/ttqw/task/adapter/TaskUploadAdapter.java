/*
 * Offers the parent upload adapter under the method names its view calls, each forwarding to one
 * parent method. The upload mode is set from a flag, from a raw show status or from a task's
 * showStatus, whichever was set last.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.UploadItemCallback;
import com.belnelin.ttqw.adapter.task.TaskUploadItemAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

import java.util.List;

/**
 * The upload rows of TaskMoreItemsView: TaskUploadItemAdapter with its list and show status set
 * through the names that view uses.
 */
public class TaskUploadAdapter extends TaskUploadItemAdapter {

    public TaskUploadAdapter(Activity activity, UploadItemCallback callback) {
        // Adapts the UploadItemCallback to the parent's listener through a method reference.
        super(activity, callback::onItemUploaded);
    }

    public void configure(boolean uploadable, int adId) {
        // true sets mode 1 and false sets mode 0.
        setUploadMode(uploadable ? 1 : 0);
    }

    public void setDataList(List<TaskUploadItemEntity> dataList) {
        replaceItems(dataList);
    }

    public List<TaskUploadItemEntity> getDataList() {
        return getItems();
    }

    public void setShowStatus(int showStatus) {
        setUploadMode(showStatus);
    }

    public void setTaskEntity(TaskEntity task) {
        // The task must be non-null; only its showStatus is read.
        setUploadMode(task.showStatus);
    }

    public String getImgStr() {
        return getImgProgressText();
    }
}
