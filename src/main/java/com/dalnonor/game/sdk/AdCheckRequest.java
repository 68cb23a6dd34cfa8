/*
 * Waits for the SDK config, then runs the ad check through a SplashLauncher, keeping the bridge,
 * activity, ad type and page callback name for AdCheckCallback.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

import com.dalnonor.game.utils.ActivityUtil;

/**
 * 获取应用配置后检查广告。
 */
class AdCheckRequest extends AppInfoCallback {
    final WebGameBridge bridge;
    final Activity activity;
    final int adType;
    final String callbackName;

    AdCheckRequest(WebGameBridge bridge, Activity activity, int adType, String callbackName) {
        this.bridge = bridge;
        this.activity = activity;
        this.adType = adType;
        this.callbackName = callbackName;
    }

    @Override
    public void onConfig(SdkConfig config) {
        // When ActivityUtil reports the activity invalid, returns without checking, so no ad
        // result comes from this request.
        if (ActivityUtil.isInvalid(activity)) return;
        new SplashLauncher(activity, adType, config).checkAd(new AdCheckCallback(this));
    }
}
