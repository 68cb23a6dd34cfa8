/*
 * Shows a task home screen: a tip box with a countdown for an in-progress task, plus a paged task
 * list with pull-to-refresh and load-more. A refresh runs getTips, which runs a named task chain,
 * posts for the current new-task tip, updates the tip box and countdown, then reloads page one of
 * the list. Load-more appends the next page, tracked by the shared page counter. When the
 * countdown ends it posts an event that this fragment registered for, which runs getTips again.
 * Tab buttons forward tab IDs to a listener kept in the companion object.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager as Http
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.core.task.Call
import com.yj.zbsdk.core.task.Task
import com.yj.zbsdk.core.task.TaskCallback
import com.yj.zbsdk.core.task.TaskResult
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.TaskPresenter
import com.yj.zbsdk.core.task.DeliverStep
import com.yj.zbsdk.core.task.WorkStep

import android.annotation.SuppressLint
import android.view.View

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.ZbTaskInfo
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.data.zb_task.Zb_NewTaskData
import com.yj.zbsdk.utils.MyTimeAsyncTask

import kotlinx.android.synthetic.main.zb_fragment_home.*

import org.json.JSONObject

/**
 * Implements both refresh-layout listener interfaces so the layout can call onRefresh and
 * onLoadMore here once initListener registers this fragment.
 */
