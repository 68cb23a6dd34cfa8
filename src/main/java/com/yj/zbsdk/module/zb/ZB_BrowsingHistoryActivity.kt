/*
 * Shows the tasks the user has viewed before, read from a local cache, and opens a task's detail
 * screen when an entry is tapped. initData first attaches the lazily built adapter to the
 * RecyclerView. It then reads the JSON array stored under "myHistory", converts it to
 * ZbTaskInfoData objects and hands them to the adapter.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.ZbTaskInfoData
import kotlinx.android.synthetic.main.zb_activity_browsing_history.*
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.CachePresenter

class ZB_BrowsingHistoryActivity : BaseActivity() {
    val mAdapter by lazy {
        ZB_TaskAllListAdapter(this, mutableListOf()).apply {
            setListenr(object : ZB_TaskAllListAdapter.ItemClickListener {
                override fun <T> onItemClick(item: T, position: Int) {
                    // The listener method is generic, so the item is type-checked first, and any
                    // item that is not a ZbTaskInfoData is ignored.
                    if (item is ZbTaskInfoData) {
                        SDKManager.get().startZBaonTaskDetailsWithUI(item.id, OrderType.ORDER.getType())
                    }
                }
            })
        }
    }
    val mCachePresenter by lazy {
        CachePresenter()
    }

    override fun initData() {
        mRecyclerView.adapter = mAdapter

        val array = mCachePresenter.getCache().getAsJSONArray("myHistory")

        // With no cached "myHistory" entry, the adapter keeps the empty list it was created with.
        if (array != null) {
            val result = JSONObjectInUtils.getArrayList(array, ZbTaskInfoData::class.java)
            mAdapter.setList(result.toMutableList())
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_browsing_history
    }
}
