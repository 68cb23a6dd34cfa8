/*
 * Collects params, headers and files through chained setters. call() then sends them over
 * HttpURLConnection and wraps the answer in an HttpResponse. For GET, the non-null params go into
 * the query string; for POST they form a urlencoded body, or multipart parts when files were
 * added. execute registers the tag with DownloadManager and runs call() on a shared thread pool.
 * It then delivers onResponse and onEnd on the main thread, but only while the tag is still
 * active.
 */
package com.yj.zbsdk.core.http

import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/** A GET or POST to the SDK's server: form params, headers, a tag to cancel it by. */
open class RequestCall(private val url: String, private val method: String) {
    /**
     * Parameters go out in the order they were first set. A repeated key overwrites the earlier
     * value.
     */
    private val params = LinkedHashMap<String, Any?>()
    private val headers = LinkedHashMap<String, String?>()
    private val files = LinkedHashMap<String, File>()
    private var tag: Any = url

    fun param(key: String, value: Any?) = apply { params[key] = value }
    fun addParam(key: String, value: Any?) = param(key, value)
    fun params(map: Map<String, Any?>) = apply { params.putAll(map) }
    fun file(key: String, file: File) = apply { files[key] = file }
    fun header(key: String, value: String?) = apply { headers[key] = value }
    fun addHeader(key: String, value: String?) = header(key, value)
    fun tag(tag: Any) = apply { this.tag = tag }

    fun execute(callback: ResponseCallback<String>?) {
        // Captured now, so a later tag() call on this builder does not change which tag the result
        // is checked against.
        val tag = this.tag
        DownloadManager.start(tag)
        EXECUTOR.execute {
            val response = call()
            // If DownloadManager.cancel removed the tag in the meantime, neither finish nor the
            // callbacks run.
            MAIN.post { if (DownloadManager.isActive(tag)) { DownloadManager.finish(tag); callback?.onResponse(response); callback?.onEnd() } }
        }
    }

    fun enqueue(callback: ResponseCallback<String>?) = execute(callback)
    fun perform(callback: ResponseCallback<String>?) = execute(callback)
    fun response(callback: ResponseCallback<String>?) = execute(callback)

    /** Runs the request on the calling thread. */
    fun call(): HttpResponse<String, String> = try {
        // Null values are left out, and keys and values are URL-encoded as UTF-8, e.g. {a:"x y",
        // b:null} gives a=x+y.
        val query = params.entries.filter { it.value != null }
            .joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        val get = method == "GET"
        // Appends with & when the URL already has a query, e.g. /list?p=1 plus a=2 gives
        // /list?p=1&a=2.
        val target = if (get && query.isNotEmpty()) url + (if (url.contains('?')) "&" else "?") + query else url
        val conn = URL(target).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = method
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            // Header entries with a null value are skipped rather than sent.
            headers.forEach { (k, v) -> if (v != null) conn.setRequestProperty(k, v) }
            if (!get) {
                conn.doOutput = true
                if (files.isEmpty()) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    // The same encoded query string becomes the body. With no params, the body is
                    // empty.
                    conn.outputStream.use { it.write(query.toByteArray()) }
                } else {
                    writeMultipart(conn)
                }
            }
            val code = conn.responseCode
            // Codes of 400 and up are read from errorStream. When that is null, the text is empty.
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            val text = stream?.use { s -> ByteArrayOutputStream().also { s.copyTo(it) }.toString("UTF-8") } ?: ""
            // Only 2xx counts as success, with the text in the succeed slot. Any other code puts
            // the text in failed.
            if (code in 200..299) HttpResponse(code, text, null) else HttpResponse(code, null, text)
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        // Any exception, such as a malformed URL or a timeout, becomes code -1 with the exception
        // text as the failure.
        HttpResponse(-1, null, e.toString())
    }

    private fun writeMultipart(conn: HttpURLConnection) {
        // The boundary is built from the current time in milliseconds.
        val boundary = "----zbsdk" + System.currentTimeMillis()
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        // Text params come first as form-data parts, then each file as an octet-stream part under
        // its own file name. A closing boundary ends the body.
        conn.outputStream.use { out ->
            params.forEach { (k, v) ->
                if (v != null) out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n".toByteArray())
            }
            files.forEach { (k, f) ->
                out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"; filename=\"${f.name}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
                f.inputStream().use { it.copyTo(out) }
                out.write("\r\n".toByteArray())
            }
            out.write("--$boundary--\r\n".toByteArray())
        }
    }

    companion object {
        /**
         * A cached pool starts threads as needed, so concurrent requests each run at once. MAIN
         * posts results to the UI thread.
         */
        private val EXECUTOR = Executors.newCachedThreadPool()
        private val MAIN = Handler(Looper.getMainLooper())
    }
}
