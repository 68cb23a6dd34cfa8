/*
 * Lazily created singleton that loads and shows one rewarded-video ad through the com.qq.e SDK and
 * reports an earned reward to one registered callback. loadAd replaces the ad object, and its SDK
 * callbacks set the loaded and cached flags. showAd needs both flags plus an unshown, unexpired
 * ad. Otherwise it shows a toast and calls RewardVideoManager.loadAd rather than this class's
 * loadAd. The rewarded flag set in onReward is consumed in onADClose, so the callback fires once
 * per rewarded close, after the player is dismissed.
 */
package com.belnelin.ttqw.newcashredenvelope.ylh;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.newcashredenvelope.ad.RewardVideoManager;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * @desc function:新的提现红包--优量汇激励视频
 */
public class NewCashRewardVideoManager {
    private final String logTag = "NewCashRedEnvelope===";
    /**
     * Shared between the SDK callbacks and showAd; showAd clears the first two, and onADClose
     * clears rewarded.
     */
    private boolean adLoaded, videoCached, rewarded;//广告加载、素材缓存、奖励发放状态
    private static NewCashRewardVideoManager instance;
    private RewardVideoAD rewardVideoAD;//激励视频广告

    private RewardCallback callback;//回调监听

    private NewCashRewardVideoManager() {
    }

    /**
     * The second null check inside the lock keeps two racing threads from each creating an
     * instance.
     */
    public static NewCashRewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (NewCashRewardVideoManager.class) {
                if (instance == null) {
                    instance = new NewCashRewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载广告
     */
    public void loadAd(final Activity activity) {
        // Each call replaces the current ad object. The flags are not cleared here and keep
        // earlier values until showAd clears them.
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                // The expiry value is on the elapsedRealtime clock, so it is shifted to wall time
                // as now + (expire − elapsed). Example: elapsed 1,000,000 and expire 1,600,000
                // give a time 600,000 ms from now.
                String msg = "load ad success ! expireTime = " + new Date(System.currentTimeMillis()
                        + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
                LogUtil.log("优量汇视频加载成功", logTag + "onADLoad---" + msg);

                adLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtil.log("优量汇视频素材缓存成功", logTag + "onVideoCached");

                videoCached = true;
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
            public void onReward(Map<String, Object> map) {//广告奖励的回调方法
                LogUtil.log("优量汇触发激励", logTag + "onReward");

                rewarded = true;//奖励发放
                // After a reward, RewardVideoManager is asked to load, and a hint toast is shown.
                RewardVideoManager.getInstance().loadAd();
                ToastUtils.show(YdApplication.getInstance(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADClick() {
                LogUtil.log("优量汇触发激励", logTag + "onADClick");

            }

            @Override
            public void onVideoComplete() {
                LogUtil.log("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                LogUtil.log("优量汇视频广告被关闭", logTag + "onADClose");

                // The callback fires only if onReward ran before the close, always with hasAd
                // false and a null object; closing early reports nothing.
                if (rewarded) {
                    rewarded = false;//恢复初始值
                    if (callback != null) callback.ylhNewCashRedEnvelopeCallBack("优量汇新人现金红包", false, null);
                }
            }

            @Override
            public void onError(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                LogUtil.log("优量汇广告流程出错", logTag + "onError----" + msg);
                // The error is sent to EventTracker along with the placement string, and the flags
                // are left unchanged.
                EventTracker.report(YdApplication.getInstance(), "YOUR_REWARD_VIDEO_POS_ID===" + msg);
            }
        }, true);

        // Loading starts after the field is assigned, so onADLoad can read rewardVideoAD.
        rewardVideoAD.loadAD();
    }

    /**
     * 展示广告
     */
    public void showAd(final Activity activity) {
        // Returns silently, without a toast, for a finishing activity.
        if (activity.isFinishing()) return;
        // hasShown rejects replaying an ad that was already displayed.
        if (!adLoaded || !videoCached || rewardVideoAD == null || rewardVideoAD.hasShown()) {
            ToastUtils.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
            RewardVideoManager.getInstance().loadAd();
            return;
        }

        // Requires at least one second of validity left. Example: with expire 50,000 and elapsed
        // 49,500, 49,500 < 49,000 is false, so the reload branch runs.
        long delta = 1000;
        //展示前校验广告是否仍在有效期内
        if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
            ToastUtils.show(YdApplication.getInstance(), "观看完整视频，即可领取奖励～");
            rewardVideoAD.showAD();
            // Cleared so a second showAd before a new load fails the check above.
            adLoaded = videoCached = false;//重置加载和缓存状态
        } else {
            ToastUtils.show(activity, "视频加载失败，可稍后再试或联系客服处理～");
            RewardVideoManager.getInstance().loadAd();
        }
    }

    /**
     * 设置回调监听
     */
    public void setCallback(RewardCallback callback) {
        // Keeps one callback, so a later call replaces the earlier one; null is tolerated by
        // onADClose.
        this.callback = callback;
    }

    /**
     * 广告激励视频回调
     */
    public interface RewardCallback {
        /**
         * adType is a fixed label, and this class always passes false and null for the other two
         * arguments.
         */
        void ylhNewCashRedEnvelopeCallBack(String adType, boolean hasAd, Object obj);
    }
}
