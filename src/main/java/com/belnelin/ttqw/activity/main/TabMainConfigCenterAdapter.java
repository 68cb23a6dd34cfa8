/*
 * Binds MainDeskEntity rows into image tiles, loading each logo with Glide, and passes taps on the
 * content layout to an ItemClickCallback together with the bound position. A tap reaches the
 * listener only when the entity has jump data and a listener has been set.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTabMainConfigCenterBinding;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TabMainConfigCenterAdapter extends BaseRcAdapter<MainDeskEntity> {
    private ItemClickCallback listener;

    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * adapter.
     */
    protected TabMainConfigCenterAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTabMainConfigCenterBinding binding = ItemTabMainConfigCenterBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public class DataViewHolder extends BaseVH {
        ItemTabMainConfigCenterBinding binding;

        MainDeskEntity entity;
        private int position;

        public DataViewHolder(ItemTabMainConfigCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the content layout are routed to onItemClick, and the inherited onClick does
            // nothing.
            binding.contentLayout.setOnClickListener(v -> onItemClick(v));
        }

        @Override
        public void onClick(View view) {
        }

        private void onItemClick(View view) {
            // An entity without jumpData, or a missing listener, produces no callback.
            if (entity != null && StringUtil.isNotEmpty(entity.jumpData)) {
                if (listener != null) {
                    listener.itemOnClickCallback(entity, position);
                }
            }
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) {
                return;
            }
            this.entity = (MainDeskEntity) data;
            // The click callback reports the position stored here at bind time.
            this.position = position;
            // An empty logo leaves the image from the row this holder last showed.
            if (StringUtil.isNotEmpty(entity.logo)) {
                Glide.with(activity)
                        .load(entity.logo)
                        .into(binding.picImage);
            }

        }
    }
}
