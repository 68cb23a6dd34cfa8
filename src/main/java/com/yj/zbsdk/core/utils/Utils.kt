/*
 * Returns the application context that ActivityStackManager provides.
 */
package com.yj.zbsdk.core.utils

import android.content.Context
import com.yj.zbsdk.core.manager.ActivityStackManager

object Utils {
    @JvmStatic fun getAppContext(): Context = ActivityStackManager.getApplicationContext()
}
