/*
 * Binds hall tasks into task-style rows showing type, duration, price and a coin or yuan unit. A
 * tap hands the item and its current position to the listener; with no listener set, a tap does
 * nothing.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.ZbTaskInfoData

/** Lists hall tasks; a tap hands the row's task to the listener. */
class ZB_TaskListAdapter(context: Context, datas: MutableList<ZbTaskInfoData>) :
    TaskRowAdapter<ZbTaskInfoData>(context, datas) {
    private var listenr: OnItemClickListener? = null

    interface OnItemClickListener {
        fun <T> onItemClick(item: T, pos: Int)
    }

    fun setListenr(listenr: OnItemClickListener?) { this.listenr = listenr }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        row(holder.itemView, item.head_img, item.title, item.type_name, "用时" + item.duration, item.price, unit(item.is_coin))
        holder.itemView.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
