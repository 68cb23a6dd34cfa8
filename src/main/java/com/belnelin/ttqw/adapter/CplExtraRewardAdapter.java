/*
 * Shows CplBangDailyRankStepsEntity items as ItemCplExtraRewardBinding rows and sends row taps to
 * the ItemClickCallback given to the constructor. DataViewHolder.bindData fills in the description
 * and the formatted reward, then shows one status indicator. The holder keeps the last bound
 * entity and position, so the click listener, which is set once per holder, reports whatever item
 * the row currently shows. Only taps on entities with status 0 reach the callback.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.databinding.ItemCplExtraRewardBinding;
import com.belnelin.ttqw.entity.CplBangDailyRankStepsEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class CplExtraRewardAdapter extends BaseRcAdapter<CplBangDailyRankStepsEntity> {

    private ItemClickCallback callback;

    public CplExtraRewardAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCplExtraRewardBinding binding = ItemCplExtraRewardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof DataViewHolder){
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // items is the list held by the base adapter, and position indexes it directly.
            dataViewHolder.bindData(items.get(position), position);
        }
    }

    public class DataViewHolder extends BaseVH {

        /**
         * position and entity are overwritten by each bindData call that gets non-null data;
         * entity stays null until the first such call.
         */
        int position;
        CplBangDailyRankStepsEntity entity;
        ItemCplExtraRewardBinding binding;

        public DataViewHolder(ItemCplExtraRewardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once when the holder is created, not on each bind, and
            // reads entity only at tap time.
            binding.getRoot().setOnClickListener((v) -> {
                onItemClick(v);
            });
        }

        private void onItemClick(View v) {
            // A tap before any successful bindData does nothing.
            if (entity == null){
                return;
            }

            // Only status 0 entities are clickable; taps on status 1, -1 or any other value are
            // ignored without feedback.
            if (entity.status == 0){
                if (callback != null){
                    callback.itemOnClickCallback(entity, position);
                }
            }
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null){
                return;
            }

            this.position = position;
            this.entity = (CplBangDailyRankStepsEntity) data;
            binding.tvTaskStepDes.setText(entity.describle);
            binding.tvTaskReward.setText("+" + MoneyUtil.format(2, new float[]{entity.reward}));

            // All four indicators are hidden first so a recycled row drops its old one; the chain
            // below then shows exactly one. Status 1 shows llStepFinish, status -1 shows
            // tvNoFinish, any other status shows imgWx when hasWX is true and tvStatus otherwise.
            binding.llStepFinish.setVisibility(View.GONE);
            binding.imgWx.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvNoFinish.setVisibility(View.GONE);
            // 已完成
            if (entity.status == 1){
                binding.llStepFinish.setVisibility(View.VISIBLE);
            }else if (entity.status == -1) { // 未完成
                binding.tvNoFinish.setVisibility(View.VISIBLE);

            } else if (entity.hasWX){
                binding.imgWx.setVisibility(View.VISIBLE);

            } else {
                binding.tvStatus.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Left empty; row taps are handled by the root listener set in the constructor.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
