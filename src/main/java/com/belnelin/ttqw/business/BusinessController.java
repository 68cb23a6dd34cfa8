/*
 * Owns one DownloadManager and turns its status into the label of a progress button and an
 * optional info line. setTask or startTask hands the task to the manager, and start asks it for
 * the next step. The manager's listener then calls back into setProgress or render as the download
 * moves. startTask can swap the button after construction, so the listener reads it through the
 * outer instance each time.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.widget.MyProgressView;

/**
 * Drives a task's app button: shows download progress and the next step (download, install,
 * open) on a MyProgressView, the state line on a TextView. While disabled (the usage-access or
 * overlay permission is missing) the button does nothing.
 */
public class BusinessController {
    private final Activity activity;
    private TaskEntity task;
    private MyProgressView button;
    private final TextView infoText;
    private final DownloadManager downloadManager;
    private boolean enabled = true;

    public BusinessController(Activity activity) {
        // This form has no button and no info line. infoText is final, so a controller built here
        // never shows the state line, and a button exists only once startTask supplies one.
        this(activity, 0, null, null);
    }

    public BusinessController(Activity activity, int index, MyProgressView button, TextView infoText) {
        this.activity = activity;
        this.infoText = infoText;
        this.downloadManager = new DownloadManager(activity, new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Read through the outer field rather than the constructor argument, so progress
                // goes to the button startTask set last; it is null while no button is attached.
                if (BusinessController.this.button != null) {
                    BusinessController.this.button.setProgress(progress);
                }
            }

            @Override
            public void onStateChanged() {
                render();
            }

            @Override
            public void onDownloaded() {
                render();
            }

            @Override
            public void onFail() {
                render();
            }
        });
        setButton(button);
    }

    private void setButton(MyProgressView button) {
        this.button = button;
        if (button != null) {
            button.setOnClickListener(v -> start());
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Rendering right away lets the button reflect an already installed or downloaded app before
     * any click.
     */
    public void setTask(TaskEntity task) {
        this.task = task;
        downloadManager.setTask(task);
        render();
    }

    public TaskEntity getCurrentTask() {
        return task;
    }

    /**
     * The data type of the current task (2 CPA, 1 upload), 0 without one.
     */
    public int getTaskType() {
        return task == null ? 0 : task.dataType;
    }

    public void setTaskEntity(TaskEntity task) {
        setTask(task);
    }

    /**
     * Takes over the given button for the task and does its next step.
     */
    public void startTask(TaskEntity task, MyProgressView button) {
        // The button comes first so that the render inside setTask, and the start that follows,
        // both draw on it.
        setButton(button);
        setTask(task);
        start();
    }

    public void start() {
        // While disabled, a click or a call leaves both the manager and the labels untouched.
        if (enabled) {
            downloadManager.start();
            render();
        }
    }

    public int getStatus() {
        return downloadManager.getStatus();
    }

    public void refresh() {
        downloadManager.refreshState();
        render();
    }

    public void reload() {
        refresh();
        start();
    }

    private void render() {
        // During a download render leaves the button alone, so the bar drawn by onProgress is not
        // replaced by a label.
        if (downloadManager.isDownloading) {
            return;
        }
        String label;
        String info;
        switch (downloadManager.getStatus()) {
            case DownloadManager.STATUS_INSTALLED:
                label = "打开";
                info = "已安装，打开试玩";
                break;
            case DownloadManager.STATUS_INSTALLED_BEFORE:
                label = "打开";
                info = "已安装过，不符合试玩条件";
                break;
            case DownloadManager.STATUS_DOWNLOADED:
                label = "立即安装";
                info = "已下载，等待安装";
                break;
            default:
                // Any other status chooses by progress: 35 gives the resume label and 0 the plain
                // download label. The info line is cleared in both cases.
                label = downloadManager.getProgress() > 0 ? "继续下载" : "下载";
                info = "";
                break;
        }
        if (button != null) {
            button.setBtn(label);
        }
        if (infoText != null) {
            infoText.setText(info);
        }
    }

    public void setStatusVisibility(int visibility) {
        if (infoText != null) {
            infoText.setVisibility(visibility);
        }
    }

    public void setVisibility(int visibility) {
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public void release() {
        downloadManager.release();
    }

    public void destroy() {
        release();
    }
}
