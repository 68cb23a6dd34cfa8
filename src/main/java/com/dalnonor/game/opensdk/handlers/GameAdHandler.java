/*
 * Game handler that also serves as the ad play callback, forwarding each play success or failure,
 * result or reason unchanged, to the SplashLauncher given at construction.
 */
package com.dalnonor.game.opensdk.handlers;

import android.app.Activity;

import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.sdk.PlayCallback;
import com.dalnonor.game.sdk.SplashLauncher;

public class GameAdHandler extends GameHandler implements PlayCallback {
    private final SplashLauncher launcher;

    public GameAdHandler(Activity activity, SplashLauncher launcher) {
        super(activity);
        this.launcher = launcher;
    }

    @Override
    public void onPlaySuccess(PlayAdSuccessResult result) {
        launcher.handlePlaySuccess(result);
    }

    @Override
    public void onPlayFail(String reason) {
        launcher.handlePlayFail(reason);
    }
}
