package com.yj.zbsdk.core.permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.yj.zbsdk.core.manager.ActivityStackManager

fun interface PermissionCallback { fun onGranted(permission: MutableList<Permission>?) }

/** Checks permissions; a request hands the granted ones on, or asks the user from the top screen. */
class PermissionHelper private constructor() {
    private var names: Array<out String> = emptyArray()

    fun permissions(vararg names: String) = apply { this.names = names }

    fun request(callback: PermissionCallback) {
        if (names.all { isGranted(it) }) return callback.onGranted(names.map { Permission(it, true) }.toMutableList())
        ActivityStackManager.currentActivity()?.let { ActivityCompat.requestPermissions(it, names.toList().toTypedArray(), 0) }
    }

    companion object {
        @JvmStatic fun create() = PermissionHelper()

        @JvmStatic
        fun isGranted(name: String) =
            ContextCompat.checkSelfPermission(ActivityStackManager.getApplication(), name) == PackageManager.PERMISSION_GRANTED
    }
}
