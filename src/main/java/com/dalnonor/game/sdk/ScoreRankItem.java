/*
 * Serializable read-only pair of a player's high score and high rank, both stored as long.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class ScoreRankItem implements Serializable {
    private long highScore;
    private long highRank;

    public long getHighScore() {
        return highScore;
    }

    public long getHighRank() {
        return highRank;
    }
}
