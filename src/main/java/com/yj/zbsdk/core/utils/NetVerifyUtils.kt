/*
 * isSuccess checks the envelope's code. getDataString reads a string from the data object, or from
 * the top level only when data isn't an object.
 */
package com.yj.zbsdk.core.utils

import com.yj.zbsdk.core.http.HttpResponse
import org.json.JSONObject

/** Reads the server's envelope: {"code":0,"msg":...,"data":{...}}. */
object NetVerifyUtils {
    @JvmStatic
    fun isSuccess(response: HttpResponse<*, *>): Boolean {
        val body = response.body()?.toString() ?: return false
        return try {
            // A body that isn't JSON or has no code fails, because the default -1 is not 0.
            JSONObject(body).optInt("code", -1) == 0
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getDataString(result: JSONObject?, key: String): String =
        result?.optJSONObject("data")?.optString(key) ?: result?.optString(key) ?: ""

    @JvmStatic
    fun getDataString(result: String, key: String): String =
        getDataString(try { JSONObject(result) } catch (e: Exception) { null }, key)
}
