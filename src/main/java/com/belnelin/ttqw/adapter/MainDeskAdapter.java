/*
 * Binds desk entries into rows that show a logo and a name, and forwards a tap with its entity and
 * view to a DeskClickListener of MainDesk2Adapter's type. View type 0 uses this adapter's layout
 * and holder, and other types go to the base adapter. Binding sets each row to wrap its content,
 * and it writes the name only when the title is non-empty.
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
import com.belnelin.ttqw.entity.MainDeskEntity;

public class MainDeskAdapter extends BaseRcAdapter<MainDeskEntity> {
    /**
     * Read on each click; when it is null the tap is ignored.
     */
    private MainDesk2Adapter.DeskClickListener deskListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Only view type 0 inflates this layout; all four views are looked up once here rather
            // than on every bind.
            View inflate = inflater.inflate(R.layout.item_main_desk, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.image = inflate.findViewById(R.id.iv_img);
            dataViewHolder.nameText = inflate.findViewById(R.id.tv_name);
            dataViewHolder.hotImage = inflate.findViewById(R.id.img_hot);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Height is reset to wrap content on each bind, so a recycled row does not keep an earlier
        // size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (holder instanceof DataViewHolder) {
            final DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // position must be a valid index into items, since get is called without a bounds
            // check.
            final MainDeskEntity entity = items.get(position);
            ImageUtil.loadImage(dataViewHolder.image, Uri.parse(entity.logo));
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deskListener != null)
                        deskListener.onDeskClick(entity, v);
                }
            });
            // The name is only written for a non-empty title. Otherwise the view is cleared.
            if (StringUtil.isNotEmpty(entity.title))
                dataViewHolder.nameText.setText(entity.title);
            else
                dataViewHolder.nameText.setText("");
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Hands the base adapter a null activity; the constructor is protected, so it is reachable
     * only from this package or a subclass.
     */
    protected MainDeskAdapter() {
        super(null);
    }

    /**
     * The views are filled by onCreateViewHolder right after the holder is created.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView image;
        private SimpleDraweeView hotImage;
        private TextView nameText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
