/*
 * Loads and plays reward-video, fullscreen-video, interstitial express and banner ads through the
 * openadsdk classes, filling the generic slots of AdManager with that SDK's types. Each fetch
 * method builds an AdSlot from a parameter object and starts an asynchronous load. It then hands
 * either the first loaded ad or a failure message to an AdCallback. The play methods read the ad
 * held in the inherited fields: with none ready they request a load and report failure at once;
 * otherwise they attach a listener, show the ad, clear the field and request the next load, so the
 * same object is not shown twice. Outcomes reach the caller through reportPlaySuccess or
 * reportPlayFail from the listener callbacks, and nativeAd must already be set by fetchAds before
 * any fetch method runs.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalnonor.base.core.AdCallback;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.standard.StandardTTAdManagerHolder;
import com.dalnonor.game.utils.FormatUtils;

import java.util.List;

public class TTStandardAdAdapter extends AdManager<TTAdNative,
        TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd, TTNativeExpressAd> {

    /**
     * Success needs the SDK to verify the reward before the ad closes. A click on the video bar
     * only marks the shared RewardResult and never turns the play into a success by itself.
     */
    @Override
    protected void playRewardVideo(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        // No ad is ready, for example on the first call or after a failed load. A load is started
        // for the next call and this call fails straight away instead of waiting for it.
        if (rewardVideoAd == null) {
            // 异步加载需要时间，可能没加载成功，先加载
            loadRewardVideo(context, adapter.getRewardVideoAdParam());
            reportPlayFail(playAdParam, -13, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        // One result object per play, shared by the listener callbacks and handed to
        // reportPlaySuccess when a verified play closes.
        RewardResult result = new RewardResult();
        TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {
                result.setRewarded(true);
            }

            // Holds the latest onRewardVerify answer for this play. It starts false, so an ad
            // closed without any verification counts as not finished.
            private boolean rewarded = false;

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                rewarded = rewardVerify;
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            // On a normal run the outcome is decided here: rewarded true gives success with
            // result, anything else gives the failure code -16.
            @Override
            public void onAdClose() {
                if (rewarded) {
                    reportPlaySuccess(playAdParam, result);
                } else {
                    // 未能播放完整的广告
                    reportPlayFail(playAdParam, -16, "未完成广告任务");
                }
            }

            // Captured so an error from this play cannot clear an object stored by the reload.
            private final TTRewardVideoAd shownAd = rewardVideoAd;

            // Failure is reported straight from the error callback, whatever the rewarded flag
            // holds.
            @Override
            public void onVideoError() {
                if (rewardVideoAd == shownAd) {
                    rewardVideoAd = null;
                }
                reportPlayFail(playAdParam, -11, "广告播放失败！(onVideoError)");
            }
        };
        // The listener is attached before showing so that every callback of this play reaches it.
        rewardVideoAd.setRewardAdInteractionListener(listener);
        Log.i("321game-sdk", "开始播放广告！");
        rewardVideoAd.showRewardVideoAd(playAdParam.getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        // 立即清空旧对象，并加载
        rewardVideoAd = null;
        loadRewardVideo(context, adapter.getRewardVideoAdParam());
    }

    /**
     * Only 2 is passed through and every other value becomes 1: an orientation of 2 returns 2,
     * while 0, 1 or 3 return 1.
     */
    private int getScreenOrientation(BaseAdParam adParam) {
        int screenOrientation = 1;
        if (adParam.getOrientation() == 2) {
            screenOrientation = adParam.getOrientation();
        }
        return screenOrientation;
    }

    /**
     * A skipped ad counts as success with an empty RewardResult, and no load is started on that
     * path. Otherwise the ad is shown only from onRenderSuccess, after render() has finished.
     */
    @Override
    protected void playInteraction(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        InteractionAdParam adParam = adapter.getInteractionAdParam();
        if (isAdSkipped(adParam)) {
            reportPlaySuccess(playAdParam, new RewardResult());
            return;
        }
        // With no interstitial ready, a load is started for the next call and failure -14 is
        // reported at once.
        if (interactionAd == null) {
            loadInteraction(context, adParam);
            reportPlayFail(playAdParam, -14, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        RewardResult result = new RewardResult();
        interactionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            // The ad is captured when the listener is created because the field is cleared and
            // reloaded from these same callbacks, so showing must not depend on the field.
            private final TTNativeExpressAd expressAd = interactionAd;
            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdClicked(View view, int type) {
                result.setRewarded(true);
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            // The order is show, report, clear, then reload. The caller receives result before any
            // click can have happened.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                expressAd.showInteractionExpressAd(playAdParam.getActivity());
                reportPlaySuccess(playAdParam, result);
                // 立即清空旧对象，并加载
                interactionAd = null;
                loadInteraction(context, adParam);
            }

            // A failed render also discards the ad and starts a new load, so the next call gets a
            // fresh object rather than retrying this one.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("321game-sdk", FormatUtils.format("插屏广告渲染失败：{}({})，广告id为：{}",
                        msg, code, adParam.getCodeId()));
                com.blankj.utilcode.util.LogUtils.i(code, msg);
                reportPlayFail(playAdParam, -10, "渲染失败！");
                // 立即清空旧对象，并加载
                interactionAd = null;
                loadInteraction(context, adParam);
            }
        });
        // render() reports its outcome later through the listener, and success is reported only
        // once rendering succeeds. A later click still updates the same result.
        interactionAd.render();
    }

    /**
     * Gets the shared TTAdManager from its holder, asks the SDK for permissions where needed and
     * creates the TTAdNative used by every fetch method. The application context is passed, so an
     * Activity given here is not the context handed to createAdNative.
     */
    @Override
    protected void fetchAds(Context context, BaseTTAdapter adapter) {
        TTAdManager ttAdManager = StandardTTAdManagerHolder.get();
        ttAdManager.requestPermissionIfNecessary(context);
        nativeAd = ttAdManager.createAdNative(context.getApplicationContext());
    }

    /**
     * Requests one reward video for the code id. Only onRewardVideoAdLoad and onError reach the
     * callback; both cached notifications are ignored.
     */
    @Override
    protected void fetchRewardVideo(Context context, RewardVideoAdParam adParam, AdCallback<TTRewardVideoAd> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位ID
                .setSupportDeepLink(true) // 是否支持直接打开三方应用
                .setImageAcceptedSize(1080, 1920)
                .setUserID("") // 用户id
                // 设置横竖屏
                .setOrientation(screenOrientation)
                .build();
        nativeAd.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("激励广告加载失败：{}({})，广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "激励广告加载失败:" + message);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                callback.onSuccess(ttRewardVideoAd);
            }
        });
    }

    /**
     * Same flow as fetchRewardVideo but without a user id: the loaded ad or the error message goes
     * to callback, and cache events are ignored.
     */
    @Override
    protected void fetchFullscreen(Context context, FullscreenAdParam adParam, AdCallback<TTFullScreenVideoAd> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位ID
                .setSupportDeepLink(true) // 是否支持直接打开三方应用
                .setImageAcceptedSize(1080, 1920)
                // 设置横竖屏
                .setOrientation(screenOrientation)
                .build();

        nativeAd.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("全屏广告加载失败：{}({})，广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "全屏广告加载失败:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                callback.onSuccess(ttFullScreenVideoAd);
            }
        });
    }

    /**
     * When fullscreen is disabled for this adapter, the request is served as a reward video, with
     * that method's reward check and failure codes.
     */
    @Override
    protected void playFullscreen(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        if (!isFullscreenEnabled(adapter)) {
            playRewardVideo(context, playAdParam, adapter);
            return;
        }
        FullscreenAdParam param = adapter.getFullscreenAdParam();
        // Failure -15 is immediate; the load started here only serves the next call.
        if (fullscreenAd == null) {
            loadFullscreen(context, param);
            reportPlayFail(playAdParam, -15, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        RewardResult result = new RewardResult();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {
                result.setRewarded(true);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            // Success is reported on every close, skipped or finished alike, because no listener
            // step tracks completion. RewardResult is marked only when the video bar was clicked.
            @Override
            public void onAdClose() {
                reportPlaySuccess(playAdParam, result);
            }

        };

        fullscreenAd.setFullScreenVideoAdInteractionListener(listener);
        // The field is cleared right after show so a second call cannot show this object again,
        // and the reload refills it for the next play.
        fullscreenAd.showFullScreenVideoAd(playAdParam.getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        // 立即清空旧对象，并加载
        fullscreenAd = null;
        loadFullscreen(context, param);
    }

    /**
     * Requests a single interstitial express ad with setAdCount(1). Only the first list element is
     * passed on, and a null or empty list becomes a failure, so callback always receives either an
     * ad or a message.
     */
    @Override
    protected void fetchInteraction(Context context, InteractionAdParam adParam, AdCallback<TTNativeExpressAd> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .setOrientation(screenOrientation)
                .build();

        nativeAd.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("插屏广告加载失败：{}({}), 广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "插屏广告加载失败：" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Both null and an empty list end here, so ads.get(0) below is reached only with
                // at least one element.
                if (ads == null || ads.size() == 0) {
                    callback.onFail(context, "没有拉取到插屏广告");
                } else {
                    callback.onSuccess(ads.get(0));
                }
            }
        });
    }

    /**
     * Banner size comes from the parameter's view width and height. A load reports either the
     * first ad of the list or a failure, like fetchInteraction.
     */
    @Override
    protected void fetchBanner(Context context, BannerAdParam bannerParam, AdCallback<TTNativeExpressAd> callback) {
        float width = bannerParam.getViewWidth();
        int orientation = getScreenOrientation(bannerParam);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerParam.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, bannerParam.getViewHeight())
                .setImageAcceptedSize(70, 70)
                .setOrientation(orientation)
                .build();
        // 加载广告
        nativeAd.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("banner广告加载失败：{}({})，广告id为：{}",
                        message, code, bannerParam.getCodeId()));
                callback.onFail(context, "BannerAd加载失败:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> bannerAdList) {
                if(bannerAdList != null && bannerAdList.size() != 0){
                    callback.onSuccess(bannerAdList.get(0));
                } else {
                    callback.onFail(context, "没有拉取到banner广告");
                }
            }
        });
    }

    /**
     * Renders a banner that has already been loaded into container. The callback fires once render
     * completes: success passes null after inserting the view, and failure passes a message.
     * Clicks and shows are ignored.
     */
    @Override
    protected void showBannerAd(Context context, TTNativeExpressAd bannerAd, ViewGroup container, AdCallback<Void> callback) {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("321game-sdk", FormatUtils.format("bannerAd加载失败，msg: {}, code: {}", msg, code));
                callback.onFail(context, "bannerAd渲染失败:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps a single banner in the container when this runs again with
                // the same container.
                container.removeAllViews();
                container.addView(view);
                callback.onSuccess(null);
            }

        });
        //调用render开始渲染广告
        bannerAd.render();
    }

}
