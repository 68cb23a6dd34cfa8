package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

/**
 * Forwards each request to GameApi and reports through the single listener given at construction.
 * The listener may be null; most methods then skip the request entirely.
 */
public class ProxyRequester implements RequestApi {
    private RequestListener callback;

    public ProxyRequester(RequestListener callback){
        this.callback=callback;
    }

    @Override
    public void fetchRewardUserCount(long gameId) {
        // This request is sent even without a listener. On any failure the listener receives false
        // and a count of 0.
        GameApi.fetchRewardUserCount(gameId, new ApiCallback<ApiResult2<Long>>() {
            @Override
            public void onResult(boolean b, ErrMsg errMsg, ApiResult2<Long> longApiResult2) {
                if (b) {
                    // The error message is updated before the status check, so a failed body
                    // passes the server's message on to the listener.
                    errMsg.updateByResponse(longApiResult2);
                    if (longApiResult2.isSuccess() && longApiResult2.getData() != null) {
                        long count = longApiResult2.getData().longValue();
                        if (callback != null) {
                            callback.onResult(b, errMsg, count);
                        }
                        return;
                    }
                }

                if (callback != null) {
                    callback.onResult(false, errMsg, 0L);
                }
            }
        });
    }

    @Override
    public void fetchPlayingUserHeaders(long gameId) {
        if (callback == null) {
            return;
        }
        GameApi.fetchPlayingGameUserHeaders(gameId, new ApiCallback<ListResult<String>>() {
            @Override
            public void onResult(boolean b, ErrMsg errMsg, ListResult<String> stringListResult) {
                if (b && stringListResult != null) {
                    errMsg.updateByResponse(stringListResult);
                    if (stringListResult.isSuccess()) {
                        List<String> data = stringListResult.getData();
                        // An empty list counts as failure. The listener sees a non-empty list only
                        // on success, and null otherwise.
                        if (data.size() > 0) {
                            if (callback != null) {
                                callback.onResult(b, errMsg, data);
                            }
                            return;
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(false, errMsg, (List) null);
                }

            }
        });
    }

    @Override
    public void likeGame(long gameId) {
        if (callback == null) {
            return;
        }
        // The like request is sent, but its outcome is never passed back to the listener. The null
        // check above only decides whether to send it.
        GameApi.likeGame(gameId, new ApiCallback<ApiResult2<Void>>() {
            @Override
            public void onResult(boolean b, ErrMsg errMsg, ApiResult2<Void> voidApiResult2) {
                if (b) {
                    errMsg.updateByResponse(voidApiResult2);
                    if (voidApiResult2.isSuccess()) {
                        voidApiResult2.getMsg();
                    }
                }
            }
        });
    }

    @Override
    public void fetchGameData(long gameId) {
        if (callback == null) {
            return;
        }
        long start = System.currentTimeMillis();
        GameApi.fetchGameDetailOf(gameId, new ApiCallback<ApiResult2<GameDataInfo>>() {
            @Override
            public void onResult(boolean b, ErrMsg errMsg, ApiResult2<GameDataInfo> gameDataInfoApiResult2) {
                // Success needs a non-null body, a successful status and non-null data. Each
                // success path returns early, so the failure report below runs at most once per
                // response.
                if (b && gameDataInfoApiResult2 != null) {
                    errMsg.updateByResponse(gameDataInfoApiResult2);
                    if (gameDataInfoApiResult2.isSuccess()) {
                        GameDataInfo gameDataInfo = gameDataInfoApiResult2.getData();
                        if (gameDataInfo != null) {
                            if (callback != null) {
                                callback.onResult(b, errMsg, gameDataInfo);
                            }
                            return;
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(false, errMsg, (GameDataInfo) null);
                }
            }
        });
    }

    @Override
    public void fetchYesterdayDaBangReward(long gameId) {
        GameApi.fetchYesterdayDaBangReward(gameId, new ApiCallback<ApiResult2<DaBangReward>>() {
            @Override
            public void onResult(boolean b, ErrMsg errMsg, ApiResult2<DaBangReward> callback1) {
                if (b) {
                    errMsg.updateByResponse(callback1);
                    // Yesterday's reward is reported only when the status is success and data is
                    // present. Otherwise the listener gets false with null.
                    if (callback1.isSuccess() && callback1.getData() != null) {
                        if (callback != null) {
                            callback.onResult(b, errMsg, callback1.getData());
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onResult(false, errMsg, (DaBangReward) null);
                }
            }
        });
    }
}
