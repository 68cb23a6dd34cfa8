/*
 * Logs at error level, writing the text "null" for a null message.
 */
package com.yj.zbsdk.core.utils

import android.util.Log

object LogUtils {
    @JvmStatic fun e(tag: String, msg: String?) { Log.e(tag, msg ?: "null") }
}
