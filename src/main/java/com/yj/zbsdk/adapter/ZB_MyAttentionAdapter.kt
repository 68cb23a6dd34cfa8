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
import com.yj.zbsdk.data.zb_task.Zb_AttentionData

/** Users the user follows (type 0) or its fans (type 1); a tap hands the row to the listener. */
class ZB_MyAttentionAdapter(var context: Context, val type: Int, @get:JvmName("datas") var datas: MutableList<Zb_AttentionData>) :
    RecyclerView.Adapter<ZB_MyAttentionAdapter.MyViewHolder>() {
    private var listenr: OnAttentionItemClickListener? = null

    interface OnAttentionItemClickListener {
        fun <T> onItemClick(t: T, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setListenr(listenr: OnAttentionItemClickListener?) { this.listenr = listenr }
    fun getDatas(): MutableList<Zb_AttentionData> = datas

    fun setList(list: List<Zb_AttentionData>) {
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
        v.findViewById<TextView>(R.id.tv_title).text = item.nickname
        v.findViewById<TextView>(R.id.item_type_name).text = if (type == 0) "已关注" else "粉丝"
        v.findViewById<TextView>(R.id.item_app_name).text = item.created_at
        v.findViewById<TextView>(R.id.item_price).text = ""
        v.findViewById<TextView>(R.id.tv_unit).text = ""
        v.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
