/*
 * Shows a list of comment rows for the lottery screen, each with its text and a user face image
 * loaded from recomUserFaceUrl. Only view type 0 uses this layout; other view types are created
 * and bound by the base adapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.LotteryScrollEntity;

public class LotteryScrollAdapter extends BaseRecyclerAdapter<LotteryScrollEntity> {
    public LotteryScrollAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Child views are cached on the holder so binding does no lookups.
            View itemView = inflater.inflate(R.layout.item_lottery_poll, parent, false);
            LotteryScrollHolder holder = new LotteryScrollHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.text = itemView.findViewById(R.id.tv_text);
            holder.faceView = itemView.findViewById(R.id.iv_face);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LotteryScrollHolder) {
            LotteryScrollHolder lotteryCostHolder = (LotteryScrollHolder) holder;
            LotteryScrollEntity entity = list.get(position);
            // The comment is shown exactly as stored in the entity.
            lotteryCostHolder.text.setText(entity.comment);
            // Uri.parse throws on a null string, so every entry needs a non-null face URL.
            ImageLoader.loadImage(lotteryCostHolder.faceView, Uri.parse(entity.recomUserFaceUrl));
            lotteryCostHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Caches the text and face image views of one comment row.
     */
    public class LotteryScrollHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView text;
        private SimpleDraweeView faceView;

        public LotteryScrollHolder(View itemView) {
            super(itemView);
        }
    }
}
