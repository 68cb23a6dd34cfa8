/*
 * Requests per-game data by id; likeGame has no matching result method in DataListener.
 */
package com.dalnonor.game.sdk;

public interface DataService {
    void loadRewardUserCount(long gameId);

    void likeGame(long gameId);

    void loadGameDetail(long gameId);

    void loadPlayingUserHeaders(long gameId);
}
