/*
 * Binds WelfareConfigEntity rows showing an icon and a title, and routes taps on each row's
 * content layout to an ItemClickCallback with the entity and its bound position. For an entity
 * that carries configDataEntity, the tap goes through only while uses remain, that is count minus
 * todayCount above zero. Otherwise that entity's tipsMsg is shown as a toast. An entity without
 * configDataEntity always goes through.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItmeWelfareConfigBinding;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class WelfareConfigAdapter extends BaseRcAdapter<WelfareConfigEntity> {
    /**
     * May be null; clicks are then ignored.
     */
    private final ItemClickCallback itemClickCallback;

    public WelfareConfigAdapter(Activity activity, ItemClickCallback itemClickCallback) {
        super(activity);
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItmeWelfareConfigBinding binding = ItmeWelfareConfigBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new WelfareConfigAdapter.DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((WelfareConfigAdapter.DataViewHolder) holder).bindData(items.get(position), position);
    }

    public class DataViewHolder extends BaseVH {

        ItmeWelfareConfigBinding binding;
        WelfareConfigEntity entity;
        /**
         * Adapter position captured at bind time and passed back to the callback on click.
         */
        int position;

        @Override
        public void onClick(View v) {

        }

        public DataViewHolder(ItmeWelfareConfigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.contentLayout.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            if (entity != null && itemClickCallback != null) {
                if (entity.configDataEntity != null) {
                    // Remaining uses are count minus todayCount, floored at 0. Count 5 with
                    // todayCount 3 leaves 2, so the callback runs. Count 3 with todayCount 5 gives
                    // -2, floored to 0, so the toast shows instead.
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
            // A null item leaves the holder's previous entity, position and views in place.
            if (item != null) {
                this.position = position;
                this.entity = (WelfareConfigEntity) item;
                //设置图标
                if (StringUtil.isNotEmpty(entity.logo)) {
                    ImageUtil.loadImage(binding.img, Uri.parse(entity.logo));
                } else {
                    binding.img.setImageDrawable(null);
                }
                //设置标题
                if (StringUtil.isNotEmpty(entity.title)) {
                    binding.tvTitle.setText(entity.title);
                } else {
                    binding.tvTitle.setText("");
                }
            }
        }
    }
}
