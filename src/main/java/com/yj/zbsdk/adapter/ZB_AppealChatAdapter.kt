/*
 * Renders an appeal's chat history as chat bubbles. Messages whose user_type is 1 go on the right,
 * and every other message goes on the left; each shows an avatar, its text and, when it has
 * images, a nested vertical RecyclerView of those images. imgList holds image paths for the whole
 * conversation. Each nested ZB_AppealChatImgAdapter receives that full list plus the index of its
 * message's first image, found by summing the image counts of all earlier messages. setList
 * replaces both lists, notifies the RecyclerView and, after 1000 ms on the main looper, scrolls
 * the given NestedScrollView to the bottom. A message's time is hidden when it follows the
 * previous message within 5 seconds.
 */
package com.yj.zbsdk.adapter

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_apply.HistoryDTO
import com.yj.zbsdk.data.zb_reject_details.ZbUserAppealChatImgDTO
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.utils.DensityUtils

class ZB_AppealChatAdapter : RecyclerView.Adapter<ZB_AppealChatAdapter.MyViewHolder> {
    var context: Context
    var datas: MutableList<HistoryDTO>
    /**
     * The offsets computed in onBindViewHolder point to the right entries only if this list holds
     * the images message by message, in the same order as datas.
     */
    var imgList: MutableList<String>

    /**
     * Appends messages only; imgList is left unchanged here, unlike in setList.
     */
    fun addData(datas: List<HistoryDTO>) {
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas!!.size
    }

    constructor(
        context: Context,
        datas: MutableList<HistoryDTO>,
        imgList: MutableList<String>
    ) {
        this.context = context
        this.datas = datas
        this.imgList = imgList
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Both lists are cleared and refilled in place, so the list objects handed to the constructor
     * end up holding the new contents.
     */
    fun setList(datas: List<HistoryDTO>, imgList: List<String>, scroll: NestedScrollView) {
        this.datas!!.clear()
        this.datas!!.addAll(datas)
        this.imgList!!.clear()
        this.imgList!!.addAll(imgList)
        notifyDataSetChanged()
        // Scroll to the latest message once the list has been laid out
        val scrollToBottomHandler = Handler(Looper.getMainLooper())
        /**
         * Each call makes its own Handler and schedules its own scroll. When that fires,
         * ScrollToBottomRunnable posts once more to the scroll view before calling fullScroll.
         */
        scrollToBottomHandler.postDelayed(ScrollToBottomRunnable(scroll), 1000)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = datas!![position].created_at
        // The first message always shows its time, because there is no earlier message to compare
        // it with.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        } else {
            // Hide the time when this message follows the previous one within 5 seconds
            if (DateUtils.getTimesSeconds(
                    datas!![position].created_at,
                    datas!![position - 1].created_at
                ) != -1 && DateUtils.getTimesSeconds(
                    datas!![position].created_at,
                    datas!![position - 1].created_at
                ) <= 5
            ) {
                // This branch runs when getTimesSeconds returns at most 5 and not -1 (for example
                // 3). A result of -1 goes to the else branch, so the time stays visible.
                holder.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
            }
        }
        // Both bubble containers are set on every bind because rows are recycled; user_type 1
        // selects the right side.
        if (datas!![position].user_type == 1) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_left).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_right).visibility = View.VISIBLE

            ImageLoader.getInstance().load(datas!![position].head_img, holder.itemView.findViewById<RoundedImageView>(R.id.iv_right_head))

            holder.itemView.findViewById<TextView>(R.id.tv_right_content)
                .setText(datas!![position].content)



            // A null or empty img list hides the nested image list, so no image adapter is built
            // for that message.
            if (datas!![position].img == null || datas!![position].img.isEmpty()) {
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).visibility = View.GONE
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).visibility = View.VISIBLE

                // Each path gets ApiConfig.getImageBaseUrl() prepended. isLeft is false for the
                // right side, and the sender's head_img is copied into every entry.
                val images: MutableList<ZbUserAppealChatImgDTO> = java.util.ArrayList()
                for (path in datas!![position].img) {
                    val photosBean = ZbUserAppealChatImgDTO()
                    photosBean.content = ApiConfig.getImageBaseUrl() + path
                    photosBean.isLeft = false
                    photosBean.head_url = datas!![position].head_img
                    images.add(photosBean)
                }
                // Index of this message's first image within imgList
                var imgNum = 0
                if (position != 0) {
                    // Example: earlier messages with 2, 0 and 3 images give imgNum 5 at position
                    // 3. .size is read here without the null check used above, so every earlier
                    // message's img must be non-null.
                    for (j in 0 until position) {
                        imgNum += datas!![j].img.size
                    }
                }
                val imgAdapter = ZB_AppealChatImgAdapter(context, images, imgList, imgNum)
                // The decoration is added only while the count is 0, so rebinding a recycled row
                // does not stack extra 8dp spacings.
                if (holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).itemDecorationCount == 0) holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).addItemDecoration(
                    CommonItemDecoration(
                        DensityUtils.dp2px(8f)
                    )
                )
                // A new layout manager and a new image adapter are attached on every bind,
                // replacing any left over from a recycled row.
                val imgLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).layoutManager = imgLayoutManager
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_right).adapter = imgAdapter
            }
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_left).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_right).visibility = View.GONE
            ImageLoader.getInstance().load(
                datas!![position].head_img, holder.itemView.findViewById<RoundedImageView>(
                    R.id.iv_left_head
                )
            )

            holder.itemView.findViewById<TextView>(R.id.tv_left_content)
                .setText(datas!![position].content)

            // The left branch mirrors the right one, using the left-side views and isLeft true.
            if (datas!![position].img == null || datas!![position].img.isEmpty()) {
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).visibility = View.GONE
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).visibility =
                    View.VISIBLE


                val images: MutableList<ZbUserAppealChatImgDTO> = java.util.ArrayList()
                for (path in datas!![position].img) {
                    val photosBean = ZbUserAppealChatImgDTO()
                    photosBean.content = ApiConfig.getImageBaseUrl() + path
                    photosBean.isLeft = true
                    photosBean.head_url = datas!![position].head_img
                    images.add(photosBean)
                }
                // Index of this message's first image within imgList
                var imgNum = 0
                if (position != 0) {
                    // This is the same offset sum as in the right branch, with the same need for
                    // every earlier img to be non-null.
                    for (j in 0 until position) {
                        imgNum += datas!![j].img.size
                    }
                }
                val imgAdapter = ZB_AppealChatImgAdapter(context, images, imgList, imgNum)
                if (holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).itemDecorationCount == 0) holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).addItemDecoration(
                    CommonItemDecoration(
                        DensityUtils.dp2px(8f)
                    )
                )
                val imgLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).layoutManager = imgLayoutManager
                holder.itemView.findViewById<RecyclerView>(R.id.mRecyclerView_left).adapter = imgAdapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // One layout holds both bubble sides, and onBindViewHolder toggles them for each message.
        val view = LayoutInflater.from(context).inflate(R.layout.zb_item_appeal_chat, parent, false)
        return MyViewHolder(view)
    }
}
