/*
 * Feeds an endlessly repeating carousel of withdrawal notices. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder picks an item with position modulo the list size, so the
 * list cycles. Each holder shows an avatar, a masked nickname and a cash title. setItems replaces
 * the whole list and rebinds.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.binding.TabCashItemBinding;
import com.belnelin.ttqw.entity.home.TabCashDataEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TabCashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TabCashDataEntity> items;
    public Activity activity;

    public TabCashAdapter(Activity act) {
        activity = act;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TabCashItemBinding binding = TabCashItemBinding.inflate(inflater, parent, false);
        return new TabCashViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabCashViewHolder) {
            // With an empty list nothing is bound; otherwise 3 items at position 7 give index 7 %
            // 3 = 1.
            if (items != null && items.size() > 0) {
                TabCashViewHolder viewHolder = (TabCashViewHolder) holder;
                viewHolder.bind(items.get(position % items.size()), position);
            }
        }
    }

    public void setItems(List<TabCashDataEntity> datas) {
        items.clear();
        items.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The maximum int count lets the pager scroll practically without end while bind wraps
        // positions over the real list.
        return Integer.MAX_VALUE;
    }

    public class TabCashViewHolder extends PagerViewHolder {
        TabCashItemBinding binding;
        TabCashDataEntity entity;

        public TabCashViewHolder(TabCashItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bind(Object object, int position) {
            if (object != null) {
                entity = (TabCashDataEntity) object;
                if (StringUtils.isNotEmpty(entity.faceUrl)) {
                    ImageLoader.loadImage(binding.avatar, Uri.parse(entity.faceUrl));
                } else {
                    // Clears the avatar so a recycled view does not show the previous person's
                    // picture.
                    binding.avatar.setImageDrawable(null);
                }
                if (StringUtils.isNotEmpty(entity.nickName)) {
                    // Names longer than 2 characters keep only the first and last character, so
                    // "abcde" becomes "a**e 提现了"; 1 or 2 character names show in full with another
                    // suffix.
                    if (entity.nickName.length() > 2) {
                        binding.nickText.setText(String.format("%s**%s 提现了", entity.nickName.substring(0, 1), entity.nickName.substring(entity.nickName.length() - 1, entity.nickName.length())));
                    } else {
                        binding.nickText.setText(String.format("%s 获得了提现了", entity.nickName));
                    }
                }
                // When the title is empty the text is not reset, so the view keeps whatever it
                // last showed.
                if (StringUtils.isNotEmpty(entity.cashTitle)) {
                    binding.cashText.setText(entity.cashTitle);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

}
