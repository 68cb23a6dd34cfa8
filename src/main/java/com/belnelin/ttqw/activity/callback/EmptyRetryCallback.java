/*
 * Has two no-argument signals: one asks to retry, the other reports emptiness.
 */
package com.belnelin.ttqw.activity.callback;

public interface EmptyRetryCallback {
    void onRetry();
    void onEmpty();
}
