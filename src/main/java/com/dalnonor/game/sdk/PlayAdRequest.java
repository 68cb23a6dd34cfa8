/*
 * Configuration callback that, once the app configuration is loaded, plays an ad of the requested
 * type through SplashLauncher and hands the outcome to a PlayAdCallback that reads this request's
 * fields.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

import com.dalnonor.game.utils.ActivityUtil;

/**
 * 获取应用配置后播放广告。
 * */
class PlayAdRequest extends AppInfoCallback {
    final WebGameBridge bridge;
    final Activity activity;
    final int adType;
    final boolean landscape;
    final String callbackName;

    PlayAdRequest(WebGameBridge bridge, Activity activity, int adType, boolean landscape, String callbackName) {
        this.bridge = bridge;
        this.activity = activity;
        this.adType = adType;
        this.landscape = landscape;
        this.callbackName = callbackName;
    }

    @Override
    public void onConfig(SdkConfig config) {
        // The activity may be gone by the time the configuration arrives.
        if (ActivityUtil.isInvalid(activity)) return;
        new SplashLauncher(activity, adType, config).playAd(landscape, new PlayAdCallback(this));
    }
}
