package com.yj.zbsdk.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.data.cpa_taskdetails.CpaAnswerOption

/** The answers a CPA question offers; a tap hands the listener all of them and the tapped one's position. */
class CPA_TaskChooseAnswerAdapter(var context: Context, var datas: MutableList<CpaAnswerOption>) :
    RecyclerView.Adapter<CPA_TaskChooseAnswerAdapter.MyViewHolder>() {
    interface OnAnswerSelectListener {
        fun <T> onAnswerSelected(data: T, pos: Int)
    }

    private var listener: OnAnswerSelectListener? = null

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setListenr1(listener: OnAnswerSelectListener) {
        this.listener = listener
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_cpl_item_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val option = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = option.answer
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = if (option.isSelect) "✓" else ""
        holder.itemView.setBackgroundColor(if (option.isSelect) Color.parseColor("#FFF1EF") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { listener?.onAnswerSelected(datas, position) }
    }
}
