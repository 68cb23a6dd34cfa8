package com.dalnonor.game.sdk;

import com.dalnonor.game.opensdk.FinishShangJinTaskResult;

import java.io.Serializable;

public class RankingResult implements Serializable {
    private FinishShangJinTaskResult finishShangJinTask;

    /**
     * The bounty task this score completed, or null.
     */
    public FinishShangJinTaskResult getFinishShangJinTask() {
        return finishShangJinTask;
    }
}
