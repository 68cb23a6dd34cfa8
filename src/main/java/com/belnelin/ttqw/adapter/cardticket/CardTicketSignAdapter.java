/*
 * Binds TicketSignEntity sign-in cards into the same item_card_ticket layout the voucher list
 * uses, and leaves other view types to BaseRcAdapter. Each row shows a fixed title, a fixed note
 * and a count of one card in place of an amount, and ticketStatus picks between usable and greyed
 * styling. Rows with a date string become section heads, and the header text sets the state of the
 * tag image. Tapping a usable card opens the sign-in page through JumpManager.
 */
package com.belnelin.ttqw.adapter.cardticket;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketSignEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;

/**
 * 描述：签到卡列表适配器
 */
public class CardTicketSignAdapter extends BaseRcAdapter<TicketSignEntity> {
    public CardTicketSignAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Only view type 0 builds a DataViewHolder. Unlike the voucher adapter, it does not look up
     * the tag text, scope image or tag row, so those views keep the state they were inflated with.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //数据行
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_card_ticket, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(itemView);
            dataViewHolder.rootView = itemView.findViewById(R.id.v_root);
            dataViewHolder.topLayout = itemView.findViewById(R.id.layout_top);
            dataViewHolder.dateText = itemView.findViewById(R.id.tv_date);
            dataViewHolder.lineView = itemView.findViewById(R.id.view_line);
            dataViewHolder.moneyText = itemView.findViewById(R.id.tv_money);
            ConfigManager2.getInstance().applyMoneyFont(activity, dataViewHolder.moneyText);//设置字体
            dataViewHolder.titleText = itemView.findViewById(R.id.tv_title);
            dataViewHolder.noteText = itemView.findViewById(R.id.tv_zhu);
            dataViewHolder.statusText = itemView.findViewById(R.id.tv_status);
            dataViewHolder.useImage = itemView.findViewById(R.id.img_shiyong);
            dataViewHolder.topView = itemView.findViewById(R.id.view_top);
            dataViewHolder.moreText = itemView.findViewById(R.id.tv_more);
            dataViewHolder.tagQuanImage = itemView.findViewById(R.id.img_tag_quan);
            return dataViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final TicketSignEntity signEntity = items.get(position);
            // Null entries are skipped before any of their fields are read.
            if (signEntity != null) {
                if (StringUtil.isValid(signEntity.strDate)) {
                    dataViewHolder.topLayout.setVisibility(View.VISIBLE);
                    dataViewHolder.dateText.setText(signEntity.strDate);
                    dataViewHolder.lineView.setVisibility(View.GONE);
                    dataViewHolder.topView.setVisibility(View.VISIBLE);
                    // Only a header text of exactly 未使用 unselects the tag image, and any other
                    // header selects it. Rows without a header leave this image as it was.
                    if(signEntity.strDate.equals("未使用")){
                        dataViewHolder.tagQuanImage.setSelected(false);
                    }else{
                        dataViewHolder.tagQuanImage.setSelected(true);
                    }
                } else {
                    dataViewHolder.topView.setVisibility(View.GONE);
                    dataViewHolder.topLayout.setVisibility(View.GONE);
                    dataViewHolder.lineView.setVisibility(View.VISIBLE);
                }

                // Title and note are fixed strings for every sign-in card, so they are set on each
                // bind regardless of status.
                dataViewHolder.noteText.setText("注：可用于签到和补签");
                dataViewHolder.titleText.setText("签到卡");

                // Status 0 sets the normal colours, shows the action label and hides the badge.
                // Status 1 greys the texts, hides the label and shows the badge unselected.
                switch (signEntity.ticketStatus) {
                    case 0://未使用(可使用)
                        dataViewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.black));
                        dataViewHolder.noteText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                        dataViewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                        dataViewHolder.useImage.setVisibility(View.GONE);
                        dataViewHolder.statusText.setVisibility(View.VISIBLE);
                        break;
                    case 1://不可使用
                        dataViewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        dataViewHolder.noteText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        dataViewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                        dataViewHolder.statusText.setVisibility(View.GONE);
                        dataViewHolder.useImage.setVisibility(View.VISIBLE);
                        dataViewHolder.useImage.setSelected(false);
                        break;
                }
                //设置卡券数量
                dataViewHolder.moneyText.setText("1张");
                // Uses the same last-id test as the voucher list: any row whose ticketId equals
                // the final item's ticketId shows the more-hint, so duplicate ids mark several
                // rows.
                if (signEntity.ticketId == items.get(items.size() - 1).ticketId) {
                    dataViewHolder.moreText.setVisibility(View.VISIBLE);
                } else {
                    dataViewHolder.moreText.setVisibility(View.GONE);
                }
                // A new listener is set on every bind so that a click reads the entity of the row
                // currently shown.
                dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status is checked when the click happens, so status 1 cards ignore
                        // taps even though they still have a listener.
                        if (signEntity.ticketStatus == 0) {
                            JumpManager.getInstance().openSignPage(activity);
                        }
                    }
                });
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View topView;
        private LinearLayout topLayout;
        private TextView dateText;
        private View lineView;
        private TextView moneyText;
        private TextView titleText;
        private TextView noteText;
        private TextView moreText;
        private TextView statusText;
        private ImageView useImage;
        private ImageView tagQuanImage;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
