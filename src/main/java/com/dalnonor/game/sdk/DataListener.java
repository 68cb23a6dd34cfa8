/*
 * Receives the DataService load results: reward user count, game detail and playing user header
 * URLs, each with a success flag and an ErrMsg.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public interface DataListener {
    void onRewardUserCountLoaded(boolean isSuccess, ErrMsg errMsg, long count);

    void onGameDetailLoaded(boolean isSuccess, ErrMsg errMsg, ProductVo game);

    void onPlayingUserHeadersLoaded(boolean isSuccess, ErrMsg errMsg, List<String> headerUrls);
}
