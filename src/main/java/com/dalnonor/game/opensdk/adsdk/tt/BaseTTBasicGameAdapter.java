/*
 * Implements BasicGameListener by delegating preload, ad checks and ad display to an AdManager,
 * passing itself as the adapter so the manager can read the BaseTTAdapter settings. Each call uses
 * the activity taken from the handler it receives.
 */
package com.dalnonor.game.opensdk.adsdk.tt;

import com.dalnonor.game.opensdk.BasicGameListener;
import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.sdk.AdManager;
import com.dalnonor.game.sdk.PlayAdParam;
import com.dalnonor.game.sdk.TTStandardAdAdapter;

public abstract class BaseTTBasicGameAdapter extends BaseTTAdapter implements BasicGameListener {
    /**
     * Static, so one TTStandardAdAdapter is created when the class loads and serves every instance
     * of every subclass.
     */
    private static final AdManager<?, ?, ?, ?, ?> adManager = new TTStandardAdAdapter();

    @Override
    public void preload(GameHandler handler) {
        adManager.preload(handler.getActivity(), this);
    }

    @Override
    public void checkAd(GameHandler handler, int adType, CheckAdCallback callback) {
        adManager.checkAd(handler.getActivity(), adType, this, callback);
    }

    @Override
    public void playAd(int adType, int orientation, GameAdHandler handler) {
        // The GameAdHandler goes in as the play callback, so play success or failure reaches its
        // SplashLauncher.
        adManager.showAd(handler.getActivity(), new PlayAdParam()
                .setActivity(handler.getActivity())
                .setAdapter(this)
                .setAdType(adType)
                .setCallback(handler));
    }
}
