/*
 * Abstract source of ad configuration: a debug flag, an app id and one parameter object per ad
 * format. TTAdManagerHolder.init reads the app id and debug flag, and BaseTTBasicGameAdapter hands
 * the adapter itself to its ad manager.
 */
package com.dalnonor.game.opensdk.adsdk.tt;

import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;

public abstract class BaseTTAdapter {
    public abstract boolean isDebug();

    public abstract String getAppId();

    public abstract RewardVideoAdParam getRewardVideoAdParam();

    public abstract FullscreenAdParam getFullscreenAdParam();

    public abstract InteractionAdParam getInteractionAdParam();

    public abstract BannerAdParam getBannerAdParam();
}
