/*
 * Binds WelfareConfigEntity rows that show only a picture loaded through Glide, and forwards a tap
 * anywhere on the row's root layout to an ItemClickCallback with the entity and its position.
 * Unlike the other welfare adapters here, no remaining-uses check on configDataEntity runs before
 * the callback.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemWelfareConfigTwoBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class WelfareConfigTwoAdapter extends BaseRcAdapter<WelfareConfigEntity> {
    private ItemClickCallback itemClickCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater is declared in BaseRcAdapter, not here.
        ItemWelfareConfigTwoBinding binding = ItemWelfareConfigTwoBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public WelfareConfigTwoAdapter(Activity activity, ItemClickCallback itemClickCallback) {
        super(activity);
        this.itemClickCallback = itemClickCallback;
    }

    public class DataViewHolder extends BaseVH {

        ItemWelfareConfigTwoBinding binding;
        WelfareConfigEntity entity;
        /**
         * Set on bind and reported to the callback, together with entity, on click.
         */
        int position;

        @Override
        public void onClick(View v) {

        }

        public DataViewHolder(ItemWelfareConfigTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootLayout.setOnClickListener(this::onItemClick);

        }

        private void onItemClick(View v) {
            // Both a bound entity and a non-null callback are required; otherwise the tap does
            // nothing.
            if (entity != null && itemClickCallback != null) {
                itemClickCallback.itemOnClickCallback(entity, position);
            }
        }


        @Override
        public void bindData(Object item, int position) {
            if (item != null) {
                this.entity = (WelfareConfigEntity) item;
                this.position = position;
                // With an empty logo no load starts, and the picture keeps whatever it showed
                // before.
                if (StringUtil.isNotEmpty(entity.logo)) {
                    Glide.with(activity).load(entity.logo).into(binding.picture);
                }
            }
        }
    }
}
