// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk; this one listener type stands for the SDK's result listeners, whose real names its docs do not show): not served by Maven Central; prefetch answers 1022, the auth page opens (1000) and signs in (1000) with a token that carries this phone's number, which the backend stand-in takes as the number the token stands for.
package com.chuanglan.shanyan_sdk;

public interface ResultListener {
    void onResult(int code, String result);
}
