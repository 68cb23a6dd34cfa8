/*
 * Loads and shows one rewarded video for the home screen and reports the outcome through a single
 * HomeRewardListener. loadHomeAd asks the shared TTAdNative for an ad; the load callback stores it
 * in homeAd and attaches the player listener, and the cache callback marks it ready. showHomeAd
 * plays the ad only when homeAd is set and homeRewardCached is true, then drops the reference;
 * otherwise it hands off to AdEventBus. The player's reward check sets homeRewarded and closing
 * the player turns it into one onRewardGranted call. initAdSdk must run before loadHomeAd, and
 * after a show homeAd stays null until loadHomeAd delivers another ad.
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
import com.belnelin.ttqw.ad.AdEventBus;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.EventTracker;

/**
 * 首页看视频奖励广告管理器
 */
public class HomeRewardAdManager implements ActivityListener {
    /**
     * Created lazily by getInstance and shared by every caller, so all of them see the same ad and
     * flags.
     */
    private static HomeRewardAdManager instance;
    private TTAdManager adManager;
    private TTAdNative adNative;

    private TTRewardVideoAd homeAd;
    /**
     * Public, so other code can read or set it directly; it is true only after the SDK reports the
     * current ad's video cached, and each new load resets it to false.
     */
    public boolean homeRewardCached; // 广告缓存状态

    /**
     * Set by onRewardVerify and cleared in onAdClose, so a verified viewing yields one grant,
     * delivered only after the player closes.
     */
    private boolean homeRewarded; // 内部奖励状态标记
    private HomeRewardListener listener;

    private HomeRewardAdManager() {
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
     */
    public static HomeRewardAdManager getInstance() {
        if (instance == null) {
            synchronized (HomeRewardAdManager.class) {
                if (instance == null) {
                    instance = new HomeRewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before loadHomeAd, which calls adNative without a null check; the null checks let
     * repeat calls reuse the objects already made, and the application context keeps the loader
     * from holding an Activity.
     */
    public void initAdSdk() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * 获取已加载好的奖励广告实例
     */
    public TTRewardVideoAd getHomeAd() {
        return homeAd;
    }

    /**
     * The request runs asynchronously and all results arrive through the callbacks below; each
     * successful load replaces whatever homeAd held before.
     */
    public void loadHomeAd() {
        String codeId = "REWARD_CODE_ID_4";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱")
                .setRewardAmount(1)
                .setUserID("USER_ID")
                .setMediaExtra("")
                .setOrientation(1)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onRewardError("首页看视频", code, message);
                }
                // Logs the slot id, error code and message joined by "==", e.g. code 5 with
                // message "err" gives "REWARD_CODE_ID_4==5==err".
                EventTracker.writeCrashLog(YdApplication.getInstance().getApplicationContext(), codeId + "==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
                homeRewardCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                homeRewardCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Cleared because the newly delivered ad's video is not cached yet; the cache
                // callback sets it back to true once it is ready.
                homeRewardCached = false;
                homeAd = ad;
                homeAd.setShowDownLoadBar(true);
                homeAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the player without a verified reward grants nothing, and the
                        // flag is reset before notifying so a later close cannot grant twice.
                        if (homeRewarded) {
                            homeRewarded = false;
                            if (listener != null) {
                                listener.onRewardGranted("首页看视频");
                            }
                        }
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
                            homeRewarded = true;
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    public void showHomeAd(Activity activity) {
        // A finishing Activity gets neither the ad nor the fallback.
        if (activity.isFinishing()) return;
        if (homeAd != null && homeRewardCached) {
            ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            homeAd.showRewardVideoAd(activity);
            // Dropped so the same ad object is never played twice; later calls take the fallback
            // branch until a new ad loads and caches.
            homeAd = null;
        } else {
            // Used whenever no ready ad is held, including before the first load completes.
            AdEventBus.getInstance().showAd(activity);
        }
    }

    /**
     * 设置首页奖励广告结果监听器
     */
    public void setListener(HomeRewardListener listener) {
        // Only one listener is kept and each call replaces it; every use checks for null, so
        // passing null silences the callbacks.
        this.listener = listener;
    }

    /**
     * 定义用于通知首页奖励广告结果的接口
     */
    public interface HomeRewardListener {
        void onRewardGranted(String adPurpose);

        void onRewardError(String adPurpose, int code, String message);
    }
}
