/*
 * Shows the tasks the user has collected, read once from the local cache under the key myCollect
 * rather than from the network. The adapter is created lazily on first use in initData, and its
 * two listeners act on the tapped ZbTaskInfoData. Tapping the row opens the task's detail screen,
 * while tapping the child view removes the task from both the cache and the list.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.CachePresenter
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_MyCollectTaskAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.ZbTaskInfoData
import kotlinx.android.synthetic.main.zb_activity_my_collect.*

class ZB_MyCollectActivity : BaseActivity() {

    override fun onBindLayout(): Int {
        return R.layout.zb_activity_my_collect
    }

    val mAdapter: ZB_MyCollectTaskAdapter by lazy {
        ZB_MyCollectTaskAdapter(this, ArrayList<ZbTaskInfoData>()).apply {
            setListenr(object : ZB_MyCollectTaskAdapter.OnTaskChildClickListener {
                override fun <T> onItemClick(item: T, position: Int) {
                    val data = item as ZbTaskInfoData
                    // Only the task types zb and aso open a detail screen, both with the ORDER
                    // type; any other task_type is ignored.
                    if (data.task_type == "zb")
                        SDKManager.get().startZBaonTaskDetailsWithUI(data.id, OrderType.ORDER.getType())
                    if (data.task_type == "aso")
                        SDKManager.get().startAsoTaskDetailsWithUI(data.id, OrderType.ORDER.getType())
                }
            })
            setOnChildListenr(object : ZB_MyCollectTaskAdapter.OnTaskChildClickListener {
                override fun <T> onItemClick(item: T, position: Int) {
                    val data = item as ZbTaskInfoData
                    // Drop the task from the local collection cache, then from the list
                    mCachePresenter.remove(data.id)
                    // Removal uses the position the adapter reports and notifies only that row, so
                    // RecyclerView animates one item out instead of rebinding the whole list.
                    mAdapter.getDatas().removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
            })
        }
    }

    val mCachePresenter: CachePresenter by lazy {
        CachePresenter()
    }

    override fun initData() {
        mRecyclerView.setAdapter(mAdapter)
        val asJSONArray = mCachePresenter.getCache().getAsJSONArray("myCollect")
        // With no cached array the list stays empty; toList hands the adapter a new list built
        // from the parsed one.
        if (asJSONArray != null) {
            val mList = JSONObjectInUtils.getArrayList(asJSONArray,ZbTaskInfoData::class.java)
            this.mAdapter.setList(mList.toList())
        }
    }
}
