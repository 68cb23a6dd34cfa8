/*
 * Shows a list of plain strings, one per row, each set unchanged as the text of the row's single
 * text view.
 */
package com.belnelin.ttqw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnelin.ttqw.R

class TodayTaskPopAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_today_task_pop, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item_pop, item)
    }
}
