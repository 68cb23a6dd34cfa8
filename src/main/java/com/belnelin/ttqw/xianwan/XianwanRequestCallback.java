/*
 * Response handler whose callbacks run on the main looper. A successful body is decoded as UTF-8
 * and parsed by fastjson into the type given at construction, then passed through onParsed, which
 * subclasses override to receive a narrower type. A parse exception or an HTTP failure is logged
 * and ends in onError.
 */
package com.belnelin.ttqw.xianwan;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.entity.BaseEntity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * Answer of the task-wall partner's API, parsed from JSON into the given type and handed to
 * onSuccess on the main thread; a failed or unreadable answer ends in onError.
 */
public class XianwanRequestCallback extends AsyncHttpResponseHandler {
    public final Context context;
    private final Class<?> type;

    public XianwanRequestCallback(Context context, Class<?> type) {
        super(Looper.getMainLooper());
        this.context = context;
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        Object entity;
        try {
            // A null body skips parsing and passes null on, so onSuccess may receive null.
            entity = body == null ? null : JSON.parseObject(new String(body, StandardCharsets.UTF_8), type);
        } catch (RuntimeException e) {
            LogUtil.log("parse " + type.getSimpleName(), String.valueOf(e));
            onError();
            return;
        }
        onParsed(entity);
    }

    /**
     * The cast requires the parsed type to be a BaseEntity subclass.
     */
    protected void onParsed(Object entity) {
        onSuccess((BaseEntity) entity);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        LogUtil.log("http " + statusCode, String.valueOf(error));
        onError();
    }

    public void onSuccess(BaseEntity entity) {
    }

    public void onError() {
    }
}
