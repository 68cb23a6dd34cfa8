/*
 * Plays one short drama in the content SDK's detail widget and adds two rewarded-ad flows on top
 * of it. Startup is a chain: the drama JSON from the intent is parsed, the remote config sets the
 * free and unlock counts, today's stored date picks how many 15-second ring cycles are needed, the
 * server's daily counters are fetched, and only then is the widget fragment attached. Playback
 * callbacks start and stop a handler-driven progress ring, and after enough cycles the user can
 * watch an ad for a coin reward. Episodes above freeSet stay blocked until an unlock ad adds
 * lockSet to it, and that count is saved per drama when the screen is destroyed.
 */
package com.belnelin.ttqw.csjdrama.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.gson.Gson;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.MainHandler;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.ad.DataManager;
import com.belnelin.ttqw.csjdrama.entity.DramaConfigEntity;
import com.belnelin.ttqw.csjdrama.entity.DramaGetTimesEntity;
import com.belnelin.ttqw.csjdrama.entity.DramaSetDataEntity;
import com.belnelin.ttqw.csjdrama.entity.DramaSetEntity;
import com.belnelin.ttqw.csjdrama.request.CSJApiDramaGetCoinRequest;
import com.belnelin.ttqw.csjdrama.request.CSJApiDramaGetTimesRequest;
import com.belnelin.ttqw.csjdrama.result.CSJApiDramaGetCoinResult;
import com.belnelin.ttqw.csjdrama.result.CSJApiDramaGetTimesResult;
import com.belnelin.ttqw.databinding.ActivityCsjapiDramaDetailBinding;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MainHandler's message target, so every ring tick and state change posted to handler
 * arrives in handleMessage.
 */
public class CSJApiDramaDetailActivity extends BaseActivity implements MainHandler.MessageCallback {

    private ActivityCsjapiDramaDetailBinding binding;

    //是否详情加载完成
    private boolean detailLoaded;
    /**
     * Shows the rewarded ad for both flows. rewardType is set just before each showAd call, and
     * that value decides which flow a finished ad belongs to.
     */
    private DataManager dataManager;
    //选集弹窗
    private SetSelectDialog setSelectDialog;
    //每次解锁集数
    private int lockSet = 2;
    //免费集数
    private int freeSet = 3;
    //解锁弹窗
    private UnlockDialog unlockDialog;
    //已解锁奖励弹窗
    private RewardDialog rewardDialog;
    //金币弹窗
    private CoinDialog coinDialog;
    //看广告弹窗
    private WatchAdDialog watchAdDialog;
    //解锁上限提示弹窗
    private UnlockTipDialog unlockTipDialog;
    //动画
    private Animation shakeAnimation;
    //短剧
    private DPDrama dpDrama;
    //短剧详情组件
    private IDPWidget dramaWidget;
    //奖励类型(1 观看红包，2 解锁剧集)
    private int rewardType = 1;
    //当日首次需观看圈数
    public int firstCircleNum = 1;
    //非首次需观看圈数
    public int circleNum = 3;
    //看广告回调(短剧详情的)
    private IDPDramaListener.Callback pendingCallback;
    //最大观看次数
    public int maxWatchCount;
    //已观看次数
    public int watchedCount;
    //进度
    private int progress = 0;
    //状态
    private final int stateStopped = -101, statePlaying = -102, stateRewardReady = -103,stateDailyLimit = -104;
    /**
     * Message codes share one what space. The ring uses the current progress (0 to 15000) as its
     * code, so removeMessages(progress) cancels exactly the pending tick. The state codes are
     * negative, so they can never equal a progress value.
     */
    private MainHandler handler;
    //激励广告已发放奖励，待广告关闭后处理
    private boolean rewardPending = false;
    /**
     * Holds 0 until the first transition, then one of the four negative constants. While it is
     * stateRewardReady or stateDailyLimit, the playback callbacks ignore play and pause events.
     */
    private int state;
    /**
     * Server daily counters for ring rewards and episode unlocks. It stays null if the times
     * request returns nothing, and then a blocked episode shows no dialog.
     */
    private DramaGetTimesEntity timesEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsjapiDramaDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews creates the handler that the playback callbacks and updateTimesView use. It
        // must run before the drama load starts the asynchronous chain that ends in
        // setupDramaDetail.
        initViews();
        bindListeners();
        initRewardAd();
        loadDramaFromIntent();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        handler = new MainHandler(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // The state branches must be tested before the msg.what < 15000 branch, because the
        // negative state codes also pass that test.
        if (msg.what == stateStopped) {
            // Pausing only cancels the pending tick. progress is kept, so the ring resumes from
            // the same angle.
            handler.removeMessages(progress);
        } else if (msg.what == statePlaying) {
            // Shows the cycles completed so far, e.g. 1/3, then restarts the tick loop at the
            // current progress. Removing the pending tick first keeps exactly one loop running.
            binding.tvCircleNum.setText(watchedCount + "/" + maxWatchCount);
            if (!context.isDestroyed()) {
                Glide.with(context).load(R.mipmap.img_video_hb_nor).into(binding.ivGif);
            }
            binding.tvCircleNum.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.VISIBLE);
            if (shakeAnimation != null) {
                shakeAnimation.cancel();
                shakeAnimation = null;
            }
            binding.ivGif.setAnimation(null);
            handler.removeMessages(progress);
            handler.sendEmptyMessage(progress);
        } else if (msg.what == stateRewardReady) {
            // Stops the ring and turns the button into a shaking claim prompt. It stays that way
            // until grantUnlock resets the count, because the playback callbacks ignore this
            // state.
            handler.removeMessages(progress);
            if (!context.isDestroyed()) {
                Glide.with(context).load(R.mipmap.img_video_hb_success).into(binding.ivGif);
            }
            binding.tvTip.setText("领取红包");
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvCircleNum.setVisibility(View.INVISIBLE);
            binding.videoView.setVisibility(View.INVISIBLE);
            if (shakeAnimation == null) {
                shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_left_right);
            }
            binding.ivGif.setAnimation(shakeAnimation);
            shakeAnimation.start();

