/*
 * Lists red-envelope amounts, one row per entity, each showing only the entity's price. The price
 * is shown as a plus sign followed by StringUtils.formatPrice called with argument 1. The list
 * reference is kept as given, so edits to it appear once the owner notifies the adapter, and a
 * null list shows no rows.
 */
package com.belnelin.ttqw.newcashredenvelope.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

import java.util.List;

public class KeepRedEnvelopeAdapter extends RecyclerView.Adapter<KeepRedEnvelopeAdapter.KeepViewHolder> {

    private final List<NewCashRedEnvelopeEntity> entities;

    public KeepRedEnvelopeAdapter(List<NewCashRedEnvelopeEntity> entities) {
        this.entities = entities;
    }

    @Override
    public KeepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cash_red_envelop_keep, parent, false);
        return new KeepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeepViewHolder holder, int position) {
        // The plus sign is always prepended, whatever the formatted price looks like.
        holder.priceText.setText("+" + StringUtils.formatPrice(entities.get(position).price, 1));
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    static class KeepViewHolder extends RecyclerView.ViewHolder {

        private final TextView priceText;

        public KeepViewHolder(View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }

}
