/*
 * Plays a home-page rewarded video from the RewardVideoAD SDK, and hands over to
 * HomeRewardAdManager whenever that ad is not ready or has expired. loadAd builds the ad with a
 * listener whose callbacks set adLoaded, videoCached and rewarded. showAd reads those flags, plays
 * the ad once and clears them. showAd plays this ad only after loadAd has run and both the load
 * and cache callbacks have fired. A close that follows a reward notifies the registered Callback.
 */
package com.belnelin.ttqw.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.ads.HomeRewardAdManager;
import com.belnelin.ttqw.manager.EventTracker;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 首页看视频激励广告：优先优量汇，不可用时转用其他广告
 */
public class AdEventBus {


    /**
     * Set by onADLoad and cleared after showAD; together with videoCached it gates whether showAd
     * plays this ad.
     */
    private boolean adLoaded;
    private boolean videoCached;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set when the SDK grants the reward and consumed in onADClose, so the callback fires once per
     * rewarded viewing and not for a close before the reward.
     */
    private boolean rewarded;

    private final String logTag = "HomeWatchVideo===";
    private static AdEventBus instance;

    /**
     * A single listener that each setCallback replaces; while it is null, a rewarded close goes
     * unreported.
     */
    private Callback callback;

    public interface Callback {
        void ylhHomeWatchVideoCallBack(String title, boolean isContinue, Object object);
    }

    private AdEventBus() {

    }

    /**
     * Creates the shared instance on first use; the second null check inside the class lock keeps
     * two threads that both passed the first check from each building one.
     */
    public static AdEventBus getInstance() {
        if (instance == null) {
            synchronized (AdEventBus.class) {
                if (instance == null) {
                    instance = new AdEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 加载广告
     *
     * @param activity 当前页面
     */
    public void loadAd(final Activity activity) {
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_HOME_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {

                // showAd compares getExpireTimestamp with elapsedRealtime, so adding
                // currentTimeMillis minus elapsedRealtime turns it into a wall-clock date: an
                // expiry 1,800,000 ms past elapsedRealtime logs as now plus 30 minutes.
                String message = "load ad success ! " + "expireTime = " + new Date
                        (System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() -
                                SystemClock.elapsedRealtime());
                LogUtil.info("优量汇视频加载成功",logTag + "onADLoad---" + message);
                adLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.info("优量汇视频素材缓存成功",logTag + "onVideoCached");
                videoCached = true;
            }

            @Override
            public void onADShow() {
                LogUtil.info("优量汇广告展示",logTag + "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.info("优量汇广告曝光",logTag + "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.info("优量汇触发激励",logTag + "onReward");
                rewarded = true;
                ToastUtils.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADClick() {
                LogUtil.info("优量汇触发激励",logTag + "onADClick");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.info("优量汇视频播放完毕","onVideoComplete");
            }

            @Override
            public void onADClose() {
                LogUtil.info("优量汇视频广告被关闭", logTag + "onADClose");
                if (rewarded) {
                    rewarded = false;
                    if (callback != null) callback.ylhHomeWatchVideoCallBack("优量汇首页看视频", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                String message = String.format(Locale.getDefault(),
                        "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.info("优量汇广告流程出错", logTag + "onError----" + message);
                // Errors are only logged and reported, and the flags are left untouched.
                EventTracker.report(YdApplication.getInstance(), "YOUR_HOME_VIDEO_POS_ID===" + message);
            }
        }, true);

        rewardVideoAD.loadAD();
    }


    /**
     * 播放视频广告
     */
    public void showAd(Activity activity) {

        // A finishing activity gets neither this ad nor a fallback.
        if (activity.isFinishing()) return;

        // Any missing step, or an ad that has already played, sends the request to
        // HomeRewardAdManager instead.
        if (!adLoaded || !videoCached || rewardVideoAD == null || rewardVideoAD.hasShown()) {
            if (HomeRewardAdManager.getInstance().getHomeAd() != null && HomeRewardAdManager.getInstance().homeRewardCached) {
                ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
                HomeRewardAdManager.getInstance().showHomeAd(activity);
            } else {
                // With no cached fallback ad this only starts a fresh load, and nothing is shown
                // for this call.
                HomeRewardAdManager.getInstance().initAdSdk();
                HomeRewardAdManager.getInstance().loadHomeAd();
            }
            return;
        }

        long delta = 1000; // 过期前预留1秒
        // Plays only if more than 1 s remains: with expiry 500,000 and elapsedRealtime 499,200,
        // the test 499,200 < 499,000 fails and the fallback runs.
        if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp()
                - delta)) {// expireTime为毫秒时间戳
            ToastUtils.show(YdApplication.getInstance(), "观看完整视频，即可领取奖励～");
            rewardVideoAD.showAD();
            // Clearing both flags makes later showAd calls fall back until loadAd runs again and
            // its callbacks fire.
            adLoaded = false;
            videoCached = false;
        } else {


            if (HomeRewardAdManager.getInstance().getHomeAd() != null && HomeRewardAdManager.getInstance().homeRewardCached) {
                ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
                HomeRewardAdManager.getInstance().showHomeAd(activity);
            } else {
                HomeRewardAdManager.getInstance().initAdSdk();
                HomeRewardAdManager.getInstance().loadHomeAd();
            }


        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


}
