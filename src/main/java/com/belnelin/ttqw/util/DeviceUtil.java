/*
 * Answers device questions through system services: whether a SIM is present, ready or has an
 * operator, whether a second slot holds a ready card, a device identifier and the user agent
 * string. Each SIM check fetches the TelephonyManager afresh and answers false when that service
 * is missing. getDeviceId takes the application's device code and reads ANDROID_ID only when no
 * application instance exists. Several methods only delegate to another one.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.belnelin.ttqw.YdApplication;

/**
 * SIM card state, device id and user agent of the phone.
 */
public class DeviceUtil {

    /**
     * getSystemService may return null on a device without telephony, so every caller below checks
     * for null before use.
     */
    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = tm(context);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = tm(context);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Any state other than absent or unknown counts, so a PIN-locked or not-yet-ready card
        // still gives true here while isSimReady gives false.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean hasSimOperator(Context context) {
        TelephonyManager tm = tm(context);
        return tm != null && !TextUtils.isEmpty(tm.getSimOperator());
    }

    public static boolean hasSimService(Context context) {
        return hasSimOperator(context);
    }

    /**
     * Whether a second SIM slot holds a card.
     */
    public static boolean hasSecondSimCard(Context context) {
        // getSimState with a slot index exists only from API 26, so older systems always report no
        // second card.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        TelephonyManager tm = tm(context);
        // Slot index 1 is the second slot; the phone count check comes first so a single-slot
        // phone is never asked about slot 1.
        return tm != null && tm.getPhoneCount() > 1 && tm.getSimState(1) == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasSimCardSecond(Context context) {
        return hasSecondSimCard(context);
    }

    /**
     * The fetched device id (OAID), else ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        YdApplication app = YdApplication.getInstance();
        if (app != null) {
            // With an application instance, ANDROID_ID is never consulted.
            return app.getDeviceCode();
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is turned into "" so callers always get a non-null string.
        return id == null ? "" : id;
    }

    public static String getDefaultDeviceId() {
        return getDeviceId(YdApplication.getInstance());
    }

    public static String getUserAgent(Context context) {
        try {
            // If the WebView user agent lookup throws, the Java http.agent property is used
            // instead, and "" when that is unset too.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String ua = System.getProperty("http.agent");
            return ua == null ? "" : ua;
        }
    }
}
