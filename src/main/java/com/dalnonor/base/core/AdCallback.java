/*
 * Two-way result callback for ad calls; failures carry a Context and a plain message.
 */
package com.dalnonor.base.core;

import android.content.Context;

public interface AdCallback<T> {
    void onSuccess(T data);

    void onFail(Context context, String errMsg);
}
