/*
 * Shows the packets of the red packet screen, one row per entity with the sender's face and a red
 * image. Taps on the red image go to the listener given by the activity, together with the entity
 * and position last bound to that holder. The red image's selected state mirrors isWatchFinish, so
 * a row refreshed after an award redraws as opened.
 */
package com.belnelin.ttqw.payredenvelope;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemRedenvelopeBinding;
import com.belnelin.ttqw.everydayhongbao.listener.OnItemClickListener;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class PayRedEnvelopeAdapter extends BaseRcAdapter<PayRedEnvelopeEntity> {
    private OnItemClickListener listener;

    protected PayRedEnvelopeAdapter(Activity activity, OnItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRedenvelopeBinding binding;
        binding = ItemRedenvelopeBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only holders of this row type are bound with a packet.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        }
    }

    public class DataViewHolder extends BaseVH {
        private ItemRedenvelopeBinding binding;
        private PayRedEnvelopeEntity entity;
        private int position;

        public DataViewHolder(ItemRedenvelopeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder; the lambda reads entity and position at tap time, so a recycled
            // holder reports whatever it currently shows.
            binding.redImage.setOnClickListener(v -> onItemClicked(v));
        }


        private void onItemClicked(View view) {
            // Taps before the first bind are ignored.
            if (entity != null) {
                listener.onItemClick(entity, position);
            }
        }


        @Override
        public void onClick(View v) {

        }

        @Override
        public void bindData(Object dataObj, int nPostion) {
            if (dataObj != null) {
                position = nPostion;
                entity = (PayRedEnvelopeEntity) dataObj;

                // Without a face URL the image is cleared, so a recycled row does not keep the
                // previous sender's face.
                if (StringUtil.isNotEmpty(entity.faceUrl)) {
                    ImageUtil.loadImage(binding.userImage, Uri.parse(entity.faceUrl));
                } else {
                    binding.userImage.setImageURI((Uri) null);
                }

                binding.redImage.setSelected(entity.isWatchFinish);

            }
        }
    }


}
