/*
 * Shows a paged list of ASO tasks with pull-to-refresh and load-more. Refresh and load-more each
 * run a task chain tagged ZB_TASK_POST_INFO_HOME_LIST through PrepareStep and VerifyStep. Only in
 * the chain's onCompleted callback does either one fetch a page through SDKManager.getAsoTaskList.
 * The shared page field holds the next page to request. While its fetch is in flight, each path
 * turns off the other gesture on the refresh layout.
 */
package com.yj.zbsdk.module.aso

import com.yj.zbsdk.core.http.DownloadManager as HttpManager
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.task.Task
import com.yj.zbsdk.core.task.TaskCallback
import com.yj.zbsdk.core.task.Call as TaskManager
import com.yj.zbsdk.core.task.TaskResult as TaskStatus
import com.yj.zbsdk.core.task.WorkStep as PrepareStep
import com.yj.zbsdk.core.task.DeliverStep as VerifyStep
import android.view.View
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.data.aso_home.AsoTaskInfo
import com.yj.zbsdk.R
import kotlinx.android.synthetic.main.zb_aso_activity_home_list_new.*

class AsoTaskNewActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
    // Next page to request: refresh sets it to 1 and each non-null result from either path adds
    // one.
    var page = 1

    // Built on first use with an empty list, so initView can attach it before any data arrives.
    val mAdapter by lazy {
        ZB_TaskAllListAdapter(this, arrayListOf<Any>()).apply {
            setListenr(AsoTaskClickListener())
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_aso_activity_home_list_new
    }

    override fun enableToolbar(): Boolean = false

    override fun initView() {
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        // Reload goes through autoRefresh, so it takes the same path as a pull-to-refresh.
        tv_reload.setOnClickListener { refresh.autoRefresh() }
        // Load-more stays off while the items do not fill the screen.
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnLoadMoreListener(this)
        refresh.setOnRefreshListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels by tag anything still pending under these names once the activity is destroyed.
        HttpManager.cancel("GET_ASO_TASK_LIST")
        TaskManager.cancel("ZB_TASK_POST_INFO_HOME_LIST")
        TaskManager.cancel("GET_ASO_TASK_LIST")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a details screen reloads the list from page 1.
        refresh.autoRefresh()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Shows the list while reloading; the empty view is decided again after the fetch returns.
        fl_empty.visibility = View.GONE
        mRecyclerView.visibility = View.VISIBLE
        TaskManager.create("ZB_TASK_POST_INFO_HOME_LIST").then(PrepareStep())
            .then(VerifyStep()).then(object :
                TaskCallback<Boolean, Boolean>() {
                override fun onCompleted(requestQuest: Task<*>?, start: Boolean?, end: Boolean?, code: TaskStatus?, needShowDialog: Boolean, needLogin: Boolean) {
                    // Reset happens only after the chain completes, not when the pull starts.
                    this@AsoTaskNewActivity.page = 1
                    // Blocks onLoadMore from requesting a page while page is being rebuilt from 1.
                    refreshLayout.setEnableLoadMore(false)
                    SDKManager.get().getAsoTaskList(page,"",object : SDKManager.AsoTaskListListener {
                        override fun onLoaded(info: AsoTaskInfo?) {
                            if (info != null) {
                                // Replaces all items; e.g. currentPage 1 of totalPage 1 marks no
                                // more data and leaves page at 2.
                                mAdapter.setList(info.zbTaskInfoData.toList())
                                if (info.currentPage >= info.totalPage) {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                page += 1
                            }
                            // Checks adapter contents, so a null result keeps any old items on
                            // screen instead of showing the empty view.
                            if (mAdapter.datas.isNotEmpty()) {
                                fl_empty.visibility = View.GONE
                                mRecyclerView.visibility = View.VISIBLE
                            } else {
                                fl_empty.visibility = View.VISIBLE
                                mRecyclerView.visibility = View.GONE
                            }
                            refreshLayout.setEnableLoadMore(true)
                            refreshLayout.finishRefresh()
                        }
                    })
                }
            }).build().start()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        TaskManager.create("ZB_TASK_POST_INFO_HOME_LIST").then(PrepareStep())
            .then(VerifyStep()).then(object :
                TaskCallback<Boolean, Boolean>() {
                override fun onCompleted(requestQuest: Task<*>?, start: Boolean?, end: Boolean?, code: TaskStatus?, needShowDialog: Boolean, needLogin: Boolean) {
                    // Keeps a pull-to-refresh from resetting page while this fetch is pending.
                    refreshLayout.setEnableRefresh(false)
                    SDKManager.get().getAsoTaskList(page,"",object : SDKManager.AsoTaskListListener {
                        override fun onLoaded(info: AsoTaskInfo?) {
                            if (info == null) {
                                // page is not advanced, so the next load-more asks for the same
                                // page again.
                                refreshLayout.finishLoadMore(false)
                            } else {
                                mAdapter.addData(info.zbTaskInfoData.toList())
                                // e.g. currentPage 2 of 3 allows more loads; 3 of 3 ends paging.
                                if (info.currentPage < info.totalPage) {
                                    refreshLayout.finishLoadMore(true)
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                page++
                            }
                            // Re-enabled whether the fetch returned data or null.
                            refreshLayout.setEnableRefresh(true)
                        }
                    })
                }
            }).build().start()
    }
}
