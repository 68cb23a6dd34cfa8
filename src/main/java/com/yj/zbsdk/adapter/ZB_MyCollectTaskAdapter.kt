/*
 * Lists collected tasks in task-style rows, each with a remove button added when the holder is
 * created. Separate listeners serve the row and the button, and both receive the item and its
 * current position. Neither listener path changes the list, so removing a row is left to the
 * caller.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.yj.zbsdk.data.ZbTaskInfoData

/** The tasks the user collected; a row opens its task, its remove button hands it to the child listener. */
class ZB_MyCollectTaskAdapter(context: Context, datas: MutableList<ZbTaskInfoData>) :
    TaskRowAdapter<ZbTaskInfoData>(context, datas) {
    private var listenr: OnTaskChildClickListener? = null
    private var childListenr: OnTaskChildClickListener? = null

    interface OnTaskChildClickListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    fun setListenr(listenr: OnTaskChildClickListener?) { this.listenr = listenr }
    fun setOnChildListenr(listenr: OnTaskChildClickListener?) { childListenr = listenr }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The cast on the next line requires the layout's root to be a LinearLayout. The added
        // button is found again on bind by the same tag, "remove".
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.itemView as LinearLayout).addView(Button(context).apply { tag = "remove"; text = "取消收藏" })
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        row(v, item.head_img, item.title, item.type_name, "", item.price, unit(item.is_coin))
        v.findViewWithTag<Button>("remove").setOnClickListener { childListenr?.onItemClick(item, holder.adapterPosition) }
        v.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
