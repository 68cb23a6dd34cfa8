package com.dalnonor.game.sdk;

public interface AdService {
    void requestAd(boolean isInit, int adPositionId, int tagId, int pageSize);
}
