/*
 * Binds MainDeskEntity items to tiles built from ItemTabMainConfigCenterBinding and loads each
 * tile's logo with Glide. Tile taps are reported to the single ItemClickCallback set through
 * setListener. Each holder remembers the entity and position it was last bound with, and
 * handleClick passes exactly those to the callback.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemTabMainConfigCenterBinding;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class MainDeskAdapter2 extends BaseRecyclerAdapter<MainDeskEntity> {
    private ItemClickCallback listener;

    /**
     * Protected, so only this package or subclasses can create the adapter.
     */
    protected MainDeskAdapter2(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTabMainConfigCenterBinding binding = ItemTabMainConfigCenterBinding.inflate(inflater, parent, false);
        return new MainDeskViewHolder(binding);
    }

    /**
     * The cast is unchecked; it holds because onCreateViewHolder only ever returns
     * MainDeskViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MainDeskViewHolder) holder).bindData(dataList.get(position), position);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public class MainDeskViewHolder extends PagerViewHolder {
        MainDeskEntity entity;
        ItemTabMainConfigCenterBinding binding;
        private int position;

        public MainDeskViewHolder(ItemTabMainConfigCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks on the frame go through handleClick rather than the onClick override, which
            // is left empty.
            binding.frame.setOnClickListener(v -> handleClick(v));
        }

        private void handleClick(View view) {
            // A tap is forwarded only when an entity has been bound, its jumpData is non-empty and
            // a listener has been set; any other tap is dropped silently.
            if (entity != null && StringUtils.isNotEmpty(entity.jumpData)) {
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
            MainDeskEntity entity = (MainDeskEntity) data;
            this.entity = entity;
            // Recorded so handleClick can report the position this holder was last bound at; it is
            // not refreshed until the next bindData.
            this.position = position;
            // Glide is asked to load only when a logo URL is present; else a recycled row's image is cleared.
            if (StringUtils.isNotEmpty(entity.logo)) {
                Glide.with(context).load(entity.logo).into(binding.pic);
            } else {
                Glide.with(context).clear(binding.pic);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
