package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.adapter.task.TaskUploadItemAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;

/**
 * The upload rows of TaskUploadItemsView: TaskUploadItemAdapter driven by the step's (or, for
 * store tasks, the task's) show status. A store task's rows are its steps: tapping one starts
 * that step on the task screen (broadcast action_to_aso_change_status with the row's index).
 */
public class TaskUploadAdapter3 extends TaskUploadItemAdapter {
    private boolean storeSteps;

    public TaskUploadAdapter3(Activity activity, OnPickImageListener listener) {
        super(activity, listener::onPickImage);
    }

    public void setShowStatus(int showStatus) {
        setUploadMode(showStatus);
    }

    public void setTaskEntity(TaskEntity task) {
        storeSteps = true;
        setUploadMode(task.showStatus);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (storeSteps) {
            holder.itemView.setOnClickListener(v -> activity.sendBroadcast(new Intent("action_to_aso_change_status")
                    .setPackage(activity.getPackageName()).putExtra("com.belnelin.ttqw.key_data", holder.getAdapterPosition())));
        }
    }

    public String getImgStr() {
        return getImgProgressText();
    }

    public interface OnPickImageListener {
        void onPickImage(TaskUploadItemEntity item, int position);
    }
}
