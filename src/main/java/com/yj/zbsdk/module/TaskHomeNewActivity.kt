/*
 * Shows a task home screen: up to five tabs over a pull-to-refresh task list, two
 * server-configured entry icons, and fixed shortcuts to search, chat, course and pending screens.
 * initData hands this activity to HomePresenter.getTabs, and onfinish is where tab data is
 * applied: it labels the tab views, stores each tab id in its text view's tag, makes the first tab
 * current and calls autoRefresh. A refresh sets the presenter to page 1 and replaces the list,
 * while load-more calls loadTaskList without resetting the page and appends the result. The
 * presenter holds the current tab and page, so setCurrentTab and setPage come before loadTaskList,
 * and it is released in onDestroy.
 */
package com.yj.zbsdk.module

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.AppUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.data.CheckAppData
import com.yj.zbsdk.data.ZbTaskInfo as ZbTaskInfoImpl
import com.yj.zbsdk.data.zb_tabs.ZbTabsData
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.dialog.RiskNotesDialog
import com.yj.zbsdk.module.aso.AsoTaskNewActivity
import com.yj.zbsdk.utils.DensityUtils
import com.yj.zbsdk.view.HeaderAndFooterWrapper
import kotlinx.android.synthetic.main.zb_activity_home_new.*
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.presenter.HomePresenter

/**
 * Implementing HomePresenter.HomeView is what lets the presenter deliver tabs to onfinish; the
 * activity is also its own refresh and load-more listener, hooked up in initListener.
 */
class TaskHomeNewActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener, HomePresenter.HomeView {

    override fun onBindLayout(): Int = R.layout.zb_activity_home_new
    override fun isStatusBarIsDark(): Boolean = false
    var rawY = 0

    override fun initView() {
        tvTitle.text = ConfigManager.getInstance().appTitle;
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        // The RecyclerView gets the wrapper, not mAdapter, so every data change below must notify
        // headerAndFooterWrapper for the list to redraw.
        mRecyclerView.adapter = headerAndFooterWrapper;
        // Without the service flag the btnKf button is GONE, so it takes no layout space.
        val hasService = ConfigManager.getInstance().hasService
        if (hasService) {
            btnKf.visibility = View.VISIBLE;
        } else {
            btnKf.visibility = View.GONE;
        }
    }

    override fun initData() {
        // Only the tabs are requested here; the first task list loads later, from onfinish.
        mHomePresenter.getTabs(this)
    }

    override fun initListener() {
        // Any post on ZB_HOME_REFRESH_KEY triggers autoRefresh, whatever its String payload.
        register();
        //加载更多
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnLoadMoreListener(this)
        //刷新
        refresh.setOnRefreshListener(this)
        // Each tab row passes its 1-based position, which setTabClick maps to the matching
        // fl_/iv_/tv_ views.
        ll_tab1.setOnClickListener { setTabClick(1) }
        ll_tab2.setOnClickListener { setTabClick(2) }
        ll_tab3.setOnClickListener { setTabClick(3) }
        ll_tab4.setOnClickListener { setTabClick(4) }
        ll_tab5.setOnClickListener { setTabClick(5) }
        btnBack.setOnClickListener { finish() }
        btnSearch.setOnClickListener(OpenSearchClickListener)
        btnKf.setOnClickListener(OpenChatClickListener)
        // Icons 3 and 4 have fixed targets, unlike icons 1 and 2, whose targets come from the tab
        // data in onfinish.
        iv_icon3.setOnClickListener(OpenEarnCourseClickListener);
        iv_icon4.setOnClickListener(OpenWaitDisposeClickListener);
    }

    /**
     * Refresh is disabled for the length of the request so a pull-down cannot reset to page 1
     * while a page is being appended; onEnd turns it back on.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.setEnableRefresh(false)
        mHomePresenter.loadTaskList(false, object : HomePresenter.TaskListCallback {
            override fun onSuccess(data: ZbTaskInfoImpl, hasMore: Boolean) {
                // addData appends to the current rows; refreshes use setList to replace them
                // instead.
                mAdapter.addData(data.zbTaskInfoData.toMutableList())
                headerAndFooterWrapper!!.notifyDataSetChanged()
                // Once hasMore is false the layout is put in no-more-data state and stops offering
                // load-more until onRefresh clears it with setNoMoreData(false).
                if (hasMore) {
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

    /**
     * Starts empty; wrapper and adapter are created together the first time initView touches
     * headerAndFooterWrapper.
     */
    val mAdapter: ZB_TaskAllListAdapter by lazy { ZB_TaskAllListAdapter(this, ArrayList<Any>()) }

