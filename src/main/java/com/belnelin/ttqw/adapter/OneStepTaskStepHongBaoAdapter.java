/*
 * Renders task step rewards with BaseQuickAdapter and gives each row one of two looks chosen by
 * showStatus. The reward is converted through MoneyUtil to a BigDecimal and printed in plain form.
 * When stepTime is empty, the date line falls back to a day number based on the row's position, or
 * to a fixed label when the list holds a single item.
 */
package com.belnelin.ttqw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

public class OneStepTaskStepHongBaoAdapter extends BaseQuickAdapter<TaskUploadStepEntity, BaseViewHolder> {

    public OneStepTaskStepHongBaoAdapter() {
        // This layout is inflated for every row, and convert fills it in.
        super(R.layout.item_one_step_task_step_hongbao);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskUploadStepEntity item) {
        ConstraintLayout ll_hongbao_bg = helper.getView(R.id.ll_hongbao_bg);
        TextView tv_yiling_hongbao_price = helper.getView(R.id.tv_yiling_hongbao_price);
        TextView tv_yiling_hongbao_tag = helper.getView(R.id.tv_yiling_hongbao_tag);
        TextView tv_guoqi_tag = helper.getView(R.id.tv_guoqi_tag);
        TextView tv_guoqi_or_weiling_price = helper.getView(R.id.tv_guoqi_or_weiling_price);
        TextView tv_hongbao_date = helper.getView(R.id.tv_hongbao_date);

        // showStatus 2 and 3 share one look; any other value, including 0 and 1, takes the else
        // branch.
        if (item.showStatus == 2 || item.showStatus == 3) {
            //已领
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_yiling);
            tv_yiling_hongbao_price.setVisibility(View.VISIBLE);
            tv_yiling_hongbao_tag.setVisibility(View.VISIBLE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.GONE);
            // toPlainString never uses exponent notation, so a value stored as 1E+1 prints as 10.
            tv_yiling_hongbao_price.setText(MoneyUtil.toBigDecimal(item.reward).toPlainString());
        } else {
            //未领
            ll_hongbao_bg.setBackgroundResource(R.mipmap.img_task_hb_weiling);
            tv_yiling_hongbao_price.setVisibility(View.GONE);
            tv_yiling_hongbao_tag.setVisibility(View.GONE);
            tv_guoqi_tag.setVisibility(View.GONE);
            tv_guoqi_or_weiling_price.setVisibility(View.VISIBLE);
            tv_guoqi_or_weiling_price.setText(MoneyUtil.toBigDecimal(item.reward).toPlainString());
        }
        // With an empty stepTime and several items, the label counts from one, so the row at
        // layout position 2 reads "第3天奖励"; with a single item the fixed "今天奖励" is used.
        if (StringUtil.isEmpty(item.stepTime)) {
            if (getData().size() > 1) {
                tv_hongbao_date.setText("第" + (helper.getLayoutPosition() + 1) + "天奖励");
            } else {
                tv_hongbao_date.setText("今天奖励");
            }
        } else {
            tv_hongbao_date.setText(item.stepTime + "奖励");
        }

    }

}
