/*
 * Shows short or long toasts and skips a null context or empty text. Each shown toast records its
 * application context in a static field. The context-free overloads reuse that field and fall back
 * to the application from the utilcode Utils class before any toast has been shown.
 */
package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    /**
     * The context from the last shown toast; null until the first one.
     */
    private static Context appContext;

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Storing the application context keeps the static field from holding an Activity.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast.makeText(appContext, text, duration).show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastAlt(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(CharSequence text) {
        show(appContext != null ? appContext : Utils.getApp(), text);
    }

    public static void showMessage(CharSequence text) {
        show(appContext != null ? appContext : Utils.getApp(), text);
    }
}
