/*
 * Image button that filters rapid repeat taps by comparing the time of each ACTION_UP with the
 * last one it let through; releases within clickIntervalMillis are consumed and never reach
 * AppCompatImageButton, so its click handling does not run. ACTION_DOWN and all other actions go
 * to the superclass unchanged.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickImageButton extends AppCompatImageButton {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    private int clickIntervalMillis=1000;

    public NoDoubleClickImageButton(Context context) {
        super(context);
    }

    public NoDoubleClickImageButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the click_time interval from XML attributes, defaulting to 1000 ms.
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                // Strict less-than: a release exactly clickIntervalMillis after the last accepted
                // one is accepted.
                if (current - lastClickTime < clickIntervalMillis) {
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
