/*
 * Lists the user's fans in pages from the fans endpoint, using the same adapter class as the
 * attention list but constructed with 1. Refresh and load-more share page. A refresh starts over
 * at page 1 without sending a page parameter and replaces the list, while a load-more sends page
 * and appends the result; both increment page once their response is handled. While one request is
 * pending, the other gesture is switched off, which keeps page consistent. Tapping a row opens the
 * fan's user page in a web view.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_MyAttentionAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_task.Zb_AttentionData
import com.yj.zbsdk.module.WebViewActivity
import kotlinx.android.synthetic.main.zb_activity_my_fans.*
import org.json.JSONObject

class ZB_MyFansActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
    override fun onBindLayout(): Int {
        return R.layout.zb_activity_my_fans
    }

    val mAdapter = ZB_MyAttentionAdapter(this, 1, ArrayList<Zb_AttentionData>())

    /**
     * Runs after mAdapter's initializer because Kotlin executes property initializers and init
     * blocks in declaration order.
     */
    init {
        mAdapter.setListenr(object : ZB_MyAttentionAdapter.OnAttentionItemClickListener {
            override fun <T> onItemClick(item: T, position: Int) {
                WebViewActivity.to(this@ZB_MyFansActivity, "", "${ApiConfig.getUserPageUrl()}${mAdapter.getDatas()[position].id}")

            }
        })
    }
    override fun initData() {
        // Load-more is not triggered while the list does not fill the view.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        // autoRefresh comes last so the listener set above receives it and loads the first page.
        mRefreshLayout.autoRefresh()
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter
    }


    /**
     * Starts at 1 and is bumped after each response, so it holds the page the next load-more will
     * ask for.
     */
    var page = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mRefreshLayout.setEnableLoadMore(false)
        DownloadManager.get(ApiConfig.getMyFansUrl())
                .addHeader("authorization", ConfigManager.getInstance().getToken())
                .perform(object : ResponseCallback<String>() {
                    override fun onResponse(response: HttpResponse<String, String>) {
                        val body = response.body().toString()

                        val json = JSONObject(body)
                        var currentPage = json.optInt("currentPage")
                        var totalPage = json.optInt("totalPage")
                        val listData = json.optJSONArray("data")
                        val mList = JSONObjectInUtils.getArrayList(listData, Zb_AttentionData::class.java)
                        mAdapter.setList(mList)
                        // Example: a first reply of currentPage 1 with totalPage 1 ends paging
                        // immediately; 1 of 4 leaves load-more usable with page advanced to 2.
                        if (currentPage >= totalPage) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        page++
                        mRefreshLayout.setEnableLoadMore(true)
                        mRefreshLayout.finishRefresh()

                    }
                })

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Disabling refresh here and re-enabling it in the callback keeps onRefresh from setting
        // page back to 1 while this page is being fetched.
        mRefreshLayout.setEnableRefresh(false)

        DownloadManager.get(ApiConfig.getMyFansUrl())
                .addHeader("authorization", ConfigManager.getInstance().getToken())
                .param("page", page)
                .perform(object : ResponseCallback<String>() {
                    override fun onResponse(response: HttpResponse<String, String>) {

                        val body = response.body().toString()

                        val json = JSONObject(body)
                        var currentPage = json.optInt("currentPage")
                        var totalPage = json.optInt("totalPage")
                        val listData = json.optJSONArray("data")
                        val mList = JSONObjectInUtils.getArrayList(listData, Zb_AttentionData::class.java)
                        mAdapter.addData(mList)
                        // finishLoadMore(true) reports success and leaves further loading
                        // possible; otherwise the footer switches to its no-more-data state.
                        if (currentPage < totalPage) {
                            mRefreshLayout.finishLoadMore(true)
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        page++
                        mRefreshLayout.setEnableRefresh(true)
                    }
                })
    }
}
