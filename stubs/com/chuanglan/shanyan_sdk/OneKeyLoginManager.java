// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk, here under the short names the app calls): not served by Maven Central; one-tap sign-in is unavailable, so every request answers failure code 1023 through its callback and the app falls back.
package com.chuanglan.shanyan_sdk;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(ResultListener listener) {
        a_2.unavailable(listener);
    }
}
