package com.belnelin.ttqw.manager;

import android.content.Context;

/**
 * Keeps an ad error for the error log.
 */
public class ErrorReportManager {
    public static void reportError(Context context, String message) {
        EventTracker.writeCrashLog(context, message);
    }
}