    val headerAndFooterWrapper: HeaderAndFooterWrapper by lazy {
        HeaderAndFooterWrapper(mAdapter)
    }

    /**
     * Created lazily with this activity as its view, on first use in initData or a click handler.
     */
    val mHomePresenter: HomePresenter by lazy { HomePresenter(this) }

    private fun register() {
        // autoRefresh reaches onRefresh(RefreshLayout), so this path loads with the flag false.
        EventBus.get().register<String>("ZB_HOME_REFRESH_KEY", "") {
            refresh.autoRefresh()
        }.bind(this);
    }

    //设置tab选中
    fun setTabClick(index: Int) {
        // All five tabs go back to the default style first, so exactly one is highlighted
        // afterwards. An index outside 1..5 leaves none highlighted and the presenter tab
        // unchanged, but the list still reloads. The presenter gets the tab id that onfinish put in
        // the tab's tag; a tab tapped before the tabs have arrived has none and changes nothing.
        fl_tab1.setBackgroundResource(R.drawable.zb_bg_8dp_default)
        iv_tab1.visibility = View.GONE;
        tv_tab1.setTextColor(Color.parseColor("#737373"))
        tv_tab1.textSize = 13F
        fl_tab2.setBackgroundResource(R.drawable.zb_bg_8dp_default)
        iv_tab2.visibility = View.GONE;
        tv_tab2.setTextColor(Color.parseColor("#737373"))
        tv_tab2.textSize = 13F
        fl_tab3.setBackgroundResource(R.drawable.zb_bg_8dp_default)
        iv_tab3.visibility = View.GONE;
        tv_tab3.setTextColor(Color.parseColor("#737373"))
        tv_tab3.textSize = 13F
        fl_tab4.setBackgroundResource(R.drawable.zb_bg_8dp_default)
        iv_tab4.visibility = View.GONE;
        tv_tab4.setTextColor(Color.parseColor("#737373"))
        tv_tab4.textSize = 13F
        fl_tab5.setBackgroundResource(R.drawable.zb_bg_8dp_default)
        iv_tab5.visibility = View.GONE;
        tv_tab5.setTextColor(Color.parseColor("#737373"))
        tv_tab5.textSize = 13F
        // The chosen tab is drawn with the checked background, visible indicator and white 15sp
        // text, against grey 13sp for the others.
        when (index) {
            1 -> {
                fl_tab1.setBackgroundResource(R.drawable.zb_bg_8dp_checked)
                iv_tab1.visibility = View.VISIBLE;
                tv_tab1.setTextColor(Color.parseColor("#FFFFFF"))
                tv_tab1.textSize = 15F
                (tv_tab1.tag as? Int)?.let { mHomePresenter.setCurrentTab(it) }
            }
            2 -> {
                fl_tab2.setBackgroundResource(R.drawable.zb_bg_8dp_checked)
                iv_tab2.visibility = View.VISIBLE;
                tv_tab2.setTextColor(Color.parseColor("#FFFFFF"))
                tv_tab2.textSize = 15F
                (tv_tab2.tag as? Int)?.let { mHomePresenter.setCurrentTab(it) }
            }
            3 -> {
                fl_tab3.setBackgroundResource(R.drawable.zb_bg_8dp_checked)
                iv_tab3.visibility = View.VISIBLE;
                tv_tab3.setTextColor(Color.parseColor("#FFFFFF"))
                tv_tab3.textSize = 15F
                (tv_tab3.tag as? Int)?.let { mHomePresenter.setCurrentTab(it) }
            }
            4 -> {
                fl_tab4.setBackgroundResource(R.drawable.zb_bg_8dp_checked)
                iv_tab4.visibility = View.VISIBLE;
                tv_tab4.setTextColor(Color.parseColor("#FFFFFF"))
                tv_tab4.textSize = 15F
                (tv_tab4.tag as? Int)?.let { mHomePresenter.setCurrentTab(it) }
            }
            5 -> {
                fl_tab5.setBackgroundResource(R.drawable.zb_bg_8dp_checked)
                iv_tab5.visibility = View.VISIBLE;
                tv_tab5.setTextColor(Color.parseColor("#FFFFFF"))
                tv_tab5.textSize = 15F
                (tv_tab5.tag as? Int)?.let { mHomePresenter.setCurrentTab(it) }
            }
        }
        DownloadManager.handle(ApiConfig.current())
        // onRefresh is called directly with true, while pull-to-refresh and autoRefresh reach it
        // with false; either way the list restarts at page 1 for the tab now set.
        onRefresh(refresh, true)
    }


