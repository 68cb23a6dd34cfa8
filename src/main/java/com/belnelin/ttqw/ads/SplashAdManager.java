/*
 * Loads a splash ad on request, places its view in a container supplied by the caller, and
 * forwards load, error, timeout, click and close events to a SplashAdCallback. init must run first
 * to create the native loader. Unlike the reward managers, it keeps no ad state; each load builds
 * its own slot and listener.
 */
package com.belnelin.ttqw.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.listener.ActivityListener;

public class SplashAdManager implements ActivityListener {
    
    private static SplashAdManager instance;
    
    private TTAdNative adNative;
    private TTAdManager adManager;
    
    private SplashAdManager() {
    }
    
    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }
    
    public void init() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }
    
    /**
     * timeout is passed to the SDK as the time limit for this load. callback may be null, in which
     * case events are dropped, but container is used without a check once an ad arrives.
     */
    public void loadSplashAd(int timeout, FrameLayout container, SplashAdCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onSplashError();
                }
            }
            
            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onSplashTimeout();
                }
            }
            
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (callback != null) {
                    // onSplashLoaded fires before the null check, so the callback hears of a load
                    // even when no ad came back and nothing is added to the container.
                    callback.onSplashLoaded();
                }
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // Old children are removed so that repeated loads into the same container show
                // only the newest splash view.
                container.removeAllViews();
                container.addView(view);
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int i) {
                    }
                    
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (callback != null) {
                            callback.onSplashClicked();
                        }
                    }
                    
                    @Override
                    public void onAdSkip() {
                        if (callback != null) {
                            callback.onSplashClosed();
                        }
                    }
                    
                    @Override
                    public void onAdTimeOver() {
                        if (callback != null) {
                            callback.onSplashClosed();
                        }
                    }
                });
            }
        }, timeout);
    }
}
