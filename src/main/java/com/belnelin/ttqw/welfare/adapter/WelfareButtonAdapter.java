/*
 * Binds welfare configuration entries to button-style rows and hands taps to an ItemClickCallback.
 * Each ButtonHolder stores the entity and position from its last bind, so the click listener it
 * registers once in its constructor acts on whatever row it currently shows. When an entry carries
 * usage data, the remaining count is count minus todayCount, clamped at zero. bind shows that
 * count, and the click handler forwards the tap only while it is positive, otherwise showing the
 * entry's tips message as a toast.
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
import com.belnelin.ttqw.binding.ItemWelfareOtherBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class WelfareButtonAdapter extends BaseRecyclerAdapter<WelfareConfigEntity> {
    /**
     * May be null, in which case every tap is ignored.
     */
    private final ItemClickCallback callback;

    public WelfareButtonAdapter(Activity context, ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWelfareOtherBinding cb = ItemWelfareOtherBinding.inflate(inflater, parent, false);
        return new ButtonHolder(cb);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to ButtonHolder because onCreateViewHolder creates no other type.
        WelfareConfigEntity entity = items.get(position);
        ((ButtonHolder) holder).bind(entity, position);

    }

    public class ButtonHolder extends PagerViewHolder {
        int position;
        WelfareConfigEntity entity;
        ItemWelfareOtherBinding binding;

        public ButtonHolder(ItemWelfareOtherBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            // Registered once per holder; it reads the entity and position fields that each bind
            // overwrites.
            binding.layout.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {

        }

        private void onItemClick(View view) {
            if (entity != null && callback != null) {
                if (entity.configDataEntity != null) {
                    // Clamping keeps overused entries at zero: count 3 with todayCount 5 gives 0
                    // rather than -2, so the tap becomes a toast.
                    int times = Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0);
                    if (times > 0) {
                        callback.itemOnClickCallback(entity, position);
                    } else {
                        ToastUtils.show(context, entity.configDataEntity.tipsMsg);
                    }
                } else {
                    // Entries without usage data are never limited and always reach the callback.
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
                    ImageLoader.load(binding.img, Uri.parse(entity.logo));
                } else {
                    // Clearing the image keeps a recycled row from showing the logo of the entry
                    // it held before.
                    binding.img.setImageDrawable(null);
                }
                if (StringUtils.isNotEmpty(entity.title)) {
                    binding.tvTitle.setText(entity.title);
                } else {
                    binding.tvTitle.setText("");
                }
                // An empty subTitle leaves whatever text tvDes already holds.
                if (StringUtils.isNotEmpty(entity.subTitle)) {
                    binding.tvDes.setText(entity.subTitle);
                }


                // Hidden first so that rows without usage data show no count after recycling.
                binding.tvCount.setVisibility(View.GONE);
                if (entity.configDataEntity != null) {
                    binding.tvCount.setVisibility(View.VISIBLE);
                    int times = Math.max(entity.configDataEntity.count - entity.configDataEntity.todayCount, 0);
                    if (times > 0) {
                        // For example, count 5 and todayCount 2 put 3 into the remaining-count
                        // label.
                        binding.tvCount.setText("剩" + times + "次");
                    } else {
                        binding.tvCount.setText(entity.configDataEntity.tipsMsg);
                    }
                }
                binding.tvBtn.setText(entity.buttonName);
            }
        }
    }

}
