package com.dalnonor.game.sdk;

/**
 * Records whether the user clicked the ad while it played.
 */
public class RewardResult {
    private boolean clicked;

    public void setRewarded(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean hasClickedAd() {
        return clicked;
    }
}
