/*
 * Shows one multi-day download-and-try task, identified by the id passed in the intent, and drives
 * it through receiving, download, install, verification and reward. Loading runs as a callback
 * chain: onRefresh checks the ad state, requestTaskDetail fills task and steps, loadStepTicket and
 * calculateRewards work out the amounts, checkTaskInstall resolves the install source, and
 * processTaskState ends in updateView. task.showStatus (-1/-2 not yet received, 1 in progress, 2/3
 * rewarded) and the download manager's status together decide which layouts, texts and dialogs
 * appear. onTaskAction is the single entry point for the main button and most dialog actions.
 * stepIndex is 1-based, so every lookup into steps uses stepIndex - 1.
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

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.callback.CpaCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.ActionCallback;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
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

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture, the countdown helper, the
 * permission grant and the expiry check all reload through the same onRefresh.
 */
public class CpaTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // UI层
    private ActivityCpaTaskDetailBinding binding;


    /**
     * Read from the intent and 0 when the extra is absent. It is used for the ad-state check, the
     * detail request, the give-up helper and the per-task key of the guide-dialog date.
     */
    private int cpaId;
    /**
     * Picks the broadcast sent by finishWithBroadcast: 1 and 2 send different actions, and any
     * other value sends none.
     */
    private int afterAction;
    private final String logTag = "CpaTaskDetailActivity";

    /**
     * Null until the first detail response arrives. Most UI methods return early on null, and each
     * reload replaces the whole object.
     */
    private TaskEntity task;
    /**
     * 1-based day of the task, copied from task.orderIndex. The value -1 means the task has
     * expired and closes the page.
     */
    private int stepIndex;

    /**
     * Makes initOnce run its tracking reports and install check only on the first processTaskState
     * of this instance.
     */
    private boolean firstLoad = true;

    private RewardDialogManager rewardDialog;
    private CountDownManager countdownHelper;
    private DownloadManager downloadManager;
    private FloatingGuideManager installWatcher;
    private MoreMenuPopup moreMenu;
    private GiveUpHelper giveUpHelper;
    private GuideDialog guideDialog;
    private DownloadDialogManager downloadDialogManager;

    private List<TaskStepStatusEntity> statusList;
    private TaskStepStatusAdapter statusAdapter;

    /**
     * The same list object as task.adSteps. In this class a step status of 1 is treated as done
     * and 3 as not done, and rewards are adjusted in place by calculateRewards.
     */
    private List<TaskUploadStepEntity> steps;

    private CpaTaskStepHongBaoAdapter hongBaoAdapter;

    /**
     * Limits the forget guide to one showing per activity instance, whatever its outcome.
     */
    private boolean forgetGuideShown = false;
    /**
     * Set on the first processTaskState that has a non-empty guidedStep, so the guide dialog is
     * considered at most once per instance.
     */
    private boolean guideShown;
    /**
     * Once set by onInstallChecked it is never cleared here, so the success and reward flow runs
     * at most once per instance.
     */
    private boolean rewardShown;
    /**
     * Recounted on every refreshSummary. checkExpiredTask only treats a task as expired while this
     * is still 0.
     */
    private int completedDays = 0;
    /**
     * Stays null until calculateRewards first finishes, and onBackPressed uses that null to skip
     * the exit dialog. It holds the sum over all days, not only the finished ones.
     */
    private BigDecimal totalReward;
    /**
     * stepReward, vipReward and cardReward are always shown combined through MoneyUtil.formatTotal
     * as the amount for the current day.
     */
    private float stepReward;
    private float vipReward;
    private float cardReward;

    private InstallReceiverManager receiverManager;

    //** 状态栏
    public boolean titleVisible;
    /**
     * Receives the controller of the forget guide through onControllerReady in handleExit.
     */
    public com.app.hubert.guide.core.Controller guideController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取Intent数据
        cpaId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        afterAction = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        LogUtil.log(logTag, "CPA广告ID=" + cpaId);

        // ---- 1. 完成布局加载与绑定（必须在 initViews 之前） ----
        binding = ActivityCpaTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //沉浸式状态栏
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5F)
                .fullScreen(false)
                .navigationBarColor(R.color.white).init();

        // ---- 2. 初始化 UI 与绑定监听 ----
        initViews();
        // The helpers and adapters are created before checkPermissionAndLoad starts the load
        // chain. processTaskState, updateView and refreshSummary use downloadManager,
        // installWatcher, statusAdapter and hongBaoAdapter without null checks.
        bindListeners();
        initBannerAd();
        initManagers();
        initAdapters();

        // ---- 3. 检查权限并加载数据 ----
        checkPermissionAndLoad();
    }

    /**
     * 初始化 BaseActivity 中的 title 和 refresh。
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The title starts fully transparent (alpha 0) with the white icon, and onScrollChanged
        // fades it in as the page scrolls.
        binding.titleView.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.titleView.setTransStyle();
        // 调整顶部 layout 的 padding
        binding.topLayout.setPadding(0, statusBarHeight + ScreenUtil.dp2px(mActivity, 45), 0, 0);
        // The top block is pushed below the transparent title by the status bar height plus 45dp.
        // The extra-reward strip uses the status bar height plus 34dp.
        binding.extraRewardLayout.setPadding(0, statusBarHeight + ScreenUtil.dp2px(mActivity, 34), 0, 0);

        swipeRefresh = binding.refreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefresh.setOnRefreshListener(this);

        // 计算并设置 background 图片尺寸（宽高比 375:135）
        final int width = ScreenUtil.getScreenWidth(mActivity);
        // Example: for a width of 1080 px the height is 135 * 1080 / 375 = 388 px, because integer
        // division drops the .8. The mask gets the same size, so it covers the image exactly.
        ScreenUtil.setSize(mActivity, binding.backgroundImage, width, 135 * width / 375);
        ScreenUtil.setSize(mActivity, binding.maskView, width, 135 * width / 375);


        // The flow view gets two listeners: stepListener shows and hides the loading indicator,
        // while silentStepListener only toasts errors.
        binding.taskItemsView.setFlowListener(stepListener, silentStepListener);

        // 滚动刷新
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    /**
     * Below the status bar height the title alpha follows the scroll position: with a height of 72
     * and scrollY 36, alpha = 255 * 36 / 72 = 127. This branch runs on every such event and resets
     * titleVisible. Past that point, titleVisible makes the opaque title, task title and dark
     * status-bar font apply only once, until the user scrolls back up.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < statusBarHeight) {
            int alpha = 255 * scrollY / statusBarHeight;
            titleVisible = false;
            binding.titleView.setTitle("");
            binding.titleView.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
            com.gyf.immersionbar.ImmersionBar.with(mActivity).transparentStatusBar()
                    .flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        } else if (!titleVisible) {
            titleVisible = true;
            if (task != null) {
                binding.titleView.setTitle(task.title);
            }
            binding.titleView.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
            com.gyf.immersionbar.ImmersionBar.with(mActivity).transparentStatusBar()
                    .statusBarDarkFont(true, 0.5F)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .fullScreen(true).navigationBarColor(R.color.white).init();
        }
    }


    // ==================== 事件绑定 ====================

    /**
     * 绑定所有视图的点击监听器。
     */
    private void bindListeners() {
        // The title's back arrow goes through onBackPressed, so it gets the same exit dialog and
        // guide handling as the system back key.
        binding.titleView.setBackListener(this::onBackClick);
        binding.titleView.setImgRightClickListener(R.mipmap.ic_task_xiala_white, this::onMoreClick);
        binding.bottomLayoutBinding.taskDown.setOnClickListener(this::onActionClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 点击更多菜单。
     */
    private void onMoreClick(View view) {
        // The title is marked open before the popup shows. Both onMenuItemClick and dismissMenu
        // set it back to closed.
        binding.titleView.setMenuOpen(true);
        showMoreMenu(binding.titleView.getRightView());
    }

    /**
     * 点击主按钮：触发任务状态处理。
     */
    private void onActionClick(View view) {
        onTaskAction();
    }

    private void onTaskAction() {
        // Blocks the task only when there is no SIM card, the SIM is not ready and the
        // "account_SIM_OUT" preference is not set. Any one of the three lets the action continue.
        if (!DeviceUtil.hasSimCard(mActivity) && !DeviceUtil.isSimReady(mActivity) && !prefs.getBoolean("account_SIM_OUT", false)) {
            ToastUtil2.show(mContext, "请插入SIM卡后再开始任务");
            return;
        }
        if (task == null) {
            return;
        }
        // A task that is not yet received is refused when the download status is 1, which this
        // class treats as already installed outside the task. Otherwise receiveTask runs; on
        // success it sets showStatus to 1 and calls back here, landing in the next branch.
        if (task.showStatus == -1 || task.showStatus == -2) {
            if (downloadManager.getStatus() == 1) {
                if (task.notJudgeAppSource == 1) {
                    ToastUtil2.show(mActivity, "非本渠道安装,请卸载重新安装");
                } else {
                    ToastUtil2.show(mActivity, "已安装过，不符合试玩条件");
                }
            } else {
                receiveTask();
            }
        } else if (task.showStatus == 1 || task.showStatus == 2 || task.showStatus == 3) {
            // In-progress and rewarded tasks share one path, and downloadManager.start only runs
            // from checkBeforeDownload's onAction.
            checkBeforeDownload(new ActionCallback() {
                @Override
                public void onAction() {
                    downloadManager.start();
                }
            });
        }
    }


    // ==================== 初始化 ====================

    private void initBannerAd() {
        adBannerHelper = new AdBannerHelper(mActivity);
        adBannerHelper.loadBanner(binding.adBannerLayout, "YOUR_AD_CODE_ID", screenWidth - 20, 0);

    }

    /**
     * 初始化各管理器。
     */
    private void initManagers() {
        // The receiver registered here is unregistered first thing in onDestroy.
        receiverManager = new InstallReceiverManager();
        receiverManager.registerReceiver(mActivity);
        receiverManager.init(mActivity);
        downloadDialogManager = new DownloadDialogManager(mActivity);

        // The countdown writes into taskTime and is handed onRefresh as its callback, so it can
        // reload the task detail.
        countdownHelper = new CountDownManager(binding.topLayoutBinding.taskTime, this::onRefresh);

        downloadManager = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Writes the percentage straight into the main button, e.g. progress 42 gives
                // "下载中42%". updateView returns early while downloading, so it does not overwrite
                // this text.
                binding.bottomLayoutBinding.taskDown.setText("下载中" + progress + "%");
            }

            @Override
            public void onDownloaded() {
                // installWatcher is created a few lines below, after this listener, so the null
                // check covers any callback that arrives before that.
                if (installWatcher != null) installWatcher.onDownloadFinished();
            }

            @Override
            public void onStateChanged() {
                updateView();
            }

            @Override
            public void onInstalled() {
                updateView();
                // After an install on day 1 of a downloadStyle 2 task, the install dialog's action
                // re-enters onTaskAction.
                if (task.downloadStyle == 2 && stepIndex == 1) {
                    downloadDialogManager.showInstallDialog(task, new ActionListener() {
                        @Override
                        public void onAction() {
                            onTaskAction();
                        }
                    });
                }
            }

            @Override
            public void onDownloadStart() {
            }
        });
        // installWatcher reports its checks to onInstallChecked, which starts the reward flow.
        installWatcher = new FloatingGuideManager(mActivity, this::onInstallChecked);
    }

    /**
     * 安装验证回调：当检测到已安装状态时，标记步骤已完成并弹出奖励弹窗。
     *
     * @param status 安装状态 true=已安装
     */
    private void onInstallChecked(boolean status) {
        // Runs only for a positive result, only once per instance, and only after task and steps
        // are loaded.
        if (status && !rewardShown && task != null && steps != null && !steps.isEmpty()) {
            rewardShown = true;
            // The 1-based day is converted to an index: on day 2 this marks steps.get(1) as done.
            steps.get(stepIndex - 1).status = 1;

            // Example: with statuses [1, 3, 3] after marking day 1, a not-done step remains, so
            // showStatus becomes 2. With no step left at 3 it becomes 3.
            boolean allDone = true;
            for (TaskUploadStepEntity s : steps) {
                if (s.status == 3) {
                    allDone = false;
                    break;
                }
            }
            task.showStatus = allDone ? 3 : 2;

            // On day 1 of a downloadStyle 2 task the open install dialog is closed, because the
            // reward dialog below takes its place.
            if (task.downloadStyle == 2 && stepIndex == 1) {
                if (downloadDialogManager != null && downloadDialogManager.dialog != null) {
                    downloadDialogManager.dialog.dismiss();
                }
            }
            // The views and summary are redrawn with the new step status before the reward
            // request, so completedDays and the received total already include this day.
            updateView();
            refreshSummary();


            LogUtil.log(logTag, "发奖弹框管理类发奖弹框管理初始化");
            if (rewardDialog == null) {
                rewardDialog = new RewardDialogManager(mActivity);
            }
            rewardDialog.init(task, steps, stepIndex - 1,
                    this::handleRewardResult);
            LogUtil.log(logTag, "发奖弹框管理类开始请求网络");

            // Passes false exactly in the day-1 downloadStyle 2 case. There, the dialog below
            // provides its own entry point, rewardDialog.showDialog(true).
            rewardDialog.request(!(task.downloadStyle == 2 && stepIndex == 1));
            if (task.downloadStyle == 2 && stepIndex == 1) {
                downloadDialogManager.showRewardDialog(task, new ActionListener() {
                    @Override
                    public void onAction() {
                        rewardDialog.showDialog(true);
                    }

                    @Override
                    public void onClose() {
                        // Closing the reward dialog re-enters onTaskAction. With showStatus now 2
                        // or 3, that goes through checkBeforeDownload.
                        super.onClose();
                        onTaskAction();
                    }
                });
            }
        }
    }

    /**
     * 奖励弹窗加载状态回调。
     *
     * @param loading true=显示加载；false=隐藏加载
     */
    private void handleRewardResult(boolean loading) {
        // Toggles the shared loading indicator while RewardDialogManager is working.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }


    private void initAdapters() {
        // statusAdapter shows the four-node flow built by initStatusList. hongBaoAdapter shows the
        // per-day list that refreshSummary fills.
        statusAdapter = new TaskStepStatusAdapter();
        binding.topLayoutBinding.stepList.setAdapter(statusAdapter);

        hongBaoAdapter = new CpaTaskStepHongBaoAdapter();
        binding.bikanBinding.stepRecyclerView.setAdapter(hongBaoAdapter);
    }


    private void checkPermissionAndLoad() {
        // The phone-state permission is requested only when AppChannelHelper is enabled and the
        // permission is missing. In every other case loading starts at once.
        if (AppChannelHelper.isEnabled() && !PermissionManager.getInstance().hasPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            PermissionManager.getInstance().requestPermissions(mActivity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                @Override
                public void onGranted() {
                    if (receiverManager != null) {
                        // On grant the receiver manager is refreshed before the first load. On
                        // denial the activity finishes without loading anything.
                        receiverManager.refresh(mActivity, true, null);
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


    public void onForegroundPackage(String pkg) {
        // Toasts unless the foreground package is the task's own app, this app or the "android"
        // system package. pkg must not be null, because equals is called on it.
        if (task != null && !pkg.equals(task.packageId) && !pkg.equals(getPackageName()) && !pkg.equals("android")) {
            ToastUtil2.show(mActivity, "时间还没到，再试玩一会儿吧~");
        }
    }

    @Override
    public void onRefresh() {
        // Resets the inherited paging field before each reload.
        page = 1;
        // The detail is requested only when the ad state check succeeds. A failure just stops the
        // refresh spinner and leaves task as it was.
        ConfigManager2.getInstance().checkAdState(mActivity, cpaId, true, new AdActionCallback() {
            @Override
            public void onSuccess() {
                requestTaskDetail();
            }

            @Override
            public void onFail(String name) {
                stopRefresh();
            }
        });
    }

    private void requestTaskDetail() {
        RequestSender.send(new RGetTaskCpaDetailRequest(cpaId), new HttpCallback(mActivity, TaskCpaDetailResult.class) {
            @Override
            public void onSuccess(BaseResult response) {
                TaskCpaDetailResult result = (TaskCpaDetailResult) response;
                if (result == null || !result.isSuccess() || (result.data == null)) {
                    ToastUtil2.show(mContext, "操作失败");
                    return;
                }
                // Replaces the whole task, so earlier local edits such as showStatus or
                // isOtherchannel are discarded on every reload.
                task = result.data;
                stepIndex = task.orderIndex;

                if (stepIndex == -1) {
                    ToastUtil2.show(mActivity, "任务已过期，刷新重试");
                    finish();
                    return;
                }

                // Turns remaining seconds into an absolute deadline in epoch seconds: with now at
                // 5,000 s and remainTime 3,600, it becomes 8,600. Negative values are kept as they
                // are, and the countdown only starts when remainTime >= 0.
                if (task.remainTime >= 0) {
                    task.remainTime = (int) (System.currentTimeMillis() / 1000 + task.remainTime);
                }

                // Static info is drawn first. loadStepTicket then starts the async chain that ends
                // in processTaskState. With no steps the chain stops, so the button and layouts
                // keep their initial state.
                bindTaskInfo();
                showTipsBanner();
                if (task.adSteps != null && !task.adSteps.isEmpty()) {
                    steps = task.adSteps;
                    showStepType();
                    showStepInfo();
                    loadStepTicket();
                } else {
                    ToastUtil2.show(mContext, "暂无任务");
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(mContext, "操作失败.");
            }

            @Override
            public void onFinish() {
                // Called after both success and error, so the refresh spinner always stops.
                stopRefresh();
            }
        });
    }


    private void checkTaskInstall() {
        // A stepIndex of 0 or below has no valid step, so install verification is skipped.
        if (task == null || stepIndex <= 0) {
            return;
        }
        // There are three cases. A source-checked task that is installed asks whether it came from
        // another channel. A source-checked task that is not installed goes straight on, keeping
        // its flag. Any other task uses checkInstalled.
        if (task.notJudgeAppSource == 1) {
            if (ConfigManager2.getInstance().isInstalled(mActivity, task.packageId)) {
                TaskBusiness.checkOtherChannel(mActivity, task, this::onChannelVerified);
            } else {
                processTaskState();
            }
        } else {
            TaskBusiness.checkInstalled(mActivity, task, this::onInstallVerified);
        }

    }

    private void onChannelVerified(boolean status) {
        // Both verification callbacks store their result in isOtherchannel. processTaskState then
        // hands the updated task to downloadManager.
        task.isOtherchannel = status;
        processTaskState();
    }

    private void onInstallVerified(boolean status) {
        task.isOtherchannel = status;
        processTaskState();
    }

    private void loadStepTicket() {
        // Guards the index range before reading the current step: with 3 steps only days 1 to 3
        // pass.
        if (steps == null || steps.isEmpty() || stepIndex <= 0 || stepIndex > steps.size()) {
            return;
        }
        TaskUploadStepEntity currentStep = steps.get(stepIndex - 1);
        // A finished day loads its tickets and takes the card reward from the next-day entry. An
        // unfinished day loads the card reward for its stepType. Both paths end in
        // calculateRewards.
        if (currentStep.status == 1) {
            ConfigManager2.getInstance().loadTickets(mActivity, currentStep.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list,
                                           boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    // A null next-day entry leaves cardReward at its previous value, which is 0 on
                    // a fresh instance.
                    if (tomorrowEntity != null) {
                        cardReward = tomorrowEntity.num;
                    }
                    calculateRewards();
                }
            });
        } else {
            ConfigManager2.getInstance().loadCardReward(mActivity, currentStep.stepType, this::onCardTicketLoaded);
        }
    }

    private void onCardTicketLoaded(boolean isSuccess, float ticketReward) {
        cardReward = ticketReward;
        calculateRewards();
    }


    private void calculateRewards() {
        // The VIP bonus always comes from the current day's step, read before the finish-state
        // request.
        vipReward = steps.get(stepIndex - 1).vipAdd;
        ConfigManager2.getInstance().loadFinishState(mActivity, new CpaCallback() {
            @Override
            public void onResult(boolean success, List<TaskCpaFinishEntity> contentData) {
                // Reset on every call, then rebuilt from every step whether finished or not,
                // unlike refreshSummary's local total.
                totalReward = new BigDecimal(0);
                if (contentData != null) {
                    for (int i = 0; i < steps.size(); i++) {
                        // A count of 1 marks the step as done today and adds the configured done
                        // reward. Example: rewards 1.0, 0.5, 0.5 with step 2 done today and a done
                        // reward of 0.2 give 1.0 + 0.7 + 0.5 = 2.2.
                        int count = getTodayTaskDone(steps.get(i).stepId, contentData);
                        if (count == 1) {
                            steps.get(i).todayTaskDone = 1;
                            steps.get(i).reward = MoneyUtil.addFloats(new float[]{steps.get(i).reward,
                                    ConfigManager2.getInstance().getDoneReward()});
                        }
                        totalReward = totalReward.add(MoneyUtil.toBigDecimal(steps.get(i).reward));
                    }
                } else {
                    for (int i = 0; i < steps.size(); i++) {
                        totalReward = totalReward.add(MoneyUtil.toBigDecimal(steps.get(i).reward));
                    }
                }
                // The all-days total is shown with two decimals.
                binding.bikanBinding.totalPriceText.setText(MoneyUtil.format(totalReward, 2) + "元");


                // Read after the loop, so the current day's amount includes any done-today bonus
                // added above.
                stepReward = steps.get(stepIndex - 1).reward;

                binding.topLayoutBinding.price.setText("+" + MoneyUtil.formatTotal(stepReward, vipReward, cardReward));


                // The summary is redrawn, then the chain continues into install verification and
                // processTaskState.
                refreshSummary();
                checkTaskInstall();
            }

            @Override
            public void onFail() {
                // A failed request reuses onResult with null content. The total falls back to the
                // plain sum, and the load chain still continues.
                onResult(false, null);
            }
        }, task.adId, task.aimType);
    }

    private void showTipsBanner() {
        // The tips are rendered as HTML. An empty value hides the whole tips block.
        if (StringUtil.isNotEmpty(task.tips)) {
            binding.bikanBinding.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtml(mActivity, binding.bikanBinding.bikanTipsText, task.tips);
        } else {
            binding.bikanBinding.bikanLayout.setVisibility(View.GONE);
        }
    }


    private void showStepInfo() {
        // Day label and description always come from the step at stepIndex - 1.
        binding.stepDesLayoutBinding.stepDay.setText("第" + stepIndex + "天");
        binding.stepDesLayoutBinding.stepTips.setText(task.adSteps.get(stepIndex - 1).describle);
        // The static placeholder is passed as the list callback, so any list the flow view hands
        // back is ignored.
        binding.taskItemsView.setStepEntity(task, task.adSteps.get(stepIndex - 1), CpaTaskDetailActivity::placeholder);
    }

    private static void placeholder(List list) {
    }

    private void showStepType() {
        binding.topLayoutBinding.stepType.setVisibility(View.VISIBLE);
        // Step types 0, 1 and 2 map to three badge texts. Any other value hides the badge.
        if (task.adSteps.get(stepIndex - 1).stepType == 0) {
            binding.topLayoutBinding.stepType.setText("金牌");
        } else if (task.adSteps.get(stepIndex - 1).stepType == 1) {
            binding.topLayoutBinding.stepType.setText("银牌");
        } else if (task.adSteps.get(stepIndex - 1).stepType == 2) {
            binding.topLayoutBinding.stepType.setText("铜牌");
        } else {
            binding.topLayoutBinding.stepType.setVisibility(View.GONE);
        }
    }


    private void bindTaskInfo() {
        binding.topLayoutBinding.subtitle.setText(task.subTitle);
        // Only the first label is shown.
        if (!task.labels.isEmpty()) {
            binding.topLayoutBinding.tagText.setVisibility(View.VISIBLE);
            binding.topLayoutBinding.tagText.setText(task.labels.get(0).content);
        } else {
            binding.topLayoutBinding.tagText.setVisibility(View.GONE);
        }
        // The same logo is used twice: blurred with radius 25 for the header background, and with
        // corner radius 10 for the icon.
        ImageLoader.loadBlur(mActivity, task.logo, binding.backgroundImage, 25);
        ImageLoader.loadRound(mActivity, task.logo, binding.topLayoutBinding.taskLogo, 10.0F);
        binding.topLayoutBinding.taskName.setText(task.title);
    }

    /**
     * 刷新统计区域（完成天数、累计金额、奖励卡 等）。
     */
    private void refreshSummary() {
        // With no steps there is nothing to count, so the summary keeps its previous values.
        if (steps == null || steps.isEmpty()) return;
        // This local total hides the field of the same name. It counts only finished days and
        // feeds the "yiling" text, while the field stays the all-days total.
        BigDecimal totalReward = new BigDecimal(0);
        completedDays = 0;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).status == 1) {
                completedDays += 1;
                // Example: rewards 1.0 (done), 0.5 (done) and 0.5 (not done) give completedDays 2
                // and "1.50元".
                totalReward = MoneyUtil.addDecimals(new BigDecimal[]{totalReward, MoneyUtil.toBigDecimal(steps.get(i).reward)});
            }
        }
        // There are four cases: both extras, VIP only, card only, or neither. Neither hides the
        // strip.
        if (vipReward > 0 && cardReward > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.formatValues(new float[]{vipReward}) + ",奖励卡已+" + MoneyUtil.formatValues(new float[]{cardReward}));
        } else if (vipReward > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.formatValues(new float[]{vipReward}));
        } else if (cardReward > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("奖励卡已+" + MoneyUtil.formatValues(new float[]{cardReward}));
        }else {
            binding.extraRewardLayout.setVisibility(View.GONE);
        }
        binding.bikanBinding.finishDayText.setText("/已完成" + completedDays + "天");
        binding.bikanBinding.yilingPriceText.setText(MoneyUtil.format(totalReward, 2) + "元");
        // The per-day adapter gets the same step list, so status and reward changes made elsewhere
        // show here too.
        hongBaoAdapter.setList(steps);

    }

    /**
     * 处理任务状态变化，必要时弹出任务步骤引导框。
     */
    private void processTaskState() {
        // The current task goes to downloadManager first, so every status read below and in
        // updateView uses this task.
        downloadManager.setTask(task);
        initOnce();
        // The guide is considered once per instance, and only when the task is not received and
        // the download status is not 1.
        if (task != null && !guideShown && StringUtil.isNotEmpty(task.guidedStep)) {
            guideShown = true;
            if (downloadManager.getStatus() != 1 && (task.showStatus == -1 || task.showStatus == -2)) {
                String taskSteps = StringUtil.normalize(task.guidedStep);
                // normalize runs first. A string made only of '|' splits into zero parts and shows
                // no dialog.
                if (StringUtil.isNotEmpty(taskSteps) && taskSteps.split("\\|").length > 0) {
                    long todayTime = System.currentTimeMillis();
                    // The last showing date is stored per cpaId and checked with
                    // DateUtil.isSameDay, so the dialog appears at most once per day per task. The
                    // new time is saved right after showing.
                    long cacheTime = YdApplication.getInstance().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + cpaId, 0L);
                    if (!DateUtil.isSameDay(todayTime, cacheTime)) {
                        showGuideDialog(taskSteps);
                        YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + cpaId, todayTime);
                    }
                }
            }
        }
        // Runs whether or not the guide dialog was shown, so the page always reflects the latest
        // state.
        updateView();
    }

    private void initOnce() {
        // Tracking is reported once here, then again on every onResume. The install check starts
        // here only for a task already in progress.
        if (firstLoad) {
            firstLoad = false;
            updateTaskTracking();
            updateTrackingState();
            if (task != null && task.showStatus == 1) {
                startInstallCheck();
            }
        }
    }

    /**
     * 更新视图状态（按钮/进度/倒计时等）。
     * 核心逻辑：根据 showStatus、下载状态、步骤步数等更新 UI。
     */
    private void updateView() {
        if (task == null) {
            return;
        }
        updateStepList();
        // Download status 1 is shown as ineligible: only the refusal text and data block remain,
        // and the countdown and install tips are hidden.
        if (downloadManager.getStatus() == 1) {
            installWatcher.setInstalled(true);
            binding.installTipsLayout.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.VISIBLE);
            binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
            showNonMarketTip();
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);
        } else {
            installWatcher.setInstalled(false);
            // While downloading, the only change is restarting the day-1 countdown for an
            // in-progress task. The method then returns, and the other views keep their last
            // state.
            if (downloadManager.isDownloading) {
                if (task.showStatus == 1 && stepIndex == 1 && countdownHelper != null && task.remainTime >= 0) {
                    countdownHelper.setTask(task);
                    countdownHelper.start();
                }
                return;
            }
            // Shows or dismisses the day-1 install dialog before the showStatus layouts are
            // applied.
            updateDownloadDialog();
            if (task.showStatus == -2 || task.showStatus == -1) {
                binding.installTipsLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
                binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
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
                // The rewarded state shows the combined day amount, e.g. 1.0 + 0.2 VIP + 0.3 card.
                binding.statusNotifyBinding.tvNotify.setText("恭喜获得" + MoneyUtil.formatTotal(stepReward, vipReward, cardReward) + "元");
            } else if (task.showStatus == 1) {
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
                if (stepIndex == 1) {
                    binding.topLayoutBinding.taskTime.setVisibility(View.VISIBLE);
                    if (countdownHelper != null && task.remainTime >= 0) {
                        countdownHelper.setTask(task);
                        countdownHelper.start();
                    }
                } else {
                    binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                }
                // Install tips appear only for download status 3 or 4, which updateButtonText
                // labels as start/continue download and install.
                if (downloadManager.getStatus() == 3 || downloadManager.getStatus() == 4) {
                    binding.installTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.installTipsLayout.setVisibility(View.GONE);
                }
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);
            }
            // Hint and button text are updated only in this branch. The ineligible branch uses the
            // taskIllegalOrFinish text instead.
            updateRewardHint();
            updateButtonText();
        }
    }

    /**
     * 显示非本渠道安装提示文字。
     */
    private void showNonMarketTip() {
        // The same two messages that onTaskAction toasts for an ineligible task.
        if (task.notJudgeAppSource == 1) {
            binding.bottomLayoutBinding.taskIllegalOrFinish.setText("非本渠道安装,请卸载重新安装");
        } else {
            binding.bottomLayoutBinding.taskIllegalOrFinish.setText("已安装过，不符合试玩条件");
        }
    }

    /**
     * 根据任务状态更新按钮文字。
     */
    private void updateButtonText() {
        if (task.showStatus == 1) {
            // In progress, status 2 reads as open (with a register hint on day 1), 3 as start or
            // continue depending on progress, and 4 as install. Any other status leaves the text
            // unchanged.
            if (downloadManager.getStatus() == 2) {
                if (stepIndex == 1) {
                    binding.bottomLayoutBinding.taskDown.setText("打开去注册");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("打开");
                }
            } else if (downloadManager.getStatus() == 3) {
                if (downloadManager.getProgress() > 0) {
                    binding.bottomLayoutBinding.taskDown.setText("继续下载");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("开始任务");
                }
            } else if (downloadManager.getStatus() == 4) {
                binding.bottomLayoutBinding.taskDown.setText("立即安装");
            }
        } else {
            if (task.showStatus == -1 || task.showStatus == -2) {
                binding.bottomLayoutBinding.taskDown.setText("开始任务");
            } else if (task.showStatus == 2 || task.showStatus == 3) {
                binding.bottomLayoutBinding.taskDown.setText("打开");
            }
        }
    }

    /**
     * 更新今日奖励提示文字。
     */
    private void updateRewardHint() {
        if (task.showStatus == 1) {
            binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.formatTotal(stepReward, vipReward, cardReward) + "元");
            // On day 1 an already installed app shows the install-success tip instead of the step
            // description.
            if (stepIndex == 1 && ConfigManager2.getInstance().isInstalled(mActivity, task.packageId)) {
                binding.bottomLayoutBinding.taskBottomDes.setText(getResources().getString(R.string.task_install_success_tips));
            } else {
                // stepIndex must be within adSteps here. The range is only guarded in
                // loadStepTicket.
                binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(stepIndex - 1).describle);
            }
        } else if (task.showStatus == 2) {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放,明日可再领");
            binding.bottomLayoutBinding.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
        } else if (task.showStatus == 3) {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放");
            binding.bottomLayoutBinding.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        } else {
            binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.formatTotal(stepReward, vipReward, cardReward) + "元");
            binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(stepIndex - 1).describle);
        }
    }

    /**
     * 显示下载引导弹框（仅在第一天时）。
     */
    private void updateDownloadDialog() {
        // The install dialog is shown only for an in-progress day-1 task with downloadStyle 2
        // whose app is installed. In every other case an open dialog is dismissed.
        if (task != null && task.showStatus == 1 && task.downloadStyle == 2 && stepIndex == 1 &&
                ConfigManager2.getInstance().isInstalled(mActivity, task.packageId)) {
            downloadDialogManager.showInstallDialog(task, new ActionListener() {
                @Override
                public void onAction() {
                    onTaskAction();
                }
            });
        } else {
            if (downloadDialogManager.dialog != null) {
                downloadDialogManager.dialog.dismiss();
            }
        }
    }

    /**
     * 根据任务状态更新底部流程图。
     */
    private void updateStepList() {
        // Rewarded tasks light every node. Download status 2 lights the first three nodes, or only
        // the first when the task is not received. Otherwise the second node lights only while the
        // task is in progress.
        initStatusList();
        if (task.showStatus == 2 || task.showStatus == 3) {
            updateStatusSelection(true, true, true);
        } else if (downloadManager.getStatus() == 2) {
            if (task.showStatus == -1 || task.showStatus == -2) {
                updateStatusSelection(false, false, false);
            } else {
                updateStatusSelection(true, true, false);
            }
        } else {
            updateStatusSelection(task.showStatus == 1, false, false);
        }
        statusAdapter.setList(statusList);

    }

    /**
     * Asks the server to receive the task by adId, with the loading indicator shown until
     * onFinish.
     */
    private void receiveTask() {
        showLoading();
        RequestSender.send(new RReceiveUploadTaskRequest(task.adId), new HttpCallback(mContext, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ReceiveTaskResult result = (ReceiveTaskResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        task.showStatus = 1;
                        if (result.data != null) {
                            // Uses the same relative-to-absolute conversion as the detail
                            // response. Without data the old deadline stays.
                            task.remainTime = (int) (System.currentTimeMillis() / 1000 + result.data.remainTime);
                        }
                        updateView();
                        // Re-enters onTaskAction with showStatus 1, so the download path starts
                        // without another tap.
                        onTaskAction();
                    } else {
                        // A server-side refusal shows the server's own message.
                        ToastUtil2.show(mContext, baseResult.msg);
                    }
                } else {
                    ToastUtil2.show(mContext, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(mContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                // Called after both success and error, so the loading indicator always hides.
                hideLoading();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view on every resume, not only the first.
        PageTracker.onPage("com.belnelin.ttqwsp_cpa_page");
        if (task != null) {
            // A task flagged as from another channel whose app has since been uninstalled gets the
            // flag cleared and is handed to downloadManager again.
            if (task.notJudgeAppSource == 1 && task.isOtherchannel && !ConfigManager2.getInstance().isInstalled(mActivity, task.packageId)) {
                task.isOtherchannel = false;
                downloadManager.setTask(task);
            }
            LogUtil.log(logTag, "cpa任务onResume调用setStatus()");
            // Tracking is re-reported on every return. checkExpiredTask then either reloads the
            // task or redraws and restarts install watching.
            updateTaskTracking();
            updateTrackingState();
            checkExpiredTask();
        }
    }

    private void checkExpiredTask() {
        // Called only from onResume. It decides between a full reload and a plain redraw.
        if (task == null) {
            return;
        }
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        // Expiry only counts for a received task (showStatus 1) with no completed day. Once the
        // deadline in epoch seconds has passed, the whole detail is reloaded instead of redrawn.
        // A negative remainTime means no deadline, so it never counts as passed.
        if (completedDays == 0 && task.showStatus == 1 && task.remainTime >= 0 && nowTime > task.remainTime) {
            LogUtil.log(logTag, "任务过期了");
            onRefresh();
        } else {
            updateView();
            // The install watcher restarts after each redraw, so a return from the installed app
            // can be verified.
            startInstallCheck();
        }
    }

    private void updateTaskTracking() {
        // Reported as downloaded only when the task has a package id and the download status is 2.
        boolean isDownload = StringUtil.isNotEmpty(task.packageId) && downloadManager.getStatus() == 2;
        AdDownloadUtil.reportDownloadState(mActivity, task.adId, isDownload);
    }

    private void updateTrackingState() {
        boolean isDownload = downloadManager.getStatus() == 2;
        // Install time is read in milliseconds and divided by 1000, so any value below 1000 counts
        // as not installed.
        boolean havaInstall = (InstallTimeManager.getInstallTime(mActivity, task.packageId) / 1000) > 0;
        AdDownloadUtil.reportInstallState(mActivity, task.adId, havaInstall, isDownload);
    }

    private void startInstallCheck() {
        // Watches only while the current day's step is not yet done, and passes that step's id to
        // the watcher.
        if (steps != null && !steps.isEmpty() && steps.get(stepIndex - 1).status != 1) {
            if (installWatcher != null) {
                installWatcher.start(task, steps.get(stepIndex - 1).stepId, true);
            }
        }
    }


    private void showGuideDialog(String text) {
        // The dialog is built only when none exists. Its text is fixed at construction, and the
        // dismiss listener clears the reference so the next call builds a fresh one.
        if (guideDialog == null) {
            guideDialog = new GuideDialog(mActivity, text, new DialogCallback() {
                @Override
                public void onConfirm() {
                    // Confirming redraws and runs the main action, which for a not-yet-received
                    // task receives it.
                    if (task != null) {
                        updateView();
                        onTaskAction();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // Skips showing while the activity is finishing or the dialog is already visible.
        if (!mActivity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
        }
        guideDialog.setOnDismissListener(this::onGuideDismissed);
    }

    private void onGuideDismissed(DialogInterface dialog) {
        guideDialog = null;
    }


    //** 初始化底部流程图
    public void initStatusList() {
        // The four nodes are built once per instance with only the first selected. Later calls
        // reuse the list, and updateStatusSelection rewrites its flags.
        if (statusList == null) {
            statusList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TaskStepStatusEntity status = new TaskStepStatusEntity();
                if (i == 0) {
                    status.isSelect = true;
                    status.stepTitle = "开始任务";
                } else if (i == 1) {
                    status.stepTitle = "下载安装";
                } else if (i == 2) {
                    status.stepTitle = "注册试玩";
                } else {
                    status.stepTitle = "获得奖励";
                }
                statusList.add(status);
            }
        }
    }


    //** 更新底部流程图
    public void updateStatusSelection(boolean buzhou, boolean finished, boolean allfinished) {
        // The flags are checked in priority order: allfinished, then finished, then buzhou.
        // Example for finished: nodes 0 to 2 get isSelect and leftSelect, and nodes 0 and 1 get
        // rightSelect, so three nodes and the two links between them light up.
        if (allfinished) {
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isSelect = true;
                statusList.get(i).leftSelect = true;
                statusList.get(i).rightSelect = true;
            }
        } else if (finished) {
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isSelect = i < 3;
                statusList.get(i).rightSelect = i < 2;
                statusList.get(i).leftSelect = i < 3;
            }
        } else if (buzhou) {
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isSelect = i < 2;
                statusList.get(i).rightSelect = i < 1;
                statusList.get(i).leftSelect = i < 2;
            }
        } else {
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isSelect = i < 1;
                statusList.get(i).rightSelect = false;
                statusList.get(i).leftSelect = false;
            }
        }
    }


    private void showMoreMenu(View anchor) {
        // A menu is created and shown only when none is open, so repeated taps while it is visible
        // do nothing. It sits 10dp from the end and 68dp from the top.
        if (moreMenu == null) {
            boolean hideGuide = task == null || StringUtil.isEmpty(YdApplication.getInstance().getGuideUrl(task.aimType));
            moreMenu = new MoreMenuPopup(mActivity, false, hideGuide, task == null || task.showStatus != 1,
                    this::onMenuItemClick);
            moreMenu.showAtLocation(anchor, Gravity.END | Gravity.TOP, ScreenUtil.dp2px(mActivity, 10), ScreenUtil.dp2px(mActivity, 68));
            moreMenu.setOnDismissListener(this::dismissMenu);
        }
    }

    private void onMenuItemClick(View v) {
        // The menu is torn down and the title reset before dispatching, so the next tap on more
        // builds a new menu.
        moreMenu.setBackgroundAlpha(mActivity, 1.0f);
        moreMenu.dismiss();
        moreMenu = null;
        binding.titleView.setMenuOpen(false);
        if (v.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().openService(mActivity);
        } else if (v.getId() == R.id.tv_gonglue) {
            JumpManager.getInstance().openGuide(mActivity, YdApplication.getInstance().getGuideUrl(task.aimType));
        } else if (v.getId() == R.id.tv_fangqi) {
            if (giveUpHelper == null) {
                // Created once with cpaId and reused on later give-up taps.
                giveUpHelper = new GiveUpHelper(mActivity, cpaId);
            }
            giveUpHelper.show();
        }
    }

    private void dismissMenu() {
        // Dismissal restores full background alpha and clears the reference, just as a menu-item
        // click does.
        moreMenu.setBackgroundAlpha(mActivity, 1.0f);
        moreMenu.dismiss();
        moreMenu = null;
        binding.titleView.setMenuOpen(false);
    }


    @Override
    public void onBackPressed() {
        // The exit dialog appears only for an installed, in-progress task that is not in download
        // status 1, once the total has been computed. Every other case exits directly.
        if (task != null && ConfigManager2.getInstance().isInstalled(mActivity, task.packageId)) {
            if (task.showStatus == 1 && downloadManager != null && downloadManager.getStatus() != 1
                    && downloadDialogManager != null && totalReward != null) {
                // The day amount is combined as elsewhere, but the total is formatted with one
                // decimal here instead of two.
                downloadDialogManager.showExitDialog(MoneyUtil.formatTotal(stepReward, vipReward, cardReward), "" + MoneyUtil.format(totalReward, 1), task, new ActionListener() {
                    @Override
                    public void onAction() {
                        onTaskAction();
                    }

                    @Override
                    public void onClose() {
                        handleExit();
                    }
                });
            } else {
                handleExit();
            }
        } else {
            handleExit();
        }
    }

    private void handleExit() {
        // Once the forget guide has been finished before, back exits straight away.
        if (YdApplication.getInstance().getBoolean("account_guide_forget", false)) {
            finishWithBroadcast();
        } else {
            if (!forgetGuideShown) {
                // The guide is started at most once per instance. A second back press while it is
                // up does nothing, and the page only closes from the guide's onFinish.
                forgetGuideShown = true;
                GuideManager.getInstance().showForgetGuide(mActivity, new GuideListener() {
                    @Override
                    public void onFinish() {
                        YdApplication.getInstance().putBoolean("account_guide_forget", true);
                        finishWithBroadcast();
                    }

                    @Override
                    public void onControllerReady(com.app.hubert.guide.core.Controller controller) {
                        guideController = controller;
                    }

                    @Override
                    public void onPageChanged(int scrollY) {
                    }
                });
            }
        }
    }

    private void finishWithBroadcast() {
        // afterAction 1 and 2 send different broadcasts before finishing. Other values just
        // finish.
        if (afterAction == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (afterAction == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        // The install receiver is unregistered before super.onDestroy, and the other helpers are
        // released after it.
        if (receiverManager != null) {
            receiverManager.unregister();
        }
        super.onDestroy();
        if (downloadManager != null) {
            downloadManager.release();
        }
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
        if (rewardDialog != null) {
            rewardDialog.release();
        }
        if (downloadDialogManager != null) {
            downloadDialogManager.release();
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops whenever the page is hidden. On return, onResume reaches updateView,
        // which restarts it for an in-progress day-1 task.
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
    }


    /**
     * The listener that shows loading while the step flow runs and hides it on completion or
     * error.
     */
    private final TaskFlowListener stepListener = new TaskFlowListener() {

        @Override
        public void onLoading() {
            showLoading();
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtil2.show(mContext, errorMsg);
            hideLoading();
        }

        @Override
        public void onBlacklisted(String blackInfo, String contactInfo) {

        }

        @Override
        public void onComplete() {
            hideLoading();
        }
    };

    /**
     * The listener that ignores loading and completion and only toasts errors.
     */
    private final TaskFlowListener silentStepListener = new TaskFlowListener() {
        @Override
        public void onError(String errorMsg) {
            // 错误只吐司
            ToastUtil2.show(mContext, errorMsg);
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onBlacklisted(String blackInfo, String contactInfo) {

        }

        @Override
        public void onComplete() {

        }
    };

}
