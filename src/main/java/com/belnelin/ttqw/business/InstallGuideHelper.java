/*
 * Binds a TextView to a DownloadManager. Clicks start the manager, and progress events write a
 * percentage straight into the text. The other events re-render the label from the manager's
 * status. After a finished download the optional EmptyRetryCallback's onRetry runs once the label
 * has been redrawn.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.widget.TextView;

import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.DownloadManager;

/**
 * The download button of a CPL game task: downloads, installs and opens the game, showing the
 * progress on the button. Status as in DownloadManager (1 installed before, 2 installed, 3 not
 * downloaded, 4 downloaded).
 */
public class InstallGuideHelper {
    private final TextView button;
    private final DownloadManager downloadManager;

    public InstallGuideHelper(Activity activity, TextView button, EmptyRetryCallback callback) {
        this.button = button;
        this.downloadManager = new DownloadManager(activity, new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Progress 42, for example, shows 下载中42%.
                button.setText("下载中" + progress + "%");
            }

            @Override
            public void onStateChanged() {
                render();
            }

            @Override
            public void onDownloaded() {
                render();
                // The callback is optional; with null the notification is skipped.
                if (callback != null) {
                    callback.onRetry();
                }
            }
        });
        button.setOnClickListener(v -> startInstall());
    }

    public void setTask(TaskEntity task) {
        downloadManager.setTask(task);
        render();
    }

    public int getInstallStatus() {
        return downloadManager.getStatus();
    }

    public void refreshState() {
        downloadManager.refreshState();
        render();
    }

    /**
     * Nothing is rendered here; label changes come back through the manager's listener events.
     */
    public void startInstall() {
        downloadManager.start();
    }

    public void release() {
        downloadManager.release();
    }

    private void render() {
        // Skipped during a download so the percentage text set by onProgress stays visible.
        if (downloadManager.isDownloading) {
            return;
        }
        switch (downloadManager.getStatus()) {
            case DownloadManager.STATUS_INSTALLED:
            // Both installed states share one open label here, while BusinessController tells them
            // apart in its info line.
            case DownloadManager.STATUS_INSTALLED_BEFORE:
                button.setText("打开游戏");
                break;
            case DownloadManager.STATUS_DOWNLOADED:
                button.setText("立即安装");
                break;
            default:
                button.setText(downloadManager.getProgress() > 0 ? "继续下载" : "下载游戏");
                break;
        }
    }
}
