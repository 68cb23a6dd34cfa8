/*
 * Keeps one static loading dialog shared across the app. showDialog and dismissDialog post their
 * work to the main looper, so they can be called from SDK callback threads. Their runnables run in
 * the order they were posted.
 */
package com.belnelin.ttqw.shanhu.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.activity.dialog.FixedSizeDialog;

public class DialogManager {
    public static FixedSizeDialog dialog;

    public static synchronized void showDialog(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A dialog that is already showing is reused; otherwise a new one is bound to the
                // given Activity.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new FixedSizeDialog((Activity) context, null);
                }
                if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    public static synchronized void dismissDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Dismissing when nothing is showing does nothing. Exceptions thrown while
                    // dismissing are logged and not thrown on.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // A dialog that exists but is not showing is kept until the next showDialog
                        // replaces it.
                        dialog = null;
                    }
                } catch (Exception e) {
                    LogUtil.log("activity关闭加载弹框出错了", e.toString());
                }
            }
        });
    }
}
