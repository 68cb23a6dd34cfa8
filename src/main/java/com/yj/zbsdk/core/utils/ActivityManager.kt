/*
 * One shared instance that closes every open screen of the given classes through
 * ActivityStackManager; passing no class does nothing.
 */
package com.yj.zbsdk.core.utils

import android.app.Activity
import com.yj.zbsdk.core.manager.ActivityStackManager

class ActivityManager private constructor() {
    /** Closes every open SDK screen of these classes. */
    fun finishActivity(vararg classes: Class<out Activity>) = classes.forEach { ActivityStackManager.finishActivity(it) }

    companion object {
        private val INSTANCE = ActivityManager()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
