/*
 * Callback whose default methods chain into one another, so an implementer may override any single
 * link. Success runs onSuccess, onLoaded, onConfigLoaded and then onConfigSuccess. Failure runs
 * onFail through to onEmpty. Overriding a link ends the chain there unless the override calls on.
 */
package com.belnelin.ttqw.activity.listener;

import java.util.List;

/**
 * Values of the requested config keys, in the order asked, or a failure.
 */
public interface ConfigCallback {
    default void onSuccess(List<String> values) {
        onLoaded(values);
    }

    default void onLoaded(List<String> values) {
        onConfigLoaded(values);
    }

    default void onConfigLoaded(List<String> values) {
        onConfigSuccess(values);
    }

    default void onConfigSuccess(List<String> values) {
    }

    default void onFail() {
        onFailed();
    }

    default void onFailed() {
        onFailure();
    }

    default void onFailure() {
        onConfigFail();
    }

    default void onConfigFail() {
        onConfigFailed();
    }

    default void onConfigFailed() {
        onEmpty();
    }

    default void onEmpty() {
    }
}
