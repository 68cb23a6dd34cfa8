/*
 * Serializable game record with id, URL, type, mode and third-party flag, whose self-referencing
 * type parameter lets every setter return the subclass.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class GameBase<T extends GameBase<T>> implements Serializable {
    private long gameId;
    private String gameUrl;
    private int gameType;
    private int gameMode;
    private boolean thirdParty;

    public long getGameId() {
        return gameId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public boolean isThirdParty() {
        return thirdParty;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setGameId(long gameId) {
        this.gameId = gameId;
        return self();
    }

    public T setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
        return self();
    }

    public T setGameType(int gameType) {
        this.gameType = gameType;
        return self();
    }

    public T setGameMode(int gameMode) {
        this.gameMode = gameMode;
        return self();
    }

    public T setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
        return self();
    }
}
