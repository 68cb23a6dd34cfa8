/*
 * Requests keyed by game id; every method returns void, so results must arrive through some other
 * channel.
 */
package com.dalnonor.game.sdk;

public interface RequestApi {
    void fetchRewardUserCount(long gameId);

    void fetchPlayingUserHeaders(long gameId);

    void likeGame(long gameId);

    void fetchGameData(long gameId);

    void fetchYesterdayDaBangReward(long gameId);
}
