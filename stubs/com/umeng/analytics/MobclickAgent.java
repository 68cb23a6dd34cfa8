// Stand-in for the analytics SDK (com.umeng.analytics): served artifact fails the JVM's bytecode verification (it is built for Android's VM only); every call is a no-op that keeps and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
