/*
 * Feeds a RecyclerView an endless loop of CplGameBannerEntity rows, each showing a nickname and an
 * icon. getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps the adapter position
 * onto the items list with a modulo, so the same entries repeat as the view scrolls.
 */
package com.belnelin.ttqw.cpl.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.databinding.ItemCplGameGunDataBinding;
import com.belnelin.ttqw.entity.cplgame.CplGameBannerEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.List;

public class CplGameAotuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Callers set this directly, and RecyclerView picks up a new or changed list only after a
     * notify call; a null or empty list leaves every holder unbound.
     */
    public List<CplGameBannerEntity> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCplGameGunDataBinding binding = ItemCplGameGunDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return  new CplGameAotuAdapter.DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CplGameAotuAdapter.DataViewHolder && items != null && items.size() > 0) {
            CplGameAotuAdapter.DataViewHolder h = (CplGameAotuAdapter.DataViewHolder)holder;
            // Wraps the position onto the list: with 3 items, position 7 binds items.get(7 % 3),
            // the second entry.
            h.bindData(items.get(position % items.size()), position);
        }

    }


    @Override
    public int getItemCount() {
        // Reported regardless of items, even when the list is null or empty, so the count never
        // reaches an end.
        return Integer.MAX_VALUE;
    }

    public class DataViewHolder extends BaseVH {

        CplGameBannerEntity entity;
        ItemCplGameGunDataBinding binding;
        public DataViewHolder(ItemCplGameGunDataBinding b) {
            super(b.getRoot());
            binding = b;

        }

        @Override
        public void bindData(Object o, int position) {
            // A null entry leaves the previous nickname and icon in place.
            if (o != null) {
                entity = (CplGameBannerEntity) o;

                // Empty nickname or icon clears the recycled holder's previous text or image.
                if (StringUtil.isNotEmpty(entity.nickName)) {
                    binding.name.setText(entity.nickName);
                } else {
                    binding.name.setText("");
                }

                if (StringUtil.isNotEmpty(entity.icon)) {
                    ImageLoader.load(binding.icon, Uri.parse(entity.icon));
                } else {
                    binding.icon.setImageURI((Uri) null);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }



}
