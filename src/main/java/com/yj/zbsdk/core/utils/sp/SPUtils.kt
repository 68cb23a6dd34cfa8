/*
 * One shared instance reads and writes the private preferences file "zbsdk", opened again on each
 * access.
 */
package com.yj.zbsdk.core.utils.sp

import android.content.Context
import com.yj.zbsdk.core.manager.ActivityStackManager

/** The SDK's own preferences file. */
class SPUtils private constructor() {
    private val sp get() = ActivityStackManager.getApplication().getSharedPreferences("zbsdk", Context.MODE_PRIVATE)

    /**
     * The setter is picked from the value's runtime type. null removes the key, and any other
     * type, such as Double, is stored as its string; the change is applied asynchronously.
     */
    fun put(key: String, value: Any?) {
        val e = sp.edit()
        when (value) {
            is Boolean -> e.putBoolean(key, value)
            is Int -> e.putInt(key, value)
            is Long -> e.putLong(key, value)
            is Float -> e.putFloat(key, value)
            null -> e.remove(key)
            else -> e.putString(key, value.toString())
        }
        e.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = (sp.all[key] as? T) ?: default

    companion object {
        private val INSTANCE = SPUtils()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
