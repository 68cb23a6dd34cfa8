/*
 * Image view that suppresses double taps: each ACTION_UP is checked against the wall-clock time of
 * the last accepted release, and if fewer than clickIntervalMillis milliseconds have passed the
 * event is swallowed by returning true before the superclass can turn it into a click.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickImageView extends AppCompatImageView {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    /**
     * Tap window in milliseconds, set from click_time when inflated from XML through the
     * two-argument constructor.
     */
    private int clickIntervalMillis=1000;

    public NoDoubleClickImageView(Context context) {
        super(context);
    }

    public NoDoubleClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                if (current - lastClickTime < clickIntervalMillis) {
                    return true;
                }
                // Recorded only for releases that go on to the superclass.
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
