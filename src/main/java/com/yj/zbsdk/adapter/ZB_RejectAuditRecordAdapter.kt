/*
 * Lists a task's review history as plain padded TextViews, one per entry. Each shows the time and
 * title on one line and the content below. setList copies the given list into a new mutable list
 * before redrawing.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.data.zb_reject_details.ZbHistoryDTO

/** The review history of a user's task, oldest first: time, event and what was said. */
class ZB_RejectAuditRecordAdapter(var context: Context, var datas: MutableList<ZbHistoryDTO>) :
    RecyclerView.Adapter<ZB_RejectAuditRecordAdapter.MyViewHolder>() {
    inner class MyViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setList(list: List<ZbHistoryDTO>) {
        datas = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    /**
     * These padding values are raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(TextView(context).apply { setPadding(24, 12, 24, 12) })

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        holder.text.text = "${item.created_at}  ${item.title}\n${item.content}"
    }
}
