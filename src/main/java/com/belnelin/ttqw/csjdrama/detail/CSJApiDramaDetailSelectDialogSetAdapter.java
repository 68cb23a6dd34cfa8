/*
 * Binds DramaSetEntity episode ranges to cells in a RecyclerView. Each cell shows the range text
 * and whether the range is selected. View type 0 gets a DataViewHolder, and other types go to
 * BaseRcAdapter. A tap on a cell's container reports the bound entity and its position to the
 * ItemClickCallback.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.csjdrama.entity.DramaSetEntity;
import com.belnelin.ttqw.databinding.ItemCsjApiDramaDetailSelectSetBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

// 穿山甲短剧-详情页-选择弹窗-集数区间-适配器
public class CSJApiDramaDetailSelectDialogSetAdapter extends BaseRcAdapter<DramaSetEntity> {

    private final ItemClickCallback callback;

    protected CSJApiDramaDetailSelectDialogSetAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is built here, and other types are left to the base adapter.
        if (viewType == 0) {
            ItemCsjApiDramaDetailSelectSetBinding binding = ItemCsjApiDramaDetailSelectSetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

        private final ItemCsjApiDramaDetailSelectSetBinding binding;
        private DramaSetEntity entity;
        private int position;

        public DataViewHolder(ItemCsjApiDramaDetailSelectSetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the container go to onItemClick, not to the empty onClick override.
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {
        }

        private void onItemClick(View v) {
            // No callback, or no entity bound yet, means the tap is ignored.
            if (callback == null || entity == null) {
                return;
            }
            callback.itemOnClickCallback(entity, position);
        }

        @Override
        public void bindData(Object data, int position) {
            // Null data leaves the earlier entity, position and texts as they were.
            if (data == null) {
                return;
            }
            this.position = position;
            entity = (DramaSetEntity) data;
            // startSet 1 and endSet 30 show as 1~30.
            binding.num.setText(entity.startSet + "~" + entity.endSet);
            // Selected ranges get #FC5864 text and unselected ones get #222222. The selectView
            // marker follows the same isSelect flag.
            binding.num.setTextColor(Color.parseColor(entity.isSelect ? "#FC5864" : "#222222"));
            binding.selectView.setVisibility(entity.isSelect ? View.VISIBLE : View.INVISIBLE);
        }

    }

}
