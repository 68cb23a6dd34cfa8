/*
 * Receives a page of games together with refresh and success flags and an error.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public interface AdListener {
    void onGamesLoaded(boolean isRefresh, boolean isSuccess, ErrMsg errMsg, List<GameBase> games);
}
