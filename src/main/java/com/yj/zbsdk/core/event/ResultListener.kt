package com.yj.zbsdk.core.event

abstract class ResultListener<T> {
    abstract fun onEvent(value: T)
}
