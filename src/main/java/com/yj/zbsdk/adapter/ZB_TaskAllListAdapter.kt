package com.yj.zbsdk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.data.aso_home.AsoTaskInfoData

/** Lists hall (ZbTaskInfoData) and app-store (AsoTaskInfoData) tasks; the task the user has going is marked; a row opens its task unless a listener is set. */
class ZB_TaskAllListAdapter(var context: Context, @get:JvmName("datas") var datas: MutableList<Any>) :
    RecyclerView.Adapter<ZB_TaskAllListAdapter.MyViewHolder>() {
    private var listenr: ItemClickListener? = null
    private var taskIdIng: String? = null

    interface ItemClickListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setListenr(listenr: ItemClickListener?) { this.listenr = listenr }
    fun getDatas(): MutableList<Any> = datas

    fun setTaskIdIng(id: String?) {
        taskIdIng = id
        notifyDataSetChanged()
    }

    fun setList(list: List<Any>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<Any>) {
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        when (item) {
            is ZbTaskInfoData -> bind(v, item.id, item.head_img, item.title, item.type_name, "用时" + item.duration, item.price, item.is_coin)
            is AsoTaskInfoData -> bind(v, item.id, item.icon, item.title, item.keywords, item.app_name, item.price, item.is_coin)
        }
        v.setOnClickListener {
            when {
                listenr != null -> listenr?.onItemClick(item, holder.adapterPosition)
                item is ZbTaskInfoData -> ZB_TopTaskAdapter.TaskClickListener(item).onClick(it)
                item is AsoTaskInfoData -> SDKManager.get().startAsoTaskDetailsWithUI(item.id, OrderType.ORDER.value)
            }
        }
    }

    private fun bind(v: View, id: String, img: String, title: String, type: String, sub: String, price: String, isCoin: Int) {
        ImageLoader.getInstance().load(img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = if (id == taskIdIng) "[进行中] $title" else title
        v.findViewById<TextView>(R.id.item_type_name).text = type
        v.findViewById<TextView>(R.id.item_app_name).text = sub
        v.findViewById<TextView>(R.id.item_price).text = price
        v.findViewById<TextView>(R.id.tv_unit).text = if (isCoin == 1) "金币" else "元"
    }
}
