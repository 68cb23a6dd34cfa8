package com.belnelin.ttqw.event;

/**
 * An app was installed on the phone (posted by YdApplication).
 */
public class ApkInstallEvent {
    public String packageName;

    public ApkInstallEvent(String packageName) {
        this.packageName = packageName;
    }
}
