/*
 * Adapts a list of MainBannerEntity items to a youth banner. onCreateHolder inflates one
 * ItemCommonBannerBinding row per holder, and onBindView routes each bind through bindItem into
 * the holder, which loads the item's image with Glide. The constructor takes an untyped list, so
 * every element must be a MainBannerEntity or binding fails with a cast error.
 */
package com.belnelin.ttqw.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.belnelin.ttqw.databinding.ItemCommonBannerBinding;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.List;

public class CommonBannerAdapter extends BannerAdapter {

    public CommonBannerAdapter(List items) {
        super(items);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // Both casts assume the holder came from createHolder and the list holds only
        // MainBannerEntity; any other element throws ClassCastException.
        bindItem((BaseVH) holder, (MainBannerEntity) data, position, size);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseVH createHolder(ViewGroup parent, int type) {
        ItemCommonBannerBinding binding = ItemCommonBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonBannerAdapter.DataViewHolder(binding);
    }

    public void bindItem(BaseVH vh, MainBannerEntity data, int pos, int size) {
        vh.bindData(data, pos);
    }

    public static class DataViewHolder extends BaseVH {

        MainBannerEntity entity;
        ItemCommonBannerBinding binding;
        public DataViewHolder(ItemCommonBannerBinding b) {
            super(b.getRoot());
            binding = b;

        }

        @Override
        public void bindData(Object o, int position) {
            // A null item leaves the holder's previous image in place, since neither load nor
            // clear runs.
            if (o != null) {
                entity = (MainBannerEntity) o;

                // An empty image source skips the load and clears the image a recycled holder
                // last showed.
                if (StringUtil.isNotEmpty(entity.imgSrc)) {

                    Glide.with(binding.getRoot()).load(entity.imgSrc).into(binding.imgBanner);

                } else {
                    Glide.with(binding.getRoot()).clear(binding.imgBanner);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }


}