class ZB_TaskHomeFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Created lazily from activity!!, so the first access throws if the fragment is not attached.
     */
    val mPresernter: TaskPresenter by lazy {
        TaskPresenter(activity!!)
    }
    /**
     * Starts with an empty list. Clicks act only on ZbTaskInfoData items, opening their detail
     * screen; items of any other type are ignored.
     */
    val mAdapter: ZB_TaskAllListAdapter by lazy {
        ZB_TaskAllListAdapter(activity!!, ArrayList<Any>()).apply {
            setListenr(object : ZB_TaskAllListAdapter.ItemClickListener {
                override fun <T> onItemClick(data: T, position: Int) {
                    when (data) {
                        is ZbTaskInfoData -> {
                            SDKManager.get().startZBaonTaskDetailsWithUI(data.id, OrderType.ORDER.type)
                        }
                    }
                }
            })
        }
    }

    /**
     * Next page to request. getTips resets it to 1 and each non-null load then increments it, so
     * after a refresh loads page 1 it is 2, and the next load-more asks for page 2.
     */
    var page =1
    override fun onBindLayout(): Int {
        return R.layout.zb_fragment_home
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter

    }

    override fun initData() {
        // Triggers onRefresh, so the first list load goes through the getTips path.
        refresh.autoRefresh()
    }

    override fun initListener() {
        btnDismiss.setOnClickListener {
            boxTips.visibility = View.GONE
        }

        btnSearch.setOnClickListener {
            ActivityStackManager.startActivity(ZB_SearchActivity::class.java)
        }

        btnTaskSearch.setOnClickListener {
            // Each tab button forwards its TaskTab ID to the companion listener; with no listener
            // set, the click does nothing.
            getListener()?.onTabSelected(TaskTab.TASKSEARCH.ID)
        }
        btnTaskSala.setOnClickListener {
            getListener()?.onTabSelected(TaskTab.TASKZBSALA.ID)
        }
        btnTaskDemo.setOnClickListener {
            getListener()?.onTabSelected(TaskTab.TASKDEMO.ID)

        }
        btnTaskGame.setOnClickListener {
            getListener()?.onTabSelected(TaskTab.TASKGAME.ID)
        }

        // Load-more does not fire while the list is shorter than the screen.
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnLoadMoreListener(this)
        refresh.setOnRefreshListener(this)
        btnMyOrder.setOnClickListener {
            ActivityStackManager.startActivity(ZB_MyOrderReceivingActivity1::class.java, null)
        }
        // Runs after the refresh listeners are set, so a posted refresh event can drive the full
        // tip and list reload.
        register()
    }

    private fun register() {
        EventBus.get()
                .register("ZB_HOME_REFRESH_KEY", String()) {
                    getTips()
                }
                .bind(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The name passed to create is also used in onDestroyView to cancel this chain.
        Call.create("ZB_TASK_POST_INFO_HOME_LIST")
                .then(WorkStep())
                .then(DeliverStep())
                .then(object : TaskCallback<Boolean, Boolean>() {
                    override fun onCompleted(
                            task: Task<*>?,
                            `object`: Boolean?,
                            error: Boolean?,
                            result: TaskResult?,
                            cancel: Boolean,
                            abort: Boolean
                    ) {
                        refresh.setEnableRefresh(false)
                        SDKManager.get().getZbTaskList(page,"",object :SDKManager.ZbTaskListListener{
                            override fun onLoaded(tasks: ZbTaskInfo?) {
                                if(tasks == null){
                                    refresh.finishLoadMore(false)
                                }else{
                                    mAdapter.addData(tasks.getZbTaskInfoData().toMutableList())
                                    // A current page below the total keeps load-more open. For
                                    // example, page 2 of 3 allows another load, while page 3 of 3
                                    // marks that there is no more data.
                                    if(tasks.getCurrentPage() < tasks.getTotalPage()){
                                        refresh.finishLoadMore(true)
                                    }else{
                                        refresh.finishLoadMoreWithNoMoreData()
                                    }

                                    // The counter advances only on a non-null result, so a failed
                                    // load asks for the same page next time.
                                    page++
                                }
                                refresh.setEnableRefresh(true)

                            }

                        })
                    }
                })
                .build()
                .start()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads both the tip box and the list, through getTips.
        getTips()

    }

    var mTimeAsyncTask: MyTimeAsyncTask?=null
    @SuppressLint("SetTextI18n")
    fun getTips() {
        Call.create("ZB_TASK_POST_INFO_TIPS")
                .then(WorkStep())
                .then(DeliverStep())
                .then(object : TaskCallback<Boolean, Boolean>() {
                    override fun onCompleted(
                            task: Task<*>?,
                            `object`: Boolean?,
                            error: Boolean?,
                            result: TaskResult?,
                            cancel: Boolean,
                            abort: Boolean
                    ) {
                        // Sends kind 0 with the stored token as the authorization header.
                        Http.post(ApiConfig.getNewTaskUrl())
                                .param("kind", 0)
                                .header("authorization", ConfigManager.getInstance().token)
                                .execute(object : ResponseCallback<String>() {
                                    override fun onResponse(response: HttpResponse<String, String>) {
                                        // The body is parsed as JSON with a "data" object; a
                                        // missing key leaves model null and hides the tip box.
                                        val json = JSONObject(response.body().toString())
                                        val data = json.optJSONObject("data")
                                        val model = if (data != null) JSONObjectInUtils.getPublicFiled(data,Zb_NewTaskData::class.java) else null
                                        // The box shows only when the response reports a task
                                        // (has), and a positive count_down starts the timer;
                                        // otherwise it is hidden.
                                        if (model != null && model.has&&model.count_down>0){
                                            // Tells the adapter which task ID is in progress.
                                            mAdapter.setTaskIdIng(model.task_id)
                                            boxTips.visibility =View.VISIBLE
                                            // The price is followed by a unit chosen by getUnit
                                            // from is_coin.
                                            tvPrice.text = "${model.price}${getUnit(model.is_coin)}"
                                            startCountDown(model.count_down)
                                        }else{
                                            boxTips.visibility =View.GONE
                                        }
                                        // This is reset on every refresh that returns data, so a
                                        // click opens the task from the latest such response, even
                                        // while the box is hidden.
                                        if (model != null) boxTips.setOnClickListener {
                                            SDKManager.get().startZBaonTaskDetailsWithUI(model.task_id,OrderType.ORDER.type)
                                        }
                                        // A refresh always restarts at page 1. Load-more is off
                                        // until the reload finishes, so it cannot request a page
                                        // while page is being reset.
                                        page =1
                                        refresh.setEnableLoadMore(false)
                                        SDKManager.get().getZbTaskList(page,"",object :SDKManager.ZbTaskListListener{
                                            override fun onLoaded(tasks: ZbTaskInfo?) {
                                                if (tasks!=null){
                                                    // Replaces the adapter contents instead of
                                                    // appending, unlike onLoadMore.
                                                    mAdapter.setList(tasks.getZbTaskInfoData().toMutableList())
                                                    if(tasks!!.getCurrentPage() < tasks!!.getTotalPage()){

                                                    }else{
                                                        refresh.finishLoadMoreWithNoMoreData()
                                                    }
                                                    // After page 1 loads this sets page to 2. With a
                                                    // null result it stays 1, and the refresh still
                                                    // finishes.
                                                    page++
                                                }
                                                refresh.setEnableLoadMore(true)
                                                refresh.finishRefresh()


                                            }

                                        })

                                    }
                                })
                    }
                })
                .build()
                .start()
    }
    /**
     * Returns the coin unit when isCoin is 1 and the yuan unit for any other value.
     */
    fun getUnit(isCoin: Int): String {
        return if (isCoin == 1) {
            "金币"
        } else {
            "元"
        }
    }


    @SuppressLint("SetTextI18n")
    fun startCountDown(time: Int) {
        // Cancels the previous timer first, so only the newest countdown updates the time views.
        if (mTimeAsyncTask!=null){
            mTimeAsyncTask!!.cancel(true)
        }
        mTimeAsyncTask = MyTimeAsyncTask(
                time,
                object : MyTimeAsyncTask.onProgressListener {
                    override fun onEnd() {
                        // Posts the key registered in register, which runs getTips to fetch a
                        // fresh tip and list.
                        EventBus.get().post("ZB_HOME_REFRESH_KEY", "")
                        boxTips.visibility = View.GONE
                    }

                    override fun onProgress(time: Int) {
                        // The time is formatted as HH:mm:ss, then split on colons into hour,
                        // minute and second fields for the three text views.
                        val HHmmss = DateUtils.getNumberTime(time.toString() , DateUtils.FormatType.HHmmss)
                        val split = HHmmss.split(":")
                        tv_time_1.text = split[0]
                        tv_time_2.text = split[1]
                        tv_time_3.text = split[2]
                    }
                })

    }

    /**
     * The ID values are what onTabSelected receives.
     */
    enum class TaskTab(val ID :Int){
        TASKSEARCH(0),TASKZBSALA(1),TASKDEMO(2),TASKGAME(3)
    }
    interface OnTabSelectedListener{
        fun onTabSelected(id :Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the fragment is destroyed.
        if (mTimeAsyncTask!=null){
            mTimeAsyncTask!!.cancel(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both task chains by the same names used with Call.create.
        Call.cancel("ZB_TASK_POST_INFO_TIPS")
        Call.cancel("ZB_TASK_POST_INFO_HOME_LIST")
    }
    companion object {
        /**
         * Held in the companion object, so every instance shares one listener. Each call to
         * newInstance(listener) replaces it.
         */
        private var listener:OnTabSelectedListener ?= null

        fun setListener(listener: OnTabSelectedListener?) {
            this.listener = listener
        }

        fun getListener() :OnTabSelectedListener ?{
            return listener
        }


        @JvmStatic
        fun newInstance(): ZB_TaskHomeFragment {
            // Leaves any listener set earlier in place.
            return ZB_TaskHomeFragment()
        }
        @JvmStatic
        fun newInstance(listener: OnTabSelectedListener): ZB_TaskHomeFragment {
            val fragment = ZB_TaskHomeFragment()
            setListener(listener)
            return fragment
        }
    }
}
