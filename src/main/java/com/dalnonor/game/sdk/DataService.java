package com.dalnonor.game.sdk;

public interface DataService {
    void loadScore(long gameId);

    void reportAction(long gameId);

    void loadRecord(long gameId);

    void loadStrings(long gameId);
}
