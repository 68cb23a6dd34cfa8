/*
 * Activity base with a static helper that toasts a failed API result's message, but only when the
 * result asks for a global toast and carries a message.
 */
package com.dalnonor.base.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnonor.game.sdk.ApiResult;

public class BaseActivity extends AppCompatActivity {

    public static void handleFailedResult(ApiResult result) {
        if (result.shouldGlobalToast() && result.getMsg() != null) {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
