/*
 * Read-only play-time reward passed to onPlayTimeReward: an item text with its count and a coin
 * amount.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;

public class PlayTimeRewardInfo implements Serializable {
    private String rewardItemWithCount;
    private long rewardCoins;

    public String getRewardItemWithCount() {
        return rewardItemWithCount;
    }

    public long getRewardCoins() {
        return rewardCoins;
    }
}
