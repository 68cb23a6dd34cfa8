/*
 * Lists the user's own tasks in task-style rows, each with a give-up button added at creation and
 * shown only for status 1. One listener serves both the button and the row. It receives the
 * clicked view, so it can tell the two apart by that view's id.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.yj.zbsdk.R
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskData

/** The user's own tasks with their state; a row opens the task, its give-up button gives it up (status 1, in progress, only). */
class ZB_MyTaskListAdapter1(context: Context, datas: MutableList<ZbMyTaskData>) :
    TaskRowAdapter<ZbMyTaskData>(context, datas) {
    var listener: OnChildClickListener? = null

    interface OnChildClickListener {
        fun <T> onChildClick(view: View, data: T, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.itemView as LinearLayout).addView(Button(context).apply { id = R.id.btnGiveUp; text = "放弃任务" })
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        row(v, item.head_img, item.title, item.status_str, item.task_no, item.price, unit(item.is_coin))
        val giveUp = v.findViewById<Button>(R.id.btnGiveUp)
        // Visibility is set on every bind because holders are reused. Without this, a recycled row
        // could keep the button shown from an earlier in-progress task.
        giveUp.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        giveUp.setOnClickListener { listener?.onChildClick(it, item, holder.adapterPosition) }
        v.setOnClickListener { listener?.onChildClick(it, item, holder.adapterPosition) }
    }
}
