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
import com.yj.zbsdk.data.zb_taskdetails.DiscussDTO

/** Users' comments on a task: who, what and when. */
class ZB_TaskDetailsCommentAdapter(var context: Context, var datas: MutableList<DiscussDTO>) :
    RecyclerView.Adapter<ZB_TaskDetailsCommentAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<DiscussDTO>?) {
        datas.clear()
        datas.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun addData(list: List<DiscussDTO>?) {
        datas.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        ImageLoader.getInstance().load(item.user.head_img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = item.user.nickname
        v.findViewById<TextView>(R.id.item_type_name).text = item.content
        v.findViewById<TextView>(R.id.item_app_name).text = item.created_at
        v.findViewById<TextView>(R.id.item_price).text = ""
        v.findViewById<TextView>(R.id.tv_unit).text = ""
    }
}
