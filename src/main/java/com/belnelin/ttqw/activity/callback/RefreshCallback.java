/*
 * Brackets a load with a start signal and a matching end signal.
 */
package com.belnelin.ttqw.activity.callback;

public interface RefreshCallback {
    void onLoadStart();
    void onLoadEnd();
}
