/*
 * Preloads and shows two separate rewarded videos, one for the lottery flow and one for the cash
 * flow, through the ad SDK's native loader. init must run before either load method, because both
 * loads go through adNative. Each load stores the returned ad and marks it ready once the SDK
 * reports it cached. Each show plays the stored ad and then clears it. The lottery ad reports its
 * reward only when the viewer closes the ad after verification, then reloads itself; the cash ad
 * reports and reloads as soon as the reward is verified.
 */
package com.belnelin.ttqw.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.manager.EventTracker;

public class LotteryAdManager {
    
    /**
     * Lazily created single instance shared by every caller; all the ad state below lives on it.
     */
    private static LotteryAdManager instance;
    
    private TTAdNative adNative;
    private TTAdManager adManager;
    private TTRewardVideoAd lotteryAd;
    private TTRewardVideoAd cashAd;
    /**
     * Set true only by the SDK's cached callbacks and cleared on each new load and on show, so
     * showLotteryAd never starts an ad whose video has not been reported cached.
     */
    private boolean lotteryAdReady = false;
    private boolean cashAdReady = false;
    private LotteryCallback lotteryCallback;
    private CashCallback cashCallback;
    /**
     * Carries a verified lottery reward from onRewardVerify to onAdClose, so the result is
     * reported once, when the viewer leaves the ad, rather than during playback. Only the lottery
     * ad sets or reads it.
     */
    private boolean rewardGranted = false;
    
    private LotteryAdManager() {
    }
    
    /**
     * Double-checked creation: the outer null test skips the lock on later calls, and the inner
     * test stops two threads that both saw null from each building an instance.
     */
    public static LotteryAdManager getInstance() {
        if (instance == null) {
            synchronized (LotteryAdManager.class) {
                if (instance == null) {
                    instance = new LotteryAdManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Builds the SDK manager and the native loader once, from the application context; repeated
     * calls keep the existing objects, and both load methods depend on adNative being set here.
     */
    public void init() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }
    
    /**
     * Requests a rewarded video for the lottery slot with a 1080 by 1920 image size, a reward
     * amount of 1 and the same orientation value as the other reward slots.
     */
    public void loadLotteryAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_LOTTERY_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱")
                .setRewardAmount(1)
                .setUserID("YOUR_USER_ID")
                .setMediaExtra("")
                .setOrientation(1)
                .build();
        // Loading is asynchronous: this method returns before the ad arrives, so a show only
        // succeeds after one of the cached callbacks below has fired.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (lotteryCallback != null) {
                    // Load failures go to the lottery callback under the "newLotteryFail" tag, and
                    // also to the event tracker, so the screen can react when no video is
                    // available.
                    lotteryCallback.reportError("newLotteryFail", code, message);
                }
                EventTracker.report(YdApplication.getInstance().getApplicationContext(), "YOUR_LOTTERY_AD_CODE_ID==" + code + "==" + message);
            }
            
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // A newly loaded ad is not ready until a cached callback fires, so the flag is
                // reset here even if an earlier ad had been cached.
                lotteryAdReady = false;
                lotteryAd = ttRewardVideoAd;
                lotteryAd.setShowDownLoadBar(true);
                lotteryAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    
                    @Override
                    public void onAdClose() {
                        // A close without a verified reward reports nothing. The flag is cleared
                        // before the callback, so a later close cannot report the same reward
                        // twice.
                        if (rewardGranted) {
                            rewardGranted = false;
                            if (lotteryCallback != null) {
                                lotteryCallback.reportResult("穿山甲新年红包看视频", false, null);
                            }
                        }
                        // Every close, rewarded or not, starts loading the next lottery ad, so one
                        // is normally waiting for the next show.
                        loadLotteryAd();
                    }
                    
                    @Override
                    public void onVideoComplete() {
                    }
                    
                    @Override
                    public void onVideoError() {
                    }
                    
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        if (rewardVerify) {
                            rewardGranted = true;
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                        }
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
            
            @Override
            public void onRewardVideoCached() {
                // Both cached overloads mark the ad ready, so the show guard opens whichever one
                // the SDK invokes.
                lotteryAdReady = true;
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                lotteryAdReady = true;
            }
        });
    }
    
    public void loadCashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CASH_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱")
                .setRewardAmount(1)
                .setUserID("YOUR_USER_ID")
                .setMediaExtra("")
                .setOrientation(1)
                .build();
        // Unlike the lottery load, a failure here is only logged and tracked; no callback is told,
        // so the screen gets no signal.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.log("打印加载穿山甲广告错误", code + "==" + message);
                EventTracker.report(YdApplication.getInstance().getApplicationContext(), "YOUR_CASH_AD_CODE_ID==" + code + "==" + message);
            }
            
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                cashAdReady = false;
                cashAd = ttRewardVideoAd;
                cashAd.setShowDownLoadBar(true);
                cashAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    
                    @Override
                    public void onAdClose() {
                    }
                    
                    @Override
                    public void onVideoComplete() {
                    }
                    
                    @Override
                    public void onVideoError() {
                    }
                    
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // The cash result goes out at verification, before the viewer closes the
                        // ad, with errorFlag false and a null payload. The next cash ad is
                        // requested right away instead of on close.
                        if (rewardVerify) {
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (cashCallback != null) {
                                cashCallback.csjAdCallBack("一元提现看视频", false, null);
                            }
                            loadCashAd();
                        }
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
            
            @Override
            public void onRewardVideoCached() {
                // Only this no-argument cached callback sets the ready flag for the cash ad.
                cashAdReady = true;
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }
    
    /**
     * Does nothing when the activity is finishing or no cached lottery ad exists. It does not
     * start a load, so a later show depends on the reload after each close or on a direct call to
     * loadLotteryAd.
     */
    public void showLotteryAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (lotteryAd == null || !lotteryAdReady) {
            return;
        }
        ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
        lotteryAd.showRewardVideoAd(activity);
        // The reference is dropped so the same ad cannot be shown twice; close and reward events
        // come through the listener attached at load time.
        lotteryAdReady = false;
        lotteryAd = null;
    }
    
    public void setLotteryCallback(LotteryCallback callback) {
        this.lotteryCallback = callback;
    }
    
    /**
     * Unlike showLotteryAd, a missing or uncached cash ad triggers a fresh load and returns, so
     * the show has to be requested again once that ad caches.
     */
    public void showCashAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (cashAd == null || !cashAdReady) {
            loadCashAd();
            return;
        }
        cashAd.showRewardVideoAd(activity);
        cashAdReady = false;
        cashAd = null;
    }
    
    public void setCashCallback(CashCallback callback) {
        this.cashCallback = callback;
    }
    
    /**
     * Receives the cash reward result; every call made in this class passes false for errorFlag
     * and a null payload.
     */
    public interface CashCallback {
        void csjAdCallBack(String adName, boolean errorFlag, Object obg);
    }
    
    /**
     * reportError carries lottery load failures with the SDK's code and message; reportResult
     * carries a verified reward, always with false and null from this class.
     */
    public interface LotteryCallback {
        void reportError(String adName, int code, String message);
        void reportResult(String adName, boolean errorFlag, Object obg);
    }
}
