/*
 * Asks the device-id SDK for the OAID and hands it, or the empty string, to the Listener given to
 * the constructor. prepare runs the SDK's library entry, and fetch starts the SDK and answers from
 * its callback.
 */
package com.belnelin.ttqw;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Fetches the device id that stands for the IMEI on Android 10 and later (the MSA OAID).
 */
public class ImeiFetcher {
    public interface Listener {
        void onResult(String id);
    }

    private final Listener listener;

    public ImeiFetcher(Listener listener) {
        this.listener = listener;
    }

    public static void prepare(Context context, String cert) {
        JLibrary.InitEntry(context);
    }

    public void fetch(Context context) {
        int code = MdidSdkHelper.InitSdk(context.getApplicationContext(), true, (supported, supplier) -> {
            // Without a supplier no id can be read, so the listener still gets an answer: the
            // empty string.
            if (supplier == null) {
                listener.onResult("");
                return;
            }
            try {
                listener.onResult(supported ? supplier.getOAID() : "");
            } finally {
                // Shutting down in finally releases the supplier even when the listener throws.
                supplier.shutDown();
            }
        });
        // A non-zero start code is reported as an empty id.
        if (code != 0) {
            listener.onResult("");
        }
    }
}
