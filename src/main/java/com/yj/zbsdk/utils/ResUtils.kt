/*
 * Reads a colour resource through the application from ActivityStackManager, so callers need no
 * Context of their own.
 */
package com.yj.zbsdk.utils

import androidx.core.content.ContextCompat
import com.yj.zbsdk.core.manager.ActivityStackManager

object ResUtils {
    @JvmStatic fun getColor(id: Int): Int = ContextCompat.getColor(ActivityStackManager.getApplication(), id)
}
