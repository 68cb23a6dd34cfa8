/*
 * Keeps one process-wide bubble window added through WindowManager. show adds the TextView and
 * marks it showing, setData swaps the data, and a tap toggles expanded; each of these redraws
 * through render. hide removes the bubble and folds it again.
 */
package com.belnelin.ttqw.floating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnelin.ttqw.entity.xuanfu.SuspensionEntity;
import com.belnelin.ttqw.entity.xuanfu.XuanfuDataInfoEntity;

/**
 * The task helper floating over the app under test: a bubble with the task title at the screen
 * edge; a tap opens the task's steps. Needs the overlay permission; without it nothing shows.
 */
public class FloatWindow {
    private static FloatWindow instance;
    private final Context context;
    private final WindowManager windowManager;
    private TextView view;
    private boolean showing;
    private boolean expanded;
    private XuanfuDataInfoEntity data;

    private FloatWindow(Context context) {
        // Keeps the application context so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindow(context);
        }
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Object anchor) {
        if (showing) {
            return;
        }
        // The view is built once and reused across hide and show, keeping its tap listener.
        if (view == null) {
            view = new TextView(context);
            view.setBackgroundColor(Color.parseColor("#CC333333"));
            view.setTextColor(Color.WHITE);
            view.setPadding(24, 16, 24, 16);
            view.setOnClickListener(v -> {
                expanded = !expanded;
                render();
            });
        }
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before
        // that; FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // If addView throws, showing stays false, so a later show tries again.
        try {
            windowManager.addView(view, lp);
            showing = true;
            render();
        } catch (RuntimeException e) {
            showing = false;
        }
    }

    public void setData(XuanfuDataInfoEntity data) {
        this.data = data;
        render();
    }

    private void render() {
        if (view == null) {
            return;
        }
        // Example: with title "Steps", expanded on, and a list whose titles are "a" and null, the
        // text becomes "Steps", "1. a", "2. " on three lines. A null data or title falls back to
        // fixed default text, and steps are listed only when expanded.
        StringBuilder sb = new StringBuilder(data == null || data.title == null ? "任务" : data.title);
        if (expanded && data != null && data.list != null) {
            int i = 1;
            for (SuspensionEntity step : data.list) {
                sb.append('\n').append(i++).append(". ").append(step.title == null ? "" : step.title);
            }
        }
        view.setText(sb);
    }

    public void hide() {
        // removeView runs only while the view is attached; any failure is ignored and the flags
        // are reset anyway.
        if (showing && view != null) {
            try {
                windowManager.removeView(view);
            } catch (RuntimeException ignored) {
            }
        }
        showing = false;
        expanded = false;
    }

    /**
     * Puts the bubble, folded, at the screen edge.
     */
    public void attach() {
        // Folds before show. If the bubble is already showing, show returns early, so render is
        // still needed to redraw the folded text.
        expanded = false;
        show(null);
        render();
    }
}
