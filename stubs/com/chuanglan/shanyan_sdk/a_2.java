// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk, here under the short names the app calls): not served by Maven Central; one-tap sign-in is unavailable, so every request answers failure code 1023 through its callback and the app falls back.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.f.b_2;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    static final int UNAVAILABLE = 1023;
    static final String UNAVAILABLE_RESULT = "{\"innerCode\":0,\"innerDesc\":\"一键登录不可用\"}";

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    static void unavailable(ResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(UNAVAILABLE, UNAVAILABLE_RESULT));
    }

    public void a(ResultListener prefetchListener) {
        unavailable(prefetchListener);
    }

    public void a(b_2 portraitConfig, b_2 landscapeConfig) {
    }

    public void a(boolean finishOnFail, ResultListener openListener, ResultListener loginListener) {
        unavailable(openListener);
    }

    public void b() {
    }
}
