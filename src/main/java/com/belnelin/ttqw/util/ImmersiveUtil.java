package com.belnelin.ttqw.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Draws the screens under a transparent status bar.
 */
public class ImmersiveUtil {

    /**
     * Makes the status bar transparent; true when the content now runs under it.
     */
    public static boolean isImmersive(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return true;
    }

    /**
     * Lets the first child of the content view fit the system windows, so its content keeps clear
     * of the status bar.
     */
    public static void applyImmersive(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            View child = ((ViewGroup) content).getChildAt(0);
            child.setFitsSystemWindows(true);
            child.requestApplyInsets();
        }
    }
}
