/*
 * Drives the detail screen of a multi-day app-trial task. It loads the task by id, shows the
 * current day's step, reward and progress, and walks the user through claiming, downloading,
 * installing and opening the app. The refresh chain is onRefresh, then checkAdAction, then
 * loadTaskDetail, then loadStepTicket and refreshRewardSummary, then checkTaskInstall and
 * refreshTaskState, ending in updateActionButtons, which sets every button, label and layout from
 * task.showStatus and the DownloadManager state code. When FloatingGuideManager reports a
 * successful trial, showRewardIfNeeded marks the day's step done and asks RewardDialogManager for
 * the reward. Most methods share task, stepIndex (a 1-based day index into uploadSteps) and the
 * three reward amounts, so managers must exist before the first refresh.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.ActionCallback;
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.callback.CpaCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.adapter.CpaTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.databinding.ActivityCpaTaskDetailBinding;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskCpaDetailRequest;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.http.result.task.TaskCpaDetailResult;
import com.belnelin.ttqw.listener.ActionListener;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.CountDownManager;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.manager.FloatingGuideManager;
import com.belnelin.ttqw.manager.GiveUpHelper;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.InstallTimeManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.manager.RewardDialogManager;
import com.belnelin.ttqw.util.AdDownloadUtil;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.PageTracker;
import com.belnelin.ttqw.util.RequestSender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CpaUrlTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private final String tag = "CpaUrlTaskDetailActivity";
    /**
     * Read from the intent extra key_data, defaulting to 0. It is used for the detail request, the
     * per-task guide timestamp key and the give-up helper.
     */
    private int taskId;
    /**
     * Read from key_data2. In finishWithBroadcast, 1 and 2 each choose a broadcast action; any
     * other value finishes without broadcasting.
     */
    private int fromPage;
    private ActivityCpaTaskDetailBinding binding;
    private TaskEntity task;
    /**
     * Records whether the title bar has switched to its opaque style, so onScrollChanged applies
     * that style once per crossing rather than on every scroll event.
     */
    public boolean titleVisible;
    public com.app.hubert.guide.core.Controller guideController;
    private CountDownManager countdown;
    /**
     * Today's step reward, read in refreshRewardSummary after any done-today bonus is added. It is
     * summed with vipAdd and rewardCard through MoneyUtil.formatSum in every reward label.
     */
    private float stepReward;
    private float vipAdd;
    private float rewardCard;
    /**
     * One-shot guard for showRewardIfNeeded. It is set only there and nothing here clears it, so
     * the reward flow runs at most once per activity instance.
     */
    private boolean rewardSubmitted;
    /**
     * Sum of every step's reward, finished or not, set in refreshRewardSummary. It stays null
     * until that callback runs, and onBackPressed checks for this before offering the leave
     * dialog.
     */
    private BigDecimal totalReward;
    private TaskStepStatusAdapter stepStatusAdapter;
    private CpaTaskStepHongBaoAdapter hongBaoAdapter;
    private List<TaskStepStatusEntity> stepStatusList;
    private MoreMenuPopup moreMenu;
    private DownloadDialogManager downloadDialogManager;
    /**
     * 1-based day number taken from task.orderIndex, so the current step is always
     * uploadSteps.get(stepIndex - 1). The server value -1 means the task expired, and
     * loadTaskDetail then finishes the activity.
     */
    private int stepIndex;
    private List<TaskUploadStepEntity> uploadSteps;
    private GuideDialog tipDialog;
    private RewardDialogManager rewardDialogManager;
    /**
     * Cleared by the first initOnce call, so install reporting and the first floating guide happen
     * once per entry.
     */
    private boolean firstLoad = true;
    private FloatingGuideManager floatingGuide;
    private DownloadManager downloadManager;
    private InstallReceiverManager installReceiver;
    /**
     * Count of steps with status 1, recomputed by refreshRewardViews. refreshOnResume allows an
     * expiry reload only while this is 0.
     */
    private int finishedDays = 0;
    private GiveUpHelper giveUpManager;
    /**
     * Set when the forget guide is first shown. Further back presses then do nothing until the
     * guide's onFinish finishes the activity.
     */
    private boolean forgetGuideShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the layout is inflated because later setup, such as the
        // give-up helper, needs taskId.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        fromPage = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        LogUtil.debug(tag, "CPA_URL广告ID=" + taskId);
        binding = ActivityCpaTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5F).fullScreen(false).navigationBarColor(R.color.white).init();
        // The order matters: initManagers must run before checkPermissionsThenRefresh, because the
        // refresh chain ends in updateActionButtons, which dereferences downloadManager and
        // floatingGuide.
        initViews();
        bindListeners();
        initBannerAd();
        initManagers();
        initAdapters();
        checkPermissionsThenRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleView.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.titleView.setTransStyle();
        // Pushes content below the translucent title bar: status bar height plus 45dp. The
        // extra-reward banner below uses 34dp instead.
        int topPadding = statusBarHeight + ScreenUtil.dp2px(mActivity, 45);
        binding.topLayout.setPadding(0, topPadding, 0, 0);
        int extraRewardPadding = statusBarHeight + ScreenUtil.dp2px(mActivity, 34);
        binding.extraRewardLayout.setPadding(0, extraRewardPadding, 0, 0);
        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        int screenWidth_ = ScreenUtil.getScreenWidth(mActivity);
        int backWidth = screenWidth_;
        // Keeps the header image at a 375:135 ratio of screen width with integer division. For
        // example, a width of 1080 gives 1080 * 135 / 375 = 388.
        int backHeight = (backWidth * 135) / 375;
        ScreenUtil.setSize(mActivity, binding.backgroundImage, backWidth, backHeight);
        ScreenUtil.setSize(mActivity, binding.maskView, backWidth, backHeight);

        // The first listener ties the loading spinner to the task-item flow. The second only
        // toasts failures.
        binding.taskItemsView.setFlowListener(flowListener, secondaryFlowListener);

        binding.scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Within the first statusBarHeight pixels, the title bar fades in linearly. For example,
        // with statusBarHeight 72 and scrollY 36, alpha = 36 * 255 / 72 = 127. This branch
        // re-applies the status bar style on every scroll event.
        if (scrollY < statusBarHeight) {
            int alpha = (int) (scrollY * 255 / statusBarHeight);
            titleVisible = false;
            binding.titleView.setTitle("");
            binding.titleView.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
            com.gyf.immersionbar.ImmersionBar.with(mActivity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        } else {
            // Past the threshold, the opaque title, dark status bar font and grey menu icon are
            // applied once, until scrolling back resets titleVisible.
            if (!titleVisible) {
                titleVisible = true;
                if (task != null) {
                    binding.titleView.setTitle(task.title);
                }
                binding.titleView.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
                com.gyf.immersionbar.ImmersionBar.with(mActivity).transparentStatusBar().statusBarDarkFont(true, 0.5F).flymeOSStatusBarFontColor(R.color.black).fullScreen(true)
                        .navigationBarColor(R.color.white).init();
            }
        }
    }

    private void bindListeners() {
        binding.titleView.setBackListener(this::onBackClicked);
        binding.titleView.setImgRightClickListener(R.mipmap.ic_task_xiala_white, this::onRightClicked);
        binding.bottomLayoutBinding.taskDown.setOnClickListener(this::onDownloadClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onRightClicked(View v) {
        binding.titleView.setMenuShowing(true);
        showMoreMenu(binding.titleView.getRightView());
    }

    private void onDownloadClicked(View view) {
        startTask();
    }

    private void startTask() {
        // Blocks tasks when the device reports neither a SIM card nor SIM service, unless the
        // account_SIM_OUT preference waives the check.
        if (!DeviceUtil.hasSimCard(mActivity) && !DeviceUtil.hasSimService(mActivity)
                && !prefs.getBoolean("account_SIM_OUT", false)) {
            ToastUtil2.show(mContext, "请插入SIM卡后再开始任务");
            return;
        }

        if (task != null) {
            // Statuses -1 and -2 mean the task is not yet claimed. Download state 1 shows the same
            // ineligibility texts as showOtherChannelText, so such a task is never claimed.
            if (task.showStatus == -1 || task.showStatus == -2) {
                if (downloadManager.getState() == 1) {
                    if (task.notJudgeAppSource == 1) {
                        ToastUtil2.show(mActivity, "非本渠道安装,请卸载重新安装");
                    } else {
                        ToastUtil2.show(mActivity, "已安装过，不符合试玩条件");
                    }
                } else {
                    // On success, receiveTask sets showStatus to 1 and calls startTask again,
                    // which then takes the download branch below.
                    receiveTask();
                }
            } else if (task.showStatus == 1 || task.showStatus == 2 || task.showStatus == 3) {
                checkBeforeDownload(new ActionCallback() {
                    @Override
                    public void onAction() {
                        downloadManager.startDownload();
                    }
                });
            }
        }
    }

    private void initBannerAd() {
        adBannerHelper = new AdBannerHelper(mActivity);
        // The banner is requested 20 pixels narrower than the screen.
        adBannerHelper.loadBanner(binding.adBannerLayout, "YOUR_AD_SLOT_ID", screenWidth - 20, 0);
    }

    private void initManagers() {
        installReceiver = new InstallReceiverManager();
        // The receiver registered here is unregistered in onDestroy.
        installReceiver.registerReceiver(mActivity);
        installReceiver.startCheck(mActivity);

        downloadDialogManager = new DownloadDialogManager(mActivity);
        // The countdown writes into the taskTime view and receives onRefresh as its callback, so
        // it can reload the task detail.
        countdown = new CountDownManager(binding.topLayoutBinding.taskTime, this::onRefresh);
        downloadManager = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                binding.bottomLayoutBinding.taskDown.setText("下载中" + progress + "%");
            }

            @Override
            public void onDownloadStart() {
                // A download start re-runs updateActionButtons so the step tracker and button text
                // leave the idle state.
                updateActionButtons();
            }

            @Override
            public void onDownloadComplete() {
                if (floatingGuide != null) {
                    floatingGuide.refresh();
                }
            }

            @Override
            public void onInstallComplete() {
                updateActionButtons();
                // Download style 2 on day 1 prompts the user to open the freshly installed app.
                // Confirming re-enters startTask.
                if (task.downloadStyle == 2 && stepIndex == 1) {
                    downloadDialogManager.showOpenAppDialog(task, new ActionListener() {
                        @Override
                        public void onConfirm() {
                            startTask();
                        }
                    });
                }
            }

            @Override
            public void onPause() {
            }
        });

        // The floating guide reports the trial outcome as a boolean, and showRewardIfNeeded acts
        // on it.
        floatingGuide = new FloatingGuideManager(mActivity, result -> showRewardIfNeeded(result));
    }

    private void showRewardIfNeeded(boolean result) {
        // Runs only on a true result, once per instance, and only after the task and its steps
        // have loaded.
        if (result && !rewardSubmitted && task != null && uploadSteps != null && !uploadSteps.isEmpty()) {
            rewardSubmitted = true;
            //更新步骤状态
            uploadSteps.get(stepIndex - 1).status = 1;
            //判断是否所有步骤都完成啦
            boolean isAllFinished = true;
            // A step with status 3 means days remain. For example, statuses [1, 3, 3] after day 1
            // give showStatus 2 (done for today), while [1, 1, 1] give 3 (all finished).
            for (TaskUploadStepEntity step : uploadSteps) {
                if (step.status == 3) {
                    isAllFinished = false;
                    break;
                }
            }
            task.showStatus = isAllFinished ? 3 : 2;
            // Closes the open-app dialog from the style-2 day-1 flow, because the reward dialog
            // replaces it.
            if (task.downloadStyle == 2 && stepIndex == 1 && downloadDialogManager != null) {
                if (downloadDialogManager.dialog != null) {
                    downloadDialogManager.dialog.dismiss();
                }
            }
            // Buttons and reward views are refreshed before the request so the screen already
            // shows the finished state.
            updateActionButtons();
            refreshRewardViews();
            LogUtil.debug(tag, "发奖弹框管初始化");
            if (rewardDialogManager == null) {
                rewardDialogManager = new RewardDialogManager(mActivity);
            }
            // Gives the manager the current step index (0-based) and a callback that toggles the
            // shared loading spinner.
            rewardDialogManager.init(task, uploadSteps, stepIndex - 1, loading -> {
                updateLoading(loading);
            });
            LogUtil.debug(tag, "开始请求网络");
            // For style 2 on day 1 the argument is false, and the reward is shown through
            // downloadDialogManager's dialog instead, whose confirm opens rewardDialogManager's
            // dialog. In every other case true is passed.
            rewardDialogManager.requestReward(!(task.downloadStyle == 2 && stepIndex == 1));
            if (task.downloadStyle == 2 && stepIndex == 1) {
                downloadDialogManager.showRewardDialog(task, new ActionListener() {
                    @Override
                    public void onConfirm() {
                        rewardDialogManager.showRewardDialog(true);
                    }

                    // Dismissing the reward dialog sends the user straight back into the task
                    // flow.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        startTask();
                    }
                });
            }
        }
    }

    private void updateLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }


    private void initAdapters() {
        stepStatusAdapter = new TaskStepStatusAdapter();
        binding.topLayoutBinding.stepList.setAdapter(stepStatusAdapter);
        hongBaoAdapter = new CpaTaskStepHongBaoAdapter();
        binding.bikanBinding.stepRecyclerView.setAdapter(hongBaoAdapter);
    }

    private void checkPermissionsThenRefresh() {
        // Asks for the phone-state permission only when the channel requires it. Denial closes the
        // screen. Approval forces an immediate install check before loading.
        if (AppChannelHelper.needPhonePermission()
                && !PermissionManager.getInstance().hasPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            PermissionManager.getInstance().requestPermissions(mActivity,
                    getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            if (installReceiver != null) {
                                installReceiver.checkNow(mActivity, true, null);
                            }
                            onRefresh();
                        }

                        @Override
                        public void onDenied() {
                            finish();
                        }
                    }, Manifest.permission.READ_PHONE_STATE);

        } else {
            onRefresh();
        }
    }

    /**
     * Toasts a reminder when the foreground package is not the task app, this app or the system
     * "android" package. Nothing happens before the task loads.
     */
    public void onForegroundPackage(String pkg) {
        if (task != null && !pkg.equals(task.packageId) && !pkg.equals(getPackageName()) && !pkg.equals("android")) {
            ToastUtil2.show(mActivity, "时间还没到，再试玩一会儿吧~");
        }
    }

    @Override
    public void onRefresh() {
        // page is reset for the base class before the ad-action gate. A failed gate only stops the
        // refresh spinner, leaving the current content as it is.
        page = 1;
        ConfigManager2.getInstance().checkAdAction(mActivity, taskId, true, new AdActionCallback() {
            @Override
            public void onSuccess() {
                loadTaskDetail();
            }

            @Override
            public void onFail(String msg) {
                finishRefresh();
            }
        });
    }

    private void loadTaskDetail() {
        RequestSender.send(new RGetTaskCpaDetailRequest(taskId), new HttpCallback(mActivity, TaskCpaDetailResult.class) {
            @Override
            public void onSuccess(BaseResult returnObj) {
                TaskCpaDetailResult result = (TaskCpaDetailResult) returnObj;
                // A failed or empty response toasts and returns, but onFinish still runs
                // checkTaskInstall and finishRefresh.
                if (result == null || !result.isSuccess() || result.data == null) {
                    ToastUtil2.show(mContext, "操作失败");
                    return;
                }
                task = result.data;
                stepIndex = task.orderIndex;
                if (stepIndex == -1) {
                    ToastUtil2.show(mActivity, "任务已过期，刷新重试");
                    finish();
                    return;
                }
                // Converts seconds-remaining into an absolute deadline in epoch seconds. For
                // example, 600 with the clock at 1,000,000 becomes 1,000,600. A negative value is
                // kept, meaning no deadline.
                if (task.remainTime >= 0) {
                    task.remainTime = (int) (task.remainTime + System.currentTimeMillis() / 1000);
                }
                // Header and tips are bound before the step check, so they show even when the task
                // has no steps.
                bindTaskInfo();
                showTips();
                if (task.adSteps == null || task.adSteps.isEmpty()) {
                    ToastUtil2.show(mContext, "暂无任务");
                    return;
                }
                // uploadSteps refers to the same list as task.adSteps, so status and reward
                // changes made through either are seen by both.
                uploadSteps = task.adSteps;

                // These steps assume stepIndex is between 1 and the step count. loadStepTicket
                // then fetches reward-card data, which leads to refreshRewardSummary.
                showStepTypeBadge();
                bindStepInfo();
                // 获取奖励卡信息
                loadStepTicket();
            }

            @Override
            public void onError() {
                ToastUtil2.show(mContext, "操作失败.");
            }

            @Override
            public void onFinish() {
                // Runs after success or error. On success, refreshRewardSummary calls
                // checkTaskInstall again later, so refreshTaskState can run twice per load.
                checkTaskInstall();
                finishRefresh();
            }
        });
    }

    // 检测是否安装
    private void checkTaskInstall() {
        // Skips the check before a task loads or for an expired (-1) day index.
        if (task == null || stepIndex <= 0) {
            return;
        }
        // When notJudgeAppSource is 1, the other-channel check only happens if the app is already
        // installed. Otherwise the state is refreshed directly. Other tasks always go through
        // checkOtherChannel.
        if (task.notJudgeAppSource == 1) {
            boolean installed = ConfigManager2.getInstance().isAppInstalled(mActivity, task.packageId);
            if (installed) {
                TaskBusiness.checkOtherChannelInstalled(mActivity, task, result -> onOtherChannelInstalled(result));
            } else {
                refreshTaskState();
            }
        } else {
            TaskBusiness.checkOtherChannel(mActivity, task, result -> onOtherChannelDetected(result));
        }
    }

    private void onOtherChannelInstalled(boolean result) {
        // Both channel callbacks store the flag on the task before refreshTaskState passes the
        // task to downloadManager.
        task.isOtherchannel = result;
        refreshTaskState();
    }

    private void onOtherChannelDetected(boolean result) {
        task.isOtherchannel = result;
        refreshTaskState();
    }

    private void loadStepTicket() {
        // Guards the stepIndex - 1 lookup against an empty list or an out-of-range day.
        if (uploadSteps == null || uploadSteps.isEmpty()
                || stepIndex <= 0
                || stepIndex > uploadSteps.size()) {
            return;
        }
        TaskUploadStepEntity step = uploadSteps.get(stepIndex - 1);
        // A step already done (status 1) takes its reward-card amount from the tomorrow entry of
        // the ticket list, and keeps the previous rewardCard when that entry is null. Other steps
        // fetch the card amount by step type.
        if (step.status == 1) {
            ConfigManager2.getInstance().loadTickets(mActivity, step.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    if (tomorrowEntity != null) {
                        rewardCard = tomorrowEntity.num;
                    }
                    refreshRewardSummary();
                }
            });
        } else {
            ConfigManager2.getInstance().loadRewardCard(mActivity, step.stepType,
                    (success, amount) -> onRewardFetched(success, amount));
        }
    }

    private void onRewardFetched(boolean success, float amount) {
        rewardCard = amount;
        refreshRewardSummary();
    }

    private void refreshRewardSummary() {
        // vipAdd comes from the current day's step and is used by every reward label.
        vipAdd = uploadSteps.get(stepIndex - 1).vipAdd;
        ConfigManager2.getInstance().loadCpaFinishList(mActivity, new CpaCallback() {
            @Override
            public void onFail() {
                // A failed fetch is treated as an empty result, so the totals still come from the
                // base rewards.
                onResult(false, null);
            }

            @Override
            public void onResult(boolean success, List<TaskCpaFinishEntity> cpaList) {
                totalReward = new BigDecimal("0");
                if (cpaList != null) {
                    for (int i = 0; i < uploadSteps.size(); i++) {
                        // Steps the finish list marks as done today get todayTaskDone = 1, and the
                        // configured done reward is added to their stored reward in place.
                        if (getTodayTaskDone(uploadSteps.get(i).stepId, cpaList) == 1) {
                            uploadSteps.get(i).todayTaskDone = 1; // 已做
                            uploadSteps.get(i).reward = MoneyUtil.add(new float[]{uploadSteps.get(i).reward,
                                    ConfigManager2.getInstance().getDoneReward()});
                        }
                        // The total covers every step. For example, rewards 0.3, 0.5 and 1.0
                        // display as 1.80元.
                        totalReward = totalReward.add(MoneyUtil.toDecimal(uploadSteps.get(i).reward));
                    }
                } else {
                    for (int i = 0; i < uploadSteps.size(); i++) {
                        totalReward = totalReward.add(MoneyUtil.toDecimal(uploadSteps.get(i).reward));
                    }
                }
                binding.bikanBinding.totalPriceText.setText(MoneyUtil.format(totalReward, 2) + "元");
                // Read after the bonus above, so the header and bottom labels include any
                // done-today addition.
                stepReward = uploadSteps.get(stepIndex - 1).reward;
                binding.topLayoutBinding.price.setText("+" + MoneyUtil.formatSum(stepReward, vipAdd, rewardCard));
                refreshRewardViews();
                // Re-runs the install check now that the rewards are known, which ends in
                // updateActionButtons.
                checkTaskInstall();
            }
        }, task.adId, task.aimType);
    }

    private void bindStepInfo() {
        // Shows the day number, the step description and the step's upload items. The items
        // callback here is a no-op.
        binding.stepDesLayoutBinding.stepDay.setText("第" + stepIndex + "天");
        binding.stepDesLayoutBinding.stepTips.setText(this.task.adSteps.get(stepIndex - 1).describle);
        binding.taskItemsView.setStepEntity(task, task.adSteps.get(stepIndex - 1),
                result -> onStepsUpdated(result));
    }

    private void showStepTypeBadge() {
        binding.topLayoutBinding.stepType.setVisibility(View.VISIBLE);
        // Step types 0, 1 and 2 map to three badge texts. Any other type hides the badge.
        if (this.task.adSteps.get(stepIndex - 1).stepType == 0) {
            binding.topLayoutBinding.stepType.setText("金牌");
        } else if (this.task.adSteps.get(stepIndex - 1).stepType == 1) {
            binding.topLayoutBinding.stepType.setText("银牌");
        } else if (this.task.adSteps.get(stepIndex - 1).stepType == 2) {
            binding.topLayoutBinding.stepType.setText("铜牌");
        } else {
            binding.topLayoutBinding.stepType.setVisibility(View.GONE);
        }
    }

    private void showTips() {
        // Tips are rendered as HTML, and the whole tips section is hidden when they are empty.
        if (StringUtil.isNotEmpty(this.task.tips)) {
            binding.bikanBinding.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtml(mActivity, binding.bikanBinding.bikanTipsText, this.task.tips);
        } else {
            binding.bikanBinding.bikanLayout.setVisibility(View.GONE);
        }
    }

    private void bindTaskInfo() {
        binding.topLayoutBinding.subtitle.setText(task.subTitle);
        // Expects labels to be non-null, and shows only the first label.
        if (!task.labels.isEmpty()) {
            binding.topLayoutBinding.tagText.setVisibility(View.VISIBLE);
            binding.topLayoutBinding.tagText.setText(task.labels.get(0).content);
        } else {
            binding.topLayoutBinding.tagText.setVisibility(View.GONE);
        }
        // The logo serves twice: blurred with radius 25 as the header background, and with rounded
        // corners of 10 as the icon.
        ImageLoader.loadBlur(mActivity, task.logo, binding.backgroundImage, 25);
        ImageLoader.loadRound(mActivity, task.logo, binding.topLayoutBinding.taskLogo, 10f);
        binding.topLayoutBinding.taskName.setText(task.title);
    }

    private void refreshRewardViews() {
        if (uploadSteps == null || uploadSteps.isEmpty()) {
            return;
        }
        // This local total sums only finished steps, giving the amount already earned, unlike the
        // totalReward field, which sums all steps.
        BigDecimal totalReward = new BigDecimal("0");
        finishedDays = 0;
        for (int i = 0; i < uploadSteps.size(); i++) {
            if (uploadSteps.get(i).status == 1) {
                finishedDays++;
                totalReward = totalReward.add(MoneyUtil.toDecimal(uploadSteps.get(i).reward));
            }
        }
        // The extra-reward banner lists VIP and reward-card bonuses that are positive, and is
        // hidden when neither is.
        if (vipAdd > 0 && rewardCard > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.formatValues(new float[]{vipAdd})
                    + ",奖励卡已+" + MoneyUtil.formatValues(new float[]{rewardCard}));
        } else if (vipAdd > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.formatValues(new float[]{vipAdd}));
        } else if (rewardCard > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("奖励卡已+" + MoneyUtil.formatValues(new float[]{rewardCard}));
        } else {
            binding.extraRewardLayout.setVisibility(View.GONE);
        }

        binding.bikanBinding.finishDayText.setText("/已完成" + finishedDays + "天");
        binding.bikanBinding.yilingPriceText.setText(MoneyUtil.format(totalReward, 2) + "元");
        hongBaoAdapter.setList(uploadSteps);
    }

    private void refreshTaskState() {
        // The task must reach downloadManager before initOnce and updateActionButtons read its
        // state.
        downloadManager.setTask(task);
        initOnce();
        // 步骤引导
        if (task != null && !guideShown) {
            if (StringUtil.isNotEmpty(task.guidedStep)) {
                guideShown = true;
                // Shown only for an unclaimed task whose download state is not 1.
                if (downloadManager.getState() != 1
                        && (task.showStatus == -1 || task.showStatus == -2)) {
                    String stepDesc = StringUtil.trimText(task.guidedStep);
                    // Rejects text made only of | separators, because split drops trailing empty
                    // strings and returns an empty array for it.
                    if (StringUtil.isNotEmpty(stepDesc) && stepDesc.split("\\|").length > 0) {
                        long nowMillis = System.currentTimeMillis();
                        long showMillis = YdApplication.getInstance()
                                .getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
                        // A timestamp stored per taskId limits the dialog to once per calendar
                        // day.
                        if (!DateUtil.isSameDay(nowMillis, showMillis)) {
                            showGuideDialog(stepDesc);
                            YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, nowMillis);
                        }
                    }
                }
            }
        }
        updateActionButtons();
    }

    private void initOnce() {
        // The first refresh reports install state and time. It also starts the floating guide when
        // the task is already in progress; later resumes do this in refreshOnResume.
        if (firstLoad) {
            firstLoad = false; // 仅进入只运行一次
            reportInstallState();
            reportInstallTime();
            if (task != null) {
                if (task.showStatus == 1) {
                    showFloatingGuide();
                }
            }
        }
    }

    private void updateActionButtons() {
        // Central UI switch. The step tracker is rebuilt first, then layouts are chosen by
        // download state 1 (ineligible) or by showStatus.
        if (task == null) {
            return;
        }
        refreshSteps();
        if (downloadManager.getState() == 1) {
            // State 1 shows only the ineligibility text and hides the countdown, install tips and
            // status notice.
            floatingGuide.setInstalledBefore(true);
            binding.installTipsLayout.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.VISIBLE);
            binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
            showOtherChannelText();
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);
        } else {
            floatingGuide.setInstalledBefore(false);
            // Outside state 1, the open-app dialog is shown or dismissed before the layouts
            // change.
            checkDownloadPrompt();
            LogUtil.debug(tag, "任务showStatus==" + task.showStatus);
            if (task.showStatus == -2 || task.showStatus == -1) {
                binding.installTipsLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
                binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);
            } else if (task.showStatus == 1) { // 未完成
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
                // The countdown runs only on day 1 and only when a deadline exists (remainTime of
                // 0 or more).
                if (stepIndex == 1) {
                    binding.topLayoutBinding.taskTime.setVisibility(View.VISIBLE);
                    if (countdown != null && task.remainTime >= 0) {
                        countdown.setTask(task);
                        countdown.start();
                    }
                } else {
                    binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                }
                // States 3 and 4 are the start/continue-download and install-now states in
                // updateActionText, and both need the install tips.
                if (downloadManager.getState() == 3
                        || downloadManager.getState() == 4) {
                    binding.installTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.installTipsLayout.setVisibility(View.GONE);
                }
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);
            } else if (task.showStatus == 2 || task.showStatus == 3) {
                binding.installTipsLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
                binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                binding.dataLayout.setVisibility(View.GONE);
                binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);
                binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);
                binding.statusNotifyBinding.tvNotify.setText("恭喜获得" + MoneyUtil.formatSum(stepReward, vipAdd, rewardCard) + "元");
            }
            updateRewardText();
            updateActionText();
        }
    }

    private void showOtherChannelText() {
        if (task.notJudgeAppSource == 1) {
            binding.bottomLayoutBinding.taskIllegalOrFinish.setText("非本渠道安装,请卸载重新安装");
        } else {
            binding.bottomLayoutBinding.taskIllegalOrFinish.setText("已安装过，不符合试玩条件");
        }
    }

    private void updateActionText() {
        // Maps state and status to the button text. In status 1, states not listed keep the
        // current text, such as the percentage written by onProgress.
        if (task.showStatus == 1) {
            if (downloadManager.getState() == 2) {
                if (stepIndex == 1) {
                    binding.bottomLayoutBinding.taskDown.setText("打开去注册");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("打开");
                }
            } else if (downloadManager.getState() == 3) {
                // A partial download (progress above 0) offers to continue rather than start.
                if (downloadManager.getProgress() > 0) {
                    binding.bottomLayoutBinding.taskDown.setText("继续下载");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("开始任务");
                }
            } else if (downloadManager.getState() == 4) {
                binding.bottomLayoutBinding.taskDown.setText("立即安装");
            }
        } else if (task.showStatus == -1 || task.showStatus == -2) {
            binding.bottomLayoutBinding.taskDown.setText("开始任务");
        } else if (task.showStatus == 2 || task.showStatus == 3) {
            binding.bottomLayoutBinding.taskDown.setText("打开");
        }
    }

    private void updateRewardText() {
        // In progress on day 1 with the app installed, the description switches to the
        // install-success hint. Otherwise it shows the step description.
        if (task.showStatus == 1) {
            binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.formatSum(stepReward, vipAdd, rewardCard) + "元");
            if (stepIndex == 1 && ConfigManager2.getInstance().isAppInstalled(mActivity, task.packageId)) {
                binding.bottomLayoutBinding.taskBottomDes.setText(getResources().getString(R.string.task_install_success_tips));
            } else {
                binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(stepIndex - 1).describle);
            }
        } else if (task.showStatus == 2) {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放,明日可再领");
            binding.bottomLayoutBinding.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
        } else if (task.showStatus == 3) {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放");
            binding.bottomLayoutBinding.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        } else {
            binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.formatSum(stepReward, vipAdd, rewardCard) + "元");
            binding.bottomLayoutBinding.taskBottomDes.setText(this.task.adSteps.get(stepIndex - 1).describle);
        }
    }

    private void checkDownloadPrompt() {
        // Offers the open-app dialog for an in-progress style-2 task on day 1 once the app is
        // installed. In every other case, any dialog the manager holds is dismissed.
        if (task != null && task.showStatus == 1 && task.downloadStyle == 2 && stepIndex == 1
                && ConfigManager2.getInstance().isAppInstalled(mActivity, task.packageId)) {
            downloadDialogManager.showOpenAppDialog(task, new ActionListener() {
                @Override
                public void onConfirm() {
                    startTask();
                }
            });
        } else {
            if (downloadDialogManager.dialog != null) {
                downloadDialogManager.dialog.dismiss();
            }
        }
    }


    private void refreshSteps() {
        // Four-stage tracker: claimed, downloaded, played, rewarded. Done statuses light all four.
        // An installed app (state 2) lights only the first stage if unclaimed, or three stages
        // once claimed. Otherwise two stages are lit when in progress and one when not.
        initStepList();
        if (task.showStatus == 2 || task.showStatus == 3) {
            updateStepSelection(false, true, true);
        } else if (downloadManager.getState() == 2) {
            if (task.showStatus == -1 || task.showStatus == -2) {
                updateStepSelection(false, false, false);
            } else {
                updateStepSelection(true, true, false);
            }
        } else {
            updateStepSelection(task.showStatus == 1, false, false);
        }
        stepStatusAdapter.setList(stepStatusList);
    }

    private void receiveTask() {
        // The spinner shown here is hidden in onFinish, whatever the outcome.
        showLoading();
        RequestSender.send(new RReceiveUploadTaskRequest(task.adId), new HttpCallback(mContext, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult returnObj) {
                ReceiveTaskResult result = (ReceiveTaskResult) returnObj;
                if (result == null) {
                    ToastUtil2.show(mContext, getString(R.string.err0));
                } else {
                    if (result.isSuccess()) {
                        task.showStatus = 1;
                        if (result.data != null) {
                            // The claim response's remaining seconds become an absolute deadline,
                            // as in loadTaskDetail.
                            task.remainTime = (int) (result.data.remainTime + System.currentTimeMillis() / 1000);
                        }
                        updateActionButtons();
                        // Re-enters startTask with showStatus now 1, so the download branch starts
                        // right after claiming.
                        startTask();
                    } else {
                        ToastUtil2.show(mContext, returnObj.msg);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(mContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking runs on every resume, including before the task has loaded.
        PageTracker.onPageStart("com.belnelin.ttqwsp_cpa_page");
        if (task == null) {
            return;
        }
        // A task flagged as installed from another channel is cleared once that app is no longer
        // installed, and the updated task is passed back to downloadManager.
        if (task.notJudgeAppSource == 1 && task.isOtherchannel) {
            boolean installed = ConfigManager2.getInstance().isAppInstalled(mActivity, task.packageId);
            if (!installed) {
                task.isOtherchannel = false;
                downloadManager.setTask(task);
            }
        }
        LogUtil.debug(tag, "cpaUrl任务onResume调用setStatus()");
        // 更新安装状态
        reportInstallState();
        // 更新安装时长
        reportInstallTime();
        refreshOnResume();
    }

    private void refreshOnResume() {
        if (task == null) {
            return;
        }
        // Compared with the absolute remainTime. For example, a deadline of 1,000,600 and a clock
        // of 1,000,700 trigger a reload.
        int nowSeconds = (int) (System.currentTimeMillis() / 1000);
        // A lapsed deadline reloads the page only on day 1, with nothing completed and the task
        // still in progress. A negative remainTime means no deadline.
        if (finishedDays == 0 && task.showStatus == 1 && task.remainTime >= 0 && nowSeconds > task.remainTime) {
            // 过期处理
            LogUtil.debug(tag, "任务过期了");
            onRefresh();
        } else {
            // Without a reload, buttons are rebuilt, which also restarts the countdown that onStop
            // halted, and the floating guide is resumed.
            updateActionButtons();
            showFloatingGuide();
        }
    }

    private void reportInstallState() {
        // Reports installed only when the task names a package and the download state is 2.
        // Callers must make sure the task is non-null.
        boolean installed = StringUtil.isNotEmpty(task.packageId)
                && downloadManager.getState() == 2;
        AdDownloadUtil.reportInstallState(mActivity, task.adId, installed);
    }

    private void reportInstallTime() {
        boolean trial = downloadManager.getState() == 2;
        // True when the stored install time is at least 1000 ms, since integer division turns 999
        // into 0.
        boolean installTime = InstallTimeManager.getInstallTime(mActivity, task.packageId) / 1000 > 0;
        AdDownloadUtil.reportInstallTime(mActivity, task.adId, installTime, trial);
    }

    private void showFloatingGuide() {
        if (uploadSteps != null && !uploadSteps.isEmpty()) {
            // The guide is started for the current day's step only while that step is not done.
            if (uploadSteps.get(stepIndex - 1).status != 1) {
                if (floatingGuide != null) {
                    floatingGuide.start(task, uploadSteps.get(stepIndex - 1).stepId, true);
                }
            }
        }
    }

    private void showGuideDialog(String stepDesc) {
        // One dialog is built and reused until dismissed. Clearing it on dismiss means the next
        // call builds a new one with the current step text.
        if (tipDialog == null) {
            tipDialog = new GuideDialog(mActivity, stepDesc, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (task != null) {
                        updateActionButtons();
                        startTask();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // Skipping show while finishing avoids attaching a window to a closing activity. The
        // dismiss listener is set on every call either way.
        if (!mActivity.isFinishing()) {
            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
        }
        tipDialog.setOnDismissListener(dialog -> onTipDialogDismissed(dialog));
    }

    private void onTipDialogDismissed(DialogInterface dialog) {
        tipDialog = null;
    }

    public void initStepList() {
        // Built once with four stages, the first pre-selected. Later calls only reuse the list, so
        // refreshSteps can call this every time.
        if (stepStatusList == null) {
            stepStatusList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TaskStepStatusEntity stepStatusEntity = new TaskStepStatusEntity();
                if (i == 0) {
                    stepStatusEntity.isSelect = true;
                    stepStatusEntity.stepTitle = "开始任务";
                } else if (i == 1) {
                    stepStatusEntity.stepTitle = "下载安装";
                } else if (i == 2) {
                    stepStatusEntity.stepTitle = "按要求试玩";
                } else {
                    stepStatusEntity.stepTitle = "获得奖励";
                }
                stepStatusList.add(stepStatusEntity);
            }
        }
    }

    /**
     * Precedence is addHb, then stepThree, then stepTwo. For example, stepThree selects stages 0
     * to 2, with right connectors on 0 and 1. stepStatusList must already exist via initStepList.
     */
    public void updateStepSelection(boolean stepTwo, boolean stepThree, boolean addHb) {

        if (addHb) {
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = true;
                stepStatusList.get(i).leftSelect = true;
                stepStatusList.get(i).rightSelect = true;
            }
        } else {
            if (stepThree) {
                for (int i = 0; i < stepStatusList.size(); i++) {
                    stepStatusList.get(i).isSelect = i < 3;
                    stepStatusList.get(i).rightSelect = i < 2;
                    stepStatusList.get(i).leftSelect = i < 3;
                }
            } else if (stepTwo) {
                for (int i = 0; i < stepStatusList.size(); i++) {
                    stepStatusList.get(i).isSelect = i < 2;
                    stepStatusList.get(i).rightSelect = i < 1;
                    stepStatusList.get(i).leftSelect = i < 2;
                }
            } else {
                for (int i = 0; i < stepStatusList.size(); i++) {
                    stepStatusList.get(i).isSelect = i < 1;
                    stepStatusList.get(i).rightSelect = false;
                    stepStatusList.get(i).leftSelect = false;
                }
            }
        }
    }

    private void showMoreMenu(View v) {
        // The menu is built only when none is showing, and its dismiss path sets it back to null.
        // The flags mark an absent strategy URL and a task that is not in progress.
        if (moreMenu == null) {
            boolean isUnion = task == null || StringUtil.isEmpty(YdApplication.getInstance().getStrategyUrl(task.aimType));
            moreMenu = new MoreMenuPopup(mActivity, false, isUnion,
                    task == null || task.showStatus != 1, view -> onMoreMenuItemClick(view));
            // Anchored to the top-end corner, offset 10dp across and 68dp down.
            moreMenu.showAtLocation(v, Gravity.TOP | Gravity.END, ScreenUtil.dp2px(mActivity, 10),
                    ScreenUtil.dp2px(mActivity, 68));
            moreMenu.setOnDismissListener(() -> dismissMoreMenu());
        }
    }

    private void onMoreMenuItemClick(View view) {
        // The menu is closed and the title state reset before acting on the chosen item.
        moreMenu.setBackgroundAlpha(mActivity, 1.0f);
        moreMenu.dismiss();
        moreMenu = null;
        binding.titleView.setMenuShowing(false);
        if (view.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().openService(mActivity);
        } else if (view.getId() == R.id.tv_gonglue) {
            JumpManager.getInstance().openStrategy(mActivity, YdApplication.getInstance().getStrategyUrl(task.aimType));
        } else if (view.getId() == R.id.tv_fangqi) {
            // The give-up helper is created lazily and reused for later taps.
            if (giveUpManager == null) {
                giveUpManager = new GiveUpHelper(mActivity, taskId);
            }
            giveUpManager.show();
        }
    }

    private void dismissMoreMenu() {
        moreMenu.setBackgroundAlpha(mActivity, 1.0f);
        moreMenu.dismiss();
        moreMenu = null;
        binding.titleView.setMenuShowing(false);
    }

    @Override
    public void onBackPressed() {
        if (task == null) {
            handleBack();
            return;
        }
        // The leave dialog appears only for an installed, in-progress task whose download state is
        // not 1 and whose totals have loaded. Confirm resumes the task; cancel continues leaving.
        boolean installed = ConfigManager2.getInstance().isAppInstalled(mActivity, task.packageId);
        if (installed && task.showStatus == 1 && downloadManager != null) {
            if (downloadManager.getState() != 1 && downloadDialogManager != null
                    && totalReward != null) {
                downloadDialogManager.showLeaveDialog(MoneyUtil.formatSum(stepReward, vipAdd, rewardCard),
                        MoneyUtil.format(totalReward, 1) + "", task, new ActionListener() {
                            @Override
                            public void onConfirm() {
                                startTask();
                            }

                            @Override
                            public void onCancel() {
                                handleBack();
                            }
                        });
            } else {
                handleBack();
            }
        } else {
            handleBack();
        }
    }

    private void handleBack() {
        // Once the forget guide has been completed (a stored flag), back finishes directly.
        // Otherwise the guide is shown once and finishes the screen when done.
        if (YdApplication.getInstance().getBoolean("account_guide_forget", false)) {
            finishWithBroadcast();
            return;
        }
        if (forgetGuideShown) {
            return;
        }
        forgetGuideShown = true;
        GuideManager.getInstance().showForgetGuide(mActivity, new GuideListener() {
            @Override
            public void onController(Controller controller) {
                guideController = controller;
            }

            @Override
            public void onStep(int type) {
            }

            @Override
            public void onFinish() {
                YdApplication.getInstance().putBoolean("account_guide_forget", true);
                finishWithBroadcast();
            }
        });
    }

    private void finishWithBroadcast() {
        // Tells the originating list which tab to show before closing.
        if (fromPage == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (fromPage == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the base teardown. The managers and dialogs are
        // released after it.
        if (installReceiver != null) {
            installReceiver.unregister();
        }
        super.onDestroy();
        if (downloadManager != null) {
            downloadManager.release();
        }
        if (countdown != null) {
            countdown.stop();
        }
        if (rewardDialogManager != null) {
            rewardDialogManager.release();
        }
        if (downloadDialogManager != null) {
            downloadDialogManager.release();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops whenever the screen is hidden. updateActionButtons restarts it on
        // the next resume if its conditions still hold.
        if (countdown != null) {
            countdown.stop();
        }
    }

    private static void onStepsUpdated(List list) {
    }

    /**
     * Set in refreshTaskState so the step guide dialog is considered at most once per instance.
     */
    private boolean guideShown = false;
    /**
     * Primary flow listener for the task items view: it shows the spinner on start and hides it on
     * finish or failure, toasting failure messages.
     */
    private final TaskFlowListener flowListener = new TaskFlowListener() {

        @Override
        public void onFinish() {
            hideLoading();
        }

        @Override
        public void onFail(String msg) {
            ToastUtil2.show(mContext, msg);
            hideLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onUpload(String stepID, String url) {

        }
    };

    /**
     * Secondary flow listener: it only toasts failures and leaves the spinner alone.
     */
    private final TaskFlowListener secondaryFlowListener = new TaskFlowListener() {
        @Override
        public void onFinish() {

        }

        @Override
        public void onFail(String msg) {
            ToastUtil2.show(mContext, msg);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onUpload(String stepcode, String tasklink) {

        }
    };
}
