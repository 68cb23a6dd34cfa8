/*
 * Shared base for two-column rows. The show function passed in turns each item into a name and a
 * value, which are bound into tv_name and tv_value of the zb_cpl_item_task layout. setList clears
 * and refills the same datas list in place, then redraws every row.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R

/** Rows of zb_cpl_item_task: each item's name (tv_name) and value (tv_value), as show gives them. */
open class NameValueAdapter<T>(var context: Context, var datas: MutableList<T>, val show: (T) -> Pair<CharSequence?, CharSequence?>) :
    RecyclerView.Adapter<NameValueAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<T>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_cpl_item_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // show runs on every bind, so the pair it returns follows the item's current state at that
        // moment.
        val (name, value) = show(datas[position])
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = name
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = value
    }
}
