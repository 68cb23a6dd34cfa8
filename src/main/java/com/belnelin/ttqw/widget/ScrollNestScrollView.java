package com.belnelin.ttqw.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position.
 */
public class ScrollNestScrollView extends NestedScrollView {
    public interface ScrollStatusListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
    }

    private ScrollStatusListener listener;

    public ScrollNestScrollView(Context context) {
        super(context);
    }

    public ScrollNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStatusListener(ScrollStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
