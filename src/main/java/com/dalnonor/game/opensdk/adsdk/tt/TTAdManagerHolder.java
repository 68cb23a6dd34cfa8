/*
 * Initialises TTAdSdk with a config built from the adapter's app id and debug flag;
 * StandardTTAdManagerHolder.get reads from that same SDK.
 */
package com.dalnonor.game.opensdk.adsdk.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    public static void init(Context context, BaseTTAdapter adapter) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(adapter.getAppId())
                .debug(adapter.isDebug())
                .build());
    }
}
