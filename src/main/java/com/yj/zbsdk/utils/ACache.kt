/*
 * Keeps strings as files in an "ACache" folder under the app's cache directory, with one file per
 * key. JSON arrays are stored as their text.
 */
package com.yj.zbsdk.utils

import android.content.Context
import org.json.JSONArray
import java.io.File

/** Strings kept as files in the app's cache folder, one per key. */
class ACache private constructor(private val dir: File) {
    /**
     * The file name is the decimal hashCode of the key. A null key is hashed as the text "null".
     */
    private fun file(key: String?) = File(dir, (key ?: "null").hashCode().toString())

    fun put(key: String?, value: String) { file(key).writeText(value) }
    fun getAsString(key: String?): String? = file(key).takeIf { it.exists() }?.readText()
    fun put(key: String?, value: JSONArray) = put(key, value.toString())
    /**
     * Text that is not valid JSON yields null instead of an exception.
     */
    fun getAsJSONArray(key: String?): JSONArray? = getAsString(key)?.let { try { JSONArray(it) } catch (e: Exception) { null } }
    fun remove(key: String?): Boolean = file(key).delete()

    companion object {
        @JvmStatic
        fun get(context: Context): ACache {
            // Each call makes a new instance over the same folder, so all instances see the same
            // data.
            val dir = File(context.cacheDir, "ACache")
            dir.mkdirs()
            return ACache(dir)
        }
    }
}
