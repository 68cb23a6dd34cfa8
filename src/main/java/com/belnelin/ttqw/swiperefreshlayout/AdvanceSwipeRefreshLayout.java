/*
 * A refresh layout that hands a gesture to its children when a delegate asks it to, or when the
 * finger moves mainly sideways. It records where each touch went down and, on every move, compares
 * the horizontal and vertical travel. Once a gesture counts as sideways, it stops intercepting
 * until the next down.
 */
package com.belnelin.ttqw.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that keeps sideways drags for its children (pagers, banners).
 */
public class AdvanceSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Asked before each intercept: true keeps the gesture for the children (no refresh).
     */
    public interface OnPreInterceptTouchEventDelegate {
        boolean shouldDisallowInterceptTouchEvent(MotionEvent ev);
    }

    private OnPreInterceptTouchEventDelegate delegate;

    /**
     * The platform's scaled minimum travel, in pixels, before a move counts as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set for the rest of a gesture once it is judged horizontal.
     */
    private boolean dragSideways;

    public AdvanceSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public AdvanceSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPreInterceptTouchEventDelegate(OnPreInterceptTouchEventDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked before the start point is recorded. If the delegate claims the down event,
        // startX and startY keep the previous gesture's values.
        if (delegate != null && delegate.shouldDisallowInterceptTouchEvent(ev)) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a gesture is judged sideways, every later move is left to the children.
                if (dragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 16 px, a move of dx 20 and dy 10 goes sideways. A move of dx 20
                // and dy 30, or of dx 12, is left to the refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    dragSideways = true;
                    return false;
                }
                break;
            // Up, cancel and any other action clear the flag for the next gesture.
            default:
                dragSideways = false;
                break;
        }
        // Down events and non-sideways moves are left to SwipeRefreshLayout to decide on a pull to
        // refresh.
        return super.onInterceptTouchEvent(ev);
    }
}
