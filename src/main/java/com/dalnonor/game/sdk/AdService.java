/*
 * Requests one page of games for a tag, flagged as a refresh or not.
 */
package com.dalnonor.game.sdk;

public interface AdService {
    void requestGamesByTag(boolean isRefresh, int gameTagId, int pageIndex, int pageSize);
}
