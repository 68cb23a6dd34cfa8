/*
 * Handles a list tap by casting the item to AsoTaskInfoData, which throws for other types, and
 * opening its ASO task details with DetailSource.ORDER.
 */
package com.yj.zbsdk.module.aso

import com.yj.zbsdk.core.constant.OrderType as DetailSource
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.data.aso_home.AsoTaskInfoData

class AsoTaskClickListener : ZB_TaskAllListAdapter.ItemClickListener {
    override fun <T> onItemClick(item: T, position: Int) {
        SDKManager.get().startAsoTaskDetailsWithUI((item as AsoTaskInfoData).id,DetailSource.ORDER.value())
    }
}
