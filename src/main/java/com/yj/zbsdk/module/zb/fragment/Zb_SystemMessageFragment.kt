/*
 * Shows a paged list of system messages with pull-down refresh and pull-up load more. initData and
 * the refresh listener reset page to 1 and call refreshData(true), while the load-more listener
 * calls refreshData(false) with the current page. Both paths send systemMessageListUrl with the
 * page number and the ConfigManager token, parse the body into Zb_SystemMessageData plus its
 * "data" array, and switch between the list and the empty-state layout. The shared page counter
 * advances only in onSuccess, and onResume starts an auto-refresh on every resume but the first.
 */
package com.yj.zbsdk.module.zb.fragment

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_SystemMessageAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.smartrefresh.SmartRefreshLayout
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageData
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageDetailData
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.utils.DensityUtils

import org.json.JSONObject

class Zb_SystemMessageFragment : BaseFragment() {


    /**
     * Next page to request: reset to 1 before each refresh and incremented after each successful
     * answer, refresh or load more. Example: once the first page has loaded, page is 2, so the
     * first pull-up asks for page 2.
     */
    var page = 1

    /**
     * Created on first access because requireContext() needs an attached fragment; it starts empty
     * so the RecyclerView has an adapter before any answer arrives.
     */
    val mSystemMessageAdapter by lazy {
        ZB_SystemMessageAdapter(requireContext(), mutableListOf())
    }

    companion object {

        @JvmStatic
        fun newInstance(): Zb_SystemMessageFragment {
            return Zb_SystemMessageFragment()
        }
    }



    /**
     * Loads the first page through the refresh path, after resetting paging.
     */
    override fun initData() {
        page = 1
        refreshData(true)
    }

