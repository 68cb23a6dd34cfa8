package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskData

/** The user's own tasks with their state; a row opens the task, its give-up button gives it up (status 1, in progress, only). */
class ZB_MyTaskListAdapter1(var context: Context, var datas: MutableList<ZbMyTaskData>) :
    RecyclerView.Adapter<ZB_MyTaskListAdapter1.MyViewHolder>() {
    var listener: OnChildClickListener? = null

    interface OnChildClickListener {
        fun <T> onChildClick(view: View, data: T, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(list: List<ZbMyTaskData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ZbMyTaskData>) {
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val row = LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false) as LinearLayout
        row.addView(Button(context).apply { id = R.id.btnGiveUp; text = "放弃任务" })
        return MyViewHolder(row)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        ImageLoader.getInstance().load(item.head_img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = item.title
        v.findViewById<TextView>(R.id.item_type_name).text = item.status_str
        v.findViewById<TextView>(R.id.item_app_name).text = item.task_no
        v.findViewById<TextView>(R.id.item_price).text = item.price
        v.findViewById<TextView>(R.id.tv_unit).text = if (item.is_coin == 1) "金币" else "元"
        val giveUp = v.findViewById<Button>(R.id.btnGiveUp)
        giveUp.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        giveUp.setOnClickListener { listener?.onChildClick(it, item, holder.adapterPosition) }
        v.setOnClickListener { listener?.onChildClick(it, item, holder.adapterPosition) }
    }
}
