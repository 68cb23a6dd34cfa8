/*
 * Shows one appeal message's pictures as square rounded thumbnails built in code rather than from
 * a layout. Tapping a thumbnail opens the picture viewer over every picture in the talk, not just
 * this message's pictures. Because of that, the start index is shifted by first, the offset of
 * this message's pictures within allImgs.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_reject_details.ZbUserAppealChatImgDTO
import com.yj.zbsdk.module.ImageViewerActivity1

/** The pictures of one appeal message; a tap opens all of the talk's pictures at this one (first is its index in allImgs). */
class ZB_AppealChatImgAdapter(
    private val context: Context, private val datas: List<ZbUserAppealChatImgDTO>,
    private val allImgs: List<String>, private val first: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 120 dp to pixels for a square cell; at density 2.0 this gives 240 px.
        val size = (120 * context.resources.displayMetrics.density).toInt()
        val image = RoundedImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.getInstance().load(datas[position].content, holder.itemView as ImageView)
        holder.itemView.setOnClickListener {
            ActivityStackManager.startActivity(ImageViewerActivity1::class.java, Bundle().apply {
                putStringArrayList("data", ArrayList(allImgs))
                putString("step_desc", "")
                // Example: if this message's pictures start at 5 in allImgs, tapping its third
                // picture (position 2) opens the viewer at index 7. adapterPosition is read at tap
                // time, not at bind time.
                putInt("index", first + holder.adapterPosition)
            })
        }
    }
}
