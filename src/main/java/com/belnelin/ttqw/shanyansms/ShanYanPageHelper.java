package com.belnelin.ttqw.shanyansms;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.ResultListener;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.login.ShanyanUiFactory;

/**
 * Opens the one-tap login page for a screen. The listener hears once: a page that could not open
 * (any code but 1000), or else the login result.
 */
public class ShanYanPageHelper {
    private final Activity activity;
    private final String pageName;

    public ShanYanPageHelper(Activity activity, String pageName) {
        this.activity = activity;
        this.pageName = pageName;
    }

    public void openAuthPage(ResultListener listener) {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().a(ShanyanUiFactory.buildLoginConfig(YdApplication.getInstance(), activity), null);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            LogUtil.log(pageName, "授权页: code==" + code);
            if (code != 1000) {
                listener.onResult(code, result);
            }
        }, listener);
    }
}
