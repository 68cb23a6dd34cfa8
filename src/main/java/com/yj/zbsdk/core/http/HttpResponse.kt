package com.yj.zbsdk.core.http

/** One finished request: the HTTP code, and the body on success or the error text on failure. */
class HttpResponse<out S, out F>(private val code: Int, private val succeed: S?, private val failed: F?) {
    @get:JvmName("bodyValue")
    val body: S? get() = succeed

    fun code() = code
    fun isSucceed() = code in 200..299
    fun body(): S? = succeed
    fun getBody(): S? = succeed
    fun succeed(): S? = succeed
    fun failed(): F? = failed

    override fun toString() = (succeed ?: failed).toString()
}
