/*
 * Lazily created singleton that asks GameApi.submitOpenGame for a game's open game id and hands
 * the outcome to an OpenGameIdCallback.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

public class OpenGameIdFetcher {

    private static OpenGameIdFetcher instance;

    public static OpenGameIdFetcher getInstance() {
        if (instance == null) {
            synchronized (OpenGameIdFetcher.class) {
                if (instance == null) {
                    instance = new OpenGameIdFetcher();
                }
            }
        }
        return instance;
    }

    // 请求服务端获取openGameId，结果通过回调返回
    public void fetchOpenGameId(long gameId, OpenGameIdCallback callback) {
        // Each result leads to one callback call: onSuccess only when the call succeeded, the
        // response reports success and carries data; every other case ends in onError with msg,
        // which is first updated from the response when the server reports failure.
        GameApi.submitOpenGame(gameId, new ApiCallback<ApiResult2<OpenGameInfo>>() {
            @Override
            public void onResult(boolean success, ErrMsg msg, ApiResult2<OpenGameInfo> result) {
                if (success && result != null) {
                    if (result.isSuccess()) {
                        OpenGameInfo openGameInfo = result.getData();
                        if (openGameInfo != null) {
                            callback.onSuccess(openGameInfo.getOpenGameId());
                            return;
                        }
                    } else {
                        msg.updateByResponse(result);
                    }
                }

                callback.onError(msg);
            }
        });
    }


    public interface OpenGameIdCallback {

        void onSuccess(long openGameId);

        void onError(ErrMsg errMsg);
    }
}
