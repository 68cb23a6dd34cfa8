package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * The watch-time reward is full: opening the envelope plays an ad (confirm).
 */
public class WatchAdDialog extends DramaDialog {

    public WatchAdDialog(Activity activity, DialogCallback callback) {
        super(activity, R.layout.dialog_csj_api_drama_detail_circle, R.id.iv_open, callback);
    }
}