    override fun initView() {
        // Every lookup here uses view!!, so this must run only after the layout from onBindLayout
        // is inflated; the text is the empty-state message.
        view!!.findViewById<TextView>(R.id.tv_tips).setText("暂无系统消息")

        val mLayoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recycle).layoutManager = mLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recycle)
            .addItemDecoration(CommonItemDecoration(DensityUtils.dp2px(8f)))

        view!!.findViewById<RecyclerView>(R.id.recycle).adapter = mSystemMessageAdapter


        // With this off, pull-up stays disabled while the rows do not fill the screen, so a short
        // first page does not trigger a request for the next one.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setEnableLoadMoreWhenContentNotFull(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener { refreshLayout ->
                page = 1
                // Resetting page first makes the answer go to setList, replacing the rows rather
                // than extending them.
                refreshData(true)
            }
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnLoadMoreListener { refreshLayout ->
                refreshData(false)
            }
    }

    override fun onBindLayout(): Int {
        // This layout must hold tv_tips, recycle, mRefreshLayout and ll_no_data, which are looked
        // up by id.
        return R.layout.zb_fragment_my_complaint1
    }

    /**
     * Counts onResume calls; the first resume does nothing here, so only the second and later
     * resumes reload the first page.
     */
    var num = 0
    override fun onResume() {
        super.onResume()
        if (num > 0) {
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        }
        num++
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels by URL, which covers a pending refresh or load-more request, since both use the
        // same address.
        DownloadManager.cancel(ApiConfig.systemMessageListUrl())
    }

    /**
     * 刷新/加载更多数据
     * @param isRefresh true 刷新
     */
    private fun refreshData(isRefresh: Boolean) {
        // Both branches send the same request; they differ in how rows reach the adapter and which
        // refresh-layout state they close.
        if (isRefresh) {
            val instance: ConfigManager = ConfigManager.getInstance()
            DownloadManager.get(ApiConfig.systemMessageListUrl())
                .param("page", page)
                .header(
                    "authorization",
                    instance.token
                )
                .execute(object : ResponseCallback<String?>() {
                    override fun onSuccess(response: HttpResponse<String?, String?>) {
                        // The callbacks use view!!, so onDestroyView drops an answer still on
                        // its way.
                        val json: String = response.body().toString()
                        // The JSONObject constructor throws if the body is not a JSON object, and
                        // nothing in this callback catches it.
                        val jsonObject = JSONObject(json)
                        val messageData: Zb_SystemMessageData =
                            JSONObjectInUtils.getPublicFiled(
                                jsonObject,
                                Zb_SystemMessageData::class.java
                            )
                        //反射类 不能自动解析子集，索性就手动带一把
                        val list: List<Zb_SystemMessageDetailData> =
                            JSONObjectInUtils.getArrayList(
                                jsonObject.optJSONArray("data"),
                                Zb_SystemMessageDetailData::class.java
                            )
                        // The hand-parsed rows replace messageData.data, which is what the adapter
                        // receives below.
                        messageData.data = list


                        // An empty first page clears the adapter, so stale rows do not stay. The
                        // empty-state layout appears only when the adapter holds no rows at all.
                        if (list.isEmpty()) mSystemMessageAdapter.setList(messageData.data)
                        if (list.isNotEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.VISIBLE
                            mSystemMessageAdapter.setList(messageData.data)
                        } else if (mSystemMessageAdapter.getDatas().size == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.VISIBLE
                        }
                        // Ends the pull-down spinner before the load-more footer state is set.
                        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        val currentPage: Int = messageData.currentPage
                        val total: Int = messageData.totalPage
                        // Footer state comes from the server's page counts: currentPage 2 with
                        // totalPage 3 keeps load more available, while 3 of 3 marks no more data.
                        if (currentPage < total) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                        } else {
                            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                        }
                        // After a refresh page was 1, so this makes the next pull-up request page
                        // 2.
                        page++
                    }

                    override fun onFailure(response: HttpResponse<String?, String?>) {
                        // Only the spinner is closed; page and the rows shown stay unchanged, so
                        // the next pull-down asks for page 1 again.
                        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    }
                })
        } else {
            val instance: ConfigManager = ConfigManager.getInstance()
            DownloadManager.get(ApiConfig.systemMessageListUrl())
                .param("page", page)
                .header(
                    "authorization",
                    instance.token
                )
                .execute(object : ResponseCallback<String?>() {
                    override fun onSuccess(response: HttpResponse<String?, String?>) {
                        val json: String = response.body().toString()
                        val jsonObject = JSONObject(json)
                        val messageData: Zb_SystemMessageData =
                            JSONObjectInUtils.getPublicFiled(
                                jsonObject,
                                Zb_SystemMessageData::class.java
                            )
                        //反射类 不能自动解析子集，索性就手动带一把
                        val list: List<Zb_SystemMessageDetailData> =
                            JSONObjectInUtils.getArrayList(
                                jsonObject.optJSONArray("data"),
                                Zb_SystemMessageDetailData::class.java
                            )
                        messageData.data = list
                        // Unlike refresh, an empty page here is never passed to the adapter, so
                        // rows already shown stay; a non-empty page goes to addData instead of
                        // setList.
                        if (list.isNotEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.VISIBLE
                            mSystemMessageAdapter.addData(messageData.data)
                        } else if (mSystemMessageAdapter.getDatas().size == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            view!!.findViewById<RecyclerView>(R.id.recycle).visibility =
                                View.VISIBLE
                        }
                        val currentPage: Int = messageData.currentPage
                        val total: Int = messageData.totalPage
                        // Same rule as in the refresh branch: load more stays available only while
                        // currentPage is below totalPage.
                        if (currentPage < total) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                        } else {
                            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                        }
                        // page also advances when the answer held no rows, so a later pull-up asks
                        // for the page after it.
                        page++
                    }

                    override fun onFailure(response: HttpResponse<String?, String?>) {
                        // Ends the pull-up as failed without touching page, so the next pull-up
                        // requests the same page again.
                        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(false)
                    }
                })
        }
    }
}
