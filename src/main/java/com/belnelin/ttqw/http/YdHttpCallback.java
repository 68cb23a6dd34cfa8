/*
 * A ResultCallback with no changes, so hooks such as onSuccess(T) and onFailed do nothing until
 * they are overridden.
 */
package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class YdHttpCallback<T extends BaseResult> extends ResultCallback<T> {
    public YdHttpCallback(Context context, Class<T> resultClass) {
        super(context, resultClass);
    }
}
