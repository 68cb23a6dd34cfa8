package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class RequestCallback extends ResultCallback {
    public RequestCallback(Context context, Class<? extends BaseResult> resultClass) {
        super(context, resultClass);
    }
}
