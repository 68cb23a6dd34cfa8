/*
 * Receives the SdkConfig; unless overridden, a failure is only logged, prefixed with a message
 * saying that reading the SDK config failed.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;

public abstract class AppInfoCallback {
    public abstract void onConfig(SdkConfig config);

    public void onFail(Context context, String failReason) {
        Log.e("321game-sdk", "读取SDK配置失败：" + failReason);
    }
}
