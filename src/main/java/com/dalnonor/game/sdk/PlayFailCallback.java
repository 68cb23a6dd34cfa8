package com.dalnonor.game.sdk;

import androidx.core.util.Consumer;

import com.dalnonor.game.utils.ActivityUtil;

class PlayFailCallback implements Consumer<String> {

    final PlayAdCallback playCallback;

    PlayFailCallback(PlayAdCallback playCallback) {
        this.playCallback = playCallback;
    }

    @Override
    public void accept(String pageUrl) {
        // Runs once the host supplies the page address. The host is checked again, since it may be
        // gone, and the play is reported as failed.
        if (ActivityUtil.isInvalid(playCallback.request.bridge.value)) return;
        String adTypeName = AdPlayUtil.getActionName(playCallback.request.adType);
        GameApi.reportPlayAd(
                playCallback.request.bridge.value.getActivity(), pageUrl, playCallback.request.bridge.value.getSessionId(),
                adTypeName, String.valueOf(playCallback.request.adType), false);
    }
}
