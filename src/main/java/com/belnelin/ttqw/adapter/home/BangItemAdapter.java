package com.belnelin.ttqw.adapter.home;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.databinding.ItemHomeCplGameJiluBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

/**
 * Home carousel of recent game-ranking winners: icon, masked nickname with prize, and rank.
 */
public class BangItemAdapter extends BaseRcAdapter<CplGameBangItemEntity> {

    public BangItemAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_cpl_game_jilu, parent, false);
        return new DataViewHolder(ItemHomeCplGameJiluBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DataViewHolder) holder).bindData(items.get(position), position);
    }

    public class DataViewHolder extends BaseVH {
        ItemHomeCplGameJiluBinding binding;

        DataViewHolder(ItemHomeCplGameJiluBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        public void bindData(Object o, int position) {
            CplGameBangItemEntity item = (CplGameBangItemEntity) o;
            if (StringUtil.isNotEmpty(item.icon)) {
                ImageLoader.load(binding.iconImage, Uri.parse(item.icon));
            }
            String name = item.nickName == null ? "" : item.nickName;
            if (name.length() > 2) {
                name = name.charAt(0) + "**" + name.charAt(name.length() - 1);
            }
            binding.tvPrize.setText(String.format("%s +%s", name, StringUtil.formatNumber(item.cplReward, 2)));
            binding.tvSort.setText(item.sort);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
