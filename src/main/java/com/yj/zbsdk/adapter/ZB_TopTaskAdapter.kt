/*
 * Displays task summaries as list rows, each with a head image, title, type name, duration, price
 * and price unit. setList replaces the backing list and addData appends to it, and both redraw the
 * whole list. Each row gets a TaskClickListener that opens the task's details through SDKManager.
 * The screen it opens depends on the task's platform type.
 */
package com.yj.zbsdk.adapter

import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.constant.PlatformType
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.ZbTaskInfoData

class ZB_TopTaskAdapter(
    var context: Context,var datas: MutableList<ZbTaskInfoData>
) : RecyclerView.Adapter<ZB_TopTaskAdapter.MyViewHolder>() {

    var listenr: ItemActionListener? = null

    interface ItemActionListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    fun addData(datas: List<ZbTaskInfoData>){
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setList( datas: List<ZbTaskInfoData>){
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =     LayoutInflater.from(context).inflate(R.layout.zb_item_top_task, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        ImageLoader.getInstance().displayImage(item.head_img,holder.itemView.findViewById<RoundedImageView>( R.id.item_img_head))
        holder.itemView.findViewById<TextView>( R.id.tv_title).setText(item.title)
        holder.itemView.findViewById<TextView>( R.id.item_type_name).setText(item.type_name)
        // The duration is shown after the fixed prefix "用时".
        holder.itemView.findViewById<TextView>( R.id.item_app_name).setText("用时"+item.duration)
        holder.itemView.findViewById<TextView>( R.id.item_price).setText(item.vip_price)
        // The unit comes from is_coin through getUnit.
        holder.itemView.findViewById<TextView>( R.id.tv_unit).setText(getUnit(item.is_coin))
        holder.itemView.setOnClickListener(TaskClickListener(item))
    }

    /**
     * Returns 金币 when the flag is 1 and 元 for any other value, including 0.
     */
    fun getUnit( i: Int): String{
        return if( i == 1) "金币" else "元"
    }

    /**
     * Holds the row's own task data, so each row opens the task it was bound with.
     */
    class TaskClickListener( val data: ZbTaskInfoData): View.OnClickListener {
        override fun onClick(v: View?) {
            // Tasks whose type equals PlatformType.ZB.value open the ZB detail screen; every other
            // type opens the Aso detail screen; both pass the task id and OrderType.ORDER.value.
            if( data?.type == PlatformType.ZB.value) { //赚吧任务
                SDKManager.get().startZBaonTaskDetailsWithUI(data.id, OrderType.ORDER.value)
            }else{
                SDKManager.get().startAsoTaskDetailsWithUI(data.id, OrderType.ORDER.value)
            }
        }
    }
}
