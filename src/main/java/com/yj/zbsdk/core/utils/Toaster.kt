/*
 * One shared instance shows short toasts only when the host application's flags mark it
 * debuggable. In any other build, toastInDebug shows nothing.
 */
package com.yj.zbsdk.core.utils

import android.content.pm.ApplicationInfo
import android.widget.Toast
import com.yj.zbsdk.core.manager.ActivityStackManager

class Toaster private constructor() {
    /** Shows text only in a debuggable build of the host. */
    fun toastInDebug(text: String) {
        val app = ActivityStackManager.getApplication()
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val INSTANCE = Toaster()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
