/*
 * Shows a paged list of system notices in a RecyclerView inside a SmartRefreshLayout, fetched from
 * the system notice list URL with the stored token sent as the authorization header.
 * Pull-to-refresh resets page and calls refreshData(true), which replaces the adapter rows;
 * load-more calls refreshData(false), which appends them. Both paths share the page counter and
 * advance it after each successful reply. Both also switch between the no-data layout and the
 * list. initView wires the adapter and both listeners, initData makes the first load, and onResume
 * refreshes on every resume after the first.
 */
package com.yj.zbsdk.module.zb.fragment

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager as HttpClient
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_SystemMessageAdapter as ZB_SystemNoticeAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.smartrefresh.SmartRefreshLayout
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageData
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageDetailData
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.utils.DensityUtils

import org.json.JSONObject

class Zb_SystemNoticeFragment : BaseFragment() {

    /**
     * Page number for the next request. A pull-to-refresh sets it back to 1, and every answered page
     * moves it on by one, so the first load-more after a refresh asks for page 2.
     */
    var page = 1

    /**
     * Counts onResume calls. It is 0 only on the first resume, so that resume skips autoRefresh
     * and leaves the first load to initData.
     */
    var num = 0


    /**
     * Built on first use, because requireContext needs the fragment attached. It starts empty and
     * is shared by the refresh path (setList) and the load-more path (addData).
     */
    val mSystemNoticeAdapter: ZB_SystemNoticeAdapter by lazy {
        ZB_SystemNoticeAdapter(requireContext(), ArrayList())
    }




    override fun onBindLayout(): Int = R.layout.zb_fragment_my_complaint1

    /**
     * isRefresh decides whether rows replace or extend the adapter list. Both branches request the
     * current page; they differ only in how rows reach the adapter and which SmartRefreshLayout
     * finish call ends the gesture.
     */
    private fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {


            HttpClient.get(ApiConfig.getSystemNoticeListUrl())
                .param("page", page)
                .addHeader("authorization", ConfigManager.getInstance().getToken())
                .perform(object : ResponseCallback<String>() {
                    override fun onSuccess(response: HttpResponse<String, String>) {
                        // The reply body is parsed as a JSON object, so a body that is not one
                        // makes the JSONObject constructor throw here.
                        val json = JSONObject(response.succeed().toString())
                        val jsonBean = JSONObjectInUtils.getPublicFiled(
                            json,
                            Zb_SystemMessageData::class.java
                        )

                        // Rows are read from the "data" array as typed detail objects and put into
                        // jsonBean.data, which is then handed to the adapter.
                        val list =
                            JSONObjectInUtils.getArrayList(
                                json.optJSONArray("data"),
                                Zb_SystemMessageDetailData::class.java
                            )
                        jsonBean.data = list
                        if (list.isNotEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.VISIBLE
                            mSystemNoticeAdapter.setList(jsonBean.data)
                        } else {
                            // An empty first page clears the rows, so stale ones do not stay;
                            // the no-data view shows when the adapter holds no rows.
                            mSystemNoticeAdapter.setList(jsonBean.data)
                            if (mSystemNoticeAdapter.datas.size == 0) {
                                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.GONE

                            } else {
                                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.VISIBLE

                            }
                        }


                        //停止刷新
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        // The response's paging fields set the footer state. For example,
                        // currentPage 2 of totalPage 3 keeps load-more open, while 3 of 3 marks
                        // that there is no more data.
                        if (jsonBean.currentPage < jsonBean.totalPage) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                                .finishLoadMoreWithNoMoreData()
                        }
                        // Advances even when the page was empty, so the next load-more asks for
                        // the following page.
                        page++
                    }

                    // Only the refresh gesture is ended here. page is not advanced, so a retry
                    // asks for the same page again.
                    override fun onFailure(response: HttpResponse<String, String>) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    }
                })
        } else {

            // Load-more branch: the same request with the current page, which is 2 right after a
            // successful refresh.
            HttpClient.get(ApiConfig.getSystemNoticeListUrl())
                .param("page", page)
                .addHeader("authorization", ConfigManager.getInstance().getToken())
                .perform(object : ResponseCallback<String>() {
                    override fun onSuccess(response: HttpResponse<String, String>) {
                        val json = JSONObject(response.succeed().toString())

                        val jsonBean = JSONObjectInUtils.getPublicFiled(
                            json,
                            Zb_SystemMessageData::class.java
                        )

                        val list =
                            JSONObjectInUtils.getArrayList(
                                json.optJSONArray("data"),
                                Zb_SystemMessageDetailData::class.java
                            )
                        jsonBean.data = list
                        if (list.isNotEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.VISIBLE
                            // Appends to the rows from earlier pages instead of replacing them.
                            mSystemNoticeAdapter.addData(jsonBean.data)
                        } else{
                            // An empty extra page keeps the existing rows. The no-data view shows
                            // only when nothing has been loaded at all.
                            if (mSystemNoticeAdapter.datas.size == 0) {
                                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.GONE

                            } else {
                                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.recycle).visibility = View.VISIBLE

                            }
                        }

                        // There is no finishRefresh here, because only the load-more gesture is
                        // running on this path.
                        if (jsonBean.currentPage < jsonBean.totalPage) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                                .finishLoadMoreWithNoMoreData()
                        }
                        page++
                    }

                    override fun onFailure(response: HttpResponse<String, String>) {
                        // Ends the load-more footer as failed. page stays the same, so the next
                        // load-more retries that page.
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(false)
                    }
                })
        }
    }

    override fun isLazyLoad(): Boolean  = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels requests for the list URL, the same one both branches use; their callbacks call
        // requireView, which throws once the view is gone.
        HttpClient.cancel(ApiConfig.getSystemNoticeListUrl())
    }

    override fun initView() {


        // Text shown in the no-data layout when the adapter holds no rows.
        requireView().findViewById<TextView>(R.id.tv_tips).text =
            "暂无系统公告"

        val mLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycle).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycle).addItemDecoration(
            CommonItemDecoration(
                DensityUtils.dp2px(15f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycle).adapter = mSystemNoticeAdapter
        // Turns off load-more while the content does not fill the list, and enables both refresh
        // and load-more gestures.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Reset before the request so a refresh always fetches the first page. The page++ on
            // success then makes the next load-more ask for page 2.
            page = 1
            refreshData(true)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            refreshData(false)
        }


    }

    /**
     * The first load goes through the refresh branch, with page still 1 from its initializer.
     */
    override fun initData() {
        refreshData(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): Zb_SystemNoticeFragment {
            return Zb_SystemNoticeFragment()
        }
    }


    override fun onResume() {
        super.onResume()
        // Skips the first resume, which initData already covers. Each later return to the fragment
        // reloads from page 1 through the refresh listener.
        if (num> 0){
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        }
        num++
    }

}
