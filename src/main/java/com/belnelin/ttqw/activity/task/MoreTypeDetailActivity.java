/*
 * Drives the detail screen for a task whose reward is split into daily steps. Each step is an
 * upload, a timed app trial or a set of questions. onCreate builds the views, helpers and
 * adapters, then a permission check leads to onRefresh, which loads the task, checks its install
 * channel and picks the step marked for today in refreshStepState. checkStepAndOpen and
 * computeRewardThenDispatch then gather bonus amounts, redraw the reward totals and fetch that
 * step's content into taskAdapter. Many paths end in refreshUi, which picks the bottom bar, status
 * card and progress strip from the step status, task.showStatus and the download helper's state.
 * task, steps, currentStepIndex and currentStepType are shared by all these methods, and each load
 * that returns steps replaces them.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.ActionCallback;
import com.belnelin.ttqw.activity.callback.ListCallback;
import com.belnelin.ttqw.activity.callback.CpaCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.adapter.MoreTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.ActivityMoreTypeDetailBinding;
import com.belnelin.ttqw.entity.PicInfoEntity;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskAnswerEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.request.RGetTaskTypeMoreRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadItemRequest;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.request.answer.RGetTaskAnswerContentRequset;
import com.belnelin.ttqw.http.request.answer.RGetTaskAnswerStepRequset;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.answer.TaskAnswerStepRsesult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.http.result.task.TaskTypeMoreRsesult;
import com.belnelin.ttqw.http.result.task.TaskUploadItemResult;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.manager.FloatingGuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.GiveUpHelper;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.manager.CountDownManager;
import com.belnelin.ttqw.manager.StepResultManager;
import com.belnelin.ttqw.manager.RewardDialogManager;
import com.belnelin.ttqw.manager.UploadFlowManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.InstallTimeManager;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.PageTracker;
import com.belnelin.ttqw.util.AdDownloadUtil;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.manager.PhotoPickerManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 多类型广告详情页
 */
public class MoreTypeDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TaskTypeMoreAdapter.AnswerListener {

    private final String TAG = "MoreTypeDetailActivity";

    /**
     * View binding inflated in onCreate. Every view access in this class goes through it, so
     * nothing may touch it before setContentView.
     */
    private ActivityMoreTypeDetailBinding binding;

    // 基础数据
    private int taskId;
    /**
     * Set only by a successful detail load, and replaced by every later load, so local edits such
     * as those in onTimeFinished last until the next loadTaskDetail. Most handlers return early
     * while it is null. After loading, remainTime holds an absolute epoch second rather than a
     * duration.
     */
    private TaskEntity task;
    /**
     * Lets updateTitleAlpha restyle the solid title bar once per crossing of the status-bar height
     * instead of on every scroll event.
     */
    private boolean titleShown;
    /**
     * The server's adSteps list from the latest load, indexed by currentStepIndex. Rewards,
     * statuses and view data in it are changed in place by CPA matching, onTimeFinished and the
     * upload and answer loaders.
     */
    private List<TaskUploadStepEntity> steps;
    /**
     * Last answer step returned by loadAnswerStep. showGuideDialog's caller and
     * updateQuestionCount read it to decide on the guide and to render the question counter.
     */
    private TaskAnswerEntity answerEntity;
    /**
     * Holds exactly four progress-stage entries after buildStepStatusList. It is the list handed
     * to statusAdapter, so changes to its flags show on the next setList.
     */
    private final List<TaskStepStatusEntity> stepStatusList = new ArrayList<>();

    // 步骤状态标记
    private boolean hasTodayStep;
    /**
     * hasTodayStep is true when some step has thisToday equal to 1; when false, refreshUi draws
     * the expired layout and the primary button sends the upload broadcast. hasReviewStep is set
     * when any loaded step has status 2 and chooses between the "come back tomorrow" and "look at
     * other tasks" wording.
     */
    private boolean hasReviewStep = false;
    /**
     * Ensures the local completion and reward dialog in onTimeFinished run at most once for this
     * activity instance.
     */
    private boolean rewardShown;
    /**
     * Consumed by initOnce so the first-load reporting and timer start happen on one load only.
     * onResume repeats the same reporting later.
     */
    private boolean firstLoad = true;

    // 奖励
    private float todayReward;
    /**
     * todayReward is the current step's reward. vipBonus is that step's vipAdd, and cardBonus
     * comes from the ticket or card query in checkStepAndOpen. Texts add the three with
     * MoneyUtil.sumToString. finishedStepCount is recounted by updateRewardDisplay, and the
     * countdown is shown only while it is zero.
     */
    private float vipBonus;
    private float cardBonus;
    private int finishedStepCount = 0;

    // 步骤索引
    public int currentStepType;
    /**
     * currentStepIndex points into steps at the step being shown, and currentStepType holds that
     * step's stepAdType. refreshStepState sets both, and handleAnswerResult can move the index.
     * Type 1 uses upload items, 5 a timed trial rewarded when timing passes, and 6 a question
     * flow.
     */
    public int currentStepIndex;

    // UI组件
    private TaskTypeMoreAdapter taskAdapter;
    private MoreTaskStepHongBaoAdapter rewardAdapter;
    private TaskStepStatusAdapter statusAdapter;
    private MoreMenuPopup menuPopup;
    /**
     * Keeps the controller of the most recent guide overlay, whichever of the three guide methods
     * created it, so onDestroy can act on it.
     */
    private Controller guideView;

    // Helpers
    private GiveUpHelper giveUpHelper;
    /**
     * receiverHelper, downloadHelper, countdownHelper and timerHelper are built in initHelpers.
     * giveUpHelper, rewardHelper, answerHelper and dialogHelper are created lazily the first time
     * they are needed. onDestroy releases the ones it finds non-null.
     */
    private InstallReceiverManager receiverHelper;
    private DownloadManager downloadHelper;
    private CountDownManager countdownHelper;
    private FloatingGuideManager timerHelper;
    private RewardDialogManager rewardHelper;
    private StepResultManager answerHelper;
    private UploadFlowManager dialogHelper;

    // 引导dialog
    private GuideDialog stepGuideDialog;
    /**
     * Set as soon as showGuideDialog passes its eligibility checks, so the step guide is attempted
     * only once per activity even when it returns before showing anything.
     */
    public boolean guideShown;
    private boolean exitGuideShown = false;

    // 入口来源: 1=任务待提交页, 2=任务进行中
    private int entrySource;

    // ================== Step 监听器 ==================

    private final TaskFlowListener stepListener = new TaskFlowListener() {

        // Listener given to taskAdapter for the upload flow. Completion shows the loading spinner,
        // while errors and cancels hide it, with errors also shown as a toast.
        @Override
        public void onDone() {
            showLoading();
        }

        // When a guide is required, the task detail is reloaded and a single UploadFlowManager is
        // reused. Its yes/no result toggles the spinner through onResult.
        @Override
        public void onGuideRequired(String guideText, String guideTitle) {
            loadTaskDetail();
            if (dialogHelper == null) {
                dialogHelper = new UploadFlowManager(hostActivity);
            }
            dialogHelper.setData(guideText, isYes -> onResult(isYes));
            dialogHelper.request(true);
            dialogHelper.setShowResult(true);
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtil2.show(MoreTypeDetailActivity.this.context, errorMsg);
            hideLoading();
        }

        @Override
        public void onCancel() {
            hideLoading();
        }

        private void onResult(boolean isYes) {
            if (isYes) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    };

    // ================== 生命周期 ==================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras default to 0 when absent. A taskId of 0 is still sent to the server as is,
        // and an entrySource of 0 makes finishWithBroadcast finish without a broadcast.
        super.onCreate(savedInstanceState);
        binding = ActivityMoreTypeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        entrySource = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        LogUtil.debug(TAG, "多类型广告ID=" + taskId);

        // The first ImmersionBar setup leaves the status bar transparent with light icons over the
        // header image. updateTitleAlpha switches to dark icons once the header scrolls away.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.5f)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        // checkPermissionsThenRefresh runs last because the load it starts ends in
        // refreshStepState and refreshUi, which use downloadHelper, timerHelper, countdownHelper
        // and the adapters created by the calls before it.
        initViews();
        bindListeners();
        initBannerAd();
        initHelpers();
        setupAdapters();
        checkPermissionsThenRefresh();
    }

