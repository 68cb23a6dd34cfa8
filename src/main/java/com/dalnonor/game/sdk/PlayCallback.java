/*
 * Outcome of one ad play: success delivers a PlayAdSuccessResult, failure a text reason.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.game.opensdk.PlayAdSuccessResult;

public interface PlayCallback {
    void onPlaySuccess(PlayAdSuccessResult result);

    void onPlayFail(String reason);
}
