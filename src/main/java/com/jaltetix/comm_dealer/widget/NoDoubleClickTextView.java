/*
 * Text view that ignores taps too close together: each ACTION_UP is compared with lastClickTime,
 * and one arriving under clickIntervalMillis after it is consumed by returning true, so
 * AppCompatTextView never sees that release; accepted releases update lastClickTime and go to the
 * superclass.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickTextView extends AppCompatTextView {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    /**
     * Defaults to 1000 ms; the two-argument constructor overrides it from click_time, the others
     * leave it.
     */
    private int clickIntervalMillis=1000;

    public NoDoubleClickTextView(Context context) {
        super(context);
    }

    public NoDoubleClickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                lastClickTime = current;
                break;
        }
        // Reached by accepted releases and by every non-up action, including ACTION_DOWN.
        return super.onTouchEvent(event);
    }
}
