// Stand-in for the Shanyan one-tap phone sign-in SDK (com.chuanglan.shanyan_sdk; the methods whose real names its docs do not show keep the short names the app calls): not served by Maven Central; prefetch answers 1022, the auth page opens (1000) and signs in (1000) with a token that carries this phone's number, which the backend stand-in takes as the number the token stands for.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    /** This phone's number as the carrier knows it: picked once per run. */
    static final String NUMBER = "13" + String.format("%09d", new java.util.Random().nextInt(1_000_000_000));

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    static void answer(ResultListener listener, int code, String result) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, result));
    }

    static void prefetched(ResultListener listener) {
        answer(listener, 1022, "{\"innerCode\":0,\"innerDesc\":\"预取号成功\"}");
    }

    public void getPhoneInfo(ResultListener listener) {
        prefetched(listener);
    }

    public void a(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** Opens the auth page and signs in at once, as a user tapping the one-tap button does. */
    public void openLoginAuth(boolean finishOnFail, ResultListener openListener, ResultListener loginListener) {
        answer(openListener, 1000, "{\"innerCode\":0,\"innerDesc\":\"授权页拉起成功\"}");
        answer(loginListener, 1000, "{\"token\":\"SY" + NUMBER + "\"}");
    }

    public void b() {
    }
}
