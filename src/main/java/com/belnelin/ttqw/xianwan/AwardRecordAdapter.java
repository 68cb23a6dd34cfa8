/*
 * Adapter for the award records nested in each activity row. onCreateViewHolder uses the header
 * layout when RecyclerView passes viewType 43, and a rank row with rank, account and reward for
 * any other type. The header holder binds nothing, so its content comes only from its layout.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemXianwanTaskFuliTopBinding;
import com.belnelin.ttqw.binding.TaskRankItemBinding;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;
import com.belnelin.ttqw.xianwan.entity.AwardrecordEntity;

public class AwardRecordAdapter extends BaseRecyclerAdapter<AwardrecordEntity> {

    public AwardRecordAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 43 marks the header row
        if (viewType == 43) {
            ItemXianwanTaskFuliTopBinding topBinding = ItemXianwanTaskFuliTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AwardRecordHeaderViewHolder(topBinding);
        } else {
            TaskRankItemBinding binding = TaskRankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AwardRecordViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are skipped here, since they show fixed content.
        if (holder instanceof AwardRecordViewHolder) {
            ((AwardRecordViewHolder) holder).bind(dataList.get(position), position);
        }
    }



    public class AwardRecordViewHolder extends PagerViewHolder {
        TaskRankItemBinding binding;
        AwardrecordEntity record;

        public AwardRecordViewHolder(TaskRankItemBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }

        @Override
        public void bind(Object item, int position) {
            if (item != null) {
                record = (AwardrecordEntity) item;

                // An empty arank falls back to position plus one. With the header at index 0, the
                // first record, at position 1, shows "2".
                if (StringUtils.isNotEmpty(record.arank)) {
                    binding.mingciText.setText(record.arank);
                } else {
                    binding.mingciText.setText(position + 1 + "");
                }

                if (StringUtils.isNotEmpty(record.merid)) {
                    binding.zhanghaoText.setText(record.merid);
                    // The placeholder account 虚位以待 is drawn selected and every other account
                    // unselected. Both states are set because holders are recycled.
                    if ("虚位以待".equals(record.merid)) {
                        binding.zhanghaoText.setSelected(true);
                    }else{
                        binding.zhanghaoText.setSelected(false);
                    }
                } else {
                    // An empty account shows "-" and is not selected.
                    binding.zhanghaoText.setText("-");
                    binding.zhanghaoText.setSelected(false);
                }

                // An empty reward shows "-".
                if (StringUtils.isNotEmpty(record.money)) {
                    binding.rewardText.setText(record.money);
                } else {
                    binding.rewardText.setText("-");
                }

            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class AwardRecordHeaderViewHolder extends PagerViewHolder {
        public AwardRecordHeaderViewHolder(ItemXianwanTaskFuliTopBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
        }

        @Override
        public void bind(Object item, int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }
}
