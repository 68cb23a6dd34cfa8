package com.yj.zbsdk.core.smartrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener

/** Pull to refresh, and load more when its list is scrolled to the end. */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs), RefreshLayout {
    private var refreshListener: com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableLoadMore = true
    private var loadMoreWhenNotFull = true
    private var noMoreData = false
    private var loadingMore = false

    init {
        super.setOnRefreshListener {
            noMoreData = false
            refreshListener?.onRefresh(this)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        val list = child as? RecyclerView ?: return
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val full = recyclerView.canScrollVertically(-1)
                if (!recyclerView.canScrollVertically(1) && (full || loadMoreWhenNotFull)) loadMore()
            }
        })
    }

    /** Asks the listener for the next page unless one is loading, load-more is off, or no more data is left. */
    fun loadMore(): Boolean {
        if (!enableLoadMore || noMoreData || loadingMore || isRefreshing) return false
        val listener = loadMoreListener ?: return false
        loadingMore = true
        listener.onLoadMore(this)
        return true
    }

    override fun setOnRefreshListener(listener: com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener?) = apply { refreshListener = listener }
    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = apply { loadMoreListener = listener }
    override fun setEnableRefresh(enabled: Boolean) = apply { isEnabled = enabled }
    override fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }
    override fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean) = apply { loadMoreWhenNotFull = enabled }
    override fun setNoMoreData(noMoreData: Boolean) = apply { this.noMoreData = noMoreData }

    override fun autoRefresh(): Boolean {
        if (isRefreshing) return false
        isRefreshing = true
        noMoreData = false
        refreshListener?.onRefresh(this)
        return true
    }

    override fun finishRefresh() = apply { isRefreshing = false }
    override fun finishLoadMore() = finishLoadMore(true)
    override fun finishLoadMore(success: Boolean) = apply { loadingMore = false }
    override fun finishLoadMoreWithNoMoreData() = apply { loadingMore = false; noMoreData = true }
}
