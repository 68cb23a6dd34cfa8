/*
 * OkHttp interceptor that passes each request on unchanged and returns the same response.
 */
package com.dalnonor.game.sdk;

import android.util.Log;

import com.dalnonor.game.utils.ActivityUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each SDK call and its HTTP status in debug builds.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first so the log line can include the response code; an IOException from the
        // chain propagates before anything is logged.
        Response response = chain.proceed(chain.request());
        if (ActivityUtil.isDebug()) {
            Log.d("321game-sdk", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
        }
        return response;
    }
}
