// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
