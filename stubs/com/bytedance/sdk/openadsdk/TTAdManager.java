// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
