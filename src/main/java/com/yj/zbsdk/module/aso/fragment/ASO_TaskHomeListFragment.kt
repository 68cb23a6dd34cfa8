/*
 * Shows a paged, pull-to-refresh list of ASO tasks and opens a task's details on tap. Refresh and
 * load-more both first run a keyed task chain of two steps. When that chain completes, they ask
 * SDKManager for one page, and refresh replaces the adapter data while load-more appends to it.
 * The shared page counter holds the next page to request: refresh resets it to 1, and each
 * non-null response adds 1. Each gesture disables the other until its response arrives.
 */
package com.yj.zbsdk.module.aso.fragment

import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.task.TaskCallback as CompletedCallback
import com.yj.zbsdk.core.task.Call as RequestHelper
import com.yj.zbsdk.core.task.Task
import com.yj.zbsdk.core.task.TaskResult
import com.yj.zbsdk.core.presenter.HomePresenter as ListPresenter
import com.yj.zbsdk.core.task.DeliverStep as RequestFooter
import com.yj.zbsdk.core.task.WorkStep as RequestHeader
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.data.aso_home.AsoTaskInfo
import kotlinx.android.synthetic.main.zb_aso_fragment_home_list.*

class ASO_TaskHomeListFragment : BaseFragment(), OnLoadMoreListener,
    OnRefreshListener {
    val mPresernter : ListPresenter by lazy {
       ListPresenter(activity!!)
    }

    // Starts with an empty list and sets the click listener once, at first access; the fragment
    // must be attached to an activity by then, or activity!! throws.
    val mAdapter : ZB_TaskAllListAdapter by lazy {
        ZB_TaskAllListAdapter(activity!!, arrayListOf<Any>()).apply {
            setListenr(AsoTaskClickListener())
        }
    }

    private fun register(){
        // Any post under this key starts the same refresh a pull gesture would; the subscription
        // is bound to this fragment.
        EventBus.get().register("ZB_HOME_REFRESH_KEY", String()) {
            refresh.autoRefresh()
        }.bind(this)
    }


    override fun isLazyLoad(): Boolean {
        return true
    }


    companion object {

        fun create() : ASO_TaskHomeListFragment{
            return ASO_TaskHomeListFragment()
        }

        @JvmStatic
        fun newInstance() = create()
    }

    override fun initData() {
        refresh.autoRefresh()
    }

    override fun initListener() {
        // Load-more is not offered while the loaded items do not fill the view.
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnLoadMoreListener(this)
        refresh.setOnRefreshListener(this)
        register()
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter
    }

    override fun onBindLayout(): Int {
      return  R.layout.zb_aso_fragment_home_list
    }

    override fun onDestroy() {
        super.onDestroy()
        RequestHelper.cancel("ZB_TASK_POST_INFO_HOME_LIST")
        RequestHelper.cancel("GET_ASO_TASK_LIST")
    }

    var page = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        RequestHelper.create("ZB_TASK_POST_INFO_HOME_LIST")
                .then(RequestHeader())
                .then(RequestFooter())
                .then(object : CompletedCallback<Boolean, Boolean>(){
                    override fun onCompleted(
                            task: Task<*>?,
                            first: Boolean?,
                            second: Boolean?,
                            taskResult: TaskResult?,
                            isCanceld: Boolean,
                            isTimeOut: Boolean
                    ) {
                        // Refresh stays disabled until the page response arrives, so a refresh
                        // cannot reset page while this request is in flight; it is re-enabled on
                        // both outcomes.
                        refreshLayout.setEnableRefresh(false)
                        SDKManager.get().getAsoTaskList(page,"",object : SDKManager.AsoTaskListListener {
                            override fun onLoaded(info: AsoTaskInfo?) {
                                if (info == null){
                                    // A null response reports failure and leaves page unchanged,
                                    // so the next load-more asks for the same page again.
                                    refreshLayout.finishLoadMore(false)
                                }else{
                                    mAdapter.addData(info.zbTaskInfoData.toMutableList())
                                    // With totalPage 3, the load after a refresh asks for page 2
                                    // and keeps load-more open (2 < 3); the next asks for page 3
                                    // and marks the end (3 < 3 is false).
                                    if (info.currentPage < info.totalPage){
                                        refreshLayout.finishLoadMore(true)
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData()
                                    }
                                    page ++
                                }
                                refreshLayout.setEnableRefresh(true)

                            }
                        })
                    }

                }).build().start()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        RequestHelper.create("ZB_TASK_POST_INFO_HOME_LIST")
                .then(RequestHeader())
                .then(RequestFooter())
                .then(object : CompletedCallback<Boolean, Boolean>(){
                    override fun onCompleted(
                            task: Task<*>?,
                            first: Boolean?,
                            second: Boolean?,
                            taskResult: TaskResult?,
                            isCanceld: Boolean,
                            isTimeOut: Boolean
                    ) {
                        // Reset before the request so the response replaces the list starting from
                        // the first page.
                        page = 1
                        refreshLayout.setEnableLoadMore(false)
                        SDKManager.get().getAsoTaskList(page,"",object : SDKManager.AsoTaskListListener {
                            override fun onLoaded(info: AsoTaskInfo?) {
                                if (info != null){
                                    mAdapter.setList(info.zbTaskInfoData.toMutableList())
                                    // A single-page result closes load-more at once; otherwise
                                    // load-more stays open for page 2.
                                    if (info.currentPage >= info.totalPage){
                                        refreshLayout.finishLoadMoreWithNoMoreData()
                                    }
                                    page ++
                                }
                                // Runs whether or not info is null, so a failed refresh still ends
                                // the spinner, keeps the old list and leaves page at 1.
                                refreshLayout.setEnableLoadMore(true)
                                refreshLayout.finishRefresh()

                            }
                        })
                    }

                }).build().start()
    }

    // Returns one unit label for type 1 and another for every other value.
    fun getUnit(type : Int) : String {
        return if (type == 1)"金币" else "元"
    }

    interface PageListener{
        fun onPageChanged(page : Int)
    }
}
