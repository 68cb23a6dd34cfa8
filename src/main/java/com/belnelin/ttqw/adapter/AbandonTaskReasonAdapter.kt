/*
 * Shows abandon-task reasons as rows with the reason text and a check icon; icon taps are
 * registered as child clicks, so a child-click listener can handle them.
 */
package com.belnelin.ttqw.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnelin.ttqw.R
import com.belnelin.ttqw.entity.task.AbandonTaskReasonEntity

class AbandonTaskReasonAdapter(data: MutableList<AbandonTaskReasonEntity>)
    : BaseQuickAdapter<AbandonTaskReasonEntity, BaseViewHolder>(R.layout.item_abandon_task_reason, data) {
    init {
        addChildClickViewIds(R.id.iv_check)
    }

    override fun convert(holder: BaseViewHolder, item: AbandonTaskReasonEntity) = with(holder) {
        setText(R.id.tv_reason, item.reasonMsg)
        // The icon's selected state is redrawn from isSelect on each bind, so the row shows
        // whatever that flag holds then.
        getView<ImageView>(R.id.iv_check).isSelected = item.isSelect
    }
}
