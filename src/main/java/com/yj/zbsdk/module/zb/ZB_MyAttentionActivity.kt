/*
 * Lists the accounts the signed-in user follows, fetched page by page from the attention endpoint
 * with the stored token sent as the authorization header. The refresh layout drives both paths. A
 * refresh resets page to 1, fetches without a page parameter and replaces the adapter's list. A
 * load-more sends the current page and appends the result. The two callbacks share page and
 * advance it after every response, and each path switches the other off until its response
 * arrives, so a refresh cannot reset page in the middle of a load-more.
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
import kotlinx.android.synthetic.main.zb_activity_my_attention.*
import org.json.JSONObject

class ZB_MyAttentionActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
    override fun onBindLayout(): Int {
        return R.layout.zb_activity_my_attention
    }

    /**
     * Built during construction, before the init block below, which relies on it already existing;
     * the fans screen passes 1 in the slot where this one passes 0.
     */
    val mAdapter = ZB_MyAttentionAdapter(this, 0, ArrayList<Zb_AttentionData>())

    init {
        mAdapter.setListenr(object : ZB_MyAttentionAdapter.OnAttentionItemClickListener {
            override fun <T> onItemClick(item: T, position: Int) {
                // The id is read by position from the adapter's current data rather than from
                // item, and is appended directly to the user page URL prefix; an empty string goes
                // in the second argument.
                WebViewActivity.to(this@ZB_MyAttentionActivity, "", "${ApiConfig.getUserPageUrl()}${mAdapter.getDatas()[position].id}")

            }
        })
    }

    override fun initData() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        // Listeners are registered first so that the automatic refresh reaches onRefresh and
        // performs the first load.
        mRefreshLayout.autoRefresh()
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter
    }


    /**
     * Next page number for load-more to request; after a refresh completes it is 2, since the
     * refresh already covered page 1.
     */
    var page = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mRefreshLayout.setEnableLoadMore(false)
        DownloadManager.get(ApiConfig.getMyAttentionUrl())
                .addHeader("authorization", ConfigManager.getInstance().getToken())
                .perform(object : ResponseCallback<String>() {
                    override fun onResponse(response: HttpResponse<String, String>) {
                        val body = response.body().toString()

                        val json = JSONObject(body)
                        // optInt yields 0 for a missing field, so a reply without paging info
                        // gives 0 >= 0 and marks the list as having no more data.
                        var currentPage = json.optInt("currentPage")
                        var totalPage = json.optInt("totalPage")
                        val listData = json.optJSONArray("data")
                        val mList = JSONObjectInUtils.getArrayList(listData, Zb_AttentionData::class.java)
                        mAdapter.setList(mList)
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
        // Refresh stays off while this request is in flight, so onRefresh cannot set page back to
        // 1 before the page++ below runs.
        mRefreshLayout.setEnableRefresh(false)

        DownloadManager.get(ApiConfig.getMyAttentionUrl())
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
                        // Example: page 2 is requested and the reply says currentPage 2 of
                        // totalPage 3, so load-more stays available and page becomes 3; the next
                        // reply, 3 of 3, ends paging.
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
