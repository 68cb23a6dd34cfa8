package com.belnelin.ttqw.csjdrama.detail;

import android.app.Activity;
import android.widget.TextView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * The episode is locked: watching an ad unlocks the next lockSet episodes (confirm).
 */
public class UnlockDialog extends DramaDialog {

    public UnlockDialog(Activity activity, String message, int lockSet, DialogCallback callback) {
        super(activity, R.layout.dialog_csj_api_drama_detail_unlock, R.id.tv_unlock, callback);
        ((TextView) findViewById(R.id.tv_title)).setText(message + "未解锁");
        ((TextView) findViewById(R.id.tv_content)).setText("看一段视频，解锁后面" + lockSet + "集");
    }
}
