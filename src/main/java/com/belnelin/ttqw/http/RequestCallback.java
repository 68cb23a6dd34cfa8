/*
 * Behaves exactly like ResultCallback, passing the context and the target result class to its
 * constructor.
 */
package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class RequestCallback<T extends BaseResult> extends ResultCallback<T> {
    public RequestCallback(Context context, Class<T> resultClass) {
        super(context, resultClass);
    }
}
