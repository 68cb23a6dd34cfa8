/*
 * Static accessor returning the TTVfManager held by TTVfSdk; it initialises nothing itself.
 */
package com.dalnonor.game.opensdk.adsdk.tt.oppo;

import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfSdk;

public class OppoTTAdManagerHolder {
    public static TTVfManager get() {
        return TTVfSdk.getVfManager();
    }
}
