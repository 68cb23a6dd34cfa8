/*
 * Single callback through which an ad check reports its CheckAdSuccessResult.
 */
package com.dalnonor.game.opensdk.adsdk;

public interface CheckAdCallback {
    void onResult(CheckAdSuccessResult result);
}
