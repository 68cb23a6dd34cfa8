/*
 * Reward video ad settings; required, so checkConfig warns without a code id.
 */
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class RewardVideoAdParam extends BaseAdParam<RewardVideoAdParam> {
}
