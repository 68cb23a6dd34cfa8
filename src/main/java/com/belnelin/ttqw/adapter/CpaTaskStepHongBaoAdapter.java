/*
 * Binds each TaskUploadStepEntity to an item_task_step_hongbao row. The entity's status picks the
 * background image and which of two price views and which tag are shown. The reward goes into
 * whichever price view is visible, and the date view always shows stepTime followed by a fixed
 * suffix.
 */
package com.belnelin.ttqw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

public class CpaTaskStepHongBaoAdapter extends BaseQuickAdapter<TaskUploadStepEntity, BaseViewHolder> {

    public CpaTaskStepHongBaoAdapter() {
        super(R.layout.item_task_step_hongbao);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskUploadStepEntity item) {
        ConstraintLayout layout_hongbao_bg = helper.getView(R.id.ll_hongbao_bg);
        TextView tv_yiling_hongbao_price = helper.getView(R.id.tv_yiling_hongbao_price);//已领取的红包price
        TextView tv_yiling_hongbao_tag = helper.getView(R.id.tv_yiling_hongbao_tag);//已领取的红包（已领取）
        TextView tv_guoqi_tag = helper.getView(R.id.tv_guoqi_tag);//为领取的红包（已过期）
        TextView tv_guoqi_or_weiling_price = helper.getView(R.id.tv_guoqi_or_weiling_price);//未领取的红包(已过期)和未领取的红包price
        TextView tv_hongbao_date = helper.getView(R.id.tv_hongbao_date);//时间
        // Every branch sets all four visibilities because rows are recycled. For example, a row
        // first bound to a status 1 item and then reused for status 0 would otherwise still show
        // the tv_yiling price and tag.
        if (item.status == 0) {
            //过期
            layout_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_guoqi);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns reward into a String whatever its type, so
            // the CharSequence overload of setText is used and a number is never taken as a
            // resource id.
            tv_guoqi_or_weiling_price.setText("" + item.reward);
        } else if (item.status == 1) {
            //已领取
            layout_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_yiling);
            tv_yiling_hongbao_price.setVisibility(View.VISIBLE);
            tv_yiling_hongbao_tag.setVisibility(View.VISIBLE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.GONE);
            // For status 1 the reward goes into tv_yiling_hongbao_price, the only price view left
            // visible in this branch.
            tv_yiling_hongbao_price.setText("" + item.reward);
        } else if (item.status == 2) {
            //未领取
            layout_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_weiling);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText("" + item.reward);
        } else {
            //未领取,正常状态
            layout_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_weiling);
            // Any status other than 0, 1 or 2 renders exactly like status 2: the weiling
            // background with only the shared price view visible.
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText("" + item.reward);
        }
        // Runs after whichever branch was taken, so the date line is filled for every status.
        tv_hongbao_date.setText(item.stepTime + "奖励");
    }
}
