/*
 * Shows one step's pictures in full-width cells whose height is a third of the list's width. A tap
 * opens the full-steps screen at this step (stepIndex) and the tapped picture, and passes along
 * every step and the description.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO
import com.yj.zbsdk.module.ZB_FullStepsActivity

/** The pictures of a picture-and-text step, square cells; a tap opens the full steps at this step and picture. */
class ZB_IMGAdapter(
    private val context: Context, private val desc: String, private val imgs: List<String>,
    private val steps: List<TaskStepsDTO>, private val stepIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = imgs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.width is 0 before the list has been laid out, so the height falls back to 240 px
        // in that case. A list 900 px wide gives cells 300 px high.
        val size = parent.width / 3
        val image = RoundedImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else 240)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.getInstance().load(imgs[position], holder.itemView as ImageView)
        holder.itemView.setOnClickListener { ZB_FullStepsActivity.to(context, steps, stepIndex, desc, holder.adapterPosition) }
    }
}
