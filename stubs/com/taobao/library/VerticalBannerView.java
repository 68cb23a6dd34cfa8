// Stand-in for the VerticalBannerView widget library (com.taobao.library): not served by Maven Central; shows one adapter item at a time and steps to the next every few seconds while started.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {
    private static final long GAP_MS = 4000;
    private BaseBannerAdapter<?> adapter;
    private int position;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            position++;
            showCurrent();
            postDelayed(this, GAP_MS);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        adapter.setOnDataChanged(() -> {
            position = 0;
            showCurrent();
        });
        showCurrent();
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(step, GAP_MS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    /**
     * Each step drops the old view and builds a new one from getView, with no slide animation and
     * a fixed gap, unlike the library, which scrolls between two reused views.
     */
    private void showCurrent() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            addView(bind(adapter, position % adapter.getCount()));
        }
    }

    private <T> View bind(BaseBannerAdapter<T> adapter, int index) {
        View view = adapter.getView(this);
        adapter.setItem(view, adapter.getItem(index));
        return view;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
