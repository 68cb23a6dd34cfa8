/*
 * Shows each CPA answer option as a name-value row whose value is a check mark when isSelect is
 * set, and tints selected rows. A tap passes the whole option list and the tapped position to the
 * listener; the adapter never changes isSelect itself.
 */
package com.yj.zbsdk.adapter

import android.content.Context
import android.graphics.Color
import com.yj.zbsdk.data.cpa_taskdetails.CpaAnswerOption

/** The answers a CPA question offers; a tap hands the listener all of them and the tapped one's position. */
class CPA_TaskChooseAnswerAdapter(context: Context, datas: MutableList<CpaAnswerOption>) :
    NameValueAdapter<CpaAnswerOption>(context, datas, { it.answer to if (it.isSelect) "✓" else "" }) {
    interface OnAnswerSelectListener {
        fun <T> onAnswerSelected(data: T, pos: Int)
    }

    private var listener: OnAnswerSelectListener? = null

    fun setOnAnswerSelectListener(listener: OnAnswerSelectListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The tint is read from isSelect on each bind, so a selection change shows only after the
        // adapter is notified.
        holder.itemView.setBackgroundColor(if (datas[position].isSelect) Color.parseColor("#FFF1EF") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { listener?.onAnswerSelected(datas, position) }
    }
}
