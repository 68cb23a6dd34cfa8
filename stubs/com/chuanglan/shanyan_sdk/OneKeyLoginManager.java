// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk, here under the short names the app calls): not served by Maven Central; prefetch answers 1022, the auth page opens (1000) and signs in (1000) with a token that carries this phone's number, which the backend stand-in takes as the number the token stands for.
package com.chuanglan.shanyan_sdk;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(ResultListener listener) {
        a_2.prefetched(listener);
    }
}
