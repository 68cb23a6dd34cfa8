package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData.Goal

/** A ranking stage: each place and its reward. */
class CPL_TaskRankAdapter(var context: Context, var datas: MutableList<Goal>) : RecyclerView.Adapter<CPL_TaskRankAdapter.MyViewHolder>() {
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<Goal>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_cpl_item_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = datas[position].name
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = datas[position].reward
    }
}
