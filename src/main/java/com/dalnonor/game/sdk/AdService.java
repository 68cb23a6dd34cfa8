package com.dalnonor.game.sdk;

public interface AdService {
    void requestAd(boolean isRefresh, int gameTagId, int pageIndex, int pageSize);
}
