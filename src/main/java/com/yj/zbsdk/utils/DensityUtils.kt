/*
 * Converts dp to whole pixels by the system density, rounding to nearest: 10dp at density 2.75
 * gives 28px.
 */
package com.yj.zbsdk.utils

import android.content.res.Resources

object DensityUtils {
    @JvmStatic fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
