/*
 * Reads the host app's label and draws its launcher icon into a bitmap.
 */
package com.yj.zbsdk.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas

/** The host app's own name and icon. */
object AppInfoUtils {
    @JvmStatic
    fun getAppName(): String = Utils.getAppContext().let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    @JvmStatic
    fun getAppIconBitmap(): Bitmap? = try {
        val icon = Utils.getAppContext().let { it.applicationInfo.loadIcon(it.packageManager) }
        // An icon with no size of its own reports -1, and a bitmap needs at least 1x1, so both
        // sides are raised to 1.
        Bitmap.createBitmap(icon.intrinsicWidth.coerceAtLeast(1), icon.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
            icon.setBounds(0, 0, it.width, it.height)
            icon.draw(Canvas(it))
        }
    } catch (e: Exception) {
        null
    }
}
