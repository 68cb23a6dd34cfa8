/*
 * Takes one task's app from download through install to launch for a task page. setTask stores the
 * task and works out the status, and start acts on a freshly computed status: it launches the app,
 * hands the saved APK to the installer, or starts a download. The download is written to a .part
 * file and renamed to the APK name only once complete, so a finished file is what marks status 4.
 * Status changes, a finished install and each download event reach the listener, and release
 * cancels a request still running.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * Gets a task's app onto the phone: downloads the APK, installs it, opens it. Status: 1 installed
 * before the task was taken, 2 installed (open it), 3 not downloaded yet (or partly), 4 downloaded
 * and waiting to be installed.
 */
public class DownloadManager {
    public static final int STATUS_INSTALLED_BEFORE = 1;
    public static final int STATUS_INSTALLED = 2;
    public static final int STATUS_NOT_DOWNLOADED = 3;
    public static final int STATUS_DOWNLOADED = 4;

    private final Activity activity;
    private final DownloadProgressListener listener;
    private TaskEntity task;
    private RequestHandle request;
    /**
     * Read by refreshState: while true, an existing APK file is not counted as downloaded.
     */
    public boolean isDownloading;
    private int progress;
    /**
     * Starts at 3, so the first refreshState calls onStatusChanged only when the phone's real
     * state differs.
     */
    private int status = STATUS_NOT_DOWNLOADED;

    public DownloadManager(Activity activity, DownloadProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setTask(TaskEntity task) {
        this.task = task;
        refreshState();
    }

    public File getApkFile() {
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // dir is used then.
        File dir = activity.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "apk");
        }
        dir.mkdirs();
        // One file per package, e.g. package id a.b.c gives a.b.c.apk; with no task set the name
        // is task.apk.
        return new File(dir, (task == null ? "task" : task.packageId) + ".apk");
    }

    /**
     * Works out the status again, e.g. after returning from the installer.
     */
    public void refreshState() {
        if (task == null) {
            return;
        }
        int old = status;
        if (AppConfigManager.getInstance().isPackageInstalled(activity, task.packageId)) {
            // showStatus 1, 2 or 3 gives status 2 (installed, open it); any other value gives
            // status 1.
            status = task.showStatus == 1 || task.showStatus == 2 || task.showStatus == 3 ? STATUS_INSTALLED : STATUS_INSTALLED_BEFORE;
        } else if (!isDownloading && getApkFile().exists()) {
            status = STATUS_DOWNLOADED;
        } else {
            status = STATUS_NOT_DOWNLOADED;
        }
        // Only the step from 4 to 2 counts as a finished install, which is how a return from the
        // installer is noticed.
        if (old == STATUS_DOWNLOADED && status == STATUS_INSTALLED) {
            listener.onInstallComplete();
        }
        if (old != status) {
            listener.onStatusChanged();
        }
    }

    public void update() {
        refreshState();
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The next step for the app: open it, install it, or download it.
     */
    public void start() {
        if (task == null) {
            return;
        }
        // Recomputed first, so e.g. an app removed since the last check goes back to the download
        // branch.
        refreshState();
        if (status == STATUS_INSTALLED || status == STATUS_INSTALLED_BEFORE) {
            if (AppConfigManager.getInstance().launchApp(activity, task.packageId)) {
                listener.onAppOpened();
            }
        } else if (status == STATUS_DOWNLOADED) {
            AppConfigManager.getInstance().installApk(activity, getApkFile().getAbsolutePath());
        } else if (!isDownloading) {
            download();
        }
    }

    public void startDownload() {
        start();
    }

    public void performAction() {
        start();
    }

    private void download() {
        if (StringUtils.isEmpty(task.downloadUrl)) {
            ToastUtils.show(activity, "下载地址无效");
            listener.onFailed();
            return;
        }
        File target = getApkFile();
        // The .part name keeps a half-written file from matching the APK name that refreshState
        // checks.
        File part = new File(target.getPath() + ".part");
        isDownloading = true;
        progress = 0;
        listener.onDownloadStart();
        request = RequestSender.download(task.downloadUrl, new FileAsyncHttpResponseHandler(part) {
            @Override
            public void onProgress(long written, long total) {
                if (total > 0) {
                    // Bytes to percent, e.g. 3,000,000 of 12,000,000 gives 25; a total of 0 or
                    // less, as with no known length, reports nothing.
                    progress = (int) (written * 100 / total);
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // Cleared before refreshState so the renamed file counts as downloaded, status 4,
                // before the installer opens.
                isDownloading = false;
                progress = 100;
                file.renameTo(target);
                listener.onDownloadComplete();
                refreshState();
                AppConfigManager.getInstance().installApk(activity, target.getAbsolutePath());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                isDownloading = false;
                ToastUtils.show(activity, "下载失败，请稍后再试");
                listener.onFailed();
                refreshState();
            }
        });
    }

    /**
     * Stops a running download.
     */
    public void release() {
        // onDownloadCancel fires only for a request that was still running.
        if (request != null && !request.isFinished()) {
            request.cancel(true);
            listener.onDownloadCancel();
        }
        // Cleared in every case so a later start can download again.
        isDownloading = false;
    }
}
