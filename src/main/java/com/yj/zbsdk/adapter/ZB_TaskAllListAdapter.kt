/*
 * Binds a mixed list of hall tasks and app-store tasks into task-style rows, choosing the fields
 * by each item's class. setTaskIdIng marks the row whose id matches and redraws all rows. A tap
 * goes to the listener if one is set; otherwise it opens a details screen chosen by the task's
 * kind.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.constant.PlatformType
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.data.aso_home.AsoTaskInfoData

/** Lists hall (ZbTaskInfoData, of any type) and app-store (AsoTaskInfoData) tasks; the task the user has going is marked; a row opens its task's details by type unless a listener is set. */
class ZB_TaskAllListAdapter(context: Context, datas: MutableList<Any>) : TaskRowAdapter<Any>(context, datas) {
    private var listenr: ItemClickListener? = null
    private var taskIdIng: String? = null

    interface ItemClickListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    fun setListenr(listenr: ItemClickListener?) { this.listenr = listenr }

    fun setTaskIdIng(id: String?) {
        taskIdIng = id
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        when (item) {
            is ZbTaskInfoData -> row(v, item.head_img, marked(item.id, item.title), item.type_name, "用时" + item.duration, item.price, unit(item.is_coin))
            is AsoTaskInfoData -> row(v, item.icon, marked(item.id, item.title), item.keywords, item.app_name, item.price, unit(item.is_coin))
        }
        v.setOnClickListener {
            when {
                // A set listener takes every tap, so none of the detail screens below open while
                // it is set.
                listenr != null -> listenr?.onItemClick(item, holder.adapterPosition)
                item is ZbTaskInfoData && item.type == PlatformType.CPA.value -> SDKManager.get().startCpaTaskDetailsWithUI(item.id, OrderType.ORDER.value)
                item is ZbTaskInfoData && item.type == PlatformType.CPL.value -> SDKManager.get().startCplTaskDetailsWithUI(item.id, OrderType.ORDER.value)
                // Hall tasks that are neither CPA nor CPL are handed to the top-task click
                // handler.
                item is ZbTaskInfoData -> ZB_TopTaskAdapter.TaskClickListener(item).onClick(it)
                item is AsoTaskInfoData -> SDKManager.get().startAsoTaskDetailsWithUI(item.id, OrderType.ORDER.value)
            }
        }
    }

    /**
     * Example: when taskIdIng equals a row's id, that row's title gets the in-progress prefix. A
     * null taskIdIng matches no row, because ids here are non-null.
     */
    private fun marked(id: String, title: String) = if (id == taskIdIng) "[进行中] $title" else title
}