    /**
     * Starts the title bar fully transparent with the white menu icon, matching the
     * scroll-position-zero state that updateTitleAlpha keeps afterwards.
     */
    @Override
    protected void initViews() {
        super.initViews();
        binding.titleView.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.titleView.setTransStyle();

        // Pushes the header content below the status bar plus a 45 dp title bar, and the
        // extra-reward banner below the status bar plus 34 dp, because the bar is drawn over the
        // content.
        binding.topLayout.setPadding(0, statusBarHeight + ScreenUtil.dp2px(hostActivity, 45), 0, 0);
        binding.extraRewardLayout.setPadding(0, statusBarHeight + ScreenUtil.dp2px(hostActivity, 34), 0, 0);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        // The header image and its overlay keep a 375:135 shape. For a 1080 px wide screen, 1080 *
        // 135 / 375 gives 388 px of height after integer division.
        int w = ScreenUtil.getScreenWidth(hostActivity);
        int h = w * 135 / 375;
        ScreenUtil.setViewSize(hostActivity, binding.imgBg, w, h);
        ScreenUtil.setViewSize(hostActivity, binding.mengView, w, h);

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateTitleAlpha);
    }

    /**
     * Below the status-bar height, each scroll event fades the title in proportionally and
     * restores the light status bar. Past it, the bar is made opaque with the task title and grey
     * icon, once per crossing.
     */
    private void updateTitleAlpha(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < statusBarHeight) {
            // Alpha ramps from 0 to just under 255 across the status-bar height. For example, a 72
            // px bar scrolled 36 px gives 127. This branch runs only while scrollY < statusBarHeight,
            // so a zero height never reaches the division.
            int alpha = scrollY * 255 / statusBarHeight;
            titleShown = false;
            binding.titleView.setTitle("");
            binding.titleView.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
            com.gyf.immersionbar.ImmersionBar.with(hostActivity)
                    .transparentStatusBar()
                    .flymeOSStatusBarFontColor(R.color.white)
                    .fullScreen(true)
                    .navigationBarColor(R.color.white)
                    .init();
        } else {
            if (!titleShown) {
                titleShown = true;
                // With no task loaded yet, the title stays empty. Because titleShown is already
                // true, it is only filled after scrolling back up and down again.
                if (task != null) {
                    binding.titleView.setTitle(task.title);
                }
                binding.titleView.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
                com.gyf.immersionbar.ImmersionBar.with(hostActivity)
                        .transparentStatusBar()
                        .statusBarDarkFont(true, 0.5f)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .fullScreen(true)
                        .navigationBarColor(R.color.white)
                        .init();
            }
        }
    }

    /**
     * taskAdapter receives this activity as its AnswerListener, the task id, stepListener for
     * upload results, and a list callback that only redraws the page through refreshUi. The other
     * two adapters render the progress strip and the per-day reward list.
     */
    private void setupAdapters() {
        taskAdapter = new TaskTypeMoreAdapter(hostActivity);
        binding.dataRecyclerView.setAdapter(taskAdapter);
        taskAdapter.setListeners(this, taskId, stepListener, new ListCallback() {
            @Override
            public void callback(List<String> list) {
                refreshUi();
            }
        });

        statusAdapter = new TaskStepStatusAdapter();
        binding.topLayoutBinding.stepList.setAdapter(statusAdapter);

        rewardAdapter = new MoreTaskStepHongBaoAdapter();
        binding.bikanBinding.stepRecyclerView.setAdapter(rewardAdapter);
    }

    /**
     * The banner width is the screen width minus 20. The load is started in onCreate, before any
     * task data exists.
     */
    private void initBannerAd() {
        adBannerHelper = new AdBannerHelper(hostActivity);
        adBannerHelper.loadBanner(binding.adBanner, "YOUR_AD_SLOT_ID", screenWidth - 20, 0);
    }

    // ================== 事件绑定 ==================

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The main button runs the step logic, the left photo-bar button handles receiving or
     * starting, and the right one submits the uploads.
     */
    private void bindListeners() {
        binding.titleView.setBackListener(v -> onBackClick(v));
        binding.titleView.setImgRightClickListener(R.mipmap.ic_task_xiala_white, v -> onMenuClick(v));

        binding.bottomLayoutBinding.taskDown.setOnClickListener(v -> onPrimaryClick(v));
        binding.bottomLayoutBinding.photoOpen.setOnClickListener(v -> onDownloadClick(v));
        binding.bottomLayoutBinding.photoStatus.setOnClickListener(v -> onSecondaryClick(v));
    }

    /**
     * Marks the title menu as open before showing the popup, and both popup close paths mark it
     * closed again.
     */
    private void onMenuClick(View v) {
        binding.titleView.setMenuOpen(true);
        showMenu(binding.titleView.getRightView());
    }

    private void onPrimaryClick(View v) {
        handleStepAction();
    }

    /**
     * For a task in showStatus -2 or -3, which receiveTask turns into 0, a SIM card, a SIM
     * operator or the saved account_SIM_OUT flag is required. Download state 1 blocks with the
     * reason toast, and otherwise the task is received. For a received task with a package, the
     * app must already be installed before startDownloadTask. Any other showStatus does nothing.
     */
    private void onDownloadClick(View v) {
        if (task == null) return;

        if (task.showStatus == -2 || task.showStatus == -3) {
            if (DeviceUtil.isSimReady(hostActivity)
                    || DeviceUtil.hasSimOperator(hostActivity)
                    || prefs.getBoolean("account_SIM_OUT", false)) {
                if (downloadHelper.getState() == 1) {
                    if (task.notJudgeAppSource == 1) {
                        ToastUtil2.show(hostActivity, "非本渠道安装,请卸载重新安装");
                    } else {
                        ToastUtil2.show(hostActivity, "已安装过，不符合试玩条件");
                    }
                } else {
                    receiveTask();
                }
            } else {
                ToastUtil2.show(context, "请插入SIM卡后再开始任务");
            }
        } else if (task.showStatus == 0) {
            if (StringUtil.isNotEmpty(task.packageId)) {
                if (ConfigManager2.getInstance().isInstalled(hostActivity, task.packageId)) {
                    startDownloadTask();
                } else {
                    ToastUtil2.show(hostActivity, "请先下载安装哦~");
                }
            } else {
                startDownloadTask();
            }
        }
    }

    /**
     * Only a received task (showStatus 0) can submit. If the task names a package, that app must
     * be installed first. The upload items view inside taskAdapter does the submission.
     */
    private void onSecondaryClick(View v) {
        if (task == null) return;
        if (task.showStatus != 0) return;

        if (StringUtil.isNotEmpty(task.packageId)) {
            if (ConfigManager2.getInstance().isInstalled(hostActivity, task.packageId)) {
                taskAdapter.itemsView.submitUploads();
            } else {
                ToastUtil2.show(hostActivity, "请先下载安装哦~");
            }
        } else {
            taskAdapter.itemsView.submitUploads();
        }
    }

    /**
     * Chooses the action from the current step's status: -2 receives the task, -1, 1 and 4 go to
     * startDownloadTask, and 3 depends on showStatus. For example, status 3 with showStatus -2
     * passes the SIM check and calls receiveTask, whose success sets showStatus 0 and calls back
     * here, which then starts the download. With no today step, a broadcast asks another screen to
     * show the upload list.
     */
    private void handleStepAction() {
        if (task == null) return;

        if (hasTodayStep) {
            if (steps.get(currentStepIndex).status == -2) {
                receiveTask();
            } else if (steps.get(currentStepIndex).status == -1) {
                startDownloadTask();
            } else if (steps.get(currentStepIndex).status == 1) {
                startDownloadTask();
            } else if (steps.get(currentStepIndex).status == 3) {
                if (task.showStatus == 0 || task.showStatus == 2) {
                    startDownloadTask();
                } else if (task.showStatus == -2 || task.showStatus == -3) {
                    if (DeviceUtil.isSimReady(hostActivity)
                            || DeviceUtil.hasSimOperator(hostActivity)
                            || prefs.getBoolean("account_SIM_OUT", false)) {
                        if (downloadHelper.getState() == 1) {
                            if (task.notJudgeAppSource == 1) {
                                ToastUtil2.show(hostActivity, "非本渠道安装,请卸载重新安装");
                            } else {
                                ToastUtil2.show(hostActivity, "已安装过，不符合试玩条件");
                            }
                        } else {
                            receiveTask();
                        }
                    } else {
                        ToastUtil2.show(context, "请插入SIM卡后再开始任务");
                    }
                }
            } else if (steps.get(currentStepIndex).status == 4) {
                startDownloadTask();
            }
        } else {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        }
    }

    /**
     * downloadHelper.start runs only from the callback of checkBeforeDownload, so a check that
     * never calls back leaves the download unstarted.
     */
    private void startDownloadTask() {
        checkBeforeDownload(new ActionCallback() {
            @Override
            public void onAction() {
                downloadHelper.start();
            }
        });
    }

    // ================== 权限与刷新 ==================

    private void checkPermissionsThenRefresh() {
        // The phone-state permission is demanded only when AppChannelHelper says this channel
        // needs it. Denial closes the page. A grant first rechecks install state through
        // receiverHelper and then loads, and in every other case the page loads straight away.
        if (AppChannelHelper.isPhoneStateRequired()
                && !PermissionManager.getInstance().hasPermissions(hostActivity, new String[]{"android.permission.READ_PHONE_STATE"})) {
            PermissionManager.getInstance().requestPermissions(hostActivity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            if (receiverHelper != null) {
                                receiverHelper.checkInstalled(hostActivity, true, null);
                            }
                            onRefresh();
                        }

                        @Override
                        public void onDenied() {
                            finish();
                        }
                    },
                    "android.permission.READ_PHONE_STATE");
        } else {
            onRefresh();
        }
    }

    // ================== Helper初始化 ==================

    private void initHelpers() {
        // The install receiver is registered here and unregistered at the start of onDestroy, so
        // the two calls must stay paired.
        receiverHelper = new InstallReceiverManager();
        receiverHelper.registerReceiver(hostActivity);
        receiverHelper.init(hostActivity);

        // The countdown draws into the header's time view and calls onRefresh when it completes,
        // so an expired receive window reloads the task.
        countdownHelper = new CountDownManager(binding.topLayoutBinding.taskTime, MoreTypeDetailActivity.this::onRefresh);

        // Download progress is written into the main button as a percentage. Opening the task app
        // starts the trial timer only for step types 5 and 6, and any download state change
        // redraws the page.
        downloadHelper = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progressValue) {
                binding.bottomLayoutBinding.taskDown.setText("下载中" + progressValue + "%");
            }

            @Override
            public void onAppOpened() {
                if ((currentStepType == 5 || currentStepType == 6) && timerHelper != null) {
                    timerHelper.startTiming();
                }
            }

            @Override
            public void onStatusChanged() {
                refreshUi();
            }
        });

        // The floating timer reports through onTimeFinished, passing whether the required play
        // time was met.
        timerHelper = new FloatingGuideManager(hostActivity, MoreTypeDetailActivity.this::onTimeFinished);
    }

    /**
     * Acts only on a passed timer for a type 5 step, once per activity and only with steps loaded.
     * It marks the task and the current step done locally (showStatus 2, status 1) before the
     * server has answered, so the totals and buttons update immediately. The next loadTaskDetail
     * replaces these values.
     */
    private void onTimeFinished(boolean isThrough) {
        LogUtil.debug(TAG, "计时完成");
        if (currentStepType != 5 || !isThrough || rewardShown) return;
        if (steps == null || steps.isEmpty()) return;

        rewardShown = true;
        task.showStatus = 2;
        task.stepDone = true;
        steps.get(currentStepIndex).status = 1;
        updateRewardDisplay();
        refreshUi();

        LogUtil.debug(TAG, "发奖弹框管初始化");
        if (rewardHelper == null) {
            rewardHelper = new RewardDialogManager(hostActivity);
        }

        // Finds the first step whose orderId is lower than the current one. For example, with
        // orderIds 3, 2, 1 and the current step at index 0, index becomes 1 and the dialog gets
        // steps 0, 1 and 2. With no lower orderId, the dialog gets the current step only.
        int index = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(currentStepIndex).orderId > steps.get(i).orderId) {
                index = i;
                break;
            }
        }

        List<TaskUploadStepEntity> stepList = new ArrayList<>();
        stepList.add(steps.get(currentStepIndex));
        if (index != -1) {
            for (int i = index; i < steps.size(); i++) {
                stepList.add(steps.get(i));
            }
        }

        // The reward dialog's yes/no result toggles the loading spinner, and request(true) starts
        // its network call.
        rewardHelper.setData(task, stepList, 0, result -> onDialogResult(result));
        LogUtil.debug(TAG, "开始请求网络");
        rewardHelper.request(true);
    }

    /**
     * A yes result shows the spinner and a no result hides it, so this callback is the only place
     * that hides a spinner started by the reward flow.
     */
    private void onDialogResult(boolean isYes) {
        if (isYes) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    // ================== 数据加载 ==================

    public void onForegroundPackage(String pkg) {
        // Called with the package currently in the foreground. If it is neither the task's app,
        // this app nor the system package "android", the user is told to keep playing. It does
        // nothing before a task is loaded.
        if (task != null && !pkg.equals(task.packageId) && !pkg.equals(getPackageName()) && !pkg.equals("android")) {
            ToastUtil2.show(hostActivity, "时间还没到，再试玩一会儿吧~");
        }
    }

    public void onTaskExpired() {
        onRefresh();
    }

    /**
     * Resets the inherited page counter and asks ConfigManager2 whether the task's ad is still
     * valid. Only success loads details, while failure just stops the pull-to-refresh indicator.
     */
    @Override
    public void onRefresh() {
        page = 1;
        ConfigManager2.getInstance().checkAdStatus(hostActivity, taskId, true, new AdActionCallback() {
            @Override
            public void onSuccess() {
                loadTaskDetail();
            }

            @Override
            public void onFail(String error) {
                finishRefresh();
            }
        });
    }

    private void loadTaskDetail() {
        // The detail request replaces task wholesale. A failed or empty result keeps the old task,
        // and onFinish stops the refresh indicator in every case. submitAnswer and stepListener
        // also call this to pull new state after a result.
        RequestSender.send(new RGetTaskTypeMoreRequest(taskId), new HttpCallback(hostActivity, TaskTypeMoreRsesult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                TaskTypeMoreRsesult result = (TaskTypeMoreRsesult) baseResult;
                if (result == null || !result.isSuccess() || result.data == null) {
                    return;
                }

                task = result.data;
                // Turns the relative remaining seconds into an absolute deadline. A server value
                // of 600 read at epoch second 1000 becomes 1600, which maybeStartTimerSafe
                // compares with the clock. A negative value means no deadline and is kept as is.
                if (task.remainTime >= 0) {
                    task.remainTime = (int) (task.remainTime + System.currentTimeMillis() / 1000);
                }

                // Header and tips are drawn first. The channel check decides isOtherchannel, and
                // every branch of it ends in refreshStepState.
                bindTaskInfo();
                updateTipsView();
                checkAppSourceAndShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }

    private void checkAppSourceAndShow() {
        // When notJudgeAppSource is 1, an installed app triggers a channel prompt, and an
        // uninstalled one skips straight to the step state with isOtherchannel left as it was.
        // Otherwise checkChannel runs. Both callbacks store the returned flag before
        // refreshStepState, so downloadHelper.setTask sees it.
        if (task.notJudgeAppSource == 1) {
            if (ConfigManager2.getInstance().isInstalled(hostActivity, task.packageId)) {
                TaskBusiness.promptChannel(hostActivity, task, isOtherchannel -> onChannelPromptDone(isOtherchannel));
            } else {
                refreshStepState();
            }
        } else {
            TaskBusiness.checkChannel(hostActivity, task, isOtherchannel -> onChannelCheckDone(isOtherchannel));
        }
    }

    private void onChannelPromptDone(boolean isOtherchannel) {
        task.isOtherchannel = isOtherchannel;
        refreshStepState();
    }

    private void onChannelCheckDone(boolean isOtherchannel) {
        task.isOtherchannel = isOtherchannel;
        refreshStepState();
    }

    /**
     * Tips arrive as HTML and are rendered through HtmlTextUtil. An empty tip hides the whole tips
     * block.
     */
    private void updateTipsView() {
        if (StringUtil.isNotEmpty(task.tips)) {
            binding.bikanBinding.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtml(hostActivity, binding.bikanBinding.bikanTipsText, task.tips);
        } else {
            binding.bikanBinding.bikanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first label is shown. The logo is used twice: blurred with radius 25 as the header
     * background and with rounded corners of 10 as the task icon.
     */
    private void bindTaskInfo() {
        binding.topLayoutBinding.subtitle.setText(task.subTitle);
        if (!task.labels.isEmpty()) {
            binding.topLayoutBinding.tagText.setVisibility(View.VISIBLE);
            binding.topLayoutBinding.tagText.setText(task.labels.get(0).content);
        } else {
            binding.topLayoutBinding.tagText.setVisibility(View.GONE);
        }
        ImageLoader.loadBlur(hostActivity, task.logo, binding.imgBg, 25);
        ImageLoader.loadRound(hostActivity, task.logo, binding.topLayoutBinding.taskLogo, 10.0F);
        binding.topLayoutBinding.taskName.setText(task.title);
    }

    /**
     * The download helper gets the new task first, so every getState call that follows reflects
     * this load.
     */
    private void refreshStepState() {
        downloadHelper.setTask(task);

        // initOnce still runs when there are no steps. With no steps, the step fields
        // keep the values from an earlier load and nothing below runs.
        if (task.adSteps == null || task.adSteps.isEmpty()) {
            initOnce();
            return;
        }

        // The current step is the first one with thisToday equal to 1. For example, flags 0, 1, 0
        // give index 1. With none, the last step is used and hasTodayStep stays false, which makes
        // refreshUi draw the expired layout.
        steps = task.adSteps;

        hasTodayStep = false;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).thisToday == 1) {
                hasTodayStep = true;
                currentStepIndex = i;
                currentStepType = steps.get(i).stepAdType;
                break;
            }
        }

        if (!hasTodayStep) {
            currentStepIndex = steps.size() - 1;
            currentStepType = steps.get(currentStepIndex).stepAdType;
        }

        // initOnce runs only after the current step is chosen, because the timer start inside it
        // reads steps and currentStepIndex.
        initOnce();

        for (TaskUploadStepEntity entity : steps) {
            if (entity.status == 2) {
                hasReviewStep = true;
                break;
            }
        }

        bindStepTypeLabel();
        bindStepDescription();

        // Statuses -2, 3 and 4 load the step's content. Any other status still gathers the bonuses
        // and totals but clears the step list in dispatchStepType.
        int status = steps.get(currentStepIndex).status;
        if (status == -2 || status == 3 || status == 4) {
            checkStepAndOpen(steps.get(currentStepIndex), true);
        } else {
            checkStepAndOpen(steps.get(currentStepIndex), false);
        }
    }

    /**
     * First-load work: reporting the ad's open and install state and, for a received task, binding
     * the trial timer. Later loads skip it, and onResume repeats the reporting and timer binding
     * itself.
     */
    private void initOnce() {
        if (firstLoad) {
            firstLoad = false;
            showDownloadAdState();
            updateAdInstallState();

            if (task != null && task.showStatus == 0) {
                maybeStartTimer();
            }
        }
    }

    /**
     * stepType 0, 1 and 2 map to three medal labels, and any other value hides the label.
     */
    private void bindStepTypeLabel() {
        binding.topLayoutBinding.stepType.setVisibility(View.VISIBLE);
        if (task.adSteps.get(currentStepIndex).stepType == 0) {
            binding.topLayoutBinding.stepType.setText("金牌");
        } else if (task.adSteps.get(currentStepIndex).stepType == 1) {
            binding.topLayoutBinding.stepType.setText("银牌");
        } else if (task.adSteps.get(currentStepIndex).stepType == 2) {
            binding.topLayoutBinding.stepType.setText("铜牌");
        } else {
            binding.topLayoutBinding.stepType.setVisibility(View.GONE);
        }
    }

    /**
     * The day text is fixed to today, because the current step is the one flagged for today or the
     * last one.
     */
    private void bindStepDescription() {
        binding.stepDesLayoutBinding.stepDay.setText("今天");
        binding.stepDesLayoutBinding.stepTips.setText(task.adSteps.get(currentStepIndex).describle);
    }

    /**
     * Receives the task on the server with the spinner shown. On success the task becomes received
     * (showStatus 0), remainTime becomes an absolute deadline, the adapter is redrawn, and the
     * step action continues unless the step status is still -2. A null result and a network error
     * show two different error strings, and onFinish hides the spinner.
     */
    private void receiveTask() {
        showLoading();
        RequestSender.send(new RReceiveUploadTaskRequest(task.adId), new HttpCallback(context, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ReceiveTaskResult result = (ReceiveTaskResult) baseResult;
                if (result == null) {
                    ToastUtil2.show(MoreTypeDetailActivity.this.context, getString(R.string.err0));
                    return;
                }

                if (result.isSuccess()) {
                    task.showStatus = 0;
                    if (result.data != null) {
                        task.remainTime = (int) (result.data.remainTime + System.currentTimeMillis() / 1000);
                    }
                    taskAdapter.setTaskEntity(task);
                    taskAdapter.replaceItems(getCurrentStepList());
                    refreshUi();

                    if (steps.get(currentStepIndex).status != -2) {
                        handleStepAction();
                    }
                } else {
                    ToastUtil2.show(MoreTypeDetailActivity.this.context, result.msg);
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(MoreTypeDetailActivity.this.context, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    // ================== 步骤资源加载 ==================

    /**
     * 获取奖励卡加成后计算奖励并分发步骤
     */
    private void checkStepAndOpen(TaskUploadStepEntity stepEntity, boolean needLoadData) {

        // Does nothing unless steps is loaded and the index is in range. Steps with status 1 or 4
        // take cardBonus from the tickets query's tomorrow entry, leaving it unchanged when that
        // entry is null. Other statuses ask for the card bonus of the step's stepType. Both paths
        // continue in computeRewardThenDispatch.
        if (steps == null || steps.isEmpty()) return;
        if (currentStepIndex < 0 || currentStepIndex >= steps.size()) return;

        TaskUploadStepEntity currentStep = steps.get(currentStepIndex);

        if (currentStep.status == 1 || currentStep.status == 4) {
            ConfigManager2.getInstance().getTickets(hostActivity, currentStep.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    if (tomorrowEntity != null) {
                        cardBonus = tomorrowEntity.num;
                    }
                    computeRewardThenDispatch(stepEntity, needLoadData);
                }
            });
        } else {
            ConfigManager2.getInstance().getCardBonus(hostActivity, currentStep.stepType, (success, amount) -> onStepResult(stepEntity, needLoadData, success, amount));
        }
    }

    /**
     * The amount is stored as cardBonus whatever the success flag says, and the flow continues the
     * same way.
     */
    private void onStepResult(TaskUploadStepEntity stepEntity, boolean needLoadData, boolean success, float amount) {
        cardBonus = amount;
        computeRewardThenDispatch(stepEntity, needLoadData);
    }

    /**
     * vipBonus is read from the current step before the CPA list query. Its callback redraws
     * totals, loads the step content and redraws the page, in that order.
     */
    private void computeRewardThenDispatch(TaskUploadStepEntity stepEntity, boolean needLoadData) {
        vipBonus = steps.get(currentStepIndex).vipAdd;

        ConfigManager2.getInstance().getCpaFinishList(hostActivity, new CpaCallback() {
            @Override
            public void onResult(boolean success, List<TaskCpaFinishEntity> taskNotifyCpaResultEntities) {
                // Matching steps get the CPA extra added to their reward in place. steps is
                // replaced with fresh server data on every refreshStepState, so the extra is added
                // once per load. If this query fails, totals are drawn without the extra and the
                // step type is still dispatched.
                if (taskNotifyCpaResultEntities != null) {
                    for (int i = 0; i < steps.size(); i++) {
                        if (MoreTypeDetailActivity.this.getTodayTaskDone(steps.get(i).stepId, taskNotifyCpaResultEntities) == 1) {
                            steps.get(i).todayTaskDone = 1;
                            steps.get(i).reward = MoneyUtil.add(new float[]{steps.get(i).reward, ConfigManager2.getInstance().getCpaExtraReward()});
                        }
                    }
                } else {
                    for (int i = 0; i < steps.size(); i++) {
                        steps.get(i).reward = MoneyUtil.add(new float[]{steps.get(i).reward});
                    }
                }

                updateRewardDisplay();
                dispatchStepType(stepEntity, needLoadData);
                refreshUi();
            }

            @Override
            public void onFail() {
                // A failed query is handled as an empty result, so the totals, step dispatch and
                // redraw still run.
                onResult(false, null);
            }

        }, task.adId, task.aimType);
    }

    /**
     * Type 1 loads upload items together with the step guide, type 5 loads them without the
     * install flags, and type 6 switches the step to view type 26 and loads the question. Steps
     * that need no data clear the list. Any other type leaves the adapter untouched.
     */
    private void dispatchStepType(TaskUploadStepEntity stepEntity, boolean needLoadData) {
        if (currentStepType == 1) {
            if (needLoadData) {
                loadUploadItems(stepEntity);
            } else {
                taskAdapter.clearItems();
            }
        } else if (currentStepType == 5) {
            if (needLoadData) {
                loadUploadItemsQuietly(stepEntity);
            } else {
                taskAdapter.clearItems();
            }
        } else if (currentStepType == 6) {
            steps.get(currentStepIndex).viewType = 26;
            if (needLoadData) {
                loadAnswerStep(stepEntity, true);
            } else {
                taskAdapter.clearItems();
            }
        }
    }

    /**
     * Totals are summed as BigDecimal, and only status 1 steps count as finished. For example,
     * rewards 0.5, 0.3 and 0.2 with the first finished give a total of 1.00, 0.50 collected and
     * one finished day. It also chooses one of four extra-reward banner texts from which bonuses
     * are positive.
     */
    private void updateRewardDisplay() {
        if (steps == null || steps.isEmpty()) return;

        BigDecimal totalReward = new BigDecimal(0);
        BigDecimal finishedReward = new BigDecimal(0);
        finishedStepCount = 0;

        for (int i = 0; i < steps.size(); i++) {
            totalReward = totalReward.add(MoneyUtil.toDecimal(steps.get(i).reward));
            if (steps.get(i).status == 1) {
                finishedStepCount++;
                finishedReward = finishedReward.add(MoneyUtil.toDecimal(steps.get(i).reward));
            }
        }

        if (vipBonus > 0 && cardBonus > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.sumToString(vipBonus) + ",奖励卡已+" + MoneyUtil.sumToString(cardBonus));
        } else if (vipBonus > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("VIP已+" + MoneyUtil.sumToString(vipBonus));
        } else if (cardBonus > 0) {
            binding.extraRewardLayout.setVisibility(View.VISIBLE);
            binding.extraRewardText.setText("奖励卡已+" + MoneyUtil.sumToString(cardBonus));
        } else {
            binding.extraRewardLayout.setVisibility(View.GONE);
        }

        // The header amount adds todayReward, vipBonus and cardBonus. All other reward texts use
        // the same sum, so they stay consistent once this method has run.
        todayReward = steps.get(currentStepIndex).reward;
        binding.topLayoutBinding.price.setText("+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus));

        binding.bikanBinding.totalPriceText.setText(MoneyUtil.toPlainString(totalReward, 2) + "元");
        binding.bikanBinding.finishDayText.setText("/已完成" + finishedStepCount + "天");
        binding.bikanBinding.yilingPriceText.setText(MoneyUtil.toPlainString(finishedReward, 2) + "元");

        rewardAdapter.setList(steps);
    }

    // ================== UI状态刷新 ==================

    private void refreshUi() {
        // Redraws the page from current state and is called after loads, downloads, timer
        // completion and answers. The review background is hidden first, and only the rejected and
        // pending-review states show it again.
        if (task == null) return;

        binding.shenheBgView.setVisibility(View.GONE);

        if (hasTodayStep) {
            // Download state 1 is the ineligible case shown with the same two reasons as the click
            // handlers. Every action area is hidden and the trial timer is blocked until a later
            // redraw sees another state.
            if (downloadHelper.getState() == 1) {
                binding.installTipsLayout.setVisibility(View.GONE);
                binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.GONE);
                binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.VISIBLE);
                binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);

                if (task.notJudgeAppSource == 1) {
                    binding.bottomLayoutBinding.taskIllegalOrFinish.setText("非本渠道安装,请卸载重新安装");
                } else {
                    binding.bottomLayoutBinding.taskIllegalOrFinish.setText("已安装过，不符合试玩条件");
                }

                timerHelper.setBlocked(true);
            } else {
                timerHelper.setBlocked(false);

                LogUtil.debug(TAG, "打印步骤状态showStatus==" + task.showStatus);
                LogUtil.debug(TAG, "打印步骤状态status==" + steps.get(currentStepIndex).status);

                // Step status -2 and 3 depend on whether the task is received. Status -1 shows
                // failed, 1 shows rewarded and 4 shows pending review. Status 2 and unknown values
                // have no case and leave the views from the previous draw.
                switch (steps.get(currentStepIndex).status) {
                    case -2:
                        if (task.showStatus == 0) {
                            if (countdownHelper != null) {
                                // The countdown runs only when a deadline exists and no step is
                                // finished yet, so tasks already under way show no receive timer.
                                if (task.remainTime >= 0 && finishedStepCount == 0) {
                                    binding.topLayoutBinding.taskTime.setVisibility(View.VISIBLE);
                                    countdownHelper.setTask(task);
                                    countdownHelper.start();
                                } else {
                                    binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                                }
                            }
                            showOpenTaskState();
                        } else {
                            showRejectedState();
                        }
                        break;
                    case -1:
                        showFailedState();
                        break;
                    case 1:
                        showRewardedState();
                        break;
                    case 3:
                        if (task.showStatus == 0) {
                            if (countdownHelper != null) {
                                if (task.remainTime >= 0 && finishedStepCount == 0) {
                                    binding.topLayoutBinding.taskTime.setVisibility(View.VISIBLE);
                                    countdownHelper.setTask(task);
                                    countdownHelper.start();
                                } else {
                                    binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
                                }
                            }
                            if (currentStepType == 1) {
                                showOpenTaskState();
                            } else {
                                showDownloadState();
                            }
                        } else {
                            showReviewingState();
                        }
                        break;
                    case 4:
                        showPendingReviewState();
                        break;
                }
            }
        } else {
            // 步骤已过期
            binding.installTipsLayout.setVisibility(View.GONE);
            binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
            binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
            binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskDown.setText("去赚钱");
            binding.bottomLayoutBinding.taskBottomReward.setText("任务已过期");
            binding.bottomLayoutBinding.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");

            // The expired layout hides the step list and reuses the failure icon in the status
            // card.
            binding.dataLayout.setVisibility(View.GONE);

            binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);
            binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
            binding.statusNotifyBinding.tvNotify.setText("任务已过期");
        }

        // Despite its name, this call rebuilds the four-stage progress strip on every redraw.
        showStepGuideDialog();
    }

    /**
     * Shown for status -2 on a task that is not received: the review background, a restart button,
     * today's reward and the step's tips as the rejection reason.
     */
    private void showRejectedState() {
        binding.shenheBgView.setVisibility(View.VISIBLE);
        binding.installTipsLayout.setVisibility(View.GONE);
        binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setText("重新开始");

        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");
        binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(currentStepIndex).describle);

        binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
        binding.statusNotifyBinding.tvNotify.setText("审核不通过");
        binding.statusNotifyBinding.tvNotifyDesc.setText(task.adSteps.get(currentStepIndex).tips);
    }

    /**
     * Hides the step content. The wording asks the user to return tomorrow only when the task has
     * been received at some point (showStatus not -2) and a step awaits review.
     */
    private void showFailedState() {
        binding.installTipsLayout.setVisibility(View.GONE);
        binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setText("打开");

        binding.dataLayout.setVisibility(View.GONE);

        binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);

        if (task.showStatus == -2 || !hasReviewStep) {
            binding.bottomLayoutBinding.taskBottomReward.setText("答题已失败");
            binding.bottomLayoutBinding.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        } else {
            binding.bottomLayoutBinding.taskBottomReward.setText("答题已失败,明日可再领");
            binding.bottomLayoutBinding.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
        }

        binding.statusNotifyBinding.tvNotify.setText("答题已失败");
        binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
    }

    /**
     * Keeps the data area but hides the list, so only the congratulation card with the summed
     * reward shows. hasReviewStep decides whether later days remain.
     */
    private void showRewardedState() {
        binding.installTipsLayout.setVisibility(View.GONE);
        binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setText("打开");

        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.GONE);

        binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.tvNotify.setText("恭喜获得" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");
        binding.statusNotifyBinding.tvNotifyDesc.setText("");
        binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);

        if (hasReviewStep) {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放,明日可再领");
            binding.bottomLayoutBinding.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
        } else {
            binding.bottomLayoutBinding.taskBottomReward.setText("奖励已发放");
            binding.bottomLayoutBinding.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        }
    }

    /**
     * Shown for status 3 on a task that is not received. The button reads open after completion
     * (showStatus 2), and otherwise start task for types 5 and 1 or start answering for the rest.
     */
    private void showReviewingState() {
        binding.installTipsLayout.setVisibility(View.GONE);
        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);

        binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
        binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);

        if (currentStepType == 5 || currentStepType == 1) {
            if (task.showStatus == 2) {
                binding.bottomLayoutBinding.taskDown.setText("打开");
            } else {
                binding.bottomLayoutBinding.taskDown.setText("开始任务");
            }
        } else {
            if (task.showStatus == 2) {
                binding.bottomLayoutBinding.taskDown.setText("打开");
            } else {
                binding.bottomLayoutBinding.taskDown.setText("开始答题");
            }
        }

        binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");

        if (currentStepType == 5) {
            binding.bottomLayoutBinding.taskBottomDes.setText(steps.get(currentStepIndex).describle);
        } else {
            binding.bottomLayoutBinding.taskBottomDes.setText("请仔细查看步骤，按要求试玩~");
        }
    }

    /**
     * Download states 3 and 4 show the install tips. State 2 shows open, 3 shows continue download
     * once progress is above zero (otherwise start or open depending on type 5), and 4 shows
     * install now. Other states keep the previous label.
     */
    private void showDownloadState() {
        if (downloadHelper.getState() == 3 || downloadHelper.getState() == 4) {
            binding.installTipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.installTipsLayout.setVisibility(View.GONE);
        }
        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);

        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);

        if (downloadHelper.getState() == 2) {
            binding.bottomLayoutBinding.taskDown.setText("打开");
        } else if (downloadHelper.getState() == 3) {
            if (downloadHelper.getProgress() > 0) {
                binding.bottomLayoutBinding.taskDown.setText("继续下载");
            } else {
                if (currentStepType == 5) {
                    binding.bottomLayoutBinding.taskDown.setText("开始任务");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("打开");
                }
            }
        } else if (downloadHelper.getState() == 4) {
            binding.bottomLayoutBinding.taskDown.setText("立即安装");
        }

        binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");

        if (currentStepType == 5) {
            binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(currentStepIndex).describle);
        } else {
            binding.bottomLayoutBinding.taskBottomDes.setText("请仔细查看步骤，按要求试玩~");
        }
    }

    /**
     * With a package, download state 2 swaps the main button for the photo bar, whose submit text
     * includes the upload count from the adapter's items view. Without a package, the main button
     * itself shows that submit text.
     */
    private void showOpenTaskState() {
        if (downloadHelper.getState() == 3 || downloadHelper.getState() == 4) {
            binding.installTipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.installTipsLayout.setVisibility(View.GONE);
        }
        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.getRoot().setVisibility(View.GONE);

        if (StringUtil.isNotEmpty(task.packageId)) {
            if (downloadHelper.getState() == 2) {
                binding.bottomLayoutBinding.photoLayout.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskDown.setVisibility(View.GONE);
                binding.bottomLayoutBinding.photoStatus.setText(taskAdapter.itemsView != null ? "提交" + taskAdapter.itemsView.getImgStr() : "提交");
            } else if (downloadHelper.getState() == 3) {
                binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
                if (downloadHelper.getProgress() > 0) {
                    binding.bottomLayoutBinding.taskDown.setText("继续下载");
                } else {
                    binding.bottomLayoutBinding.taskDown.setText("打开");
                }
            } else if (downloadHelper.getState() == 4) {
                binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
                binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
                binding.bottomLayoutBinding.taskDown.setText("立即安装");
            } else {
                binding.bottomLayoutBinding.taskDown.setText("打开");
            }
        } else {
            binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
            binding.bottomLayoutBinding.taskDown.setText(taskAdapter.itemsView != null ? "提交" + taskAdapter.itemsView.getImgStr() : "提交");
        }

        binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");
        binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(currentStepIndex).describle);
    }

    /**
     * Shows the pending-review card with the step's own review-time tip, falling back to a fixed
     * 48-hour message when the tip is empty.
     */
    private void showPendingReviewState() {
        binding.shenheBgView.setVisibility(View.VISIBLE);
        binding.topLayoutBinding.taskTime.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setVisibility(View.VISIBLE);
        binding.bottomLayoutBinding.photoLayout.setVisibility(View.GONE);
        binding.bottomLayoutBinding.taskDown.setText("打开");
        binding.bottomLayoutBinding.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(todayReward, vipBonus, cardBonus) + "元");
        binding.bottomLayoutBinding.taskBottomDes.setText(task.adSteps.get(currentStepIndex).describle);

        binding.installTipsLayout.setVisibility(View.GONE);
        binding.dataLayout.setVisibility(View.VISIBLE);
        binding.dataRecyclerView.setVisibility(View.VISIBLE);

        binding.statusNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.statusNotifyBinding.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);

        if (StringUtil.isNotEmpty(task.adSteps.get(currentStepIndex).examineHourTip)) {
            binding.statusNotifyBinding.tvNotifyDesc.setText(task.adSteps.get(currentStepIndex).examineHourTip);
        } else {
            binding.statusNotifyBinding.tvNotifyDesc.setText("提交成功，48小时内审核完成");
        }
        binding.statusNotifyBinding.tvNotify.setText("审核中");
    }

    // ================== 上传步骤 ==================

    private void loadUploadItems(TaskUploadStepEntity stepEntity) {
        // Fetches the upload items for the step and stores them on the current step. isMmine is
        // set when the download state is 1, and the task's package is copied onto the step before
        // the adapter is refreshed. An empty or failed response leaves the list as it was, and
        // onFinish tries the step guide in every case.
        if (stepEntity == null || task == null) return;

        RequestSender.send(new RGetTaskUploadItemRequest(task.aimType, stepEntity.stepId, stepEntity.stepAdType), new HttpCallback(context, TaskUploadItemResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskUploadItemResult result = (TaskUploadItemResult) baseResult;
                if (result == null || !result.isSuccess() || result.data == null || result.data.isEmpty()) return;

                steps.get(currentStepIndex).taskUploadItemEntities = result.data;

                if (downloadHelper.getState() == 1) {
                    steps.get(currentStepIndex).isMmine = true;
                }
                steps.get(currentStepIndex).packageId = task.packageId;

                taskAdapter.setTaskEntity(task);
                taskAdapter.replaceItems(getCurrentStepList());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showGuideDialog();
            }
        });
    }

    /**
     * Same request as loadUploadItems but without the isMmine and package copy, used for type 5
     * steps. The guide attempt in onFinish still runs.
     */
    private void loadUploadItemsQuietly(TaskUploadStepEntity stepEntity) {
        if (task == null) return;
        RequestSender.send(new RGetTaskUploadItemRequest(task.aimType, stepEntity.stepId, stepEntity.stepAdType), new HttpCallback(context, TaskUploadItemResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                TaskUploadItemResult result = (TaskUploadItemResult) baseResult;
                if (baseResult == null || !baseResult.isSuccess() || result.data == null || result.data.isEmpty()) return;

                steps.get(currentStepIndex).taskUploadItemEntities = result.data;
                taskAdapter.setTaskEntity(task);
                taskAdapter.replaceItems(getCurrentStepList());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showGuideDialog();
            }
        });
    }

    // ================== 答题 ==================

    /**
     * 加载/刷新答题
     */
    public void loadAnswerStep(TaskUploadStepEntity stepEntity, boolean isPass) {

        // Also used by submitAnswer with isPass false to fetch the next question after a correct
        // answer. Only the first load (isPass true) may show a guide.
        RequestSender.send(new RGetTaskAnswerStepRequset(stepEntity.stepId, stepEntity.stepAdType), new HttpCallback(hostActivity, TaskAnswerStepRsesult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);

                TaskAnswerStepRsesult result = (TaskAnswerStepRsesult) baseResult;
                if (result == null || !result.isSuccess() || result.data == null) return;

                answerEntity = result.data;
                // Clears the chosen option and the error mark, so a fresh question is drawn with
                // nothing selected.
                answerEntity.isClickName = "";
                answerEntity.isError = false;

                steps.get(currentStepIndex).viewType = 26;
                steps.get(currentStepIndex).taskAnswerEntity = answerEntity;

                taskAdapter.setTaskEntity(task);
                taskAdapter.replaceItems(getCurrentStepList());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The counter and refresh indicator update whether or not the request succeeded.
                updateQuestionCount();
                finishRefresh();

                // A guide appears only on the first load, for an eligible task that is not yet
                // received, with a question loaded and a step that has not failed. Types 6 and 7
                // get the answer walkthrough until account_guide_answer is saved, and every other
                // case falls back to the step guide dialog.
                if (isPass && downloadHelper.getState() != 1 && task != null
                        && task.adSteps != null && !task.adSteps.isEmpty()
                        && answerEntity != null
                        && (task.showStatus == -2 || task.showStatus == -3)
                        && task.adSteps.get(currentStepIndex).status != -1) {

                    if (!prefs.getBoolean("account_guide_answer", false)) {
                        if (steps.get(currentStepIndex).stepAdType == 6 || steps.get(currentStepIndex).stepAdType == 7) {
                            if (!YdApplication.getPrefs().getBoolean("account_guide_answer", false)) {
                                showAnswerGuide(task, answerEntity);
                            }
                        } else {
                            showGuideDialog();
                        }
                    } else {
                        showGuideDialog();
                    }
                }
            }
        });
    }

    /**
     * For a type 6 step with a loaded question, thisNo 2 and sumNO 5 display as 第2/5题. Otherwise
     * the counter is cleared.
     */
    public void updateQuestionCount() {
        if (currentStepType == 6 && answerEntity != null) {
            binding.stepDesLayoutBinding.num.setText("第" + answerEntity.thisNo + "/" + answerEntity.sumNO + "题");
        } else {
            binding.stepDesLayoutBinding.num.setText("");
        }
    }

    /**
     * 答题步骤引导
     */
    public void showAnswerGuide(TaskEntity taskEntity, TaskAnswerEntity answerEntity) {
        // The walkthrough reuses the current button text, reward sum and step tip. Finishing it
        // saves account_guide_answer so it is not offered again, then continues the step action
        // when the app is downloading or awaiting install and the task is not completed.
        GuideManager.getInstance().showAnswerGuide(hostActivity, binding.dataRecyclerView, answerEntity, taskEntity,
                binding.bottomLayoutBinding.taskDown.getText().toString(), MoneyUtil.sumToString(todayReward, vipBonus, cardBonus),
                binding.stepDesLayoutBinding.stepTips.getText().toString(), new GuideListener() {
                    @Override
                    public void onFinish() {
                        YdApplication.getPrefs().putBoolean("account_guide_answer", true);
                        if (task != null && (downloadHelper.getState() == 3 || downloadHelper.getState() == 4) && task.showStatus != 2) {
                            handleStepAction();
                        }
                    }

                    @Override
                    public void onController(Controller con) {
                        guideView = con;
                    }

                    @Override
                    public void onPage(int res) {
                    }
                });
    }

    /**
     * Returns for a missing task or steps, download state 1, a received task, or a guide already
     * tried. guideShown is set before the guidedStep and same-day checks, so an empty text or an
     * earlier show today still uses up the attempt.
     */
    private void showGuideDialog() {
        if (task == null || task.adSteps == null || task.adSteps.isEmpty()
                || downloadHelper.getState() == 1
                || (task.showStatus != -2 && task.showStatus != -3)
                || guideShown) {
            return;
        }

        guideShown = true;
        String guidedSteps = StringUtil.toSafeString(task.guidedStep);
        if (!StringUtil.isNotEmpty(guidedSteps) || guidedSteps.split("\\|").length <= 0) return;

        long now = System.currentTimeMillis();
        // The last show time is stored per taskId. A second attempt on the same calendar day as
        // the stored time returns, and a new day overwrites the value and shows the dialog.
        long lastShow = YdApplication.getPrefs().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
        if (DateUtil.isSameDay(now, lastShow)) return;

        YdApplication.getPrefs().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, now);

        if (stepGuideDialog == null) {
            stepGuideDialog = new GuideDialog(hostActivity, guidedSteps, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (task != null) {
                        refreshUi();
                        handleStepAction();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The dialog is shown only while the activity is alive and not already showing it.
        // Confirming redraws and runs the step action.
        if (!hostActivity.isFinishing() && !stepGuideDialog.isShowing()) {
            stepGuideDialog.show();
        }
        stepGuideDialog.setOnDismissListener(dialog -> onGuideDismissed(dialog));
    }

    /**
     * Dropping the reference makes the next showGuideDialog build a fresh dialog with the current
     * guidedStep text.
     */
    private void onGuideDismissed(DialogInterface dialog) {
        stepGuideDialog = null;
    }

    @Override
    public void onFocusChangeEdit(View v) {
    }

    /**
     * Before submitting, download state 1 blocks with the reason toast and a task package that is
     * not installed blocks with a prompt. Tasks without a package submit directly.
     */
    @Override
    public void onAnswerSubmit(String answer, int errorIndex, int clickCount) {
        if (task == null) return;

        if (StringUtil.isNotEmpty(task.packageId)) {
            if (downloadHelper.getState() == 1) {
                if (task.notJudgeAppSource == 1) {
                    ToastUtil2.show(hostActivity, "非本渠道安装,请卸载重新安装");
                } else {
                    ToastUtil2.show(hostActivity, "已安装过，不符合试玩条件");
                }
            } else {
                if (ConfigManager2.getInstance().isInstalled(hostActivity, task.packageId)) {
                    submitAnswer(answer, errorIndex, clickCount);
                } else {
                    ToastUtil2.show(hostActivity, "请先下载安装哦~");
                }
            }
        } else {
            submitAnswer(answer, errorIndex, clickCount);
        }
    }

    /**
     * A task that is not received gets the task walkthrough instead of a submission. Otherwise the
     * answer goes to the server with the spinner shown, and onFinish hides it.
     */
    private void submitAnswer(String answer, int errorIndex, int clickCount) {
        if (task.showStatus == -2 || task.showStatus == -3) {
            showTaskGuide();
        } else {
            refreshUi();
            showLoading();

            RequestSender.send(new RGetTaskAnswerContentRequset(taskId, steps.get(currentStepIndex).stepId, errorIndex, clickCount, answer), new HttpCallback(hostActivity, TaskAnswerStepRsesult.class) {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    super.onSuccess(baseResult);

                    TaskAnswerStepRsesult result = (TaskAnswerStepRsesult) baseResult;
                    if (result == null || !result.isSuccess() || result.data == null) {
                        if (result != null) {
                            ToastUtil2.show(hostActivity, result.msg);
                        }
                        return;
                    }

                    // When the step is finished, right 1 marks the task done and opens a result
                    // dialog of type 2, while 0 and -1 open type 0. Each of these also reloads the
                    // task.
                    if (result.data.stepDone) {
                        switch (result.data.right) {
                            case 1:
                                task.stepDone = true;
                                refreshUi();
                                loadTaskDetail();
                                handleAnswerResult(2, result.data);
                                break;
                            case 0:
                            case -1:
                                loadTaskDetail();
                                handleAnswerResult(0, result.data);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Mid-step, right 1 loads the next question, 0 marks the chosen option as
                        // wrong in place and redraws, and -1 ends the step as failed.
                        switch (result.data.right) {
                            case 1:
                                loadAnswerStep(steps.get(currentStepIndex), false);
                                break;
                            case 0:
                                // If the step holds no answer entity, the resulting exception is
                                // only logged and the list is not redrawn.
                                try {
                                    steps.get(currentStepIndex).taskAnswerEntity.isClickName = answer;
                                    steps.get(currentStepIndex).taskAnswerEntity.isError = true;
                                    taskAdapter.replaceItems(getCurrentStepList());
                                } catch (Exception e) {
                                    LogUtil.debug(TAG, e.getMessage());
                                }
                                break;
                            case -1:
                                loadTaskDetail();
                                handleAnswerResult(0, result.data);
                                break;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        }
    }

    /**
     * Uses the main button text, the reward sum and the bottom description. Finishing continues
     * the step action under the same download-state condition as the answer walkthrough, but no
     * flag is saved, so it can show on each submit.
     */
    public void showTaskGuide() {
        GuideManager.getInstance().showTaskGuide(hostActivity, binding.bottomLayoutBinding.taskDown.getText().toString(),
                MoneyUtil.sumToString(todayReward, vipBonus, cardBonus),
                binding.bottomLayoutBinding.taskBottomDes.getText().toString(),
                new GuideListener() {
                    @Override
                    public void onFinish() {
                        if (task != null && (downloadHelper.getState() == 3 || downloadHelper.getState() == 4) && task.showStatus != 2) {
                            handleStepAction();
                        }
                    }

                    @Override
                    public void onController(Controller con) {
                        guideView = con;
                    }

                    @Override
                    public void onPage(int res) {
                    }
                });
    }

    /**
     * Needs a non-empty step list in the result. The shared currentStepIndex is moved to the
     * result's today step, or kept when none is flagged, before the dialog is built from
     * finishedStepCount and the result type.
     */
    private void handleAnswerResult(int resultType, TaskAnswerEntity data) {
        if (task == null || data == null || data.steps == null || data.steps.isEmpty()) return;

        if (answerHelper == null) {
            answerHelper = new StepResultManager(hostActivity);
        }

        for (int i = 0; i < data.steps.size(); i++) {
            if (data.steps.get(i).thisToday == 1) {
                currentStepIndex = i;
                LogUtil.debug(TAG, "打印当前步骤任务===" + currentStepIndex);
                break;
            }
        }

        answerHelper.setData(task, finishedStepCount, data, data.steps, currentStepIndex, resultType, isDone -> onAnswerDialogDone(isDone));
        answerHelper.show();
    }

    /**
     * Only a done result hides the spinner, and other outcomes leave it to the submission's
     * onFinish.
     */
    private void onAnswerDialogDone(boolean isDone) {
        if (isDone) {
            hideLoading();
        }
    }

    // ================== 步骤进度与菜单 ==================

    private void showStepGuideDialog() {
        // A finished task fills the whole strip. Type 1 fills through the second stage once
        // showStatus is 1, and otherwise the first stage only when received. Other types with the
        // app downloaded (state 2) fill nothing before receiving and two stages after. Otherwise
        // they fill the first stage for showStatus 0 or 2.
        buildStepStatusList();

        if (task.stepDone) {
            setStepSelection(true, true, true);
        } else {
            if (currentStepType == 1) {
                if (task.showStatus == 1) {
                    setStepSelection(true, true, false);
                } else {
                    setStepSelection(task.showStatus == 0, false, false);
                }
            } else {
                if (downloadHelper.getState() == 2) {
                    if (task.showStatus == -2 || task.showStatus == -3) {
                        setStepSelection(false, false, false);
                    } else {
                        setStepSelection(true, true, false);
                    }
                } else {
                    boolean showIconA = task.showStatus == 0 || task.showStatus == 2;
                    setStepSelection(showIconA, false, false);
                }
            }
        }

        statusAdapter.setList(stepStatusList);
    }

    /**
     * Always four stages: start, then upload or download, then review, trial or answer search by
     * step type, then reward. Only the first is selected before setStepSelection runs.
     */
    public void buildStepStatusList() {
        stepStatusList.clear();
        for (int i = 0; i < 4; i++) {
            TaskStepStatusEntity item = new TaskStepStatusEntity();
            if (i == 0) {
                item.isSelect = true;
                if (currentStepType == 6) {
                    item.stepTitle = "开始答题";
                } else {
                    item.stepTitle = "开始任务";
                }
            } else if (i == 1) {
                if (currentStepType == 1) {
                    item.stepTitle = "提交截图";
                } else {
                    item.stepTitle = "下载安装";
                }
            } else if (i == 2) {
                if (currentStepType == 1) {
                    item.stepTitle = "等待审核";
                } else if (currentStepType == 5) {
                    item.stepTitle = "按要求试玩";
                } else {
                    item.stepTitle = "寻找答案";
                }
            } else {
                item.stepTitle = "获得奖励";
            }
            stepStatusList.add(item);
        }
    }

    /**
     * Flags apply in priority order: showAll, then showSecond, then showFirst. showSecond gives
     * isSelect T,T,T,F, rightSelect T,T,F,F and leftSelect T,T,T,F. With every flag false, only
     * the first stage stays selected.
     */
    public void setStepSelection(boolean showFirst, boolean showSecond, boolean showAll) {
        if (showAll) {
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = true;
                stepStatusList.get(i).leftSelect = true;
                stepStatusList.get(i).rightSelect = true;
            }
        } else if (showSecond) {
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = i < 3;
                stepStatusList.get(i).rightSelect = i < 2;
                stepStatusList.get(i).leftSelect = i < 3;
            }
        } else if (showFirst) {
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

    /**
     * Opens a popup only when none is showing, placed at the top end with offsets of 10 dp and 68
     * dp. The product-guide entry depends on a guide URL existing for the task's aimType, and
     * another flag is true when no task is loaded or it is not received.
     */
    private void showMenu(View anchor) {
        if (menuPopup == null) {
            boolean notOtherProduct = task == null || StringUtil.isEmpty(YdApplication.getPrefs().getGuideUrl(task.aimType));
            menuPopup = new MoreMenuPopup(hostActivity, false, notOtherProduct,
                    task == null || task.showStatus != 0,
                    v -> onMenuItemClick(v));
            menuPopup.showAtLocation(anchor, Gravity.TOP | Gravity.END,
                    ScreenUtil.dp2px(hostActivity, 10),
                    ScreenUtil.dp2px(hostActivity, 68));
            menuPopup.setOnDismissListener(() -> dismissMenu());
        }
    }

    /**
     * The popup is closed and its field cleared before the item acts, so the next tap builds a new
     * popup. The guide item reads task.aimType, so it needs a loaded task.
     */
    private void onMenuItemClick(View v) {
        menuPopup.setBackgroundAlpha(hostActivity, 1.0f);
        menuPopup.dismiss();
        menuPopup = null;
        binding.titleView.setMenuOpen(false);

        if (v.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().toCustomerService(hostActivity);
        } else if (v.getId() == R.id.tv_gonglue) {
            JumpManager.getInstance().toGuide(hostActivity, YdApplication.getPrefs().getGuideUrl(task.aimType));
        } else if (v.getId() == R.id.tv_fangqi) {
            if (giveUpHelper == null) {
                giveUpHelper = new GiveUpHelper(hostActivity, taskId);
            }
            giveUpHelper.show();
        }
    }

    /**
     * Restores the window's background alpha and clears the popup reference, mirroring the cleanup
     * in onMenuItemClick.
     */
    private void dismissMenu() {
        menuPopup.setBackgroundAlpha(hostActivity, 1.0f);
        menuPopup.dismiss();
        menuPopup = null;
        binding.titleView.setMenuOpen(false);
    }

    // ================== 生命周期 ==================

    @Override
    protected void onResume() {
        // After returning from another app, a task flagged as from another channel whose app is no
        // longer installed is reset, and the download helper is rebound. Then the reporting,
        // progress strip and timer checks run again.
        super.onResume();
        PageTracker.onPage("com.belnelin.ttqwsp_cpa_page");

        if (task != null) {
            if (task.notJudgeAppSource == 1 && task.isOtherchannel
                    && !ConfigManager2.getInstance().isInstalled(hostActivity, task.packageId)) {
                task.isOtherchannel = false;
                downloadHelper.setTask(task);
            }

            showDownloadAdState();
            updateAdInstallState();
            showStepGuideDialog();
            maybeStartTimerSafe();
        }
    }

    /**
     * For example, with a deadline of 1600 and the clock at 1700, the page reloads instead of
     * redrawing. In every other case it redraws and rebinds the timer, which also restarts the
     * countdown that onStop stopped.
     */
    private void maybeStartTimerSafe() {
        if (task == null) return;
        int now = (int) (System.currentTimeMillis() / 1000);
        // remainTime is an absolute epoch second at this point. With no step finished, the task
        // received (showStatus 0) and the deadline passed, the page reloads instead of redrawing.
        // A negative remainTime means no deadline, so it never counts as passed here.
        if (finishedStepCount == 0 && task.showStatus == 0 && task.remainTime >= 0 && now > task.remainTime) {
            LogUtil.debug(TAG, "任务过期了");
            onRefresh();
        } else {
            refreshUi();
            maybeStartTimer();
        }

    }

    /**
     * Reports the ad as opened only when the task names a package and the download state is 2.
     */
    private void showDownloadAdState() {
        boolean isSucceed = StringUtil.isNotEmpty(task.packageId) && (downloadHelper.getState() == 2);
        AdDownloadUtil.updateOpenState(hostActivity, task.adId, isSucceed);
    }

    /**
     * An install time of 1000 or more counts as installed after the division, and download state 2
     * counts as clicked.
     */
    private void updateAdInstallState() {
        boolean isClicked = downloadHelper.getState() == 2;
        boolean isInstalled = InstallTimeManager.getInstallTime(hostActivity, task.packageId) / 1000 > 0;
        AdDownloadUtil.updateInstallState(hostActivity, task.adId, isInstalled, isClicked);
    }

    /**
     * Binds the floating timer only for a status 3 step of type 5 or 6, telling it whether the
     * step is the timed trial (type 5).
     */
    private void maybeStartTimer() {
        if (timerHelper == null) return;
        if (steps == null || steps.isEmpty()) return;
        if (steps.get(currentStepIndex).status != 3) return;

        if (currentStepType == 5 || currentStepType == 6) {
            timerHelper.bindStep(task, steps.get(currentStepIndex).stepId, currentStepType == 5);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Until account_guide_forget is saved, back shows the exit walkthrough once. Further back
     * presses in this activity return immediately, and only the walkthrough finishing saves the
     * flag and leaves.
     */
    private void handleBackPress() {
        if (!YdApplication.getPrefs().getBoolean("account_guide_forget", false)) {
            if (exitGuideShown) return;
            exitGuideShown = true;
            GuideManager.getInstance().showExitGuide(hostActivity, new GuideListener() {
                @Override
                public void onFinish() {
                    YdApplication.getPrefs().putBoolean("account_guide_forget", true);
                    finishWithBroadcast();
                }

                @Override
                public void onController(Controller con) {
                    guideView = con;
                }

                @Override
                public void onPage(int res) {
                }
            });
        } else {
            finishWithBroadcast();
        }
    }

    /**
     * Entry source 1 asks for the upload list and 2 for the in-progress list before finishing. Any
     * other source just finishes.
     */
    private void finishWithBroadcast() {
        if (entrySource == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (entrySource == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the photo picker reaches the upload items view, and only
        // when that view exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPickerManager.REQUEST_CODE && taskAdapter.itemsView != null) {
            taskAdapter.itemsView.handlePickResult(data, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy. Afterwards each helper that was
        // created is released, the countdown is stopped and open dialogs and guides are closed.
        if (receiverHelper != null) {
            receiverHelper.unregister();
        }
        super.onDestroy();

        if (rewardHelper != null) {
            rewardHelper.release();
        }
        if (answerHelper != null) {
            answerHelper.release();
        }
        if (dialogHelper != null) {
            dialogHelper.release();
        }
        if (downloadHelper != null) {
            downloadHelper.release();
        }
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
        if (stepGuideDialog != null) {
            stepGuideDialog.dismiss();
        }
        if (guideView != null) {
            guideView.b();
        }
    }

    /**
     * Returns a one-element view of steps at the current index, or an empty list when steps is
     * missing or the index is out of range. Callers hand it to taskAdapter.replaceItems.
     */
    public List<TaskUploadStepEntity> getCurrentStepList() {
        List<TaskUploadStepEntity> list = new ArrayList<>();
        if (steps != null && !steps.isEmpty()) {
            if (currentStepIndex >= 0 && currentStepIndex < steps.size()) {
                list = steps.subList(currentStepIndex, currentStepIndex + 1);
            }
        }
        return list;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops while the page is hidden. onResume's redraw starts it again when the
        // step and deadline still call for it.
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
    }
}
