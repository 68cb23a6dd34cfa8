/*
 * Moves itself within its parent while a finger drags it, tracking one gesture at a time in its
 * fields. ACTION_DOWN records the raw touch point and the current position. ACTION_MOVE switches
 * to dragging and applies clamped margins. ACTION_UP decides between a click and a position
 * report. The touch fields are reset at each ACTION_DOWN, so values left from an earlier gesture
 * do not carry over.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A view group the user can drag inside its parent. A touch that moves no more than the slop is a
 * click; a drag ends by reporting the new left and top margins to the PositionListener.
 */
public class MyDragView extends RelativeLayout {

    public interface PositionListener {
        void onPositionChanged(int x, int y);
    }

    private PositionListener listener;
    /**
     * Touch slop in pixels; taken from the system in the constructor and replaceable through
     * setScreen.
     */
    private int slop;
    private float downX;
    private float downY;
    /**
     * Position at ACTION_DOWN; each move is offset from here rather than from the previous move.
     */
    private int startLeft;
    private int startTop;
    /**
     * Latest clamped position, which is the value reported to the listener.
     */
    private int left;
    private int top;
    /**
     * Set once the finger passes the slop and kept for the rest of the gesture.
     */
    private boolean dragging;

    public MyDragView(Context context) {
        this(context, null);
    }

    public MyDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScreen(PositionListener listener, int slop) {
        this.listener = listener;
        this.slop = slop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children never receive touches; the whole group handles
        // clicks and drags itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay fixed while the view moves, unlike view-relative
                // ones, which would shift under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startLeft = left = getLeft();
                startTop = top = getTop();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Within the slop on both axes the gesture can still be a click; once dragging
                // starts, returning near the start does not undo it.
                if (!dragging && Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    return true;
                }
                dragging = true;
                View parent = (View) getParent();
                // Clamps the view inside the parent: with a parent 1080 wide, a view 200 wide, a
                // start of 900 and dx of 100, min(1000, 880) gives 880. max(0, …) keeps it from
                // going past the left edge.
                left = Math.max(0, Math.min(startLeft + dx, parent.getWidth() - getWidth()));
                top = Math.max(0, Math.min(startTop + dy, parent.getHeight() - getHeight()));
                // Fresh RelativeLayout params keep only width and height, so any layout rules or
                // other margins are dropped and the position comes from these margins alone.
                LayoutParams lp = new LayoutParams(getLayoutParams().width, getLayoutParams().height);
                lp.setMargins(left, top, 0, 0);
                setLayoutParams(lp);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // performClick runs the click listener and accessibility handling for a tap.
                    performClick();
                } else if (listener != null) {
                    listener.onPositionChanged(left, top);
                }
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, go to RelativeLayout, so a cancelled drag
                // reports no position.
                return super.onTouchEvent(event);
        }
    }
}
