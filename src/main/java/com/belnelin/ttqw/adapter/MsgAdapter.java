package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.my.MsgEntity;

/**
 * Message list. The listener passed to the constructor receives both clicks and long clicks.
 */
public class MsgAdapter extends BaseRcAdapter<MsgEntity> {
    private MsgActionListener listener;

    public interface MsgActionListener {
        public void onMsgClick(MsgEntity msgEntity, int position);

        public void onMsgLongClick(MsgEntity msgEntity);
    }

    public MsgAdapter(Activity activity, MsgActionListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.item_msg, parent, false);
            holder = new DataViewHolder(inflate);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.rootView = inflate.findViewById(R.id.v_root);
            dataViewHolder.titleText = inflate.findViewById(R.id.tv_title);
            dataViewHolder.timeText = inflate.findViewById(R.id.tv_time);
            dataViewHolder.contentText = inflate.findViewById(R.id.tv_content);
            dataViewHolder.typeIcon = inflate.findViewById(R.id.iv_type);
            dataViewHolder.redDot = inflate.findViewById(R.id.v_msg_red);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final MsgEntity entity = items.get(position);

            dataViewHolder.titleText.setText(entity.title);
            dataViewHolder.timeText.setText(entity.createTime);
            dataViewHolder.contentText.setText(entity.content);

            // Status 0 shows the red dot. Any other status uses INVISIBLE rather than GONE, so the
            // dot keeps its space and the row layout does not shift.
            dataViewHolder.redDot.setVisibility(entity.status == 0 ? View.VISIBLE : View.INVISIBLE);
            // Type 1 gets news_icon1; every other type gets news_icon2.
            dataViewHolder.typeIcon.setImageResource(entity.type == 1 ? R.mipmap.news_icon1 : R.mipmap.news_icon2);

            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. After inserts or removals, the
                    // adapter must be notified so rows rebind with current positions.
                    listener.onMsgClick(entity, position);
                }
            });

            dataViewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onMsgLongClick(entity);
                    // Returning false leaves the long press unconsumed. Releasing the finger
                    // afterwards therefore also delivers the click to onMsgClick.
                    return false;
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView timeText;
        private TextView contentText;
        private ImageView typeIcon;
        private View redDot;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
