/*
 * Turns raw loopj HTTP responses into typed results for the app. A response body is read as UTF-8
 * JSON and parsed by fastjson into resultClass, then handed down a chain of hooks. Success goes
 * from onResult to onSuccess(T). Errors go through onError, onFail, onFailure and onFailed, and
 * the finish signal goes through onComplete, onEnd and onStop. Each link calls the next, so
 * overriding one without calling super cuts off the hooks after it.
 */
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
public class ResultCallback<T extends BaseResult> extends AsyncHttpResponseHandler {
    public final Context context;
    public final Class<T> resultClass;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    public ResultCallback(Context context, Class<T> resultClass) {
        super(Looper.getMainLooper());
        this.context = context;
        this.resultClass = resultClass;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        T result;
        try {
            // A null body skips parsing and reaches onResult as a null result, not as an error.
            result = responseBody == null ? null : JSON.parseObject(new String(responseBody, StandardCharsets.UTF_8), resultClass);
        } catch (RuntimeException e) {
            LogUtil.log("parse " + resultClass.getSimpleName(), String.valueOf(e));
            onError();
            return;
        }
        // Called outside the try, so an exception thrown by a subclass's onSuccess is not turned
        // into onError.
        onResult(result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtil.log("http " + statusCode, String.valueOf(error));
        onError();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // Progress is dropped while no listener is set; passing null to setProgressListener stops
        // forwarding.
        if (progressListener != null) {
            progressListener.onProgress(bytesWritten, totalSize);
        }
    }

    public void onResult(T result) {
        onSuccess(result);
    }

    public void onSuccess(T result) {
    }

    public void onError() {
        onFail();
    }

    public void onFail() {
        onFailure();
    }

    public void onFailure() {
        onFailed();
    }

    public void onFailed() {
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
