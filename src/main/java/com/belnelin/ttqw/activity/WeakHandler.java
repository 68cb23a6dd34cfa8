/*
 * Handler that delivers messages to a callback held by weak reference, so queued messages do not
 * keep the callback's owner alive; once the owner is collected, messages are dropped.
 */
package com.belnelin.ttqw.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageCallback> activityRef;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so this must be
     * built on a thread that has one.
     */
    public WeakHandler(MessageCallback activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback activity = activityRef.get();
        if (activity != null) {
            if (msg != null){
                activity.handleMsg(msg);
            }
        }
    }

    public interface MessageCallback {
        void handleMsg(Message msg);
    }
}
