/*
 * Sends game data requests through GameApi and reports each outcome to the DataListener given at
 * construction. The three load methods follow one pattern. On a successful call the error message
 * is first refreshed from the response. A success response with non-null data is then passed to
 * the listener. Any other outcome reports false with a fallback value: 0 for the reward user
 * count, null otherwise. Apart from loadRewardUserCount, the methods send no request when there is
 * no listener.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public class DataServiceImpl implements DataService {
    private DataListener listener;

    public DataServiceImpl(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadRewardUserCount(final long gameId) {
        GameApi.fetchRewardUserCount(gameId, new ApiCallback<ApiResult2<Long>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<Long> response) {
                if (isSuccess) {
                    // 更新状态
                    errMsg.updateByResponse(response);
                    // 处理结果
                    if (response.isSuccess()) {
                        Long count = response.getData();
                        if (count != null) {
                            if (listener != null) {
                                // The call's own flag is passed on, and it is always true here
                                // because this branch is reached only when isSuccess holds.
                                listener.onRewardUserCountLoaded(isSuccess, errMsg, count);
                            }
                            return;
                        }
                    }
                }
                // Reached on a failed call, a non-success response or absent data; the count then
                // falls back to 0.
                if (listener != null) {
                    listener.onRewardUserCountLoaded(false, errMsg, 0L);
                }
            }
        });
    }

    @Override
    public void likeGame(long gameId) {
        if (listener == null) {
            return;
        }
        // A like reports nothing back to the listener; when the call succeeds, the reply only
        // refreshes the error message.
        GameApi.likeGame(gameId, new ApiCallback<ApiResult2<Void>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<Void> response) {
                if (isSuccess) {
                    // 更新状态
                    errMsg.updateByResponse(response);
                    // 处理结果
                    if (response.isSuccess()) {
                        response.getMsg();
                    }
                }
            }
        });

    }

    @Override
    public void loadGameDetail(final long gameId) {
        if (listener == null) {
            return;
        }
        GameApi.fetchGameDetailForList(gameId, new ApiCallback<ApiResult2<ProductVo>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ApiResult2<ProductVo> response) {
                if (isSuccess) {
                    // 更新状态
                    errMsg.updateByResponse(response);
                    // 处理结果
                    if (response.isSuccess()) {
                        ProductVo game = response.getData();
                        // A successful response with null data still counts as a failure and
                        // reports a null game.
                        if (game != null) {
                            if (listener != null) {
                                listener.onGameDetailLoaded(isSuccess, errMsg, game);
                            }
                            return;
                        }
                    }
                }
                if (listener != null) {
                    listener.onGameDetailLoaded(false, errMsg, null);
                }
            }
        });
    }

    @Override
    public void loadPlayingUserHeaders(long gameId) {
        if (listener == null) {
            return;
        }
        // This reply is a ListResult rather than an ApiResult2, but the same success and data
        // checks apply, and a null URL list is reported as a failure with null.
        GameApi.fetchPlayingGameUserHeaders(gameId, new ApiCallback<ListResult<String>>() {
            @Override
            public void onResult(final boolean isSuccess, final ErrMsg errMsg, final ListResult<String> response) {
                if (isSuccess) {
                    // 更新状态
                    errMsg.updateByResponse(response);
                    // 处理结果
                    if (response.isSuccess()) {
                        List<String> urls = response.getData();
                        if (urls != null) {
                            // The listener needs no null check here, since the method returned
                            // before sending the request when it was null.
                            listener.onPlayingUserHeadersLoaded(isSuccess, errMsg, urls);
                            return;
                        }
                    }
                }
                if (listener != null) {
                    listener.onPlayingUserHeadersLoaded(false, errMsg, null);
                }
            }
        });
    }


}
