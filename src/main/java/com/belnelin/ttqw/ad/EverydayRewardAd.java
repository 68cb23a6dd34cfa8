/*
 * Preloads and plays four rewarded-video ad slots through the RewardVideoAD SDK, and reports back
 * through one shared callback. Each slot has its own ad object and its own loaded, cached and
 * rewarded flags. The load method creates the ad and its listener, and the listener sets the flags
 * as the SDK reports progress. The show method plays the ad only when both flags are set, the ad
 * has not been shown and it is not about to expire. A reward triggers the slot's RewardAdManager
 * load method, and closing a rewarded ad fires the callback once with the slot's label.
 */
package com.belnelin.ttqw.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.ads.RewardAdManager;
import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;
import com.belnelin.ttqw.manager.ReportManager;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Callers reach only one instance, through getInstance, so every caller shares the slot flags and
 * the callback.
 */
public class EverydayRewardAd {

    /**
     * Created lazily on the first getInstance call and never cleared afterwards.
     */
    private static EverydayRewardAd instance;

    private EverydayRewardAd() {

    }

    /**
     * Checks for null, then checks again while holding a lock on the class, so a thread that
     * waited for the lock does not create a second instance.
     */
    public static EverydayRewardAd getInstance() {
        if (instance == null) {
            synchronized (EverydayRewardAd.class) {
                if (instance == null) {
                    instance = new EverydayRewardAd();
                }
            }
        }
        return instance;
    }

    /**
     * One callback serves all four slots. Setting it again replaces the previous one, and while it
     * is null, closing a rewarded ad reports nothing.
     */
    private RewardCallback callback;

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * Called from a slot's onADClose only when that slot recorded a reward; adName is a fixed
     * label that tells the slots apart.
     */
    public interface RewardCallback {
        void onResult(String adName, boolean isSucc, Object reward);
    }

    /**
     * Goes in front of the detail text of every log line from every slot.
     */
    private String logTag = "EveryDay===";

    /**
     * The SDK callbacks set loaded and cached, and showAd6021 plays only when both are true.
     * onReward sets rewarded, and onADClose reads and clears it.
     */
    private boolean loaded6021, cached6021, rewarded6021;
    private RewardVideoAD videoAd6021;

    /**
     * Replaces any earlier ad for this slot and starts loading. The outcome arrives later through
     * the listener, not as a return value.
     */
    public void loadAd6021(final Activity activity) {
        videoAd6021 = new RewardVideoAD(activity, "POS_ID_1", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The expiry is on the elapsedRealtime clock, since showAd6021 compares it with
                // that clock, so adding the wall-clock minus uptime offset turns it into a date.
                // For example, with uptime at 10,000 ms and expiry at 1,810,000 ms, the date is
                // now plus 1,800,000 ms, thirty minutes ahead.
                String expireTime = "load ad success ! expireTime = "
                        + new Date(System.currentTimeMillis() + videoAd6021.getExpireTimestamp() - SystemClock.elapsedRealtime());
                LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + expireTime);
                // Being loaded is not enough to show the ad; onVideoCached must also fire first.
                loaded6021 = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");
                cached6021 = true;
            }

