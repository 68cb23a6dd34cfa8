/*
 * ConstraintLayout that throttles its own clicks: every ACTION_UP is timed with
 * System.currentTimeMillis, and one landing less than clickIntervalMillis after the previously
 * accepted release is consumed here instead of reaching the superclass, while other actions pass
 * straight through.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickConstrainLayout extends ConstraintLayout {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    private int clickIntervalMillis=1000;

    public NoDoubleClickConstrainLayout(@NonNull Context context) {
        super(context);
    }

    public NoDoubleClickConstrainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor, the one used for XML inflation, reads click_time from
        // the ViewClickTime styleable, falling back to 1000; the array is recycled once read.
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickConstrainLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                // The first release passes because lastClickTime starts at 0 and the wall clock is
                // far beyond the interval.
                if (current - lastClickTime < clickIntervalMillis) {
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
