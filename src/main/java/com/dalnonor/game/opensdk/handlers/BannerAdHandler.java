/*
 * Callback through which a banner ad reports success, or failure with a reason.
 */
package com.dalnonor.game.opensdk.handlers;

public interface BannerAdHandler {
    void reportSuccess();

    void reportFail(String reason);
}
