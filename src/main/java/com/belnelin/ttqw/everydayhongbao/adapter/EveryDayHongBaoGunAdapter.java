/*
 * Feeds a looping list of EveryDayHongBaoGunEntity rows, each a comment text and a face image,
 * into a RecyclerView. getItemCount reports Integer.MAX_VALUE, and bindHolder maps every adapter
 * position back into the stored list by modulo, so scrolling never reaches an end. setList
 * replaces the stored entries and redraws every row.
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
import com.belnelin.ttqw.databinding.ItemEverydayGunBinding;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoGunEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.ArrayList;
import java.util.List;

public class EveryDayHongBaoGunAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the data; starts empty and is refilled only through setList.
     */
    private List<EveryDayHongBaoGunEntity> entities = new ArrayList<>();
    public EveryDayHongBaoGunAdapter(Activity activity) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns DataViewHolder.
        bindHolder((BaseVH) holder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }
    public BaseVH createHolder(ViewGroup parent, int viewType) {
        // Builds the same holder type whatever viewType is.
        return new DataViewHolder(ItemEverydayGunBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }
    public void bindHolder(BaseVH holder, int position) {
        if(entities!=null&&entities.size()>0){
            // Wraps the position into range, e.g. with 3 entries position 7 binds entry 1 (7 % 3).
            // With no entries nothing is bound.
            int pos = position%entities.size();
            holder.bindData(entities.get(pos),pos);
        }
    }
    public void setList(List<EveryDayHongBaoGunEntity> entities){
        // Copies the entries instead of keeping the caller's list; the argument must not be null,
        // since addAll reads it.
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        //近似无限条，配合取模实现循环滚动
        return Integer.MAX_VALUE;
    }
    public class DataViewHolder extends BaseVH {
        private EveryDayHongBaoGunEntity entity;
        private ItemEverydayGunBinding binding;

        public DataViewHolder(@NonNull ItemEverydayGunBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        @Override
        public void bindData(Object data, int position) {
            if(data!=null){
                entity = (EveryDayHongBaoGunEntity) data;
                // Empty values clear the text and the image, so a recycled row never shows the
                // previous entry's comment or face.
                if(StringUtil.isNotEmpty(entity.comment)){
                    binding.tvComment.setText(entity.comment);
                }else{
                    binding.tvComment.setText("");
                }

                if(StringUtil.isNotEmpty(entity.faceUrl)){
                    ImageLoader.loadImage(binding.ivFace, Uri.parse(entity.faceUrl));
                }else{
                    binding.ivFace.setImageDrawable(null);
                }
            }
        }
        @Override
        public void onClick(View v) {

        }
    }

}
