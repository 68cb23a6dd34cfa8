/*
 * Adds two hooks to the basic ad adapter that a game integration must implement: one receives a
 * FinishShangJinTaskResult with its ShangJinGameHandler, the other play-time reward info with a
 * GameHandler.
 */
package com.dalnonor.game.opensdk.adsdk.tt;

import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.PlayTimeRewardInfo;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;

public abstract class BaseTTAdEarningGameAdapter extends BaseTTBasicGameAdapter {
    public abstract void onFinishShangJinTask(ShangJinGameHandler gameHandler, FinishShangJinTaskResult result);

    public abstract void onPlayTimeReward(GameHandler gameHandler, PlayTimeRewardInfo rewardInfo);
}
