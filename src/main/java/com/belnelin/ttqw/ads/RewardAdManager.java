/*
 * Runs four independent rewarded-video slots (daily red packet, small red packet, new user and
 * config), each with its own ad object, cached flag and reward flag, all loaded through one shared
 * TTAdNative and reported to one shared RewardAdListener. A load method requests its slot's ad;
 * the load callback stores the ad and attaches a player listener, and the cache callback marks it
 * ready. A show method plays the ad only when it is both stored and cached and then drops the
 * reference; otherwise it hands off to a matching EverydayRewardAd method. initAdSdk must run
 * before any load, and each slot starts its own next load when its player closes.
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
import com.belnelin.ttqw.ad.EverydayRewardAd;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;
import com.belnelin.ttqw.manager.EventTracker;

/**
 * 奖励广告管理器
 */
public class RewardAdManager implements ActivityListener {
    /**
     * Created lazily by getInstance and shared by every caller, so all slots and flags live in one
     * object.
     */
    private static RewardAdManager instance;
    private TTAdManager adManager;
    private TTAdNative adNative;

    /**
     * A single listener serves all four slots; the adPurpose string passed to each callback tells
     * which slot the event came from.
     */
    private RewardAdListener listener;

    // 广告对象
    private TTRewardVideoAd dailyRedPacketAd;
    /**
     * Each ad field holds the most recently loaded ad for its slot and is set to null as soon as
     * that ad is shown.
     */
    private TTRewardVideoAd smallRedPacketAd;
    private TTRewardVideoAd newUserAd;
    private TTRewardVideoAd configAd;

    // 缓存状态和奖励状态标记
    private boolean dailyRedPacketCached;
    /**
     * A slot's cached flag is true only after the SDK reports the current ad's video cached; the
     * load callback resets it to false, and the show method requires it together with a non-null
     * ad.
     */
    private boolean smallRedPacketCached;
    private boolean newUserAdCached;
    private boolean configAdCached;

    /**
     * Reward flags are set by onRewardVerify and cleared in onAdClose, so onRewardGranted fires
     * once per verified viewing and only after the player closes.
     */
    private boolean dailyRedPacketRewarded;
    private boolean smallRedPacketRewarded;
    private boolean newUserRewarded;
    private boolean configRewarded;


