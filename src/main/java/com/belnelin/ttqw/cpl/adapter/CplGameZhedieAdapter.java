/*
 * Supplies the nested list shown inside an expanded CplGameBangAdapter row, with two row kinds
 * chosen by view type. One kind is an entry showing an icon, title and reward that opens its
 * jumpData through JumpManager when tapped; the other is a static no-data row. BaseRcAdapter holds
 * the items list and creates unknown view types.
 */
package com.belnelin.ttqw.cpl.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBottomItemDataEntity;
import com.belnelin.ttqw.databinding.ItemCplGameZhedieBinding;
import com.belnelin.ttqw.databinding.ItemZhedieNoDataBinding;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class CplGameZhedieAdapter extends BaseRcAdapter<CplGameBottomItemDataEntity> {

    public CplGameZhedieAdapter(Activity ac) {
        super(ac);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 is a normal entry and 39 the no-data row, matching the placeholder entity that
        // CplGameBangAdapter creates with 39 for an empty sublist; other types go to
        // BaseRcAdapter.
        if (viewType == 0) {
            ItemCplGameZhedieBinding binding = ItemCplGameZhedieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CplGameZhedieAdapter.DataViewHolder(binding);
        }  else if (viewType == 39) {
            ItemZhedieNoDataBinding binding = ItemZhedieNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CplGameZhedieAdapter.DataNoDataViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders from the base class are left unbound, and the no-data holder's bindData does
        // nothing with the entity.
        if (holder instanceof CplGameZhedieAdapter.DataViewHolder) {
            ((CplGameZhedieAdapter.DataViewHolder)holder).bindData(items.get(position), position);
        }   else if(holder instanceof CplGameZhedieAdapter.DataNoDataViewHolder) {
            ((CplGameZhedieAdapter.DataNoDataViewHolder)holder).bindData(items.get(position), position);
        }

    }

    public class DataViewHolder extends BaseVH {

        CplGameBottomItemDataEntity item;
        ItemCplGameZhedieBinding binding;
        DataViewHolder(ItemCplGameZhedieBinding b) {
            super(b.getRoot());
            binding = b;
            // Taps on the container reach onClick, which acts only if that view's id is v_root.
            binding.container.setOnClickListener(this);
        }

        @Override
        public void bindData(Object o, int position) {

            // A null entry keeps the previous icon, title and reward on screen.
            if (o != null) {
                item = (CplGameBottomItemDataEntity)o;

                // An empty icon or title clears the view, so a recycled holder's previous
                // content is not shown.
                if (StringUtil.isNotEmpty(item.icon)) {
                    ImageLoader.load(binding.logo,Uri.parse(item.icon));
                } else {
                    binding.logo.setImageDrawable(null);
                }
                if (StringUtil.isNotEmpty(item.title)) {
                    binding.title.setText(item.title);
                } else {
                    binding.title.setText("");
                }

                // The reward gets a leading plus sign, with 2 as formatNumber's second argument.
                binding.prize.setText(String.format("+%s",StringUtil.formatNumber(item.reward,2)));
            }
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v_root) {
                if (item != null) {
                    // Passes the entry's jumpData with an empty string as the third argument; a
                    // holder that was never bound has a null item, so the tap is ignored.
                    JumpManager.getInstance().jump(activity, item.jumpData, "");
                }

            }
        }
    }

    public class DataNoDataViewHolder extends BaseVH {

        ItemZhedieNoDataBinding binding;
        DataNoDataViewHolder(ItemZhedieNoDataBinding b) {
            super(b.getRoot());
            binding = b;

        }

        @Override
        public void bindData(Object o, int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }



}
