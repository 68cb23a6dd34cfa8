/*
 * Shows one task's comments page by page, fetched from the server through pull-to-refresh and
 * load-more. The task id from the "MOBILE_VALUE" extra is appended to the base URL. Every request
 * carries the stored token as the authorization header and the current `page` as a parameter.
 * onRefresh resets `page` to 1 and replaces the adapter's list, while onLoadMore appends to it.
 * Both advance `page` after a verified response, so this shared counter always names the next page
 * to request. Each comment's user is parsed separately from the raw JSON element at the same
 * index.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskDetailsCommentAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.NetVerifyUtils
import com.yj.zbsdk.data.zb_taskdetails.DiscussDTO
import com.yj.zbsdk.data.zb_taskdetails.UserDTO
import kotlinx.android.synthetic.main.zb_activity_more_cvaluation.*
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.presenter.CommentPresenter
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import org.json.JSONObject

class ZB_MoreCvaluationActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
    val mCommentAdapter by lazy { ZB_TaskDetailsCommentAdapter(this, mutableListOf()) }
    private val taskId by lazy { intent.getStringExtra("MOBILE_VALUE") }
    val mPresenter = CommentPresenter(this)
    /**
     * Next page number to request: it starts at 1, onRefresh resets it, and it is incremented only
     * after a verified response is parsed.
     */
    var page = 1

    override fun initData() {
        // autoRefresh triggers onRefresh, so the first page arrives through the refresh path after
        // initView has registered the listeners.
        mRefreshLayout.autoRefresh()
    }

    override fun initView() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        mRecyclerView.adapter = mCommentAdapter
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_more_cvaluation
    }

    /**
     * Reads currentPage, totalPage and data from the "data" object of the body, after a NetVerifyUtils
     * check.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        DownloadManager
                .createRequest("${ApiConfig.getBaseUrl()}$taskId")
                .header("authorization", ConfigManager.getInstance().token)
                .addParam("page", page)
                .execute(object : ResponseCallback<String>() {
                    override fun onSuccess(response: HttpResponse<String, String>) {
                        val rawData = response.body.toString()
                        // On a failed check the load is marked unsuccessful and `page` stays the
                        // same, so the next load-more asks for the same page again.
                        if (!NetVerifyUtils.isSuccess(response)) {
                            mRefreshLayout.finishLoadMore(false)
                            return
                        }

                        // Unlike the opt lookups below, getJSONObject throws JSONException when
                        // "data" is absent. optInt yields 0 for a missing key, so currentPage and
                        // totalPage are non-null whenever this object exists.
                        val responseJson = JSONObject(rawData).getJSONObject("data")
                        val currentPage = responseJson?.optInt("currentPage")
                        val totalPage = responseJson?.optInt("totalPage")
                        val list = JSONObjectInUtils.getArrayList(
                                responseJson?.optJSONArray("data"),
                                DiscussDTO::class.java
                        )

                        // A user is attached to each DiscussDTO from the matching index of the raw
                        // array, which assumes the parsed list keeps the array's order. For
                        // example, the "user" of element 0 goes to list[0].
                        list.indices.forEach {
                            val item = list[it]
                            item.user = JSONObjectInUtils
                                    .getPublicFiled(
                                            responseJson
                                                    ?.optJSONArray("data")
                                                    ?.optJSONObject(it)
                                                    ?.optJSONObject("user"), UserDTO::class.java
                                    )
                        }

                        mCommentAdapter.addData(list)
                        if (currentPage != null) {
                            if (totalPage != null) {
                                // With currentPage 2 and totalPage 5, load-more stays available
                                // and `page` becomes 3. With 5 and 5, or with both missing and
                                // read as 0, the layout reports no more data.
                                if (currentPage < totalPage) {
                                    mRefreshLayout.finishLoadMore(true)
                                } else {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            page++

                        }

                    }

                    override fun onFailure(response: HttpResponse<String, String>) {
                        super.onFailure(response)
                        mRefreshLayout.finishLoadMore(false)
                    }
                })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Disabling load-more while page 1 is in flight stops onLoadMore from using or advancing
        // `page` at the same time. It is re-enabled in both callbacks.
        page = 1
        mRefreshLayout.setEnableLoadMore(false)
        DownloadManager
                .createRequest("${ApiConfig.getBaseUrl()}$taskId")
                .header("authorization", ConfigManager.getInstance().token)
                .addParam("page", page)
                .execute(object : ResponseCallback<String>() {
                    override fun onSuccess(response: HttpResponse<String, String>) {
                        val rawData = response.body.toString()

                        // When the check fails, the displayed list is left as it was, and only the
                        // re-enable and finishRefresh below run.
                        if (NetVerifyUtils.isSuccess(response)) {
                            val responseJson =
                                    JSONObject(rawData)?.getJSONObject("data")
                            val currentPage = responseJson?.optInt("currentPage")
                            val totalPage = responseJson?.optInt("totalPage")
                            val list = JSONObjectInUtils.getArrayList(
                                    responseJson?.optJSONArray("data"),
                                    DiscussDTO::class.java
                            )
                            list.indices.forEach {
                                val item = list[it]
                                item.user = JSONObjectInUtils
                                        .getPublicFiled(
                                                responseJson
                                                        ?.optJSONArray("data")
                                                        ?.optJSONObject(it)
                                                        ?.optJSONObject("user"), UserDTO::class.java
                                        )
                            }

                            // Replaces the whole list rather than appending, because this is page
                            // 1.
                            mCommentAdapter.setList(list)

                            if (currentPage != null) {
                                if (totalPage != null) {
                                    // Refresh only signals the end of data, for example when
                                    // currentPage and totalPage are both 1. Otherwise load-more
                                    // stays available once it is re-enabled below.
                                    if (currentPage >= totalPage) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                                    }
                                }
                                page++
                            }

                        }
                        // This runs whether or not verification succeeded, so the refresh
                        // indicator always stops after a response arrives.
                        mRefreshLayout.setEnableLoadMore(true)
                        mRefreshLayout.finishRefresh()
                    }

                    // Mirrors the end of onSuccess so that a failed request still ends the refresh
                    // and restores load-more.
                    override fun onFailure(response: HttpResponse<String, String>) {
                        super.onFailure(response)
                        mRefreshLayout.setEnableLoadMore(true)
                        mRefreshLayout.finishRefresh()
                    }
                })


    }


}
