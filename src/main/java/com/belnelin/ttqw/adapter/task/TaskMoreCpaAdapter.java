/*
 * Shows a short run of reward rows, one per TaskUploadStepEntity in the inherited items list, each
 * styled by its position as today's, tomorrow's or the day after's reward. onCreateViewHolder
 * builds a DataViewHolder for view types 0 and 28 and hands every other type to BaseRcAdapter.
 * onBindViewHolder then sends data-holder rows to bindData with their position and leaves the rest
 * to the superclass. The constructor keeps taskType and extraReward on the adapter, and bindData
 * reads extraReward only for the first row's total.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemRewardDialogBinding;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.math.BigDecimal;

public class TaskMoreCpaAdapter extends BaseRcAdapter<TaskUploadStepEntity> {

    public int taskType;
    /**
     * Added only to the position-0 total in bindData, so a value of 0 leaves that row showing its
     * own sum.
     */
    public float extraReward=0f;   //额外奖励

    public TaskMoreCpaAdapter(Activity activity, int taskType, float extraReward) {
        super(activity);
        this.taskType = taskType;
        this.extraReward = extraReward;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only these two view types get the reward row layout. Any other type is created by
        // BaseRcAdapter, which is why onBindViewHolder checks for DataViewHolder rather than the
        // view type.
        if (viewType == 0 || viewType == 28) {
            ItemRewardDialogBinding binding = ItemRewardDialogBinding.inflate(inflater, parent, false);
            return new DataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else
            super.onBindViewHolder(holder, position);
    }

    /**
     * An inner class, so bindData can read the adapter's items list and activity for the row count
     * and color resources.
     */
    public class DataViewHolder extends BaseVH {
        ItemRewardDialogBinding binding;
        TaskUploadStepEntity entity;

        public DataViewHolder(ItemRewardDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null)
                return;
            entity = (TaskUploadStepEntity) data;
            BigDecimal rewardBd = MoneyUtil.toBigDecimal(entity.reward);
            BigDecimal vipAddBd = MoneyUtil.toBigDecimal(entity.vipAdd);
            BigDecimal newAddBd = MoneyUtil.toBigDecimal(entity.newAdd);
            // The row amount is reward plus vipAdd plus newAdd. For example, 1.00 + 0.20 + 0.30 =
            // 1.50, which is formatted with scale 2 and shown as "+1.50".
            BigDecimal countBd = rewardBd.add(vipAddBd).add(newAddBd);
            String priceStr = MoneyUtil.toScaledString(countBd, 2);
            binding.priceText.setText("+" + priceStr);
            // The row count decides whether a row draws its bottom connecting line, so a row links
            // downward only when a next row exists.
            int itemSize = items.size();
            if (position == 0) {    //今天奖励
                // The first row adds extraReward on top and overwrites the text set above. For
                // example, 1.50 plus 0.50 gives "+2.00".
                BigDecimal countSum = countBd.add(MoneyUtil.toBigDecimal(extraReward));
                priceStr = MoneyUtil.toScaledString(countSum, 2);
                binding.priceText.setText("+" + priceStr);

                // The first row has no line above it. The second row shows its bottom line only
                // when a third row follows, and the third row never draws one.
                binding.topLineView.setVisibility(View.GONE);
                if (itemSize > 1) {
                    binding.bottomLineView.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomLineView.setVisibility(View.GONE);
                }
                binding.statusImage.setImageResource(R.mipmap.ic_popup_fajiang_success);
                binding.tipText.setText("今天奖励");
                binding.tipText.setTextColor(activity.getResources().getColor(R.color.color_80611200));
                binding.priceText.setTextColor(activity.getResources().getColor(R.color.color_80611200));
            } else if (position == 1) {    //明天
                binding.topLineView.setVisibility(View.VISIBLE);
                if (itemSize > 2) {
                    binding.bottomLineView.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomLineView.setVisibility(View.GONE);
                }
                binding.statusImage.setImageResource(R.mipmap.ic_popup_fajiang_unsuccess);
                binding.tipText.setText("明天奖励");
                binding.tipText.setTextColor(activity.getResources().getColor(R.color.color_611200));
                binding.priceText.setTextColor(activity.getResources().getColor(R.color.color_611200));
            } else if (position == 2) {    //后天
                binding.topLineView.setVisibility(View.VISIBLE);
                binding.bottomLineView.setVisibility(View.GONE);
                binding.statusImage.setImageResource(R.mipmap.ic_popup_fajiang_unsuccess);
                binding.tipText.setText("后天奖励");
                binding.tipText.setTextColor(activity.getResources().getColor(R.color.color_80611200));
                binding.priceText.setTextColor(activity.getResources().getColor(R.color.color_80611200));
            }
            // The today-task tag is styled light red on position 1 and dark red on every other
            // position. INVISIBLE rather than GONE keeps the tag's space in the row, so the layout
            // does not shift between rows.
            if (entity.todayTaskDone == 1) {
                binding.todayTaskText.setVisibility(View.VISIBLE);
                if (position == 1) {
                    binding.todayTaskText.setTextColor(activity.getResources().getColor(R.color.color_EF4235));
                    binding.todayTaskText.setBackgroundResource(R.drawable.shape_tag_red_light);
                } else {
                    binding.todayTaskText.setTextColor(activity.getResources().getColor(R.color.color_80EF4235));
                    binding.todayTaskText.setBackgroundResource(R.drawable.shape_tag_red_dark);
                }
            } else {
                binding.todayTaskText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Rows take no click action.
         */
        @Override
        public void onClick(View v) {

        }
    }

}
