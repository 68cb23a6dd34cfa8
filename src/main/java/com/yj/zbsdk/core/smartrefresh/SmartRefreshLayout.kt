/*
 * Wraps whatever children it is inflated with in a SwipeRefreshLayout and adds load-more on top.
 * The swipe gesture or autoRefresh calls the refresh listener, and scrolling a RecyclerView child
 * to its end calls loadMore, which calls the load-more listener. The host must answer with
 * finishRefresh and finishLoadMore or finishLoadMoreWithNoMoreData, because the spinner and the
 * loading flag stay set until then. A refresh lets loading go on again after no more data.
 */
package com.yj.zbsdk.core.smartrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener

/** Pull to refresh around its content, and load more when a list in it is scrolled to the end. */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {
    private val swipe = SwipeRefreshLayout(context)
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableLoadMore = true
    private var loadMoreWhenNotFull = true
    private var noMoreData = false
    /**
     * Set before the load-more listener runs and cleared only by the finish calls, so a second
     * end-of-list scroll in the meantime asks for nothing.
     */
    private var loadingMore = false

    init {
        swipe.setOnRefreshListener {
            noMoreData = false
            refreshListener?.onRefresh(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val children = (0 until childCount).map { getChildAt(it) }
        // SwipeRefreshLayout takes a single child, so two or more inflated children are moved into
        // one vertical LinearLayout; with none, that layout stays empty.
        removeAllViews()
        val content = if (children.size == 1) children[0] else LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            children.forEach { addView(it) }
        }
        swipe.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(swipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        children.forEach { watch(it) }
    }

    private fun watch(child: View) {
        val list = child as? RecyclerView ?: return
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // full means the list can still scroll up, so its items overflow the view; a short
                // list loads more only when loadMoreWhenNotFull is on.
                val full = recyclerView.canScrollVertically(-1)
                if (!recyclerView.canScrollVertically(1) && (full || loadMoreWhenNotFull)) loadMore()
            }
        })
    }

    /** Asks the listener for the next page unless one is loading, load-more is off, or no more data is left. */
    fun loadMore(): Boolean {
        // No load-more runs while the swipe spinner shows, so a refresh and a next page never run
        // together.
        if (!enableLoadMore || noMoreData || loadingMore || swipe.isRefreshing) return false
        val listener = loadMoreListener ?: return false
        loadingMore = true
        listener.onLoadMore(this)
        return true
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) = apply { refreshListener = listener }
    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = apply { loadMoreListener = listener }
    override fun setEnableRefresh(enabled: Boolean) = apply { swipe.isEnabled = enabled }
    override fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }
    override fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean) = apply { loadMoreWhenNotFull = enabled }
    override fun setNoMoreData(noMoreData: Boolean) = apply { this.noMoreData = noMoreData }

    override fun autoRefresh(): Boolean {
        if (swipe.isRefreshing) return false
        // Set here by hand, since only the user's swipe turns the spinner on by itself.
        swipe.isRefreshing = true
        noMoreData = false
        refreshListener?.onRefresh(this)
        return true
    }

    override fun finishRefresh() = apply { swipe.isRefreshing = false }
    override fun finishLoadMore() = finishLoadMore(true)
    override fun finishLoadMore(success: Boolean) = apply { loadingMore = false }
    override fun finishLoadMoreWithNoMoreData() = apply { loadingMore = false; noMoreData = true }
}
