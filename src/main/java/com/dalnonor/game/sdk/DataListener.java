package com.dalnonor.game.sdk;

import com.dalnonor.base.opensdk.ErrMsg;

import java.util.List;

public interface DataListener {
    void onScoreLoaded(boolean isSuccess, ErrMsg errMsg, long score);

    void onRecordLoaded(boolean isSuccess, ErrMsg errMsg, ProductVo record);

    void onStringsLoaded(boolean isSuccess, ErrMsg errMsg, List<String> strings);
}
