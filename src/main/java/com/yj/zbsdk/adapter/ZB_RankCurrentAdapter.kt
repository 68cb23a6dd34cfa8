package com.yj.zbsdk.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.RankData

/** Places on a ranking: place, user id, tasks done and reward; the user's own row stands out. */
class ZB_RankCurrentAdapter(var context: Context, var datas: MutableList<RankData>) :
    RecyclerView.Adapter<ZB_RankCurrentAdapter.MyViewHolder>() {
    private var myId = ""

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setMyId(id: String?) { myId = id ?: "" }

    fun setList(list: List<RankData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tv_title).text = "第${item.rank}名"
        v.findViewById<TextView>(R.id.item_type_name).text = "ID: " + item.user_id
        v.findViewById<TextView>(R.id.item_app_name).text = item.task_count
        v.findViewById<TextView>(R.id.item_price).text = item.reward
        v.findViewById<TextView>(R.id.tv_unit).text = if (item.get_status == 1) "已领取" else ""
        v.setBackgroundColor(if (item.user_id == myId) Color.parseColor("#FFF3E0") else Color.TRANSPARENT)
    }
}
