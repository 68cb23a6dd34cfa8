/*
 * A lazily created singleton holds the ad state that preload, the SDK callbacks and showAd all
 * share: readyAd, pendingShow, rewarded and callback. preload requests an ad and attaches its
 * interaction listener once it loads. When the cached callback arrives it stores the ad and plays
 * it at once if a show is waiting. showAd either uses the stored ad or records the activity and
 * preloads. Each close reports any verified reward and starts the next preload, so results reach
 * only a callback set before the ad closes.
 */
package com.belnelin.ttqw.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belnelin.ttqw.YdApplication;

/**
 * The home "watch a video" reward ad (CSJ). One ad is preloaded; showAd plays it when it is
 * ready and else loads one to play. Results go to the callback under the scene name.
 */
public class CsjAdManager {
    public static final String SCENE = "首页看视频";
    private static final String CODE_ID = "YOUR_HOME_VIDEO_CODE_ID";
    /**
     * Created on first getInstance, which is synchronized so concurrent first calls still share
     * one instance.
     */
    private static CsjAdManager instance;

    private TTAdNative adNative;
    private TTRewardVideoAd readyAd;
    private AdCallback callback;
    /**
     * Set only by a verified onRewardVerify; cleared when an ad is shown and again after onAdClose
     * reads it.
     */
    private boolean rewarded;
    /**
     * The activity waiting for an ad that was not ready; the cached callback consumes it, and a
     * load error clears it.
     */
    private Activity pendingShow;

    public static synchronized CsjAdManager getInstance() {
        if (instance == null) {
            instance = new CsjAdManager();
        }
        return instance;
    }

    /**
     * Builds the ad native once, from the application context rather than any activity; repeat
     * calls do nothing.
     */
    public void init() {
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * Replaces the one callback; with null, rewards and errors are dropped.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void preload() {
        init();
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clearing the waiting show on error stops a later cached ad from opening unasked;
                // the SDK code is passed as the index argument.
                pendingShow = null;
                if (callback != null) {
                    callback.onError(SCENE, code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The interaction listener is attached at load time, before the ad is cached or
                // shown.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // The reward is reported on close, only if it was verified. The flag is
                        // then reset and a new ad preloaded, so one ad is always being fetched
                        // after each close.
                        if (rewarded && callback != null) {
                            callback.onReward(SCENE);
                        }
                        rewarded = false;
                        preload();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                        if (verify) {
                            rewarded = true;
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

            // The waiting activity is copied and cleared before showAd, so that call takes the
            // stored-ad branch and does not queue itself again.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                readyAd = ad;
                if (pendingShow != null) {
                    Activity activity = pendingShow;
                    pendingShow = null;
                    showAd(activity);
                }
            }
        });
    }

    public void showAd(Activity activity) {
        // The stored ad is taken and cleared before showing, so a second tap cannot show the same
        // ad twice.
        if (readyAd != null) {
            TTRewardVideoAd ad = readyAd;
            readyAd = null;
            rewarded = false;
            ad.showRewardVideoAd(activity);
        } else {
            // A second call while loading replaces the waiting activity and starts another
            // preload.
            pendingShow = activity;
            preload();
        }
    }

    public interface AdCallback {
        void onReward(String adId);

        void onError(String adId, int index, String msg);
    }
}
