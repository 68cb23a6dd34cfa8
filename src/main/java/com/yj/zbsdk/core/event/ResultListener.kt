package com.yj.zbsdk.core.event

/** Gets the activity results of a BaseActivity; implement onEvent or onResult. */
interface ResultListener<T> {
    fun onEvent(value: T): Unit = onResult(value)
    fun onResult(value: T): Unit = onEvent(value)
}
