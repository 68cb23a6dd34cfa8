package com.dalnonor.game.sdk;

public interface DataService {
    void loadScore(long adPosition);

    void reportAction(long adPosition);

    void loadRecord(long adPosition);

    void loadStrings(long adPosition);
}
