// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    TTVfManager() {
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }
}
