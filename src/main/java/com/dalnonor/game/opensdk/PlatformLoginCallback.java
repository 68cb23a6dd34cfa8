/*
 * Receives the outcome of GameSdk.platformLogin: an identity on success, an ErrMsg on failure.
 */
package com.dalnonor.game.opensdk;

import com.dalnonor.base.opensdk.ErrMsg;

public interface PlatformLoginCallback {
    void onSuccess(PlatformIdentityVo identity);

    void onFail(ErrMsg msg);
}
