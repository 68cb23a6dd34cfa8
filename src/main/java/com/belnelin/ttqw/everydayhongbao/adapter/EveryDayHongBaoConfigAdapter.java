/*
 * Binds EveryDayHongBaoConfigEntity rows into a RecyclerView using one of two item layouts, chosen
 * by viewType in onCreateViewHolder. Both holders fill title, tip and icon only when those strings
 * are non-empty. They show doneNum out of standardNum as progress and map doneStatus 0, 1 and 2 to
 * three status labels. A tap on a row's clickLayout reaches the listener given to the constructor,
 * along with the entity and position stored at the last bind.
 */
package com.belnelin.ttqw.everydayhongbao.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemEveryDayConfigOneBinding;
import com.belnelin.ttqw.databinding.ItemEveryDayConfigTwoBinding;
import com.belnelin.ttqw.everydayhongbao.listener.EveryDayHongBaoItemListener;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class EveryDayHongBaoConfigAdapter extends BaseRcAdapter<EveryDayHongBaoConfigEntity> {
    /**
     * Receives row taps; may be null, in which case taps do nothing.
     */
    private EveryDayHongBaoItemListener listener;

    public EveryDayHongBaoConfigAdapter(Activity activity,EveryDayHongBaoItemListener listener) {
        super(activity);
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the first item layout; every other value falls to the second.
        if (viewType == 0) {
            return new DataViewHolder(ItemEveryDayConfigOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new DataTwoViewHolder(ItemEveryDayConfigTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so either layout gets the entity at the same list
        // position.
        if(holder instanceof DataViewHolder){
            ((DataViewHolder)holder).bindData(items.get(position),position);
        } else if(holder instanceof DataTwoViewHolder){
            ((DataTwoViewHolder)holder).bindData(items.get(position),position);

        }
    }

    /**
     * Holder for the first layout; keeps the bound entity and position so the click handler can
     * report them.
     */
    public class DataViewHolder extends BaseVH {
        private EveryDayHongBaoConfigEntity entity;
        private ItemEveryDayConfigOneBinding binding;
        private int position;
        public DataViewHolder(@NonNull ItemEveryDayConfigOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once at creation; the lambda reads entity and position only when tapped, so it
            // reports whatever was bound last.
            binding.clickLayout.setOnClickListener(v->handleClick(v));
        }
        private void handleClick(View v) {
            // Before any bind, entity is null and the tap is ignored.
            if(listener!=null&&entity!=null)listener.onItemClick(entity,position);
        }
        @Override
        public void bindData(Object data, int position) {
            // A null item leaves the previous binding, including the stored entity and position,
            // in place.
            if (data == null){
                return;
            }
            this.position = position;
            entity = (EveryDayHongBaoConfigEntity) data;
            if(StringUtil.isNotEmpty(entity.title)){
                binding.tvTitle.setText(entity.title);
            }
            if(StringUtil.isNotEmpty(entity.tip)){
                binding.tvTip.setText(entity.tip);
            }
            if(StringUtil.isNotEmpty(entity.icon)){
                ImageLoader.loadImage(binding.ivIcon, Uri.parse(entity.icon));
            }
            // Example: doneNum 2 and standardNum 5 give (2/5).
            binding.tvProgress.setText(String.format("(%d/%d)",entity.doneNum,entity.standardNum));
            // Status 0 and 1 each get their own action label. Status 2 also overwrites progress
            // with standardNum twice, e.g. (5/5), whatever doneNum is. Other values leave the
            // label as it was.
            if(entity.doneStatus==0){
                binding.tvStatus.setText("去完成");
            }else if(entity.doneStatus==1){
                binding.tvStatus.setText("去领取");
            }else if(entity.doneStatus==2){
                binding.tvProgress.setText(String.format("(%d/%d)",entity.standardNum,entity.standardNum));
                binding.tvStatus.setText("已领取");
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Holder for the second layout, binding the same fields with the same null checks and status
     * mapping as DataViewHolder.
     */
    public class DataTwoViewHolder extends BaseVH {
        private EveryDayHongBaoConfigEntity entity;
        private ItemEveryDayConfigTwoBinding binding;
        private int position;
        public DataTwoViewHolder(@NonNull ItemEveryDayConfigTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.clickLayout.setOnClickListener(v->handleClick(v));
        }
        private void handleClick(View v) {
            if(listener!=null&&entity!=null)listener.onItemClick(entity,position);
        }
        @Override
        public void bindData(Object data, int position) {
            if (data == null){
                return;
            }
            this.position = position;
            entity = (EveryDayHongBaoConfigEntity) data;
            if(StringUtil.isNotEmpty(entity.title)){
                binding.tvTitle.setText(entity.title);
            }
            if(StringUtil.isNotEmpty(entity.tip)){
                binding.tvTip.setText(entity.tip);
            }
            if(StringUtil.isNotEmpty(entity.icon)){
                ImageLoader.loadImage(binding.ivIcon, Uri.parse(entity.icon));
            }
            binding.tvProgress.setText(String.format("(%d/%d)",entity.doneNum,entity.standardNum));
            if(entity.doneStatus==0){
                binding.tvStatus.setText("去完成");
            }else if(entity.doneStatus==1){
                binding.tvStatus.setText("去领取");
            }else if(entity.doneStatus==2){
                // In status 2 this holder shows standardNum over itself without parentheses, e.g.
                // 5/5.
                binding.tvProgress.setText(String.format("%d/%d",entity.standardNum,entity.standardNum));
                binding.tvStatus.setText("已领取");
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

}
