/*
 * Snaps a RecyclerView to whole pages as wide as the list, using the list's own scroll offset and
 * range. A fling moves one page in its direction, and when scrolling stops off a page boundary the
 * list is driven to the nearest page. Only a stop exactly on a boundary updates the current page
 * and notifies the listener. A tap anywhere reports the current page. attach must be called before
 * any of this works, and setLastPage decides whether going past the end wraps to the first page.
 */
package com.belnelin.ttqw.widget.recyclerpager;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling list stop on whole pages and reports the page shown. On the
 * last page a further swipe goes back to the first when looping is on.
 */
public class PagingScrollHelper {
    public interface OnPageChangeListener {
        void onPageChange(int page);

        void onPageClick(int page);
    }

    private final boolean loop;
    private RecyclerView recyclerView;
    private OnPageChangeListener listener;
    /**
     * Set from outside; wrapping past the end needs both this flag and loop.
     */
    private boolean lastPage;
    private int page;

    public PagingScrollHelper(boolean loop) {
        this.loop = loop;
    }

    public void attach(RecyclerView view) {
        recyclerView = view;
        GestureDetector taps = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onPageClick(page);
                }
                return true;
            }
        });
        view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning the detector's answer intercepts the event on which a tap completes.
                return taps.onTouchEvent(e);
            }
        });
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A positive velocity, a swipe to the left, goes forward. Returning true replaces
                // RecyclerView's own fling.
                scrollToPage(velocityX > 0 ? page + 1 : page - 1);
                return true;
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && rv.getWidth() > 0) {
                    // Example: an offset of 1300 on a 1000 px list rounds to page 1. Since that is
                    // off a boundary it scrolls there, and the next idle state finds offset 1000
                    // and reports page 1.
                    int nearest = Math.round((float) rv.computeHorizontalScrollOffset() / rv.getWidth());
                    if (nearest * rv.getWidth() != rv.computeHorizontalScrollOffset()) {
                        scrollToPage(nearest);
                    } else if (nearest != page) {
                        page = nearest;
                        if (listener != null) {
                            listener.onPageChange(page);
                        }
                    }
                }
            }
        });
    }

    private void scrollToPage(int target) {
        if (recyclerView == null || recyclerView.getWidth() == 0) {
            return;
        }
        // The page count is range divided by width, at least 1, so an empty list still targets
        // page 0.
        int pages = Math.max(1, recyclerView.computeHorizontalScrollRange() / recyclerView.getWidth());
        if (target >= pages) {
            // Example with 3 pages and target 3: page 0 when looping on the last page, otherwise
            // page 2.
            target = loop && lastPage ? 0 : pages - 1;
        }
        target = Math.max(0, target);
        recyclerView.smoothScrollBy(target * recyclerView.getWidth() - recyclerView.computeHorizontalScrollOffset(), 0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Back to the first page, e.g. after the items changed.
     */
    public void refresh() {
        page = 0;
        if (recyclerView != null) {
            recyclerView.scrollBy(-recyclerView.computeHorizontalScrollOffset(), 0);
        }
        if (listener != null) {
            listener.onPageChange(0);
        }
    }
}
