package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class HttpCallback extends ResultCallback {
    public HttpCallback(Context context, Class<? extends BaseResult> resultClass) {
        super(context, resultClass);
    }
}
