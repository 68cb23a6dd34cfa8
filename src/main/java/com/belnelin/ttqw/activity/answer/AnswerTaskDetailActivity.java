/*
 * Shows one answer-quiz task: it loads the task and its daily steps, picks today's step, loads
 * that step's question, and drives download, install and answering through a single bottom button.
 * Loading runs onRefresh, then ConfigManager2.checkTask, requestTaskDetail, a channel check, and
 * bindSteps, which goes either to loadStepContent or to loadStepAnswer (whose onFinish then calls
 * loadStepContent), ending in loadCpaAndRewards, which fills the rewards and the answer list and
 * calls updateButtons. The fields task, steps, todayStepIndex, hasTodayStep and the three reward
 * floats are rewritten on each load and read by the button, progress-bar and answer-submit code.
 * downloadManager.getState() decides much of the button text, so bindSteps gives it the task
 * before anything reads that state. onAnswerSubmit sends an answer; the reply either loads the
 * next question, marks the wrong choice, or reloads the task and shows a result dialog.
 */
package com.belnelin.ttqw.activity.answer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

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
import com.belnelin.ttqw.activity.callback.CpaCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.callback.ActionCallback;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
import com.belnelin.ttqw.adapter.AnswerTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.adapter.task.TaskAnswerAdapter;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.ActivityAnswerTaskDetailBinding;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskAnswerEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.request.answer.RGetTaskAnswerContentRequset;
import com.belnelin.ttqw.http.request.answer.RGetTaskAnswerRequset;
import com.belnelin.ttqw.http.request.answer.RGetTaskAnswerStepRequset;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.answer.TaskAnswerRsesult;
import com.belnelin.ttqw.http.result.answer.TaskAnswerStepRsesult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.listener.PermissionListener;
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
import com.belnelin.ttqw.manager.StepResultManager;
import com.belnelin.ttqw.util.AdDownloadUtil;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.PageTracker;
import com.belnelin.ttqw.util.RequestSender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AnswerTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TaskAnswerAdapter.AnswerListener {
    private final String TAG = "AnswerTaskDetailActivity";
    private ActivityAnswerTaskDetailBinding binding;
    private TaskEntity task;
    /**
     * Read from the first intent extra, and 0 when absent. It keys the detail request, the answer
     * submission, the give-up helper and the per-task guide timestamp.
     */
    private int taskId;
    /**
     * hasTodayStep is recomputed by every bindSteps. hasFailed is only ever set to true here, when
     * any step has status 2. guideShown limits showGuideDialog's checks to one pass per activity
     * instance.
     */
    private boolean hasTodayStep, hasFailed, guideShown;
    /**
     * Lets onFirstShow send its reports and start the step guide on the first bindSteps only.
     */
    private boolean firstLoad = true;
    /**
     * todayStepIndex indexes steps and is chosen by bindSteps. doneDays is the count of status-1
     * steps from the last updateRewardSummary. currentStepId is set only when today's step has
     * status 3, and is used by the question and submit requests.
     */
    private int todayStepIndex, doneDays, currentStepId;
    /**
     * reward is today's step reward after any extra is added, vipReward is that step's vipAdd, and
     * cardReward comes from tickets or loadCardReward. The three are always formatted together for
     * display.
     */
    private float reward, vipReward, cardReward;
    /**
     * Set to the same list object as task.adSteps, so changes to its entries also change the task.
     */
    private List<TaskUploadStepEntity> steps;
    private List<TaskUploadStepEntity> extraRewardSteps; // 已加过额外奖励的步骤列表
    private TaskAnswerAdapter answerAdapter;
    private TaskAnswerEntity answerEntity; // 当前步骤对应的问题实体
    private TaskStepStatusAdapter stepStatusAdapter;
    /**
     * Built once with four entries by initStepStatusList and then changed in place by
     * setStepStatus.
     */
    private List<TaskStepStatusEntity> stepStatusList;
    private AnswerTaskStepHongBaoAdapter hongBaoAdapter;
    /**
     * Created with onRefresh as its callback and bound to the taskTime view. It is started only
     * from updateButtons.
     */
    private CountDownManager countDownManager;
    private GuideDialog guideDialog;
    private DownloadManager downloadManager;
    private InstallReceiverManager receiverManager;
    private DownloadDialogManager networkWatcher;
    /**
     * Created lazily the first time a result dialog is needed, and released in onDestroy.
     */
    private StepResultManager stepResultManager;
    private FloatingGuideManager stepGuideManager;
    /**
     * Non-null only while the menu is open. Clearing it on click or dismiss lets the next tap
     * build a fresh popup.
     */
    private MoreMenuPopup morePopup;
    private GiveUpHelper giveUpManager;

    /**
     * Read from the second intent extra. Values 1 and 2 choose which broadcast exitTask sends.
     */
    private int entryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras default to 0 when the intent does not carry them.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        entryType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        LogUtil.d(TAG, "答题广告ID=" + taskId);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).fullScreen(false).navigationBarColor(R.color.white).init();
        // Views, adapters and managers are set up before checkPhonePermission because that call
        // may start loading at once. The load callbacks write into the adapters and call
        // downloadManager.
        initViews();
        initAdapters();
        bindClickListeners();
        initManagers();
        initAd();
        checkPhonePermission();
    }

    private void initAdapters() {
        stepStatusAdapter = new TaskStepStatusAdapter();
        binding.includeTaskDetailTopLayout.stepList.setAdapter(stepStatusAdapter);
        hongBaoAdapter = new AnswerTaskStepHongBaoAdapter();
        binding.includeTaskBikan.stepRecyclerView.setAdapter(hongBaoAdapter);
        answerAdapter = new TaskAnswerAdapter(activity);
        answerAdapter.setListener(this);
        binding.rvData.setAdapter(answerAdapter);
    }

    private void initAd() {
        adBannerHelper = new AdBannerHelper(activity);
        // The banner width is the screen width minus 20, with 0 passed as the height.
        adBannerHelper.loadBanner(binding.adBanner, "YOUR_AD_SLOT_ID", screenWidth - 20, 0);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The title bar starts fully transparent with the white arrow icon, and onScrollChanged
        // fades it in.
        binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.vTitle.setTransStyle();
        // The top content and the extra-reward strip are pushed below the title bar by 45dp and
        // 34dp so it does not cover them.
        binding.llTop.setPadding(0, titleBarHeight + ScreenUtil.dp2px(activity, 45), 0, 0);
        binding.llExtraReward.setPadding(0, titleBarHeight + ScreenUtil.dp2px(activity, 34), 0, 0);
        swipeRefresh = binding.layRefresh;
        swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefresh.setOnRefreshListener(this);

        int w = ScreenUtil.getScreenWidth(activity);
        // The background and its overlay keep a 375:135 shape. For example, a 1080px-wide screen
        // gives 1080 * 135 / 375 = 388px of height.
        ScreenUtil.setViewSize(activity, binding.imgBg, w, 135 * w / 375);
        ScreenUtil.setViewSize(activity, binding.viewMeng, w, 135 * w / 375);

        // The cast selects the NestedScrollView listener, which passes the view and the old and
        // new offsets on to onScrollChanged.
        binding.vScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onScrollChanged(NestedScrollView v, int l, int t, int oldL, int oldT) {
        // Below titleBarHeight the bar's alpha grows linearly with scroll. For example, with
        // titleBarHeight 100 and t 50, alpha is 50 * 255 / 100 = 127.
        if (t < titleBarHeight) {
            int alpha = t * 255 / titleBarHeight;
            // Resetting titleVisible lets the opaque branch run again the next time the scroll
            // crosses the threshold.
            titleVisible = false;
            binding.vTitle.setTitle("");
            binding.vTitle.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
            ImmersionBar.with(activity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        } else {
            // The guard applies the opaque title style and the dark status-bar font once per
            // crossing, not on every scroll event past the bar.
            if (!titleVisible) {
                titleVisible = true;
                if (task != null) {
                    binding.vTitle.setTitle(task.title);
                }
                binding.vTitle.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
                ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
            }
        }
    }

    /**
     * The phone-state permission is requested only when AppChannelHelper.needPhoneStatePermission() is true, and denying
     * it closes the screen. Every other path begins loading through onRefresh.
     */
    private void checkPhonePermission() {
        if (AppChannelHelper.needPhoneStatePermission()) {
            if (!PermissionManager.getInstance().hasPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
                PermissionManager.getInstance().requestPermissions(activity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Once the permission is granted, receiverManager is checked before the
                        // first load starts.
                        if (receiverManager != null) {
                            receiverManager.check(activity, true, null);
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
        } else {
            onRefresh();
        }
    }

    private void bindClickListeners() {
        binding.vTitle.setBackListener(this::onBackClick);

        // The right-hand icon opens the overflow menu anchored to the title's right view.
        binding.vTitle.setImgRightClickListener(R.mipmap.ic_task_xiala_white, this::onRightClick);

        // The bottom button has a single handler, and startTask chooses what the tap does from the
        // task state.
        binding.includeTaskBottomLayout.taskDown.setOnClickListener(this::onDownloadClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onRightClick(View v) {
        binding.vTitle.setMenuShowing(true);
        showMorePopup(binding.vTitle.getRightView());
    }

    private void onDownloadClick(View v) {
        startTask();
    }

    private void initManagers() {
        receiverManager = new InstallReceiverManager();
        // The install receiver is registered here and released in onDestroy.
        receiverManager.registerReceiver(activity);
        receiverManager.init(activity);

        networkWatcher = new DownloadDialogManager(activity);

        countDownManager = new CountDownManager(binding.includeTaskDetailTopLayout.taskTime, this::onRefresh);

        // 下载管理器（含事件回调）
        downloadManager = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                // The button text follows each progress callback, for example "下载中42%".
                binding.includeTaskBottomLayout.taskDown.setText("下载中" + progress + "%");
            }

            @Override
            public void onDownloaded() {
                // When a download completes, the floating step guide is shown.
                if (stepGuideManager != null) {
                    stepGuideManager.show();
                }
            }

            @Override
            public void onInstalled() {
                // After an install or a failure, updateButtons rebuilds the bottom area from the
                // new download state.
                updateButtons();
            }

            @Override
            public void onFailed() {
                updateButtons();
            }

            @Override
            public void onStart() {
            }
        });

        // FloatingGuideManager's boolean callback is given a no-op, so its result is ignored here.
        stepGuideManager = new FloatingGuideManager(activity, AnswerTaskDetailActivity::ignoreCallback);
    }

    private static void ignoreCallback(boolean b) {
    }

    private void startTask() {
        // The task may start only with a SIM in either slot, or when the account_SIM_OUT
        // preference is true. Otherwise a toast is shown and nothing else happens.
        boolean valid = DeviceUtil.hasSimCard(activity) || DeviceUtil.hasSecondSimCard(activity) || preferences.getBoolean("account_SIM_OUT", false);
        if (!valid) {
            ToastUtil2.show(context, "请插入SIM卡后再开始任务");
            return;
        }

        if (task == null) {
            return;
        }
        // Statuses -1 and 1 go straight to the download flow. Otherwise a task not yet received
        // (showStatus -2 or -3) must be received first, unless downloadManager.getState() is 1, in which
        // case only a toast is shown.
        if (hasTodayStep) {
            // hasTodayStep is true only after bindSteps has set steps, so indexing here is within
            // range.
            if (steps.get(todayStepIndex).status == -1
                    || steps.get(todayStepIndex).status == 1) {
                startDownload();
            } else {
                if (task.showStatus == -2
                        || task.showStatus == -3) {
                    if (downloadManager.getState() == 1) {
                        if (task.notJudgeAppSource == 1) {
                            ToastUtil2.show(activity, "非本渠道安装,请卸载重新安装");
                        } else {
                            ToastUtil2.show(activity, "已安装过，不符合试玩条件");
                        }
                    } else {
                        // receiveTask calls startTask again on success with showStatus set to 0,
                        // so that second pass goes to startDownload.
                        receiveTask();
                    }
                } else {
                    startDownload();
                }
            }
        } else {
            // With no step today the button only broadcasts action_to_upload. The activity stays
            // open.
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        }
    }

    private void startDownload() {
        // The download starts only when checkBeforeDownload calls back. If it never calls back,
        // nothing starts.
        checkBeforeDownload(new ActionCallback() {
            @Override
            public void onAction() {
                downloadManager.start();
            }
        });
    }

    public void onForegroundPackage(String pkg) {
        // The toast appears when the foreground package is not the task's app, not this app and
        // not "android". pkg must be non-null.
        if (task != null && !pkg.equals(task.packageId) && !pkg.equals(getPackageName()) && !pkg.equals("android")) {
            ToastUtil2.show(activity, "时间还没到，再试玩一会儿吧~");
        }
    }

    @Override
    public void onRefresh() {
        // page is reset before the reload. The detail request is sent only when checkTask
        // succeeds, and its onFail does nothing.
        page = 1;
        ConfigManager2.getInstance().checkTask(activity, taskId, true, new AdActionCallback() {
            @Override
            public void onFail(String error) {
            }

            @Override
            public void onSuccess() {
                requestTaskDetail();
            }
        });
    }

    private void requestTaskDetail() {
        RequestSender.send(new RGetTaskAnswerRequset(taskId), new HttpCallback(activity, TaskAnswerRsesult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                TaskAnswerRsesult r = (TaskAnswerRsesult) result;
                // On a failed or empty reply the previous task and steps stay as they were.
                if (r == null || !r.isSuccess() || r.data == null) {
                    return;
                }
                // task is replaced even when the new one has no steps. In that case steps keeps
                // its earlier list and nothing is rebound.
                task = r.data;
                if (task.adSteps == null || task.adSteps.isEmpty()) {
                    ToastUtil2.show(activity, "暂无任务");
                    return;
                }
                steps = task.adSteps;
                if (task.remainTime >= 0) {
                    // remainTime arrives as seconds left and becomes an absolute epoch-second
                    // deadline. For example, 600 seconds left at now N gives N + 600. A negative
                    // value means no deadline and is left unchanged.
                    task.remainTime = (int) (task.remainTime + System.currentTimeMillis() / 1000);//转换成时间戳
                }
                bindTaskHeader();
                bindTips();
                // For tasks with notJudgeAppSource 1, the channel is checked only if the app is
                // already installed; otherwise isOtherchannel keeps the server value. Other tasks
                // always go through checkChannel.
                if (task.notJudgeAppSource == 1) {
                    boolean installed = ConfigManager2.getInstance().isAppInstalled(activity, task.packageId);
                    if (installed) {
                        TaskBusiness.checkInstalledChannel(activity, task, this::onInstalledChannelChecked);
                    } else {
                        bindSteps();
                    }
                } else {
                    TaskBusiness.checkChannel(activity, task, this::onChannelChecked);
                }
            }

            // Both channel handlers store the flag and continue with bindSteps, so every
            // successful load ends in the same place.
            private void onInstalledChannelChecked(boolean otherChannel) {
                task.isOtherchannel = otherChannel;
                bindSteps();
            }

            private void onChannelChecked(boolean otherChannel) {
                task.isOtherchannel = otherChannel;
                bindSteps();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The loading indicator is hidden whether the request succeeded or not.
                hideLoading();
            }

        });
    }

    /**
     * Shows today's description and the question position, for example thisNo 2 and sumNO 5 gives
     * "第2/5题".
     */
    private void bindStepHeader(TaskAnswerEntity entity) {
        binding.includeTaskDetailStepDesLayout.stepDay.setText("今天");
        binding.includeTaskDetailStepDesLayout.stepTips.setText(task.adSteps.get(todayStepIndex).describle);
        binding.includeTaskDetailStepDesLayout.num.setText("第" + entity.thisNo + "/" + entity.sumNO + "题");
    }

    private void bindTips() {
        // The tips panel shows the HTML tips, and is hidden when they are empty.
        if (StringUtil.isNotEmpty(task.tips)) {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtml(activity, binding.includeTaskBikan.bikanTipsText, task.tips);
        } else {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.GONE);
        }
    }

    private void bindTaskHeader() {
        binding.includeTaskDetailTopLayout.subtitle.setText(task.subTitle);
        // labels must be non-null. Only the first label's content is shown.
        if (!task.labels.isEmpty()) {
            binding.includeTaskDetailTopLayout.tagText.setVisibility(View.VISIBLE);
            binding.includeTaskDetailTopLayout.tagText.setText(task.labels.get(0).content);
        } else {
            binding.includeTaskDetailTopLayout.tagText.setVisibility(View.GONE);
        }
        // The logo is drawn twice: blurred with radius 25 as the header background, and with
        // 10-pixel rounded corners as the icon.
        ImageLoader.loadBlur(activity, task.logo, binding.imgBg, 25);
        ImageLoader.loadRound(activity, task.logo, binding.includeTaskDetailTopLayout.taskLogo, 10.0f);
        binding.includeTaskDetailTopLayout.taskName.setText(task.title);
    }

    /**
     * This is the single continuation of both channel checks. downloadManager gets the task before
     * any later code reads downloadManager.getState(). Today's step is the first with thisToday == 1. If
     * there is none, the last step is used and hasTodayStep stays false, which makes updateButtons
     * show the expired state.
     */
    private void bindSteps() {
        downloadManager.setTask(task);
        onFirstShow();
        if (task.adSteps == null || task.adSteps.isEmpty()) {
            return;
        }

        steps = task.adSteps;
        // Resetting here keeps a step that was today's on an earlier load from being used after a
        // reload.
        hasTodayStep = false;
        // 检查今天是否有步骤
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).thisToday == 1) {
                todayStepIndex = i;
                hasTodayStep = true;
                break;
            }
        }
        // Status 2 on any step sets hasFailed, which changes the wording for failed and rewarded
        // days in updateButtons.
        for (TaskUploadStepEntity step : steps) {
            if (step.status == 2) {
                hasFailed = true;
                break;
            }
        }

        if (!hasTodayStep) {
            // Example: three steps and none marked today gives index 2, the last step.
            todayStepIndex = steps.size() - 1;
        }

        updateStepTypeLabel();

        int stepStatus = steps.get(todayStepIndex).status;
        // Statuses -1 to 2 go straight to the reward loading. Status 3 loads the question first,
        // and its onFinish continues to loadStepContent. Any other status leaves the rewards and
        // buttons from the previous load.
        switch (stepStatus) {
            case -1:
            case 0:
            case 1:
            case 2:
                loadStepContent();
                break;
            case 3:
                // 需要答题
                currentStepId = steps.get(todayStepIndex).stepId;
                loadStepAnswer();
                break;
        }
    }

    private void onFirstShow() {
        // The reports and the step guide here run only on the first successful load. onResume
        // repeats the reports later.
        if (firstLoad) {
            firstLoad = false;
            reportTaskShow();
            reportTaskStatus();
            if (task != null) {
                // The step guide starts on first show only for a task already received (showStatus
                // 0).
                if (task.showStatus == 0) {
                    showStepGuide();
                }
            }
        }
    }

    private void updateStepTypeLabel() {
        binding.includeTaskDetailTopLayout.stepType.setVisibility(View.VISIBLE);
        int type = task.adSteps.get(todayStepIndex).stepType;
        // Step types 0, 1 and 2 get one of three medal labels. Any other type hides the label.
        if (type == 0) {
            binding.includeTaskDetailTopLayout.stepType.setText("金牌");
        } else if (type == 1) {
            binding.includeTaskDetailTopLayout.stepType.setText("银牌");
        } else if (type == 2) {
            binding.includeTaskDetailTopLayout.stepType.setText("铜牌");
        } else {
            binding.includeTaskDetailTopLayout.stepType.setVisibility(View.GONE);
        }
    }

    private void loadStepContent() {
        // Guards against a call before any steps are loaded, or with an index outside the list.
        if (steps == null || steps.isEmpty() || todayStepIndex < 0 || todayStepIndex >= steps.size()) {
            return;
        }
        TaskUploadStepEntity step = steps.get(todayStepIndex);
        // A finished step (status 1) takes its card reward from the tomorrow entry of its tickets.
        // Any other status asks for the card reward by step type. Both paths continue to
        // loadCpaAndRewards.
        if (step.status == 1) {
            ConfigManager2.getInstance().loadTickets(activity, step.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    // A null tomorrowEntity keeps the cardReward from the previous load.
                    if (tomorrowEntity != null) {
                        cardReward = tomorrowEntity.num;
                    }
                    loadCpaAndRewards();
                }
            });
        } else {
            ConfigManager2.getInstance().loadCardReward(activity, step.stepType, (success, reward) -> onCardRewardLoaded(success, reward));
        }
    }

    private void onCardRewardLoaded(boolean success, float reward) {
        // The success flag is not checked, so the reward value passed in is used either way.
        cardReward = reward;
        loadCpaAndRewards();
    }

    /**
     * 查询CPA和所有步骤奖励 以及VIP额外加成奖励
     */
    private void loadCpaAndRewards() {
        // The VIP bonus is read from today's step before the completion query, so it is set even
        // if that query fails.
        vipReward = steps.get(todayStepIndex).vipAdd;

        ConfigManager2.getInstance().loadCpaFinish(activity, new CpaCallback() {
            @Override
            public void onResult(boolean success, List<TaskCpaFinishEntity> list) {
                // The extra reward is added only on the first pass over a given steps object. For
                // example, a reward of 1.0 with an extra of 0.2 becomes 1.2, and a later pass over
                // the same list, such as after the next question loads, leaves it at 1.2.
                boolean addExtra = extraRewardSteps != steps;
                extraRewardSteps = steps;
                if (list != null) {
                    for (int i = 0; i < steps.size(); i++) {
                        // Each step is looked up by stepId in the completion list, and status 1
                        // marks that step as done today.
                        int cpaStatus = getTodayTaskDone(steps.get(i).stepId, list);
                        if (cpaStatus == 1) {
                            steps.get(i).todayTaskDone = 1;
                            if (addExtra) {
                                steps.get(i).reward = MoneyUtil.sum(new float[]{steps.get(i).reward, ConfigManager2.getInstance().getExtraReward()});
                            }
                        }
                    }
                } else {
                    // When no completion list comes back, every step is marked done today and, on
                    // a first pass, each one gets the extra reward.
                    for (int i = 0; i < steps.size(); i++) {
                        steps.get(i).todayTaskDone = 1;
                        if (addExtra) {
                            steps.get(i).reward = MoneyUtil.sum(new float[]{steps.get(i).reward, ConfigManager2.getInstance().getExtraReward()});
                        }
                    }
                }
                // today's reward is read after the extra has been added, so the header and buttons
                // show the sum.
                reward = task.adSteps.get(todayStepIndex).reward;
                // 显示今日奖励
                binding.includeTaskDetailTopLayout.price.setText("+" + MoneyUtil.format(reward, vipReward, cardReward));

                // 刷新奖励统计
                updateRewardSummary();

                // subList is a view backed by steps, not a copy: the row of today's step, which
                // holds the loaded question. Empty lists return earlier.
                answerAdapter.replaceItems(steps.subList(todayStepIndex, todayStepIndex + 1));

                // The buttons are rebuilt after the reward fields are set, because their texts
                // format reward, vipReward and cardReward.
                updateButtons();


                // 首次显示引导框
                if (hasTodayStep) {
                    if (!preferences.getBoolean("account_guide_answer", false)) {
                        showAnswerGuide(task, answerEntity);
                    } else {
                        showGuideDialog();
                    }
                }
                // The red-packet strip gets the full step list, including any extra rewards just
                // added.
                hongBaoAdapter.setList(steps);

            }

            @Override
            public void onFail() {
            }
        }, task.adId, task.aimType);

    }

    /**
     * 更新奖励统计（已完成天数、金额及额外加成）
     */
    private void updateRewardSummary() {
        // Sums are built with BigDecimal so that adding the float rewards does not pile up
        // rounding errors. For example, rewards 1.2, 0.8 and 0.5 with only the first at status 1
        // give a total of 2.50, a done amount of 1.20 and doneDays 1.
        BigDecimal totalReward = new BigDecimal(0);
        BigDecimal doneReward = new BigDecimal(0);
        doneDays = 0;
        for (int i = 0; i < steps.size(); i++) {
            totalReward = totalReward.add(MoneyUtil.toDecimal(steps.get(i).reward));
            if (steps.get(i).status == 1) {
                doneDays++;
                doneReward = doneReward.add(MoneyUtil.toDecimal(steps.get(i).reward));
            }
        }

        // The extra-reward strip wording depends on which bonuses are positive: both, VIP only,
        // card only, or none, which hides the strip.
        if (vipReward > 0 && cardReward > 0) {
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("VIP已+" + MoneyUtil.format(new float[]{vipReward}) + ",奖励卡已+" + MoneyUtil.format(new float[]{cardReward}));
        } else if (vipReward > 0) {
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("VIP已+" + MoneyUtil.format(new float[]{vipReward}));
        } else if (cardReward > 0) {
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("奖励卡已+" + MoneyUtil.format(new float[]{cardReward}));
        } else {
            binding.llExtraReward.setVisibility(View.GONE);
        }

        binding.includeTaskBikan.totalPriceText.setText(MoneyUtil.format(totalReward, 2) + "元");
        binding.includeTaskBikan.finishDayText.setText("/已完成" + doneDays + "天");
        binding.includeTaskBikan.yilingPriceText.setText(MoneyUtil.format(doneReward, 2) + "元");
    }

    /**
     * 加载步骤答案（网络请求）
     */
    public void loadStepAnswer() {
        // Fetches the current question of step currentStepId, so currentStepId must already be set
        // by bindSteps.
        RequestSender.send(new RGetTaskAnswerStepRequset(currentStepId, -1), new HttpCallback(activity, TaskAnswerStepRsesult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                if (r == null || !r.isSuccess() || r.data == null) {
                    return;
                }
                answerEntity = r.data;
                // Clearing the chosen text and the error flag makes a new question appear without
                // the previous wrong-answer mark.
                answerEntity.isClickName = "";
                answerEntity.isError = false;
                // The question is stored on today's step, so the single-row list that
                // loadCpaAndRewards passes to the adapter shows it.
                steps.get(todayStepIndex).taskAnswerEntity = answerEntity;
                bindStepHeader(answerEntity);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // onFinish also runs after a failed request. The reward loading continues only if
                // some question entity exists, which may be one loaded earlier.
                if (task != null) {
                    if (task.adSteps != null) {
                        if (!task.adSteps.isEmpty()) {
                            if (answerEntity != null) {
                                loadStepContent();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新底部按钮与UI状态
     */
    private void updateButtons() {
        if (task == null) {
            return;
        }
        if (hasTodayStep) {
            // Download state 1 overrides every step status. The screen shows a not-eligible
            // message whose wording depends on notJudgeAppSource, and the step guide is disabled.
            if (downloadManager.getState() == 1) {
                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.GONE);
                binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.VISIBLE);
                if (task.notJudgeAppSource == 1) {
                    binding.includeTaskBottomLayout.taskIllegalOrFinish.setText("非本渠道安装,请卸载重新安装");
                } else {
                    binding.includeTaskBottomLayout.taskIllegalOrFinish.setText("已安装过，不符合试玩条件");
                }
                stepGuideManager.setDisabled(true);
                binding.llDataLayout.setVisibility(View.VISIBLE);
                binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
            } else {
                LogUtil.d(TAG, "打印步骤状态showStatus==" + task.showStatus);
                LogUtil.d(TAG, "打印步骤状态status==" + steps.get(todayStepIndex).status);
                // Status -1 shows the failed layout, 1 the rewarded layout, and 3 the in-progress
                // layout. Other statuses leave the bottom views as they were, and only the
                // progress bar below is refreshed.
                switch (steps.get(todayStepIndex).status) {
                    case -1:
                        binding.llInstallTips.setVisibility(View.GONE);
                        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                        binding.includeTaskBottomLayout.taskDown.setText("打开");
                        binding.llDataLayout.setVisibility(View.GONE);
                        binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
                        // The "try again tomorrow" wording appears only when the task is not in
                        // showStatus -2 and some step has failed.
                        if (task.showStatus == -2 || !hasFailed) {
                            binding.includeTaskBottomLayout.taskBottomReward.setText("答题已失败");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
                        } else {
                            binding.includeTaskBottomLayout.taskBottomReward.setText("答题已失败,明日可再领");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
                        }
                        binding.layoutTaskDetailStatusNotify.tvNotify.setText("答题已失败");
                        binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
                        break;
                    case 1:
                        binding.llInstallTips.setVisibility(View.GONE);
                        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                        binding.includeTaskBottomLayout.taskDown.setText("打开");
                        binding.llDataLayout.setVisibility(View.GONE);
                        binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
                        binding.layoutTaskDetailStatusNotify.tvNotify.setText("恭喜获得" + MoneyUtil.format(reward, vipReward, cardReward) + "元");
                        binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);
                        if (hasFailed) {
                            binding.includeTaskBottomLayout.taskBottomReward.setText("奖励已发放,明日可再领");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
                        } else {
                            binding.includeTaskBottomLayout.taskBottomReward.setText("奖励已发放");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
                        }
                        break;
                    case 3:
                        if (task.showStatus == 0) {
                            if (downloadManager.getState() == 3 || downloadManager.getState() == 4) {
                                binding.llInstallTips.setVisibility(View.VISIBLE);
                            } else {
                                binding.llInstallTips.setVisibility(View.GONE);
                            }
                            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                            binding.llDataLayout.setVisibility(View.VISIBLE);
                            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
                            // The countdown runs only for a received task with a deadline and no
                            // finished day. Otherwise the timer view is hidden.
                            if (countDownManager != null && task.remainTime >= 0 && doneDays == 0) {
                                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.VISIBLE);
                                countDownManager.setTask(task);
                                countDownManager.start();
                            } else {
                                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                            }
                            // The button text follows the download state: 2 shows open, 3 shows
                            // continue when there is progress, otherwise download, or open for a
                            // task without a package, and 4 shows install.
                            if (downloadManager.getState() == 2) {
                                binding.includeTaskBottomLayout.taskDown.setText("打开");
                            } else if (downloadManager.getState() == 3) {
                                if (downloadManager.getProgress() > 0) {
                                    binding.includeTaskBottomLayout.taskDown.setText("继续下载");
                                } else {
                                    if (TextUtils.isEmpty(task.packageId)) {
                                        binding.includeTaskBottomLayout.taskDown.setText("打开");
                                    } else {
                                        binding.includeTaskBottomLayout.taskDown.setText("立即下载");
                                    }
                                }
                            } else if (downloadManager.getState() == 4) {
                                binding.includeTaskBottomLayout.taskDown.setText("立即安装");
                            }
                            binding.includeTaskBottomLayout.taskBottomReward.setText("今日奖励+" + MoneyUtil.format(reward, vipReward, cardReward) + "元");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("请仔细查看步骤，按要求试玩~");
                        } else {
                            // For a task not yet received, the bottom shows today's reward and
                            // step description. The button offers to start answering, or to open
                            // when showStatus is 2.
                            binding.llInstallTips.setVisibility(View.GONE);
                            binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                            binding.llDataLayout.setVisibility(View.VISIBLE);
                            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
                            binding.includeTaskBottomLayout.taskBottomReward.setText("今日奖励+" + MoneyUtil.format(reward, vipReward, cardReward) + "元");
                            binding.includeTaskBottomLayout.taskBottomDes.setText(steps.get(todayStepIndex).describle);
                            if (task.showStatus == 2) {
                                binding.includeTaskBottomLayout.taskDown.setText("打开");
                            } else {
                                binding.includeTaskBottomLayout.taskDown.setText("开始答题");
                            }
                        }
                        break;
                }
            }
        } else {
            // With no step today the task counts as expired. The button text changes to "去赚钱", and
            // startTask then sends the upload broadcast.
            binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.taskBottomReward.setText("任务已过期");
            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
            binding.includeTaskBottomLayout.taskDown.setText("去赚钱");
            stepGuideManager.setDisabled(true);
            binding.llDataLayout.setVisibility(View.GONE);
            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
            binding.layoutTaskDetailStatusNotify.tvNotify.setText("任务已过期");
            binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
        }


        // The four-item progress bar is refreshed on every path once a task exists.
        refreshStepStatus();

    }

    private void receiveTask() {
        showLoading();
        // Receives the task on the server. On success it marks the task received, converts the new
        // remainTime into a deadline, rebuilds the buttons and calls startTask again.
        RequestSender.send(new RReceiveUploadTaskRequest(task.adId), new HttpCallback(context, ReceiveTaskResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                ReceiveTaskResult r = (ReceiveTaskResult) result;
                if (r != null) {
                    if (r.isSuccess()) {
                        task.showStatus = 0;
                        if (r.data != null) {
                            // remainTime is replaced only when the reply has data. Otherwise the
                            // deadline from the detail load is kept.
                            task.remainTime = (int) (r.data.remainTime + System.currentTimeMillis() / 1000);//转换成时间戳
                        }
                        updateButtons();
                        startTask();
                    } else {
                        ToastUtil2.show(context, result.msg);
                    }
                } else {
                    ToastUtil2.show(context, getString(R.string.err0));
                }
            }

            @Override
            public void onFailure() {
                ToastUtil2.show(context, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    private void showGuideDialog() {
        if (task == null) return;
        // guideShown is set before the download-state and status checks, so a dialog skipped for
        // those reasons is not considered again in this activity instance.
        if (guideShown) return;
        if (!StringUtil.isNotEmpty(task.guidedStep)) return;
        guideShown = true;
        if (downloadManager.getState() == 1) return;
        if (!(task.showStatus == -2 || task.showStatus == -3)) return;

        String text = StringUtil.normalize(task.guidedStep);
        if (!StringUtil.isNotEmpty(text)) return;
        if (text.split("\\|").length <= 0) return;
        long now = System.currentTimeMillis();
        // The last time this was shown is stored per taskId. It is updated before showing, and
        // when DateUtil.isSameDay(now, last) is true nothing is shown.
        long last = YdApplication.getSp().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
        if (DateUtil.isSameDay(now, last)) return;
        YdApplication.getSp().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, now);

        if (guideDialog == null) {
            // The dialog is built once and reused. Its dismiss listener clears the field, so the
            // next call builds a new one.
            guideDialog = new GuideDialog(activity, text, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (task != null) {
                        // Confirming rebuilds the buttons and then runs the same start logic as
                        // the bottom button.
                        updateButtons();
                        startTask();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (!activity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
        }
        guideDialog.setOnDismissListener(dialogInterface -> onGuideDismiss(dialogInterface));
    }

    private void onGuideDismiss(DialogInterface dialog) {
        guideDialog = null;
    }

    /**
     * This maps the task onto the four-item progress bar. stepDone fills all four. With
     * downloadManager.getState() == 2, three are filled, or only the first if the task is not yet
     * received. Otherwise two are filled when showStatus is 0, else one.
     */
    private void refreshStepStatus() {
        // The list is built on the first call only. Later calls reuse the same four entries, and
        // setStepStatus overwrites them.
        initStepStatusList();
        if (task.stepDone) {
            setStepStatus(true, true, true);
        } else {
            if (downloadManager.getState() == 2) {
                if (task.showStatus == -2 || task.showStatus == -3) {
                    setStepStatus(false, false, false);
                } else {
                    setStepStatus(true, true, false);
                }
            } else {
                setStepStatus(task.showStatus == 0, false, false);
            }
        }
        stepStatusAdapter.setList(stepStatusList);
    }


    public void initStepStatusList() {
        if (stepStatusList == null) {
            stepStatusList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TaskStepStatusEntity statusEntity = new TaskStepStatusEntity();
                // Before any status is applied, only the first item is selected. The four titles
                // are fixed in this order.
                if (i == 0) {
                    statusEntity.isSelect = true;
                    statusEntity.stepTitle = "开始答题";
                } else if (i == 1) {
                    statusEntity.stepTitle = "下载安装";
                } else if (i == 2) {
                    statusEntity.stepTitle = "寻找答案";
                } else {
                    statusEntity.stepTitle = "获得奖励";
                }
                stepStatusList.add(statusEntity);
            }


        }
    }


    /**
     * 设置步骤状态（根据参数更新对应步骤的显示状态）
     *
     * @param isStatus  是否完成前两个步骤
     * @param hasStatus 是否完成前三个步骤
     * @param allStatus 是否完成所有步骤
     */
    public void setStepStatus(boolean isStatus, boolean hasStatus, boolean allStatus) {
        // The flags are checked in the order allStatus, hasStatus, isStatus, so the highest true
        // flag decides. Example: hasStatus alone selects items 0 to 2, sets leftSelect on items 0
        // to 2, and sets rightSelect on items 0 and 1.
        if (allStatus) {
            // 所有步骤都完成
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = true;
                stepStatusList.get(i).leftSelect = true;
                stepStatusList.get(i).rightSelect = true;
            }
        } else if (hasStatus) {
            // 完成前3个步骤
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = i < 3;
                stepStatusList.get(i).rightSelect = i < 2;
                stepStatusList.get(i).leftSelect = i < 3;
            }
        } else if (isStatus) {
            // 完成前2个步骤
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = i < 2;
                stepStatusList.get(i).rightSelect = i < 1;
                stepStatusList.get(i).leftSelect = i < 2;
            }
        } else {
            // 只完成第1个步骤
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = i < 1;
                stepStatusList.get(i).rightSelect = false;
                stepStatusList.get(i).leftSelect = false;
            }
        }
    }

    private void showMorePopup(View v) {
        // A new popup is built only when none is open, so taps while it is showing do nothing.
        if (morePopup == null) {
            boolean hasTagEntity = true;
            if (task != null) {
                // The strategy entry is enabled when a strategy URL exists for the task's aimType,
                // and also when no task has loaded yet.
                hasTagEntity = StringUtil.isNotEmpty(YdApplication.getSp().getStrategyUrl(task.aimType));
            }
            // The give-up flag passed here is true when there is no task or it has not been
            // received (showStatus other than 0).
            morePopup = new MoreMenuPopup(activity, false, hasTagEntity, task == null || task.showStatus != 0, this::onMorePopupClick);
            morePopup.showAtLocation(v, Gravity.TOP | Gravity.END, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
            morePopup.setOnDismissListener(this::dismissMorePopup);
        }
    }

    private void onMorePopupClick(View v) {
        // The background alpha is restored and the popup is dropped before the action, so the menu
        // always closes first.
        morePopup.setBackgroundAlpha(activity, 1f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setMenuShowing(false);
        if (v.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().openCustomerService(activity);
        } else if (v.getId() == R.id.tv_gonglue) {
            JumpManager.getInstance().openStrategy(activity, YdApplication.getSp().getStrategyUrl(task.aimType));
        } else if (v.getId() == R.id.tv_fangqi) {
            if (giveUpManager == null) {
                // The give-up helper is created once per activity and reused on later clicks.
                giveUpManager = new GiveUpHelper(activity, taskId);
            }
            giveUpManager.show();
        }
    }

    private void dismissMorePopup() {
        // Same cleanup as a menu click, for a dismissal without a choice.
        morePopup.setBackgroundAlpha(activity, 1f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setMenuShowing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageShow("com.belnelin.ttqwsp_cpa_page");
        if (task != null) {
            if (hasTodayStep) {
                if (task.notJudgeAppSource == 1) {
                    // 检查是否安装过
                    if (task.isOtherchannel) {
                        boolean installed = ConfigManager2.getInstance().isAppInstalled(activity, task.packageId);
                        if (!installed) {
                            task.isOtherchannel = false;
                            downloadManager.setTask(task);
                        }
                    }
                }
                // On each resume with a step due today, the show and open reports are sent again
                // and the deadline is checked.
                reportTaskShow();
                reportTaskStatus();

                // 检查是否过期
                checkTaskExpired();
            }
        }
    }

    /**
     * 检查任务是否已过期（时间已到但任务未完成）
     */
    private void checkTaskExpired() {
        if (task == null) return;
        int now = (int) (System.currentTimeMillis() / 1000);
        // remainTime here is already an absolute epoch-second deadline, converted on load or on
        // receive. A task that was received but has no finished day and whose deadline has passed
        // is reloaded; a negative remainTime means no deadline. Otherwise the buttons and the step
        // guide are refreshed.
        if (doneDays == 0 && task.showStatus == 0 && task.remainTime >= 0 && now > task.remainTime) {
            LogUtil.d(TAG, "任务过期了");
            onRefresh();
        } else {
            updateButtons();
            showStepGuide();
        }
    }

    private void reportTaskShow() {
        // The show report's flag is true only for a task with a package while downloadManager.getState()
        // is 2. task must not be null.
        boolean isPackage = StringUtil.isNotEmpty(task.packageId);
        // The flag passed to the show report is true only when the task has a package and the
        // download state is 2.
        boolean b = (downloadManager.getState() == 2);
        AdDownloadUtil.reportInstall(activity, task.adId, isPackage && b);
    }

    private void reportTaskStatus() {
        boolean hasLocalInstall = downloadManager.getState() == 2;
        long installTime = InstallTimeManager.getInstallTime(activity, task.packageId);
        // The install-time flag is true when a stored install time of at least 1000 ms exists for
        // the package.
        boolean hasInstruction = installTime / 1000 > 0;
        AdDownloadUtil.reportOpen(activity, task.adId, hasInstruction, hasLocalInstall);
    }

    private void showStepGuide() {
        if (stepGuideManager != null && steps != null && !steps.isEmpty()) {
            // The floating step guide starts only for a step still in progress (status 3).
            if (steps.get(todayStepIndex).status == 3) {
                stepGuideManager.startCheck(task, steps.get(todayStepIndex).stepId, false);
            }
        }
    }

    @Override
    public void onAnswerSubmit(String text, int index, int stepIndex) {
        if (task == null) return;
        // An answer to a task not yet received is not sent. The newbie guide points the user at
        // the bottom button instead.
        if (task.showStatus == -2 || task.showStatus == -3) {
            showNewbieGuide();
        } else {
            // With a package, an answer is submitted only when downloadManager.getState() is 2 and
            // ConfigManager2.a reports the package. A task without a package submits directly.
            if (StringUtil.isNotEmpty(task.packageId)) {
                // State 1 blocks the answer with the same not-eligible message as updateButtons.
                if (downloadManager.getState() == 1) {
                    if (task.notJudgeAppSource == 1) {
                        ToastUtil2.show(activity, "非本渠道安装,请卸载重新安装");
                    } else {
                        ToastUtil2.show(activity, "已安装过，不符合试玩条件");
                    }
                } else if (downloadManager.getState() == 2) {
                    boolean isInstall = ConfigManager2.getInstance().isAppInstalled(activity, task.packageId);
                    if (isInstall) {
                        showLoading();
                        RequestSender.send(new RGetTaskAnswerContentRequset(taskId, currentStepId, index, stepIndex, text), new HttpCallback(activity, TaskAnswerStepRsesult.class) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                super.onSuccess(result);
                                TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                                if (r != null && r.isSuccess() && r.data != null) {
                                    if (r.data.stepDone) {
                                        // 答完所有题目，刷新任务状态
                                        LogUtil.d(TAG, "所有题目答完");
                                        // Once all questions are done, a right answer sets
                                        // stepDone first, so updateButtons fills the whole
                                        // progress bar before the reload. Dialog status 2 is shown
                                        // on success and 0 on failure.
                                        switch (r.data.right) {
                                            case 1:
                                                task.stepDone = true;
                                                updateButtons();
                                                requestTaskDetail();
                                                showStepResult(2, r.data);
                                                break;
                                            case -1:
                                            case 0:
                                                requestTaskDetail();
                                                showStepResult(0, r.data);
                                                break;
                                        }
                                    } else {
                                        switch (r.data.right) {
                                            case 1:
                                                // 加载下一题
                                                loadStepAnswer();
                                                break;
                                            case 0:
                                                // 答错，显示回答错误
                                                steps.get(todayStepIndex).taskAnswerEntity.isClickName = text;
                                                steps.get(todayStepIndex).taskAnswerEntity.isError = true;
                                                answerAdapter.replaceItems(steps);
                                                break;
                                            case -1:
                                                // 答题失败，刷新任务状态
                                                requestTaskDetail();
                                                showStepResult(0, r.data);
                                                break;
                                        }
                                    }
                                } else {
                                    if (r != null) {
                                        ToastUtil2.show(activity, r.msg);
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissLoading();
                            }
                        });
                    } else {
                        // The download state says installed, but the package is missing on the
                        // device, so the user is asked to install it first.
                        ToastUtil2.show(activity, "请先下载安装哦~");
                    }
                } else {
                    // Other download states, such as not downloaded or not installed, open the
                    // newbie guide instead of submitting.
                    showNewbieGuide();
                }
            } else {
                // A task without a package skips the install checks and submits at once. Its reply
                // handling matches the package path.
                showLoading();
                RequestSender.send(new RGetTaskAnswerContentRequset(taskId, currentStepId, index, stepIndex, text), new HttpCallback(activity, TaskAnswerStepRsesult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                        TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                        if (r != null && r.isSuccess() && r.data != null) {
                            if (!r.data.stepDone) {
                                switch (r.data.right) {
                                    case 1:
                                        // 加载下一题
                                        loadStepAnswer();
                                        break;
                                    case 0:
                                        // 答错，显示回答错误
                                        steps.get(todayStepIndex).taskAnswerEntity.isClickName = text;
                                        steps.get(todayStepIndex).taskAnswerEntity.isError = true;
                                        answerAdapter.replaceItems(steps);
                                        break;
                                    case -1:
                                        // 答题失败，刷新任务状态
                                        requestTaskDetail();
                                        showStepResult(0, r.data);
                                        break;
                                }
                            } else {
                                // 答完所有题目，刷新任务状态
                                LogUtil.d(TAG, "所有题目答完");
                                switch (r.data.right) {
                                    case 1:
                                        task.stepDone = true;
                                        updateButtons();
                                        requestTaskDetail();
                                        showStepResult(2, r.data);
                                        break;
                                    case -1:
                                    case 0:
                                        requestTaskDetail();
                                        showStepResult(0, r.data);
                                        break;
                                }
                            }
                        } else {
                            if (r != null) {
                                ToastUtil2.show(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
            }
        }

    }

    /**
     * The guide mirrors the current button and description text. Finishing it starts the task only
     * when downloadManager.getState() is 3 or 4 and showStatus is not 2.
     */
    public void showNewbieGuide() {
        // The guide copies the current button and description texts, so the buttons must already
        // have been built by updateButtons.
        GuideManager.getInstance().showDownloadGuide(activity, binding.includeTaskBottomLayout.taskDown.getText().toString(),
                MoneyUtil.format(reward, vipReward, cardReward), binding.includeTaskBottomLayout.taskBottomDes.getText().toString(), new GuideListener() {
                    @Override
                    public void onFinish() {
                        if (task != null) {
                            if (downloadManager.getState() == 3 || downloadManager.getState() == 4) {
                                if (task.showStatus != 2) {
                                    startTask();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageChanged(int scrollTo) {

                    }

                    @Override
                    public void onShow(Controller guideController) {
                        // The controller is kept so onDestroy can call it if a guide is still open
                        // when the activity ends.
                        AnswerTaskDetailActivity.this.guideController = guideController;
                    }
                });
    }

    public Controller guideController;

    private void showStepResult(int status, TaskAnswerEntity data) {
        if (task == null) return;
        if (data == null) return;
        if (data.steps == null || data.steps.isEmpty()) return;
        if (stepResultManager == null) {
            stepResultManager = new StepResultManager(activity);
        }

        // The result dialog highlights the step marked today in the reply, and the first step when
        // none is marked.
        int stepIndex = 0;
        for (int i = 0; i < data.steps.size(); i++) {
            if (data.steps.get(i).thisToday == 1) {
                stepIndex = i;
                LogUtil.d(TAG, "打印当前步骤任务===" + i);
                break;
            }
        }
        // doneDays is the count from the last reward summary, taken before the reload started by
        // the caller finishes.
        stepResultManager.setData(task, doneDays, data, data.steps, stepIndex, status, this::onResultDismiss);
        stepResultManager.show();
    }

    private void onResultDismiss(boolean dismiss) {
        // Loading is dismissed only when the result callback reports true.
        if (dismiss)
            dismissLoading();
    }

    public boolean titleVisible;

    public void showAnswerGuide(TaskEntity task, TaskAnswerEntity entity) {
        GuideManager.getInstance().showAnswerGuide(activity, binding.llDataLayout, entity, task,
                binding.includeTaskBottomLayout.taskDown.getText().toString(),
                MoneyUtil.format(reward, vipReward, cardReward),
                binding.includeTaskDetailStepDesLayout.stepTips.getText().toString(), new GuideListener() {
                    @Override
                    public void onFinish() {
                        // Storing account_guide_answer makes later loads use showGuideDialog
                        // instead of this guide.
                        YdApplication.getSp().putBoolean("account_guide_answer", true);
                        if (AnswerTaskDetailActivity.this.task != null) {
                            if (downloadManager.getState() == 3 || downloadManager.getState() == 4) {
                                if (AnswerTaskDetailActivity.this.task.showStatus != 2) {
                                    startTask();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageChanged(int scrollTo) {

                    }

                    @Override
                    public void onShow(Controller guideController) {
                        AnswerTaskDetailActivity.this.guideController = guideController;
                    }
                });
    }


    private boolean forgetGuideShowing;

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed() {
        boolean shown = YdApplication.getSp().getBoolean("account_guide_forget", false);
        if (!shown) {
            // While the forget guide is up, further back presses do nothing. Its finish stores the
            // flag and exits.
            if (forgetGuideShowing) return;
            forgetGuideShowing = true;
            GuideManager.getInstance().showForgetGuide(activity, new GuideListener() {
                @Override
                public void onFinish() {
                    YdApplication.getSp().putBoolean("account_guide_forget", true);
                    exitTask();
                }

                @Override
                public void onPageChanged(int scrollTo) {

                }

                @Override
                public void onShow(Controller guideController) {
                    AnswerTaskDetailActivity.this.guideController = guideController;
                }
            });
        } else {
            exitTask();
        }
    }

    private void exitTask() {
        // The return broadcast is sent only when the new_task_one preference is true, and
        // entryType chooses which one. Entry type 0 sends nothing.
        if (YdApplication.getSp().getBoolean("new_task_one", false)) {
            if (entryType == 1) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
            } else if (entryType == 2) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (receiverManager != null) {
            // The install receiver is released before the base class tears the activity down.
            receiverManager.release();
        }

        super.onDestroy();
        if (stepResultManager != null) {
            stepResultManager.release();
        }
        if (downloadManager != null) {
            downloadManager.release();
        }
        if (countDownManager != null) {
            countDownManager.stop();
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (networkWatcher != null) {
            networkWatcher.release();
        }
        if (guideController != null) {
            guideController.b();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops whenever the screen is hidden. It starts again only through
        // updateButtons, for example from onResume via checkTaskExpired.
        if (countDownManager != null) {
            countDownManager.stop();
        }
    }

    @Override
    public void onFocusChangeEdit(View view) {
    }

}
