/*
 * Shows TaskEntity items as rows with title, total income and logo. View type 0 builds
 * item_main_ad rows, and every other type is created and bound by the base adapter. Tapping a row
 * tags the tapped view with "main_ad_" plus the ad id, then passes the entity and that tag to
 * JumpManager.jumpToTask together with the inherited activity.
 */
package com.belnelin.ttqw.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class MainAdAdapter extends BaseRcAdapter<TaskEntity> {

    protected MainAdAdapter() {

        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 0 creates a DataViewHolder, and its child views are found once here and
        // cached in the holder, so binding does no lookups.
        if (viewType == 0) {
            View contentView = inflater.inflate(R.layout.item_main_ad, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(contentView);
            dataViewHolder.rootView = contentView.findViewById(R.id.v_root);
            dataViewHolder.titleText = contentView.findViewById(R.id.tv_title);
            dataViewHolder.moneyText = contentView.findViewById(R.id.tv_money);
            dataViewHolder.imageView = contentView.findViewById(R.id.iv_img);
            holder = dataViewHolder;
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder viewHolder = (DataViewHolder)holder;
            TaskEntity entity = items.get(position);
            viewHolder.titleText.setText(entity.title);
            // The income gets a "+" prefix and a "元" suffix around StringUtil's formatted number.
            viewHolder.moneyText.setText("+" + StringUtil.formatNumber(entity.incomeAll, 2) + "元");
            ImageUtil.loadImage(viewHolder.imageView, Uri.parse(entity.logo));
            // The listener is replaced on every bind so it captures the entity now at this
            // position rather than one from an earlier use of the recycled holder.
            viewHolder.rootView.setOnClickListener(view -> onAdClick(entity, view));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void onAdClick(TaskEntity entity, View v) {
        String mainAdParafix = "main_ad_";
        // For example, an adId of 42 gives the tag "main_ad_42".
        String tag = mainAdParafix + entity.adId;
        // The same string is set on the tapped view and passed to jumpToTask.
        v.setTag(tag);
        JumpManager.getInstance().jumpToTask(activity, entity, tag);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay unset in the constructor; onCreateViewHolder fills them right after
         * building the holder.
         */
        private View rootView;
        private TextView titleText;
        private TextView moneyText;
        private SimpleDraweeView imageView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
