package com.yj.zbsdk.core.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.yj.zbsdk.core.manager.ActivityStackManager
import java.io.File
import java.net.URL

object BitmapUtils {
    /** Scales the picture at path down to fit maxWidth x maxHeight and writes it as JPEG; false when it can't be read or written. */
    @JvmStatic
    fun compressFile(path: String?, maxWidth: Int, maxHeight: Int, quality: Int, outPath: String): Boolean {
        if (path == null) return false
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return false
            File(outPath).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } catch (e: Exception) {
            false
        }
    }

    /** Fetches a picture by URL (on the calling thread); null when it can't be had. */
    @JvmStatic
    fun getBitMap(url: String?): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** Puts the picture in the phone's gallery under name. */
    @JvmStatic
    fun saveGallery(bitmap: Bitmap?, name: String): Boolean {
        if (bitmap == null) return false
        val resolver = ActivityStackManager.getApplication().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    }
}
