package com.dalnonor.game.sdk;

import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.utils.ActivityUtil;

class AdCheckCallback implements CheckAdCallback {
    final AdCheckRequest request;

    AdCheckCallback(AdCheckRequest request) {
        this.request = request;
    }

    @Override
    public void onResult(CheckAdSuccessResult result) {
        // Sent to the JS callback named by callbackName. Dropped once the host is invalid.
        if (ActivityUtil.isInvalid(request.bridge.value)) return;
        request.bridge.value.sendAdCheckResult(request.callbackName, result);
    }
}
