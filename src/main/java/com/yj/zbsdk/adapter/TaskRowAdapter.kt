/*
 * Base for the task-style lists. It owns the item list and inflates zb_item_top_task rows, and
 * each subclass binds its items by calling row with its own choice of image, title, type, sub
 * line, price and unit. setList empties the list and then appends through addData, so both paths
 * redraw once through notifyDataSetChanged.
 */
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

/** Rows of zb_item_top_task (head image, title, type, sub line, price and unit) over a list the callers fill. */
abstract class TaskRowAdapter<T>(var context: Context, @get:JvmName("datas") var datas: MutableList<T>) :
    RecyclerView.Adapter<TaskRowAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getDatas(): MutableList<T> = datas

    fun setList(list: List<T>?) {
        datas.clear()
        addData(list)
    }

    fun addData(list: List<T>?) {
        // A null list adds nothing but still triggers a redraw, so setList(null) leaves the list
        // empty.
        datas.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false))

    protected fun row(v: View, img: String?, title: CharSequence?, type: CharSequence?, sub: CharSequence?, price: CharSequence?, unit: CharSequence?) {
        ImageLoader.getInstance().load(img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = title
        v.findViewById<TextView>(R.id.item_type_name).text = type
        v.findViewById<TextView>(R.id.item_app_name).text = sub
        v.findViewById<TextView>(R.id.item_price).text = price
        v.findViewById<TextView>(R.id.tv_unit).text = unit
    }

    /**
     * An is_coin value of 1 gives the coin unit; any other value, including 0, gives the yuan
     * unit.
     */
    protected fun unit(isCoin: Int) = if (isCoin == 1) "金币" else "元"
}
