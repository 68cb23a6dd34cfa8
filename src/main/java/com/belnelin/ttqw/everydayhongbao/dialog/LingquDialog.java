/*
 * Fills the prize text in the constructor and routes both buttons through one onClick.
 */
package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoLinquEntity;

/**
 * The opened red envelope: its amount; "claim" confirms it (onEmpty), "continue" closes.
 */
public class LingquDialog extends BaseDialog {

    /**
     * Reads entity.prize at once, so entity must not be null; StringUtil.formatDecimal gets 2 as
     * the decimal count.
     */
    public LingquDialog(Activity activity, EveryDayHongBaoLinquEntity entity, EmptyRetryCallback callback) {
        super(activity, Gravity.CENTER, callback);
        TextView prizeText = findViewById(R.id.tv_prize);
        prizeText.setText(StringUtil.formatDecimal(entity.prize, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_everyday_hongbao_lingqu;
    }

    @Override
    public void setupViews() {
        // Both buttons share this dialog as their listener; onClick tells them apart by id.
        findViewById(R.id.tv_lingqu).setOnClickListener(this);
        findViewById(R.id.tv_jixu).setOnClickListener(this);
    }

    /**
     * onEmpty fires only for tv_lingqu with a non-null callback, and before dismiss; tv_jixu just
     * dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_lingqu && callback != null) {
            callback.onEmpty();
        }
        dismiss();
    }
}
