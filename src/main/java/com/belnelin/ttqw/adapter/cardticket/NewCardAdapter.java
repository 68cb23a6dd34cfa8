/*
 * Shows TicketEntity vouchers as compact rows of item_new_card_ticket, each with an amount, a
 * title and image chosen by scope, and a bonus text built from the same amount. A tap on a row
 * reports the voucher's scope to an optional ScopeClickListener, which callers assign through the
 * public listener field. Other view types are handled by BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.cardticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.manager.ConfigManager2;

public class NewCardAdapter extends BaseRcAdapter<TicketEntity> {
    /**
     * Protected and passes null to BaseRcAdapter, so instances can be made only from this package
     * or from a subclass.
     */
    protected NewCardAdapter() {
        super(null);
    }

    /**
     * Null until a caller assigns it, and row clicks are dropped while it is null.
     */
    public ScopeClickListener listener;

    /**
     * Receives the raw voucherScope of the tapped row, including 4 for game cards, without the +1
     * shift that the voucher list's popup call applies.
     */
    public interface ScopeClickListener {
        void onScopeClick(int scope);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //数据行
        if (viewType == 0) {
            // Only view type 0 gets this holder, and the money font is applied once when it is
            // created.
            View itemView = inflater.inflate(R.layout.item_new_card_ticket, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(itemView);
            dataViewHolder.rootView = itemView.findViewById(R.id.v_root);
            dataViewHolder.moneyText = itemView.findViewById(R.id.tv_money);
            ConfigManager2.getInstance().applyMoneyFont(activity, dataViewHolder.moneyText);//设置字体
            dataViewHolder.titleText = itemView.findViewById(R.id.tv_title);
            dataViewHolder.ticketImage = itemView.findViewById(R.id.view_img);
            dataViewHolder.tagText = itemView.findViewById(R.id.tv_tag);
            dataViewHolder.statusText = itemView.findViewById(R.id.tv_status);
            return dataViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final TicketEntity entity = items.get(position);

            //设置卡卷金额
            dataViewHolder.moneyText.setText("¥" + StringUtil.formatAmount(entity.voucherNum, 1));

            //设置卡卷背景和卡卷名称
            switch (entity.voucherScope) {
                // Scopes 1 and 2 share the red image and differ only in title; scope 4 takes the
                // step image together with the scope 0 title.
                case 0://进入类卡
                    dataViewHolder.titleText.setText(R.string.card0);
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_lan);
                    break;
                case 1://引导关注类卡
                    dataViewHolder.titleText.setText(R.string.card1);
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    break;
                case 2://通用类卡
                    dataViewHolder.titleText.setText(R.string.card2);
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    break;
                case 4://游戏的通用卡
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_step);
                    dataViewHolder.titleText.setText(R.string.card0);
                    break;
            }
            // Repeats the amount: voucherNum formatted by StringUtil.formatAmount with argument 1,
            // placed between the fixed prefix and the yuan suffix.
            dataViewHolder.tagText.setText("奖励额外增加" + StringUtil.formatAmount(entity.voucherNum, 1) + "元");
            // Rebound on each bind so the captured entity always matches the row that is shown.
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null&&entity!=null)listener.onScopeClick(entity.voucherScope);//注意：游戏的类型为4
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView moneyText;
        private TextView titleText;
        private TextView tagText;
        private TextView statusText;
        private ImageView ticketImage;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
