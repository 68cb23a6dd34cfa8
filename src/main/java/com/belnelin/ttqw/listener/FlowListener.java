package com.belnelin.ttqw.listener;

/**
 * ResultCallback in the flow names: onFinish starts (onStart), onSuccess(msg) carries an error
 * (onError), onFailure(msg, code) ends with success (onSuccess(msg, code)).
 */
public interface FlowListener extends ResultCallback {
    default void onStart() {
    }

    default void onError(String msg) {
    }

    default void onSuccess(String msg, String tips) {
    }

    @Override
    default void onFinish() {
        onStart();
    }

    @Override
    default void onSuccess(String msg) {
        onError(msg);
    }

    @Override
    default void onFailure(String msg, String code) {
        onSuccess(msg, code);
    }

    @Override
    default void onCancel() {
    }
}
