/*
 * Tracks a RecyclerView's vertical scroll offset to enable pull-to-refresh, feed the top and
 * bottom hooks, and slide a header pair and a floating view. Each onScrolled call compares the
 * current offset with the one stored at the previous call to get a direction. It then queues a
 * delayed slide of the floating view on a Handler and slides the header at once. The Handler is
 * created lazily on the first scroll that needs it.
 */
package com.belnelin.ttqw.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * 列表滚动监听：到底、顶部状态及悬浮视图的显隐
 */
public class ScrollAdListener extends RecyclerView.OnScrollListener {

    private View topView;
    private View bottomView;
    private View adView;
    private Interpolator showInterpolator;
    private Interpolator hideInterpolator;

    private SwipeRefreshLayout refreshLayout;

    /**
     * 用于刷新
     *
     * @param refreshLayout
     */
    public ScrollAdListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * 不用刷新
     */
    public ScrollAdListener() {

    }

    private Handler handler;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    /**
     * Offset seen at the previous onScrolled call; it starts at 0, so the first downward scroll
     * counts as moving down.
     */
    private int lastScrollOffset;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires on every onScrolled call while the list rests at its end, not just once.
        if (isAtBottom(recyclerView)) {
            onBottomReached();
        }

        // Both hooks get fresh values on each callback, even when nothing changed;
        // onBottomStateChanged receives true exactly when the offset is zero, and
        // onTopStateChanged when it exceeds 1200 (200 * 6).
        onTopStateChanged(isOffsetOverThreshold(recyclerView));
        onBottomStateChanged(recyclerView.computeVerticalScrollOffset() == 0);
        if (refreshLayout != null) {
            // Refresh is allowed only at offset 0, so a pull gesture in mid-list scrolls instead
            // of refreshing.
            refreshLayout.setEnabled(recyclerView.computeVerticalScrollOffset() == 0);
        }
        if (recyclerView.computeVerticalScrollOffset() > lastScrollOffset) {
            if (adView != null) {
                if (handler == null) {
                    initHandler();
                }
                // Removing the pending message first debounces the slide: during continuous
                // downward scrolling it runs 100 ms after the last event.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 100);
            }
            if (topView != null) {
                AppConfigManager.getInstance().slideOutToTop(topView, bottomView, hideInterpolator);
            }
        } else if (recyclerView.computeVerticalScrollOffset() < lastScrollOffset) {
            if (adView != null) {
                if (handler == null) {
                    initHandler();
                }
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 100);
            }
            if (topView != null) {
                AppConfigManager.getInstance().slideInFromTop(topView, bottomView, hideInterpolator);
            }
        }
        lastScrollOffset = recyclerView.computeVerticalScrollOffset();
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, and onScrolled runs on the UI
     * thread, so slides run there; what 1 (offset shrank) slides the view in, and any other value
     * slides it out.
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    AppConfigManager.getInstance().slideIn(adView, showInterpolator);
                } else {
                    AppConfigManager.getInstance().slideOut(adView, showInterpolator);
                }
            }
        };
    }

    /**
     * 计算滑动到底部
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Example: range 3000, extent 1000 and offset 2000 give 3000 >= 3000, so the list counts
        // as at the bottom.
        return (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset())
                >= recyclerView.computeVerticalScrollRange();
    }

    private boolean isOffsetOverThreshold(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        return recyclerView.computeVerticalScrollOffset() > 200 * 6;
    }

    public void onBottomReached() {

    }

    public void onTopStateChanged(boolean enable) {

    }

    public void onBottomStateChanged(boolean enable) {

    }

}
