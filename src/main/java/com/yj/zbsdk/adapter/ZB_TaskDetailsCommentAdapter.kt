/*
 * Binds each task comment into a task-style row: the commenter's head image and nickname, the
 * comment text and its time, with price and unit left blank.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_taskdetails.DiscussDTO

/** Users' comments on a task: who, what and when. */
class ZB_TaskDetailsCommentAdapter(context: Context, datas: MutableList<DiscussDTO>) :
    TaskRowAdapter<DiscussDTO>(context, datas) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        row(holder.itemView, item.user.head_img, item.user.nickname, item.content, item.created_at, "", "")
    }
}