            // Opens the ad offer at once. If it is dismissed, tapping the ring button reopens it
            // through onWatchClick.
            showWatchAdDialog();

        } else if (msg.what == 15000) {
            // One full 15-second cycle has finished, so progress returns to 0 and the completed
            // count grows. With maxWatchCount 3, the third completion reaches the limit and
            // switches to stateRewardReady. Earlier completions post statePlaying, which starts
            // the next cycle from 0.
            handler.removeMessages(progress);
            progress = 0;
            watchedCount++;
            if (watchedCount >= maxWatchCount) {
                if (state != stateRewardReady) {
                    state = stateRewardReady;
                    handler.removeMessages(stateRewardReady);
                    handler.sendEmptyMessage(stateRewardReady);
                }
            } else {
                binding.tvCircleNum.setText(watchedCount + "/" + maxWatchCount);
                if (state != stateRewardReady) {
                    state = statePlaying;
                    handler.removeMessages(statePlaying);
                    handler.sendEmptyMessage(statePlaying);
                }
            }
        } else if (msg.what < 15000) {
            // Each tick adds 100 ms, so a cycle is 150 ticks. The angle is the elapsed share of
            // 15000: at progress 7500 it is 360 - 0.5 * 360 = 180 degrees, and at 100 it is 2.4,
            // truncated to 2.
            progress += 100;
            int angle = (int) (360 - ((float) (15000 - progress) / 15000 * 360));
            binding.videoView.setCircleAngle(angle);
            // progress only moves in steps of 100 from 0, so it reaches 15000 exactly. At that
            // point the completion code is posted at once; otherwise the next tick is posted 100
            // ms later under the new progress value.
            if (progress == 15000) {
                handler.removeMessages(progress);
                handler.sendEmptyMessage(progress);
            } else {
                handler.removeMessages(progress);
                handler.sendEmptyMessageDelayed(progress, 100);
            }
        }
    }

    private void onBackClick(View view){
        onBackPressed();
    }
    private void onTaskClick(View view) {
        JumpManager.getInstance().jumpToWithdraw(context,"");
    }
    private void onSetListClick(View view) {
        showSetList();
    }
    private void onWatchClick(View view) {
        // Taps made before the reward is ready do nothing.
        if(state == stateRewardReady){
            showWatchAdDialog();
        }
    }
    /**
     * Called while the floating ring button is dragged. Only the top offset is applied and the
     * left margin stays 15dp, so the button moves vertically only.
     */
    private void updateButtonPosition(int left, int top) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ScreenUtil.dip2px(context,15), top, 0, 0);
        binding.llCircle.setLayoutParams(params);
    }

    private void bindListeners(){
        binding.vTitle.setBackListener(this::onBackClick);
        binding.flWithdraw.setOnClickListener(this::onTaskClick);
        binding.llSelect.setOnClickListener(this::onSetListClick);
        binding.llCircle.setOnClickListener(this::onWatchClick);
        binding.llCircle.setOnMoveListener(this::updateButtonPosition);
    }

    private void loadDramaFromIntent() {
        // The screen closes when the extra is missing or is not valid JSON for DPDrama. Otherwise
        // the config chain and the balance fetch both start.
        String data = getIntent().getStringExtra("dpDramaData");
        if (StringUtil.isNotEmpty(data)) {
            try {
                dpDrama = new Gson().fromJson(data, DPDrama.class);
                loadDramaConfig();
                refreshBalance();
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Rewards are handled in two steps. A verified reward only sets rewardPending, and the grant
     * runs when the ad closes, so the result dialogs appear after the ad is gone. Closing without
     * a verified reward grants nothing.
     */
    protected void initRewardAd() {
        dataManager = new DataManager(context, "穿山甲短剧","YOUR_AD_ID_1","YOUR_AD_ID_2","YOUR_AD_ID_3", new DataManager.RewardAdListener() {
            @Override
            protected void onRewardVerify(String adId, boolean verify, boolean isCountAd, Object ext) {
                rewardPending = true;
                EventTracker.onEvent(context,"reward_ad_drama_end");
            }
            @Override
            protected void onAdClosed() {
                super.onAdClosed();
                if (rewardPending) {
                    // Cleared before granting, so a repeated close callback cannot grant twice.
                    rewardPending = false;
                    grantUnlock();
                }
            }
        });
    }

    /**
     * Applies a finished ad to the flow that rewardType names, then asks the server for that
     * flow's coin reward. For an unlock, freeSet grows locally before the server replies and
     * whatever the reply is: with freeSet 3 and lockSet 2, episodes 4 and 5 open.
     */
    private void grantUnlock() {
        if (rewardType == 2) {
            // 集解锁：本地记录增加
            freeSet += lockSet;
            LogUtil.debug("当前解锁----解锁操作后", freeSet+"");
        } else if(rewardType == 1){

            // The first reward of the day is recognised because the cycle target is still
            // firstCircleNum. Storing today's date makes initTodayState pick circleNum on later
            // visits, and the target is raised at once (with the defaults, from 1 to 3).
            if(maxWatchCount == firstCircleNum){
                String today = DateUtil.formatDate(System.currentTimeMillis());
                YdApplication.getInstance().putString("com.belnelin.ttqwsp_csj_api_drama_is_first_today", today);
                maxWatchCount = circleNum;
            }
            binding.tvTip.setVisibility(android.view.View.INVISIBLE);
            watchedCount = 0;
            // No message is posted here, so the ring restarts on the next play or resume callback
            // from the widget.
            state = statePlaying;
        }
      requestCoinReward();
    }

    private void refreshBalance() {
        // The balance is shown with two decimals and a yuan suffix. On failure the label shows 0
        // instead of the previous value.
        TaskBusiness.getAccount(context, new TaskBusiness.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity entity) {
                binding.tvMoney.setText(StringUtil.formatDecimal(entity.hulubi, 2) + "元");
            }

            @Override
            public void onFail() {
                binding.tvMoney.setText("0元");
            }

            @Override
            public void onFinish() {}
        });
    }


    private void loadDramaConfig(){
        // Reads the playletConfig entry. A missing, empty or unparsable value keeps the current
        // values, and both success and failure continue to initTodayState.
        String[] types = {"playletConfig"};
        ConfigManager2.getInstance().getConfigs(context, types, new ConfigCallback() {
            @Override
            public void onConfigSuccess(List<String> datas) {
                if(datas != null && datas.size() > 0 && StringUtil.isNotEmpty(datas.get(0))){
                    try {
                        DramaConfigEntity entity = new Gson().fromJson(datas.get(0), DramaConfigEntity.class);
                        // These values replace the defaults one field at a time. freeSet can still
                        // be raised later by the locally stored count in setupDramaDetail.
                        freeSet = entity.freeSet;
                        LogUtil.debug("当前解锁----初始化免费集数--后端", freeSet+"");
                        lockSet = entity.lockSet;
                        firstCircleNum = entity.firstCircleNum;
                        circleNum = entity.circleNum;
                    }catch (Exception e){

                    }
                }
                initTodayState();
            }
            @Override
            public void onConfigFail() {
                initTodayState();
            }
        });
    }

    private void initTodayState(){
        // The stored value is the date of the last first-of-day reward. Only a match with today
        // selects the longer circleNum target and hides the first-time tip.
        String todayIsFirst = YdApplication.getInstance().getString("com.belnelin.ttqwsp_csj_api_drama_is_first_today");
        String today = DateUtil.formatDate(System.currentTimeMillis());
        if (StringUtil.isNotEmpty(todayIsFirst)) {
            if (todayIsFirst.equals(today)) {
                maxWatchCount = circleNum;
                binding.tvTip.setVisibility(View.INVISIBLE);
            } else {
                maxWatchCount = firstCircleNum;
                binding.tvTip.setVisibility(View.VISIBLE);
            }
        }else {
            maxWatchCount = firstCircleNum;
            binding.tvTip.setVisibility(View.VISIBLE);
        }
        loadWatchTimes();
    }

    private void loadWatchTimes() {
        // Sent with the current rewardType, which is still its initial 1 during the startup chain.
        CSJApiDramaGetTimesRequest request = new CSJApiDramaGetTimesRequest(rewardType);
        RequestSender.send(request, new HttpCallback(context, CSJApiDramaGetTimesResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                CSJApiDramaGetTimesResult baseResult = (CSJApiDramaGetTimesResult) result;
                if (baseResult == null) {
                    return;
                }
                timesEntity = baseResult.data;
                updateTimesView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The widget is attached in onFinish rather than in onSuccess, so opening the
                // drama does not depend on onSuccess having run.
                setupDramaDetail();
            }
        });
    }
    private void updateTimesView(){
        if(timesEntity != null){
            // The daily limit is detected only when timeCount equals timeCountLimit. It clears
            // every pending handler message, sets the ring to 0 and shows the limit text, and no
            // playback callback leaves this state.
            if(timesEntity.timeCount == timesEntity.timeCountLimit){
                state = stateDailyLimit;
                binding.tvTip.setText("今日已达上限");
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvCircleNum.setVisibility(View.INVISIBLE);
                if (shakeAnimation != null) {
                    shakeAnimation.cancel();
                    shakeAnimation = null;
                }
                binding.ivGif.setAnimation(null);
                if (!context.isDestroyed()) {
                    Glide.with(context).load(R.mipmap.img_video_hb_nor).into(binding.ivGif);
                }
                binding.videoView.setCircleAngle(0);
                binding.videoView.setVisibility(View.VISIBLE);
                if(handler != null){
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }
    private void setupDramaDetail() {
        // Nothing is attached if the SDK has not started successfully, and detailLoaded stops a
        // second attach.
        if (dpDrama == null)
            return;
        if (DPSdk.isStartSuccess()) {
            if (detailLoaded)
                return;
            // The larger of the count saved for this drama id in onDestroy and the configured
            // count wins, so unlocks from earlier visits survive. For example, saved 7 and config
            // 3 gives 7.
            freeSet = Math.max(YdApplication.getInstance().getInt("短剧" + dpDrama.id, freeSet),freeSet);
            LogUtil.debug("当前解锁----初始化本地解锁集数", freeSet+"");
            binding.tvDes.setText(dpDrama.title + " · " + "共" + dpDrama.total + "集");
            binding.vTitle.setTitle("第" + dpDrama.index + "集");
            //短剧详情配置
            DPDramaDetailConfig dramaDetailConfig = DPDramaDetailConfig.obtain("specific");
            // dramaListener drives the ring and the episode blocking.
            dramaDetailConfig.listener(dramaListener);
            //是否隐藏左上角提示
            dramaDetailConfig.hideLeftTopTips(true, null);
            //底部操作区域偏移
            dramaDetailConfig.bottomOffset(70);
            //是否隐藏更多按钮
            dramaDetailConfig.hideMore(true);
            dramaDetailConfig.infiniteScrollEnabled(false); // 禁止列表无限滑动
            DPWidgetDramaDetailParams params = DPWidgetDramaDetailParams.obtain();
            params.detailConfig(dramaDetailConfig);
            params.id(dpDrama.id);
            params.index(dpDrama.index);

            dramaWidget = DPSdk.factory().createDramaDetail(params);
            // The widget's fragment replaces whatever is in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, dramaWidget.getFragment()).commit();
            detailLoaded = true;
        }
    }

    private void showSetList() {
        if (dpDrama != null && dramaWidget != null) {
            // Splits the episodes into pages of 30. For total 65, 65 % 30 = 5, so there are 65 /
            // 30 + 1 = 3 pages: 1-30, 31-60 and 61-90. The last page's end is not clipped to
            // total.
            List<DramaSetEntity> list = new ArrayList<>();

            int count = dpDrama.total % 30 != 0 ? (dpDrama.total / 30 + 1) : dpDrama.total / 30;
            for (int i = 0; i < count; i++) {
                DramaSetEntity lockDramaEntity = new DramaSetEntity();
                lockDramaEntity.startSet = i * 30 + 1;
                lockDramaEntity.endSet = lockDramaEntity.startSet + 29;
                list.add(lockDramaEntity);
            }
            showSetDialog(list);
        }
    }

    private void showSetDialog(List<DramaSetEntity> datas) {
        // Built with freeSet and the current episode as they are at that moment, and reused while
        // it is shown. The dismiss listener nulls it, so the next opening reflects new unlocks.
        if (setSelectDialog == null) {
            setSelectDialog = new SetSelectDialog(context, datas, freeSet, dramaWidget.getCurrentDramaIndex(), dpDrama,null, this::onSetSelected);
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!setSelectDialog.isShowing()) {
                setSelectDialog.show();
            }
        }
        setSelectDialog.setOnDismissListener(this::clearSetDialog);
    }

    private void onSetSelected(Object selectObj) {
        if (selectObj != null) {
            DramaSetDataEntity data = (DramaSetDataEntity) selectObj;
            // A locked choice is redirected to the first locked episode. With freeSet 3, choosing
            // 10 plays 4, which isNeedBlock then reports as blocked.
            if (data.num > freeSet) {
                this.dramaWidget.setCurrentDramaIndex(freeSet + 1);
            } else {
                this.dramaWidget.setCurrentDramaIndex(data.num);
            }
        }
    }

    private void clearSetDialog(DialogInterface dialogInterface) {
        setSelectDialog = null;
    }

    private void showUnlockDialog() {
        String message = "第" + dramaWidget.getCurrentDramaIndex() + "集";
        if (unlockDialog == null) {
            unlockDialog = new UnlockDialog(context, message, lockSet, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (dataManager != null) {
                        EventTracker.onEvent(context,"reward_ad_drama_start");
                        // rewardType is switched before showAd, so grantUnlock treats the coming
                        // reward as an episode unlock.
                        rewardType = 2;
                        dataManager.showAd();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!unlockDialog.isShowing()) {
                unlockDialog.show();
            }
        }
        unlockDialog.setOnDismissListener(this::clearUnlockDialog);
    }
    private void clearUnlockDialog(DialogInterface dialogInterface) {
        unlockDialog = null;
    }

    /**
     * 请求金币奖励
     */
    private void requestCoinReward() {
        // Code 210001 is handled on its own: for an unlock it opens the unlock-limit tip dialog,
        // and in both flows only the server message is toasted.
        CSJApiDramaGetCoinRequest request = new CSJApiDramaGetCoinRequest(rewardType);
        RequestSender.send(request, new HttpCallback(context, CSJApiDramaGetCoinResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                if (result == null) {
                    ToastUtil2.show(context, "领取失败，请稍后再试～");
                    return;
                }
                CSJApiDramaGetCoinResult baseResult = (CSJApiDramaGetCoinResult) result;
                if (baseResult == null) {
                    ToastUtil2.show(context, "领取失败，请稍后再试～");
                    return;
                }
                if (baseResult.code == 210001) {
                    if(rewardType == 2){
                        showUnlockTipDialog();
                    }
                    ToastUtil2.show(context, baseResult.msg);
                    return;
                }
                if (!baseResult.success || baseResult.data == null) {
                    ToastUtil2.show(context, baseResult.msg);
                    return;
                }

                // Copies the new counters so that showAdIfNeeded and updateTimesView judge limits
                // by the latest values without another request.
                if (timesEntity != null) {
                    timesEntity.timeCount = baseResult.data.timeCount;
                    timesEntity.timeCountLimit = baseResult.data.timeCountLimit;
                    timesEntity.unlockCount = baseResult.data.unlockCount;
                    timesEntity.unlockCountLimit = baseResult.data.unlockCountLimit;
                }

                // A ring reward shows the coin dialog and may switch to the daily limit. An unlock
                // shows the reward dialog, and confirming that dialog completes the unlock.
                if(rewardType == 1) {
                    showCoinDialog(baseResult.data.price);
                    updateTimesView();
                }else if(rewardType == 2){
                    showRewardDialog(baseResult.data.price);
                }
                refreshBalance();
            }

            @Override
            public void onFail() {
                super.onFail();
                ToastUtil2.show(context, "领取失败，请稍后再试～");
            }
        });
    }
    private void showRewardDialog(float coin){
        if(rewardDialog == null){
            rewardDialog = new RewardDialog(context, coin, new DialogCallback() {
                @Override
                public void onConfirm() {
                    // Uses the callback saved in showAdIfNeeded to tell the widget that the unlock
                    // reward arrived. If no callback was saved, nothing happens.
                    if (pendingCallback != null) {
                        pendingCallback.onDramaRewardArrived();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        }
        rewardDialog.setOnDismissListener(this::clearRewardDialog);
    }
    private void clearRewardDialog(DialogInterface dialogInterface) {
        rewardDialog = null;
    }


    /**
     * 看广告弹窗
     */
    private void showWatchAdDialog(){
        if(watchAdDialog == null){
            watchAdDialog = new WatchAdDialog(context, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (dataManager != null) {
                        EventTracker.onEvent(context,"reward_ad_drama_start");
                        // Set before the ad, so grantUnlock resets the ring count and the cycle
                        // target.
                        rewardType = 1;
                        dataManager.showAd();
                    }
                }
                @Override
                public void onCancel() {

                }
            });
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!watchAdDialog.isShowing()) {
                watchAdDialog.show();
            }
        }
        watchAdDialog.setOnDismissListener(this::clearWatchAdDialog);
    }
    private void clearWatchAdDialog(DialogInterface dialogInterface) {
        watchAdDialog = null;
    }

    private void showCoinDialog(float coin){
        if(coinDialog == null){
            // Only displays the amount; both callbacks are empty.
            coinDialog = new CoinDialog(context, coin, new DialogCallback() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onCancel() {
                }
            });
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!coinDialog.isShowing()) {
                coinDialog.show();
            }
        }
        coinDialog.setOnDismissListener(this::clearCoinDialog);
    }
    private void clearCoinDialog(DialogInterface dialogInterface) {
        coinDialog = null;
    }

    /**
     * 展示解锁上限提示弹窗
     */
    private void showUnlockTipDialog(){
        // Shown when unlockCount has reached unlockCountLimit, or when the server answers an
        // unlock with code 210001. It has no actions.
        if(unlockTipDialog == null){
            unlockTipDialog = new UnlockTipDialog(context, new DialogCallback() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onCancel() {
                }
            });
        }
        if (!context.isDestroyed() && !context.isFinishing()) {
            if (!unlockTipDialog.isShowing()) {
                unlockTipDialog.show();
            }
        }
        unlockTipDialog.setOnDismissListener(this::clearUnlockTipDialog);
    }
    private void clearUnlockTipDialog(DialogInterface dialogInterface) {
        unlockTipDialog = null;
    }


    /**
     * 短剧详情监听
     */
    private final IDPDramaListener dramaListener = new IDPDramaListener() {
        @Override
        public void onDPSeekTo(int index, long time) {
            super.onDPSeekTo(index, time);
            LogUtil.debug("drama===", "onDPSeekTo");
        }

        /**
         * 页面切换
         */
        @Override
        public void onDPPageChange(int index, Map<String, Object> info) {
            super.onDPPageChange(index, info);
            LogUtil.debug("drama===", "onDPPageChange");
            if (info != null) {
                // Sets the title from the index entry of the info map.
                int currentIndex = (int) info.get("index");
                binding.vTitle.setTitle("第" + currentIndex + "集");
            }
        }

        /**
         * 视频开始播放
         */
        @Override
        public void onDPVideoPlay(Map<String, Object> info) {
            super.onDPVideoPlay(info);
            LogUtil.debug("drama===", "onDPVideoPlay");
            // Play and resume post statePlaying, while pause, completion and over post
            // stateStopped. In the reward-ready and daily-limit states all of these are ignored,
            // so the claim prompt or the limit text stays.
            if(state == stateRewardReady || state == stateDailyLimit)return;
            state = statePlaying;
            // Removing the same code first keeps at most one pending statePlaying message.
            handler.removeMessages(statePlaying);
            handler.sendEmptyMessage(statePlaying);
        }

        @Override
        public void onDPVideoPause(Map<String, Object> info) {
            super.onDPVideoPause(info);
            LogUtil.debug("drama===", "onDPVideoPause");
            if(state == stateRewardReady || state == stateDailyLimit)return;
            state = stateStopped;
            handler.removeMessages(stateStopped);
            handler.sendEmptyMessage(stateStopped);
        }

        /**
         * 恢复播放
         */
        @Override
        public void onDPVideoContinue(Map<String, Object> info) {
            super.onDPVideoContinue(info);
            LogUtil.debug("drama===", "onDPVideoContinue");
            if(state == stateRewardReady || state == stateDailyLimit)return;
            state = statePlaying;
            handler.removeMessages(statePlaying);
            handler.sendEmptyMessage(statePlaying);
        }

        /**
         * 播放完成
         */
        @Override
        public void onDPVideoCompletion(Map<String, Object> info) {
            super.onDPVideoCompletion(info);
            LogUtil.debug("drama===", "onDPVideoCompletion");
            if(state == stateRewardReady || state == stateDailyLimit)return;
            state = stateStopped;
            handler.removeMessages(stateStopped);
            handler.sendEmptyMessage(stateStopped);
        }

        /**
         * 播放结束
         */
        @Override
        public void onDPVideoOver(Map<String, Object> info) {
            super.onDPVideoOver(info);
            LogUtil.debug("drama===", "onDPVideoOver");
            if(state == stateRewardReady || state == stateDailyLimit)return;
            state = stateStopped;
            handler.removeMessages(stateStopped);
            handler.sendEmptyMessage(stateStopped);
        }

        /**
         * 点击关闭详情时回调
         */
        @Override
        public void onDPClose() {
            super.onDPClose();
            LogUtil.debug("drama===", "onDPClose");
        }

        /**
         * 开始请求时回调
         */
        @Override
        public void onDPRequestStart(Map<String, Object> info) {
            super.onDPRequestStart(info);
            LogUtil.debug("drama===", "onDPRequestStart");
        }

        /**
         * 请求出错时回调
         */
        @Override
        public void onDPRequestFail(int code, String msg, Map<String, Object> info) {
            super.onDPRequestFail(code, msg, info);
            LogUtil.debug("drama===", "onDPRequestFail");
        }

        /**
         * 请求成功时回调
         */
        @Override
        public void onDPRequestSuccess(List<Map<String, Object>> list) {
            super.onDPRequestSuccess(list);
            LogUtil.debug("drama===", "onDPRequestSuccess");
        }

        /**
         * 集数超过免费集数时需要拦截
         */
        @Override
        public boolean isNeedBlock(DPDrama dpDrama, int index, Map<String, Object> info) {
            LogUtil.debug("drama===", "isNeedBlock");
            if (dpDrama == null) {
                return false;
            }
            // An episode is blocked when its number is above freeSet. With freeSet 3, episode 4 is
            // blocked and episode 3 plays.
            return index > freeSet;
        }

        /**
         * 需要解锁时回调，弹出解锁弹窗或解锁上限提示
         */
        @Override
        public void showAdIfNeeded(DPDrama dpDrama, Callback callback, Map<String, Object> info) {
            super.showAdIfNeeded(dpDrama, callback, info);
            LogUtil.debug("drama===", "showAdIfNeeded");
            if (dpDrama == null) {
                return;
            }
            // Saved so the reward dialog can report the unlock later. The field holds only the
            // latest blocked request.
            pendingCallback = callback;

            // If the counters never loaded, no dialog appears.
            if(timesEntity != null){
                if(timesEntity.unlockCount < timesEntity.unlockCountLimit){
                    showUnlockDialog();
                }else {
                    showUnlockTipDialog();
                }
            }
        }

        @Override
        public void onDramaSwitch(Map<String, Object> info) {
            super.onDramaSwitch(info);
            LogUtil.debug("drama===", "onDramaSwitch");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dpDrama != null) {
            // Saves freeSet under the drama id so that setupDramaDetail restores it next time.
            // Clearing the messages stops ring ticks after destruction, and the widget is released
            // last.
            YdApplication.getInstance().putInt("短剧" + dpDrama.id, freeSet);
            LogUtil.debug("当前解锁----存储解锁集数", freeSet+"");
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (dramaWidget != null) {
            dramaWidget.destroy();
        }
    }
}
