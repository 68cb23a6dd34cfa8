package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;

/**
 * Offers a video that unlocks the next raise of the red envelope ("go", onEmpty).
 */
public class UnlockDialog extends TishengDialog {

    public UnlockDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, null, false, null, callback);
    }
}
