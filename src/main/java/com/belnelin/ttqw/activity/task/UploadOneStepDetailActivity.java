/*
 * Drives a task detail screen for a single-step screenshot task: it loads the task for the id
 * passed in the launching intent, shows its progress, reward and instructions, and lets the user
 * claim the task, download and install the target app, and submit screenshots. Pull-to-refresh,
 * the countdown and the upload flow all reload through onRefresh. onRefresh runs refreshTask, then
 * loadTaskDetail, then startStepFlow, which runs loadRewardCard and then showRewardTips, and that
 * one rebuilds every view through updateStepStatuses. The fields task, currentStep, incomeText and
 * rewardText are shared state that must be set in that order before the bind and show methods read
 * them. The download manager's status and the step's showStatus together choose which bottom bar,
 * labels and notices are visible.
 */
package com.belnelin.ttqw.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
import com.belnelin.ttqw.adapter.OneStepTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.ActivityUploadOneStepDetailBinding;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.DetailOneGuanzhuEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadDetailRequest;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.http.result.task.TaskUploadDetailResult;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.CountDownHelper;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.manager.GiveUpHelper;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.InstallTimeManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.manager.PhotoPickerManager;
import com.belnelin.ttqw.manager.UploadFlowManager;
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
 * Pull-to-refresh on the content layout calls onRefresh here, and so do the permission check, the
 * countdown helper and a successful upload.
 */
