/*
 * Click handler holding one Zb_NewTaskData; it opens task details for that task_id with
 * OrderType.ORDER's code and ignores the clicked view.
 */
package com.yj.zbsdk.module.aso.fragment

import com.yj.zbsdk.core.constant.OrderType

import android.view.View

import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.data.zb_task.Zb_NewTaskData

class TaskTipsClickListener(private var data: Zb_NewTaskData): View.OnClickListener{
    override fun onClick(v: View?) {
        SDKManager.get().startZBaonTaskDetailsWithUI(data.task_id, OrderType.ORDER.code())
    }
}
