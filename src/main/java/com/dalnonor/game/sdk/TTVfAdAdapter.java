/*
 * Loads and plays reward-video, fullscreen-video, interstitial express and banner ads through the
 * openvk classes (TTVfNative, VfSlot and their ad objects), filling the generic slots of AdManager
 * with those types. Each fetch method builds a VfSlot from a parameter object, starts an
 * asynchronous load and passes either the first loaded object or a failure message to an
 * AdCallback. Each play method uses the object held in the inherited field. If that field is
 * empty, it starts a load and fails at once. Otherwise it attaches a listener, shows the object,
 * clears the field and reloads, and the listener reports the outcome through reportPlaySuccess or
 * reportPlayFail. fetchAds creates the nativeAd that every fetch method needs, so it has to run
 * before them.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.dalnonor.base.core.AdCallback;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.oppo.OppoTTAdManagerHolder;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.utils.FormatUtils;

import java.util.List;

public class TTVfAdAdapter extends AdManager<TTVfNative,
        TTRdVideoObject, TTFullVideoObject,
        TTNtExpressObject, TTNtExpressObject> {

    /**
     * The play succeeds only if onRdVerify reported true before onClose. A bar click only marks
     * RewardResult.
     */
    @Override
    protected void playRewardVideo(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        // No object is ready yet. A load is started for a later call and this call fails with -213
        // without waiting.
        if (rewardVideoAd == null) {
            // 异步加载需要时间，可能没加载成功，先加载
            loadRewardVideo(context, adapter.getRewardVideoAdParam());
            reportPlayFail(playAdParam, -213, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        // A single result object is shared by this play's callbacks and is passed on only when a
        // verified play closes.
        RewardResult result = new RewardResult();
        TTRdVideoObject.RdVrInteractionListener listener = new TTRdVideoObject.RdVrInteractionListener() {
            // Starts false and keeps the latest verification answer, so closing without any
            // onRdVerify gives failure -216.
            private boolean rewarded = false;
            @Override
            public void onShow() {

            }

            @Override
            public void onVideoBarClick() {
                result.setRewarded(true);
            }

            @Override
            public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                rewarded = rewardVerify;
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            // On a normal run the outcome is decided here, from the flag that onRdVerify set
            // during this play.
            @Override
            public void onClose() {
                if (rewarded) {
                    reportPlaySuccess(playAdParam, result);
                } else {
                    // 未能播放完整的广告
                    reportPlayFail(playAdParam, -216, "未完成广告任务");
                }
            }

            // Captured so an error from this play cannot clear an object stored by the reload.
            private final TTRdVideoObject shownAd = rewardVideoAd;

            // Failure -211 is reported straight from the error callback, independent of the
            // rewarded flag.
            @Override
            public void onVideoError() {
                if (rewardVideoAd == shownAd) {
                    rewardVideoAd = null;
                }
                reportPlayFail(playAdParam, -211, "广告播放失败！(onVideoError)");
            }
        };
        // Attached before showRdVideoVr so that every callback of this play reaches the listener.
        rewardVideoAd.setRdVrInteractionListener(listener);
        Log.i("321game-sdk", "开始播放广告！");
        rewardVideoAd.showRdVideoVr(playAdParam.getActivity(), TTVfConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        // 立即清空旧对象，并加载
        rewardVideoAd = null;
        loadRewardVideo(context, adapter.getRewardVideoAdParam());
    }

    /**
     * Keeps only the value 2 and maps everything else to 1: for example, 2 stays 2, while 0 or 3
     * become 1.
     */
    private int getScreenOrientation(BaseAdParam adParam) {
        int screenOrientation = 1;
        if (adParam.getOrientation() == 2) {
            screenOrientation = adParam.getOrientation();
        }
        return screenOrientation;
    }

    /**
     * isAdSkipped makes the call succeed with an empty RewardResult and starts no load. Otherwise
     * the object is rendered, and showing waits for onRenderSuccess.
     */
    @Override
    protected void playInteraction(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        InteractionAdParam adParam = adapter.getInteractionAdParam();
        if (isAdSkipped(adParam)) {
            reportPlaySuccess(playAdParam, new RewardResult());
            return;
        }
        // With nothing ready, a load is started for the next call and failure -14 is reported at
        // once.
        if (interactionAd == null) {
            loadInteraction(context, adParam);
            reportPlayFail(playAdParam, -14, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        RewardResult result = new RewardResult();
        interactionAd.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
            // Captured when the listener is built, because the callbacks clear the field and
            // reload it; showing uses this copy instead of the field.
            private final TTNtExpressObject expressObject = interactionAd;
            @Override
            public void onClicked(View view, int type) {
                result.setRewarded(true);
            }

            @Override
            public void onShow(View view, int type) {

            }

            // The order is show, report, clear, then reload. The result is handed over before any
            // click on the shown ad can mark it.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                expressObject.showInteractionExpressAd(playAdParam.getActivity());
                reportPlaySuccess(playAdParam, result);
                // 立即清空旧对象，并加载
                interactionAd = null;
                loadInteraction(context, adParam);
            }

            // A failed render reports -10, drops the object and loads a new one rather than
            // rendering this one again.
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
        // render() completes later through the listener. Success is reported once the render
        // succeeds, and later clicks still update the same result object.
        interactionAd.render();
    }

    /**
     * Gets the shared TTVfManager from its holder, requests permissions where needed and creates
     * the TTVfNative that all fetch methods use. The given context is passed through unchanged.
     */
    @Override
    protected void fetchAds(Context context, BaseTTAdapter adapter) {
        TTVfManager ttAdManager = OppoTTAdManagerHolder.get();
        ttAdManager.requestPermissionIfNecessary(context);
        nativeAd = ttAdManager.createVfNative(context);
    }

    /**
     * Loads one reward video for the code id. Only onRdVideoVrLoad and onError reach the callback,
     * and the two cached notifications do nothing.
     */
    @Override
    protected void fetchRewardVideo(Context context, RewardVideoAdParam adParam, AdCallback<TTRdVideoObject> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(codeId) // 广告位ID
                .setSupportDeepLink(true) // 是否支持直接打开三方应用
                .setImageAcceptedSize(1080, 1920)
                .setUserID("") // 用户id
                // 设置横竖屏
                .setOrientation(screenOrientation)
                .build();
        nativeAd.loadRdVideoVr(vfSlot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("激励广告加载失败：{}({})，广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "激励广告加载失败:" + message);
            }

            @Override
            public void onRdVideoVrLoad(TTRdVideoObject videoObject) {
                callback.onSuccess(videoObject);
            }

            @Override
            public void onRdVideoCached() {
            }

            @Override
            public void onRdVideoCached(TTRdVideoObject videoObject) {
            }
        });
    }

    /**
     * Same pattern as fetchRewardVideo without a user id: either the loaded object or the error
     * message reaches callback, and cache events are ignored.
     */
    @Override
    protected void fetchFullscreen(Context context, FullscreenAdParam adParam, AdCallback<TTFullVideoObject> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(screenOrientation)
                .build();

        nativeAd.loadFullVideoVs(vfSlot, new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("全屏广告加载失败：{}({})，广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "全屏广告加载失败:" + message);
            }

            @Override
            public void onFullVideoCached() {
            }

            @Override
            public void onFullVideoCached(TTFullVideoObject videoObject) {
            }

            @Override
            public void onFullVideoVsLoad(TTFullVideoObject videoObject) {
                callback.onSuccess(videoObject);
            }
        });
    }

    /**
     * With fullscreen disabled for this adapter, the call is handed to playRewardVideo and follows
     * its reward rules.
     */
    @Override
    protected void playFullscreen(Context context, PlayAdParam playAdParam, BaseTTAdapter adapter) {
        if (!isFullscreenEnabled(adapter)) {
            playRewardVideo(context, playAdParam, adapter);
            return;
        }
        FullscreenAdParam param = adapter.getFullscreenAdParam();
        // Failure -15 is immediate; the load started here only serves a later call.
        if (fullscreenAd == null) {
            loadFullscreen(context, param);
            reportPlayFail(playAdParam, -15, "奖励暂时发完了，稍后再来吧！");
            return;
        }
        RewardResult result = new RewardResult();
        TTFullVideoObject.FullVideoVsInteractionListener listener = new TTFullVideoObject.FullVideoVsInteractionListener() {

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoBarClick() {
                result.setRewarded(true);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            // Every close reports success, since nothing here tracks whether the video finished.
            // The result is marked only after a bar click.
            @Override
            public void onClose() {
                reportPlaySuccess(playAdParam, result);
            }

        };

        fullscreenAd.setFullScreenVideoAdInteractionListener(listener);
        // The field is cleared just after showing so this object cannot be shown twice, and the
        // reload refills it.
        fullscreenAd.showFullVideoVs(playAdParam.getActivity(), TTVfConstant.RitScenes.GAME_GIFT_BONUS, null);
        // 立即清空旧对象，并加载
        fullscreenAd = null;
        loadFullscreen(context, param);
    }

    /**
     * Requests one interstitial express object with setAdCount(1). A null or empty list is turned
     * into a failure, and otherwise only the first element is passed on.
     */
    @Override
    protected void fetchInteraction(Context context, InteractionAdParam adParam, AdCallback<TTNtExpressObject> callback) {
        String codeId = adParam.getCodeId();
        int screenOrientation = getScreenOrientation(adParam);
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .setOrientation(screenOrientation)
                .build();

        nativeAd.loadItExpressVi(vfSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("插屏广告加载失败：{}({}), 广告id为：{}",
                        message, code, codeId));
                callback.onFail(context, "插屏广告加载失败：" + message);
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                // Both null and an empty list end here, so get(0) below is reached only with at
                // least one element.
                if (ads == null || ads.isEmpty()) {
                    callback.onFail(context, "没有拉取到插屏广告");
                } else {
                    callback.onSuccess(ads.get(0));
                }
            }
        });
    }

    /**
     * The banner size comes from the parameter's view width and height. Either the first loaded
     * object or a failure is passed to callback, with the same list checks as fetchInteraction.
     */
    @Override
    protected void fetchBanner(Context context, BannerAdParam bannerParam, AdCallback<TTNtExpressObject> callback) {
        float width = bannerParam.getViewWidth();
        int orientation = getScreenOrientation(bannerParam);
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(bannerParam.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, bannerParam.getViewHeight())
                .setImageAcceptedSize(70, 70)
                .setOrientation(orientation)
                .build();
        // 加载广告
        nativeAd.loadBnExpressVb(vfSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("321game-sdk", FormatUtils.format("banner广告加载失败：{}({})，广告id为：{}",
                        message, code, bannerParam.getCodeId()));
                callback.onFail(context, "BannerAd加载失败:" + message);
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> bannerAdList) {
                if(bannerAdList != null && bannerAdList.size() != 0){
                    callback.onSuccess(bannerAdList.get(0));
                } else {
                    callback.onFail(context, "没有拉取到banner广告");
                }
            }
        });
    }

    /**
     * Renders a loaded banner object into container. render() completes later through the
     * listener. Success inserts the view and passes null, failure passes a message, and shows and
     * clicks are ignored.
     */
    @Override
    protected void showBannerAd(Context context, TTNtExpressObject bannerAd, ViewGroup container, AdCallback<Void> callback) {
        bannerAd.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {

            @Override
            public void onShow(View view, int type) {
            }
            @Override
            public void onClicked(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing the old views first leaves only one banner in the container when the
                // same container is reused.
                container.removeAllViews();
                container.addView(view);
                callback.onSuccess(null);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("321game-sdk", FormatUtils.format("bannerAd加载失败，msg: {}, code: {}", msg, code));
                callback.onFail(context, "bannerAd渲染失败:" + msg);
            }
        });
        //调用render开始渲染广告
        bannerAd.render();
    }


}
