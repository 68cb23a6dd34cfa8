/*
 * Pairs a no-argument onStart notification with a no-argument onStop notification.
 */
package com.belnelin.ttqw.activity.callback;

public interface StateCallback {
    void onStart();
    void onStop();
}
