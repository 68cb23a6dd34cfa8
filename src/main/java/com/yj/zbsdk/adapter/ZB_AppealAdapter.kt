/*
 * Binds appeal records to RecyclerView rows, each showing an avatar, a title with the reward
 * amount and its unit, the task number, the appeal time and a colored status label. The adapter
 * keeps the list passed to its constructor and changes it in place: addData appends to it and
 * setList replaces its contents, and both then call notifyDataSetChanged. Only rejected appeals
 * (status 2) get a platform button. That button opens a NoticeDialog, and only a confirm in that
 * dialog calls applyPlatform with the record's id. Tapping anywhere else on a row opens the appeal
 * details activity with the record's user_task_id.
 */
package com.yj.zbsdk.adapter

import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.presenter.AppealPresenter as PlatformApply
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_appeal.Zb_AppealData
import com.yj.zbsdk.dialog.NoticeDialog
import com.yj.zbsdk.module.zb.ZB_AppealDetailsActivity

class ZB_AppealAdapter : RecyclerView.Adapter<ZB_AppealAdapter.MyViewHolder> {
    var context: Context
    /**
     * This is the same list object the caller passed in, so any change the caller makes to it
     * directly bypasses addData and setList and is not notified to the RecyclerView.
     */
    var datas: MutableList<Zb_AppealData>
    var listener: ItemActionListener? = null

    constructor(
        context: Context,
        datas: MutableList<Zb_AppealData>
    ) {
        this.context = context
        this.datas = datas
    }

    fun addData(datas: List<Zb_AppealData>) {
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setList(datas: List<Zb_AppealData>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        ImageLoader.getInstance().load(
            datas[position].users_employer_head_img, holder.itemView.findViewById<RoundedImageView>(
                R.id.imgHead
            )
        )
        // Example: task_title "X", user_amount 5 and is_coin 1 give "X +5金币"; any other is_coin
        // value uses "元" instead.
        holder.itemView.findViewById<TextView>(R.id.itemTitle)
            .setText(datas[position].task_title + " +" + datas[position].user_amount + if (datas[position].is_coin == 1) "金币" else "元")
        holder.itemView.findViewById<TextView>(R.id.tvNo).setText("编号：" + datas[position].task_task_no)
        holder.itemView.findViewById<TextView>(R.id.tvTime).setText(
            "申诉时间：" + datas[position].created_at
        )
        // The button is hidden on every bind because rows are recycled; only the status 2 branch
        // shows it again, so a reused row from a rejected appeal does not keep the button.
        holder.itemView.findViewById<TextView>(R.id.btnApplyPlatform).visibility = View.GONE
        // Status label and its color; the platform button is only offered for rejected appeals
        var string = ""
        // Label text and color are chosen together per status; a status that is not listed below
        // leaves both at their empty starting values.
        var color = ""
        when (datas[position].status) {
            0 -> {
                string = "待处理"
                color = "#2088FE"
            }
            // Statuses 1 and 3 share the same approved label and green color.
            1, 3 -> run {
                string = "已通过"
                color = "#23AB55"
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.btnApplyPlatform).visibility = View.VISIBLE
                string = "已驳回"
                color = "#FC2A2A"
            }
            8 -> {
                string = "已撤销"
                color = "#555555"
            }
            7 -> {
                string = "申诉失败"
                color = "#FC2A2A"
            }
            // Statuses 5 and 7 share the red color of a rejection but show different labels.
            5 -> run {
                string = "平台判断驳回"
                color = "#FC2A2A"
            }
            6 -> {
                string = "平台判断通过"
                color = "#23AB55"
            }
            4 -> {
                string = "平台介入中"
                color = "#2088FE"
            }
        }
        holder.itemView.findViewById<TextView>(R.id.itemStatus).text = string
        holder.itemView.findViewById<TextView>(R.id.itemStatus).setTextColor(Color.parseColor(color))
        // The listener is replaced on every bind and captures this bind's position, so on confirm
        // it reads whichever record is at that index of datas at that moment.
        holder.itemView.findViewById<TextView>(R.id.btnApplyPlatform)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    NoticeDialog(context)
                        .addDesc("确认申请平台介入吗？")
                        .addConfirmListener(object : NoticeDialog.OnConfirmListener {
                            override fun onConfirm() {
                                // The presenter is created with the adapter's context at the
                                // moment of confirmation, not when the row is bound.
                                PlatformApply(context).applyPlatform(
                                    datas[position].id,
                                    false
                                )
                            }
                        })
                        .show()
                }
            })
        // A row tap packs user_task_id as a Serializable under the key "user_task_id" and starts
        // the details activity through ActivityStackManager.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bundle = Bundle()
                bundle.putSerializable("user_task_id", datas[position].user_task_id)
                ActivityStackManager.startActivity(ZB_AppealDetailsActivity::class.java, bundle)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.zb_item_zb_appeal, parent, false)
        return MyViewHolder(view)
    }

    interface ItemActionListener {
        fun <T> onItemAction(item: T, position: Int)
    }
}
