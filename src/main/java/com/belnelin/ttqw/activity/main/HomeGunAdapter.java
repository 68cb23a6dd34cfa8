/*
 * Feeds a cycling strip of withdrawal notices. getItemCount reports Integer.MAX_VALUE, and each
 * position is mapped onto the real list by modulo, so the entries repeat in a loop. Each row shows
 * an avatar, a nickname line with the name partly masked, and the cash title. replaceItems swaps
 * the contents of the backing list and redraws.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.databinding.ItemHomeCashBinding;
import com.belnelin.ttqw.entity.home.TabCashDataEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 跑马灯
 */
public class HomeGunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<TabCashDataEntity> items;

    public HomeGunAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeCashBinding view = ItemHomeCashBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeGunAdapter.DataViewHolder) {
            // With no items, the bind returns before the modulo below, which would otherwise
            // divide by zero.
            if (items == null || items.size() <= 0) {
                return;
            }
            DataViewHolder viewHolder = (DataViewHolder) holder;
            // Example: with 3 items, position 7 maps to 7 % 3 = 1, which is the second item.
            viewHolder.bindData(items.get(position % items.size()), position);
        }
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets the strip keep scrolling whatever the real number of
        // items is.
        return Integer.MAX_VALUE;
    }

    public class DataViewHolder extends BaseVH {
        ItemHomeCashBinding binding;
        TabCashDataEntity entity;

        public DataViewHolder(ItemHomeCashBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) {
                return;
            }
            this.entity = (TabCashDataEntity) data;
            if (StringUtil.isNotEmpty(this.entity.faceUrl)) {
                ImageUtil.loadImage(this.binding.ivFace, Uri.parse(this.entity.faceUrl));
            } else {
                // The avatar is cleared so that a recycled row does not keep an earlier face.
                this.binding.ivFace.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(this.entity.nickName)) {
                String nickName = "";
                // A name longer than two characters keeps only its first and last characters with
                // ** between them, so "abcde" becomes "a**e 提现了". Names of one or two characters
                // are shown whole with a different suffix.
                if (this.entity.nickName.length() > 2) {
                    nickName = this.entity.nickName.substring(0, 1);
                    nickName = String.format("%s**%s 提现了", nickName, this.entity.nickName.substring(this.entity.nickName.length() - 1, this.entity.nickName.length()));
                } else {
                    nickName = this.entity.nickName;
                    nickName = String.format("%s 获得了提现了", nickName);
                }
                this.binding.tvName.setText(nickName);
            }
            if (StringUtil.isNotEmpty(this.entity.cashTitle)) {
                this.binding.tvCashTitle.setText(this.entity.cashTitle);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void replaceItems(List<TabCashDataEntity> items) {
        // The rows are copied into the adapter's own list rather than kept by reference, so later
        // changes to the caller's list are not shown until the next replaceItems.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
