/*
 * Two paths behind many alias methods: onEvent and its wrappers count an event id with the
 * analytics SDK's MobclickAgent when a context is given, and writeCrashLog and its wrappers append
 * one timestamped line per message to event.log in the app's files dir.
 */
package com.belnelin.ttqw.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts analytics events, and writes error reports to files/event.log (newest at the end).
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        if (context != null) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    /**
     * The label is not used; only eventId is counted.
     */
    public static void trackEvent(String label, Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackPage(Context context, String pageId) {
        onEvent(context, pageId);
    }

    public static void countEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void onSpEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void report(Context context, String message) {
        writeCrashLog(context, message);
    }

    public static void logEvent(Context context, String message) {
        writeCrashLog(context, message);
    }

    public static void record(Context context, String message) {
        writeCrashLog(context, message);
    }

    /**
     * Synchronized so lines from threads writing at once do not interleave in the file.
     */
    public static synchronized void writeCrashLog(Context context, String message) {
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Opened in append mode and closed after each line; a write error drops the line silently.
        try (FileWriter w = new FileWriter(new File(context.getFilesDir(), "event.log"), true)) {
            w.write(time + " " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
