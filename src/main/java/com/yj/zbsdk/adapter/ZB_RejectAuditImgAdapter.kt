/*
 * Shows the user's submitted screenshots as fixed-size thumbnails built in code. A tap opens the
 * picture viewer over all of them, starting at the tapped one. setList adopts the caller's list
 * object rather than copying it.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.data.zb_reject_details.ZbUserCommitContentDTO
import com.yj.zbsdk.module.ImageViewerActivity1

/** The screenshots the user handed in, in a row; a tap shows them large. */
class ZB_RejectAuditImgAdapter(var context: Context, var datas: MutableList<ZbUserCommitContentDTO>) :
    RecyclerView.Adapter<ZB_RejectAuditImgAdapter.MyViewHolder>() {
    inner class MyViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setList(list: MutableList<ZbUserCommitContentDTO>) {
        datas = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The cell is 96 dp in pixels, with an eighth of that as right spacing; at density 3.0
        // this gives 288 px cells spaced 36 px apart.
        val size = (96 * context.resources.displayMetrics.density).toInt()
        return MyViewHolder(ImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { rightMargin = size / 8 }
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        ImageLoader.getInstance().load(datas[position].content, holder.image)
        holder.image.setOnClickListener {
            val bundle = Bundle()
            // The URL list is rebuilt from datas when the thumbnail is tapped, so it reflects the
            // latest setList, and the index matches because both come from the same list.
            bundle.putStringArrayList("data", ArrayList(datas.map { it.content }))
            bundle.putString("step_desc", "")
            bundle.putInt("index", holder.adapterPosition)
            ActivityStackManager.startActivity(ImageViewerActivity1::class.java, bundle)
        }
    }
}
