package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO

/** The days of a CPA task (desc) and what each pays (content). */
class CPA_TaskDetailsDayAdapter(var context: Context, var datas: MutableList<TaskStepsDTO>) : RecyclerView.Adapter<CPA_TaskDetailsDayAdapter.MyViewHolder>() {
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<TaskStepsDTO>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_cpl_item_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = datas[position].desc
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = datas[position].content
    }
}
