package com.yj.zbsdk.core.utils

import android.content.Context
import android.telephony.TelephonyManager

object AntiEmulator {
    /** The SIM's signal level (0-4), or "UNKNOWN" where there is no SIM or it can't be read. */
    object VirtualUtils {
        fun interface GetListener { fun get(sim: String) }

        @JvmStatic
        fun getSimStrength(listener: GetListener) {
            val level = try {
                (Utils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).signalStrength?.level?.toString()
            } catch (e: Exception) {
                null
            }
            listener.get(level ?: "UNKNOWN")
        }
    }
}
