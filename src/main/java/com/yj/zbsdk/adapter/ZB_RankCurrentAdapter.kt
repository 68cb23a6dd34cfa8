package com.yj.zbsdk.adapter

import android.content.Context
import android.graphics.Color
import com.yj.zbsdk.data.RankData

/** Places on a ranking: place, user id, tasks done and reward; the user's own row stands out. */
class ZB_RankCurrentAdapter(context: Context, datas: MutableList<RankData>) : TaskRowAdapter<RankData>(context, datas) {
    private var myId = ""

    fun setMyId(id: String?) { myId = id ?: "" }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        row(holder.itemView, null, "第${item.rank}名", "ID: " + item.user_id, item.task_count, item.reward, if (item.get_status == 1) "已领取" else "")
        holder.itemView.setBackgroundColor(if (item.user_id == myId) Color.parseColor("#FFF3E0") else Color.TRANSPARENT)
    }
}
