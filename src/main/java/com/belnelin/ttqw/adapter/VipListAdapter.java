/*
 * Renders purchasable VIP tiers. Each row shows an earnings bonus, an optional tip badge, the
 * daily reward, the opening gift, the price per period, and an owned/expiry state. The buy button
 * and badge take their colour from colorButton, and the row background takes a gradient from
 * colorEnd and colorStart. Tapping a row opens that tier through JumpManager. View type 0 builds
 * data rows; other types fall back to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.my.VipEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.GradientLinearLayout;

public class VipListAdapter extends BaseRcAdapter<VipEntity> {

    private Activity activity;

    public VipListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and cached on the holder for every later bind.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_vip, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.root = view.findViewById(R.id.v_root);
            viewHolder.nameText = view.findViewById(R.id.tv_name);
            viewHolder.tipsText = view.findViewById(R.id.tv_des);
            viewHolder.dailyText = view.findViewById(R.id.tv_daily);
            viewHolder.sendText = view.findViewById(R.id.tv_send);
            viewHolder.priceText = view.findViewById(R.id.tv_price);
            viewHolder.daysText = view.findViewById(R.id.tv_days);
            viewHolder.buyBtn = view.findViewById(R.id.tv_btn);
            viewHolder.gradientLayout = view.findViewById(R.id.v_gradi);
            viewHolder.addText=view.findViewById(R.id.tv_add);
            viewHolder.expireText=view.findViewById(R.id.tv_expire);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Scratch text shared across binds. It is reset to "" at the start of each bind, built up,
     * then written into sendText, so it has meaning only within a single bind.
     */
    private String sendAmount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder h = (DataViewHolder) holder;
            VipEntity entity = items.get(position);
            // experienceAdd is a fraction, scaled by 100 and truncated; for example, 0.5 becomes
            // "收益加成: 50%". Zero or negative values show 0%.
            if (entity.experienceAdd>0){
                h.addText.setText("收益加成: "+(int)(entity.experienceAdd*100)+"%");
            }else {
                h.addText.setText("收益加成：0%");
            }

            sendAmount = "";

            // The badge's corner radii are 1000 dp on the top-left and bottom-left and 0
            // elsewhere, giving a round left end and a square right end.
            if (StringUtil.isNotEmpty(entity.showTips)) {
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadii(cornerRadii(1000, 0, 1000, 0));
                shape.setColor(Color.parseColor(entity.colorButton));
                h.tipsText.setBackgroundDrawable(shape);

                h.tipsText.setText(entity.showTips);
                h.tipsText.setVisibility(View.VISIBLE);
            } else {
                h.tipsText.setVisibility(View.GONE);
            }

            h.nameText.setText(entity.name);

            // A daily reward of 0 hides the line entirely.
            if (entity.dailyReward == 0){
                h.dailyText.setVisibility(View.GONE);
            }else {
                h.dailyText.setVisibility(View.VISIBLE);
                h.dailyText.setText("每日奖励: "+ StringUtil.formatNumber(entity.dailyReward)+"豆");
            }

            // The extra gift is firstReward × sendReward, truncated. For example, sendReward 100
            // and firstReward 0.5 give send 50, and the text joins the two formatted numbers with
            // "+". When sendReward is 0, send is 0 too, so the line is hidden.
            int send = (int) (entity.firstReward*entity.sendReward);
            if (entity.sendReward == 0 && send==0) {
                h.sendText.setVisibility(View.GONE);
            } else {
                h.sendText.setVisibility(View.VISIBLE);
                if (entity.sendReward>0){
                    sendAmount = StringUtil.formatNumber(entity.sendReward);
                }
                if (send>0){
                    if (entity.sendReward>0){
                        sendAmount+="+"+ StringUtil.formatNumber((float) send);
                    }else {
                        sendAmount+= StringUtil.formatNumber((float) send);
                    }
                }

                h.sendText.setText("开通即送: " + sendAmount+"豆");
            }

            // The price is truncated for display; for example, 19.9 shows as "19".
            h.priceText.setText((int) entity.price+"");
            h.daysText.setText("/" + entity.days + "天");

            GradientDrawable shape = new GradientDrawable();
            // A 10000-pixel radius is larger than any button's half-height, so the button becomes
            // a full pill.
            shape.setCornerRadius(10000f);
            shape.setColor(Color.parseColor(entity.colorButton));

            h.buyBtn.setBackgroundDrawable(shape);
            h.expireText.setVisibility(entity.ownStatus==1?View.VISIBLE:View.GONE);
            // Owned tiers show "已开通" and an expiry date formatted from expireTimeStamp as
            // yyyy.MM.dd.
            if (entity.ownStatus == 1) {
                h.buyBtn.setText("已开通");
                h.expireText.setText(DateUtil.format(entity.expireTimeStamp,"yyyy.MM.dd")+"到期");
                h.expireText.setVisibility(View.VISIBLE);
            } else {
                h.expireText.setVisibility(View.GONE);
                h.buyBtn.setText("开通");
            }

            // A new listener is set on every bind, capturing this row's entity, so a recycled
            // holder opens the tier it currently shows.
            h.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpManager.getInstance().jumpVip(activity,entity,"");
                }
            });

            h.gradientLayout.setGradientColors(entity.colorEnd, entity.colorStart, ScreenUtil.getScreenWidth(activity)*10);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Converts each dp radius to pixels and expands it into the eight-value x/y array that
     * GradientDrawable.setCornerRadii expects. That array runs top-left, top-right, bottom-right,
     * bottom-left, so bottomRight is placed before bottomLeft even though the parameters come in
     * the other order.
     */
    private float[] cornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        return new float[]{
                ScreenUtil.dpToPx(activity, topLeft), ScreenUtil.dpToPx(activity, topLeft),
                ScreenUtil.dpToPx(activity, topRight), ScreenUtil.dpToPx(activity, topRight),
                ScreenUtil.dpToPx(activity, bottomRight), ScreenUtil.dpToPx(activity, bottomRight),
                ScreenUtil.dpToPx(activity, bottomLeft), ScreenUtil.dpToPx(activity, bottomLeft)
        };
    }

    /**
     * Plain holder whose fields are filled in by onCreateViewHolder, not by its constructor.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView nameText;
        private TextView tipsText;
        private TextView dailyText;
        private TextView sendText;
        private TextView priceText;
        private TextView daysText;
        private TextView buyBtn;
        private TextView addText;
        private TextView expireText;
        private GradientLinearLayout gradientLayout;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
