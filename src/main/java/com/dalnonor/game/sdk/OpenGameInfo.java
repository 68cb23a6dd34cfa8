/*
 * Serializable read-only pair of an open-game id and its GameDataInfo, exposed only through
 * getters.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class OpenGameInfo implements Serializable {
    private long openGameId;
    private GameDataInfo gameInfo;

    public long getOpenGameId() {
        return openGameId;
    }

    public GameDataInfo getGameInfo() {
        return gameInfo;
    }
}
