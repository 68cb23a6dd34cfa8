// Stand-in for the Alipay account-authorization entry (com.alipay.android, under the short names the app calls): not served by Maven Central; Alipay is not installed here, so the authorization is granted at once with an auth code made here, and the answer reaches the app the way its auth handler hands it on: an AlipayAuthEvent("支付宝授权成功", code) posted on EventBus.
package com.alipay.android.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belnelin.ttqw.event.AlipayAuthEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        String code = "auth-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AlipayAuthEvent("支付宝授权成功", code)));
    }
}
