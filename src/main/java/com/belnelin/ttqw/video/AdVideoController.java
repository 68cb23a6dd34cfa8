/*
 * Chooses between two rewarded-video providers, AdEventBus and CsjAdManager, by comparing a server
 * rate from the rewardVideoRandom config with a local random number. It then registers callbacks
 * on the chosen provider. Both rates are stored in fields, so a later showAd plays from the same
 * provider. Every granted reward re-requests the rate, which rolls again, and asks the server for
 * the reward. A successful reply posts an EmptyEvent and opens a RewardDialog.
 */
package com.belnelin.ttqw.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.RewardDialog;
import com.belnelin.ttqw.ad.AdEventBus;
import com.belnelin.ttqw.ads.HomeRewardAdManager;
import com.belnelin.ttqw.csj.CsjAdManager;
import com.belnelin.ttqw.entity.AdVideoEntity;
import com.belnelin.ttqw.event.EventPoster;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetAdVideoRewardRequest;
import com.belnelin.ttqw.http.result.AdVideoResult;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

public class AdVideoController {

    private String placement;

    //上下文
    private final Activity activity;

    //服务端配置的概率值
    private float serverRate;

    //生成的一个随机的概率值
    private float randomRate;

    /**
     * The live reward dialog; null until first shown and again after each dismissal.
     */
    public RewardDialog rewardDialog;

    public AdVideoController(Activity activity, String placement) {
        this.activity = activity;
        this.placement = placement;

        //获取概率值，决定走优量汇还是穿山甲
        requestRewardRate();
    }