    override fun onfinish(tabsData: ZbTabsData) {
        val priority = tabsData.priority;
        // The entry img value is appended to a fixed host prefix, so it must be a path relative to
        // that host.
        ImageLoader.get().load("http://cdn.example" + tabsData.entry1.img, iv_icon1)
        ImageLoader.get().load("http://cdn.example" + tabsData.entry2.img, iv_icon2)
        // The listener captures this tabsData; a later onfinish call replaces both icon listeners
        // with ones bound to the new data.
        iv_icon1.setOnClickListener {
            run {
                // jump_id "0" does nothing, "1" opens RankCurrentActivity, "2" opens
                // AsoTaskNewActivity (behind checkApp when the config asks for it), and any other
                // value goes to WebViewActivity.to as its third argument.
                when (tabsData.entry1.jump_id) {
                    "0" -> {
                    }
                    "1" ->
                        ActivityStackManager.startActivity(RankCurrentActivity::class.java)
                    "2" ->
                        if (ConfigManager.getInstance().checkApp) {
                            // Only a passing check opens the task screen; otherwise
                            // RiskNotesDialog names data.name and confirming it uninstalls
                            // data.package_name, and onEnd does nothing.
                            mHomePresenter.checkApp(object : HomePresenter.CheckAppCallback {
                                override fun onChecked(data: CheckAppData) {
                                    if (data.pass) {
                                        ActivityStackManager.startActivity(AsoTaskNewActivity::class.java)
                                    } else {
                                        RiskNotesDialog.builder(this@TaskHomeNewActivity).addName(data.name).addConfirmListener(object : RiskNotesDialog.ConfirmListener {
                                            override fun onConfirm() {
                                                AppUtils.uninstallApk(data.package_name);
                                            }
                                        }).show();
                                    }
                                }

                                override fun onEnd() {

                                }
                            });
                        } else {
                            ActivityStackManager.startActivity(AsoTaskNewActivity::class.java)
                        }
                    else ->
                        WebViewActivity.to(this, "", tabsData.entry1.jump_id)
                }
            }
        }

        iv_icon2.setOnClickListener {
            run {
                // Same dispatch as the first icon, read from entry2.
                when (tabsData.entry2.jump_id) {
                    "0" -> {
                    }
                    "1" ->
                        ActivityStackManager.startActivity(RankCurrentActivity::class.java)
                    "2" ->
                        if (ConfigManager.getInstance().checkApp) {
                            mHomePresenter.checkApp(object : HomePresenter.CheckAppCallback {
                                override fun onChecked(data: CheckAppData) {
                                    if (data.pass) {
                                        ActivityStackManager.startActivity(AsoTaskNewActivity::class.java)
                                    } else {
                                        RiskNotesDialog.builder(this@TaskHomeNewActivity).addName(data.name).addConfirmListener(object : RiskNotesDialog.ConfirmListener {
                                            override fun onConfirm() {
                                                AppUtils.uninstallApk(data.package_name);
                                            }
                                        }).show();
                                    }
                                }

                                override fun onEnd() {

                                }
                            });
                        } else {
                            ActivityStackManager.startActivity(AsoTaskNewActivity::class.java)
                        }
                    else ->
                        WebViewActivity.to(this, "", tabsData.entry2.jump_id)
                }
            }
        }
        // All five tabs are hidden first so a shorter tab list than the previous one leaves no
        // extra tab showing; INVISIBLE keeps their space in the row.
        ll_tab1.visibility = View.INVISIBLE
        ll_tab2.visibility = View.INVISIBLE
        ll_tab3.visibility = View.INVISIBLE
        ll_tab4.visibility = View.INVISIBLE
        ll_tab5.visibility = View.INVISIBLE

        // The list size picks how many tabs show, filled in order: with 3 tabs, tabs[0..2] go to
        // tabs 1–3 and tabs 4–5 stay hidden; 0 or more than 5 tabs fall to else and show none.
        when (tabsData.tabs.size) {
            1 -> {
                // A single tab hides boxTabCenter and adds an 8dp item decoration to the list.
                boxTabCenter.visibility = View.GONE;
                mRecyclerView.addItemDecoration(CommonItemDecoration(DensityUtils.dp2px(8.0f)))
                ll_tab1.visibility = View.VISIBLE
                tv_tab1.text = tabsData.tabs[0].name
                tv_tab1.tag = tabsData.tabs[0].id
            }
            2 -> {
                ll_tab1.visibility = View.VISIBLE
                ll_tab2.visibility = View.VISIBLE
                tv_tab1.text = tabsData.tabs[0].name
                tv_tab1.tag = tabsData.tabs[0].id
                tv_tab2.text = tabsData.tabs[1].name
                tv_tab2.tag = tabsData.tabs[1].id
            }
            3 -> {
                ll_tab1.visibility = View.VISIBLE
                ll_tab2.visibility = View.VISIBLE
                ll_tab3.visibility = View.VISIBLE
                tv_tab1.text = tabsData.tabs[0].name
                tv_tab1.tag = tabsData.tabs[0].id
                tv_tab2.text = tabsData.tabs[1].name
                tv_tab2.tag = tabsData.tabs[1].id
                tv_tab3.text = tabsData.tabs[2].name
                tv_tab3.tag = tabsData.tabs[2].id
            }
            4 -> {
                ll_tab1.visibility = View.VISIBLE
                ll_tab2.visibility = View.VISIBLE
                ll_tab3.visibility = View.VISIBLE
                ll_tab4.visibility = View.VISIBLE
                tv_tab1.text = tabsData.tabs[0].name
                tv_tab1.tag = tabsData.tabs[0].id
                tv_tab2.text = tabsData.tabs[1].name
                tv_tab2.tag = tabsData.tabs[1].id
                tv_tab3.text = tabsData.tabs[2].name
                tv_tab3.tag = tabsData.tabs[2].id
                tv_tab4.text = tabsData.tabs[3].name
                tv_tab4.tag = tabsData.tabs[3].id
            }
            5 -> {
                ll_tab1.visibility = View.VISIBLE
                ll_tab2.visibility = View.VISIBLE
                ll_tab3.visibility = View.VISIBLE
                ll_tab4.visibility = View.VISIBLE
                ll_tab5.visibility = View.VISIBLE
                tv_tab1.text = tabsData.tabs[0].name
                tv_tab1.tag = tabsData.tabs[0].id
                tv_tab2.text = tabsData.tabs[1].name
                tv_tab2.tag = tabsData.tabs[1].id
                tv_tab3.text = tabsData.tabs[2].name
                tv_tab3.tag = tabsData.tabs[2].id
                tv_tab4.text = tabsData.tabs[3].name
                tv_tab4.tag = tabsData.tabs[3].id
                tv_tab5.text = tabsData.tabs[4].name
                tv_tab5.tag = tabsData.tabs[4].id
            }
            else -> {
            }
        }
        // When there is at least one tab, the first tab becomes
        // current and its list loads through autoRefresh.
        if (tabsData.tabs.isNotEmpty()) mHomePresenter.setCurrentTab(tabsData.tabs[0].id)
        // Runs even with no tabs, so a list load is always attempted after tabs arrive.
        refresh.autoRefresh()
    }


