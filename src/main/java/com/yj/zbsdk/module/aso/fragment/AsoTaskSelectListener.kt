/*
 * Opens ASO task details for a clicked item by its id with OrderType.ORDER's code; any item that
 * is not a ZbTaskInfoData throws ClassCastException.
 */
package com.yj.zbsdk.module.aso.fragment

import com.yj.zbsdk.core.constant.OrderType

import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.data.ZbTaskInfoData

class AsoTaskSelectListener : ZB_TaskAllListAdapter.ItemClickListener {
    override fun <T> onItemClick(item: T, position: Int) {
        SDKManager.get().startAsoTaskDetailsWithUI(
            (item as ZbTaskInfoData).id, OrderType.ORDER.code()
        )
    }
}
