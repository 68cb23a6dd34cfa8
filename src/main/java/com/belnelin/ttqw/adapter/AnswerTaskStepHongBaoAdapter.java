/*
 * Binds TaskUploadStepEntity items into the item_task_step_hongbao layout through
 * BaseQuickAdapter, choosing each row's background and which reward labels show from the item's
 * status. Status 1 uses the img_task_hb_yiling background, 2 or 3 img_task_hb_weiling, -1
 * img_task_hb_shibai, and any other value img_task_hb_guoqi. Each row also shows its step time
 * followed by the 奖励 suffix.
 */
package com.belnelin.ttqw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

public class AnswerTaskStepHongBaoAdapter extends BaseQuickAdapter<TaskUploadStepEntity, BaseViewHolder> {

    public AnswerTaskStepHongBaoAdapter() {
        // BaseQuickAdapter inflates this layout for every row, so convert only fills existing
        // views.
        super(R.layout.item_task_step_hongbao);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskUploadStepEntity item) {

        ConstraintLayout mConstraLayoutBg = helper.getView(R.id.ll_hongbao_bg);
        TextView mTvYiLingHongBaoPrice = helper.getView(R.id.tv_yiling_hongbao_price);
        TextView mTvYiLingHongBaoTag = helper.getView(R.id.tv_yiling_hongbao_tag);
        TextView mTvGuoQiTag = helper.getView(R.id.tv_guoqi_tag);
        TextView mTvGuoQiHongBaoPrice = helper.getView(R.id.tv_guoqi_or_weiling_price);
        TextView mTvHongBaoDate = helper.getView(R.id.tv_hongbao_date);


        // Logs each row's status as it is bound.
        LogUtil.log("aaaa=", item.status + "");

        // Each branch sets the visibility of all four reward views, because holders are recycled
        // and a skipped view would keep the previous row's state.
        if (item.status == 1) {
            mConstraLayoutBg.setBackgroundResource(R.mipmap.img_task_hb_yiling);
            // Status 1 is the only case that writes the reward into tv_yiling_hongbao_price and
            // shows its tag; the other cases use tv_guoqi_or_weiling_price.
            mTvYiLingHongBaoPrice.setVisibility(View.VISIBLE);
            mTvYiLingHongBaoTag.setVisibility(View.VISIBLE);
            mTvGuoQiTag.setVisibility(View.GONE);
            mTvGuoQiHongBaoPrice.setVisibility(View.GONE);
            mTvYiLingHongBaoPrice.setText(item.reward + "");
        } else if (item.status == 3 || item.status == 2) {
            mConstraLayoutBg.setBackgroundResource(R.mipmap.img_task_hb_weiling);
            mTvYiLingHongBaoPrice.setVisibility(View.GONE);
            mTvYiLingHongBaoTag.setVisibility(View.GONE);
            mTvGuoQiTag.setVisibility(View.GONE);
            mTvGuoQiHongBaoPrice.setVisibility(View.VISIBLE);
            mTvGuoQiHongBaoPrice.setText(item.reward + "");
        } else if (item.status == -1) {
            mConstraLayoutBg.setBackgroundResource(R.mipmap.img_task_hb_shibai);
            mTvYiLingHongBaoPrice.setVisibility(View.GONE);
            mTvYiLingHongBaoTag.setVisibility(View.GONE);
            mTvGuoQiTag.setVisibility(View.GONE);
            mTvGuoQiHongBaoPrice.setVisibility(View.VISIBLE);
            mTvGuoQiHongBaoPrice.setText(item.reward + "");
        } else {
            mConstraLayoutBg.setBackgroundResource(R.mipmap.img_task_hb_guoqi);
            mTvYiLingHongBaoPrice.setVisibility(View.GONE);
            mTvYiLingHongBaoTag.setVisibility(View.GONE);
            mTvGuoQiTag.setVisibility(View.VISIBLE);
            mTvGuoQiHongBaoPrice.setVisibility(View.VISIBLE);
            mTvGuoQiHongBaoPrice.setText(item.reward + "");
        }
        mTvHongBaoDate.setText(item.stepTime + "奖励");

    }

}
