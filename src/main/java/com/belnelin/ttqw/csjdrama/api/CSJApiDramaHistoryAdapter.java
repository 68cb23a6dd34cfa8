/*
 * Binds the recently watched strip: view type 0 gets a tile with cover, title, current episode and
 * a progress bar, view type 53 gets the trailing "more" tile, and other types fall back to the
 * base adapter. Both holder kinds store the item and position from their last bind and forward
 * them through the ItemClickCallback on tap. The caller tells the two kinds apart by the entity's
 * viewType.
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
import com.belnelin.ttqw.databinding.ItemCsjApiDramaHistoryBinding;
import com.belnelin.ttqw.databinding.ItemCsjApiDramaHistoryMoreBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class CSJApiDramaHistoryAdapter extends BaseRcAdapter<DramaEntity> {

    private final ItemClickCallback listener;

    /**
     * Protected, so only this package or subclasses can build it; CSJApiDramaActivity is in the
     * same package.
     */
    protected CSJApiDramaHistoryAdapter(Activity activity, ItemClickCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            ItemCsjApiDramaHistoryBinding binding = ItemCsjApiDramaHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vh = new DataViewHolder(binding);
        }
        // 53 is the trailing "more" entry
        else if (viewType == 53) {
            ItemCsjApiDramaHistoryMoreBinding binding = ItemCsjApiDramaHistoryMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vh = new MoreViewHolder(binding);
        }
        return vh == null ? super.onCreateViewHolder(parent, viewType) : vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, so each kind binds through its own holder.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }
        else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bindData(items.get(position), position);
        }
        else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private final ItemCsjApiDramaHistoryBinding binding;

        private DramaEntity entity;

        private int position;

        public DataViewHolder(ItemCsjApiDramaHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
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
                // Clearing the request keeps a recycled tile from showing another drama's cover.
                Glide.with(activity).clear(binding.picture);
            }
            if (StringUtil.isNotEmpty(entity.title)) {
                binding.title.setText(entity.title);
            } else {
                binding.title.setText("");
            }
            // Watched-episode label and bar, e.g. index 12 with total 80 shows 在看第12集 and fills
            // the bar to 12/80.
            binding.num.setText("在看第" + entity.index + "集");
            // Max is set before progress because ProgressBar clamps progress to the current max.
            binding.progress.setMax(entity.total);
            binding.progress.setProgress(entity.index);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class MoreViewHolder extends BaseVH {

        /**
         * The more tile keeps the bound entity only so the click can hand it back; it has no views
         * to fill.
         */
        private DramaEntity entity;

        private int position;

        public MoreViewHolder(ItemCsjApiDramaHistoryMoreBinding binding) {
            super(binding.getRoot());
            binding.container.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // Ignored until bound; the caller recognises this entity by its viewType 53.
            if (listener != null && entity != null) {
                listener.itemOnClickCallback(entity, position);
            }
        }

        @Override
        public void bindData(Object item, int index) {
            if (item == null) return;
            // Position stored for the callback; in the strip built by CSJApiDramaActivity, the
            // more tile sits one past the last history item.
            position = index;
            entity = (DramaEntity) item;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
