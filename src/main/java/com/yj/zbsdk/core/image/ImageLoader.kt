/*
 * One shared instance holds a 32-entry LRU bitmap cache and three worker threads. load tags the
 * view with the URL, then shows a cached bitmap at once. Otherwise it decodes the URL on a worker,
 * caches the bitmap and posts it to the main thread.
 */
package com.yj.zbsdk.core.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/** Fetches a picture by URL off the main thread, keeps it in memory, and sets it on the view that last asked for it. */
class ImageLoader private constructor() {
    /**
     * The limit counts entries, not bytes, since sizeOf is not overridden.
     */
    private val cache = LruCache<String, Bitmap>(32)
    private val executor = Executors.newFixedThreadPool(3)
    private val main = Handler(Looper.getMainLooper())

    fun load(url: String?, view: ImageView?) {
        if (view == null || url.isNullOrEmpty()) return
        // The tag records the latest URL asked for, so a view that was handed another URL
        // meanwhile is left alone.
        view.tag = url
        cache.get(url)?.let { view.setImageBitmap(it); return }
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: return@execute
            cache.put(url, bitmap)
            main.post { if (view.tag == url) view.setImageBitmap(bitmap) }
        }
    }

    fun display(url: String?, view: ImageView?) = load(url, view)
    fun displayImage(url: String?, view: ImageView?) = load(url, view)
    fun loadImage(url: String?, view: ImageView?) = load(url, view)

    companion object {
        private val INSTANCE = ImageLoader()
        @JvmStatic fun getInstance() = INSTANCE
        @JvmStatic fun get() = INSTANCE
    }
}
