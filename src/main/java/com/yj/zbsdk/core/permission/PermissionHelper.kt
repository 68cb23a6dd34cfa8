package com.yj.zbsdk.core.permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.yj.zbsdk.core.manager.ActivityStackManager

/** Hears that the asked permissions are granted; implement onGranted or onResult. */
interface PermissionCallback {
    fun onGranted(permission: MutableList<Permission>?): Unit = onResult(permission)
    fun onResult(deniedList: MutableList<Permission>?): Unit = onGranted(deniedList)
}

typealias PermissionUtils = PermissionHelper

/** Checks permissions; a request hands the granted ones on, or asks the user from the top screen and hands them on once all are granted. */
class PermissionHelper private constructor() {
    private var names: Array<out String> = emptyArray()

    fun permissions(vararg names: String) = apply { this.names = names }

    fun request(callback: PermissionCallback) {
        if (names.all { isGranted(it) }) return callback.onGranted(names.map { Permission(it, true) }.toMutableList())
        ActivityStackManager.currentActivity()?.let { pending = callback; ActivityCompat.requestPermissions(it, names.toList().toTypedArray(), 0) }
    }

    fun callback(callback: PermissionCallback) = request(callback)

    companion object {
        private var pending: PermissionCallback? = null

        /** The user's answer to the last request, passed on by the SDK's screens. */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, names: Array<out String>, results: IntArray) {
            val callback = pending.takeIf { requestCode == 0 } ?: return
            pending = null
            if (names.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED }) callback.onGranted(names.map { Permission(it, true) }.toMutableList())
        }

        @JvmStatic fun create() = PermissionHelper()
        @JvmStatic fun request() = create()

        @JvmStatic
        fun isGranted(name: String) =
            ContextCompat.checkSelfPermission(ActivityStackManager.getApplication(), name) == PackageManager.PERMISSION_GRANTED

        @JvmStatic fun hasPermission(name: String) = isGranted(name)
    }
}
