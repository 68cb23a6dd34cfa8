// Stand-in for the Alipay account-binding entry (com.alipay.android, under the short names the app calls): not served by Maven Central; Alipay is not available here, so the call opens nothing and binds nothing.
package com.alipay.android.a.a;

import android.app.Activity;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
    }
}
