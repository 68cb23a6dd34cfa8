/*
 * Orders SDK posts around a login-token refresh using shared static state. A request flagged
 * isRefreshToken=true is sent only once no token-bearing request is in flight. Token-bearing
 * requests made while a refresh runs wait in a queue and are sent after it answers, with the
 * newest stored token. Other requests go straight out, and every send first gets a timestamp
 * parameter and passes through ParamEncryptor.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带令牌的 API 请求
 * 实现登录令牌刷新机制，确保令牌刷新期间的请求排队重试
 */
public class TokenRequest<T extends ApiResult> extends com.lzy.okgo.request.PostRequest<T> {

    /**
     * Token-bearing requests sent but not yet answered; reaching 0 starts a held refresh.
     */
    private static final AtomicInteger activeRequests = new AtomicInteger();
    /**
     * True from when a refresh is sent until its callback has run; while true, token requests are
     * queued.
     */
    private static boolean refreshing = false;
    /**
     * A refresh held until in-flight token requests finish; while set, later refresh requests are
     * dropped.
     */
    private static Runnable pendingRefresh = null;
    /**
     * First-in, first-out list of token requests deferred during a refresh, drained after the
     * refresh answers.
     */
    private static final LinkedList<Runnable> waitingQueue = new LinkedList<>();

    public TokenRequest(String url) {
        super(url);
    }

    private boolean hasToken() {
        List<String> tokens = getParams().urlParamsMap.get("token");
        return tokens != null && !tokens.isEmpty();
    }

    private boolean isRefreshTokenRequest() {
        List<String> values = getParams().urlParamsMap.get("isRefreshToken");
        return values != null && !values.isEmpty() && "true".equalsIgnoreCase(values.get(0));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(com.lzy.okgo.callback.Callback<T> rawCallback) {
        // Every callback passed here must be an ApiCallback; any other Callback fails with
        // ClassCastException before anything is sent.
        ApiCallback<T> callback = (ApiCallback<T>) rawCallback;

        if (isRefreshTokenRequest()) {
            // A refresh made while another is still waiting or in flight is dropped. It is not
            // sent and its callback is never called.
            if (pendingRefresh != null || refreshing) {
                return;
            }
            // Resolved from the caller's callback because the wrapper's own type argument is only
            // T.
            final Type type = GenericTypeResolver.resolveTypeArgument(rawCallback);
            ApiCallback<T> wrapper = new ApiCallback<T>() {
                @Override
                public Type getGenericType() {
                    return type;
                }

                @Override
                public void onResult(boolean success, ErrMsg errMsg, T result) {
                    try {
                        callback.onResult(success, errMsg, result);
                    } finally {
                        refreshing = false;
                        while (waitingQueue.size() > 0) {
                            try {
                                waitingQueue.pop().run();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            };
            // Example: with two token requests in flight the refresh is parked; the first answer
            // drops the count to 1, the second to 0 and starts it.
            if (activeRequests.get() == 0) {
                refreshing = true;
                doExecute(wrapper);
            } else {
                pendingRefresh = new Runnable() {
                    @Override
                    public void run() {
                        pendingRefresh = null;
                        refreshing = true;
                        doExecute(wrapper);
                    }
                };
            }
        } else if (hasToken()) {
            final Type type = GenericTypeResolver.resolveTypeArgument(rawCallback);
            ApiCallback<T> wrapper = new ApiCallback<T>() {
                @Override
                public Type getGenericType() {
                    return type;
                }

                @Override
                public void onResult(boolean success, ErrMsg errMsg, T result) {
                    try {
                        callback.onResult(success, errMsg, result);
                    } finally {
                        // Decremented after the caller's callback, so the refresh starts only once
                        // that handler has finished.
                        if (activeRequests.decrementAndGet() == 0 && pendingRefresh != null) {
                            pendingRefresh.run();
                        }
                    }
                }
            };
            // Only a running refresh blocks; while a refresh is merely pending, new token requests
            // are still sent and counted, which delays it further.
            if (!refreshing) {
                activeRequests.incrementAndGet();
                doExecute(wrapper);
            } else {
                waitingQueue.add(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the token captured at build time with the one stored now, which
                        // the finished refresh may have changed.
                        if (params.urlParamsMap.containsKey("token")) {
                            params.put("token", TokenStore.getToken());
                        }
                        activeRequests.incrementAndGet();
                        doExecute(wrapper);
                    }
                });
            }
        } else {
            // Not counted or queued, and the caller's callback is used unwrapped.
            doExecute(rawCallback);
        }
    }

    private void doExecute(com.lzy.okgo.callback.Callback<T> callback) {
        // The timestamp is added before encryption so ParamEncryptor processes it too, and delayed
        // sends get their own send time.
        params("_", System.currentTimeMillis());
        ParamEncryptor.encryptParams(params);
        super.execute(callback);
    }
}
