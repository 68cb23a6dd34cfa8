/*
 * Binds desk entries into a RecyclerView. View type 0 gets this adapter's own row layout and
 * holder, and every other type is handed to the base adapter. Each bound row shows a title, a
 * subtitle and a logo, and a tap passes the entity and the clicked view to the DeskClickListener
 * given at construction. A badge count set from outside appears as a number only on the entry with
 * id 21, and only when it is positive. Binding also records the row view and the position of the
 * entry whose aim is "luck_28".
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
import com.belnelin.ttqw.entity.MainDeskEntity;

public class MainDesk2Adapter extends BaseRcAdapter<MainDeskEntity> {
    private DeskClickListener deskListener;

    public interface DeskClickListener {
        void onDeskClick(MainDeskEntity deskEntity, View v);
    }

    /**
     * Read only while binding, so a new value shows only after the full rebind that setBadgeCount
     * triggers; zero or a negative value hides the badge.
     */
    private int badgeCount;

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        // The whole list is rebound because the adapter keeps no record of which position holds
        // the entry with id 21.
        notifyDataSetChanged();
    }

    /**
     * Reassigned to the holder being bound on every bind, so inside onBindViewHolder it is the
     * same object as dataViewHolder.
     */
    private DataViewHolder boundHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.item_main_desk2, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.image = inflate.findViewById(R.id.iv_img);
            dataViewHolder.numberText = inflate.findViewById(R.id.tv_number);
            dataViewHolder.titleText = inflate.findViewById(R.id.tv_title);
            dataViewHolder.descText = inflate.findViewById(R.id.tv_des);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Written during binding whenever a row's aim is "luck_28", so these keep the last such row
     * bound; until one is bound they stay at null and 0.
     */
    private View luckView;
    private int luckPosition;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Every row is made to wrap its content before binding, whatever height its layout or an
        // earlier bind gave it.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            boundHolder = dataViewHolder;
            final MainDeskEntity entity = items.get(position);
            // only the entry with id 21 shows the count badge
            if (entity.id != 21) {
                dataViewHolder.numberText.setVisibility(View.GONE);
            } else {
                // Both branches set visibility because holders are recycled and may still show a
                // badge from another row; for example a count of 3 shows "3", and 0 hides the
                // view.
                if (badgeCount <= 0) {
                    boundHolder.numberText.setVisibility(View.GONE);
                } else {
                    boundHolder.numberText.setVisibility(View.VISIBLE);
                    boundHolder.numberText.setText(badgeCount + "");
                }
            }
            dataViewHolder.titleText.setText(entity.title);
            dataViewHolder.descText.setText(entity.subTitle);
            ImageUtil.loadImage(dataViewHolder.image, Uri.parse(entity.logo));
            // The listener is read when the tap happens, so a null listener makes taps do nothing.
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deskListener != null) {
                        deskListener.onDeskClick(entity, v);
                    }
                }
            });
            // remember the view and position of the luck_28 entry
            if (entity.aim.equals("luck_28")) {
                luckView = dataViewHolder.rootView;
                luckPosition = position;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * The activity is the base adapter's inflater context; desk taps go to deskListener.
     */
    public MainDesk2Adapter(Activity activity, DeskClickListener deskListener) {
        super(activity);
        this.deskListener = deskListener;
    }

    /**
     * The fields stay null until onCreateViewHolder looks them up, which happens right after
     * construction.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView image;
        private TextView numberText;
        private TextView titleText;
        private TextView descText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
