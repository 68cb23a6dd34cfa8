package com.dalnonor.game.sdk;

import com.dalnonor.base.core.chad.base.BaseViewHolder;

public abstract class LoadMoreView {
    /**
     * Status 1 hides all three views, 2 shows loading, 3 shows fail and 4 shows end. It starts at
     * 1.
     */
    private int loadMoreStatus = 1;
    private boolean loadMoreEnabled = false;

    /**
     * @return the layout resource id
     */
    public abstract int getLayoutId();

    /**
     * @return Returns loading view id
     */
    protected abstract int getLoadingViewId();

    /**
     * @return Returns load fail view id
     */
    protected abstract int getFailViewId();


    /**
     * @return Returns load end view id
     */
    protected abstract int getEndViewId();

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return this.loadMoreStatus;
    }

    /**
     * @return {@code true} to enable load more, {@code false} to disable load more.
     */
    public final boolean canLoadMore() {
        // With no end view (id 0) loading more is always allowed; otherwise it follows
        // setLoadMoreEnabled.
        return getEndViewId() == 0 || loadMoreEnabled;
    }

    /**
     * Load more logic
     */
    public void updateViews(BaseViewHolder holder) {
        // Any value other than 1 to 4 matches no case and leaves the views as they are.
        switch (loadMoreStatus) {
            case 1:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                break;

            case 4:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, true);
                break;

            case 3:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, true);
                setEndViewVisible(holder, false);
                break;

            case 2:
                setLoadingViewVisible(holder, true);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                break;
        }
    }

    private void setLoadingViewVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void setFailViewVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getFailViewId(), visible);
    }

    private void setEndViewVisible(BaseViewHolder holder, boolean visible) {
        final int endViewId = getEndViewId();
        // An end view id of 0 means there is none, so it is skipped.
        if (endViewId != 0) {
            holder.setGone(endViewId, visible);
        }
    }

    /**
     * Set the enabled state of load more.
     *
     * @param enabled True if load more is enabled, false otherwise.
     */
    public final void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }
}
