/*
 * Lists VIP entries, each showing a name, a tip text and an icon loaded from iconUrl into a
 * SimpleDraweeView through ImageUtil. View type 0 inflates item_vip_in and looks up its views
 * once, caching them on the holder. Other view types, and binding for holders of other classes,
 * are passed to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.my.VipInEntity;

public class VipInAdapter extends BaseRcAdapter<VipInEntity> {

    private Activity activity;

    public VipInAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 builds a data row here.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_vip_in, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.root = view.findViewById(R.id.v_root);
            viewHolder.nameText = view.findViewById(R.id.tv_name);
            viewHolder.iconView = view.findViewById(R.id.iv_img);
            viewHolder.tipsText = view.findViewById(R.id.tv_tips);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the cached views, so no view lookups happen per bind.
        if (holder instanceof DataViewHolder) {
            DataViewHolder h = (DataViewHolder) holder;
            VipInEntity entity = items.get(position);

            h.nameText.setText(entity.name);
            h.tipsText.setText(entity.context);
            // iconUrl is parsed into a Uri before being handed to the image loader.
            ImageUtil.loadImage(h.iconView, Uri.parse(entity.iconUrl));

        } else {
            super.onBindViewHolder(holder, position);
        }
    }
    /**
     * Plain holder whose fields are filled in by onCreateViewHolder, not by its constructor.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView nameText;
        private SimpleDraweeView iconView;
        private TextView tipsText;
        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
