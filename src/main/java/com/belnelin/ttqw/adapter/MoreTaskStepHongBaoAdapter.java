/*
 * Renders task step reward entries with BaseQuickAdapter, one row layout per item. The entity's
 * status picks the background image and decides which price and tag views are shown. There are
 * four cases: 1, 0, -1 and any other value. Each branch sets all four toggled views, so a recycled
 * row carries no state from an earlier item. The date line is stepTime followed by a fixed suffix.
 */
package com.belnelin.ttqw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

public class MoreTaskStepHongBaoAdapter extends BaseQuickAdapter<TaskUploadStepEntity, BaseViewHolder> {

    /**
     * The layout passed to the base class is inflated for every row, and convert fills it in.
     */
    public MoreTaskStepHongBaoAdapter() {
        super(R.layout.item_task_step_hongbao);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskUploadStepEntity item) {
        // The views are looked up by id on each bind through the helper.
        ConstraintLayout ll_hongbao_bg = helper.getView(R.id.ll_hongbao_bg);
        TextView tv_yiling_hongbao_price = helper.getView(R.id.tv_yiling_hongbao_price);
        TextView tv_yiling_hongbao_tag = helper.getView(R.id.tv_yiling_hongbao_tag);
        TextView tv_guoqi_tag = helper.getView(R.id.tv_guoqi_tag);
        TextView tv_guoqi_or_weiling_price = helper.getView(R.id.tv_guoqi_or_weiling_price);
        TextView tv_hongbao_date = helper.getView(R.id.tv_hongbao_date);

        // Status 1 is the only case that shows the separate price and tag views; every other case
        // puts the reward in the shared price view.
        if (item.status == 1) {
            //已领
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_yiling);
            tv_yiling_hongbao_price.setVisibility(View.VISIBLE);
            tv_yiling_hongbao_tag.setVisibility(View.VISIBLE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.GONE);
            // The reward is written as its plain string form joined with an empty string.
            tv_yiling_hongbao_price.setText(item.reward + "");
        } else if (item.status == 0) {
            //过期
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_guoqi);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText(item.reward + "");
        } else if (item.status == -1) {
            //未完成
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_shibai);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText(item.reward + "");
        } else {
            //未领
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_weiling);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText(item.reward + "");
        }
        // Plain concatenation, so a null stepTime would print as "null" before the suffix.
        tv_hongbao_date.setText(item.stepTime+"奖励");

    }

}
