/*
 * Reports connectivity from the active network: whether any network is connected, and whether that
 * network is mobile data. A missing ConnectivityManager or no active network both count as
 * offline.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isMobileNetworkOn(Context context) {
        NetworkInfo info = active(context);
        // Only the active network is checked, so with Wi-Fi active this is false even when mobile
        // data is also switched on.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
