/*
 * A ViewPager whose swipe paging can be switched off and whose touch downs and ups are reported to
 * a listener. With noScroll set, both touch hooks return false, so the pager neither intercepts
 * nor handles drags and the events go to its children. Touch reporting happens in
 * dispatchTouchEvent whether scrolling is on or off.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.belnelin.ttqw.activity.listener.PagerTouchListener;

public class ViewPagerStop extends ViewPager {
    private boolean noScroll = false;
    private PagerTouchListener listener;

    public ViewPagerStop(Context context) {
        super(context);
    }

    // 设置不可滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    // 设置监听
    public void setListen(PagerTouchListener listener) {
        this.listener = listener;
    }

    public ViewPagerStop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so no page drag starts.
        if (noScroll)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Only the plain ACTION_DOWN and ACTION_UP values match. The listener is called before
            // normal dispatch, whether or not scrolling is disabled.
            case MotionEvent.ACTION_DOWN:
                if (listener != null)
                    listener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onTouchUp();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
