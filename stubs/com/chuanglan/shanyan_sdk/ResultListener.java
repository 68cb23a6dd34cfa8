// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk, here under the short names the app calls): not served by Maven Central; one-tap sign-in is unavailable, so every request answers failure code 1023 through its callback and the app falls back.
package com.chuanglan.shanyan_sdk;

public interface ResultListener {
    void onResult(int code, String result);
}
