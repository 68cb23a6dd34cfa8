/*
 * Creates GET and POST RequestCalls and file downloads, and tracks work in flight per tag in a
 * synchronized count map. start adds one for a tag, finish takes one off and drops the tag at
 * zero, and cancel drops the tag outright. RequestCall and FileDownload check isActive before
 * delivering a result or reading more bytes. After a cancel, their callbacks are skipped and a
 * partial download is deleted.
 */
package com.yj.zbsdk.core.http

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

/** The SDK's HTTP entry: builds requests, cancels them by tag, and downloads files. */
object DownloadManager {
    /**
     * Maps each tag to its count of running jobs. An absent tag means nothing is running under it,
     * or it was cancelled.
     */
    private val active: MutableMap<Any, Int> = Collections.synchronizedMap(HashMap())

    @JvmStatic fun get(url: String) = RequestCall(url, "GET")
    @JvmStatic fun post(url: String) = RequestCall(url, "POST")
    @JvmStatic fun newRequest(url: String) = get(url)
    @JvmStatic fun createRequest(url: String) = get(url)
    @JvmStatic fun create(url: String) = get(url)

    /** Drops the callbacks of every request and download under this tag. */
    @JvmStatic fun cancel(tag: Any?) { if (tag != null) active.remove(tag) }
    @JvmStatic fun cancelRequest(tag: Any?) = cancel(tag)
    @JvmStatic fun handle(tag: Any?) = cancel(tag)
    @JvmStatic fun remove(tag: Any?) = cancel(tag)
    @JvmStatic fun getInstance() = this

    /**
     * The read and the write happen under the map's lock, so two threads starting on one tag both
     * count, e.g. 0 to 1 to 2.
     */
    internal fun start(tag: Any) { synchronized(active) { active[tag] = (active[tag] ?: 0) + 1 } }
    internal fun isActive(tag: Any) = active.containsKey(tag)
    /**
     * A missing tag counts as 1, so a finish after cancel computes 0 and leaves the tag absent.
     */
    internal fun finish(tag: Any) { synchronized(active) { val n = (active[tag] ?: 1) - 1; if (n <= 0) active.remove(tag) else active[tag] = n } }

    object DownloadManagerHolder {
        @JvmStatic fun download(url: String) = FileDownload(url)
    }

    fun interface DownloadProgressListener {
        fun onProgress(progress: Int, downloaded: Long, total: Long)
    }

    /** Saves url into a folder on the calling thread; perform() returns the file's path, or null when cancelled. */
    class FileDownload(private val url: String) {
        /**
         * Defaults to the JVM temp directory, or the working directory when that property is
         * unset.
         */
        private var directory: String = System.getProperty("java.io.tmpdir") ?: "."
        /**
         * Defaults to the URL, so downloads of the same URL share one count unless given their own
         * tag.
         */
        private var tag: Any = url
        private var listener: DownloadProgressListener? = null

        fun directory(path: String) = apply { directory = path }
        fun tag(tag: Any) = apply { this.tag = tag }
        fun onProgress(listener: DownloadProgressListener) = apply { this.listener = listener }

        fun perform(): String? {
            start(tag)
            val conn = URL(url).openConnection() as HttpURLConnection
            // This is -1 when the server sends no length. Progress is then reported only once, at
            // the end.
            val total = conn.contentLengthLong
            // The name is the last path segment without its query, e.g. .../a/b.apk?x=1 gives
            // b.apk. An empty segment becomes "download".
            val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" }
            val file = File(directory, name)
            file.parentFile?.mkdirs()
            var done = 0L
            conn.inputStream.use { input ->
                file.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    while (true) {
                        // Checked before each read, so a cancel stops within one 8 KB chunk and
                        // removes the partial file.
                        if (!isActive(tag)) { file.delete(); return null }
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        // Percent is done*100/total in Long arithmetic, e.g. 4096 of 16384 bytes
                        // gives 25.
                        if (total > 0) listener?.onProgress((done * 100 / total).toInt(), done, total)
                    }
                }
            }
            finish(tag)
            // With no known length, one final report of 100 is sent, with the downloaded count as
            // the total.
            if (total <= 0) listener?.onProgress(100, done, done)
            return file.absolutePath
        }
    }
}
