/*
 * Runs messages on the main looper and passes each one to a MessageCallback held only weakly. A
 * pending message therefore does not keep the callback, such as a screen, alive. Once the callback
 * is collected, messages are dropped.
 */
package com.belnelin.ttqw.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MainHandler extends Handler {
    private final WeakReference<MessageCallback> callbackRef;

    public MainHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = callbackRef.get();
        if (callback != null && msg != null) {
            callback.handleMessage(msg);
        }
    }

    public interface MessageCallback {
        void handleMessage(Message msg);
    }
}
