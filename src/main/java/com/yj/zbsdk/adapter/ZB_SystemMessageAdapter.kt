package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageDetailData

/** System messages or notices: title, text and time. */
class ZB_SystemMessageAdapter(var context: Context, @get:JvmName("datas") var datas: MutableList<Zb_SystemMessageDetailData>) :
    RecyclerView.Adapter<ZB_SystemMessageAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getDatas(): MutableList<Zb_SystemMessageDetailData> = datas

    fun setList(list: List<Zb_SystemMessageDetailData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<Zb_SystemMessageDetailData>) {
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tv_title).text = item.title
        v.findViewById<TextView>(R.id.item_type_name).text = item.content
        v.findViewById<TextView>(R.id.item_app_name).text = item.created_at
        v.findViewById<TextView>(R.id.item_price).text = ""
        v.findViewById<TextView>(R.id.tv_unit).text = ""
    }
}
