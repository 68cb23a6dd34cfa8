/*
 * Implements RequestApi by issuing one GameApi call per method and passing outcomes to the single
 * RequestListener given at construction. The fetch handlers update errMsg from the response, then
 * call onResult with true and the data only when the transport succeeded, the response reports
 * success and the data is present; otherwise they call onResult with false and a null or zero
 * value. The listener may be null: some methods then skip the request entirely, while the others
 * still send it and drop the answer.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public class ProxyRequester implements RequestApi {
    /**
     * Null is allowed; every use is guarded.
     */
    private RequestListener callback;

    public ProxyRequester(RequestListener callback){
        this.callback=callback;
    }

    @Override
    public void fetchRewardUserCount(long gameId) {
        // Sent even without a listener; the null checks inside then drop the count.
        GameApi.fetchRewardUserCount(gameId, new ApiCallback<ApiResult2<Long>>() {
            @Override
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<Long> result) {
                if (isSuccess) {
                    errMsg.updateByResponse(result);
                    if (result.isSuccess() && result.getData() != null) {
                        // The Long is unboxed only after its null check; on any failure path the
                        // listener gets 0L instead of a count.
                        long count = result.getData().longValue();
                        if (callback != null) {
                            callback.onResult(isSuccess, errMsg, count);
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
            public void onResult(boolean isSuccess, ErrMsg errMsg, ListResult<String> result) {
                if (isSuccess && result != null) {
                    errMsg.updateByResponse(result);
                    if (result.isSuccess()) {
                        List<String> data = result.getData();
                        // An empty list counts as a failure and is reported as false with a null
                        // list, the same as a failed request.
                        if (data.size() > 0) {
                            if (callback != null) {
                                callback.onResult(isSuccess, errMsg, data);
                            }
                            return;
                        }
                    }
                }
                if (callback != null) {
                    // The (List) cast selects the list overload of onResult, since a bare null
                    // would match several reference overloads.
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
        // Sends the like request; the response only updates errMsg, and the listener is never
        // called.
        GameApi.likeGame(gameId, new ApiCallback<ApiResult2<Void>>() {
            @Override
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<Void> result) {
                if (isSuccess) {
                    errMsg.updateByResponse(result);
                    if (result.isSuccess()) {
                        result.getMsg();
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
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<GameDataInfo> result) {
                if (isSuccess && result != null) {
                    errMsg.updateByResponse(result);
                    if (result.isSuccess()) {
                        GameDataInfo gameDataInfo = result.getData();
                        if (gameDataInfo != null) {
                            if (callback != null) {
                                callback.onResult(isSuccess, errMsg, gameDataInfo);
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
        // Sends the request even when no listener is set; the answer is then discarded.
        GameApi.fetchYesterdayDaBangReward(gameId, new ApiCallback<ApiResult2<DaBangReward>>() {
            @Override
            public void onResult(boolean isSuccess, ErrMsg errMsg, ApiResult2<DaBangReward> result) {
                if (isSuccess) {
                    errMsg.updateByResponse(result);
                    if (result.isSuccess() && result.getData() != null) {
                        if (callback != null) {
                            callback.onResult(isSuccess, errMsg, result.getData());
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
