/*
 * Turns scroll changes into start and end events. The first change after rest fires onScrollStart;
 * every change reschedules a 150 ms check, and when no change arrives in that time the check
 * clears the flag and fires onScrollEnd. The listener's methods have empty default bodies, so it
 * can implement just one.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that tells when scrolling starts and when it has stopped (no movement for
 * 150 ms).
 */
public class ScrollNestScrollView extends NestedScrollView {
    public interface ScrollStatusListener {
        default void onScrollStart() {
        }

        default void onScrollEnd() {
        }
    }

    /**
     * Quiet time in milliseconds before scrolling counts as stopped.
     */
    private static final long STOP_DELAY = 150;
    private ScrollStatusListener listener;
    /**
     * True from start until end; it keeps onScrollStart from firing on every change.
     */
    private boolean scrolling;
    private final Runnable stopCheck = () -> {
        // The flag is cleared before the listener runs, so a listener that scrolls again starts a
        // new cycle.
        scrolling = false;
        if (listener != null) {
            listener.onScrollEnd();
        }
    };

    public ScrollNestScrollView(Context context) {
        super(context);
    }

    public ScrollNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(ScrollStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            // With no listener the flag is still kept, so one set mid-scroll gets the matching
            // end.
            if (listener != null) {
                listener.onScrollStart();
            }
        }
        // Removing before posting keeps one pending check: changes at 0, 50 and 120 ms give one
        // end at 270 ms.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }
}
