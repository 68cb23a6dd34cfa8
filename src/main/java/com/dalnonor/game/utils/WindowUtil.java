/*
 * Tracks at most one static ProgressDialog: showLoading replaces any current one on the UI thread,
 * and hideLoading dismisses it and forgets it.
 */
package com.dalnonor.game.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class WindowUtil {
    private static ProgressDialog loading;

    public static void showLoading(Context context) {
        // Contexts that are not activities, and dead activities, get no dialog.
        if (!(context instanceof Activity) || ActivityUtil.isDestroyed((Activity) context)) return;
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding first means a second call replaces the earlier dialog instead of leaving
                // it on screen untracked.
                hideLoading();
                // Indeterminate and not cancelable, so it stays up until hideLoading runs.
                loading = ProgressDialog.show(activity, null, "请稍候...", true, false);
            }
        });
    }

    public static void hideLoading() {
        if (loading != null) {
            if (loading.isShowing()) loading.dismiss();
            loading = null;
        }
    }
}
