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
import com.yj.zbsdk.data.ZbTaskInfoData

/** The tasks the user collected; a row opens its task, its remove button hands it to the child listener. */
class ZB_MyCollectTaskAdapter(var context: Context, @get:JvmName("datas") var datas: MutableList<ZbTaskInfoData>) :
    RecyclerView.Adapter<ZB_MyCollectTaskAdapter.MyViewHolder>() {
    private var listenr: OnTaskChildClickListener? = null
    private var childListenr: OnTaskChildClickListener? = null

    interface OnTaskChildClickListener {
        fun <T> onItemClick(t: T, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setListenr(listenr: OnTaskChildClickListener?) { this.listenr = listenr }
    fun setOnChildListenr(listenr: OnTaskChildClickListener?) { childListenr = listenr }
    fun getDatas(): MutableList<ZbTaskInfoData> = datas

    fun setList(list: List<ZbTaskInfoData>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val row = LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false) as LinearLayout
        row.addView(Button(context).apply { tag = "remove"; text = "取消收藏" })
        return MyViewHolder(row)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        val v = holder.itemView
        ImageLoader.getInstance().load(item.head_img, v.findViewById<RoundedImageView>(R.id.item_img_head))
        v.findViewById<TextView>(R.id.tv_title).text = item.title
        v.findViewById<TextView>(R.id.item_type_name).text = item.type_name
        v.findViewById<TextView>(R.id.item_app_name).text = ""
        v.findViewById<TextView>(R.id.item_price).text = item.price
        v.findViewById<TextView>(R.id.tv_unit).text = if (item.is_coin == 1) "金币" else "元"
        v.findViewWithTag<Button>("remove").setOnClickListener { childListenr?.onItemClick(item, holder.adapterPosition) }
        v.setOnClickListener { listenr?.onItemClick(item, holder.adapterPosition) }
    }
}
