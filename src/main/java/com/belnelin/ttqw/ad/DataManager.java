/*
 * Shows a rewarded video for one scene, using up to three code ids as fallbacks. showAd starts at
 * index 0; each load error is reported and moves on to the next id, and running past the last one
 * toasts a failure. A loaded ad is shown once it is cached, and its reward verification and close
 * are passed to the RewardAdListener. The loading flag stops a second showAd from starting a
 * parallel chain while one is running.
 */
package com.belnelin.ttqw.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.manager.EventTracker;

/**
 * Plays a reward video for one scene. The code ids are tried in order: when one fails to load,
 * the next is asked; when all fail, the user is told.
 */
public class DataManager {
    private final Activity activity;
    private final String scene;
    private final String[] codeIds;
    private final RewardAdListener listener;
    /**
     * True from showAd until an ad is cached or every id has failed.
     */
    private boolean loading;

    public DataManager(Activity activity, String scene, String codeId1, String codeId2, String codeId3, RewardAdListener listener) {
        this.activity = activity;
        this.scene = scene;
        // The order here is the order in which the ids are tried.
        this.codeIds = new String[]{codeId1, codeId2, codeId3};
        this.listener = listener;
    }

    public void showAd() {
        if (!loading) {
            loading = true;
            load(0);
        }
    }

    private void load(int index) {
        // Example: with three ids, failures at 0, 1 and 2 reach index 3 and end here.
        if (index >= codeIds.length) {
            loading = false;
            ToastUtils.show(activity, "视频加载失败，请稍后再试");
            return;
        }
        String codeId = codeIds[index];
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(scene)
                .setRewardAmount(1)
                .setOrientation(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                EventTracker.report(activity, codeId + "==" + code + "==" + message);
                // Each failure tries the next id, so one showAd makes at most three load requests.
                load(index + 1);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                        // Only a verified reward reaches the listener, passed with isCountAd false
                        // and the reward name as ext.
                        if (verify) {
                            listener.onRewardVerify(codeId, true, false, name);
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
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Cleared before showing so that the next showAd can load again, even if the
                // activity is finishing.
                loading = false;
                // A finishing activity gets no video and therefore no reward callback.
                if (!activity.isFinishing()) {
                    ad.showRewardVideoAd(activity);
                }
            }
        });
    }

    /**
     * Subclasses must implement onRewardVerify; overriding onAdClosed is optional.
     */
    public abstract static class RewardAdListener {
        protected abstract void onRewardVerify(String adId, boolean verify, boolean isCountAd, Object ext);

        protected void onAdClosed() {
        }
    }
}
