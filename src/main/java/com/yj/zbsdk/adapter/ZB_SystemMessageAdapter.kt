/*
 * Binds each system message into a task-style row with no image. title, content and created_at
 * fill the title, type and sub-line fields, and price and unit are left blank.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_my_message.Zb_SystemMessageDetailData

/** System messages or notices: title, text and time. */
class ZB_SystemMessageAdapter(context: Context, datas: MutableList<Zb_SystemMessageDetailData>) :
    TaskRowAdapter<Zb_SystemMessageDetailData>(context, datas) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = datas[position]
        row(holder.itemView, null, item.title, item.content, item.created_at, "", "")
    }
}
