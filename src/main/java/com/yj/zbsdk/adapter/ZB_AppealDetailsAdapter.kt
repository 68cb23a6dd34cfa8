package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_apply.HistoryDTO

/** An appeal's talk as a plain list: who, when, what, and how many pictures. */
class ZB_AppealDetailsAdapter(context: Context, datas: MutableList<HistoryDTO>) : TaskRowAdapter<HistoryDTO>(context, datas) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        row(holder.itemView, item.head_img, if (item.user_type == 1) "我" else "对方", item.content, item.created_at,
            if (item.img.isEmpty()) "" else "[图片${item.img.size}张]", "")
    }
}
