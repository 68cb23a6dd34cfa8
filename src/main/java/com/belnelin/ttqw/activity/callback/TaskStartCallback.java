/*
 * Single-method callback telling the caller to go on, carrying no data.
 */
package com.belnelin.ttqw.activity.callback;

public interface TaskStartCallback {
    void onContinue();
}
