/*
 * Loads and shows a single rewarded video for the seven-day sign-in flow. init must run first to
 * create the native loader. loadSignInAd stores the returned ad, and showSignInAd plays it, or
 * starts a load when nothing is stored. The registered RewardCallback hears of a verified reward
 * straight away, and every close triggers a reload.
 */
package com.belnelin.ttqw.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.EventTracker;

public class SignInAdManager implements ActivityListener {
    
    private static SignInAdManager instance;
    
    private TTAdNative adNative;
    private TTAdManager adManager;
    /**
     * Holds the most recently loaded ad and is replaced on each successful load; showing it does
     * not clear it.
     */
    private TTRewardVideoAd signInAd;
    private RewardCallback callback;
    
    private SignInAdManager() {
    }
    
    /**
     * Same double-checked lazy creation as the other ad managers: the lock is taken only while no
     * instance exists.
     */
    public static SignInAdManager getInstance() {
        if (instance == null) {
            synchronized (SignInAdManager.class) {
                if (instance == null) {
                    instance = new SignInAdManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Creates the manager and loader once from the application context; later calls reuse them,
     * and loadSignInAd depends on adNative being set here.
     */
    public void init() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }
    
    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }
    
    public void loadSignInAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SIGN_IN_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱")
                .setRewardAmount(1)
                .setUserID("YOUR_USER_ID")
                .setMediaExtra("")
                .setOrientation(1)
                .build();
        // Load errors are only tracked, with the SDK code and message but no slot id; the callback
        // is not told.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                EventTracker.report(YdApplication.getInstance().getApplicationContext(), code + "==" + message);
            }
            
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                signInAd = ttRewardVideoAd;
                signInAd.setShowDownLoadBar(true);
                signInAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    
                    @Override
                    public void onAdClose() {
                        // Each close, whether or not the reward was verified, requests a fresh
                        // sign-in ad, which replaces signInAd when it arrives.
                        loadSignInAd();
                    }
                    
                    @Override
                    public void onVideoComplete() {
                    }
                    
                    @Override
                    public void onVideoError() {
                    }
                    
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // The result goes out as soon as the reward is verified, with the "7天签到"
                        // tag, success true and a null payload.
                        if (rewardVerify) {
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (callback != null) {
                                callback.onResult("7天签到", true, null);
                            }
                        }
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
            
            @Override
            public void onRewardVideoCached() {
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }
    
    /**
     * A finishing activity is treated like a missing ad: nothing is shown and a load begins
     * instead, so the caller must ask again once the ad arrives. A stored ad is shown whether or
     * not the SDK has reported it cached.
     */
    public void showSignInAd(Activity activity) {
        if (signInAd == null || activity.isFinishing()) {
            loadSignInAd();
            return;
        }
        signInAd.showRewardVideoAd(activity);
    }
}
