/*
 * Callback with one method for a granted outcome and one for a denied one.
 */
package com.belnelin.ttqw.listener;

public interface PermissionListener {
    void onGranted();

    void onDenied();
}
