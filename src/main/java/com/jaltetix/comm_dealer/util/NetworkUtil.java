/*
 * Answers two connectivity questions from system services: whether the active network is
 * connected, and whether mobile data is switched on. The two are independent, so data can be
 * enabled while no network is connected.
 */
package com.jaltetix.comm_dealer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both make isNetworkAvailable
        // return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetworkOn(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reports the mobile data setting, not a live connection; a missing telephony service
        // gives false.
        return tm != null && tm.isDataEnabled();
    }
}
