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
import com.yj.zbsdk.data.ZbTaskInfoData

/** Lists hall tasks; a tap hands the row's task to the listener. */
class ZB_TaskListAdapter(var context: Context, var datas: MutableList<ZbTaskInfoData>) :
    RecyclerView.Adapter<ZB_TaskListAdapter.MyViewHolder>() {
    private var listenr: OnItemClickListener? = null

    interface OnItemClickListener {
        fun <T> onItemClick(item: T, pos: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setListenr(listenr: OnItemClickListener?) { this.listenr = listenr }

    fun setList(list: List<ZbTaskInfoData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ZbTaskInfoData>) {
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
        v.findViewById<TextView>(R.id.tv_title).text = item.title
        v.findViewById<TextView>(R.id.item_type_name).text = item.type_name
        v.findViewById<TextView>(R.id.item_app_name).text = "用时" + item.duration
        v.findViewById<TextView>(R.id.item_price).text = item.price
        v.findViewById<TextView>(R.id.tv_unit).text = if (item.is_coin == 1) "金币" else "元"
        v.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
