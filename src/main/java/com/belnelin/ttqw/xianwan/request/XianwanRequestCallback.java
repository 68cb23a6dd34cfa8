/*
 * Generic response handler run on the main looper. The body is read as UTF-8 and parsed by Gson
 * into entityClass, and only a non-null entity reaches onSuccess(T). An HTTP failure, a parse
 * error or an empty result each end in onError after logging where one applies.
 */
package com.belnelin.ttqw.xianwan.request;

import android.content.Context;
import android.os.Looper;

import com.belnelin.ttqw.entity.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * Reads a partner wall answer into entityClass on the main thread: onSuccess with the entity,
 * onError when the call or the parse fails.
 */
public class XianwanRequestCallback<T extends BaseEntity> extends AsyncHttpResponseHandler {
    public final Context context;
    private final Class<T> entityClass;

    public XianwanRequestCallback(Context context, Class<T> entityClass) {
        super(Looper.getMainLooper());
        this.context = context;
        this.entityClass = entityClass;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        T entity;
        try {
            entity = new Gson().fromJson(new String(responseBody, StandardCharsets.UTF_8), entityClass);
        } catch (JsonParseException | NullPointerException e) {
            LogUtil.log("parse " + entityClass.getSimpleName(), String.valueOf(e));
            onError();
            return;
        }
        // Gson returns null for an empty body, and that case is treated as an error.
        if (entity == null) {
            onError();
            return;
        }
        onSuccess(entity);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtil.log("http " + statusCode, String.valueOf(error));
        onError();
    }

    public void onSuccess(T entity) {
    }

    public void onError() {
    }
}
