/*
 * Binds DramaSetDataEntity items to episode cells in a RecyclerView. Each cell shows a cover
 * image, a lock state and the episode number. View type 0 gets a DataViewHolder built from the
 * item binding, and any other type is created and bound by BaseRcAdapter. A tap on a cell's
 * container passes the bound entity and its position to the ItemClickCallback given at
 * construction.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.csjdrama.entity.DramaSetDataEntity;
import com.belnelin.ttqw.databinding.ItemCsjApiDramaDetailSelectDataBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

// 穿山甲短剧-详情页-选择弹窗-列表-适配器
public class CSJApiDramaDetailSelectDialogDataAdapter extends BaseRcAdapter<DramaSetDataEntity> {

    private final ItemClickCallback callback;

    protected CSJApiDramaDetailSelectDialogDataAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is handled here, and other types come from the base class.
        if (viewType == 0) {
            ItemCsjApiDramaDetailSelectDataBinding binding = ItemCsjApiDramaDetailSelectDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is the base adapter's list, and position indexes it directly.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private final ItemCsjApiDramaDetailSelectDataBinding binding;
        private DramaSetDataEntity entity;
        private int position;

        public DataViewHolder(ItemCsjApiDramaDetailSelectDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the container are routed to onItemClick, and the empty onClick below
            // receives none of them.
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {
        }

        private void onItemClick(View v) {
            // If the callback is null or the holder has not been bound yet, the tap does nothing.
            if (callback == null || entity == null) {
                return;
            }
            callback.itemOnClickCallback(entity, position);
        }

        @Override
        public void bindData(Object data, int position) {
            // With null data the holder keeps its previous entity, position and views unchanged.
            if (data == null) {
                return;
            }
            this.position = position;
            entity = (DramaSetDataEntity) data;
            // Clearing the image when there is no cover stops a recycled cell from keeping the
            // last item's picture.
            if (StringUtil.isNotEmpty(entity.coverImage)) {
                Glide.with(activity).load(entity.coverImage).into(binding.picture);
            } else {
                Glide.with(activity).clear(binding.picture);
            }
            // Exactly one of the lock and unlock views is shown. INVISIBLE keeps the layout space
            // of the hidden one.
            if (entity.isLock) {
                binding.unlockView.setVisibility(View.INVISIBLE);
                binding.lock.setVisibility(View.VISIBLE);
            } else {
                binding.unlockView.setVisibility(View.VISIBLE);
                binding.lock.setVisibility(View.INVISIBLE);
            }
            // For num 5 the label reads 第5集.
            binding.setNum.setText("第" + entity.num + "集");
        }

    }

}
