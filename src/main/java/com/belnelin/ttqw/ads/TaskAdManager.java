/*
 * Preloads and shows the rewarded video for the daily task flow, and falls back to
 * TodayTaskRewardVideo when no cached ad is available. init must run before loadTaskAd. A load
 * stores the ad, a cached callback marks it ready, and showTaskAd plays it and drops the
 * reference. A verified reward is held until the ad closes and is then reported once through
 * TaskCallback; each close also loads the next ad.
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
import com.belnelin.ttqw.ad.TodayTaskRewardVideo;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.EventTracker;

public class TaskAdManager implements ActivityListener {
    
    private static TaskAdManager instance;
    
    private TTAdNative adNative;
    private TTAdManager adManager;
    private TTRewardVideoAd taskAd;
    /**
     * Set by the SDK's cached callbacks and reset by each new load; showTaskAd plays the stored ad
     * only while it is set.
     */
    private boolean taskAdReady = false;
    private TaskCallback taskCallback;
    /**
     * Bridges onRewardVerify and onAdClose, so onTaskRewarded runs once per verified viewing and
     * only after the viewer leaves the ad.
     */
    private boolean taskRewardGranted = false;
    
    private TaskAdManager() {
    }
    
    public static TaskAdManager getInstance() {
        if (instance == null) {
            synchronized (TaskAdManager.class) {
                if (instance == null) {
                    instance = new TaskAdManager();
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
     * Uses the same slot settings as the other reward managers apart from the code id; the result
     * arrives asynchronously in the listener below.
     */
    public void loadTaskAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TASK_AD_CODE_ID")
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
                if (taskCallback != null) {
                    // Load failures reach the task callback with the SDK's code and message, under
                    // the same action name used for rewards, and are also tracked.
                    taskCallback.onTaskError("今日任务", code, message);
                }
                EventTracker.report(YdApplication.getInstance().getApplicationContext(), "YOUR_TASK_AD_CODE_ID==" + code + "==" + message);
            }
            
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                taskAdReady = false;
                taskAd = ttRewardVideoAd;
                taskAd.setShowDownLoadBar(true);
                taskAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    
                    @Override
                    public void onAdClose() {
                        // Clearing the flag before the callback keeps a later close without
                        // verification from reporting the earlier reward again.
                        if (taskRewardGranted) {
                            taskRewardGranted = false;
                            if (taskCallback != null) {
                                taskCallback.onTaskRewarded("今日任务");
                            }
                        }
                        // The reload runs on every close, so the next show normally finds a cached
                        // ad.
                        loadTaskAd();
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
                            ToastUtils.show(YdApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            taskRewardGranted = true;
                        }
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
            
            @Override
            public void onRewardVideoCached() {
                // Either cached overload marks the ad ready.
                taskAdReady = true;
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                taskAdReady = true;
            }
        });
    }
    
    /**
     * Does nothing for a finishing activity, not even the fallback.
     */
    public void showTaskAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (taskAd != null && taskAdReady) {
            ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            taskAd.showRewardVideoAd(activity);
            // Dropping the reference stops a second show of the same ad. The ready flag stays set
            // until the next load, but the null check keeps the guard closed in the meantime.
            taskAd = null;
        } else {
            // No cached ad: fall back to the other reward video provider
            TodayTaskRewardVideo.getInstance().showAd(activity);
        }
    }
    
    public void setTaskCallback(TaskCallback callback) {
        this.taskCallback = callback;
    }
    
    /**
     * Both methods receive the same action name, "今日任务", in every call made in this class.
     */
    public interface TaskCallback {
        void onTaskRewarded(String action);
        void onTaskError(String action, int errorCode, String errorMsg);
    }
}
