/*
 * Lists the user's submitted text answers as plain padded TextViews, each showing content, a
 * full-width colon, then desc. setList adopts the caller's list object itself, so later changes to
 * that list appear on the next redraw.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.data.zb_reject_details.ZbUserCommitContentDTO

/** The texts the user handed in: what was asked, then what was typed. */
class ZB_RejectAuditTextAdapter(var context: Context, var datas: MutableList<ZbUserCommitContentDTO>) :
    RecyclerView.Adapter<ZB_RejectAuditTextAdapter.MyViewHolder>() {
    inner class MyViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setList(list: MutableList<ZbUserCommitContentDTO>) {
        datas = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    /**
     * These padding values are raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(TextView(context).apply { setPadding(24, 12, 24, 12) })

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        holder.text.text = "${item.content}：${item.desc}"
    }
}
