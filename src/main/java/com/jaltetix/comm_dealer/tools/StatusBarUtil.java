/*
 * Makes an activity's status bar transparent and lets the content draw underneath it.
 */
package com.jaltetix.comm_dealer.tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil extends StatusBarUtils {

    public static void init(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it would override setStatusBarColor; the
        // bar-background flag is needed for the colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These layout flags extend content under the status bar, so views near the top need their
        // own insets.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
