/*
 * Reacts to the vertical movement of a RecyclerView. On each scroll callback it reports the
 * bottom, threshold and top states through overridable hooks, and it enables an optional
 * SwipeRefreshLayout only at offset zero. It then compares the new offset with the one stored by
 * the previous callback. When the offset grows, it hides an optional bottom bar at once and hides
 * a floating view after a 100 ms delay. When the offset shrinks, it shows them again, and all of
 * these visibility changes go through ConfigManager2.
 */
package com.belnelin.ttqw.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.manager.ConfigManager2;

public class RecycleBottomListener extends RecyclerView.OnScrollListener {

    private View bottomView;
    private View floatingView;
    private View extraView;
    private Interpolator hideInterpolator;
    private Interpolator showInterpolator;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Offset recorded at the end of the previous onScrolled call; the direction of each scroll is
     * judged against it.
     */
    private int lastScrollOffset;
    /**
     * Created lazily the first time the floating view needs it; message 1 shows the floating view
     * and any other what value hides it.
     */
    private Handler handler;

    public RecycleBottomListener() {

    }

    public RecycleBottomListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // These hooks fire on every scroll callback, not only when the state flips, so overriders
        // must tolerate repeated identical calls.
        if (isAtBottom(recyclerView)) {
            onReachBottom();
        } else {
            onLeaveBottom();
        }

        if (isScrolledPastThreshold(recyclerView)) {
            onScrollPastThreshold(true);
        } else {
            onScrollPastThreshold(false);
        }

        // Offset 0 means the list is at its top; pull-to-refresh is enabled only then, so a swipe
        // in the middle of the list cannot start a refresh.
        onTopChanged(recyclerView.computeVerticalScrollOffset() == 0);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(recyclerView.computeVerticalScrollOffset() == 0);
        }

        if (recyclerView.computeVerticalScrollOffset() > lastScrollOffset) {
            if (floatingView != null) {
                if (handler == null)
                    initHandler();
                // Removing any pending message 0 before posting a new one debounces the hide, so
                // during continuous scrolling it runs only 100 ms after the last callback.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 100);
            }
            if (bottomView != null) {
                ConfigManager2.getInstance().hideBottomBar(bottomView, extraView, hideInterpolator);
            }
        } else if (recyclerView.computeVerticalScrollOffset() < lastScrollOffset) {
            if (floatingView != null) {
                if (handler == null)
                    initHandler();
                // Same debounce for the show message, so repeated upward callbacks collapse into
                // one show 100 ms after the last one.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 100);
            }
            if (bottomView != null) {
                ConfigManager2.getInstance().showBottomBar(bottomView, extraView, hideInterpolator);
            }
        }

        // Stored last so the next callback compares against this one; an unchanged offset, such as
        // a horizontal-only scroll, takes neither branch above.
        lastScrollOffset = recyclerView.computeVerticalScrollOffset();
    }

    private void initHandler() {
        // A Handler built without a Looper binds to the calling thread's looper, which here is the
        // thread running onScrolled.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    ConfigManager2.getInstance().showView(floatingView, showInterpolator);
                } else {
                    ConfigManager2.getInstance().hideView(floatingView, showInterpolator);
                }
            }
        };
    }

    /**
     * Empty hooks for subclasses to override; onTopChanged receives true exactly when the vertical
     * offset is 0.
     */
    public void onTopChanged(boolean isTop) {
    }

    public void onScrollPastThreshold(boolean isScrolledPastThreshold) {
    }

    public void onReachBottom() {
    }

    public void onLeaveBottom() {

    }

    private boolean isAtBottom(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // True when the visible extent plus the offset reaches the total range, e.g. extent 800 +
        // offset 1200 = 2000 >= range 2000.
        return (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange();
    }

    private boolean isScrolledPastThreshold(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The comparison is strict, so an offset of exactly 1200 reports false and 1201 reports
        // true.
        return recyclerView.computeVerticalScrollOffset() > 1200;
    }
}
