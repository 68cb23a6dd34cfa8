// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; offers the task ads of its data file (ads.json) and plays download, install, open and the task submit through the listener (see TaskAd).
package com.tz.sdk.coral.callback;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;

import java.util.List;

public abstract class CoralADListener {
    public void onAdLoaded(List<CoralAD> list) {
    }

    public void onAdFailed(ADError error) {
    }

    public boolean onAdShow(CoralAD ad) {
        return false;
    }

    public boolean onAdClicked(CoralAD ad) {
        return false;
    }

    public boolean onAppDownloading(CoralAD ad, String file) {
        return false;
    }

    public boolean onAppDownloaded(CoralAD ad, String file, String downloadId) {
        return false;
    }

    public boolean onAppInstalled(CoralAD ad, String path, String downloadId) {
        return false;
    }

    public boolean onAppActivated(CoralAD ad, String packageName, String activity) {
        return false;
    }

    public boolean onTaskAvailable(RewardTask task) {
        return false;
    }

    public boolean onTaskNotAvailable(int code, ADError error) {
        return false;
    }

    public boolean openH5(CoralAD ad, String url) {
        return false;
    }

    public boolean download(DownloadProcess process) {
        return false;
    }

    public void onTaskSubmitSuccess(List<TaskResult> results) {
    }

    public void onTaskSubmitFailed(RewardTask task, ADError error) {
    }
}
