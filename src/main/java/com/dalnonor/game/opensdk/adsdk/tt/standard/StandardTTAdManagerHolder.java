/*
 * Static accessor returning TTAdSdk's ad manager, the SDK that TTAdManagerHolder.init configures.
 */
package com.dalnonor.game.opensdk.adsdk.tt.standard;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class StandardTTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
