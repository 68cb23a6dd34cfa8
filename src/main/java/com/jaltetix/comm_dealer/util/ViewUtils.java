/*
 * Converts dp to pixels, reads display size and status bar height, resizes views, copies text to
 * the clipboard, builds resource URIs, looks up resource ids by name, and reads the app's version
 * and manifest channel. Display values come from the system Resources rather than from the passed
 * context. Many public methods are further names forwarding to dp2px, getScreenWidth, setViewSize,
 * copyToClipboard, getResourceUri or getMarketChannel.
 */
package com.jaltetix.comm_dealer.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static float getDensity(Context context) {
        // Reads the system display metrics, so a density override in the given context's resources
        // does not change the result.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, giving 28. Negative results do not round the same way, so -10dp at
        // density 2 gives -19, not -20.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int scaleToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        // The int cast drops the fraction: 1080 px at density 2.75 is 392.7, giving 392.
        return (int) (getScreenWidth(context) / getDensity(context));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when the
        // platform has none.
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public static void setViewSize(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet added to a parent may have no layout params, so generic ones are created.
        // Width and height are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        // Setting the params is what makes the view request a new layout; changing the fields
        // alone would not.
        view.setLayoutParams(lp);
    }

    public static void setSize(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void resizeView(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with a plain-text clip labelled text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(String text, Context context) {
        copyToClipboard(text, context);
    }

    public static Uri getResourceUri(Context context, int resId) {
        // Builds an android.resource URI from the package name and numeric id, which content
        // resolvers can open.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public static Uri resourceToUri(Context context, int resId) {
        return getResourceUri(context, resId);
    }

    public static Uri getResImage(Context context, int resId) {
        return getResourceUri(context, resId);
    }

    public static int getResourceId(Context context, String name) {
        Resources res = context.getResources();
        // Tries the mipmap type first and only then drawable, so a mipmap wins when both share the
        // name; 0 means neither exists.
        int id = res.getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, "drawable", context.getPackageName());
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Asks about the app's own package, and a NameNotFoundException is rethrown unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getMarketChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the CHANNEL entry from the application's manifest meta-data. Any value type is
            // turned into text with toString, and a missing bundle or key gives an empty string.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        return getMarketChannel(context);
    }
}
