/*
 * Adds a one-argument setScreen that sets the listener and resets the slop to the system touch
 * slop, the same value the constructor uses.
 */
package com.jaltetix.comm_dealer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

public class MyDragView1 extends MyDragView {

    public MyDragView1(Context context) {
        super(context);
    }

    public MyDragView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreen(PositionListener listener) {
        setScreen(listener, ViewConfiguration.get(getContext()).getScaledTouchSlop());
    }
}
