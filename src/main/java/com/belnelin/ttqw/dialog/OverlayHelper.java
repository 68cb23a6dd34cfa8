package com.belnelin.ttqw.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * Shows what a reward card adds to a CPL step: the card's amount, the total with it, and how many
 * vouchers lower the price.
 */
public class OverlayHelper extends PromptDialog {
    public OverlayHelper(Activity activity, float cardMoney, float total, List<TicketEntity> vouchers, List<TicketEntity> adVouchers, EmptyRetryCallback callback) {
        super(activity, callback);
        title = "卡券加成";
        int count = vouchers == null ? 0 : vouchers.size();
        content = "使用卡券多得" + StringUtils.formatDecimal(cardMoney, 2) + "元，本步骤共可得" + StringUtils.formatDecimal(total, 2) + "元"
                + (count > 0 ? "\n可用抵扣券" + count + "张" : "") + (adVouchers != null && !adVouchers.isEmpty() ? "\n看视频再得卡券" + adVouchers.size() + "张" : "");
        okText = "知道了";
    }
}
