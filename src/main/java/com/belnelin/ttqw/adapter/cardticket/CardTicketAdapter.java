/*
 * Binds a list of TicketEntity vouchers into rows of R.layout.item_card_ticket for a RecyclerView,
 * and hands any other view type or holder to BaseRcAdapter. onCreateViewHolder looks up each child
 * view once into a DataViewHolder and records the layout's original ticket image. onBindViewHolder
 * then fills those views in a fixed order: date header, scope-based image and texts, status-based
 * colours and badges, note text, amount and the trailing more-hint. Later steps overwrite views
 * set by earlier ones, so the order of the switch blocks decides what a row finally shows. Tapping
 * the status label of a usable voucher asks the hosting CardTicketActivity to show a task popup.
 */
package com.belnelin.ttqw.adapter.cardticket;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.cardticket.CardTicketActivity;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.manager.ConfigManager2;

/**
 * 描述：卡券列表适配器
 */
public class CardTicketAdapter extends BaseRcAdapter<TicketEntity> {
    public CardTicketAdapter(Activity activity) {
        super(activity);
    }

    /**
     * View type 0 is the data row, and its child views are looked up once here so that binding
     * needs no findViewById calls; any other type falls through to BaseRcAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //数据行
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_card_ticket, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(itemView);
            dataViewHolder.rootView = itemView.findViewById(R.id.v_root);
            dataViewHolder.tagLayout = itemView.findViewById(R.id.ll_tag);
            dataViewHolder.topLayout = itemView.findViewById(R.id.layout_top);
            dataViewHolder.tagQuanImage = itemView.findViewById(R.id.img_tag_quan);
            dataViewHolder.dateText = itemView.findViewById(R.id.tv_date);
            dataViewHolder.lineView = itemView.findViewById(R.id.view_line);
            dataViewHolder.moneyText = itemView.findViewById(R.id.tv_money);
            // Applied once per holder; binding only changes the money text and its colour, so the
            // font set here stays through every reuse of the holder.
            ConfigManager2.getInstance().applyMoneyFont(activity, dataViewHolder.moneyText);//设置字体
            dataViewHolder.titleText = itemView.findViewById(R.id.tv_title);
            dataViewHolder.ticketImage = itemView.findViewById(R.id.view_img);
            // Read before any bind changes the image, so this is the drawable declared in the
            // layout. Scope 2 restores it, because a recycled holder may still show the blue, red,
            // step or grey image set for an earlier row.
            dataViewHolder.defaultTicketDrawable = dataViewHolder.ticketImage.getDrawable();
            dataViewHolder.tagText = itemView.findViewById(R.id.tv_tag);
            dataViewHolder.noteText = itemView.findViewById(R.id.tv_zhu);
            dataViewHolder.statusText = itemView.findViewById(R.id.tv_status);
            dataViewHolder.useImage = itemView.findViewById(R.id.img_shiyong);
            dataViewHolder.topView = itemView.findViewById(R.id.view_top);
            dataViewHolder.moreText = itemView.findViewById(R.id.tv_more);
            // The tag row is made visible once at creation, and no bind step hides it again.
            dataViewHolder.tagLayout.setVisibility(View.VISIBLE);
            return dataViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final TicketEntity entity = items.get(position);
            // Rows carrying a date string act as group heads that show the top section and date
            // and hide the divider line, while other rows show only the divider. Both branches set
            // all three views because holders are reused.
            if (StringUtil.isValid(entity.strDate)) {
                dataViewHolder.topLayout.setVisibility(View.VISIBLE);
                dataViewHolder.dateText.setText(entity.strDate);
                dataViewHolder.lineView.setVisibility(View.GONE);
                dataViewHolder.topView.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.topView.setVisibility(View.GONE);
                dataViewHolder.topLayout.setVisibility(View.GONE);
                dataViewHolder.lineView.setVisibility(View.VISIBLE);
            }

            //设置卡券背景和卡券名称
            switch (entity.voucherScope) {
                // Scope picks the background image, tag and title. Scope 4 reuses the scope 0 tag
                // and title strings but has its own step image.
                case 0://进入类卡
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_lan);
                    dataViewHolder.tagText.setText(R.string.cardjin);
                    dataViewHolder.titleText.setText(R.string.card0);
                    break;
                case 1://引导关注类卡
                    dataViewHolder.tagText.setText(R.string.cardyin);
                    dataViewHolder.titleText.setText(R.string.card1);
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_hong);
                    break;
                case 2://通用类卡
                    dataViewHolder.ticketImage.setImageDrawable(dataViewHolder.defaultTicketDrawable);
                    dataViewHolder.tagText.setText(R.string.cardtong);
                    dataViewHolder.titleText.setText(R.string.card2);
                    break;
                case 4://游戏的通用卡
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_img_step);
                    dataViewHolder.tagText.setText(R.string.cardjin);
                    dataViewHolder.titleText.setText(R.string.card0);
                    break;
            }

            // This runs after the scope switch so that states 1 and 2 can replace the scope image
            // with the grey one. Those two states set the same colours and differ only in the
            // selected flags of tagQuanImage and useImage.
            switch (entity.voucherStatus) {
                case 0://可使用
                    // A usable voucher flagged isTomorrow hides its action label and so has no
                    // click target. Other usable vouchers show the label and get a fresh listener
                    // bound to this row's entity.
                    if (entity.isTomorrow) {//次日
                        dataViewHolder.statusText.setVisibility(View.GONE);
                    } else {
                        dataViewHolder.statusText.setVisibility(View.VISIBLE);
                        // reportCardClick casts activity to CardTicketActivity, so a click throws
                        // ClassCastException if the adapter is hosted by any other Activity. It
                        // passes voucherScope + 1: scope 0 sends 1, scope 2 sends 3 and scope 4
                        // sends 5. Its view argument is not used.
                        dataViewHolder.statusText.setOnClickListener(view -> {
                            reportCardClick(entity, view);
                        });
                    }
                    dataViewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.black));
                    dataViewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                    dataViewHolder.noteText.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                    dataViewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                    dataViewHolder.tagQuanImage.setSelected(false);
                    dataViewHolder.useImage.setVisibility(View.GONE);
                    break;
                case 1://不可使用
                    dataViewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.noteText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_hui_img);
                    dataViewHolder.tagQuanImage.setSelected(false);
                    dataViewHolder.statusText.setVisibility(View.GONE);
                    dataViewHolder.useImage.setVisibility(View.VISIBLE);
                    dataViewHolder.useImage.setSelected(true);
                    break;
                case 2://不可使用
                    dataViewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.tagText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.noteText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.moneyText.setTextColor(activity.getResources().getColor(R.color.commen_cccccc));
                    dataViewHolder.ticketImage.setImageResource(R.drawable.shape_card_ticket_hui_img);
                    dataViewHolder.tagQuanImage.setSelected(true);
                    dataViewHolder.statusText.setVisibility(View.GONE);
                    dataViewHolder.useImage.setVisibility(View.VISIBLE);
                    dataViewHolder.useImage.setSelected(false);
                    break;
            }
            //卡券说明
            switch (entity.voucherType) {
                // Type 0 hides the note and type 1 shows the shared note string; the scope 4 step
                // below can still overwrite either result.
                case 0:
                    dataViewHolder.noteText.setVisibility(View.GONE);
                    break;
                case 1:
                    dataViewHolder.noteText.setVisibility(View.VISIBLE);
                    dataViewHolder.noteText.setText(R.string.cardzhu);
                    break;
            }
            //游戏通用
            if (entity.voucherScope == 4) {
                // Placed after the type switch so that the game-step note wins. With stepNum 3 the
                // note names step 3 of the game, even when voucherType is 0.
                dataViewHolder.noteText.setVisibility(View.VISIBLE);
                dataViewHolder.noteText.setText("注：仅可用于游戏的第" + entity.stepNum + "步");
            }
            //设置卡券金额
            dataViewHolder.moneyText.setText("¥" + StringUtil.formatAmount(entity.voucherNum, 1));

            // The amount is voucherNum passed through StringUtil.formatAmount with argument 1 and
            // given a yuan sign. The more-hint shows on every row whose voucherId equals that of
            // the list's last item, so with ids [7, 9, 7] rows 0 and 2 both show it.
            if (entity.voucherId == items.get(items.size() - 1).voucherId) {
                dataViewHolder.moreText.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.moreText.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds the views of one data row. onCreateViewHolder fills its private fields directly, which
     * is allowed because it is an inner class.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View topView;
        private LinearLayout topLayout;
        private TextView dateText;
        private View lineView;
        private TextView moneyText;
        private TextView titleText;
        private TextView tagText;
        private TextView noteText;
        private TextView moreText;
        private TextView statusText;
        private ImageView ticketImage;
        private Drawable defaultTicketDrawable;
        private ImageView tagQuanImage;
        private ImageView useImage;
        private LinearLayout tagLayout;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 去使用：弹出该卡适用的任务
     */
    private void reportCardClick(TicketEntity ticketEntity, View view) {
        ((CardTicketActivity) activity).showTaskPopupDialog(activity, "卡券页面",
                ticketEntity.voucherScope + 1, -1);
    }
}
