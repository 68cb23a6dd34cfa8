/*
 * Shows withdrawal records in a single row layout, copying each record's tips, status name,
 * creation time and cash title into its text views as given. The style value passed at
 * construction chooses one of two icons, and that icon is used for every row. All other view types
 * are created and bound by the base adapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.CashRecordEntity;

public class CashRecordAdapter extends BaseRecyclerAdapter<CashRecordEntity> {
    /**
     * A style of 1 selects cash_icon2_normal; any other value selects cash_icon1_normal.
     */
    private int style;
    public CashRecordAdapter(Activity activity, int style) {
        super(activity);
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 uses the record layout, and its child views are cached on the holder
        // here.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_cash_record, parent, false);
            CashRecordHolder holder = new CashRecordHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.text = itemView.findViewById(R.id.tv_text);
            holder.statusText = itemView.findViewById(R.id.tv_status);
            holder.timeText = itemView.findViewById(R.id.tv_time);
            holder.moneyText = itemView.findViewById(R.id.tv_money);
            holder.iconView = itemView.findViewById(R.id.iv_icon);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CashRecordHolder) {
            CashRecordHolder cashRecordHolder = (CashRecordHolder) holder;
            // The text fields are shown unformatted, so any wording or units must already be in
            // the entity strings.
            CashRecordEntity entity = list.get(position);
            cashRecordHolder.text.setText(entity.tips);
            cashRecordHolder.statusText.setText(entity.statusName);
            cashRecordHolder.timeText.setText(entity.createTime);
            cashRecordHolder.moneyText.setText(entity.cashTitle);
            // Because style is fixed for the adapter, the whole list shares one icon rather than
            // choosing per record.
            cashRecordHolder.iconView.setImageResource(style == 1 ? R.mipmap.cash_icon2_normal : R.mipmap.cash_icon1_normal);
            cashRecordHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Caches the views of one record row for reuse during binding.
     */
    public class CashRecordHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView text;
        private TextView moneyText;
        private TextView timeText;
        private TextView statusText;
        private ImageView iconView;

        public CashRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
