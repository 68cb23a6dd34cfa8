/*
 * Shows a list of credited amounts, one item_disciple_children row per DiscipleChidrensEntity for
 * view type 0, with every other type created by BaseRcAdapter. Each row shows a description, a
 * plus-signed amount in yuan and a formatted timestamp. The row hides its bottom divider when it
 * is the last item, and it shows a tag unless the record's status is 1.
 */
package com.belnelin.ttqw.adapter.disciple;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.disciple.DiscipleChidrensEntity;

public class DiscipleChidrensAdapter extends BaseRcAdapter<DiscipleChidrensEntity> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_disciple_children, viewGroup, false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bind(items.get(position), position);
        }
        // Here the base adapter's binding runs for every holder, including a DataViewHolder right
        // after its own bind, not only as a fallback.
        super.onBindViewHolder(holder, position);
    }


    protected DiscipleChidrensAdapter() {
        super(null);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView descView, moneyView, dateView,tagView;
        private View bottomView;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_des);
            moneyView = itemView.findViewById(R.id.tv_money);
            dateView = itemView.findViewById(R.id.tv_date);
            bottomView = itemView.findViewById(R.id.bottom_view);
            tagView = itemView.findViewById(R.id.tv_tag);
        }

        public void bind(DiscipleChidrensEntity item, int position) {
            if (item != null) {
                // Divider rule: with 3 items, positions 0 and 1 show bottomView and position 2,
                // the last, hides it.
                if (position == items.size() - 1) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                // Status 1 hides the tag; any other status, including 0, shows it.
                if(item.status == 1) {
                    tagView.setVisibility(View.GONE);
                } else {
                    tagView.setVisibility(View.VISIBLE);
                }
                descView.setText(item.desc);
                // A money value of 5 becomes "+5元"; the value is concatenated as-is with no number
                // formatting.
                moneyView.setText("+" + item.money + "元");
                // createTime is rendered through DateUtil.formatTimestamp with a month-day
                // hour:minute pattern.
                dateView.setText(DateUtil.formatTimestamp(item.createTime, "MM-dd HH:mm"));
            }
        }
    }
}
