/*
 * Shows a short toast through the application from ActivityStackManager.
 */
package com.yj.zbsdk.core.utils

import android.widget.Toast
import com.yj.zbsdk.core.manager.ActivityStackManager

object ToastUtil {
    @JvmStatic fun showToast(text: String) { Toast.makeText(ActivityStackManager.getApplication(), text, Toast.LENGTH_SHORT).show() }
}
