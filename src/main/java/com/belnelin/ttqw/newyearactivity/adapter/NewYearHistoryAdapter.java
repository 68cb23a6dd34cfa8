/*
 * Binds new-year reward history records into RecyclerView rows through view binding.
 * onCreateViewHolder inflates one item layout per row, and onBindViewHolder hands the record at
 * that position to the holder, which fills avatar, time, account label and amount. The avatar
 * comes from the logged-in user held by the application, not from the record, so every row that
 * loads an image shows the same face.
 */
package com.belnelin.ttqw.newyearactivity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemNewYearHistoryBinding;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearHistoryEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class NewYearHistoryAdapter extends BaseRcAdapter<NewYearHistoryEntity> {
    public NewYearHistoryAdapter(Activity activity){
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewYearHistoryBinding binding = ItemNewYearHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewDataHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding entirely when the list is null or empty.
        if(items != null && items.size() > 0){
            ((ViewDataHolder)holder).bindData(items.get(position), position);
        }
    }

    /**
     * Holder keeps the row binding and the last bound record; its click handler does nothing.
     */
    public static class ViewDataHolder extends BaseVH {
        private ItemNewYearHistoryBinding binding;
        NewYearHistoryEntity entity;
        public ViewDataHolder(ItemNewYearHistoryBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void bindData(Object dataObj, int nPostion) {
            if (dataObj != null) {
                this.entity = (NewYearHistoryEntity) dataObj;

                UserEntity userEntity = YdApplication.getInstance().getUserEntity();
                if(userEntity != null && StringUtil.isNotEmpty(userEntity.faceUrl)){
                    ImageUtil.loadImage(binding.headImage, Uri.parse(userEntity.faceUrl));
                }

                // Creation time is formatted as month, day, hour and minute, with Chinese unit
                // characters after the month and day.
                binding.timeText.setText(DateUtil.format(entity.getCreateTime(), "MM月dd日 HH:mm"));

                // Status 1 shows the amount in red with an account-type label; any other status
                // hides the label and shows the expired text in gray.
                if(entity.getStatus() == 1){
                    binding.typeText.setVisibility(View.VISIBLE);

                    // Account types 1 and 2 each get their own label; any other type hides the
                    // label while the amount still shows.
                    if(entity.getAccountType() == 1){
                        binding.typeText.setText("余额");
                    }else if(entity.getAccountType() == 2){
                        binding.typeText.setText("微信");
                    }else {
                        binding.typeText.setVisibility(View.GONE);
                    }

                    // The amount gets a plus sign before it and the yuan unit after it.
                    binding.moneyText.setText("+"+ entity.getMoney() + "元");
                    binding.moneyText.setTextColor(Color.parseColor("#E5131E"));
                }else {
                    binding.typeText.setVisibility(View.GONE);
                    binding.moneyText.setText("已过期");
                    binding.moneyText.setTextColor(Color.parseColor("#999999"));
                }


                // The spacer is visible only on the first row, giving extra space before the first
                // item, and is hidden on every other row.
                if(nPostion == 0){
                    binding.space.setVisibility(View.VISIBLE);
                }else {
                    binding.space.setVisibility(View.GONE);
                }
            }
        }
    }
}
