/*
 * Lists reward totals, with the view type picking the row. Type 0 is a dated reward row, 8 a
 * header with the formatted overall sum, 9 an empty-state row whose message closes the activity,
 * and 49 a plain footer. Each data-bearing row reads the TotalRewardEntity at its position in the
 * inherited items list. Footer holders match no branch in onBindViewHolder, so they go to the base
 * adapter's binding along with any unknown type.
 */
package com.belnelin.ttqw.adapter.disciple;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemHeader2Binding;
import com.belnelin.ttqw.databinding.ItemNoDataBinding;
import com.belnelin.ttqw.databinding.ItemRewardBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleBottomBinding;
import com.belnelin.ttqw.entity.disciple.TotalRewardEntity;

public class TotalRewardAdapter extends BaseRcAdapter<TotalRewardEntity> {
    public TotalRewardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 0) {
            ItemRewardBinding binding = ItemRewardBinding.inflate(inflater, viewGroup, false);
            return new DataViewHolder(binding);
        } else if (type == 9) {
            ItemNoDataBinding binding = ItemNoDataBinding.inflate(inflater, viewGroup, false);
            return new NoDataHolder(binding);
        }else if (type == 8) {
            ItemHeader2Binding b = ItemHeader2Binding.inflate(inflater, viewGroup, false);
            return new HeadHolder2(b);
        } else if (type == 49) {
            ItemTotalDiscipleBottomBinding binding = ItemTotalDiscipleBottomBinding.inflate(inflater, viewGroup, false);
            return new TotalDiscipleBottomHolder(binding);
        } else {
            return super.onCreateViewHolder(viewGroup, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; a TotalDiscipleBottomHolder falls through to the else
        // branch.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof HeadHolder2) {
            ((HeadHolder2) holder).bind(items.get(position), position);
        } else if (holder instanceof NoDataHolder) {
            ((NoDataHolder) holder).bind(items.get(position), position);
        }  else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class HeadHolder2 extends RecyclerView.ViewHolder {
        ItemHeader2Binding binding;

        public HeadHolder2(ItemHeader2Binding b) {
            super(b.getRoot());
            binding = b;
        }

        public void bind(TotalRewardEntity item, int pos) {
            if (item != null) {
                // The header wraps sum in a one-element float array for MoneyUtil.format and
                // prefixes a plus sign.
                binding.tvTotal.setText("+" + MoneyUtil.format(new float[]{item.sum}));
            }
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        ItemRewardBinding binding;
        TotalRewardEntity entity;

        public DataViewHolder(ItemRewardBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * Takes Object and casts it to TotalRewardEntity; a null item leaves the row unchanged.
         */
        public void bind(Object item, int pos) {
            if (item != null) {
                entity = (TotalRewardEntity) item;
                binding.dateText.setText(entity.time);
                // Unlike the header, this row concatenates sum directly, without MoneyUtil
                // formatting.
                binding.moneyText.setText("+" + entity.sum);
                // validNumAll and waitNum are joined into one line; with validNumAll 3 the text
                // begins 有效3人.
                binding.desText.setText("有效" + entity.validNumAll + "人,待入账" + entity.waitNum + "元");
            }
        }
    }

    /**
     * The footer has no bind method, so it receives no data from its entity.
     */
    public class TotalDiscipleBottomHolder extends RecyclerView.ViewHolder {

        public TotalDiscipleBottomHolder(ItemTotalDiscipleBottomBinding b) {
            super(b.getRoot());
        }
    }

    //无数据
    public class NoDataHolder extends RecyclerView.ViewHolder {

        public NoDataHolder(ItemNoDataBinding b) {
            super(b.getRoot());
            // Tapping the empty-state message finishes the adapter's activity.
            b.messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }

        /**
         * The bind is empty, so the empty-state row shows only its layout's static content.
         */
        public void bind(TotalRewardEntity item, int pos) {
        }
    }
}
