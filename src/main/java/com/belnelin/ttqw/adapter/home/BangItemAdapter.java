/*
 * Shows ranking winners in a RecyclerView: each row inflates item_home_cpl_game_jilu, and filling
 * it is handed to the static CplGameAdapter.show, so this list and the vertical banner ticker
 * format a winner the same way.
 */
package com.belnelin.ttqw.adapter.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.adapter.main.CplGameAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.databinding.ItemHomeCplGameJiluBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

/**
 * Home carousel of recent game-ranking winners: icon, masked nickname with prize, and rank.
 */
public class BangItemAdapter extends BaseRcAdapter<CplGameBangItemEntity> {

    public BangItemAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_cpl_game_jilu, parent, false);
        // The holder keeps the binding so bindData can reach the row's views without further
        // lookups.
        return new DataViewHolder(ItemHomeCplGameJiluBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public class DataViewHolder extends BaseVH {
        ItemHomeCplGameJiluBinding binding;

        DataViewHolder(ItemHomeCplGameJiluBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        public void bindData(Object data, int position) {
            // position is not used; the masked name, prize and rank all come from the entity
            // itself.
            CplGameAdapter.show(binding, (CplGameBangItemEntity) data);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
