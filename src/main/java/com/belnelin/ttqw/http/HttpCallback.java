/*
 * Adds nothing to ResultCallback; parsing and the success, error and finish hooks all come from
 * it.
 */
package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class HttpCallback<T extends BaseResult> extends ResultCallback<T> {
    public HttpCallback(Context context, Class<T> resultClass) {
        super(context, resultClass);
    }
}
