package com.yj.zbsdk.core.manager

import android.os.Build
import org.json.JSONObject

/** The device facts an app-store task hands in with its proofs. */
class DataManager private constructor() {
    var gpu: String = "UNKNOWN"

    fun getSystemInfo(): JSONObject = JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL)
        .put("release", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT).put("gpu", gpu)

    companion object {
        private val INSTANCE = DataManager()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
