/*
 * Feeds a RecyclerView with an endless loop of InvitePollEntity comments, each shown beside the
 * app logo. replaceItems swaps the contents of the adapter's own list and refreshes. getItemCount
 * reports Integer.MAX_VALUE, and onBindViewHolder maps every position back into the list, so a
 * short list repeats as long as the view scrolls. Unlike the other invite adapters it does not
 * extend BaseRcAdapter, and it builds one row type.
 */
package com.belnelin.ttqw.adapter.inivte;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.invite.InvitePollEntity;

import java.util.ArrayList;
import java.util.List;

public class InvitePollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<InvitePollEntity> entities;
    private LayoutInflater inflater;

    public InvitePollAdapter(Activity activity) {
        this.activity = activity;
        entities = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_invite_poll, parent, false);
        DataViewHolder dataViewHolder = new DataViewHolder(layout);
        dataViewHolder.rootView = layout.findViewById(R.id.v_root);
        dataViewHolder.commentView = layout.findViewById(R.id.tv_text);
        dataViewHolder.faceView = layout.findViewById(R.id.iv_face);
        return dataViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            // With no entities the holder is left unbound, so a recycled row keeps its previous
            // text. This guard also keeps the modulo below from dividing by zero.
            if(entities == null || entities.size() <= 0) return;
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // The list repeats endlessly, so wrap the position around the data size
            final InvitePollEntity entity = entities.get(position % entities.size());
            dataViewHolder.commentView.setText(entity.comment);
            // Every row loads the same bundled logo resource, never anything from the entity.
            ImageUtil.loadImage(dataViewHolder.faceView, ScreenUtil.getResourceUri(activity, R.mipmap.ttqw_logo));
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Copies the elements into the adapter-owned list instead of keeping the caller's list, so
     * later changes to the argument do not show. A null argument makes addAll throw after the old
     * items are already cleared.
     */
    public void replaceItems(List<InvitePollEntity> list) {
        this.entities.clear();
        this.entities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With this huge count the view never reaches an end; with 5 entities, position 12 binds
        // entity 12 % 5 = 2.
        return Integer.MAX_VALUE;
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView commentView;
        private SimpleDraweeView faceView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
