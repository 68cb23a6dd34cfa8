/*
 * RelativeLayout with a click cooldown: onTouchEvent lets ACTION_DOWN and other actions through
 * but times every ACTION_UP, consuming any that arrives less than clickIntervalMillis after the
 * last release it accepted so the superclass never turns it into a click.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickRelativeLayout extends RelativeLayout {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    private int clickIntervalMillis=1000;

    public NoDoubleClickRelativeLayout(Context context) {
        super(context);
    }

    public NoDoubleClickRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The ViewClickTime styleable supplies click_time; the TypedArray is recycled after the
        // single read since such arrays are pooled.
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                // Example: interval 500, last accepted release at 10000; a release at 10300 gives
                // 300 < 500 and is consumed.
                if (current - lastClickTime < clickIntervalMillis) {
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
