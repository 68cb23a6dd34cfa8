/*
 * Shows VIP plans as coloured text cards built in code rather than from a layout. Each plan's
 * select flag is the only selection state. A tap clears the flag on every other plan, sets it on
 * the tapped one, redraws all cards and then tells the listener.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.data.zb_vip.Zb_SendVipRuleData

/** The VIP plans as cards; one is chosen at a time (select), a tap chooses it and tells the listener. */
class ZB_VipStyleAdapter(var context: Context, var datas: MutableList<Zb_SendVipRuleData>) :
    RecyclerView.Adapter<ZB_VipStyleAdapter.MyViewHolder>() {
    private var listenr: OnItemClickListener? = null

    interface OnItemClickListener {
        fun <T> onItemClick(data: T, position: Int)
    }

    inner class MyViewHolder(val card: TextView) : RecyclerView.ViewHolder(card)

    fun setListenr(listenr: OnItemClickListener?) { this.listenr = listenr }

    fun setList(list: List<Zb_SendVipRuleData>) {
        // setList copies the list, but the plan objects are shared, so the select flags changed on
        // tap are changed in the caller's objects too.
        datas = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(TextView(context).apply {
        gravity = Gravity.CENTER
        // These padding values are raw pixels, not dp.
        setPadding(16, 24, 16, 24)
    })

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        holder.card.text = "${item.name}\n¥${item.real_price}\n原价¥${item.price}  ${item.tag}"
        holder.card.setBackgroundColor(Color.parseColor(if (item.select) "#FFE7C2" else "#F2F2F2"))
        holder.card.setTextColor(Color.parseColor(if (item.select) "#A0522D" else "#333333"))
        holder.card.setOnClickListener {
            // Compares by identity, so two equal plans in the list are never both selected.
            datas.forEach { it.select = it === item }
            notifyDataSetChanged()
            listenr?.onItemClick(item, holder.adapterPosition)
        }
    }
}
