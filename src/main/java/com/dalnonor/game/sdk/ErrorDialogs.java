/*
 * Reports a fatal error once and then ends the process with exit status -1. A static flag makes
 * later calls return at once, so only the first error is logged and shown. A usable Activity gets
 * a modal dialog that exits when confirmed; any other Context gets a long toast and exits five
 * seconds later.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalnonor.game.utils.ActivityUtil;

public class ErrorDialogs {
    /**
     * Cleared only in the dialog's button handler, just before exit.
     */
    private static boolean fatalErrorShown;

    public static void showFatalError(Context context, String errorMessage) {
        if (fatalErrorShown) {
            return;
        }
        fatalErrorShown = true;

        Log.e("321game-sdk", errorMessage, new Exception());

        // Activity不可用时改用全局Context
        if (context instanceof Activity && ActivityUtil.isActivityUnusable(context)) {
            // Falls back to the holder's Context; the toast branch then runs unless that Context
            // is itself an Activity.
            context = AppContextHolder.getContext();
        }

        if (context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setTitle("错误")
                    .setMessage(errorMessage)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fatalErrorShown = false;
                            System.exit(-1);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();

            new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    System.exit(-1);
                }
            }.start();
        }
    }
}
