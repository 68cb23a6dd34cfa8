/*
 * Setters return the layout so calls can be chained. autoRefresh returns whether a refresh
 * started, and the finish calls end a refresh or a page load that the listeners began.
 */
package com.yj.zbsdk.core.smartrefresh.api

import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener

interface RefreshLayout {
    fun setOnRefreshListener(listener: OnRefreshListener?): RefreshLayout
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout
    fun setEnableRefresh(enabled: Boolean): RefreshLayout
    fun setEnableLoadMore(enabled: Boolean): RefreshLayout
    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): RefreshLayout
    fun setNoMoreData(noMoreData: Boolean): RefreshLayout
    fun autoRefresh(): Boolean
    fun finishRefresh(): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun finishLoadMore(success: Boolean): RefreshLayout
    fun finishLoadMoreWithNoMoreData(): RefreshLayout
}
