/*
 * Renders the receiver rows of an opened envelope in a RecyclerView, with one view-binding holder
 * per row. The base adapter keeps the items list, which the activity fills through replaceItems.
 * onBindViewHolder passes each item and its position to the holder's bindData. bindData then fills
 * in the avatar, name, time and the amount with a 元 suffix.
 */
package com.belnelin.ttqw.payredenvelope;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemRedenvelopeOpenBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class PayRedEnvelopeOpenAdapter extends BaseRcAdapter<PayRedEnvelopeOpenEntity> {

    /**
     * Protected, so only code in this package, such as the open activity, creates it.
     */
    protected PayRedEnvelopeOpenAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRedenvelopeOpenBinding binding = ItemRedenvelopeOpenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only DataViewHolder rows get data, which is the one holder type onCreateViewHolder
        // builds.
        if (holder instanceof DataViewHolder) {
            PayRedEnvelopeOpenEntity item = items.get(position);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.bindData(item, position);
        }
    }

    public class DataViewHolder extends BaseVH {

        private PayRedEnvelopeOpenEntity entity;

        private ItemRedenvelopeOpenBinding binding;

        public DataViewHolder(ItemRedenvelopeOpenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object bindData, int position) {
            // A null item leaves the holder showing whatever it last displayed.
            if (bindData == null)
                return;
            entity = (PayRedEnvelopeOpenEntity) bindData;

            if (StringUtil.isNotEmpty(entity.faceUrl))
                ImageUtil.loadImage(binding.userImage, Uri.parse(entity.faceUrl));
            else
                binding.userImage.setImageURI((Uri) null);
            if (StringUtil.isNotEmpty(entity.nickName))
                binding.titleText.setText(entity.nickName);
            if (StringUtil.isNotEmpty(entity.createTime))
                binding.timeText.setText(entity.createTime);
            // The float is printed as is, so a reward of 1.5 shows 1.5元.
            binding.priceText.setText(entity.reward+"元");
        }

        @Override
        public void onClick(View view) {

        }
    }

}
