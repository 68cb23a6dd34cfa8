// Stand-in for the task-wall SDK helper (com.xianwan.sdklibrary): not served by Maven Central; only its toast helper is called, and it shows a plain Android toast.
package com.xianwan.sdklibrary.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
