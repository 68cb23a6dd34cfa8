/*
 * LinearLayout that drops a click when its release comes within clickIntervalMillis of the last
 * accepted release: onTouchEvent returns true early for such an ACTION_UP, so the superclass does
 * not handle it, and otherwise records the time and delegates.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickLinearLayout extends LinearLayout {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    private int clickIntervalMillis=1000;

    public NoDoubleClickLinearLayout(Context context) {
        super(context);
    }

    public NoDoubleClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so only the plain ACTION_UP matches; pointer-up actions
        // from a second finger fall through to the superclass untimed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                if (current - lastClickTime < clickIntervalMillis) {
                    // With the 1000 ms default, a second release 400 ms later is consumed.
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
