/*
 * Serializable result of a finished ad play, recording whether the ad was clicked.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;

public class PlayAdSuccessResult implements Serializable {
    private boolean hasClickedAd;

    public PlayAdSuccessResult setHasClickedAd(boolean hasClickedAd) {
        this.hasClickedAd = hasClickedAd;
        return this;
    }
}
