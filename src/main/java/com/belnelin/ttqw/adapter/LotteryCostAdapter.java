/*
 * Lists lottery cost options, each with a title, an amount in yuan and an icon loaded from a URL.
 * Tapping a row opens LotteryActivity and hands it the tapped entry as an intent extra. All other
 * view types are created and bound by the base adapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.account.LotteryActivity;
import com.belnelin.ttqw.entity.fina.LotteryCostEntity;

public class LotteryCostAdapter extends BaseRecyclerAdapter<LotteryCostEntity> {
    public LotteryCostAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Only view type 0 uses this layout; its child views are cached on the holder.
            View itemView = inflater.inflate(R.layout.item_lottery_cost, parent, false);
            LotteryCostHolder holder = new LotteryCostHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.titleText = itemView.findViewById(R.id.tv_title);
            holder.douText = itemView.findViewById(R.id.tv_dou);
            holder.iconView = itemView.findViewById(R.id.iv_icon);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LotteryCostHolder) {
            LotteryCostHolder lotteryCostHolder = (LotteryCostHolder) holder;
            LotteryCostEntity entity = list.get(position);
            lotteryCostHolder.titleText.setText(entity.title);
            // The field named douText shows the money value followed by "元".
            lotteryCostHolder.douText.setText(entity.money + "元");
            // Uri.parse throws on a null string, so every entry needs a non-null icon.
            ImageLoader.loadImage(lotteryCostHolder.iconView, Uri.parse(entity.icon));
            lotteryCostHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, LotteryActivity.class);
                    // The entity is passed whole under this key, so its type must be one putExtra
                    // accepts, and the receiving screen must read the same key.
                    intent.putExtra("com.belnelin.ttqw.key_data", entity);
                    activity.startActivity(intent);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Caches the views of one cost row, including the image view the icon loads into.
     */
    public class LotteryCostHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView douText;
        private SimpleDraweeView iconView;

        public LotteryCostHolder(View itemView) {
            super(itemView);
        }
    }
}
