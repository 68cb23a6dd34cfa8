/*
 * Button that drops a release arriving too soon after the last accepted one: onTouchEvent compares
 * each ACTION_UP time with lastClickTime and, inside clickIntervalMillis, consumes the event
 * without passing it to the superclass, so no click is performed.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.jaltetix.comm_dealer.R;

public class NoDoubleClickButton extends AppCompatButton {
    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between accepted releases; 1000 unless the click_time attribute
     * sets it.
     */
    private int clickIntervalMillis=1000;

    public NoDoubleClickButton(Context context) {
        super(context);
    }

    public NoDoubleClickButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickIntervalMillis = typedArray.getInt(R.styleable.ViewClickTime_click_time,1000);
        typedArray.recycle();
    }

    public NoDoubleClickButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                long current = System.currentTimeMillis();
                // Example with 1000 ms: an up at 5000 is accepted, one at 5600 is swallowed and
                // leaves lastClickTime at 5000, so the next up at 6000 passes.
                if (current - lastClickTime < clickIntervalMillis) {
                    return true;
                }
                lastClickTime = current;
                break;
        }
        return super.onTouchEvent(event);
    }
}
