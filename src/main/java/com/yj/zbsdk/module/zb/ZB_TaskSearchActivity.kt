/*
 * Shows a task search screen whose RecyclerView gets a task adapter that starts with an empty list
 * and opens task details when a row is clicked.
 */
package com.yj.zbsdk.module.zb

import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskListAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.data.ZbTaskInfoData

class ZB_TaskSearchActivity : BaseActivity() {

    // 延迟初始化列表适配器，避免提前创建对象
    val mAdapter: ZB_TaskListAdapter by lazy {
        ZB_TaskListAdapter(this, arrayListOf<ZbTaskInfoData>()).apply {
            setListenr(TaskItemClickListener())
        }
    }

    // 返回当前Activity对应的布局资源ID
    override fun onBindLayout(): Int = R.layout.zb_activity_task_search

    // 初始化数据和UI组件
    override fun initData() {
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        // Reading mAdapter here builds it on first access, along with its click listener.
        mRecyclerView.adapter = mAdapter
    }
}