public class UploadOneStepDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityUploadOneStepDetailBinding binding;

    /**
     * Taken from the first intent extra, defaulting to 0 when absent; sent with every task detail
     * request, the give-up helper and the per-task guide timestamp key.
     */
    private int taskId;
    /**
     * Taken from the second intent extra; 1 or 2 picks which broadcast finishWithBroadcast sends
     * on exit, and any other value sends none.
     */
    private int sourceType;

    private final String TAG = "UploadOneStepDetailActivity";

    private InstallReceiverManager installReceiver;
    /**
     * Cleared by the first initOnce call, so that path reports download and install state only
     * once per activity instance; onResume reports again on each resume.
     */
    private boolean firstLoad = true;
    /**
     * Set the first time showGuanzhuHint slides the hint in, so later loads do not replay that
     * animation.
     */
    private boolean guanzhuHintShown;
    /**
     * Set on the first startStepFlow call, so the guide dialog and hint logic run at most once per
     * activity instance, even across refreshes.
     */
    public boolean guideChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadOneStepDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initRefresh must run before any refresh so the swipe layout has its listener and colors.
        // readIntent must run before checkPhonePermission, because onRefresh sends taskId.
        initRefresh();
        readIntent();

        // initTitleHeight also builds stepStatusList. refreshStepProgress and the step adapter
        // rely on that list being present.
        initTitleHeight();
        initReceiver();
        // The download, countdown and dialog managers must exist before checkPhonePermission can
        // trigger onRefresh, since the response handlers call installController.setTask and
        // updateByStatus.
        initManagers();

        initAdView();

        initAdapters();
        // Fires the first load, either directly or after the phone-state permission is granted. It
        // comes after the adapters so the binding code can fill them.
        checkPhonePermission();

        // The flow and photo listeners are attached before the user can submit, because
        // submissions report back through them.
        bindFlowListeners();
        bindListeners();
    }

    private void initRefresh() {
        refreshLayout = binding.srlContent;
        // The two gradient colors cycle in the spinner while a refresh is running.
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // The title bar starts fully transparent (alpha 0) with the white dropdown icon.
        // onScrollChanged fades it in as the content scrolls.
        binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.vTitle.setTransStyle();
    }

    private void readIntent() {
        // Logs the received id under the activity tag so each opened task can be traced.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        LogUtil.color(TAG, "一步截图广告ID=" + taskId);
        sourceType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        // The stats tag is the task id as text, e.g. taskId 42 gives "42".
        statTag = taskId + "";
    }

    private void initTitleHeight() {
        // The scroll distance over which the title bar fades in equals the title bar height.
        // onScrollChanged divides by this value.
        scrollThreshold = titleHeight;

        initStepStatuses();
    }

    private void initStepStatuses() {
        // Builds a fresh list of the four progress stages: start task, submit screenshot, wait for
        // review, get reward. Only the first is marked selected; refreshStepProgress calls this
        // again each time before applying the real selection.
        stepStatusList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            TaskStepStatusEntity entity = new TaskStepStatusEntity();

            if (i == 0) {
                entity.isSelect = true;
                entity.stepTitle = "开始任务";
            } else if (i == 1) {
                entity.stepTitle = "提交截图";
            } else if (i == 2) {
                entity.stepTitle = "等待审核";
            } else {
                entity.stepTitle = "获得奖励";
            }

            stepStatusList.add(entity);
        }
    }

    private void initReceiver() {
        installReceiver = new InstallReceiverManager();
        // Registers the install receiver on the host activity. onDestroy releases it, so the two
        // calls stay paired.
        installReceiver.registerReceiver(hostActivity);
        installReceiver.setActivity(hostActivity);
    }

    private void initManagers() {
        networkMonitor = new DownloadDialogManager(hostActivity);
        // The countdown writes into the top layout's time view and gets onRefresh as its callback,
        // so the detail reloads whenever the helper invokes it.
        countDownController = new CountDownHelper(binding.includeTaskDetailTopLayout.taskTime, this::onRefresh);

        // Download callbacks re-run updateByStatus on start and cancel, so the bottom bar labels
        // follow the download manager's status.
        installController = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onStart() {
                updateByStatus();
            }

            @Override
            public void onCancel() {
                updateByStatus();
            }

            @Override
            public void onProgress(int progress) {
                // Both action buttons show the same percentage during a download, because either
                // one may be the visible control.
                binding.includeTaskBottomLayout.taskDown.setText("下载中" + progress + "%");
                binding.includeTaskBottomLayout.photoOpen.setText("下载中" + progress + "%");
                // At 100% the install hint is hidden. Below that it tells the user to come back
                // and press open after installing.
                if (progress == 100) {
                    binding.tvInstallTips.setVisibility(View.GONE);
                } else {
                    binding.tvInstallTips.setVisibility(View.VISIBLE);
                    binding.tvInstallTips.setText("安装完成后，请返回这里点<打开>");
                }
            }

            @Override
            public void onInstalled() {
                // Once installed, the bottom description switches to the install-success tip.
                // Other views wait for the next updateByStatus.
                binding.includeTaskBottomLayout.taskBottomDes.setText(getResources().getString(R.string.task_install_success_tips));
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void initAdView() {
        adBannerHelper = new AdBannerHelper(hostActivity);
        // The banner is sized to the screen width minus 20, with 0 passed as its height.
        adBannerHelper.loadBanner(binding.adBanner, "YOUR_AD_SLOT_ID", screenWidth - 20, 0);
    }

    private void initAdapters() {
        stepStatusAdapter = new TaskStepStatusAdapter();
        binding.includeTaskDetailTopLayout.stepList.setAdapter(stepStatusAdapter);

        hongBaoAdapter = new OneStepTaskStepHongBaoAdapter();
        binding.includeTaskBikan.stepRecyclerView.setAdapter(hongBaoAdapter);
    }

    private void checkPhonePermission() {
        // Only some channels need the phone-state permission. All others go straight to the first
        // load.
        if (AppChannelHelper.needsPhonePermission()) {
            // When the permission is already held, the first load starts at once with no prompt.
            if (PermissionManager.getInstance().hasPermissions(hostActivity, new String[]{"android.permission.READ_PHONE_STATE"})) {
                onRefresh();
            } else {
                PermissionManager.getInstance().requestPermissions(hostActivity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (installReceiver != null) {
                            // After a fresh grant the install receiver is refreshed before
                            // loading, so its state reflects the newly allowed access.
                            installReceiver.refresh(hostActivity, true, null);
                        }
                        onRefresh();
                    }

                    @Override
                    public void onDenied() {
                        // Denying the permission closes the screen, because the task cannot load
                        // without it.
                        finish();
                    }
                }, "android.permission.READ_PHONE_STATE");
            }
        } else {
            onRefresh();
        }
    }

    private void bindListeners() {
        // 返回
        binding.vTitle.setBackListener(v -> onBackClick(v));

        // 右上角 更多
        binding.vTitle.setImgRightClickListener(R.mipmap.ic_task_xiala_white, v -> onMoreClick(v));

        // 操作按钮：开始任务 or 打开
        binding.includeTaskBottomLayout.taskDown.setOnClickListener(v -> onActionClick(v));

        // 安装按钮
        binding.includeTaskBottomLayout.photoOpen.setOnClickListener(v -> onInstallClick(v));

        // 提交按钮
        binding.includeTaskBottomLayout.photoStatus.setOnClickListener(v -> onSubmitClick(v));

        binding.llGuanzhuChang.setOnClickListener(v -> onServiceClick(v));

        binding.llGuanzhuDuan.setOnClickListener(v -> onHintClick(v));

        // 滚动监听
        binding.vScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onMoreClick(View v) {
        // Marks the right icon as selected while the menu is open. Dismissing the menu clears it
        // again.
        binding.vTitle.setRightSelected(true);
        showMoreMenu(binding.vTitle.getRightView());
    }

    private void onActionClick(View v) {
        performAction();
    }

    private void onInstallClick(View v) {
        installController.startDownload();
    }

    private void onSubmitClick(View v) {
        binding.vTaskItems.submit();
    }

    private void onServiceClick(View v) {
        JumpManager.getInstance().openService(hostActivity, "");
    }

    private void onHintClick(View v) {
        // Clearing the flag lets the next scroll collapse the long hint again after this tap
        // slides it back in.
        hintAnimating = false;
        leftTorightAnimImg(binding.llGuanzhuChang);
    }

    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // hintAnimating blocks repeated collapse animations. Only the first scroll with the long
        // hint visible starts one; a tap on the short hint resets the flag.
        if (!hintAnimating && binding.llGuanzhuChang.getVisibility() == View.VISIBLE) {
            hintAnimating = true;
            RightToLeftAnim(binding.llGuanzhuChang);
        }

        if (scrollY < scrollThreshold) {
            // Integer fade that is linear in scroll distance. For example, scrollY 50 with a
            // threshold of 200 gives 50 * 255 / 200 = 63, and scrolling back to 0 gives full
            // transparency.
            int alpha = scrollY * 255 / scrollThreshold;
            titleCollapsed = false;

            binding.vTitle.setTitle("");
            binding.vTitle.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
            ImmersionBar.with(hostActivity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        } else if (!titleCollapsed) {
            titleCollapsed = true;

            // Shows the task title in the bar only when a task has loaded. Before that the
            // collapsed bar keeps an empty title.
            if (task != null) {
                binding.vTitle.setTitle(task.title);
            }

            binding.vTitle.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
            ImmersionBar.with(hostActivity).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
        }
    }

    private void showMoreMenu(View parent) {
        if (morePopup == null) {
            // The flag passed to the popup is true when no task is loaded or the task's aim type
            // has no name. It controls one of the popup's menu entries.
            boolean show = task == null || StringUtil.isEmpty(YdApplication.getInstance().getAimName(task.aimType));
            morePopup = new MoreMenuPopup(hostActivity, false, show, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(v);
                }
            });
            // The popup is created and shown only when none exists. Both the item click and the
            // dismiss listener set the field back to null, so the next tap builds a new one.
            morePopup.showAtLocation(parent, Gravity.END | Gravity.TOP, ScreenUtil.dp2px(hostActivity, 10), ScreenUtil.dp2px(hostActivity, 68));
            morePopup.setOnDismissListener(() -> dismissMenu());
        }
    }

    private void onMenuItemClick(View v) {
        // Restores the window's background alpha and drops the popup before acting on the tapped
        // item, so the next menu tap recreates it.
        morePopup.setBackgroundAlpha(hostActivity, 1.0f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setRightSelected(false);

        if (v.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().openCustomerService(hostActivity);
        } else if (v.getId() == R.id.tv_gonglue) {
            // The strategy page reads task.aimType, so this item assumes a task has already
            // loaded.
            JumpManager.getInstance().openStrategy(hostActivity, YdApplication.getInstance().getAimName(task.aimType));
        } else if (v.getId() == R.id.tv_fangqi) {
            if (giveUpHelper == null) {
                // The give-up helper is built once per activity for the current taskId and reused
                // on later taps.
                giveUpHelper = new GiveUpHelper(hostActivity, taskId);
            }
            giveUpHelper.show();
        }
    }

    private void dismissMenu() {
        // Runs when the popup is dismissed by any means. It resets the alpha, the field and the
        // icon state the same way the item click does.
        morePopup.setBackgroundAlpha(hostActivity, 1.0f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setRightSelected(false);
    }

    /**
     * The loaded task and its first step. Almost every bind and show method reads these two, and
     * only loadTaskDetail replaces them.
     */
    private TaskEntity task;
    private TaskUploadStepEntity currentStep;
    /**
     * All steps of the task, given to the red-packet adapter in bindTips.
     */
    public List<TaskUploadStepEntity> uploadSteps;

    private TaskStepStatusAdapter stepStatusAdapter;
    /**
     * The four progress stages, rebuilt by initStepStatuses and fed to stepStatusAdapter.
     */
    private List<TaskStepStatusEntity> stepStatusList;

    private OneStepTaskStepHongBaoAdapter hongBaoAdapter;

    private MoreMenuPopup morePopup;
    private GiveUpHelper giveUpHelper;

    /**
     * Its getStatus value is compared with 1 to 4 throughout. Status 1 switches the screen to the
     * installed notice, status 2 brings up the photo submit layout, and 3 and 4 show the install
     * tip and the continue-download and install-now labels.
     */
    private DownloadManager installController;
    private CountDownHelper countDownController;
    private DownloadDialogManager networkMonitor;
    private UploadFlowManager uploadFlowManager;

    private GuideDialog stepDialog;
    private DetailOneGuanzhuEntity guanzhuDetail;

    /**
     * True while the long follow hint has already been collapsed by scrolling. It blocks a second
     * collapse until the hint is shown again.
     */
    private boolean hintAnimating;
    /**
     * Set to 1 by showRewardSummary when the step is rewarded. refreshByTime checks for 0 before
     * treating a timed-out step as expired.
     */
    private int completedDays = 0;
    /**
     * Scroll offset at which the title bar becomes fully opaque. It is used as a divisor in
     * onScrollChanged.
     */
    public int scrollThreshold;
    private boolean titleCollapsed;
    /**
     * Handed over by the exit guide once it is ready and stored here.
     */
    public com.app.hubert.guide.core.Controller guideController;

    private void receiveTask() {
        showLoading();

        // Claims the task by its ad id. The loading indicator stays up until onComplete hides it,
        // on success or error.
        RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(task.adId);
        RequestSender.send(request, new HttpCallback(context, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ReceiveTaskResult result = (ReceiveTaskResult) baseResult;

                if (result != null) {
                    // Code 80001 is handled like success for the download: the app download starts
                    // and the views refresh, but the success toast and the step changes are
                    // skipped.
                    if (result.isSuccess() || result.code == 80001) {
                        if (result.isSuccess()) {
                            ToastUtil2.show(hostActivity, "领取成功啦，赶紧去赚钱吧～");
                            // Moves the step to status 1, so updateByStatus shows the in-progress
                            // layout with the countdown.
                            currentStep.showStatus = 1;

                            if (result.data != null) {
                                currentStep.remainTime = result.data.remainTime;
                                // Converts the server's remaining seconds into an absolute end
                                // time in epoch seconds. For example, now = 1,000,000 s and
                                // remainTime = 600 give endSecond = 1,000,600, which refreshByTime
                                // later compares with the clock.
                                currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;
                            }

                            binding.vTaskItems.setStepEntity(currentStep);
                        }

                        // After a claim the download starts at once, and updateByStatus redraws
                        // with the new showStatus.
                        installController.startDownload();
                        updateByStatus();
                    } else {
                        ToastUtil2.show(context, baseResult.msg);
                    }
                } else {
                    ToastUtil2.show(context, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(context, getString(R.string.err1));
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets the page counter before any refresh.
        page = 1;

        // The task is refreshed through the config manager first. Only on success does the detail
        // request run, and on failure nothing further happens.
        ConfigManager2.getInstance().refreshTask(hostActivity, taskId, true, new AdActionCallback() {
            @Override
            public void onSuccess() {
                loadTaskDetail();
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    private void loadTaskDetail() {
        RGetTaskUploadDetailRequest request = new RGetTaskUploadDetailRequest(taskId);
        RequestSender.send(request, new HttpCallback(context, TaskUploadDetailResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskUploadDetailResult result = (TaskUploadDetailResult) baseResult;

                // A null result, a failed status or missing data all end with the generic failure
                // toast and leave the previous task in place.
                if (result != null && result.isSuccess() && result.data != null) {
                    task = result.data;
                    // The download manager gets the new task before any status is read, because
                    // later checks call installController.getStatus.
                    installController.setTask(task);

                    BigDecimal income = MoneyUtil.toDecimal(task.incomeAll);
                    // incomeText is the income rounded to 2 places. If that text is longer than 6
                    // characters and has a decimal point, the fraction is dropped. For example,
                    // 12.34 (5 chars) stays as is, and 1234.56 (7 chars) becomes 1234.
                    incomeText = MoneyUtil.round(income, 2).toPlainString();
                    if (incomeText.length() > 6 && incomeText.contains(".")) {
                        incomeText = incomeText.substring(0, incomeText.lastIndexOf("."));
                    }

                    // With no steps, the "no task" toast is shown and currentStep keeps its
                    // previous value, so startStepFlow skips the reward card and the guide.
                    if (task.adSteps == null || task.adSteps.isEmpty()) {
                        ToastUtil2.show(context, "暂无任务");
                    } else {
                        uploadSteps = task.adSteps;
                        // Only the first step drives this screen, and its end time is recomputed
                        // from remainTime on every load.
                        currentStep = task.adSteps.get(0);
                        currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;
                    }
                } else {
                    ToastUtil2.show(context, "操作失败");
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(context, "操作失败.");
            }

            @Override
            public void onComplete() {
                // The step flow starts in onComplete, so it runs after both success and error
                // whenever some task has been loaded.
                dismissLoading();

                if (task != null) {
                    // Aim type 1 checks the app's install channel before starting the flow; all
                    // other aim types start it directly.
                    if (task.aimType == 1) {
                        // With notJudgeAppSource set to 1, the channel check only runs when the
                        // package is already installed. If it is not installed, the flow starts
                        // without the check.
                        if (task.notJudgeAppSource == 1) {
                            boolean installed = ConfigManager2.getInstance().isPackageInstalled(hostActivity, task.packageId);
                            if (installed) {
                                TaskBusiness.checkOtherChannel(hostActivity, task, isOtherchannel -> onOtherChannelChecked(isOtherchannel));
                            } else {
                                startStepFlow();
                            }
                        } else {
                            // Otherwise the app source is always checked, and the flow starts only
                            // once the callback stores the result on the task.
                            TaskBusiness.checkAppSource(hostActivity, task, isOtherchannel -> onAppSourceChecked(isOtherchannel));
                        }
                    } else {
                        startStepFlow();
                    }
                }
            }

            private void onOtherChannelChecked(boolean isOtherchannel) {
                task.isOtherchannel = isOtherchannel;
                startStepFlow();
            }

            private void onAppSourceChecked(boolean isOtherchannel) {
                task.isOtherchannel = isOtherchannel;
                startStepFlow();
            }
        });
    }

    /**
     * incomeText is set in loadTaskDetail. rewardText is set in showRewardTips before the views
     * that print it are bound.
     */
    String incomeText, rewardText;

    private void loadRewardCard() {
        // For statuses 0, 2 and 3 the bonus comes from the ticket data's tomorrow entity, or 0 if
        // there is none. For other statuses it is the reward amount looked up by step type.
        if (currentStep.showStatus == 2 || currentStep.showStatus == 0 || currentStep.showStatus == 3) {
            ConfigManager2.getInstance().loadTicketData(hostActivity, currentStep.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    if (tomorrowEntity != null) {
                        showRewardTips(tomorrowEntity.num);
                    } else {
                        showRewardTips(0f);
                    }
                }
            });
        } else {
            ConfigManager2.getInstance().loadRewardAmount(hostActivity, currentStep.stepType, (isSuccess, amount) -> onRewardLoaded(isSuccess, amount));
        }
    }

    private void onRewardLoaded(boolean isSuccess, float amount) {
        showRewardTips(amount);
    }

    private void showRewardTips(float rewardAmount) {
        String info = "";

        BigDecimal vipAdd = MoneyUtil.toDecimal(currentStep.vipAdd);
        BigDecimal rewardCardAmount = MoneyUtil.toDecimal(rewardAmount);

        // Only a positive VIP bonus is listed. Zero or negative values add nothing.
        if (vipAdd.compareTo(new BigDecimal(0)) > 0) {
            info += "VIP已+" + MoneyUtil.format(vipAdd);
        }

        if (rewardCardAmount.compareTo(new BigDecimal(0)) > 0) {
            if (TextUtils.isEmpty(info)) {
                // The separator comma is added only when a VIP part already precedes the reward
                // card part.
                info += "奖励卡已+" + MoneyUtil.format(rewardCardAmount);
            } else {
                info += ",奖励卡已+" + MoneyUtil.format(rewardCardAmount);
            }
        }

        // The extra reward line is hidden when neither bonus is positive.
        if (!TextUtils.isEmpty(info)) {
            binding.tvExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText(info);
        } else {
            binding.tvExtraReward.setVisibility(View.GONE);
        }

        BigDecimal bonus = vipAdd.add(rewardCardAmount);
        // rewardText is the task income rounded to 2 places plus both bonuses, formatted to 2
        // decimals. For example, income 3, VIP 0.5 and card 1 sum to 4.50.
        rewardText = MoneyUtil.formatWithScale(MoneyUtil.round(MoneyUtil.toDecimal(task.incomeAll), 2).add(bonus), 2);

        // The full rebind happens only after rewardText is ready, because the price and status
        // texts print it.
        updateStepStatuses();
    }

    private void updateStepStatuses() {
        bindLogo();
        bindTaskInfo();
        bindTips();
        bindStepView();

        updateByStatus();
    }

    private void bindLogo() {
        // The same logo fills the background view, passed 60 where the top layout's small logo
        // below is passed 10.
        ImageLoader.load(hostActivity, task.logo, binding.ivBg, 60);
    }

    private void bindTaskInfo() {
        ImageLoader.load(hostActivity, task.logo, binding.includeTaskDetailTopLayout.taskLogo, 10.0F);
        binding.includeTaskDetailTopLayout.taskName.setText(task.title);

        if (currentStep != null) {
            binding.includeTaskDetailTopLayout.stepType.setVisibility(View.VISIBLE);
            String levelText = "";

            // Step types 0, 1 and 2 show the gold, silver and bronze label. Any other type hides
            // the badge and leaves its text empty.
            switch (currentStep.stepType) {
                case 0:
                    levelText = "金牌";
                    break;
                case 1:
                    levelText = "银牌";
                    break;
                case 2:
                    levelText = "铜牌";
                    break;
                default:
                    binding.includeTaskDetailTopLayout.stepType.setVisibility(View.GONE);
                    break;
            }

            binding.includeTaskDetailTopLayout.stepType.setText(levelText);
        }

        binding.includeTaskDetailTopLayout.subtitle.setText(task.subTitle);
        // Prints the combined reward computed in showRewardTips, with a leading plus sign.
        binding.includeTaskDetailTopLayout.price.setText("+" + rewardText);
    }

    private void bindTips() {
        // The must-read tips box appears only when the task has tips text, which is rendered as
        // HTML.
        if (StringUtil.isNotEmpty(task.tips)) {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtmlText(hostActivity, binding.includeTaskBikan.bikanTipsText, task.tips);
        } else {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.GONE);
        }

        // Passes all task steps to the red-packet list, then fills the totals from incomeText.
        hongBaoAdapter.setList(uploadSteps);
        showRewardSummary(incomeText);
    }

    private void bindStepView() {
        if (currentStep != null && task != null) {
            // The step view gets the task and the current step. Its data-changed callback
            // refreshes the status views.
            binding.vTaskItems.setStepEntity(task, currentStep, list -> onFlowDataChanged(list));
        }
    }

    private void onFlowDataChanged(List<?> list) {
        updateByStatus();
    }

    private void showTitleAndDesc(String title, String desc) {
        binding.includeTaskBottomLayout.taskBottomReward.setText(title);
        binding.includeTaskBottomLayout.taskBottomDes.setText(desc);
    }

    private void updateByStatus() {
        if (currentStep != null) {
            refreshStepProgress();
            binding.viewShenheBg.setVisibility(View.GONE);

            // Download status 1 takes priority over the step's showStatus and switches to the
            // installed notice.
            if (installController.getStatus() == 1) {
                showInstalledState();
            } else {
                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);

                // showStatus maps to a layout: -2 not started, -1 rejected, 0 under review, 1 in
                // progress, and 2 or 3 rewarded. Any other value changes only the progress list
                // and hides the countdown and the review background.
                switch (currentStep.showStatus) {
                    case -2:
                        showNotStarted();
                        break;
                    case -1:
                        showRejected();
                        break;
                    case 0:
                        showReviewing();
                        break;
                    case 1:
                        showInProgress();
                        break;
                    case 2:
                    case 3:
                        showRewarded();
                        break;
                }
            }
        }
    }

    private void showInstalledState() {
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.VISIBLE);
        binding.tvInstallTips.setVisibility(View.GONE);
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llStatusNotify.setVisibility(View.GONE);
        binding.vTaskItems.setVisibility(View.VISIBLE);

        // The installed notice text depends on notJudgeAppSource. A value of 1 gives the "not my
        // channel" message, and anything else gives "already installed".
        if (task.notJudgeAppSource == 1) {
            binding.includeTaskBottomLayout.taskIllegalOrFinish.setText(getResources().getString(R.string.not_my_channel));
        } else {
            binding.includeTaskBottomLayout.taskIllegalOrFinish.setText(getResources().getString(R.string.already_install));
        }
    }

    private void showRewarded() {
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.tvInstallTips.setVisibility(View.GONE);
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llStatusNotify.setVisibility(View.VISIBLE);
        binding.vTaskItems.setVisibility(View.GONE);

        binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);

        updateActionText();

        binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);
        binding.includeStatusNotify.tvNotify.setText("恭喜获得" + rewardText + "元");
        binding.includeStatusNotify.tvNotifyDesc.setText("");

        showTitleAndDesc("奖励已发放", getResources().getString(R.string.reward_get_notify));
    }

    private void showInProgress() {
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);

        // The install tip appears only while the download status is 3 or 4.
        if (installController.getStatus() == 3 || installController.getStatus() == 4) {
            binding.tvInstallTips.setVisibility(View.VISIBLE);
            binding.tvInstallTips.setText(getResources().getString(R.string.task_install_tips));
        } else {
            binding.tvInstallTips.setVisibility(View.GONE);
        }

        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.VISIBLE);
        binding.llStatusNotify.setVisibility(View.GONE);
        binding.vTaskItems.setVisibility(View.VISIBLE);

        // The countdown is restarted on each in-progress redraw, and only when remainTime is not
        // negative.
        if (countDownController != null && currentStep.remainTime >= 0) {
            countDownController.setStepEntity(currentStep);
            countDownController.start();
        }

        // Download status 2, or aim type 2, swaps the single action button for the photo submit
        // layout.
        if (installController.getStatus() == 2 || task.aimType == 2) {
            binding.includeTaskBottomLayout.photoLayout.setVisibility(View.VISIBLE);
            binding.includeTaskBottomLayout.taskDown.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.photoStatus.setEnabled(true);

            updateActionText();
            // The submit label appends the text returned by the step view's image string.
            binding.includeTaskBottomLayout.photoStatus.setText("提交" + binding.vTaskItems.getImgStr());
        } else {
            binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);

            updateActionText();
        }

        showTitleAndDesc("今日奖励+" + rewardText + "元", getResources().getString(R.string.task_install_success_tips));
    }

    private void showReviewing() {
        binding.viewShenheBg.setVisibility(View.VISIBLE);

        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.tvInstallTips.setVisibility(View.GONE);
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llStatusNotify.setVisibility(View.VISIBLE);

        binding.vTaskItems.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);

        updateActionText();

        binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_ing);
        binding.includeStatusNotify.tvNotify.setText("审核中");

        // Uses the step's own review-time tip when present. Otherwise the text falls back to the
        // check_notify_desc template filled with 48.
        String examineHourTip = TextUtils.isEmpty(currentStep.examineHourTip) ? String.format(getResources().getString(R.string.check_notify_desc), 48) : currentStep.examineHourTip;
        binding.includeStatusNotify.tvNotifyDesc.setText(examineHourTip);

        showTitleAndDesc("今日奖励+" + rewardText + "元", currentStep.describle);
    }

    private void showRejected() {
        binding.viewShenheBg.setVisibility(View.VISIBLE);

        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.tvInstallTips.setVisibility(View.GONE);
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llStatusNotify.setVisibility(View.VISIBLE);
        binding.vTaskItems.setVisibility(View.VISIBLE);

        binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);

        updateActionText();

        binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
        binding.includeStatusNotify.tvNotify.setText("审核不通过");
        binding.includeStatusNotify.tvNotifyDesc.setText(currentStep.tips);

        showTitleAndDesc("今日奖励+" + rewardText + "元", currentStep.describle);
    }

    private void showNotStarted() {
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.tvInstallTips.setVisibility(View.GONE);
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llStatusNotify.setVisibility(View.GONE);
        binding.vTaskItems.setVisibility(View.VISIBLE);

        binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);

        updateActionText();

        showTitleAndDesc("今日奖励+" + rewardText + "元", currentStep.describle);
    }

    private void updateActionText() {
        // Aim type 3 names the button after the review state, such as submit while in progress.
        // Other aim types name it after the download, such as open, continue download or install
        // now.
        if (task.aimType == 3) {
            if (currentStep.showStatus == 0) {
                binding.includeTaskBottomLayout.taskDown.setText("审核中");
            } else if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
                binding.includeTaskBottomLayout.taskDown.setText("已完成");
            } else if (currentStep.showStatus == 1) {
                binding.includeTaskBottomLayout.taskDown.setText("提交" + binding.vTaskItems.getImgStr());
            } else if (currentStep.showStatus == -1) {
                binding.includeTaskBottomLayout.taskDown.setText("重新开始");
            } else if (currentStep.showStatus == -2) {
                binding.includeTaskBottomLayout.taskDown.setText("开始任务");
            }
        } else {
            if (currentStep.showStatus == -2) {
                binding.includeTaskBottomLayout.taskDown.setText("开始任务");
            } else if (currentStep.showStatus == -1) {
                binding.includeTaskBottomLayout.taskDown.setText("重新开始");
            } else if (currentStep.showStatus == 0) {
                binding.includeTaskBottomLayout.taskDown.setText("打开");
            } else if (currentStep.showStatus == 1) {
                // For an in-progress step, download status 3 gives continue download and 4 gives
                // install now. Status 2 relabels the photo layout's open button instead, and other
                // statuses keep the current label.
                if (installController.getStatus() == 3) {
                    binding.includeTaskBottomLayout.taskDown.setText("继续下载");
                } else if (installController.getStatus() == 4) {
                    binding.includeTaskBottomLayout.taskDown.setText("立即安装");
                } else if (installController.getStatus() == 2) {
                    binding.includeTaskBottomLayout.photoOpen.setText("打开");
                }
            } else if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
                binding.includeTaskBottomLayout.taskDown.setText("打开");
            }
        }
    }

    private void performAction() {
        // Taps before any task has loaded are ignored.
        if (task == null) {
            return;
        }
        // For aimType 3, an in-progress step submits its proof instead of downloading.
        if (task.aimType == 3) {
            if (currentStep.showStatus == 1) {
                binding.vTaskItems.submit();
            } else if (currentStep.showStatus == -1 || currentStep.showStatus == -2) {
                // A claim is allowed with a SIM card in either slot, or when the stored preference
                // account_SIM_OUT is true. Otherwise a toast asks for a SIM card.
                if (DeviceUtil.hasSimCard(hostActivity) || DeviceUtil.hasSimCardSecond(hostActivity) || prefHelper.getBoolean("account_SIM_OUT", false)) {
                    receiveTask();
                } else {
                    ToastUtil2.show(context, "请插入SIM卡后再开始任务");
                }
            }
        } else {
            // Only not-started (-2) and rejected (-1) steps are claimed again. Every other state,
            // or a missing step, goes to the download manager.
            if (currentStep != null && (currentStep.showStatus == -2 || currentStep.showStatus == -1)) {
                if (DeviceUtil.hasSimCard(hostActivity) || DeviceUtil.hasSimCardSecond(hostActivity) || prefHelper.getBoolean("account_SIM_OUT", false)) {
                    receiveTask();
                } else {
                    ToastUtil2.show(context, "请插入SIM卡后再开始任务");
                }
            } else {
                installController.startDownload();
            }
        }
    }

    /**
     * Drives the submit flow shown in vTaskItems: the loading indicator is shown on start and
     * hidden on finish or error.
     */
    private final TaskFlowListener flowListener = new TaskFlowListener() {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onSuccess(String adId, String imgPaths) {
            // A successful submission reloads the detail first. Then the upload flow manager,
            // created once and reused, starts uploading for the ad id.
            onRefresh();

            if (uploadFlowManager == null) {
                uploadFlowManager = new UploadFlowManager(hostActivity);
            }

            // A successful upload shows loading again and a failed one hides it. The upload dialog
            // can be cancelled by back or by an outside touch.
            uploadFlowManager.start(adId, success -> onPhotoUploaded(success));
            uploadFlowManager.setCancelable(true);
            uploadFlowManager.setCanceledOnTouchOutside(true);
        }

        @Override
        public void onFinish() {
            hideLoading();
        }

        @Override
        public void onError(String message) {
            ToastUtil2.show(context, message);
            hideLoading();
        }

        private void onPhotoUploaded(boolean isSuccess) {
            if (isSuccess) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    };

    /**
     * Second listener for the step view. It only shows error messages as toasts and ignores the
     * other events.
     */
    private final TaskFlowListener toastListener = new TaskFlowListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onUpload(String adId, String imgPaths) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(String message) {
            ToastUtil2.show(context, message);
        }
    };

    public void bindFlowListeners() {
        // Both listeners go to the step view. flowListener handles loading state and uploads, and
        // toastListener only shows error toasts.
        binding.vTaskItems.setFlowListener(flowListener, toastListener);
        // Any change in the picked photos redraws the status views, so the submit label shows the
        // current image string.
        binding.vTaskItems.setPhotoSelectFinishListener(list -> onPhotosSelected(list));
    }

    private void onPhotosSelected(List<?> list) {
        updateByStatus();
    }

    private void refreshStepProgress() {
        // Starts from a fresh list each time so no selection from an earlier status remains.
        initStepStatuses();

        // Rewarded lights all stages and under review lights three. Otherwise only in progress (1)
        // lights two, and every other status lights only the first.
        if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
            setStepSelection(true, true, true);
        } else if (currentStep.showStatus == 0) {
            setStepSelection(true, true, false);
        } else {
            // With audit and finish false, only the status flag decides between the two-stage and
            // the first-stage-only patterns.
            setStepSelection(currentStep.showStatus == 1, false, false);
        }

        stepStatusAdapter.setList(stepStatusList);
    }

    /** Marks the progress steps as reached up to the current stage. */
    public void setStepSelection(boolean status, boolean audit, boolean finishStatus) {
        // Flags are applied from the highest stage down, so finishStatus overrides audit and audit
        // overrides status.
        if (finishStatus) {
            for (int k = 0; k < stepStatusList.size(); k++) {
                stepStatusList.get(k).isSelect = true;
                stepStatusList.get(k).leftSelect = true;
                stepStatusList.get(k).rightSelect = true;
            }
        } else if (audit) {
            for (int k = 0; k < stepStatusList.size(); k++) {
                // For the review stage, stages 0 to 2 are selected and left-joined, and only 0 and
                // 1 are right-joined, so the link into the reward stage stays off.
                stepStatusList.get(k).isSelect = k < 3;
                stepStatusList.get(k).rightSelect = k < 2;
                stepStatusList.get(k).leftSelect = k < 3;
            }
        } else if (status) {
            for (int k = 0; k < stepStatusList.size(); k++) {
                // In progress: stages 0 and 1 selected and left-joined, with only stage 0
                // right-joined to stage 1.
                stepStatusList.get(k).isSelect = k < 2;
                stepStatusList.get(k).rightSelect = k < 1;
                stepStatusList.get(k).leftSelect = k < 2;
            }
        } else {
            for (int k = 0; k < stepStatusList.size(); k++) {
                stepStatusList.get(k).isSelect = k < 1;
                stepStatusList.get(k).rightSelect = false;
                stepStatusList.get(k).leftSelect = false;
            }
        }
    }

    private void showRewardSummary(String rewardSum) {
        // The received amount and finished-day count start at 0. Only a rewarded step (2 or 3)
        // shows 1 day and the full amount.
        String sum = "0";
        completedDays = 0;

        if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
            completedDays = 1;
            sum = rewardSum;
        }

        // The total always shows the passed amount, which is incomeText from bindTips, whatever
        // the status.
        binding.includeTaskBikan.totalPriceText.setText(rewardSum + "元");
        binding.includeTaskBikan.finishDayText.setText("/已完成" + completedDays + "天");
        binding.includeTaskBikan.yilingPriceText.setText(sum + "元");
    }

    private void startStepFlow() {
        // Gives the download manager the current task again, then runs the one-time reports and
        // updates its status before anything reads getStatus.
        installController.setTask(task);

        initOnce();
        installController.update();
        if (currentStep != null) {
            // Without a current step there is no reward card, and therefore no rebind of the views
            // on this pass.
            loadRewardCard();
        }

        try {
            if (!guideChecked) {
                // The flag is set before the null check, so a call made without a task or step
                // still uses up this instance's single guide pass.
                guideChecked = true;

                if (task == null || currentStep == null) {
                    return;
                }

                if (task.aimType == 1) {
                    // For aim type 1, the guide appears only when the app is not installed (status
                    // other than 1), the task status is -2 or -3, and guide text exists. The text
                    // is split on the pipe character.
                    if (installController.getStatus() != 1 && (task.showStatus == -2 || task.showStatus == -3) && StringUtil.isNotEmpty(task.guidedStep)) {
                        String guideSteps = StringUtil.getValue(task.guidedStep);
                        if (StringUtil.isNotEmpty(guideSteps) && guideSteps.split("\\|").length > 0) {
                            long currentTime = System.currentTimeMillis();
                            // The stored timestamp is per taskId, so the dialog shows at most once
                            // per calendar day for each task. The time is saved right after
                            // showing.
                            long saveTime = YdApplication.getInstance().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
                            if (!DateUtil.isSameDay(currentTime, saveTime)) {
                                showGuideDialog(guideSteps);
                                YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, currentTime);
                            }
                        }
                    }
                } else if (currentStep.showStatus == 0 || currentStep.showStatus == 2 || currentStep.showStatus == 3) {
                    showGuanzhuHint();
                } else {
                    if (StringUtil.isNotEmpty(task.guidedStep)) {
                        String guideSteps = StringUtil.getValue(task.guidedStep);
                        if (StringUtil.isNotEmpty(guideSteps) && guideSteps.split("\\|").length > 0) {
                            long currentTime = System.currentTimeMillis();

                            // The guide needs the same conditions as for aim type 1. In every case
                            // where the guide is not shown here, the follow hint is tried instead.
                            if (installController.getStatus() != 1 && (task.showStatus == -2 || task.showStatus == -3)) {
                                // 引导
                                long saveTime = YdApplication.getInstance().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
                                if (!DateUtil.isSameDay(currentTime, saveTime)) {
                                    showGuideDialog(guideSteps);
                                    YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, currentTime);
                                } else {
                                    showGuanzhuHint();
                                }
                            } else {
                                showGuanzhuHint();
                            }
                        } else {
                            showGuanzhuHint();
                        }
                    } else {
                        showGuanzhuHint();
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception in the guide logic is logged by message and otherwise ignored, so the
            // screen stays open.
            LogUtil.color(TAG, exception.getMessage());
        }
    }

    private void initOnce() {
        // Runs its two reports only on the first startStepFlow of this instance.
        if (firstLoad) {
            firstLoad = false;

            reportCpaSource();
            reportInstallState();
        }
    }

    private void showGuanzhuHint() {
        // The hint appears only for tasks whose title contains 关注, when guanzhuDetail exists and
        // reports haveGuanzhu, and only once per instance.
        if (task != null && StringUtil.isNotEmpty(task.title) && task.title.contains("关注")) {
            if (guanzhuDetail != null && guanzhuDetail.haveGuanzhu) {
                if (!guanzhuHintShown) {
                    hintAnimating = false;
                    guanzhuHintShown = true;
                    leftTorightAnim(binding.llGuanzhuChang);
                }
            }
        }
    }

    private void showGuideDialog(String guideSteps) {
        // The dialog is built once with the first guide text. Later calls reuse it and ignore a
        // different guideSteps value.
        if (stepDialog == null) {
            stepDialog = new GuideDialog(hostActivity, guideSteps, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (currentStep != null) {
                        showGuanzhuHint();

                        // Confirming the dialog also acts on the step: an in-progress or rejected
                        // step starts the download, and a not-started step simulates a tap on the
                        // action button, which may claim the task.
                        if (currentStep.showStatus == 1) {
                            installController.startDownload();
                        } else if (currentStep.showStatus == -1) {
                            installController.startDownload();
                        } else if (currentStep.showStatus == -2) {
                            binding.includeTaskBottomLayout.taskDown.performClick();
                        }
                    } else {
                        showGuanzhuHint();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // Skips showing when the activity is finishing or the dialog is already visible.
        if (!hostActivity.isFinishing() && !stepDialog.isShowing()) {
            stepDialog.show();
        }
    }

    public void RightToLeftAnim(final View obj) {
        // Runs only when guanzhuDetail reports haveGuanzhu. It always animates llGuanzhuChang,
        // whatever view is passed in.
        if (guanzhuDetail != null) {
            if (guanzhuDetail.haveGuanzhu) {
                // Slides the long hint right by the screen width minus 78 dp, leaving a 78 dp
                // strip in view, over 500 ms.
                Animation translateAnimation = new TranslateAnimation(0, ScreenUtil.getScreenWidth(hostActivity) - ScreenUtil.dp2px(hostActivity, 78), 0, 0);
                translateAnimation.setDuration(500L);
                // fillAfter keeps the view at its end position until the end callback swaps it for
                // the short hint.
                translateAnimation.setFillAfter(true);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation before hiding it means the long hint reappears at
                        // its normal place the next time it is shown.
                        binding.llGuanzhuChang.setAnimation(null);
                        binding.llGuanzhuChang.setVisibility(View.GONE);
                        binding.llGuanzhuDuan.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });

                binding.llGuanzhuChang.startAnimation(translateAnimation);
            }
        }
    }

    public void leftTorightAnim(final View obj) {
        binding.llGuanzhuDuan.setVisibility(View.GONE);
        binding.llGuanzhuChang.setVisibility(View.VISIBLE);
        // Shows the long hint and hides the short one, then slides the passed view in from a full
        // screen width to its place over 700 ms.
        Animation translateAnimation = new TranslateAnimation(ScreenUtil.getScreenWidth(hostActivity), 0, 0, 0);
        translateAnimation.setDuration(700L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        obj.startAnimation(translateAnimation);
    }

    public void leftTorightAnimImg(final View obj) {
        binding.llGuanzhuChang.setVisibility(View.VISIBLE);
        binding.llGuanzhuDuan.setVisibility(View.GONE);
        // Starts the slide 81 dp short of the screen edge, roughly where the collapsed strip sits,
        // and moves it to its place over 700 ms.
        Animation translateAnimation = new TranslateAnimation(ScreenUtil.getScreenWidth(hostActivity) - ScreenUtil.dp2px(hostActivity, 81), 0, 0, 0);
        translateAnimation.setDuration(700L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        obj.startAnimation(translateAnimation);
    }

    /**
     * Set when the exit guide opens. It is not cleared in this class, so later back presses do
     * nothing until the guide's finish callback closes the screen.
     */
    private boolean guideShowing = false;

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly. It goes through the exit guide check.
        checkExitGuide();
    }

    private void checkExitGuide() {
        // Until the guide has been completed once, as recorded by the account_guide_forget
        // preference, back shows the guide instead of leaving.
        if (!YdApplication.getInstance().getBoolean("account_guide_forget", false)) {
            if (!guideShowing) {
                guideShowing = true;
                GuideManager.getInstance().show(hostActivity, new GuideListener() {
                    @Override
                    public void onFinish() {
                        // Completing the guide stores the preference so later exits skip it, then
                        // closes with the source broadcast.
                        YdApplication.getInstance().putBoolean("account_guide_forget", true);
                        finishWithBroadcast();
                    }

                    @Override
                    public void onControllerReady(Controller gridGuideController) {
                        // Keeps the guide controller the guide manager hands over once it is
                        // ready.
                        guideController = gridGuideController;
                    }

                    @Override
                    public void onStepChanged(int stepNum) {
                    }
                });
            }
        } else {
            finishWithBroadcast();
        }
    }

    private void finishWithBroadcast() {
        // Broadcasts back to the list the screen was opened from: source 1 and 2 each get their
        // own action, and other sources get none.
        if (sourceType == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (sourceType == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume records a page view under a fixed key.
        PageTracker.trackPage("com.belnelin.ttqwsp_cpa_page");

        if (task != null) {
            // If the app counted as installed from another channel has since been removed, the
            // flag is cleared and the download manager gets the updated task.
            if (task.notJudgeAppSource == 1 && task.isOtherchannel) {
                boolean installed = ConfigManager2.getInstance().isPackageInstalled(hostActivity, task.packageId);

                if (!installed) {
                    task.isOtherchannel = false;
                    installController.setTask(task);
                }
            }

            // Reports the download and install state on every resume, not just the first load, so
            // a return from installing is picked up.
            reportCpaSource();
            reportInstallState();

            // Decides between a full reload for an expired step and a simple redraw.
            refreshByTime();
        }
    }

    private void refreshByTime() {
        if (currentStep != null) {
            int currentSecond = (int) (System.currentTimeMillis() / 1000);
            // Reloads only when no day is completed, the step is in progress, and the clock is
            // past endSecond. For example, endSecond 1,000,600 reloads at 1,000,601 but only
            // redraws at 1,000,600.
            if (completedDays == 0 && currentStep.showStatus == 1 && currentSecond > currentStep.endSecond) {
                LogUtil.color(TAG, "任务过期了");
                onRefresh();
            } else {
                updateByStatus();
            }
        }
    }

    private void reportCpaSource() {
        // Counts as downloaded only when the task has a package id and the download status is 2.
        boolean isDownload = StringUtil.isNotEmpty(task.packageId) && installController.getStatus() == 2;
        AdDownloadUtil.setInstalled(hostActivity, task.adId, isDownload);
    }

    private void reportInstallState() {
        boolean isDownload = installController.getStatus() == 2;
        // The install time is in milliseconds, so the timeout flag is true only from 1000 ms up.
        // For example, 999 / 1000 = 0 gives false.
        boolean isTimeout = InstallTimeManager.getInstallTime(hostActivity, task.packageId) / 1000L > 0L;
        AdDownloadUtil.setDownloading(hostActivity, task.adId, isTimeout, isDownload);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo picker result is passed to the step view. Other requests and
        // cancellations are ignored.
        if (resultCode == RESULT_OK && requestCode == PhotoPickerManager.REQUEST_CODE) {
            binding.vTaskItems.handleImagePicked(data, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the guide dialog, then releases the receiver, download manager, countdown,
        // dialog manager and upload flow that this activity created.
        if (stepDialog != null) {
            stepDialog.dismiss();
        }

        if (installReceiver != null) {
            installReceiver.release();
        }

        if (installController != null) {
            installController.release();
        }

        if (countDownController != null) {
            countDownController.stop();
        }

        if (networkMonitor != null) {
            networkMonitor.release();
        }

        if (uploadFlowManager != null) {
            uploadFlowManager.release();
        }

        if (stepDialog != null) {
            stepDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The countdown stops whenever the screen leaves view. The next showInProgress restarts it
        // after onResume redraws.
        if (countDownController != null) {
            countDownController.stop();
        }
    }
}
