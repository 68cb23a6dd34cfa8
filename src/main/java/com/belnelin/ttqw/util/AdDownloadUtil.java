/*
 * Each public method turns a state into one of the five action codes, or into no report, and sends
 * it through report. Several entry points take two flags and report only when both are true.
 * Reports are sent with extra 0 and no reply handler.
 */
package com.belnelin.ttqw.util;

import android.content.Context;

import com.belnelin.ttqw.http.request.RSetStatisDownActionRequest;

/**
 * Reports what happened to a task's app (download, install, trial time, open) to the server's
 * action record. Action types: 1 download started, 2 downloaded, 3 installed, 4 opened, 5 trial
 * time; a report whose condition is false is not sent.
 */
public class AdDownloadUtil {
    public static final int ACTION_DOWNLOADING = 1;
    public static final int ACTION_DOWNLOADED = 2;
    public static final int ACTION_INSTALLED = 3;
    public static final int ACTION_OPENED = 4;
    public static final int ACTION_TRIAL_TIME = 5;

    /**
     * Sends the request with a null callback, so the reply and any failure go unobserved here.
     */
    private static void report(int adId, int action, int extra) {
        RequestSender.send(new RSetStatisDownActionRequest(adId, action, extra), null);
    }

    public static void reportDownload(Context context, int adId, boolean downloaded) {
        // downloaded true sends 2 and false sends 1, so every call reports something.
        report(adId, downloaded ? ACTION_DOWNLOADED : ACTION_DOWNLOADING, 0);
    }

    public static void reportDownloadState(Context context, int adId, boolean downloaded) {
        reportDownload(context, adId, downloaded);
    }

    /**
     * When timeout is true nothing is sent; otherwise this behaves like reportDownload.
     */
    public static void setDownloading(Context context, int adId, boolean timeout, boolean downloaded) {
        if (!timeout) {
            reportDownload(context, adId, downloaded);
        }
    }

    /**
     * installed false sends nothing, so the install code goes out only for a true flag.
     */
    public static void reportInstall(Context context, int adId, boolean installed) {
        if (installed) {
            report(adId, ACTION_INSTALLED, 0);
        }
    }

    public static void reportInstall(Context context, int adId, boolean enoughTime, boolean installed) {
        // Only when enough time has passed and the app is installed; either false sends nothing.
        reportInstall(context, adId, enoughTime && installed);
    }

    public static void reportInstallState(Context context, int adId, boolean installed) {
        reportInstall(context, adId, installed);
    }

    public static void reportInstallState(Context context, int adId, boolean installed, boolean downloaded) {
        reportInstall(context, adId, installed && downloaded);
    }

    public static void setInstalled(Context context, int adId, boolean installed) {
        reportInstall(context, adId, installed);
    }

    public static void updateInstallState(Context context, int adId, boolean installed, boolean clicked) {
        // Requires both installed and clicked; for example installed true with clicked false sends
        // nothing.
        reportInstall(context, adId, installed && clicked);
    }

    /**
     * Reports the trial once the app is installed and can be opened.
     */
    public static void reportInstallTime(Context context, int adId, boolean installed, boolean openable) {
        // Both flags must hold; a true installed with a false openable sends nothing.
        if (installed && openable) {
            report(adId, ACTION_TRIAL_TIME, 0);
        }
    }

    public static void reportOpen(Context context, int adId, boolean installed, boolean canReport) {
        // Sends code 4 only when both flags are true.
        if (installed && canReport) {
            report(adId, ACTION_OPENED, 0);
        }
    }

    public static void updateOpenState(Context context, int adId, boolean opened) {
        // Passes true as the second flag, so opened alone decides whether code 4 is sent.
        reportOpen(context, adId, opened, true);
    }
}