    override fun enableToolbar(): Boolean {
        return false
    }


    /**
     * Pull-to-refresh entry point; it passes false, unlike a tab click, which passes true.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh(refreshLayout, false)
    }

    fun onRefresh(refreshLayout: RefreshLayout, refresh: Boolean) {
        // Clearing the no-more-data state here is what re-enables load-more after a previous list
        // reached its end.
        refreshLayout.setNoMoreData(false)
        // Load-more stays off until onEnd, so a page cannot be appended to a list that is about to
        // be replaced.
        refreshLayout.setEnableLoadMore(false)
        // Page 1 must be set before loadTaskList, since the presenter reads the page it holds.
        mHomePresenter.setPage(1)
        mHomePresenter.loadTaskList(refresh, object : HomePresenter.TaskListCallback {
            override fun onSuccess(data: ZbTaskInfoImpl, hasMore: Boolean) {
                // setList replaces all rows, so the list shows only the first page after a
                // refresh.
                mAdapter.setList(data.zbTaskInfoData.toMutableList());
                headerAndFooterWrapper!!.notifyDataSetChanged()
                if (!hasMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore(true)
                }
            }

            override fun onEnd() {
                // The Boolean parameter named refresh hides the layout view, so the outer
                // qualifier is needed to reach it; this re-enables load-more and ends the refresh
                // animation.
                this@TaskHomeNewActivity.refresh.setEnableLoadMore(true)
                this@TaskHomeNewActivity.refresh.finishRefresh()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the presenter is freed last, once the activity teardown
        // has run.
        mHomePresenter.release()
    }

}
