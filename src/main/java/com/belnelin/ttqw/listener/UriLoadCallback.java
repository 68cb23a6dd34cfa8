package com.belnelin.ttqw.listener;

import android.net.Uri;

/**
 * Uri 加载结果回调
 */
public interface UriLoadCallback<T> {
    /**
     * 加载成功回调
     *
     * @param uri      uri
     * @param resource 成功回调对象resource
     */
    void onResult(Uri uri, T resource);

    /**
     * 加载失败回调
     *
     * @param uri       uri
     * @param throwable 异常
     */
    void onError(Uri uri, Throwable throwable);

    /**
     * 加载完成回调
     *
     * @param uri uri
     */
    void onComplete(Uri uri);
}
