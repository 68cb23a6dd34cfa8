package com.belnelin.ttqw.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.jaltetix.comm_dealer.util.StringUtils;

/**
 * A notice with the given text, or else the configured "转一下" tip (config zhuanyixiaTips).
 */
public class CommonDialog extends PromptDialog {
    public CommonDialog(Activity activity, String text, EmptyRetryCallback callback) {
        super(activity, callback);
        content = StringUtils.isNotEmpty(text) ? text : AppConfigManager.getInstance().getConfig("zhuanyixiaTips");
        okText = "知道了";
    }
}
