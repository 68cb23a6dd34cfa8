/*
 * Counters for revives and for video, fullscreen and interaction ad plays, plus a gameData string.
 * Each on-play method adds one to its own counter, and the getters read the totals.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

/**
 * Ad plays and revives counted during one round, sent with its score.
 */
public class RankingSubmission implements Serializable {
    private int reviveTimes;
    private int videoAdTimes;
    private int fullscreenAdTimes;
    private int interactionAdTimes;
    private String gameData;

    /**
     * Zeroes the four counters but leaves gameData, so that string carries over into the next
     * round.
     */
    public void reset() {
        reviveTimes = 0;
        videoAdTimes = 0;
        fullscreenAdTimes = 0;
        interactionAdTimes = 0;
    }

    public void onPlayVideoAd() {
        videoAdTimes++;
    }

    public void onPlayFullscreenAd() {
        fullscreenAdTimes++;
    }

    public void onPlayInteractionAd() {
        interactionAdTimes++;
    }

    public int getReviveTimes() {
        return reviveTimes;
    }

    public int getVideoAdTimes() {
        return videoAdTimes;
    }

    public int getFullscreenAdTimes() {
        return fullscreenAdTimes;
    }

    public int getInteractionAdTimes() {
        return interactionAdTimes;
    }

    public String getGameData() {
        return gameData;
    }
}
