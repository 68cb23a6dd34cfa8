/*
 * Static activity helpers. An activity counts as unusable when it is null, finishing or destroyed,
 * and the isInvalid and isActivityUnusable variants all come down to isDestroyed. The class also
 * offers a debug-build check and an alert dialog that is skipped for dead activities.
 */
package com.dalnonor.game.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.dalnonor.game.sdk.Holdable;

public class ActivityUtil {

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isInvalid(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isInvalid(Holdable holdable) {
        return holdable == null || isDestroyed(holdable.getActivity());
    }

    public static boolean isActivityUnusable(Context context) {
        // Any Context that is not an Activity, such as the application context, counts as
        // unusable.
        return !(context instanceof Activity) || isDestroyed((Activity) context);
    }

    public static void showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onOk) {
        // Returns quietly for a dead activity; runOnUiThread lets callers invoke this from a
        // background thread.
        if (isDestroyed(activity)) return;
        // Not cancelable, so only the positive button closes it; a null onOk still dismisses the
        // dialog, as AlertDialog does for its buttons.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", onOk)
                .show());
    }
}
