package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_apply.HistoryDTO

/** An appeal's talk as a plain list: who, when, what, and how many pictures. */
class ZB_AppealDetailsAdapter(var context: Context, var datas: MutableList<HistoryDTO>) :
    RecyclerView.Adapter<ZB_AppealDetailsAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<HistoryDTO>) {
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
        ImageLoader.getInstance().load(item.head_img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = if (item.user_type == 1) "我" else "对方"
        v.findViewById<TextView>(R.id.item_type_name).text = item.content
        v.findViewById<TextView>(R.id.item_app_name).text = item.created_at
        v.findViewById<TextView>(R.id.item_price).text = if (item.img.isEmpty()) "" else "[图片${item.img.size}张]"
        v.findViewById<TextView>(R.id.tv_unit).text = ""
    }
}
