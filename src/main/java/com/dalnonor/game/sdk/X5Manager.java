package com.dalnonor.game.sdk;

import android.app.Activity;

import com.dalnonor.game.utils.WindowUtil;

/**
 * Switching to the X5 web kernel. No X5 kernel ships with this build, so an install always ends in
 * onFail and the system WebView stays in use.
 */
public class X5Manager {
    public static void reset() {
    }

    public static void install(Activity activity, X5Callback callback) {
        WindowUtil.hideLoading();
        callback.onFail("当前应用未集成独立内核，无法切换");
    }

    public abstract static class X5Callback {
        protected abstract Activity getContext();

        public abstract void onFail(String failReason);
    }
}