    /**
     * 请求激励视频的概率配置
     */
    private void requestRewardRate() {

        //获取配置项
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"rewardVideoRandom"}, new StringListCallback() {
            @Override
            public void onEmpty() {

                //获取失败，走穿山甲
                LogUtil.log("打印概率请求失败-----", "");
                // A failed config request falls back to CsjAdManager without changing the stored
                // rates.
                initAdSdk();
            }

            @Override
            public void onListLoaded(List<String> list) {
                // The first list entry is the rate text; any later entries are ignored.
                String rate = list.get(0);
                //有概率值时按随机数决定走哪种广告
                if (StringUtil.isNotEmpty(rate)) {

                    //生成随机概率值
                    randomRate = (float) Math.random();
                    // Example: rate 0.3 with a roll of 0.25 selects AdEventBus, and a roll of 0.7
                    // selects CsjAdManager. A rate of 1 or more always picks AdEventBus, and 0 or
                    // less never does.
                    serverRate = Float.parseFloat(rate);

                    LogUtil.log("打印概率-----", randomRate + "");
                    LogUtil.log("后台打印概率-----", serverRate + "");

                    //后台概率值大于手机生成的概率值，则走优量汇
                    if (serverRate > randomRate) {

                        registerAdListener();

                    } else {
                        //否则走穿山甲
                        initAdSdk();
                    }
                } else {
                    //后台没有配置，概率置0，走穿山甲
                    LogUtil.log("打印概率没有获取到-----", "");

                    // With both at zero, showAd's comparison is false, so showAd stays on
                    // CsjAdManager.
                    randomRate = 0;
                    serverRate = 0;

                    initAdSdk();
                }
            }
        });
    }

    /**
     * 初始化穿山甲广告并监听回调
     */
    public void initAdSdk() {
        LogUtil.log("打印穿山甲出初始化了", "打印穿山甲出初始化了");

        // Init, preload and callback registration run again on every later roll that picks
        // CsjAdManager.
        CsjAdManager.getInstance().init();
        CsjAdManager.getInstance().preload();

        CsjAdManager.getInstance().setCallback(new CsjAdManager.AdCallback() {
            @Override
            public void onReward(String adId) {
                //穿山甲广告成功
                if ("首页看视频".equals(adId)) {
                    //请求奖励并弹窗
                    requestRewardRate();
                    // Only rewards labelled with the home-video id are acted on. The rate request
                    // is asynchronous, so the reward request goes out before the new roll is
                    // stored.
                    requestAdReward();
                }
            }

            @Override
            public void onError(String adId, int index, String msg) {
                //穿山甲广告失败，改用优量汇
                if ("首页看视频".equals(adId)) {
                    // The listener is registered and the stored rates are set so that showAd
                    // takes the AdEventBus path until the next roll.
                    randomRate = 0;
                    serverRate = 1;
                    registerAdListener();
                }
            }
        });
    }

    /**
     * 初始化优量汇广告并监听回调
     */
    public void registerAdListener() {
        //优量汇初始化
        AdEventBus.getInstance().loadAd(activity);

        //优量汇事件回调
        AdEventBus.getInstance().setCallback((tag, finished, message) -> onAdEvent(tag, finished, message));

        // 优量汇不可用时由首页穿山甲视频顶上，看完同样上报奖励
        HomeRewardAdManager.getInstance().setListener(new HomeRewardAdManager.HomeRewardListener() {
            @Override
            public void onRewardGranted(String adPurpose) {
                // A home-page reward from HomeRewardAdManager is reported the same way as an
                // AdEventBus reward.
                if ("首页看视频".equals(adPurpose)) {
                    requestRewardRate();
                    requestAdReward();
                }
            }

            // Errors from this fallback lead to no action.
            @Override
            public void onRewardError(String adPurpose, int code, String message) {
            }
        });
    }

    /**
     * 优量汇广告事件回调
     */
    private void onAdEvent(String tag, boolean finished, Object message) {
        //判断如果是优量汇的则回调成功上报奖励
        if ("优量汇首页看视频".equals(tag)) {

            //上报奖励
            requestRewardRate();
            // Only the tag checked above triggers a report; finished and message do not affect it.
            requestAdReward();
        }
    }

    /**
     * 按概率展示优量汇或穿山甲广告
     */
    public void showAd() {
        // Before the first rate reply both rates are 0, so showAd plays from CsjAdManager; nothing
        // plays once the activity is finishing.
        if (!activity.isFinishing()) {
            //概率落在优量汇
            if (serverRate > randomRate) {
                //加载优量汇的广告
                AdEventBus.getInstance().showAd(activity);
            } else {
                //加载穿山甲的广告
                CsjAdManager.getInstance().showAd(activity);
            }
        }
    }

    /**
     * 请求奖励
     */
    private void requestAdReward() {

        RGetAdVideoRewardRequest request = new RGetAdVideoRewardRequest();

        RequestSender.send(request, new HttpCallback(activity, AdVideoResult.class) {
            @Override
            public void onResult(BaseResult value) {
                AdVideoResult result = (AdVideoResult) value;
                // A null result does nothing; a failed result only toasts its message, and a
                // successful one without data shows nothing.
                if (result != null) {
                    if (result.isSuccess()) {

                        //发送事件并弹出奖励弹窗
                        if (result.data != null) {
                            // The empty event is posted before the dialog opens, so subscribers
                            // learn of the reward even when showing is skipped.
                            EventPoster.getInstance().postEmpty();
                            showRewardDialog(1, result.data);
                        }
                    } else {
                        //业务提示
                        ToastUtil.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // This override does nothing on error: no toast and no dialog.
            @Override
            public void onError() {

            }
        });
    }

    /**
     * 显示奖励弹窗
     *
     * @param award  奖励类型
     * @param entity 奖励数据
     */
    public void showRewardDialog(int award, AdVideoEntity entity) {
        // An existing dialog is reused unchanged and keeps the award and entity it was built with.
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                // The dialog's onEmpty replays a CsjAdManager video, whichever provider the rate
                // chose.
                @Override
                public void onEmpty() {
                    //再次播放穿山甲视频
                    CsjAdManager.getInstance().showAd(activity);
                }

                @Override
                public void onRetry() {

                }
            }, award, entity);
        }
        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
            rewardDialog.show();
        }
        // Dismissal clears the field, so the next reward builds a fresh dialog with new data.
        rewardDialog.setOnDismissListener(this::onDialogDismiss);
    }

    /**
     * 弹窗销毁
     *
     * @param dialog
     */
    private void onDialogDismiss(DialogInterface dialog) {
        rewardDialog = null;
    }
}
