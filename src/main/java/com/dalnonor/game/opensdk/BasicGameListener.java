/*
 * Contract a game integration implements for ads: preload, check whether an ad of a type is
 * available, and play one; BaseTTBasicGameAdapter fulfils it by delegating to an AdManager.
 */
package com.dalnonor.game.opensdk;

import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;

public interface BasicGameListener {
    void preload(GameHandler handler);

    void checkAd(GameHandler handler, int adType, CheckAdCallback callback);

    void playAd(int adType, int orientation, GameAdHandler handler);
}
