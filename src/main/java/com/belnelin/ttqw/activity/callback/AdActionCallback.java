package com.belnelin.ttqw.activity.callback;

/**
 * Outcome of an ad action; a failure is reported as onFail, onError or onFailure with its message.
 */
public interface AdActionCallback {
    void onSuccess();

    default void onFail(String msg) {
        onError(msg);
    }

    default void onError(String msg) {
        onFailure(msg);
    }

    default void onFailure(String msg) {
    }
}
