/*
 * Singleton that loads one reward video ad at a time through TTAdNative and tracks whether it is
 * fully cached and whether its reward was verified. It shows that ad, or hands the request to
 * NewCashRewardVideoManager, and reports results to a single RewardCallback. initAdManager must
 * run before loadAd. Each load resets the cache flag, the SDK's cache callback sets it, and showAd
 * needs both a stored ad and that flag. A verified reward is reported only when the ad closes, and
 * each close starts the next load.
 */
package com.belnelin.ttqw.newcashredenvelope.ad;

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
import com.belnelin.ttqw.newcashredenvelope.ylh.NewCashRewardVideoManager;

public class RewardVideoManager implements ActivityListener {
    /**
     * The single listener, replaced by each setCallback call; every use is null-checked, so with
     * no listener set, events are dropped.
     */
    private RewardCallback callback;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static RewardVideoManager instance;

    /**
     * Both SDK handles are built in initAdManager; loadAd calls adNative without a null check, so
     * calling loadAd first throws a NullPointerException.
     */
    private TTAdNative adNative;
    private TTAdManager adManager;
    /**
     * The most recently loaded ad; showAd sets it back to null after showing it, so one ad is
     * never shown twice.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Set by onRewardVerify and consumed by onAdClose, so a reward is reported at most once per
     * verification.
     */
    private boolean rewardVerified;
    /**
     * False from each new load until a cache callback fires; showAd uses the loaded ad only while
     * this is true.
     */
    private boolean rewardCached;

    private RewardVideoManager() {
    }

    /**
     * Double-checked locking: the null check inside the class lock stops two threads that both saw
     * null from creating two instances.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Idempotent: each handle is created only while it is still null, so repeated calls reuse the
     * first ones.
     */
    public void initAdManager() {
        if (adManager == null)
            adManager = TTAdSdk.getAdManager();
        if (adNative == null)
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
    }

    /**
     * Builds a fixed request for a 1080x1920 reward video with a reward amount of 1, then loads it
     * asynchronously; results arrive in the listener below.
     */
    public void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱")
                .setRewardAmount(1)
                .setUserID("YOUR_USER_ID")
                .setMediaExtra("")
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failures go to the callback under the same ad name used for rewards, and
                // the code and message are also logged as a tracking event.
                if (callback != null) {
                    callback.onAdError("新人现金红包", code, message);
                }
                EventTracker.logEvent(YdApplication.getInstance().getApplicationContext(), "YOUR_CODE_ID==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The new ad is not cached yet, so the flag is cleared; until a cache callback
                // fires, showAd falls back to the other source.
                rewardCached = false;
                rewardVideoAd = ad;
                rewardVideoAd.setShowDownLoadBar(true);
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The reward is delivered on close, not on verification, and the flag is
                        // cleared first so a later close without verification reports nothing.
                        if (rewardVerified) {
                            rewardVerified = false;
                            if (callback != null) {
                                callback.onAdRewarded("新人现金红包");
                            }
                        }
                        // preload the next ad
                        loadAd();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                        // A failed verification leaves the flag unchanged; a successful one shows
                        // a toast and defers the reward to onAdClose.
                        if (rewardVerify) {
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            rewardVerified = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            // Both cache-callback overloads set the same flag, so either SDK signature makes the
            // ad showable.
            @Override
            public void onRewardVideoCached() {
                rewardCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardCached = true;
            }
        });
    }

    /**
     * Returns at once for a finishing activity. Otherwise it shows the stored ad only if it is
     * both loaded and cached; a second call before the next load completes goes to the fallback
     * manager.
     */
    public void showAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (rewardVideoAd != null && rewardCached) {
            ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            rewardVideoAd.showRewardVideoAd(activity);
            rewardVideoAd = null;
        } else {
            // no cached ad ready, use the other reward video source
            NewCashRewardVideoManager.getInstance().showAd(activity);
        }
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * adName carries the fixed string passed by loadAd's listeners, for both rewards and errors.
     */
    public interface RewardCallback {
        void onAdRewarded(String adName);

        void onAdError(String adName, int code, String message);
    }
}
