/*
 * Shows a dimmed guide overlay on an Activity through one shared GuideController, reached as
 * GuideBuilder.guideController. A caller sets the activity with with(), optionally calls
 * setEnabled(), then calls show(), which adds a full-screen FrameLayout with a centred close label
 * to the window's decor view. The close label removes the overlay, and a tap elsewhere on the
 * overlay does so only when enabled was true. Because the controller is static and shared, the
 * setters only configure the next show().
 */
package com.zb.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SdkHelper {
    public static class GuideBuilder {
        public static final GuideController guideController = new GuideController();
    }

    /** A dimmed hint over the screen; when enabled a tap anywhere closes it, else only its button does. */
    public static class GuideController {
        private Activity activity;
        private boolean enabled = true;

        public GuideController with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public GuideController setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void show() {
            Activity activity = this.activity;
            // show() copies the settings and resets them before anything else, so a later show()
            // without with() does nothing, and enabled falls back to true.
            boolean closeOnTap = enabled;
            this.activity = null;
            enabled = true;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
            TextView close = new TextView(activity);
            close.setText("知道了");
            close.setTextColor(Color.WHITE);
            close.setTextSize(18);
            close.setPadding(48, 24, 48, 24);
            close.setOnClickListener(v -> root.removeView(overlay));
            overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            overlay.setOnClickListener(v -> {
                if (closeOnTap) {
                    root.removeView(overlay);
                }
            });
            root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
