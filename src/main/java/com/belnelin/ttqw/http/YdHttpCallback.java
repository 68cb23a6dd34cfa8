package com.belnelin.ttqw.http;

import android.content.Context;

import com.belnelin.ttqw.http.result.BaseResult;

public class YdHttpCallback extends ResultCallback {
    public YdHttpCallback(Context context, Class<? extends BaseResult> resultClass) {
        super(context, resultClass);
    }
}
