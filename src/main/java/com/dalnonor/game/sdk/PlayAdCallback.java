/*
 * Receives the outcome of an ad play started by a PlayAdRequest and passes it to the game. On
 * success the bridge's ad counters are raised first, then the play is reported once the host
 * supplies the page address, and the result code goes straight to the JS callback.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.utils.ActivityUtil;

class PlayAdCallback implements PlayAdListener {
    final PlayAdRequest request;

    PlayAdCallback(PlayAdRequest request) {
        this.request = request;
    }

    @Override
    public void onPlayFail(String reason) {
        if (ActivityUtil.isInvalid(request.bridge.value)) return;
        com.blankj.utilcode.util.LogUtils.w(reason);
        // The play report waits for the page address, while the result goes to the game at once.
        request.bridge.value.requestPageUrl(new PlayFailCallback(this));
        request.bridge.value.sendAdResult(request.callbackName, -1, reason);
    }

    @Override
    public void onPlaySuccess(PlayAdSuccessResult successResult) {
        if (ActivityUtil.isInvalid(request.bridge.value)) return;
        // 计数
        if (request.adType == 0) {
            request.bridge.onVideoAdPlayed();
        } else if (request.adType == 1) {
            request.bridge.onFullscreenAdPlayed();
        } else if (request.adType == 3) {
            request.bridge.onInteractionAdPlayed();
        }
        request.bridge.value.requestPageUrl(new PlaySuccessCallback(this));
        request.bridge.value.sendAdResult(request.callbackName, 10003, null);
    }
}
