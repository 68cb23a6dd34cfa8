/*
 * Shows scrolling entries, each with a comment and a user face image. View type 0 uses this
 * adapter's layout, and other types go to the base adapter. Binding sets no click handler and does
 * not change the row height.
 */
package com.belnelin.ttqw.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.task.NewTaskScrollEntity;

public class NewTaskPollAdapter extends BaseRcAdapter<NewTaskScrollEntity> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Only view type 0 inflates this layout and looks up its views once.
            View inflate = inflater.inflate(R.layout.item_newtask_poll, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.commentText = inflate.findViewById(R.id.tv_text);
            dataViewHolder.faceImage = inflate.findViewById(R.id.iv_face);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final NewTaskScrollEntity entity = items.get(position);
            dataViewHolder.commentText.setText(entity.comment);

            // Uri.parse throws on a null string, so userFaceUrl must be set for every entry.
            ImageUtil.loadImage(dataViewHolder.faceImage, Uri.parse(entity.userFaceUrl));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Hands the base adapter a null activity and is reachable only from this package or a
     * subclass.
     */
    protected NewTaskPollAdapter() {
        super(null);
    }

    /**
     * The views are filled by onCreateViewHolder rather than by this constructor.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView commentText;
        private SimpleDraweeView faceImage;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