            @Override
            public void onADShow() {
                LogUtil.log("优量汇广告展示", logTag + "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.log("优量汇广告曝光", logTag + "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.log("优量汇触发激励", logTag + "onReward");
                LogUtil.log("优量汇视频播放完毕", "onVideoComplete");
                // The reward is kept until the ad closes, so the callback runs on close and not in
                // the middle of playback.
                rewarded6021 = true;
                // The slot's RewardAdManager load method runs as soon as the reward is earned,
                // before the ad is closed.
                RewardAdManager.getInstance().loadDailyRedPacketAd();
                ToastUtil.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            // No work here for this slot; its playback-complete log is written in onReward.
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClick() {
                LogUtil.log("优量汇触发激励", logTag + "onADClick");
            }

            @Override
            public void onADClose() {
                LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");
                // Clearing the flag before calling back means a second close for the same playback
                // reports nothing. A close without a reward never reports.
                if (rewarded6021) {
                    rewarded6021 = false;
                    if (callback != null) callback.onResult("优量汇每日红包领取", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                // Only logs and reports the error with the position prefix. The loaded and cached
                // flags keep their values.
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
                ReportManager.reportError(YdApplication.getInstance(), "POS_ID_1===" + msg);
            }
        }, true);
        // The field is assigned before loading starts, so the listener's reads of videoAd6021 find
        // an ad. Those reads follow the field, so after a later load they see the newer ad.
        videoAd6021.loadAD();
    }

    /**
     * If the activity is finishing, nothing happens at all, not even a toast.
     */
    public void showAd6021(final Activity activity) {
        String errorTip = "视频加载失败，可稍后再试或联系客服处理～";
        if (!activity.isFinishing()) {
            // Any missing step shows the error toast and calls the slot's RewardAdManager load
            // method, so a later attempt can succeed. The missing step can be no load, no cache,
            // no ad object, or an ad that was already shown.
            if (!loaded6021 || !cached6021 || videoAd6021 == null || videoAd6021.hasShown()) {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadDailyRedPacketAd();
                return;
            }
            // The ad plays only if more than one second remains before it expires. For example,
            // with expiry at 50,000 ms and uptime at 49,500 ms, the check 49,500 < 49,000 is
            // false, so the ad is refused and a reload is requested.
            long delta = 1000;
            if (SystemClock.elapsedRealtime() < (videoAd6021.getExpireTimestamp() - delta)) {
                String tip = "观看完整视频，即可领取奖励～";
                ToastUtil.show(YdApplication.getInstance(), tip);
                videoAd6021.showAD();
                // Clearing both flags right after showAD makes any further show call fail the
                // guard until a new load sets them again.
                loaded6021 = false;
                cached6021 = false;
            } else {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadDailyRedPacketAd();
            }
        }
    }

    /**
     * These play the same roles as the 6021 flags, for the slot that loadAd7001 loads from
     * "POS_ID_2".
     */
    private boolean loaded7001, cached7001, rewarded7001;
    private RewardVideoAD videoAd7001;

    /**
     * Follows the same flow as loadAd6021 with its own fields. On reward it calls
     * loadSmallRedPacketAd, and clicks are recorded on the application's toast entity.
     */
    public void loadAd7001(final Activity activity) {
        videoAd7001 = new RewardVideoAD(activity, "POS_ID_2", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                String expireTime = "load ad success ! expireTime = "
                        + new Date(System.currentTimeMillis() + videoAd7001.getExpireTimestamp() - SystemClock.elapsedRealtime());
                LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + expireTime);
                loaded7001 = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");
                cached7001 = true;
            }

            @Override
            public void onADShow() {
                LogUtil.log("优量汇广告展示", logTag + "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.log("优量汇广告曝光", logTag + "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.log("优量汇触发激励", logTag + "onReward");
                // Kept until close, where it decides whether the callback fires with the
                // small-packet label.
                rewarded7001 = true;
                RewardAdManager.getInstance().loadSmallRedPacketAd();
                ToastUtil.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.log("优量汇视频播放完毕", "onVideoComplete");
            }

            @Override
            public void onADClick() {
                LogUtil.log("优量汇触发激励", logTag + "onADClick");
                // Marks the application's CommenCSJToastEntity as clicked and stores it back. This
                // is skipped when the application holds no entity.
                CommenCSJToastEntity toast = YdApplication.getInstance().getCommenCSJToast();
                if (toast != null) {
                    toast.isCSKLClick = true;
                    YdApplication.getInstance().setCommenCSJToast(toast);
                }
            }

            @Override
            public void onADClose() {
                LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");
                if (rewarded7001) {
                    // Cleared before the callback so that a repeated close does not report twice.
                    rewarded7001 = false;
                    if (callback != null) callback.onResult("优量汇每日红包小红包", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
                // Uses the same error handling as the other slots, tagged with this slot's
                // position string.
                ReportManager.reportError(YdApplication.getInstance(), "POS_ID_2===" + msg);
            }
        }, true);
        videoAd7001.loadAD();
    }

    /**
     * Uses the same checks and one-second margin as showAd6021. Both failure paths call
     * loadSmallRedPacketAd.
     */
    public void showAd7001(final Activity activity) {
        String errorTip = "视频加载失败，可稍后再试或联系客服处理～";
        if (!activity.isFinishing()) {
            if (!loaded7001 || !cached7001 || videoAd7001 == null || videoAd7001.hasShown()) {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadSmallRedPacketAd();
                return;
            }
            long delta = 1000;
            if (SystemClock.elapsedRealtime() < (videoAd7001.getExpireTimestamp() - delta)) {
                String tip = "观看完整视频，即可领取奖励～";
                ToastUtil.show(YdApplication.getInstance(), tip);
                videoAd7001.showAD();
                // Cleared after showing, so this slot needs a fresh load before it can play again.
                loaded7001 = false;
                cached7001 = false;
            } else {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadSmallRedPacketAd();
            }
        }
    }

    /**
     * These play the same roles as the other slots' flags, for the ad that loadAd3081 loads from
     * "POS_ID_3".
     */
    private boolean loaded3081, cached3081, rewarded3081;
    private RewardVideoAD videoAd3081;

    /**
     * Follows the same flow as loadAd6021. On reward it calls loadNewUserAd, and clicks are only
     * logged.
     */
    public void loadAd3081(final Activity activity) {
        videoAd3081 = new RewardVideoAD(activity, "POS_ID_3", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                String expireTime = "load ad success ! expireTime = "
                        + new Date(System.currentTimeMillis() + videoAd3081.getExpireTimestamp() - SystemClock.elapsedRealtime());
                LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + expireTime);
                loaded3081 = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");
                cached3081 = true;
            }

            @Override
            public void onADShow() {
                LogUtil.log("优量汇广告展示", logTag + "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.log("优量汇广告曝光", logTag + "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.log("优量汇触发激励", logTag + "onReward");
                rewarded3081 = true;
                RewardAdManager.getInstance().loadNewUserAd();
                ToastUtil.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.log("优量汇视频播放完毕", "onVideoComplete");
            }

            @Override
            public void onADClick() {
                LogUtil.log("优量汇触发激励", logTag + "onADClick");
            }

            @Override
            public void onADClose() {
                LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");
                if (rewarded3081) {
                    // Reset before reporting, so each rewarded playback produces one callback with
                    // the new-user label.
                    rewarded3081 = false;
                    if (callback != null) callback.onResult("优量汇每日红包新用户", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
                ReportManager.reportError(YdApplication.getInstance(), "POS_ID_3===" + msg);
            }
        }, true);
        videoAd3081.loadAD();
    }

    /**
     * Same guard, expiry margin and flag reset as showAd6021. The retry path calls loadNewUserAd.
     */
    public void showAd3081(final Activity activity) {
        String errorTip = "视频加载失败，可稍后再试或联系客服处理～";
        if (!activity.isFinishing()) {
            if (!loaded3081 || !cached3081 || videoAd3081 == null || videoAd3081.hasShown()) {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadNewUserAd();
                return;
            }
            long delta = 1000;
            if (SystemClock.elapsedRealtime() < (videoAd3081.getExpireTimestamp() - delta)) {
                String tip = "观看完整视频，即可领取奖励～";
                ToastUtil.show(YdApplication.getInstance(), tip);
                videoAd3081.showAD();
                loaded3081 = false;
                cached3081 = false;
            } else {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadNewUserAd();
            }
        }
    }

    /**
     * Kept separate from the 7001 fields even though the same position string is loaded. Both
     * slots can hold an ad at the same time without disturbing each other's flags.
     */
    private boolean loadedAlt7001, cachedAlt7001, rewardedAlt7001;
    private RewardVideoAD videoAd7001Alt;

    /**
     * Follows the same flow as loadAd7001, including the click marking. On reward it calls
     * loadConfigAd, and the callback uses its own label.
     */
    public void loadAd7001Alt(final Activity activity) {
        videoAd7001Alt = new RewardVideoAD(activity, "POS_ID_2", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                String expireTime = "load ad success ! expireTime = "
                        + new Date(System.currentTimeMillis() + videoAd7001Alt.getExpireTimestamp() - SystemClock.elapsedRealtime());
                LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + expireTime);
                loadedAlt7001 = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");
                cachedAlt7001 = true;
            }

            @Override
            public void onADShow() {
                LogUtil.log("优量汇广告展示", logTag + "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtil.log("优量汇广告曝光", logTag + "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.log("优量汇触发激励", logTag + "onReward");
                rewardedAlt7001 = true;
                RewardAdManager.getInstance().loadConfigAd();
                ToastUtil.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onVideoComplete() {
                LogUtil.log("优量汇视频播放完毕", "onVideoComplete");
            }

            @Override
            public void onADClick() {
                LogUtil.log("优量汇触发激励", logTag + "onADClick");
                // Uses the same click marking as the 7001 slot, so a click on either slot sets the
                // same shared entity.
                CommenCSJToastEntity toast = YdApplication.getInstance().getCommenCSJToast();
                if (toast != null) {
                    toast.isCSKLClick = true;
                    YdApplication.getInstance().setCommenCSJToast(toast);
                }
            }

            @Override
            public void onADClose() {
                LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");
                if (rewardedAlt7001) {
                    rewardedAlt7001 = false;
                    // Only this slot reports with the config label, so the receiver can tell it
                    // apart from the 7001 slot despite the shared position string.
                    if (callback != null) callback.onResult("优量汇每日红包配置", false, null);
                }
            }

            @Override
            public void onError(AdError error) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
                // The report carries the same prefix as the 7001 slot, so error reports from the
                // two cannot be told apart by that prefix.
                ReportManager.reportError(YdApplication.getInstance(), "POS_ID_2===" + msg);
            }
        }, true);
        videoAd7001Alt.loadAD();
    }

    /**
     * Same checks and one-second margin as showAd6021. The failure paths call loadConfigAd, and a
     * successful show clears only this slot's flags.
     */
    public void showAd7001Alt(final Activity activity) {
        String errorTip = "视频加载失败，可稍后再试或联系客服处理～";
        if (!activity.isFinishing()) {
            if (!loadedAlt7001 || !cachedAlt7001 || videoAd7001Alt == null || videoAd7001Alt.hasShown()) {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadConfigAd();
                return;
            }
            long delta = 1000;
            if (SystemClock.elapsedRealtime() < (videoAd7001Alt.getExpireTimestamp() - delta)) {
                String tip = "观看完整视频，即可领取奖励～";
                ToastUtil.show(YdApplication.getInstance(), tip);
                videoAd7001Alt.showAD();
                loadedAlt7001 = false;
                cachedAlt7001 = false;
            } else {
                ToastUtil.show(activity, errorTip);
                RewardAdManager.getInstance().loadConfigAd();
            }
        }
    }

}
