/*
 * Every method has a default, so a listener overrides only what it needs. Each long name forwards
 * to its short one, so overriding onStart also catches onDownloadStart. onProgress, onPause and
 * onAppOpened stand alone.
 */
package com.belnelin.ttqw.activity.callback;

/**
 * Download and install progress of an app; each event is also delivered under its other name.
 */
public interface DownloadProgressListener {
    /**
     * Overriding this long name instead means callers of onStart directly are not seen.
     */
    default void onDownloadStart() {
        onStart();
    }

    default void onStart() {
    }

    default void onProgress(int progress) {
    }

    default void onPause() {
    }

    default void onDownloadComplete() {
        onDownloaded();
    }

    default void onDownloaded() {
    }

    default void onInstallComplete() {
        onInstalled();
    }

    default void onInstalled() {
    }

    default void onAppOpened() {
    }

    default void onFailed() {
        onFail();
    }

    default void onFail() {
    }

    default void onDownloadCancel() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onStatusChanged() {
        onStateChanged();
    }

    default void onStateChanged() {
    }
}
