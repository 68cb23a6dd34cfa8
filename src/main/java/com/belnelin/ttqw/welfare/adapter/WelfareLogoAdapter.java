/*
 * Shows welfare configuration entries as logo tiles loaded with Glide and forwards taps, with
 * entity and position, to an ItemClickCallback. Each LogoHolder stores the entity and position
 * from its last bind, which the click listener registered in its constructor reads. Taps are
 * forwarded without checking any usage data.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemWelfareConfigTwoBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class WelfareLogoAdapter extends BaseRecyclerAdapter<WelfareConfigEntity> {
    /**
     * May be null, in which case taps are ignored.
     */
    private ItemClickCallback callback;
    public WelfareLogoAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback=callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWelfareConfigTwoBinding cb = ItemWelfareConfigTwoBinding.inflate(inflater, parent,false);
        return new LogoHolder(cb);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WelfareConfigEntity entity = items.get(position);
        ((LogoHolder) holder).bind(entity,position);
    }

    public class LogoHolder extends PagerViewHolder {
        int position;
        WelfareConfigEntity entity;
        ItemWelfareConfigTwoBinding binding;

        public LogoHolder(ItemWelfareConfigTwoBinding viewBinding) {
            super(viewBinding.getRoot());
            binding=viewBinding;
            // Registered once per holder, so the listener relies on the fields that bind
            // refreshes.
            binding.frame.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {
           
        }

        private void onItemClick(View view) {
            // Both checks are needed: a holder that has not been bound has no entity, and the
            // callback may be absent.
            if (entity != null && callback != null) {
                callback.itemOnClickCallback(entity,position);
            }
        }

        @Override
        public void bind(Object object, int pos) {
            if(object!=null){
                entity= (WelfareConfigEntity) object;
                this.position=pos;
                if(StringUtils.isNotEmpty(entity.logo)){
                    // Glide ties the load to context and fills the image view asynchronously.
                    Glide.with(context).load(entity.logo).into(binding.pic);
                } else {
                    // Clearing cancels any pending load for the view and empties it, so a recycled
                    // tile does not show the previous entry's logo.
                    Glide.with(context).clear(binding.pic);
                }
            }
        }
    }
}
