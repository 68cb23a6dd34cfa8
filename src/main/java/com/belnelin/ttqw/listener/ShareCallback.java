package com.belnelin.ttqw.listener;

/**
 * Share progress: onStart, onError(msg), onSuccess(msg, url), onCancel.
 */
public interface ShareCallback extends FlowListener {
}
