/*
 * Searches tasks by keyword and keeps a history of past search terms, shown as tappable chips and
 * saved in ACache between launches. searchData and the chip clicks set keyWords and start a
 * refresh. onRefresh and onLoadMore then read keyWords and page to request task pages and fill
 * mAdapter. mHistoryList is the in-memory history. After each change it is written back to the
 * cache and redrawn by initView.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout
import com.yj.zbsdk.core.smartrefresh.listener.OnLoadMoreListener
import com.yj.zbsdk.core.smartrefresh.listener.OnRefreshListener
import com.yj.zbsdk.utils.DensityUtils as DensityUtil
import com.yj.zbsdk.core.http.DownloadManager as HttpManager
import com.yj.zbsdk.core.constant.OrderType

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.LogUtils
import com.yj.zbsdk.data.ZbTaskInfo
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.utils.ACache

import com.yj.zbsdk.utils.ResUtils

import kotlinx.android.synthetic.main.zb_activity_search.*

import org.json.JSONArray

class ZB_SearchActivity : BaseActivity(),OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds one JSON array string of history terms, stored under this class's canonical name as
     * the key.
     */
    val aACache: ACache by lazy {
        ACache.get(this)
    }
    override fun onBindLayout(): Int {
        return R.layout.zb_activity_search
    }
    override fun enableToolbar(): Boolean {
        return false
    }
    override fun initData() {
        mRecyclerView.adapter = mAdapter
    }
    override fun initListener() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        // Clears both the saved copy and the in-memory list, then rebuilds the chips, which leaves
        // the chip area empty.
        btnDel.setOnClickListener {
            aACache.remove(ZB_SearchActivity::class.java.canonicalName)
            mHistoryList.clear()
            initView()
        }
        btnMyBack.setOnClickListener {
            finish()
        }
        btnCancel.setOnClickListener {
            etSearch.setText("")
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the query hides the results list. The next search shows it again,
                // because onLoaded sets it back to VISIBLE.
                if (TextUtils.isEmpty(editable)) {
                    mRefreshLayout.visibility = View.GONE
                }
                btnCancel.visibility = if (TextUtils.isEmpty(editable.toString())) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Matching only ACTION_UP runs one search per Enter press rather than one on key
                // down and another on key up. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    //处理事件
                    searchData()
                    return true
                }
                return false
            }
        })
        btnSearch.setOnClickListener {
            searchData()
        }
    }

    fun searchData() {
        // An empty query only shows a toast. History, cache and results stay as they were.
        if (TextUtils.isEmpty(etSearch.text.toString())) {
            Toast.makeText(ActivityStackManager.getApplication(), "请输入搜索内容！", Toast.LENGTH_SHORT).show()
            return
        }
        val result = mHistoryList.find { it -> it == etSearch.text.toString() }
        if (!TextUtils.isEmpty(result)) {
            // A term already in history is moved to slot 0, keeping the other entries. A new term
            // is added at the end. On an empty list find returns null, so index 0 is never
            // touched.
            mHistoryList.remove(result!!)
            mHistoryList.add(0, result)
        } else {
            mHistoryList.add(etSearch.text.toString())
        }
        // The whole list is written back to the cache after each search. With history ["a", "b"]
        // and a search for "b", the stored value becomes ["b","a"].
        val historyArray: JSONArray = JSONArray()
        for (keyword in mHistoryList) {
            historyArray.put(keyword)
        }
        aACache.put(ZB_SearchActivity::class.java.canonicalName, historyArray.toString())
        initView()
        // keyWords must hold the new term before the refresh starts, because onRefresh sends it as
        // the query.
        keyWords = etSearch.text.toString()
        mRefreshLayout.autoRefresh()
    }
    override fun initView() {
        // One LayoutParams object is shared by every chip. Each chip gets 15dp of margin on its
        // top and right.
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, DensityUtil.dp2px(15f), DensityUtil.dp2px(15f), 0)
        // Existing chips are removed before the list is redrawn, so calling this again never adds
        // duplicate chips.
        flowLayout.removeAllViews()
        for (i in mHistoryList.indices) {
            val textView = TextView(this)
            textView.textSize = 14F
            textView.setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(8f), DensityUtil.dp2px(10f), DensityUtil.dp2px(8f))
            textView.text = mHistoryList[i]
            textView.maxEms = 10
            textView.setSingleLine()
            textView.setBackgroundResource(R.drawable.zb_bg_25dp_white)
            textView.setTextColor(ResUtils.getColor(R.color.zb_black))
            textView.layoutParams = params
            textView.setOnClickListener {
                // Index i is captured per chip. A tapped chip searches again without reordering or
                // saving history.
                keyWords = mHistoryList[i]
                etSearch.setText(keyWords)
                mRefreshLayout.autoRefresh()
            }
            flowLayout.addView(textView, params)
        }
    }
    val mHistoryList: MutableList<String> by lazy {
        val history = arrayListOf<String>()
        val cache = aACache.getAsString(ZB_SearchActivity::class.java.canonicalName)
        // A missing or empty cache entry gives an empty history. Otherwise the strings are read
        // back in their stored order.
        if (!TextUtils.isEmpty(cache)) {
            val jsonArray = JSONArray(cache)
            val size = jsonArray.length()
            for (i in 0 until size) {
                val json = jsonArray.getString(i)
                history.add(json)
            }
        }
        history
    }
    val mAdapter by lazy {
        ZB_TaskAllListAdapter(this@ZB_SearchActivity, arrayListOf<Any>()).apply {
            setListenr(object : ZB_TaskAllListAdapter.ItemClickListener {
                override fun <T> onItemClick(item: T, position: Int) {
                    // Only ZbTaskInfoData items open the task details, passing the item id and
                    // OrderType.ORDER.value. Taps on any other item type are ignored.
                    when (item) {
                        is ZbTaskInfoData -> {
                            SDKManager.get().startZBaonTaskDetailsWithUI(item.id,OrderType.ORDER.value)
                        }
                    }
                }
            })
        }
    }
    /**
     * This is the next page to request. A successful refresh fetches page 1 and sets this to 2.
     * Each successful load-more then fetches the current value and adds 1.
     */
    var page = 1
    var keyWords: String = ""
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Refresh is turned off while a page is loading and turned back on in the callback, so a
        // refresh cannot reset page partway through an append.
        mRefreshLayout.setEnableRefresh(false)
        SDKManager.get().getZbTaskList(page, keyWords, object : SDKManager.ZbTaskListListener {
            override fun onLoaded(info: ZbTaskInfo?) {
                mRefreshLayout.visibility = View.VISIBLE
                // A null response ends the load as failed and keeps page unchanged, so the next
                // attempt asks for the same page again.
                if (info == null) {
                    mRefreshLayout.finishLoadMore(false)
                } else {
                    mAdapter.addData(info.zbTaskInfoData.toMutableList())
                    // With currentPage 2 of totalPage 3, more data can still be loaded. At 3 of 3,
                    // loading stops with no more data.
                    if (info.currentPage < info.totalPage) {
                        mRefreshLayout.finishLoadMore(true)
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    page += 1
                }
                mRefreshLayout.setEnableRefresh(true)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more stays off until this request answers, so it cannot append to a list that is
        // about to be replaced.
        mRefreshLayout.setEnableLoadMore(false)
        LogUtils.e("onRefresh", "$page ==0.0== " + keyWords)
        SDKManager.get().getZbTaskList(page, keyWords, object : SDKManager.ZbTaskListListener {
            override fun onLoaded(info: ZbTaskInfo?) {
                mRefreshLayout.visibility = View.VISIBLE
                // On a null response the adapter keeps its previous items and page stays 1. The
                // refresh still finishes and load-more is turned back on.
                if (info != null) {
                    mAdapter.setList(info.zbTaskInfoData.toMutableList())
                    if (info.currentPage >= info.totalPage) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    page += 1
                }
                mRefreshLayout.setEnableLoadMore(true)
                mRefreshLayout.finishRefresh()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending HTTP work filed under the GET_ZB_TASK_LIST tag when the screen is
        // destroyed.
        HttpManager.cancel("GET_ZB_TASK_LIST")
    }
}
