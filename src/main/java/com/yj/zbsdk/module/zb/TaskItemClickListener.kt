/*
 * Opens the details screen for a tapped task-list row through the SDK, passing the task's id and
 * the ORDER order type.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskListAdapter
import com.yj.zbsdk.data.ZbTaskInfoData

// 任务列表项点击监听器
class TaskItemClickListener : ZB_TaskListAdapter.OnItemClickListener {
    override fun <T> onItemClick(item: T, pos: Int) {
        // The item must be a ZbTaskInfoData, or the cast throws ClassCastException.
        SDKManager.get().startZBaonTaskDetailsWithUI((item as ZbTaskInfoData).id, OrderType.ORDER.type())
    }
}
