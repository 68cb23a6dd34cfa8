/*
 * Runs a task home screen whose list is a RecyclerView behind HeaderAndFooterWrapper, with an
 * inflated header holding a three-column grid, a marketing box and a center tab row, plus a second
 * tab row above the list. HomePresenter is attached in initData and reports tabs back through
 * onfinish, which picks which tab row is shown, labels the tab views with names and ids, selects
 * the first tab and starts an automatic refresh. Refresh resets the presenter to page 1 and
 * replaces the adapter's list, while load-more appends to it; each disables the other gesture
 * until its onEnd runs. A tab click restyles both rows, selects the tab's id, cancels the pending
 * task list request and refreshes with the waiting indicator shown.
 */
package com.yj.zbsdk.module

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.presenter.HomePresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.smartrefresh.SmartRefreshLayout
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.view.MyImageView
import com.yj.zbsdk.data.ZbTaskInfo as ZbTaskInfoImpl
import com.yj.zbsdk.data.zb_tabs.ZbTabsData
import com.yj.zbsdk.utils.DensityUtils
import com.yj.zbsdk.utils.ResUtils
import com.yj.zbsdk.view.FloatFrameLayout
import com.yj.zbsdk.view.HeaderAndFooterWrapper

class TaskHomeActivity : BaseActivity(), OnLoadMoreListener,
    OnRefreshListener, HomePresenter.TabsCallback {
    // 列表累计滚动距离
    var rawY = 0

    /**
     * Starts empty; onRefresh replaces its data with setList and onLoadMore appends with addData.
     */
    val mAdapter by lazy {
        ZB_TaskAllListAdapter(
            this,
            mutableListOf()
        )
    }
    /**
     * This wrapper, not mAdapter, is set on the RecyclerView, so data changes are announced
     * through it.
     */
    val headerAndFooterWrapper by lazy { HeaderAndFooterWrapper(mAdapter) }
    /**
     * Inflated with a null parent, so the root's layout_ attributes are not applied by inflate;
     * the header's boxTabCenter row must have as many children as TabTop because both are indexed
     * together.
     */
    val mHeadView by lazy {
        LayoutInflater.from(this).inflate(R.layout.zb_activity_home_top, null)
    }

    val mHomePresenter by lazy { HomePresenter(this) }

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_home
    }

    private fun register() {
        EventBus.get().register<String>(
            "ZB_HOME_REFRESH_KEY",
            String()
        ) {
            // The event only starts an automatic refresh, which goes through onRefresh with
            // showWaiting false.
            findViewById<SmartRefreshLayout>(R.id.refresh)
                .autoRefresh()
        }.bind(this)
    }

    override fun isStatusBarIsDark(): Boolean {
        return false
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun initData() {
        mHomePresenter.attach(this)
    }

    override fun initListener() {
        register()
        // With load-more disabled when content doesn't fill the screen, a short list can't start a
        // page request.
        findViewById<SmartRefreshLayout>(R.id.refresh).apply {
            setEnableLoadMoreWhenContentNotFull(false)
        }.setOnLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        findViewById<FloatFrameLayout>(R.id.floatButton).setOnClickListener {
            // Passes the float button's red-dot state and the presenter's myTaskTab.
            SDKManager.get().openZbMyTaskList(
                findViewById<FloatFrameLayout>(R.id.floatButton).isRedDot,
                mHomePresenter.myTaskTab
            )
        }
        // Index i on either row calls setTabClick with the same i, which keeps the two rows in
        // step; if boxTabCenter has fewer children, getChildAt returns null and this throws.
        repeat(findViewById<LinearLayout>(R.id.TabTop).childCount) { index ->
            findViewById<LinearLayout>(R.id.TabTop).getChildAt(index).setOnClickListener { this.setTabClick(mHeadView, index) }
            mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(index).setOnClickListener { this.setTabClick(mHeadView, index) }
        }
        findViewById<MyImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.btnMyOrder).setOnClickListener {
            WebViewActivity.to(this, "客服", ApiConfig.getCustomerServiceUrl())
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = ConfigManager.getInstance().appTitle
        // The main list scrolls linearly, while the header's own grid below uses three columns.
        val manager = LinearLayoutManager(this)
        mHeadView.findViewById<RecyclerView>(R.id.mTopRv).apply {
            layoutManager = GridLayoutManager(
                this@TaskHomeActivity,
                3
            )
        }.adapter = mHomePresenter.getTopAdapter()
        // The header is added before the wrapper is set on the RecyclerView, so the first layout
        // already contains it.
        headerAndFooterWrapper.addHeaderView(mHeadView)
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = manager
        }.adapter = headerAndFooterWrapper
        // All tabs start INVISIBLE, keeping their space; onfinish reveals only the first
        // data.tabs.size children of each row.
        repeat(findViewById<LinearLayout>(R.id.TabTop).childCount) {
            findViewById<LinearLayout>(R.id.TabTop).getChildAt(it).visibility = View.INVISIBLE
            mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(it).visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHomePresenter.destroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Refresh stays disabled while a page is appended and is turned back on in onEnd.
        refreshLayout.setEnableRefresh(false)
        mHomePresenter.loadTasks(
            showWaiting = false,
            callback = object : HomePresenter.LoadCallback {
                override fun onData(data: ZbTaskInfoImpl, haveNextPage: Boolean) {
                    mAdapter.addData(data.zbTaskInfoData.toMutableList())
                    headerAndFooterWrapper.notifyDataSetChanged()
                    // Without a next page the footer enters the no-more-data state, which blocks
                    // load-more until onRefresh calls setNoMoreData(false).
                    if (haveNextPage) {
                        refreshLayout.finishLoadMore(true)
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onEnd() {
                    refreshLayout.setEnableRefresh(true)
                    refreshLayout.finishLoadMore()
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull and auto refresh pass showWaiting false. Tab clicks pass true.
        onRefresh(refreshLayout, false)
    }

    /**
     * Priority 1 gives a fixed top tab row, shown only with more than one tab; any other priority
     * shows the marketing header and lets the top row appear only after scrolling past the header.
     * With exactly one tab, neither row is shown, yet that tab is still labeled and selected
     * below.
     */
    override fun onfinish(data: ZbTabsData) {
        if (data.priority == 1) {   //静态导航样式
            if (data.tabs.size > 1) {    //导航多
                findViewById<FrameLayout>(R.id.boxTabTop).visibility = View.VISIBLE

                val params =
                    findViewById<SmartRefreshLayout>(R.id.refresh).layoutParams as ViewGroup.MarginLayoutParams
                // Pushes the refresh layout below the top tab row: its measured height plus 83dp.
                params.topMargin = findViewById<LinearLayout>(R.id.TabTop).height + DensityUtils.dp2px(83f)
                findViewById<SmartRefreshLayout>(R.id.refresh).layoutParams = params
            } else {
                findViewById<FrameLayout>(R.id.boxTabTop).visibility = View.GONE
            }
            mHeadView.findViewById<FrameLayout>(R.id.boxMarketing).visibility = View.GONE
            mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).visibility = View.GONE
        } else {  //banner和单热区 (可自动收起)
            findViewById<FrameLayout>(R.id.boxTabTop).visibility = View.GONE
            mHeadView.findViewById<FrameLayout>(R.id.boxMarketing).visibility = View.VISIBLE
            if (data.tabs.size > 1) {    //导航多
                mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.mRecyclerView).addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Threshold is the header height minus 50dp; e.g. a 600px header at
                        // density 3 gives 600 - 150 = 450, so the top row shows once rawY reaches
                        // 451 and hides again at 450 or less.
                        val rawH = mHeadView.height - DensityUtils.dp2px(50f)

                        rawY += dy

                        if (rawY > rawH) {
                            findViewById<FrameLayout>(R.id.boxTabTop).visibility = View.VISIBLE
                        } else {
                            findViewById<FrameLayout>(R.id.boxTabTop).visibility = View.GONE
                        }
                    }
                })
            } else {
                mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).visibility = View.GONE
            }
        }
        // Each tab needs a matching child in both rows; more tabs than children makes getChildAt
        // return null and the TextView cast throw.
        repeat(data.tabs.size) {
            val topTab = findViewById<LinearLayout>(R.id.TabTop).getChildAt(it) as TextView
            val centerTab = mHeadView.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(it) as TextView
            topTab.visibility = View.VISIBLE
            centerTab.visibility = View.VISIBLE
            topTab.text = data.tabs[it].name
            // The id is stored as the tag, and setTabClick reads it back with a cast to Int.
            topTab.tag = data.tabs[it].id
            centerTab.text = data.tabs[it].name
            centerTab.tag = data.tabs[it].id
        }
        // When there is at least one tab, the first tab's id becomes the selected tab.
        if (data.tabs.isNotEmpty()) mHomePresenter.selectTab(data.tabs[0].id)
        // Goes through onRefresh(refreshLayout), so the first load after tabs arrive passes
        // showWaiting false.
        findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
    }

    /**
     * Resets every child in both rows to the white background and normal text color, then gives
     * the clicked index the highlighted background and blue text in both rows, so exactly one tab
     * looks selected. The id is read from the TabTop child's tag, and any pending request to the
     * task list URL is cancelled before the refresh starts.
     */
    fun setTabClick(
        view: View,
        indexTab: Int
    ) {
        repeat(findViewById<LinearLayout>(R.id.TabTop).childCount) {
            findViewById<LinearLayout>(R.id.TabTop).getChildAt(it)
                .setBackgroundResource(R.drawable.zb_bg_5dp_white)
            view.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(it)
                .setBackgroundResource(R.drawable.zb_bg_5dp_white)
            (findViewById<LinearLayout>(R.id.TabTop).getChildAt(it) as TextView)
                .setTextColor(ResUtils.getColor(R.color.zb_text))
            (view.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(it) as TextView)
                .setTextColor(
                    ResUtils.getColor(R.color.zb_text)
                )
        }
        findViewById<LinearLayout>(R.id.TabTop).getChildAt(indexTab)
            .setBackgroundResource(
                R.mipmap.zb_icon_home_tab_on
            )
        view.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(indexTab)
            .setBackgroundResource(
                R.mipmap.zb_icon_home_tab_on
            )
        (findViewById<LinearLayout>(R.id.TabTop).getChildAt(indexTab) as TextView)
            .setTextColor(
                ResUtils.getColor(R.color.zb_blue)
            )
        (view.findViewById<LinearLayout>(R.id.boxTabCenter).getChildAt(
            indexTab
        ) as TextView)
            .setTextColor(
                ResUtils.getColor(R.color.zb_blue)
            )
        mHomePresenter.selectTab((findViewById<LinearLayout>(R.id.TabTop).getChildAt(indexTab)).tag as Int)
        DownloadManager.cancel(
            ApiConfig.getTaskListUrl()
        )
        onRefresh(
            findViewById<SmartRefreshLayout>(R.id.refresh),
            true
        )
    }

    /**
     * Clears the no-more-data state and disables load-more so a page can't be appended while page
     * 1 is reloaded; setPage(1) has to run before loadTasks so the first page is requested.
     */
    fun onRefresh(refreshLayout: RefreshLayout, showWaiting: Boolean) {
        refreshLayout.setNoMoreData(false)
        refreshLayout.setEnableLoadMore(false)
        mHomePresenter.setPage(1)
        mHomePresenter.loadTasks(
            showWaiting = showWaiting,
            callback = object : HomePresenter.LoadCallback {
                override fun onData(data: ZbTaskInfoImpl, haveNextPage: Boolean) {
                    // Replaces the whole list, which drops any pages appended by earlier load-more
                    // calls.
                    mAdapter.setList(data.zbTaskInfoData.toMutableList())
                    headerAndFooterWrapper.notifyDataSetChanged()
                    // Sets the footer state from the first page: a single-page result shows
                    // no-more-data right away.
                    if (!haveNextPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore(true)
                    }
                }

                override fun onEnd() {
                    // Load-more is enabled again only here, after the refresh ends.
                    findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true)
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                }
            })
        // Re-binds the float button on every refresh, right after the load is started.
        mHomePresenter.bindFloatButton(findViewById<FloatFrameLayout>(R.id.floatButton))
    }
}
