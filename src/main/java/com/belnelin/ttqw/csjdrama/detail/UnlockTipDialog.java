package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * Today's unlocks are used up; come back tomorrow (confirm only closes).
 */
public class UnlockTipDialog extends DramaDialog {

    public UnlockTipDialog(Activity activity, DialogCallback callback) {
        super(activity, R.layout.dialog_csj_api_drama_detail_times_limit, R.id.tv_tomorrow, callback);
    }
}
