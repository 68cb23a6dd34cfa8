/*
 * Binds WelfareConfigEntity rows with an icon, title, subtitle, a remaining-uses badge and a
 * button label. Taps on the content layout go to an ItemClickCallback with the entity and its
 * position. For entities with configDataEntity, a tap passes through only while count minus
 * todayCount, floored at 0, stays above 0. Otherwise tipsMsg is toasted, and the badge shows
 * tipsMsg in place of the count.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItmeWelfareOtherBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class WelfareOtherAdapter extends BaseRcAdapter<WelfareConfigEntity> {
    /**
     * May be null, in which case taps are ignored.
     */
    private final ItemClickCallback itemClickCallback;

    public WelfareOtherAdapter(Activity activity, ItemClickCallback itemClickCallback) {
        super(activity);
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItmeWelfareOtherBinding binding = ItmeWelfareOtherBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public class DataViewHolder extends BaseVH {

        ItmeWelfareOtherBinding binding;
        WelfareConfigEntity entity;
        int position;

        @Override
        public void onClick(View v) {

        }

        public DataViewHolder(ItmeWelfareOtherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.contentLayout.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            if (entity != null && itemClickCallback != null) {
                if (entity.configDataEntity != null) {
                    // Example: count 10 with todayCount 10 gives 0, so the tap shows the toast
                    // rather than calling back.
                    if (Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) > 0) {
                        itemClickCallback.itemOnClickCallback(entity, position);
                    } else {
                        ToastUtil2.show(activity, entity.configDataEntity.tipsMsg);
                    }
                } else {
                    itemClickCallback.itemOnClickCallback(entity, position);
                }
            }
        }

        @Override
        public void bindData(Object item, int position) {
            if (item != null) {
                this.position = position;
                this.entity = (WelfareConfigEntity) item;
                //设置图标
                if (StringUtil.isNotEmpty(entity.logo)) {
                    ImageUtil.loadImage(binding.img, Uri.parse(entity.logo));
                }
                //设置标题
                if (StringUtil.isNotEmpty(entity.title)) {
                    binding.tvTitle.setText(entity.title);
                }
                //设置副标题
                if (StringUtil.isNotEmpty(entity.subTitle)) {
                    binding.tvDes.setText(entity.subTitle);
                }

                // The badge is hidden first and shown only for entities carrying configDataEntity,
                // so a recycled row drops the badge from its previous item.
                binding.tvCount.setVisibility(View.GONE);
                if (entity.configDataEntity != null) {
                    binding.tvCount.setVisibility(View.VISIBLE);
                    if (Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) > 0) {
                        // Example: count 5 with todayCount 2 puts 3 between the fixed prefix and
                        // suffix of the badge text.
                        binding.tvCount.setText("剩" + Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0) + "次");
                    } else {
                        binding.tvCount.setText(entity.configDataEntity.tipsMsg);
                    }
                }

                // buttonName is set with no empty check, unlike the fields above.
                binding.tvBtn.setText(entity.buttonName);
            }
        }
    }
}
