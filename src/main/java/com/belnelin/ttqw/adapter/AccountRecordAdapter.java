/*
 * Lists AccountRecordEntity rows as tip text, creation time and a signed amount, building data
 * holders for view type 0 and leaving other types to BaseRcAdapter. The mode given at construction
 * decides how the amount is written: mode 0 uses formatDecimal with two places plus the 元 suffix,
 * and any other mode uses the integer form.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.AccountRecordEntity;

public class AccountRecordAdapter extends BaseRcAdapter<AccountRecordEntity> {

    /**
     * Fixed for the adapter's life; only 0 is special, and every other value selects the integer
     * form.
     */
    private int mode;

    public AccountRecordAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_account_record, parent, false);
            DataViewHolder holder = new DataViewHolder(v);

            holder.rootView = v.findViewById(R.id.v_root);
            holder.contentText = v.findViewById(R.id.tv_text);
            holder.timeText = v.findViewById(R.id.tv_time);
            holder.moneyText = v.findViewById(R.id.tv_money);

            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            AccountRecordEntity entity = items.get(position);
            dataHolder.contentText.setText(entity.tips);
            dataHolder.timeText.setText(entity.createTime);

            String moneyStr;
            if (mode == 0) {
                moneyStr = StringUtil.formatDecimal(entity.num, 2) + "元";
            } else {
                // The cast truncates toward zero, so in integer mode -3.7 becomes -3 and 3.9
                // becomes 3.
                moneyStr = StringUtil.formatInteger((int)entity.num);
            }
            // Zero counts as non-negative and gets a plus; negative values keep the minus sign
            // that formatting gives them.
            if (entity.num >= 0) moneyStr = "+" + moneyStr;
            dataHolder.moneyText.setText(moneyStr);

            // Only amounts above zero get the qing colour, so a zero amount shows a plus sign yet
            // takes the soft colour.
            int color = entity.num > 0 ? activity.getResources().getColor(R.color.qing) : activity.getResources().getColor(R.color.soft);

            dataHolder.moneyText.setTextColor(color);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private TextView contentText;
        private TextView timeText;
        private TextView moneyText;

        public DataViewHolder(View v) {
            super(v);
        }
    }
}
