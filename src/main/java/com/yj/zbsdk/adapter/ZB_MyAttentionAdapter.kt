/*
 * Lists followed users or fans in task-style rows, labelled by the type fixed at construction. A
 * tap hands the row's item and its current position to the listener, if one is set.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_task.Zb_AttentionData

/** Users the user follows (type 0) or its fans (type 1); a tap hands the row to the listener. */
class ZB_MyAttentionAdapter(context: Context, val type: Int, datas: MutableList<Zb_AttentionData>) :
    TaskRowAdapter<Zb_AttentionData>(context, datas) {
    private var listenr: OnAttentionItemClickListener? = null

    interface OnAttentionItemClickListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    fun setListenr(listenr: OnAttentionItemClickListener?) { this.listenr = listenr }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        // Any type other than 0 gets the fan label, not only 1.
        row(holder.itemView, item.head_img, item.nickname, if (type == 0) "已关注" else "粉丝", item.created_at, "", "")
        holder.itemView.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
