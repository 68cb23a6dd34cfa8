/*
 * Sends backend requests through one shared loopj AsyncHttpClient. The typed methods take URL and
 * params from an AnRequestBase, add the logged-in user's id and sign as headers, and use a
 * ResultCallback as the response handler, building a default one when none is given. Requests are
 * grouped under the handler's context, and the cancel methods cancel all requests of a context,
 * interrupting running ones. The raw-url methods send a plain GET with no user headers and no
 * context.
 */
package com.belnelin.ttqw.util;

import android.content.Context;

import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.AnRequestBase;
import com.belnelin.ttqw.http.result.BaseResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends requests to the backend on loopj's worker threads; callbacks run on the main thread.
 * Requests are tied to the callback's context so a screen can cancel its own on close.
 */
public class RequestSender {
    /**
     * One client is shared by every caller in the app.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // HttpClient keeps a request's connection in its context: each request gets its own over the shared one
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // A BasicHttpContext built on the shared one reads attributes from it as a parent,
            // while anything a request sets stays in its own context.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    public static RequestHandle send(AnRequestBase request, ResultCallback<?> callback) {
        // Same as post.
        return post(request, callback);
    }

    public static RequestHandle sendQuietly(AnRequestBase request, ResultCallback<?> callback) {
        return post(request, callback);
    }

    public static RequestHandle post(AnRequestBase request, ResultCallback<?> callback) {
        // A null callback is replaced by a default BaseResult handler with a null context, so the
        // request belongs to no screen's group.
        ResultCallback<?> handler = callback != null ? callback : new ResultCallback<>(null, BaseResult.class);
        // userHeaders may be null, meaning no extra headers; the null content type leaves loopj's
        // default form encoding for the params.
        return client.post(handler.context, request.mUrl, userHeaders(), request.mRequestParams, null, handler);
    }

    public static RequestHandle get(AnRequestBase request, ResultCallback<?> callback) {
        ResultCallback<?> handler = callback != null ? callback : new ResultCallback<>(null, BaseResult.class);
        // For a GET, loopj appends the params to the URL as a query string.
        return client.get(handler.context, request.mUrl, userHeaders(), request.mRequestParams, handler);
    }

    public static RequestHandle send(String url, ResponseHandlerInterface handler) {
        // No headers and no context, so cancel(context) cannot reach this request.
        return client.get(url, handler);
    }

    public static RequestHandle download(String url, ResponseHandlerInterface handler) {
        return client.get(url, handler);
    }

    public static void cancel(Context context) {
        // true interrupts requests already running, not just queued ones.
        client.cancelRequests(context, true);
    }

    public static void cancelAll(Context context) {
        client.cancelRequests(context, true);
    }

    public static void cancelRequests(Context context) {
        client.cancelRequests(context, true);
    }

    private static Header[] userHeaders() {
        YdApplication app = YdApplication.getInstance();
        // With no application instance or no logged-in user, requests carry no user headers.
        UserEntity user = app == null ? null : app.getUserEntity();
        if (user == null) {
            return null;
        }
        return new Header[]{new BasicHeader("userId", String.valueOf(user.userId)), new BasicHeader("sign", String.valueOf(user.sign))};
    }
}
