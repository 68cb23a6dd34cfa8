/*
 * Lists the user's appeals from the appeal-list endpoint in a ZB_AppealAdapter, with
 * pull-to-refresh and an empty-state panel. load() runs on every resume, on each pull and whenever
 * the ZB_LIST_REFRESH_KEY event is posted. Each run replaces the adapter's whole list.
 */
package com.yj.zbsdk.module.zb

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_AppealAdapter
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.presenter.TaskPresenter
import com.yj.zbsdk.core.smartrefresh.SmartRefreshLayout
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_appeal.Zb_AppealData

/** The user's appeals (the wait-dispose screen's complaint row): a row opens the appeal's details; one the employer turned down may go to the platform. */
class ZB_MyComplaintActivity : BaseActivity() {
    /**
     * Created on first use with an empty list; load() fills it through setList.
     */
    private val mAdapter by lazy { ZB_AppealAdapter(this, ArrayList()) }

    override fun onBindLayout(): Int = R.layout.zb_fragment_my_complaint1

    override fun initView() {
        findViewById<TextView>(R.id.tv_tips).text = "暂无投诉维权"
        findViewById<RecyclerView>(R.id.recycle).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { load() }
        // Posting this key from another screen makes this list reload.
        EventBus.get().register("ZB_LIST_REFRESH_KEY", "") { load() }.bind(this)
    }

    /**
     * Loads on every return to the screen, not only the first, so the list reflects changes made
     * in screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        DownloadManager.get(ApiConfig.appealListUrl()).header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // Ends the pull-refresh spinner first, whatever the response holds.
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    val list = JSONObjectInUtils.getArrayList(TaskPresenter.data(response)?.optJSONArray("list"), Zb_AppealData::class.java)
                    mAdapter.setList(list)
                    // The empty panel shows only when the loaded list has no rows.
                    findViewById<LinearLayout>(R.id.ll_no_data).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }
}
