/*
 * FrameLayout that ignores repeated taps: onTouchEvent timestamps each ACTION_UP and, when the gap
 * since the last accepted release is under clickIntervalMillis, returns true so the superclass
 * never sees the release and no click fires.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickFrameLayout extends FrameLayout {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    private int clickIntervalMillis=1000;

    public NoDoubleClickFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NoDoubleClickFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    /**
     * Keeps the 1000 ms default; click_time is read only by the two-argument constructor.
     */
    public NoDoubleClickFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                if (current - lastClickTime < clickIntervalMillis) {
                    // A rejected release does not update lastClickTime, so the window is measured
                    // from the last accepted one: at 1000 ms, releases at t, t+700 and t+1000 keep
                    // the first and third.
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
