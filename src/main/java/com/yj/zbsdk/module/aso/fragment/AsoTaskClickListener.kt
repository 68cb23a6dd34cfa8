/*
 * Opens the details screen for a tapped ASO task, passing its id with the ORDER order type; an
 * item that is not AsoTaskInfoData makes the cast throw.
 */
package com.yj.zbsdk.module.aso.fragment

import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_TaskAllListAdapter
import com.yj.zbsdk.data.aso_home.AsoTaskInfoData

class AsoTaskClickListener : ZB_TaskAllListAdapter.ItemClickListener {
    override fun <T> onItemClick(data: T, position: Int) {
        SDKManager.get().startAsoTaskDetailsWithUI((data as AsoTaskInfoData).id,
                OrderType.ORDER.value
        )
    }


}