    private RewardAdManager() {
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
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
     * Must run before any load method, since every load calls adNative without a null check;
     * repeat calls reuse the existing objects, and the application context keeps the loader from
     * holding an Activity.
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
     * 设置奖励广告结果监听器
     */
    public void setListener(RewardAdListener listener) {
        // Replaces any earlier listener; every use checks for null, so passing null silences all
        // slots.
        this.listener = listener;
    }

    /**
     * Requests the daily red packet ad asynchronously; results arrive through the callbacks below,
     * and a successful load overwrites dailyRedPacketAd.
     */
    public void loadDailyRedPacketAd() {
        String codeId = "REWARD_CODE_ID_1";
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
                    listener.onRewardError("每日红包领取", code, message);
                }
                // Logs the slot id, error code and message joined by "==", e.g. code 5 with
                // message "err" gives "REWARD_CODE_ID_1==5==err"; the error listener is told
                // first.
                EventTracker.writeCrashLog(YdApplication.getInstance().getApplicationContext(), codeId + "==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
                dailyRedPacketCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                dailyRedPacketCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Cleared because the newly delivered ad's video is not cached yet; the cache
                // callback sets it back to true once it is ready.
                dailyRedPacketCached = false;
                dailyRedPacketAd = ad;
                dailyRedPacketAd.setShowDownLoadBar(true);
                dailyRedPacketAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing without a verified reward grants nothing; the flag is reset
                        // before notifying so a later close cannot grant twice.
                        if (dailyRedPacketRewarded) {
                            dailyRedPacketRewarded = false;
                            if (listener != null) {
                                listener.onRewardGranted("每日红包领取");
                            }
                        }
                        // Starts the next load on every close, rewarded or not, so the slot is
                        // refilled without the caller asking; a failed reload goes to onError and
                        // nothing retries it here.
                        loadDailyRedPacketAd();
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
                            dailyRedPacketRewarded = true;
                            // This toast appears at reward verification, while the player is still
                            // open.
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

    public void showDailyRedPacketAd(Activity activity) {
        // A finishing Activity gets neither the ad nor the fallback.
        if (activity.isFinishing()) return;
        if (dailyRedPacketAd != null && dailyRedPacketCached) {
            ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            dailyRedPacketAd.showRewardVideoAd(activity);
            // Dropped so the same ad object is never played twice; until the reload started in
            // onAdClose delivers and caches a new ad, calls take the fallback branch.
            dailyRedPacketAd = null;
        } else {
            // Fallback used whenever no ready ad is held, including before the first load
            // completes.
            EverydayRewardAd.getInstance().showAd6021(activity);
        }
    }

    /**
     * Same load, cache, reward and reload flow as the daily slot, with two differences: a click on
     * the video bar is recorded in the application's shared toast entity, and the show method can
     * take a custom tip.
     */
    public void loadSmallRedPacketAd() {
        String codeId = "REWARD_CODE_ID_2";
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
                    listener.onRewardError("每日红包小红包", code, message);
                }
                EventTracker.writeCrashLog(YdApplication.getInstance().getApplicationContext(), codeId + "==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
                smallRedPacketCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                smallRedPacketCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                smallRedPacketCached = false;
                smallRedPacketAd = ad;
                smallRedPacketAd.setShowDownLoadBar(true);
                smallRedPacketAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Reads the application-wide entity, sets isCSKLClick and writes it back;
                        // when no entity is stored the click is not recorded anywhere.
                        CommenCSJToastEntity commenCSJToastEntity = YdApplication.getInstance().getCommenCSJToast();
                        if (commenCSJToastEntity != null) {
                            commenCSJToastEntity.isCSKLClick = true;
                            YdApplication.getInstance().setCommenCSJToast(commenCSJToastEntity);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (smallRedPacketRewarded) {
                            smallRedPacketRewarded = false;
                            if (listener != null) {
                                listener.onRewardGranted("每日红包小红包");
                            }
                        }
                        // Reloading here keeps the slot filled for the next showSmallRedPacketAd
                        // call.
                        loadSmallRedPacketAd();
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
                            smallRedPacketRewarded = true;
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

    /**
     * The toast argument only changes the tip shown before playback; a null toast falls back to
     * the default tip.
     */
    public void showSmallRedPacketAd(Activity activity, CommenCSJToastEntity toast) {
        if (activity.isFinishing()) return;
        if (smallRedPacketAd != null && smallRedPacketCached) {
            if (toast != null) {
                ToastUtils.show(activity, toast.firstTip);
            } else {
                ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            }
            smallRedPacketAd.showRewardVideoAd(activity);
            // Dropped after showing; the next call uses the fallback until the reload from
            // onAdClose finishes caching.
            smallRedPacketAd = null;
        } else {
            // Fallback used when the small red packet ad is missing or not yet cached.
            EverydayRewardAd.getInstance().showAd7001(activity);
        }
    }

    /**
     * Same flow as the daily slot under its own fields and the label 每日红包新用户, so its reward and
     * errors are reported apart from the other slots.
     */
    public void loadNewUserAd() {
        String codeId = "REWARD_CODE_ID_3";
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
                    listener.onRewardError("每日红包新用户", code, message);
                }
                EventTracker.writeCrashLog(YdApplication.getInstance().getApplicationContext(), codeId + "==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
                newUserAdCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                newUserAdCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Reset so showNewUserAd waits for the cache callback of this new ad.
                newUserAdCached = false;
                newUserAd = ad;
                newUserAd.setShowDownLoadBar(true);
                newUserAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        if (newUserRewarded) {
                            newUserRewarded = false;
                            if (listener != null) {
                                listener.onRewardGranted("每日红包新用户");
                            }
                        }
                        // Refills the new user slot after each close, whether or not a reward was
                        // granted.
                        loadNewUserAd();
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
                            newUserRewarded = true;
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

    /**
     * Plays the new user ad when stored and cached, otherwise hands off to the EverydayRewardAd
     * fallback.
     */
    public void showNewUserAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (newUserAd != null && newUserAdCached) {
            ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            newUserAd.showRewardVideoAd(activity);
            newUserAd = null;
        } else {
            EverydayRewardAd.getInstance().showAd3081(activity);
        }
    }

    /**
     * Requests with the same code id string as the small red packet slot but stores the result in
     * its own fields and reports under the label 每日红包配置, so the two slots' rewards and errors stay
     * separate.
     */
    public void loadConfigAd() {
        String codeId = "REWARD_CODE_ID_2";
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
                    listener.onRewardError("每日红包配置", code, message);
                }
                EventTracker.writeCrashLog(YdApplication.getInstance().getApplicationContext(), codeId + "==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
                configAdCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                configAdCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Reset so showConfigAd waits for this ad's cache callback.
                configAdCached = false;
                configAd = ad;
                configAd.setShowDownLoadBar(true);
                configAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Records a video bar click in the shared application entity, as the small
                        // red packet slot does; nothing is recorded when no entity is stored.
                        CommenCSJToastEntity commenCSJToastEntity = YdApplication.getInstance().getCommenCSJToast();
                        if (commenCSJToastEntity != null) {
                            commenCSJToastEntity.isCSKLClick = true;
                            YdApplication.getInstance().setCommenCSJToast(commenCSJToastEntity);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (configRewarded) {
                            configRewarded = false;
                            if (listener != null) {
                                listener.onRewardGranted("每日红包配置");
                            }
                        }
                        // Refills the config slot after every close.
                        loadConfigAd();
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
                            configRewarded = true;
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

    /**
     * As with the small red packet slot, a non-null toast supplies the tip text through firstTip,
     * and a null one uses the default tip.
     */
    public void showConfigAd(Activity activity, CommenCSJToastEntity toast) {
        if (activity.isFinishing()) return;
        if (configAd != null && configAdCached) {
            if (toast != null) {
                ToastUtils.show(activity, toast.firstTip);
            } else {
                ToastUtils.show(activity, "观看完整视频，即可领取奖励～");
            }
            configAd.showRewardVideoAd(activity);
            configAd = null;
        } else {
            // Fallback used when the config ad is missing or not yet cached.
            EverydayRewardAd.getInstance().showAd7001Alt(activity);
        }
    }

    /**
     * 定义用于通知奖励广告结果的接口
     */
    public interface RewardAdListener {
        /**
         * 当奖励广告被用户观看完毕，奖励发放时调用。
         *
         * @param adPurpose 广告用途的字符串标识。
         */
        void onRewardGranted(String adPurpose);

        /**
         * 当奖励广告加载失败时调用。
         *
         * @param adPurpose 广告用途的字符串标识。
         * @param code      错误码。
         * @param message   错误信息。
         */
        void onRewardError(String adPurpose, int code, String message);
    }
}
