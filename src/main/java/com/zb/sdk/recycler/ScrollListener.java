/*
 * Scroll listener that AndroidSupport attaches to the RecyclerView it sets up; both callbacks only
 * pass through to the base class and add no behaviour.
 */
package com.zb.sdk.recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
