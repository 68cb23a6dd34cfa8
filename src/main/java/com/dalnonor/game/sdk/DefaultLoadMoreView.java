/*
 * Supplies LoadMoreView with the stock load-more footer layout and the ids of its loading, failure
 * and end views. Since the end view id is a real resource id, canLoadMore here follows
 * setLoadMoreEnabled.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.game.R;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.my_brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.my_chad_load_more_loading_view;
    }

    @Override
    protected int getFailViewId() {
        return R.id.my_chad_load_more_load_fail_view;
    }

    @Override
    protected int getEndViewId() {
        return R.id.my_chad_load_more_load_end_view;
    }
}
