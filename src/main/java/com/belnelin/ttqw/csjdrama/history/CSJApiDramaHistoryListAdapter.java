/*
 * Binds DramaEntity watch-history rows. Each row shows a cover, title, episode total, current
 * episode and a progress bar. View type 0 gets a DataViewHolder, and other types fall back to
 * BaseRcAdapter. A tap on a row's container reports the bound entity and its position to the
 * callback. The history activity uses that position to look up the matching DPDrama.
 */
package com.belnelin.ttqw.csjdrama.history;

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
import com.belnelin.ttqw.databinding.ItemCsjApiDramaHistoryListBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

// 穿山甲短剧-最近观看-列表-适配器
public class CSJApiDramaHistoryListAdapter extends BaseRcAdapter<DramaEntity> {

    private final ItemClickCallback callback;

    protected CSJApiDramaHistoryListAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is inflated here, and other types come from the base adapter.
        if (viewType == 0) {
            ItemCsjApiDramaHistoryListBinding binding = ItemCsjApiDramaHistoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private final ItemCsjApiDramaHistoryListBinding binding;
        private DramaEntity entity;
        private int position;

        public DataViewHolder(ItemCsjApiDramaHistoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the container are routed to onItemClick, and the empty onClick override
            // receives none of them.
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {
        }

        private void onItemClick(View v) {
            // Nothing is reported until a callback exists and bindData has set an entity.
            if (callback == null || entity == null) {
                return;
            }
            callback.itemOnClickCallback(entity, position);
        }

        @Override
        public void bindData(Object data, int position) {
            // Null data keeps the previous entity and views unchanged.
            if (data == null) {
                return;
            }
            this.position = position;
            entity = (DramaEntity) data;
            // Clearing the image stops a recycled row from showing the previous cover.
            if (StringUtil.isNotEmpty(entity.coverImage)) {
                Glide.with(activity).load(entity.coverImage).into(binding.picture);
            } else {
                Glide.with(activity).clear(binding.picture);
            }
            // An empty title is set explicitly so a recycled row does not keep the old text.
            if (StringUtil.isNotEmpty(entity.title)) {
                binding.title.setText(entity.title);
            } else {
                binding.title.setText("");
            }
            // For total 40 and index 12 the texts read 全40集 and 在看第12集, and the bar shows 12 of
            // 40.
            binding.total.setText("全" + entity.total + "集");
            binding.index.setText("在看第" + entity.index + "集");
            // Max is set before progress, so progress is measured against this row's total and not
            // clamped by a recycled row's smaller max.
            binding.progress.setMax(entity.total);
            binding.progress.setProgress(entity.index);
        }

    }

}
