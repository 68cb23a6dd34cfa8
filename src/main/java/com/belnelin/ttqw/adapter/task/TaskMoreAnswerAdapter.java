/*
 * Shows AnswerDialogEntity rewards as a short timeline: row 0 is labelled today, row 1 tomorrow,
 * row 2 the day after, and any later row gets a generic reward label. Each row's price is the
 * BigDecimal sum of reward, vipAdd and newAdd, and row 0 also adds the bonusMoney given to the
 * constructor. Connector lines, the status icon, text colours and the today tag all depend on
 * position and list size, so bindData reads items.size() from the enclosing adapter. Only view
 * type 0 is built here; other types go to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskCpaAnswerDialogBinding;
import com.belnelin.ttqw.entity.task.AnswerDialogEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.math.BigDecimal;

public class TaskMoreAnswerAdapter extends BaseRcAdapter<AnswerDialogEntity>{

    public int bonusDay;
    public float bonusMoney;

    public TaskMoreAnswerAdapter( Activity activity,int bonusDay,float bonusMoney) {
        super(activity);
        this.bonusDay=bonusDay;
        this.bonusMoney=bonusMoney;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemTaskCpaAnswerDialogBinding binding = ItemTaskCpaAnswerDialogBinding.inflate(inflater,parent,false);
            return new DataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.bindData(items.get(position),position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private ItemTaskCpaAnswerDialogBinding binding;
        private AnswerDialogEntity answer;

        public DataViewHolder(ItemTaskCpaAnswerDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void bindData(Object object, int position) {
            if (object == null)
                return;
            answer = (AnswerDialogEntity) object;
            // Each field passes through Float.valueOf and MoneyUtil.toBigDecimal, so the three
            // amounts are added as BigDecimal rather than as floats.
            BigDecimal reward = MoneyUtil.toBigDecimal(Float.valueOf(answer.reward));
            BigDecimal vipAdd = MoneyUtil.toBigDecimal(Float.valueOf(answer.vipAdd));
            BigDecimal newAdd = MoneyUtil.toBigDecimal(Float.valueOf(answer.newAdd));
            BigDecimal total = reward.add(vipAdd).add(newAdd);
            String pm = MoneyUtil.formatMoney(total, 2);
            // The price is MoneyUtil.formatMoney of the sum with 2 as the digits argument, behind
            // a plus sign.
            binding.tvPrice.setText("+" + pm);
            int size = items.size();
            if (position == 0){
                // Row 0 replaces the text set above with the sum plus bonusMoney; for example,
                // reward 1, vipAdd 0.5, newAdd 0 and bonusMoney 2 give 3.5 before formatting.
                String price = MoneyUtil.formatMoney(total.add(MoneyUtil.toBigDecimal(Float.valueOf(bonusMoney))), 2);
                binding.tvPrice.setText("+" + price);
                // The top line is hidden only on row 0; the bottom line shows only on row 0 with
                // more than one row, or on row 1 with more than two rows, and rows 2 and later
                // never show it.
                binding.viewTopLine.setVisibility(View.GONE);
                if (size >1){

                    binding.viewBottomLine.setVisibility(View.VISIBLE);
                }else {
                    binding.viewBottomLine.setVisibility(View.GONE);

                }

                // Only row 0 reads status: 0 or -1 shows the fail icon and any other value the
                // success icon, while every later row shows the unsuccess icon.
                if (answer.status == 0||answer.status==-1) {
                    binding.ivStatus.setImageResource(R.mipmap.ic_popup_fajiang_fail);
                } else {
                    binding.ivStatus.setImageResource(R.mipmap.ic_popup_fajiang_success);
                }

                binding.tvTip.setText("今天奖励");
                binding.tvTip.setTextColor(activity.getResources().getColor(R.color.color_80611200));
                // Row 1 uses color_611200 for both texts, and every other row uses color_80611200.
                binding.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_80611200));
            } else if (position == 1){
                binding.viewTopLine.setVisibility(View.VISIBLE);
                if (size > 2){

                    binding.viewBottomLine.setVisibility(View.VISIBLE);
                }else {
                    binding.viewBottomLine.setVisibility(View.GONE);
                }
                binding.ivStatus.setImageResource(R.mipmap.ic_popup_fajiang_unsuccess);
                binding.tvTip.setText("明天奖励");
                binding.tvTip.setTextColor(activity.getResources().getColor(R.color.color_611200));
                binding.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_611200));
            } else if (position == 2){
                binding.viewTopLine.setVisibility(View.VISIBLE);
                binding.viewBottomLine.setVisibility(View.GONE);
                binding.ivStatus.setImageResource(R.mipmap.ic_popup_fajiang_unsuccess);
                binding.tvTip.setText("后天奖励");
                binding.tvTip.setTextColor(activity.getResources().getColor(R.color.color_80611200));
                binding.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_80611200));
            } else {
                binding.viewTopLine.setVisibility(View.VISIBLE);
                binding.viewBottomLine.setVisibility(View.GONE);
                binding.ivStatus.setImageResource(R.mipmap.ic_popup_fajiang_unsuccess);
                binding.tvTip.setText("奖励");
                binding.tvTip.setTextColor(activity.getResources().getColor(R.color.color_80611200));
                binding.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_80611200));
            }
            // The today tag appears only when todayTaskDone equals 1; row 1 gets the red text on
            // the light background, other rows the faded text on the dark one.
            if (answer.todayTaskDone == 1) {
                binding.tvTodayTask.setVisibility(View.VISIBLE);
                if (position==1){
                    binding.tvTodayTask.setTextColor(activity.getResources().getColor(R.color.color_EF4235));
                    binding.tvTodayTask.setBackgroundResource(R.drawable.shape_tag_red_light);
                }else {
                    binding.tvTodayTask.setTextColor(activity.getResources().getColor(R.color.color_80EF4235));
                    binding.tvTodayTask.setBackgroundResource(R.drawable.shape_tag_red_dark);
                }
            } else {
                // INVISIBLE keeps the tag's space in the layout, unlike GONE, so rows stay aligned
                // whether or not the tag shows.
                binding.tvTodayTask.setVisibility(View.INVISIBLE);
            }
        }
    }
}
