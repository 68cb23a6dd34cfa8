/*
 * Binds DramaEntity items into the grid cells: view type 0 gets a cell with cover, title and
 * episode count, and any other type falls back to the base adapter. Each cell remembers the item
 * and position it was last bound with and passes them to the ItemClickCallback when tapped.
 */
package com.belnelin.ttqw.csjdrama.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.csjdrama.entity.DramaEntity;
import com.belnelin.ttqw.databinding.ItemCsjApiDramaDataBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class CSJApiDramaAdapter extends BaseRcAdapter<DramaEntity> {

    /**
     * Receives (entity, position); CSJApiDramaActivity uses the position to index its raw DPDrama
     * list.
     */
    private final ItemClickCallback listener;

    public CSJApiDramaAdapter(Activity activity, ItemClickCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            ItemCsjApiDramaDataBinding binding = ItemCsjApiDramaDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vh = new DataViewHolder(binding);
        }
        // Types other than 0 fall back to BaseRcAdapter's own holders.
        return vh == null ? super.onCreateViewHolder(parent, viewType) : vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }
        else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private final ItemCsjApiDramaDataBinding binding;

        private DramaEntity entity;

        /**
         * Adapter position at bind time, handed back on click.
         */
        private int position;

        public DataViewHolder(ItemCsjApiDramaDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // A tap before the first bind has no entity and is ignored.
            if (listener != null && entity != null) {
                listener.itemOnClickCallback(entity, position);
            }
        }

        @Override
        public void bindData(Object item, int index) {
            if (item == null) return;
            position = index;
            entity = (DramaEntity) item;
            if (StringUtil.isNotEmpty(entity.coverImage)) {
                Glide.with(activity).load(entity.coverImage).into(binding.picture);
            } else {
                // Clearing the image stops a recycled cell from showing the previous drama's
                // cover; the empty title below does the same for the text.
                Glide.with(activity).clear(binding.picture);
            }
            if (StringUtil.isNotEmpty(entity.title)) {
                binding.title.setText(entity.title);
            } else {
                binding.title.setText("");
            }
            // Shows the total episode count, e.g. total 80 gives 全80集.
            binding.num.setText("全" + entity.total + "集");
        }

        @Override
        public void onClick(View v) {

        }
    }
}
