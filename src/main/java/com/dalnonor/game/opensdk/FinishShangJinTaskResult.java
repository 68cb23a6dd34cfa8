/*
 * Read-only result handed to BaseTTAdEarningGameAdapter.onFinishShangJinTask, carrying the game id
 * and name, reward ids, a reward amount and a score; it has no setters.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;
import java.util.List;

public class FinishShangJinTaskResult implements Serializable {
    private long gameId;
    private String gameName;
    private List<String> rewardIds;
    private long reward;
    private long score;

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public List<String> getRewardIds() {
        return rewardIds;
    }

    public long getReward() {
        return reward;
    }

    public long getScore() {
        return score;
    }
}
