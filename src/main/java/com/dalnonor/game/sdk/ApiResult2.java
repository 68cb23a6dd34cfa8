/*
 * Extends ApiResult with a typed data payload; setData returns this so calls can chain.
 */
package com.dalnonor.game.sdk;

/**
 * 带 data 字段的响应实体
 */
public class ApiResult2<T> extends ApiResult {
    protected T data;

    public T getData() {
        return data;
    }

    public ApiResult2<T> setData(T data) {
        this.data = data;
        return this;
    }
}
