package com.belnelin.ttqw.http;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.belnelin.ttqw.http.result.BaseResult;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * Runs on the main thread: an answer is parsed into resultClass and handed to onResult, a failed
 * or unreadable answer ends in onError; onFinish follows either.
 */
public class ResultCallback extends AsyncHttpResponseHandler {
    public final Context context;
    public final Class<? extends BaseResult> resultClass;

    public ResultCallback(Context context, Class<? extends BaseResult> resultClass) {
        super(Looper.getMainLooper());
        this.context = context;
        this.resultClass = resultClass;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        BaseResult result;
        try {
            result = responseBody == null ? null : JSON.parseObject(new String(responseBody, StandardCharsets.UTF_8), resultClass);
        } catch (RuntimeException e) {
            LogUtil.log("parse " + resultClass.getSimpleName(), String.valueOf(e));
            onError();
            return;
        }
        onResult(result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtil.log("http " + statusCode, String.valueOf(error));
        onError();
    }

    public void onResult(BaseResult result) {
        onSuccess(result);
    }

    public void onSuccess(BaseResult result) {
    }

    public void onError() {
        onFail();
    }

    public void onFail() {
        onFailure();
    }

    public void onFailure() {
    }

    @Override
    public void onFinish() {
        onComplete();
    }

    public void onComplete() {
        onEnd();
    }

    public void onEnd() {
        onStop();
    }

    public void onStop() {
    }
}
