/*
 * Keeps at most one cached ad of each kind (reward video, fullscreen, interaction, banner),
 * fetched through abstract hooks that subclasses implement. preload runs fetchAds and then every
 * load method. Each load is gated by its kind's cached value and in-flight flag, so calls while an
 * ad is cached or a fetch is pending do nothing. showAd and checkAd dispatch on ad type 0, 1 or 3;
 * type 1 falls back to reward video when the fullscreen config is null or invalid. Subclasses
 * report play outcomes through reportPlaySuccess and reportPlayFail, which stop calling back once
 * the PlayAdParam is finished.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnonor.base.core.AdCallback;
import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;

public abstract class AdManager<NATIVE, VAD, FAD, IAD, BAD> {
    /**
     * A non-null value makes preload return at once; within this class it is only read, never set.
     */
    protected NATIVE nativeAd = null;
    /**
     * True only while preload's body runs. Because preload is synchronized, it matters only if
     * fetchAds or a load re-enters preload on the same thread.
     */
    protected volatile boolean loading = false;
    /**
     * Per-kind in-flight flags. Each is set before its fetch call and cleared in both callback
     * branches, so a kind is not fetched twice at once. A fetch that never calls back leaves its
     * flag set.
     */
    private volatile boolean rewardVideoLoading = false;
    private volatile boolean fullscreenLoading = false;
    private volatile boolean interactionLoading = false;
    private volatile boolean bannerLoading = false;
    /**
     * Cached ads, one per kind; non-null means a ready ad and blocks further loads of that kind.
     * This class resets only bannerAd, after each banner show attempt.
     */
    protected volatile VAD rewardVideoAd; //激励视频
    protected volatile FAD fullscreenAd;  //全屏视频
    protected volatile IAD interactionAd; //插屏
    protected volatile BAD bannerAd;      //Banner

    /**
     * Passes the result's click flag to the callback, then marks the param finished so any later
     * report for this play is dropped.
     */
    protected void reportPlaySuccess(PlayAdParam playParam, RewardResult result) {
        if (playParam.getFinished()) return;
        Log.i("321game-sdk", "广告播放成功！");
        playParam.getCallback().onPlaySuccess(new PlayAdSuccessResult()
                .setHasClickedAd(result.hasClickedAd())
        );
        playParam.setFinished(true);
    }


    /**
     * 根据子类具体广告位配置去发起获取广告的请求
     *
     * @param context 应用程序/Activity上下文
     * @param adapter 广告配置适配器
     */
    protected abstract void fetchAds(Context context, BaseTTAdapter adapter);

    /**
     * 加载激励视频广告
     *
     * @param context     应用程序/Activity上下文
     * @param callback    回调处理 (onSuccess 传递成功的广告对应的控制器)
     * @param rewardVideo 激励视频广告配置
     */
    protected abstract void fetchRewardVideo(Context context, RewardVideoAdParam rewardVideo, AdCallback<VAD> callback);

    /**
     * 加载全屏广告
     *
     * @param context    应用程序/Activity上下文
     * @param callback   回调处理 (onSuccess 传递成功的广告对应的控制器)
     * @param fullscreen 全屏视频广告配置
     */
    protected abstract void fetchFullscreen(Context context, FullscreenAdParam fullscreen, AdCallback<FAD> callback);

    /**
     * 加载插屏广告
     *
     * @param context     应用程序/Activity上下文
     * @param callback    回调处理 (onSuccess 传递成功的广告对应的控制器)
     * @param interaction 插屏广告配置
     */
    protected abstract void fetchInteraction(Context context, InteractionAdParam interaction, AdCallback<IAD> callback);

    /**
     * 加载banner广告
     *
     * @param context  应用程序/Activity上下文
     * @param callback 回调处理 (onSuccess 传递成功的广告对应的控制器)
     * @param banner   banner广告配置
     */
    protected abstract void fetchBanner(Context context, BannerAdParam banner, AdCallback<BAD> callback);

    /**
     * 激励视频播放方案
     */
    protected abstract void playRewardVideo(Context context, PlayAdParam playParam, BaseTTAdapter adapter);

    /**
     * 全屏视频播放方案
     */
    protected abstract void playFullscreen(Context context, PlayAdParam playParam, BaseTTAdapter adapter);

    /**
     * 插屏视频播放方案
     */
    protected abstract void playInteraction(Context context, PlayAdParam playParam, BaseTTAdapter adapter);

    /**
     * 显示banner广告
     *
     * @param context      应用程序/Activity上下文
     * @param ttBannerAd   返回的banner控制器
     * @param container    广告容器视图
     * @param adCallback   回调处理
     */
    protected abstract void showBannerAd(Context context, BAD ttBannerAd, ViewGroup container, AdCallback<Void> adCallback);

    /**
     * The failure is logged even for an already finished play, but only the first report reaches
     * the callback; adType appears only in the log line.
     */
    protected void reportPlayFail(PlayAdParam playParam, int adType, String message) {
        Log.w("321game-sdk", "广告播放失败("+adType+")！" + message);
        if (playParam.getFinished()) return;
        playParam.getCallback().onPlayFail(message);
        playParam.setFinished(true);
    }

    /**
     * The fullscreen, interaction and banner loads skip a null or disabled config themselves. The
     * reward video load passes its config to fetchRewardVideo unchecked.
     */
    protected void preloadAll(Context context, BaseTTAdapter adapter) {
        //加载激励视频广告
        loadRewardVideo(context, adapter.getRewardVideoAdParam());
        //加载全屏视频广告
        loadFullscreen(context, adapter.getFullscreenAdParam());
        //加载插屏广告
        loadInteraction(context, adapter.getInteractionAdParam());
        //加载banner广告
        loadBanner(context, adapter.getBannerAdParam());
    }

    /**
     * fetchAds runs before preloadAll. loading is cleared when preloadAll returns; fetches that
     * complete later are tracked by the per-kind flags instead.
     */
    public synchronized void preload(Context context, BaseTTAdapter adapter) {
        if (nativeAd != null || loading) return;
        loading = true;
        fetchAds(context, adapter);

        preloadAll(context, adapter);

        loading = false;
    }

    /**
     * 广告播放方案
     */
    public void showAd(Context context, PlayAdParam playParam) {
        // An invalid param returns without any callback; isValid has already shown a toast naming
        // what is missing.
        if (!playParam.isValid()) return;
        PlayCallback callback = playParam.getCallback();
        // A param marked running is refused with a toast and a direct onPlayFail, which leaves
        // finished unset.
        if (playParam.getRunning()) {
            ToastUtils.showShort("您的操作太快，请慢一点！");
            callback.onPlayFail("您的操作太快，请慢一点！");
            return;
        }
        int adType = playParam.getAdType();
        BaseTTAdapter adapter = playParam.getAdapter();
        switch (adType) {
            case 0: //激励视频
                playRewardVideo(context, playParam, adapter);
                break;
            case 1: //全屏视频
                // Type 1 with a null or invalid fullscreen config is played as a reward video, so
                // a fullscreen request still gets a play.
                if (isFullscreenEnabled(adapter)) {
                    playFullscreen(context, playParam, adapter);
                } else { //虚拟播放全屏视频，实际播放激励视频
                    playRewardVideo(context, playParam, adapter);
                }
                break;
            case 3: //插屏视频
                playInteraction(context, playParam, adapter);
                break;
            // Type 2 and any other value fail here by calling the callback directly, bypassing
            // reportPlayFail and the finished flag.
            default:
                callback.onPlayFail("非法的广告类型：" + adType);
        }
    }

    /**
     * Needs only a non-null, valid config; unlike isAdSkipped, the optional flag plays no part.
     */
    protected static boolean isFullscreenEnabled(BaseTTAdapter adapter) {
        BaseAdParam fullscreenAdParam = adapter.getFullscreenAdParam();
        return fullscreenAdParam != null && !fullscreenAdParam.isInvalid();
    }

    /**
     * && binds tighter than ||, so this means null OR (invalid AND optional). For example, invalid
     * and optional is skipped, while invalid and required is not skipped and still gets loaded.
     */
    protected static boolean isAdSkipped(BaseAdParam adParam) {
        return adParam == null || adParam.isInvalid() && adParam.isOptional();
    }

    /**
     * 检查指定广告类型是否已经加载广告
     *
     * @param context        当前应用上下文
     * @param adType         广告类型
     * @param adapter        广告配置
     * @param checkAdCallback callback
     */
    public void checkAd(Context context, int adType, BaseTTAdapter adapter, CheckAdCallback checkAdCallback) {
        Runnable handleSuccess = new Runnable() {
            @Override
            public void run() {
                checkAdCallback.onResult(new CheckAdSuccessResult().setHasAd(true));
            }
        };
        // Every branch answers the callback synchronously. On a miss it answers with an error and
        // then starts the matching load, so a later checkAd can succeed once the fetch lands.
        switch (adType) {
            case 0:
                if (rewardVideoAd == null) {
                    checkAdCallback.onResult(new CheckAdSuccessResult().setErrMsg("暂时没有可用的缓存广告！"));
                    loadRewardVideo(context, adapter.getRewardVideoAdParam());
                } else {
                    handleSuccess.run();
                }
                break;
            case 1:
                if (isFullscreenEnabled(adapter)) {
                    if (fullscreenAd == null) {
                        checkAdCallback.onResult(new CheckAdSuccessResult().setErrMsg("暂无可用的缓存广告！"));
                        loadFullscreen(context, adapter.getFullscreenAdParam());
                    } else {
                        handleSuccess.run();
                    }
                } else {
                    if (rewardVideoAd == null) {
                        checkAdCallback.onResult(new CheckAdSuccessResult().setErrMsg("暂时没有可用的缓存广告！"));
                        loadRewardVideo(context, adapter.getRewardVideoAdParam());
                    } else {
                        handleSuccess.run();
                    }
                }
                break;
            case 3:
                InteractionAdParam interactionAdParam = adapter.getInteractionAdParam();
                // A skipped interaction config counts as having an ad, so the caller is told it
                // may proceed.
                if (isAdSkipped(interactionAdParam)) {//开关关闭，忽略广告
                    checkAdCallback.onResult(new CheckAdSuccessResult().setHasAd(true));
                } else if (interactionAd == null) {
                    checkAdCallback.onResult(new CheckAdSuccessResult().setErrMsg("暂时没有可用的缓存广告！"));
                    //触发加载
                    loadInteraction(context, interactionAdParam);
                } else {
                    handleSuccess.run();
                }
                break;
            default:
                // Unknown types, including 2, report an error and start no load.
                checkAdCallback.onResult(new CheckAdSuccessResult().setErrMsg("非法的广告类型：" + adType));
                return;
        }
    }

    protected void loadRewardVideo(Context context, RewardVideoAdParam rewardVideo) {
        // Unlike the other loads, the config is not checked here; only the cache and the in-flight
        // flag gate the fetch.
        if (rewardVideoAd != null || rewardVideoLoading) return;
        // The flag is set before the fetch call, so a callback delivered synchronously inside
        // fetchRewardVideo still ends with the flag cleared.
        rewardVideoLoading = true;
        //加载激励视频广告
        fetchRewardVideo(context, rewardVideo, new AdCallback<VAD>() {
            @Override
            public void onFail(Context context, String errMsg) {
                rewardVideoLoading = false;
            }

            @Override
            public void onSuccess(VAD newVal) {
                rewardVideoLoading = false;
                rewardVideoAd = newVal;
            }
        });
    }

    protected void loadFullscreen(Context context, FullscreenAdParam fullscreen) {
        // A null or invalid config disables fullscreen loading entirely, matching
        // isFullscreenEnabled.
        if (fullscreen == null || fullscreen.isInvalid()) return;
        if (fullscreenAd != null || fullscreenLoading) return;
        fullscreenLoading = true;
        //加载全屏视频广告
        fetchFullscreen(context, fullscreen, new AdCallback<FAD>() {
            @Override
            public void onFail(Context context, String errMsg) {
                fullscreenLoading = false;
            }

            @Override
            public void onSuccess(FAD newVal) {
                fullscreenLoading = false;
                fullscreenAd = newVal;
            }
        });
    }

    protected void loadInteraction(Context context, InteractionAdParam interaction) {
        // Because this uses isAdSkipped, an invalid but non-optional config is still fetched.
        if (isAdSkipped(interaction)) return; //开关关闭，忽略广告
        if (interactionAd != null || interactionLoading) return;
        interactionLoading = true;
        //加载插屏广告
        fetchInteraction(context, interaction, new AdCallback<IAD>() {
            @Override
            public void onFail(Context context, String errMsg) {
                // A failure only clears the flag and does not retry; the next loadInteraction
                // call, for example from checkAd, starts a new fetch.
                interactionLoading = false;
            }

            @Override
            public void onSuccess(IAD newVal) {
                interactionLoading = false;
                interactionAd = newVal;
            }
        });
    }

    /**
     * 显示banner广告
     */
    public void showBanner(Context context, BaseTTAdapter adapter, ViewGroup container, BannerAdHandler handler) {
        BannerAdParam bannerAdParam = adapter.getBannerAdParam();
        if (isAdSkipped(bannerAdParam)) {
            // A skipped config fails at once and starts no load.
            handler.reportFail("不支持BannerAd");
        } else if (bannerAd == null) {
            //触发重载，并返回失败
            loadBanner(context, bannerAdParam);
            // The load started above completes later, so this call still fails; a later showBanner
            // can use the ad once it has arrived.
            handler.reportFail("暂无bannerAd");
        } else {
            // The slot is emptied when either callback arrives, so a banner is not reused after
            // its show succeeds or fails, and the next showBanner triggers a new load.
            showBannerAd(context, bannerAd, container, new AdCallback<Void>() {
                @Override
                public void onFail(Context context, String errMsg) {
                    bannerAd = null;
                    handler.reportFail(errMsg);
                }

                @Override
                public void onSuccess(Void newVal) {
                    bannerAd = null;
                    handler.reportSuccess();
                }
            });
        }
    }

    protected void loadBanner(Context context, BannerAdParam banner) {
        if (isAdSkipped(banner)) return; //开关关闭，忽略广告
        if (bannerAd != null || bannerLoading) return;
        bannerLoading = true;
        //加载Banner广告
        fetchBanner(context, banner, new AdCallback<BAD>() {
            @Override
            public void onFail(Context context, String errMsg) {
                bannerLoading = false;
            }

            @Override
            public void onSuccess(BAD newVal) {
                bannerLoading = false;
                bannerAd = newVal;
            }
        });
    }
}
