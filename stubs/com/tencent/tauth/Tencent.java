// Stand-in for the QQ Connect sign-in/share SDK (com.tencent.tauth): not served by Maven Central; QQ is not available, so every result comes back as cancelled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    private Tencent() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
