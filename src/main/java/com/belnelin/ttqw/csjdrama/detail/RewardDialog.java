/*
 * Fills the unlock-success layout's tv_money with the coins, formatted to two decimals after a
 * plus sign; tv_get confirms, so the dialog closes and the callback's onConfirm runs.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * Episodes unlocked, with the coins earned; confirm goes on playing.
 */
public class RewardDialog extends DramaDialog {

    public RewardDialog(Activity activity, float coin, DialogCallback callback) {
        super(activity, R.layout.dialog_csj_api_drama_detail_unlock_success, R.id.tv_get, callback);
        ((TextView) findViewById(R.id.tv_money)).setText("+" + StringUtil.formatDecimal(coin, 2));
    }
}
