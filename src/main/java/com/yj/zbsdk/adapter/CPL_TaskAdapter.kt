package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData.Goal

/** A stage's goals: what to reach, its reward, and whether it is reached (status 1). */
class CPL_TaskAdapter(var context: Context, var datas: MutableList<Goal>) : RecyclerView.Adapter<CPL_TaskAdapter.MyViewHolder>() {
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
        val goal = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = goal.name
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = if (goal.status == 1) "已完成" else "+" + goal.reward
    }
}
