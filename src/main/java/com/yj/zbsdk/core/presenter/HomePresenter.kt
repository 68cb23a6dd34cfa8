package com.yj.zbsdk.core.presenter

import android.content.Context
import com.yj.zbsdk.adapter.ZB_TopTaskAdapter
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.dialog.WaitingDialog
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.AppUtils
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.CheckAppData
import com.yj.zbsdk.data.ZbTaskInfo
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.data.zb_tabs.ZbTabsData
import com.yj.zbsdk.view.FloatFrameLayout
import org.json.JSONObject

/** Loads the task home: its tabs, the hall tasks of the chosen tab page by page (top rows: those with a priority), and the user's going task. */
class HomePresenter(val context: Context) {
    interface HomeView { fun onfinish(data: ZbTabsData) }
    interface TabsCallback : HomeView
    interface LoadCallback { fun onData(data: ZbTaskInfo, haveNextPage: Boolean); fun onEnd() }
    interface TaskListCallback { fun onSuccess(data: ZbTaskInfo, hasMore: Boolean); fun onEnd() }
    interface CheckAppCallback { fun onChecked(data: CheckAppData); fun onEnd() }

    /** The list of the user's tasks the float button opens: 1 (in progress) while one is going, else 0 (all). */
    var myTaskTab = 0
    private var tab = 0
    private var page = 1
    private val top by lazy { ZB_TopTaskAdapter(context, ArrayList()) }
    private val waiting by lazy { WaitingDialog.builder(context).setMessage("加载中...") }

    fun getTopAdapter() = top
    fun setPage(page: Int) { this.page = page }
    fun selectTab(id: Int) { tab = id }
    fun setCurrentTab(id: Int) = selectTab(id)

    fun attach(view: HomeView) = getTabs(view)

    fun getTabs(view: HomeView) = get(ApiConfig.tabsUrl(), emptyMap()) {
        view.onfinish(JSONObjectInUtils.getPublicFiled(it, ZbTabsData::class.java))
    }

    /** Loads the current page of the chosen tab; a tab switch (showWaiting) shows a spinner meanwhile. */
    fun loadTasks(showWaiting: Boolean, callback: LoadCallback) {
        if (showWaiting) waiting.show()
        val first = page == 1
        get(ApiConfig.getTaskListUrl(), mapOf("page" to page, "keywords" to "", "tab" to tab), { waiting.dismiss(); callback.onEnd() }) {
            val info = ZbTaskInfo(it.optInt("currentPage"), it.optInt("totalPage"),
                JSONObjectInUtils.getArrayList(it.optJSONArray("list"), ZbTaskInfoData::class.java))
            if (first) top.setList(info.zbTaskInfoData.filter { d -> d.priority > 0 })
            page++
            callback.onData(info, info.currentPage < info.totalPage)
        }
    }

    fun loadTaskList(refresh: Boolean, callback: TaskListCallback) = loadTasks(refresh, object : LoadCallback {
        override fun onData(data: ZbTaskInfo, haveNextPage: Boolean) = callback.onSuccess(data, haveNextPage)
        override fun onEnd() = callback.onEnd()
    })

    /** Marks the float button while the user has a hall task going. */
    fun bindFloatButton(button: FloatFrameLayout) = get(ApiConfig.ongoingTaskUrl(), mapOf("kind" to 0)) {
        button.isRedDot = it.optBoolean("has")
        myTaskTab = if (button.isRedDot) 1 else 0
    }

    fun destroy() {
        DownloadManager.cancel(ApiConfig.tabsUrl())
        DownloadManager.cancel(ApiConfig.getTaskListUrl())
        DownloadManager.cancel(ApiConfig.ongoingTaskUrl())
        waiting.dismiss()
    }

    fun release() = destroy()

    /** Looks for the server's risky apps on the device: the check fails on the first one installed. */
    fun checkApp(callback: CheckAppCallback) = get(ApiConfig.riskyAppsUrl(), emptyMap(), callback::onEnd) {
        val risky = JSONObjectInUtils.getArrayList(it.optJSONArray("list"), CheckAppData::class.java)
        callback.onChecked(risky.firstOrNull { app -> AppUtils.hasAppInstalled(app.package_name) }?.apply { pass = false } ?: CheckAppData())
    }

    private fun get(url: String, params: Map<String, Any?>, end: () -> Unit = {}, ok: (JSONObject) -> Unit) {
        DownloadManager.get(url).params(params).header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    TaskPresenter.data(response)?.let(ok)
                    end()
                }
            })
    }
}
