/*
 * Process-wide holder for one rewarded video from the openadsdk SDK. initAd must run before
 * loadAd, because loadAd uses adNative. loadAd keeps the arriving ad in rewardVideo, with
 * videoCached false until the SDK reports it cached. showAd plays it only when both are ready and
 * otherwise delegates to RewardVideoAdManager. It then drops the reference so each ad plays once.
 * A verified reward sets rewarded; closing reports onClosed only in that case and always loads the
 * next ad.
 */
package com.belnelin.ttqw.newlottery.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.newlottery.ad.RewardVideoAdManager;
import com.belnelin.ttqw.listener.ActivityListener;

public class RewardAdManager implements ActivityListener {

    private TTAdNative adNative;
    private TTAdManager adManager;
    private RewardCallback callback;
    private TTRewardVideoAd rewardVideo;
    private static RewardAdManager instance;

    private boolean rewarded;
    private boolean videoCached;

    private RewardAdManager() {

    }

    /**
     * Lazily creates the single instance, under a class lock for the first creation.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Repeated calls keep the existing manager and loader; the loader is built with the
     * application context.
     */
    public void initAd() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(YdApplication.getInstance().getApplicationContext());
        }
    }

    public void loadAd() {
        // Returns before any ad exists; the outcome arrives later through the listener below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("YOUR_USER_ID")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1)
                .build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure goes to the callback, if one is set, and to EventTracker together
                // with its code and message.
                if (callback != null) {
                    callback.onFailed("新人抽奖", code, message);
                }

                EventTracker.report(YdApplication.getInstance().getApplicationContext(), "YOUR_AD_CODE_ID==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A fresh ad is not treated as playable until a caching callback fires, so showAd
                // falls back until then.
                videoCached = false;
                rewardVideo = ad;
                rewardVideo.setShowDownLoadBar(true);
                rewardVideo.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // onClosed is reported only if onRewardVerify confirmed the reward during
                        // this showing; the flag is cleared so the next ad starts unrewarded.
                        if (rewarded) {
                            rewarded = false;
                            if (callback != null) {
                                callback.onClosed("新人抽奖");
                            }
                        }
                        // Every close, rewarded or not, preloads the next ad for a later showAd.
                        loadAd();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }

                    /**
                     * 奖励校验回调
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A failed verification leaves rewarded false, so no onClosed follows the
                        // close.
                        if (rewardVerify) {
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            rewarded = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            // Both caching overloads mark the current ad as ready.
            @Override
            public void onRewardVideoCached() {
                videoCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                videoCached = true;
            }
        });
    }

    public void showAd(Activity activity) {
        // Nothing is shown on an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // Without a loaded and cached ad, the request goes to RewardVideoAdManager instead.
        if (rewardVideo == null || !videoCached) {
            RewardVideoAdManager.getInstance().showAd(activity);
            return;
        }
        ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
        rewardVideo.showRewardVideoAd(activity);
        // Clearing the reference keeps the same ad from showing twice; the next one comes from the
        // loadAd call in onAdClose.
        rewardVideo = null;
    }

    public void setListener(RewardCallback listener) {
        callback = listener;
    }

    /**
     * Both callbacks receive the fixed label 新人抽奖 as slotId, not the ad code id.
     */
    public interface RewardCallback {

        void onFailed(String slotId, int error, String message);

        void onClosed(String slotId);
    }
}
