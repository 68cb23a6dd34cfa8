package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public interface AdListener {
    void onAdLoaded(boolean isInit, boolean isSuccess, ErrMsg errMsg, List<GameBase> games);
}
