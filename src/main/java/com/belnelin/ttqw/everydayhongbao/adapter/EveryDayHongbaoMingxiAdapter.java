/*
 * Lists EveryDayDetailListEntity records in a RecyclerView with one layout per row. Each row shows
 * the formatted createTime and shows a pending marker only when statusName equals one fixed label.
 * It also shows needLingqian, passed through StringUtil.formatMoney with 2, inside a fixed money
 * text.
 */
package com.belnelin.ttqw.everydayhongbao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemEverydayHongbaoMingxiBinding;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayDetailListEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class EveryDayHongbaoMingxiAdapter extends BaseRcAdapter<EveryDayDetailListEntity> {
    public EveryDayHongbaoMingxiAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewDataHolder(ItemEverydayHongbaoMingxiBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null or empty list leaves the holder unbound rather than failing on items.get.
        if (this.items == null || this.items.size() <= 0) return;
        ((ViewDataHolder) holder).bindData(items.get(position), position);
    }

    public class ViewDataHolder extends BaseVH {
        EveryDayDetailListEntity entity;
        ItemEverydayHongbaoMingxiBinding binding;

        public ViewDataHolder(ItemEverydayHongbaoMingxiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int position) {
            // Null data leaves the row showing whatever it was bound to before.
            if(data!=null){
                entity = (EveryDayDetailListEntity) data;
                // An empty createTime clears the time text.
                if(StringUtil.isNotEmpty(entity.createTime)){
                    binding.tvTime.setText(DateUtil.formatDate(entity.createTime));
                }else{
                    binding.tvTime.setText("");
                }
                // Exact string match, so any other statusName, including null, hides the marker.
                if("待审核".equals(entity.statusName)){
                    binding.tvPending.setVisibility(View.VISIBLE);
                }else{
                    binding.tvPending.setVisibility(View.GONE);
                }
                // The money text is rewritten on every bind, so a recycled row never keeps an old
                // amount.
                binding.tvMoney.setText(String.format("入账%s元", StringUtil.formatMoney(entity.needLingqian,2)));

            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
