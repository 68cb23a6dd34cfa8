package com.yj.zbsdk.core.utils

import android.content.Context
import android.net.Uri
import java.io.File

object PathUtils {
    /** A file path for a picked uri: the file itself, or a copy of the content in the cache folder; "" when it can't be read. */
    @JvmStatic
    fun getPath(uri: Uri?, context: Context): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: ""
        return try {
            val out = File(context.cacheDir, "pick_" + (uri.lastPathSegment ?: "file").replace('/', '_'))
            context.contentResolver.openInputStream(uri)?.use { input -> out.outputStream().use { input.copyTo(it) } } ?: return ""
            out.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
