package com.dalnonor.game.sdk;

public interface RequestApi {
    void fetchLongValue(long gameId);

    void fetchStringList(long gameId);

    void acknowledge(long gameId);

    void fetchGameData(long gameId);

    void fetchServerInfo(long gameId);
}
