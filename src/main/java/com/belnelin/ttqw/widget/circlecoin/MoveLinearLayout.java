/*
 * LinearLayout that the user can drag around the screen. onMeasure works out screen bounds,
 * treating its Context as an Activity. Each ACTION_MOVE lays the view out at the finger position
 * minus the grab offset, clamped to those bounds. On ACTION_UP after a move past touchSlop, it
 * cancels the base handler's gesture, pins the position as FrameLayout margins and reports it to
 * the listener. Gestures within the slop reach the base LinearLayout handler unchanged.
 */
package com.belnelin.ttqw.widget.circlecoin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jaltetix.comm_dealer.util.ScreenUtil;

public class MoveLinearLayout extends LinearLayout {
    /**
     * Where inside the view the finger went down: x comes from event.getX, and y is the raw y
     * minus getTop. Subtracting this offset keeps that point under the finger while dragging.
     */
    int[] touchOffset = {0, 0};
    int top;
    int left;
    /**
     * The finger must move more than this many pixels in x or y between down and up for the
     * gesture to count as a drag. A 12 px shift counts, but 10 does not.
     */
    public int touchSlop = 10;
    int downRawX;
    int downRawY;
    private Context context;
    private int screenWidth;
    private int topBound;
    private int availableHeight;
    private OnMoveListener moveListener;


    public MoveLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MoveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MoveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Requires an Activity context, since all three screen lookups cast context to Activity.
        screenWidth = ScreenUtil.getScreenWidth((Activity) context);
        topBound = ScreenUtil.getStatusBarHeight((Activity) context);
        // The bottom bound is the screen height minus 60 dp. availableHeight is the distance from
        // the status bar down to it.
        int bottomBound = ScreenUtil.getScreenHeight((Activity) context)  - ScreenUtil.dp2px(context, 60);
        availableHeight = bottomBound-topBound;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean move = false;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;

                touchOffset[0] = (int) event.getX();
                touchOffset[1] = (int) rawY - getTop();
                break;
            case MotionEvent.ACTION_MOVE:

                left = rawX - touchOffset[0];
                top = rawY - touchOffset[1];

                if (left < 0) {
                    left = 0;
                }
                if (left > screenWidth - getWidth()) {
                    left = screenWidth - getWidth();
                }

                if (top < topBound) {
                    top = topBound;
                }
                // The clamp uses availableHeight, not bottomBound. For example, with a 60 px
                // status bar, a 2000 px screen and 60 dp = 180 px, availableHeight is 1760, so a
                // 200 px view stops at top 1560.
                if (top > availableHeight - getHeight()) {
                    top = availableHeight - getHeight();
                }

                // This places the view directly. A later layout pass by the parent would place it
                // from its layout params, so ACTION_UP copies the position into margins.
                layout(left, top, left + getWidth(), top + getHeight());
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop) {
                    move = true;
                    // The up event is copied and switched to a cancel, and recycle returns the
                    // copy to the pool that obtain took it from.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // Assumes a FrameLayout parent. These params replace the current ones, using
                    // wrap_content with margins at the current left and top.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(getLeft(), getTop(), 0, 0);
                    setLayoutParams(layoutParams);

                    if (moveListener != null) {
                        moveListener.movePos(getLeft(), getTop());
                    }
                }
                break;
        }

        // After a drag, super.onTouchEvent gets a cancel instead of the up, so the drag does not fire a click.
        return move || super.onTouchEvent(event);
    }

    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Called once per completed drag with the view's final left and top, in parent coordinates.
     */
    public interface OnMoveListener {
        void movePos(int left, int top);
    }
}
