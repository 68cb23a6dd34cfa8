/*
 * Plays the today-task rewarded video from the RewardVideoAD SDK. loadAd creates the ad and a
 * listener whose callbacks set adLoaded, videoCached and rewarded, and showAd plays the ad once
 * while it is unexpired, then clears the flags. When the ad is not ready, showAd shows an error
 * toast and asks TaskAdManager to load its task ad instead of showing another ad. A close that
 * follows a reward notifies the registered Callback.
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
import com.belnelin.ttqw.ads.TaskAdManager;
import com.belnelin.ttqw.manager.EventTracker;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 今日任务的优量汇激励视频
 */
public class TodayTaskRewardVideo {
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded;
    private boolean videoCached;
    /**
     * Set in onReward and cleared in onADClose, so the callback fires once per rewarded viewing
     * and never for a close before the reward.
     */
    private boolean rewarded;

    private final String logTag = "TodayTask===";
    private static TodayTaskRewardVideo instance;

    /**
     * A single listener that setCallback replaces; while it is null, the rewarded close goes
     * unreported.
     */
    private Callback callback;

    public interface Callback{
        void ylhTodayTaskCallBack(String title,boolean isContinue,Object object);
    }

    private TodayTaskRewardVideo(){

    }

    /**
     * Lazily creates the shared instance; the repeated null check inside the class lock keeps two
     * racing threads from each building one.
     */
    public static TodayTaskRewardVideo getInstance(){
        if(instance == null){
            synchronized (TodayTaskRewardVideo.class){
                if (instance == null){
                    instance = new TodayTaskRewardVideo();
                }
            }
        }
        return instance;
    }

    /**
     * 加载广告
     * @param activity 当前页面
     */
    public void loadAd(final Activity activity) {
        // Replaces any earlier ad object, so showAd works on the one from the latest call.
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_TODAY_TASK_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {

                // The expiry is on the elapsedRealtime clock, so shifting it by currentTimeMillis
                // minus elapsedRealtime logs a wall-clock date, for example now plus 30 minutes
                // for 1,800,000 ms left.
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

                // A reward also starts loading TaskAdManager's task ad, alongside the toast.
                TaskAdManager.getInstance().loadTaskAd();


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
                    if (callback != null) callback.ylhTodayTaskCallBack("优量汇今日任务", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                String message = String.format(Locale.getDefault(),
                        "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.info("优量汇广告流程出错", logTag + "onError----" + message);
                // Failures are logged and reported with the placement id as prefix; no flag
                // changes here.
                EventTracker.report(YdApplication.getInstance(), "YOUR_TODAY_TASK_POS_ID===" + message);
            }
        }, true);

        rewardVideoAD.loadAD();
    }


    /**
     * 播放视频广告
     */
    public void showAd(Activity activity) {

        if (activity.isFinishing()) return;

        // If the ad is not loaded, not cached, never created or already played, the user gets an
        // error toast and a task-ad load starts, but nothing is shown.
        if (!adLoaded || !videoCached || rewardVideoAD == null || rewardVideoAD.hasShown()) {
            ToastUtils.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
            TaskAdManager.getInstance().loadTaskAd();
            return;
        }

        long delta = 1000; // 过期前预留1秒
        // Needs more than 1 s left: with expiry 60,000, elapsedRealtime 58,500 gives 58,500 <
        // 59,000 and plays, while 59,200 takes the error path.
        if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp()
                - delta)) {// expireTime为毫秒时间戳
            ToastUtils.show(YdApplication.getInstance(), "观看完整视频，即可领取奖励～");
            rewardVideoAD.showAD();
            // With both flags cleared, another showAd takes the error path until loadAd runs and
            // its callbacks fire again.
            adLoaded = false;
            videoCached = false;
        } else {

            ToastUtils.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
            TaskAdManager.getInstance().loadTaskAd();

        }
    }




    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
