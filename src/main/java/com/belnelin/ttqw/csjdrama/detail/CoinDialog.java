/*
 * Fills the unlock-reward layout's tv_money with the coins, formatted to two decimals after a plus
 * sign; tv_get is the confirm view, so tapping it closes the dialog and reports confirm.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * Coins earned for watching; confirm takes them.
 */
public class CoinDialog extends DramaDialog {

    public CoinDialog(Activity activity, float coin, DialogCallback callback) {
        super(activity, R.layout.dialog_csj_api_drama_detail_circle_reward, R.id.tv_get, callback);
        ((TextView) findViewById(R.id.tv_money)).setText("+" + StringUtil.formatDecimal(coin, 2));
    }
}
