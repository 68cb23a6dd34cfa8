/*
 * Shows a paged list of the user's accepted tasks, filtered by the status string passed to
 * newInstance, inside a pull-to-refresh layout. Refresh and load-more both call
 * SDKManager.getZbMyTaskList and share the page counter: refresh resets it to 1 and replaces the
 * list, while load-more appends the next page. Each action disables the other until its callback
 * arrives. Adapter clicks either give up a task after confirmation or open a details screen chosen
 * by task_kind. Refreshes also run on later visibility and on the "ZB_LIST_REFRESH_KEY" event.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.http.DownloadManager as RequestManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.MyTaskPresenter

import android.os.Bundle
import android.view.View

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_MyTaskListAdapter1
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskData
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskInfo
import com.yj.zbsdk.dialog.NoticeDialog

import kotlinx.android.synthetic.main.zb_fragment_zb_my_order_receiving.*

import java.util.ArrayList

class ZB_MyOrderReceivingFragment1 : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    override fun isLazyLoad(): Boolean {
        return true
    }
    /**
     * Counts onVisible calls so the first one skips refreshing and each later one triggers
     * autoRefresh.
     */
    var num = 0
    override fun onBindLayout(): Int {
        return R.layout.zb_fragment_zb_my_order_receiving
    }

    override fun initData() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.adapter = mAdapter
        // The first page is loaded here, which is why onVisible skips its first call.
        mRefreshLayout.autoRefresh()
        register()
    }
    override fun onVisible() {
        super.onVisible()
        if (num != 0) {
            mRefreshLayout.autoRefresh()
        }
        num++
    }
    /**
     * Next page to request. After a successful refresh it is 2, so load-more asks for page 2, then
     * 3.
     */
    var page = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.setEnableRefresh(false)
        // The page is only advanced on a non-null result, so a failed load leaves it unchanged and
        // the next load-more asks for the same page again.
        SDKManager.get().getZbMyTaskList(page, status, object : SDKManager.ZbMyTaskListListener {
            override fun onLoaded(data: ZbMyTaskInfo?) {
                data?.let {
                    mAdapter.addData(it.zbMyTaskData)
                    // For example, currentPage 3 with totalPage 3 disables further loading.
                    if (it.currentPage >= it.totalPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore(true)
                    }
                    ++page
                } ?: refreshLayout.finishLoadMore(false)
                refreshLayout.setEnableRefresh(true)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the request, so this callback's ++page leaves 2 for the next load-more.
        page = 1
        refreshLayout.setEnableLoadMore(false)
        SDKManager.get().getZbMyTaskList(page, status, object : SDKManager.ZbMyTaskListListener {
            override fun onLoaded(data: ZbMyTaskInfo?) {
                data?.let {
                    // Replaces the adapter contents rather than appending.
                    mAdapter.setList(it.zbMyTaskData)
                    if (it.currentPage >= it.totalPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    ++page
                }
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishRefresh()
            }
        })
    }

    /**
     * Read from the "status" argument set in newInstance. It is null if no arguments were
     * supplied.
     */
    val status: String? by lazy {
        arguments?.getString("status")
    }

    val mPresenter: MyTaskPresenter by lazy {
        MyTaskPresenter(activity)
    }
    /**
     * Created on first access, which is in initData. activity!! requires the fragment to be
     * attached at that point.
     */
    val mAdapter: ZB_MyTaskListAdapter1 by lazy {
        ZB_MyTaskListAdapter1(activity!!, ArrayList<ZbMyTaskData>()).apply {
            listener = object : ZB_MyTaskListAdapter1.OnChildClickListener {
                override fun <T> onChildClick(view: View, data: T, position: Int) {
                    (data as ZbMyTaskData).also {
                        if (view.id == R.id.btnGiveUp) {
                            NoticeDialog.builder(context)
                                .addTitle("温馨提示")
                                .addDesc("确认放弃该任务么？")
                                .addConfirmListener("确定", object : NoticeDialog.OnConfirmListener {
                                    override fun onConfirm() {
                                        // Called only after the dialog is confirmed. The callback
                                        // stores -1L under a key built from task_id and then
                                        // reloads from page 1.
                                        mPresenter.giveUpTask(it.id, object : MyTaskPresenter.GiveUpCallback {
                                            override fun onGiveUpConfirmed() {
                                                SPUtils.getInstance().put("aso_install_time_${it.task_id}", -1L)
                                                onRefresh(mRefreshLayout)
                                            }

                                        })
                                    }
                                })
                                .show()
                        } else { //否则是任务详情
                            // Kinds "1" to "4" each open their own details screen. A rejected kind
                            // "1" task opens the reject details instead, and any other kind does
                            // nothing.
                            if (it.task_kind == "1") {
                                if (it.wasRejected()) SDKManager.get().openRejectDetails(it.id)
                                else SDKManager.get().startZBaonTaskDetailsWithUI(it.id, OrderType.MYORDER.code())
                            }
                            if (it.task_kind == "2") {
                                SDKManager.get().startAsoTaskDetailsWithUI(it.id, OrderType.MYORDER.code())
                            }
                            if (it.task_kind == "3") {
                                SDKManager.get().startCpaTaskDetailsWithUI(it.id, OrderType.MYORDER.code())
                            }
                            if (it.task_kind == "4") {
                                SDKManager.get().startCplTaskDetailsWithUI(it.id, OrderType.MYORDER.code())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // RequestManager is an import alias of DownloadManager, so both cancels go to the same
        // class with different tags.
        RequestManager.cancel("GET_ZB_MY_TASK_LIST")
        DownloadManager.cancel(ApiConfig.downloadTag())
    }

    companion object {
        @JvmStatic
        fun newInstance(status: String): ZB_MyOrderReceivingFragment1 {
            return ZB_MyOrderReceivingFragment1().apply {
                val bundle = Bundle()
                bundle.putString("status", status)
                arguments = bundle
            }
        }
    }
    /**
     * Any String posted under "ZB_LIST_REFRESH_KEY" reloads the list from page 1. The subscription
     * is bound to this fragment.
     */
    fun register() {
        EventBus.get().register<String>("ZB_LIST_REFRESH_KEY", String()) {
            onRefresh(mRefreshLayout)
        }.bind(this)
    }
}
