/*
 * Result callback with four overloads, one per payload: a long, a string list, game data or a
 * reward, each with a success flag and an ErrMsg.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public interface RequestListener {
    void onResult(boolean isSuccess, ErrMsg errMsg, long value);

    void onResult(boolean isSuccess, ErrMsg errMsg, List<String> values);

    void onResult(boolean isSuccess, ErrMsg errMsg, GameDataInfo gameData);

    void onResult(boolean isSuccess, ErrMsg errMsg, DaBangReward reward);
}
