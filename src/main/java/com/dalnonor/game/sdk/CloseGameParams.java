package com.dalnonor.game.sdk;

/**
 * Ad plays counted over a whole opened game, sent when it closes.
 */
public class CloseGameParams extends RankingSubmission {
    private long openGameId;

    public long getOpenGameId() {
        return openGameId;
    }

    public CloseGameParams setOpenGameId(long openGameId) {
        this.openGameId = openGameId;
        return this;
    }
}
