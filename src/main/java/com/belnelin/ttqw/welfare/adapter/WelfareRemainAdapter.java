/*
 * Binds welfare configuration entries to red-packet style rows showing logo, title, subtitle and a
 * remaining-uses label, and hands taps to an ItemClickCallback. Each RemainHolder keeps the entity
 * and position from its last bind for the click listener set up in its constructor. The remaining
 * count is count minus todayCount, clamped at zero. bind displays it, and the click handler
 * forwards only while it is positive, otherwise showing the entry's tips message as a toast.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.WelfareRedPacketItemBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class WelfareRemainAdapter extends BaseRecyclerAdapter<WelfareConfigEntity> {
    /**
     * May be null, in which case every tap is ignored.
     */
    private ItemClickCallback callback;

    public WelfareRemainAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WelfareRedPacketItemBinding cb = WelfareRedPacketItemBinding.inflate(inflater, parent, false);
        return new RemainHolder(cb);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to RemainHolder because onCreateViewHolder creates no other type.
        WelfareConfigEntity entity = items.get(position);
        ((RemainHolder) holder).bind(entity, position);
    }

    public class RemainHolder extends PagerViewHolder {
        int position;
        WelfareConfigEntity entity;
        WelfareRedPacketItemBinding binding;

        public RemainHolder(WelfareRedPacketItemBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            // Set once per holder; the handler reads the entity and position fields that each bind
            // overwrites.
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {

        }

        private void onItemClick(View view) {
            if (entity != null && callback != null) {
                if (entity.configDataEntity != null) {
                    // For example, count 2 and todayCount 2 give 0, so the tap shows tipsMsg
                    // instead of reaching the callback.
                    int times = Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0);
                    if (times > 0) {
                        callback.itemOnClickCallback(entity, position);
                    } else {
                        ToastUtils.show(context, entity.configDataEntity.tipsMsg);
                    }
                } else {
                    // Entries without usage data have no limit and are always forwarded.
                    callback.itemOnClickCallback(entity, position);
                }
            }
        }


        @Override
        public void bind(Object object, int pos) {
            if (object != null) {
                this.position = pos;
                entity = (WelfareConfigEntity) object;
                if (StringUtils.isNotEmpty(entity.logo)) {
                    ImageLoader.load(binding.image, Uri.parse(entity.logo));
                } else {
                    // Clearing stops a recycled row from keeping its previous logo.
                    binding.image.setImageDrawable(null);
                }
                if (StringUtils.isNotEmpty(entity.title)) {
                    binding.titleText.setText(entity.title);
                } else {
                    binding.titleText.setText("");
                }
                // An empty subTitle leaves whatever text desText already holds.
                if (StringUtils.isNotEmpty(entity.subTitle)) {
                    binding.desText.setText(entity.subTitle);
                }


                // Hidden first so recycled rows without usage data show no label.
                binding.countText.setVisibility(View.GONE);
                if (entity.configDataEntity != null) {
                    binding.countText.setVisibility(View.VISIBLE);
                    int times = Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0);
                    if (times > 0) {
                        // For example, count 4 and todayCount 1 put 3 into the remaining-uses
                        // label.
                        binding.countText.setText("剩" + times + "次");
                    } else {
                        binding.countText.setText(entity.configDataEntity.tipsMsg);
                    }
                }
            }
        }
    }
}
