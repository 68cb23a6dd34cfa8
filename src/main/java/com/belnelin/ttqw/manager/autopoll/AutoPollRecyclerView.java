/*
 * Scrolls itself by a fixed offset by reposting one runnable on the view's message queue every 16
 * ms while the polling flag is set. startPolling removes any queued step before posting, so
 * repeated starts never run two loops. Touching pauses the steps without clearing the flag,
 * releasing resumes them, and detaching from the window removes the queued step.
 */
package com.belnelin.ttqw.manager.autopoll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps scrolling slowly by itself (a ticker of entries) while polling;
 * touching it pauses the scroll.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * About one step per frame at 60 frames per second. With the default two pixels per step that
     * is about 125 pixels a second on each axis.
     */
    private static final long DELAY = 16;
    private boolean polling;
    private int stepX = 2;
    /**
     * Both axes move by default, but a RecyclerView only scrolls along its layout's direction, so
     * the other offset has no effect.
     */
    private int stepY = 2;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (polling) {
                scrollBy(stepX, stepY);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pixels moved sideways per step.
     */
    public void setOffectwidth(int dx) {
        stepX = dx;
    }

    public void setOffectHeight(int dy) {
        stepY = dy;
    }

    public void startScroll() {
        startPolling();
    }

    public void startAutoScroll() {
        startPolling();
    }

    public void startPolling() {
        stopPolling();
        polling = true;
        postDelayed(step, DELAY);
    }

    public void stopPolling() {
        polling = false;
        removeCallbacks(step);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the queued step is removed; the flag stays set so that ACTION_UP can
                // resume.
                if (polling) {
                    removeCallbacks(step);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (polling) {
                    postDelayed(step, DELAY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }
}
