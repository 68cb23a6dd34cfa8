/*
 * Shows one question-style task whose steps are answered inside this screen, often after a partner
 * app is downloaded and installed, and pays a reward per step. onCreate builds the views, adapters
 * and managers, then onRefresh checks the task, loads its detail, runs a channel check and reaches
 * bindSteps. bindSteps picks today's step and either loads its question or fetches reward extras,
 * and both paths end in refreshRewardAndSteps and refreshButtonsState. The fields steps,
 * currentStepIndex, reward, vipReward and cardReward are shared by every render method. Answers go
 * through onAnswerSubmit, which reloads the task or the next question depending on the server's
 * verdict.
 */
package com.belnelin.ttqw.activity.answer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.belnelin.ttqw.adapter.AnswerTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.adapter.task.TaskAnswerAdapter;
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
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.manager.FloatingGuideManager;
import com.belnelin.ttqw.manager.GiveUpHelper;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.InstallTimeManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.manager.CountDownManager;
import com.belnelin.ttqw.manager.StepResultManager;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.util.AdDownloadUtil;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.PageTracker;
import com.belnelin.ttqw.util.RequestSender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//URL类型的答题单独一个类
public class AnswerUrlTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TaskAnswerAdapter.AnswerListener {

    /**
     * Tag passed to every LogUtil.log call in this screen.
     */
    private final String LOGTAG = "AnswerTaskDetailActivity";
    private ActivityAnswerTaskDetailBinding binding;
    /**
     * Read from the first intent extra in onCreate; it is 0 when the extra is absent, and it keys
     * both the server requests and the per-task guide-dialog timestamp.
     */
    private int taskId;
    /**
     * Stays null until the first successful detail load; most handlers return early or skip work
     * while it is null.
     */
    private TaskEntity task;
    /**
     * Set only when today's step has status 3, just before its question is fetched; answer
     * submissions send whatever value it holds.
     */
    private int currentStepId;
    /**
     * Index into steps of the step this screen renders: the first step flagged thisToday == 1, or
     * the last step when none is flagged.
     */
    private int currentStepIndex;
    /**
     * Points at task.adSteps, so reward edits made through it also change the list the task holds.
     */
    private List<TaskUploadStepEntity> steps;
    private List<TaskUploadStepEntity> extraRewardSteps; // 已加过额外奖励的步骤列表
    private TaskAnswerAdapter answerAdapter;
    private GuideDialog guideDialog;
    /**
     * Tracks the partner app's download and install state. Its getState() value drives the bottom
     * button, the step bar and the answer gating, and setTask must be called before that state is
     * read for a newly loaded task.
     */
    private DownloadManager taskStatusManager;

    private MoreMenuPopup morePopup;

    /**
     * Drives the visible deadline text, and onRefresh is given to it as its callback when it is
     * built in initManagers.
     */
    private CountDownManager countDownHelper;

    private FloatingGuideManager installChecker;
    /**
     * Set by the first showGuideDialog call that gets past the null and empty checks, so later
     * calls in this activity instance return at once.
     */
    private boolean guideShown;
    private StepResultManager stepPopupManager;

    private GiveUpHelper giveUpManager;

    private InstallReceiverManager receiverManager;
    /**
     * Reward of the current step, copied from the step list after the CPA extra is added; it is
     * summed with vipReward and cardReward for every amount shown.
     */
    private float reward;
    private float cardReward;
    private float vipReward;
    /**
     * Second intent extra; exitWithBroadcast uses 1 and 2 to pick which list screen is told to
     * refresh on exit, and any other value sends nothing.
     */
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        fromType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        LogUtil.log(LOGTAG, "答题url广告ID="+taskId);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).fullScreen(false).navigationBarColor(R.color.white).init();
        initViews();
        setupAdapters();
        bindClickListeners();
        initManagers();
        loadBannerAd();
        checkPermissionThenRefresh();
    }

    /**
     * Three adapters: the four-node progress bar at the top, the per-day red-packet list, and the
     * answer list, which only ever holds the current step and reports picks back through
     * onAnswerSubmit.
     */
    private void setupAdapters() {
        stepStatusAdapter = new TaskStepStatusAdapter();
        binding.includeTaskDetailTopLayout.stepList.setAdapter(stepStatusAdapter);
        hongBaoAdapter = new AnswerTaskStepHongBaoAdapter();
        binding.includeTaskBikan.stepRecyclerView.setAdapter(hongBaoAdapter);
        answerAdapter = new TaskAnswerAdapter(hostActivity);
        answerAdapter.setListener(this);
        binding.rvData.setAdapter(answerAdapter);
    }

    private void loadBannerAd() {
        adBannerHelper = new AdBannerHelper(hostActivity);
        adBannerHelper.loadBanner(binding.adBanner, "YOUR_AD_SLOT_ID", screenWidth -20, 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_xiala_white);
        binding.vTitle.setTransStyle();
        binding.llTop.setPadding(0, statusBarHeight + ScreenUtil.dp2px(hostActivity, 45), 0, 0);
        binding.llExtraReward.setPadding(0, statusBarHeight + ScreenUtil.dp2px(hostActivity, 34), 0, 0);
        swipeRefresh = binding.layRefresh;
        swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefresh.setOnRefreshListener(this);
        int imgWidth = ScreenUtil.getScreenWidth(hostActivity);
        ScreenUtil.setViewSize(hostActivity, binding.imgBg, imgWidth, imgWidth * 135 / 375);
        ScreenUtil.setViewSize(hostActivity, binding.viewMeng, imgWidth, imgWidth * 135 / 375);
        binding.vScroll.setOnScrollChangeListener(this::onScrollChanged);
    }


    /**
     * Guards the opaque-title branch so the title text and ImmersionBar are set once per crossing,
     * not on every scroll event past the threshold.
     */
    public boolean titleShown;

    /**
     * Below one status-bar height of scroll the title bar fades in proportionally, for example
     * scrollY 36 with a 72 px status bar gives alpha 255 * 36 / 72 = 127. Past that point it
     * switches once to an opaque bar with the task title and dark status-bar text.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
        if(scrollY<statusBarHeight){
            int alpha = 255 * scrollY / statusBarHeight;
            titleShown=false;
            binding.vTitle.setTitle("");
            binding.vTitle.setColorAlpha(alpha,true, R.mipmap.ic_task_xiala_white);
            ImmersionBar.with(hostActivity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        }else{
            if(!titleShown){
                titleShown=true;
                if(task!=null) {
                    binding.vTitle.setTitle(task.title);
                }
                binding.vTitle.setColorAlpha(255,false, R.mipmap.ic_task_xiala_hui);
                ImmersionBar.with(hostActivity).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
            }
        }
    }

    /**
     * The first load waits for the phone-state permission only when the channel requires it. A
     * denial closes the screen, while a grant first lets the install receiver recheck and then
     * loads.
     */
    private void checkPermissionThenRefresh() {
        if (AppChannelHelper.needPhoneStatePermission()) {
            if (!PermissionManager.getInstance().hasPermissions(hostActivity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
                PermissionManager.getInstance().requestPermissions(hostActivity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (receiverManager != null) {
                            receiverManager.check(hostActivity, true, null);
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

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The bottom action button is the single entry to startTaskAction from the UI; guide and
     * dialog callbacks reach it by other paths.
     */
    private void bindClickListeners() {
        binding.vTitle.setBackListener(this::onBackClick);
        binding.vTitle.setImgRightClickListener(R.mipmap.ic_task_xiala_white, this::onRightMenuClick);
        binding.includeTaskBottomLayout.taskDown.setOnClickListener(this::onDownloadClick);
    }

    private void onRightMenuClick(View v) {
        binding.vTitle.setMenuShowing(true);
        showMorePopup(binding.vTitle.getRightView());
    }

    private void onDownloadClick(View v) {
        startTaskAction();
    }

    /**
     * The receiver is registered before the download manager exists, so install events go through
     * receiverManager and the download listener separately.
     */
    private void initManagers() {
        receiverManager = new InstallReceiverManager();
        receiverManager.registerReceiver(hostActivity);
        receiverManager.init(hostActivity);
        screenStateMonitor = new DownloadDialogManager(hostActivity);
        countDownHelper =new CountDownManager(binding.includeTaskDetailTopLayout.taskTime, this::onRefresh);
        taskStatusManager = new DownloadManager(this, new DownloadProgressListener() {
            @Override
            public void onProgress(int i) {
                binding.includeTaskBottomLayout.taskDown.setText("下载中" + i + "%");
            }

            @Override
            public void onDownloaded() {
                // After a finished download the floating install guide is shown, if it has been
                // created.
                if (installChecker != null) {
                    installChecker.show();
                }
            }

            @Override
            public void onStateChanged() {
                // The first load's setTask reports its state before the steps are bound; they draw it.
                if (!firstLoad) {
                    refreshButtonsState();
                }
            }

            @Override
            public void onInstalled() {
                // Install and failure events both re-render the whole button and step-bar state,
                // not just the button text.
                refreshButtonsState();
            }

            @Override
            public void onFailed() {
                refreshButtonsState();
            }

            @Override
            public void onStart() {

            }
        });
        // Its completion callback is the empty static onStatusChanged, so this manager's
        // completion has no effect on the screen.
        installChecker =new FloatingGuideManager(hostActivity, AnswerUrlTaskDetailActivity::onStatusChanged);
    }

    /**
     * Entry for the bottom button. Without any SIM card the task is refused unless the stored
     * "account_SIM_OUT" flag is true. With no step for today it only broadcasts the upload action.
     * Otherwise the current step's status and the task's showStatus decide whether to start the
     * download flow, reject an already installed app, or receive the task first.
     */
    private void startTaskAction() {
        if (!DeviceUtil.hasSimCard(hostActivity) && !DeviceUtil.hasSecondSimCard(hostActivity) && !prefs.getBoolean("account_SIM_OUT", false)) {
            ToastUtil2.show(context, "请插入SIM卡后再开始任务");
            return;
        }
        if (task != null) {
            if (hasTodayStep) {
                // Status -1 or 1 on today's step goes straight to the download flow, whatever the
                // task's showStatus.
                if (steps.get(currentStepIndex).status == -1 || steps.get(currentStepIndex).status == 1) {
                    checkAndStartAnswer();
                } else {
                    // For showStatus -2 or -3 the task must be received before starting, unless
                    // the download manager already reports state 1, which is treated as an
                    // ineligible existing install.
                    if (task.showStatus == -2 || task.showStatus == -3) {
                        if (taskStatusManager.getState() == 1) {
                            if (task.notJudgeAppSource == 1) {
                                ToastUtil2.show(hostActivity, "非本渠道安装,请卸载重新安装");
                            } else {
                                ToastUtil2.show(hostActivity, "已安装过，不符合试玩条件");
                            }
                        } else {
                            // receiveTaskAndRetry sets showStatus to 0 before calling back into
                            // startTaskAction, so the retry takes the direct download branch and
                            // does not loop.
                            receiveTaskAndRetry();
                        }
                    } else {
                        checkAndStartAnswer();
                    }
                }
            } else {
                // Expired tasks do not open anything here; they only broadcast the upload-list
                // action.
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
            }
        }
    }

    /**
     * Starts the download manager only from the ActionCallback that checkBeforeDownload runs.
     */
    private void checkAndStartAnswer() {
        checkBeforeDownload(new ActionCallback() {
            @Override
            public void onAction() {
                taskStatusManager.start();
            }
        });
    }

    /**
     * The warning is shown only when the foreground package is neither the task's app, this app,
     * nor "android".
     */
    public void onForegroundPackage(String pkg) {
        if (task != null && !pkg.equals(task.packageId) && !pkg.equals(getPackageName()) && !pkg.equals("android")) {
            ToastUtil2.show(hostActivity, "时间还没到，再试玩一会儿吧~");
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        ConfigManager2.getInstance().checkTask(hostActivity, taskId, true,new AdActionCallback() {
            @Override
            public void onFail(String ids) {

            }

            @Override
            public void onSuccess() {
                loadTaskDetail();
            }
        });
    }

    private void loadTaskDetail() {
        // A successful result replaces task wholesale. An empty step list only shows a toast and
        // keeps the previous steps and render.
        RequestSender.send(new RGetTaskAnswerRequset(taskId), new HttpCallback(hostActivity, TaskAnswerRsesult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                TaskAnswerRsesult r = (TaskAnswerRsesult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    task = r.data;
                    if (task.adSteps != null && !task.adSteps.isEmpty()) {
                        steps = task.adSteps;
                        // A negative remainTime means no deadline and is left as is. Otherwise the
                        // seconds left become an absolute epoch-second deadline, for example 600
                        // left at now = 1000 gives 1600, which checkExpiredOrRefresh and the
                        // countdown compare against.
                        if (task.remainTime >= 0) {
                            //剩余秒数转为截止时间戳
                            task.remainTime = (int) (task.remainTime + System.currentTimeMillis() / 1000);
                        }
                        bindTaskHeader();
                        bindTips();
                        // Every branch ends in bindSteps. When the channel flag is 1 the channel
                        // is checked only if the partner app is installed. When it is not
                        // installed, bindSteps runs with the previous isOtherchannel value. Any
                        // other flag value always runs the general channel check.
                        if (task.notJudgeAppSource == 1) {
                            if (ConfigManager2.getInstance().isAppInstalled(hostActivity, task.packageId)) {
                                TaskBusiness.checkInstalledChannel(hostActivity, task, (isOtherchannel) -> {
                                    task.isOtherchannel = isOtherchannel;
                                    bindSteps();
                                });
                            } else {
                                bindSteps();
                            }
                        } else {
                            TaskBusiness.checkChannel(hostActivity, task, (isOtherchannel) -> {
                                task.isOtherchannel = isOtherchannel;
                                bindSteps();
                            });
                        }
                    } else {
                        ToastUtil2.show(hostActivity, "暂无任务");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh spinner stops whether or not the load succeeded.
                stopRefresh();
            }
        });
    }

    /**
     * Fills the step description area with today's step text and a "question n of m" counter taken
     * from the loaded answer entity.
     */
    private void bindCurrentQuestion(TaskAnswerEntity answerEntity) {
        binding.includeTaskDetailStepDesLayout.stepDay.setText("今天");
        binding.includeTaskDetailStepDesLayout.stepTips.setText(task.adSteps.get(currentStepIndex).describle);
        binding.includeTaskDetailStepDesLayout.num.setText("第" + answerEntity.thisNo + "/" + answerEntity.sumNO + "题");
    }

    private void bindTips() {
        // Hides the tips block entirely for empty tips instead of showing an empty panel.
        if (StringUtil.isNotEmpty(task.tips)) {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.VISIBLE);
            HtmlTextUtil.setHtml(hostActivity, binding.includeTaskBikan.bikanTipsText, task.tips);
        } else {
            binding.includeTaskBikan.bikanLayout.setVisibility(View.GONE);
        }
    }

    private void bindTaskHeader() {
        binding.includeTaskDetailTopLayout.subtitle.setText(task.subTitle);
        // Only the first label is shown; task.labels is dereferenced without a null check, so the
        // detail data must always include the list.
        if (!task.labels.isEmpty()) {
            binding.includeTaskDetailTopLayout.tagText.setVisibility(View.VISIBLE);
            binding.includeTaskDetailTopLayout.tagText.setText(task.labels.get(0).content);
        } else {
            binding.includeTaskDetailTopLayout.tagText.setVisibility(View.GONE);
        }
        ImageLoader.loadBlur(hostActivity, task.logo, binding.imgBg, 25);
        ImageLoader.loadRound(hostActivity, task.logo, binding.includeTaskDetailTopLayout.taskLogo, 10.0F);
        binding.includeTaskDetailTopLayout.taskName.setText(task.title);
    }


    /**
     * hasTodayStep selects between the active rendering and the "task expired" rendering in
     * refreshButtonsState and gates startTaskAction.
     */
    private boolean hasTodayStep;
    /**
     * Only ever set to true in this class, so after any step with status 2 is seen, the success
     * and failure panels show the "come back tomorrow" wording.
     */
    private boolean hasRejectedStep = false;
    /**
     * Recomputed by refreshRewardSummary as the number of steps with status 1; when nonzero it
     * hides the countdown and suppresses the expiry reload.
     */
    private int doneTodayCount = 0;

    /**
     * setTask runs before initOnFirstLoad because the first-load reports read the download state
     * for this task.
     */
    private void bindSteps() {
        taskStatusManager.setTask(task);

        initOnFirstLoad();

        if (task.adSteps != null && !task.adSteps.isEmpty()) {
            steps = task.adSteps;
        } else {
            return;
        }
        hasTodayStep = false;
        // Only the first step flagged for today is used; later flagged steps are ignored.
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).thisToday == 1) {
                currentStepIndex = i;
                hasTodayStep = true;
                break;
            }
        }
        for (TaskUploadStepEntity o : steps) {
            if (o.status == 2) {
                hasRejectedStep = true;
                break;
            }
        }
        // With no step for today the last step is rendered, so labels and rewards still show while
        // the screen uses its expired layout.
        if (!hasTodayStep) {
            currentStepIndex = steps.size() - 1;
        }
        bindStepTypeLabel();
        // Statuses -1 to 2 go straight to the reward lookup. Status 3 first fetches the question,
        // and that fetch's onFinish triggers the reward lookup. Any other status stops here,
        // without rewards or button state.
        switch (steps.get(currentStepIndex).status) {
            case -1:
            case 0:
            case 1:
            case 2:
                dispatchStepAction();
                break;
            case 3:
                currentStepId = steps.get(currentStepIndex).stepId;
                loadCurrentStepAnswer();
                break;
        }

    }

    /**
     * Cleared by the first bindSteps call, so the view and open reports and the initial progress
     * check run once per activity instance.
     */
    private boolean firstLoad = true;

    /**
     * The progress check runs only for a task already received (showStatus 0); onResume does its
     * own reports and check on later returns.
     */
    private void initOnFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            reportAdView();
            reportPackageState();
            if (task != null && task.showStatus == 0) {
                checkStepProgress();
            }
        }
    }

    /**
     * Step type 0, 1 and 2 map to gold, silver and bronze badges; any other value hides the badge.
     */
    private void bindStepTypeLabel() {
        binding.includeTaskDetailTopLayout.stepType.setVisibility(View.VISIBLE);
        if (task.adSteps.get(currentStepIndex).stepType == 0) {
            binding.includeTaskDetailTopLayout.stepType.setText("金牌");
        } else if (task.adSteps.get(currentStepIndex).stepType == 1) {
            binding.includeTaskDetailTopLayout.stepType.setText("银牌");
        } else if (task.adSteps.get(currentStepIndex).stepType == 2) {
            binding.includeTaskDetailTopLayout.stepType.setText("铜牌");
        } else {
            binding.includeTaskDetailTopLayout.stepType.setVisibility(View.GONE);
        }
    }

    /**
     * The bounds check protects the list lookups, because this is also called from the
     * question-load callback after steps may have changed.
     */
    private void dispatchStepAction() {
        if (steps == null || steps.isEmpty() || currentStepIndex < 0 || currentStepIndex >= steps.size()) {
            return;
        }
        TaskUploadStepEntity step = steps.get(currentStepIndex);
        // A completed step (status 1) takes its card bonus from the tomorrow-ticket data, and
        // keeps the previous cardReward when that is null. Other steps ask for the card bonus of
        // their step type.
        if (step.status == 1) {
            ConfigManager2.getInstance().loadTickets(hostActivity, step.stepId, false, null, new TicketCallback() {
                @Override
                public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
                    if (tomorrowEntity != null) {
                        cardReward = tomorrowEntity.num;
                    }
                    refreshRewardAndSteps();
                }
            });
        } else {
            ConfigManager2.getInstance().loadCardReward(hostActivity, step.stepType, (success, cardRewardValue) -> {
                cardReward = cardRewardValue;
                refreshRewardAndSteps();
            });
        }
    }

    /**
     * vipReward is taken from the current step before the CPA lookup; the callback then settles
     * the step rewards, the price text, the summary, the answer list, the buttons and the guide in
     * that order.
     */
    private void refreshRewardAndSteps() {
        vipReward = steps.get(currentStepIndex).vipAdd;
        ConfigManager2.getInstance().loadCpaFinish(hostActivity, new CpaCallback() {
            @Override
            public void onFail() {

            }

            @Override
            public void onResult(boolean success, List<TaskCpaFinishEntity> list) {
                // Steps whose CPA finish state is 1 are flagged done today and get the extra
                // reward added to their own reward, once per steps list. A null list applies this
                // to every step.
                boolean addExtra = extraRewardSteps != steps;
                extraRewardSteps = steps;
                if (list != null) {
                    for (int k = 0; k < steps.size(); k++) {
                        // Example of the once-per-list rule: a step reward of 1.0 with an extra of
                        // 0.2 becomes 1.2 on the first callback for this list and stays 1.2 on a
                        // repeat callback.
                        int cpaStatus = getTodayTaskDone(steps.get(k).stepId, list);
                        if (cpaStatus == 1) {
                            steps.get(k).todayTaskDone = 1;
                            if (addExtra) {
                                steps.get(k).reward = MoneyUtil.sum(
                                        new float[]{steps.get(k).reward, ConfigManager2.getInstance().getExtraReward()});
                            }
                        }
                    }
                } else {
                    for (int k = 0; k < steps.size(); k++) {
                        steps.get(k).todayTaskDone = 1;
                        if (addExtra) {
                            steps.get(k).reward = MoneyUtil.sum(
                                    new float[]{steps.get(k).reward, ConfigManager2.getInstance().getExtraReward()});
                        }
                    }
                }
                // The current step's reward is read after the extra is added, so the top price
                // includes it.
                reward = task.adSteps.get(currentStepIndex).reward;
                binding.includeTaskDetailTopLayout.price.setText("+" + MoneyUtil.sumToString(reward, vipReward, cardReward));
                refreshRewardSummary();
                // subList(i, i + 1) hands the adapter exactly one step, the current one.
                answerAdapter.replaceItems(steps.subList(currentStepIndex, currentStepIndex + 1));
                refreshButtonsState();
                // Guides appear only while a step is active today. The full answer overlay is
                // shown until its finish stores "account_guide_answer", and after that the lighter
                // step dialog is shown.
                if (hasTodayStep) {
                    if (!prefs.getBoolean("account_guide_answer", false)) {
                        showGuideOverlay(task,answerEntity);
                    } else {
                        showGuideDialog();
                    }
                }
                // The red-packet list gets every step, including rewards just raised by the extra.
                hongBaoAdapter.setList(steps);
            }
        }, task.adId, task.aimType);
    }

    /**
     * Sums all step rewards and the rewards of steps with status 1 in BigDecimal. For example
     * rewards 0.5, 0.3 and 0.2 with only the first done show "1.00元" total, "0.50元" received and
     * "/已完成1天".
     */
    private void refreshRewardSummary() {
        BigDecimal total = new BigDecimal(0);
        BigDecimal current = new BigDecimal(0);
        doneTodayCount = 0;
        for (int i = 0; i < steps.size(); i++) {
            total = total.add(MoneyUtil.toDecimal(steps.get(i).reward));
            if (steps.get(i).status == 1) {
                doneTodayCount++;
                current = current.add(MoneyUtil.toDecimal(steps.get(i).reward));
            }
        }
        // The bonus banner shows VIP and card bonuses together, either alone, or is hidden when
        // neither is positive.
        if(vipReward>0 && cardReward>0){
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("VIP已+"+MoneyUtil.sumToString(vipReward)+",奖励卡已+"+MoneyUtil.sumToString(cardReward));
        }else if(vipReward>0){
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("VIP已+"+MoneyUtil.sumToString(vipReward));
        }else if(cardReward>0){
            binding.llExtraReward.setVisibility(View.VISIBLE);
            binding.tvExtraReward.setText("奖励卡已+"+MoneyUtil.sumToString(cardReward));
        }else{
            binding.llExtraReward.setVisibility(View.GONE);
        }
        binding.includeTaskBikan.totalPriceText.setText(MoneyUtil.toScaledString(total, 2) + "元");
        binding.includeTaskBikan.finishDayText.setText("/已完成" + doneTodayCount + "天");
        binding.includeTaskBikan.yilingPriceText.setText(MoneyUtil.toScaledString(current, 2) + "元");
    }

    /**
     * Fetches the current question for currentStepId; -1 is passed as the second request argument.
     * The click and error marks are cleared so a fresh question is not drawn as wrongly answered.
     */
    public void loadCurrentStepAnswer() {
        RequestSender.send(new RGetTaskAnswerStepRequset(currentStepId, -1), new HttpCallback(hostActivity, TaskAnswerStepRsesult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    answerEntity = r.data;
                    answerEntity.isClickName="";
                    answerEntity.isError=false;
                    // The question is stored on the step itself because the answer adapter renders
                    // from the step list and a wrong-answer reply edits it there.
                    steps.get(currentStepIndex).taskAnswerEntity = answerEntity;
                    //带到页面显示第几题
                    bindCurrentQuestion(answerEntity);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
                if (task == null || task.adSteps == null || task.adSteps.isEmpty()) {
                    return;
                }
                // The reward lookup runs in onFinish, so it also runs after a failed fetch as long
                // as an earlier question is held.
                if(answerEntity!=null){
                    dispatchStepAction();
                }
            }
        });
    }

    /**
     * Render order: with today's step, download state 1 overrides everything with the ineligible
     * message. Otherwise the step status picks the success, failure or in-progress layout. Without
     * a step for today the expired layout is used. The step bar is refreshed last in every branch
     * that passes the null check.
     */
    private void refreshButtonsState() {
        if (task == null) {
            return;
        }
        if(hasTodayStep) {
            // State 1 disables the floating install guide and shows the reason instead of the
            // action button.
            if (taskStatusManager.getState() == 1) {
                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.GONE);
                binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.VISIBLE);
                if (task.notJudgeAppSource == 1) {
                    binding.includeTaskBottomLayout.taskIllegalOrFinish.setText("非本渠道安装,请卸载重新安装");
                } else {
                    binding.includeTaskBottomLayout.taskIllegalOrFinish.setText("已安装过，不符合试玩条件");
                }
                installChecker.setDisabled(true);
                binding.llDataLayout.setVisibility(View.VISIBLE);
                binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
            } else {
                LogUtil.log(LOGTAG, "打印步骤状态showStatus==" + task.showStatus);
                LogUtil.log(LOGTAG, "打印步骤状态status==" + steps.get(currentStepIndex).status);
                switch (steps.get(currentStepIndex).status) {
                    case 1:

                        showSuccessState();
                        break;
                    case -1:
                        showFailedState();
                        break;
                    case 3:
                        // showStatus 0 is the received task: the install tip appears in download
                        // states 3 and 4, and the button reads open, continue download or install
                        // for states 2, 3 with progress, and 4.
                        if (task.showStatus == 0) {
                            if (taskStatusManager.getState() == 3 || taskStatusManager.getState() == 4) {
                                binding.llInstallTips.setVisibility(View.VISIBLE);
                            } else {
                                binding.llInstallTips.setVisibility(View.GONE);
                            }
                            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                            binding.llDataLayout.setVisibility(View.VISIBLE);
                            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
                            // The countdown runs only with a deadline and no step finished, and
                            // setTask comes before start so the timer reads the current deadline.
                            if (countDownHelper != null && task.remainTime >= 0 && doneTodayCount==0) {
                                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.VISIBLE);
                                countDownHelper.setTask(task);
                                countDownHelper.start();
                            } else {
                                binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                            }
                            if (taskStatusManager.getState() == 2) {
                                binding.includeTaskBottomLayout.taskDown.setText("打开");
                            } else if (taskStatusManager.getState() == 3) {
                                if (taskStatusManager.getProgress() > 0) {
                                    binding.includeTaskBottomLayout.taskDown.setText("继续下载");
                                } else {
                                    binding.includeTaskBottomLayout.taskDown.setText("打开");
                                }
                            } else if (taskStatusManager.getState() == 4) {
                                binding.includeTaskBottomLayout.taskDown.setText("立即安装");
                            }
                            binding.includeTaskBottomLayout.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(reward, vipReward, cardReward) + "元");
                            binding.includeTaskBottomLayout.taskBottomDes.setText("请仔细查看步骤，按要求试玩~");
                        } else {//其他任务状态
                            binding.llInstallTips.setVisibility(View.GONE);
                            binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
                            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
                            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
                            if (task.showStatus == 2) {
                                binding.includeTaskBottomLayout.taskDown.setText("打开");
                            } else {
                                binding.includeTaskBottomLayout.taskDown.setText("开始答题");
                            }
                            binding.llDataLayout.setVisibility(View.VISIBLE);
                            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.GONE);
                            binding.includeTaskBottomLayout.taskBottomReward.setText("今日奖励+" + MoneyUtil.sumToString(reward, vipReward, cardReward) + "元");
                            binding.includeTaskBottomLayout.taskBottomDes.setText(steps.get(currentStepIndex).describle);
                        }
                        break;
                }
            }
        }else{
            binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
            binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
            binding.includeTaskBottomLayout.taskBottomReward.setText("任务已过期");
            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
            binding.includeTaskBottomLayout.taskDown.setText("去赚钱");
            installChecker.setDisabled(true);
            binding.llDataLayout.setVisibility(View.GONE);
            binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
            binding.layoutTaskDetailStatusNotify.tvNotify.setText("任务已过期");
            binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
        }
        refreshStepList();
    }

    /**
     * Completed step: the data area is replaced by a reward notice using the same three-part sum
     * as the price.
     */
    private void showSuccessState() {
        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llInstallTips.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setText("打开");
        binding.llDataLayout.setVisibility(View.GONE);
        binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
        binding.layoutTaskDetailStatusNotify.tvNotify.setText("恭喜获得" + MoneyUtil.sumToString(reward, vipReward, cardReward) + "元");
        binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);
        if (hasRejectedStep) {
            binding.includeTaskBottomLayout.taskBottomReward.setText("奖励已发放,明日可再领");
            binding.includeTaskBottomLayout.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");
        } else {
            binding.includeTaskBottomLayout.taskBottomReward.setText("奖励已发放");
            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        }
    }

    /**
     * Failed step: the "come back tomorrow" wording needs a rejected step and a showStatus other
     * than -2.
     */
    private void showFailedState() {

        binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
        binding.llInstallTips.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
        binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
        binding.includeTaskBottomLayout.taskDown.setText("打开");
        binding.llDataLayout.setVisibility(View.GONE);
        binding.layoutTaskDetailStatusNotify.getRoot().setVisibility(View.VISIBLE);
        if (task.showStatus != -2 && hasRejectedStep) {
            binding.includeTaskBottomLayout.taskBottomReward.setText("答题已失败,明日可再领");
            binding.includeTaskBottomLayout.taskBottomDes.setText("记得明日再来，领取后续奖励哦~");

        } else {
            binding.includeTaskBottomLayout.taskBottomReward.setText("答题已失败");
            binding.includeTaskBottomLayout.taskBottomDes.setText("去<赚钱>页看看别的任务吧~");
        }
        binding.layoutTaskDetailStatusNotify.tvNotify.setText("答题已失败");
        binding.layoutTaskDetailStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
    }

    /**
     * Receives the task on the server. On success it marks it received, turns the returned seconds
     * into an absolute deadline the same way as the detail load, re-renders and retries the
     * action. Server errors show its message, and a null result or a network error show a generic
     * string.
     */
    private void receiveTaskAndRetry() {
        showLoading();
        RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(task.adId);
        RequestSender.send(request, new HttpCallback(context, ReceiveTaskResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                ReceiveTaskResult rr = (ReceiveTaskResult) result;
                if (rr != null) {
                    if (rr.isSuccess()) {
                        task.showStatus = 0;
                        if (rr.data != null) {
                            task.remainTime = (int) (rr.data.remainTime + System.currentTimeMillis() / 1000);
                        }
                        refreshButtonsState();
                        startTaskAction();
                    } else {
                        ToastUtil2.show(context, result.msg);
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
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Runs at most once per activity and once per task per day, using a timestamp stored under the
     * task id. It needs non-empty guide text and a task still waiting to be received (showStatus
     * -2 or -3) that is not blocked by download state 1.
     */
    private void showGuideDialog() {
        if (task == null || guideShown || !StringUtil.isNotEmpty(task.guidedStep)) {
            return;
        }
        guideShown = true;
        if (taskStatusManager.getState() == 1 || !(task.showStatus == -2 || task.showStatus == -3)) {
            return;
        }
        String content = StringUtil.normalize(task.guidedStep);
        if (!StringUtil.isNotEmpty(content) || content.split("\\|").length <= 0) {
            return;
        }
        long timeNow = System.currentTimeMillis();
        boolean shownToday = DateUtil.isSameDay(timeNow, YdApplication.getSp().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L));
        if (shownToday) {
            return;
        }
        // The timestamp is saved before showing, so a dialog that fails to show still counts for
        // the day.
        YdApplication.getSp().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, timeNow);
        if (guideDialog == null) {
            guideDialog = new GuideDialog(hostActivity, content, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (task != null) {
                        refreshButtonsState();
                        startTaskAction();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!hostActivity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
        }
        // The listener is attached after show, and it clears the field on dismiss so a later call
        // would build a fresh dialog.
        guideDialog.setOnDismissListener(AnswerUrlTaskDetailActivity.this::onGuideDismissed);
    }

    private void onGuideDismissed(DialogInterface d) {
        guideDialog = null;
    }

    private TaskStepStatusAdapter stepStatusAdapter;
    /**
     * Built once with four nodes and then edited in place by setStepSelection on every refresh.
     */
    private List<TaskStepStatusEntity> stepStatusList;
    private AnswerTaskStepHongBaoAdapter hongBaoAdapter;
    private DownloadDialogManager screenStateMonitor;

    /**
     * Maps task progress onto the bar. A finished step lights all four nodes. Download state 2
     * lights three, or only the first while the task waits to be received. Otherwise two nodes
     * light for a received task and one for the rest.
     */
    private void refreshStepList() {
        initStepStatusList();
        if (task.stepDone) {
            setStepSelection(true, true, true);
        } else if (taskStatusManager.getState() == 2) {
            if (task.showStatus == -2 || task.showStatus == -3) {
                setStepSelection(false, false, false);
            } else {
                setStepSelection(true, true, false);
            }
        } else {
            setStepSelection(task.showStatus == 0, false, false);
        }
        stepStatusAdapter.setList(stepStatusList);
    }

    public void initStepStatusList() {
        if (stepStatusList == null) {
            stepStatusList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TaskStepStatusEntity statusModel = new TaskStepStatusEntity();
                if (i == 0) {
                    statusModel.isSelect = true;
                    statusModel.stepTitle = "开始答题";
                } else if (i == 1) {
                    statusModel.stepTitle = "下载安装";
                } else if (i == 2) {
                    statusModel.stepTitle = "寻找答案";
                } else {
                    statusModel.stepTitle = "获得奖励";
                }
                stepStatusList.add(statusModel);
            }
        }
    }

    /**
     * Each level lights nodes below a cutoff and connectors one short of it. For example enter
     * lights nodes 0 to 2, with left links on 0 to 2 and right links on 0 and 1, so the last node
     * stays dim.
     */
    public void setStepSelection(boolean dowlwding, boolean enter, boolean done) {
        if (done) {
            for (int i = 0; i < stepStatusList.size(); i++) {
                stepStatusList.get(i).isSelect = true;
                stepStatusList.get(i).leftSelect = true;
                stepStatusList.get(i).rightSelect = true;
            }
        } else {
            if (enter) {
                for (int i = 0; i < stepStatusList.size(); i++) {
                    stepStatusList.get(i).isSelect = i < 3;
                    stepStatusList.get(i).rightSelect = i < 2;
                    stepStatusList.get(i).leftSelect = i < 3;
                }
            } else {
                if (dowlwding) {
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
    }

    /**
     * Only one popup exists at a time. The complaint and strategy flag is true without a task or
     * strategy URL, and the third flag is true unless the task is received.
     */
    private void showMorePopup(View rightView) {
        if (morePopup == null) {
            boolean showTousu = task == null || StringUtil.isEmpty(YdApplication.getSp().getStrategyUrl(task.aimType));
            morePopup = new MoreMenuPopup(hostActivity, false, showTousu, task == null || task.showStatus != 0, v -> {
                onMorePopupItemClick(v);
            });
            morePopup.showAtLocation(rightView, Gravity.TOP | Gravity.END, ScreenUtil.dp2px(hostActivity, 10), ScreenUtil.dp2px(hostActivity, 68));
            morePopup.setOnDismissListener(this::dismissMorePopup);
        }
    }

    /**
     * The popup is torn down before handling the item so the title menu state resets even when the
     * handler opens another screen.
     */
    private void onMorePopupItemClick(View v) {
        morePopup.setBackgroundAlpha(hostActivity, 1f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setMenuShowing(false);
        if (v.getId() == R.id.tv_kefu) {
            JumpManager.getInstance().openCustomerService(hostActivity);
        } else if (v.getId() == R.id.tv_gonglue) {
            // task.aimType is read without a null check, which relies on the strategy item being
            // offered only for a loaded task.
            JumpManager.getInstance().openStrategy(hostActivity, YdApplication.getSp().getStrategyUrl(task.aimType));
        } else if (v.getId() == R.id.tv_fangqi) {
            if (giveUpManager == null) {
                giveUpManager = new GiveUpHelper(hostActivity, taskId);
            }
            giveUpManager.show();
        }
    }

    /**
     * Reached through the dismiss listener, so every dismissal resets the background alpha and the
     * title's menu state.
     */
    private void dismissMorePopup() {
        morePopup.setBackgroundAlpha(hostActivity, 1f);
        morePopup.dismiss();
        morePopup = null;
        binding.vTitle.setMenuShowing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageShow("com.belnelin.ttqwsp_cpa_page");
        if (task != null && hasTodayStep) {
            // If an app installed from another channel has since been removed, the flag is cleared
            // and handed back to the download manager so it recomputes its state for a fresh
            // install.
            if (task.notJudgeAppSource == 1 && task.isOtherchannel) {
                if (!ConfigManager2.getInstance().isAppInstalled(hostActivity, task.packageId)) {
                    task.isOtherchannel = false;
                    taskStatusManager.setTask(task);
                }
            }
            reportAdView();
            reportPackageState();
            checkExpiredOrRefresh();
        }
    }

    private void checkExpiredOrRefresh() {
        if (task != null) {
            int nowTime = (int) (System.currentTimeMillis() / 1000);
            // A reload happens only when the task is received (showStatus 0), no step is finished
            // and the deadline in epoch seconds has passed. Otherwise the screen is rebuilt from
            // the cached task, and the countdown that onStop stopped is started again. A negative
            // remainTime means no deadline.
            if (doneTodayCount == 0 && task.showStatus == 0 && task.remainTime >= 0 && nowTime > task.remainTime) {
                LogUtil.log(LOGTAG, "任务过期了");
                onRefresh();
            } else {
                refreshButtonsState();
                checkStepProgress();
            }
        }
    }

    /**
     * The install report is flagged as reportable only when the task has a package and the
     * download manager is in state 2.
     */
    private void reportAdView() {
        boolean canReport = false;
        if (StringUtil.isNotEmpty(task.packageId) && taskStatusManager.getState() == 2) {
            canReport = true;
        }
        AdDownloadUtil.reportInstall(hostActivity, task.adId, canReport);
    }

    /**
     * An install time of at least 1000 ms counts as installed, so 999 gives 999 / 1000 = 0 and
     * reports not installed; reportability again requires state 2.
     */
    private void reportPackageState() {
        boolean canReport = taskStatusManager.getState() == 2;
        long installTime = InstallTimeManager.getInstallTime(hostActivity, task.packageId);
        boolean isInstalled = installTime / 1000 > 0;
        AdDownloadUtil.reportOpen(hostActivity, task.adId, isInstalled, canReport);
    }

    /**
     * Only an in-progress step (status 3) starts the floating install check for its step id.
     */
    private void checkStepProgress() {
        if (installChecker != null && steps != null && !steps.isEmpty()) {
            if (steps.get(currentStepIndex).status == 3) {
                installChecker.startCheck(task, steps.get(currentStepIndex).stepId,false);
            }
        }
    }

    private static void onStatusChanged(boolean complete) {
    }

    /**
     * Last question loaded by loadCurrentStepAnswer; it is also passed to the answer guide
     * overlay.
     */
    private TaskAnswerEntity answerEntity;

    @Override
    public void onAnswerSubmit(String name, int groupIndex, int itemIndex) {
        if (task != null) {
            if (task.showStatus != -2 && task.showStatus != -3) {
                if (StringUtil.isNotEmpty(task.packageId)) {
                    if (taskStatusManager.getState() == 1) {
                        if (task.notJudgeAppSource == 1) {
                            ToastUtil2.show(hostActivity, "非本渠道安装,请卸载重新安装");
                        } else {
                            ToastUtil2.show(hostActivity, "已安装过，不符合试玩条件");
                        }
                    } else if (taskStatusManager.getState() == 2) {
                        boolean installed = ConfigManager2.getInstance().isAppInstalled(hostActivity, task.packageId);
                        if (installed) {
                            showLoading();
                            RGetTaskAnswerContentRequset request = new RGetTaskAnswerContentRequset(taskId, currentStepId, groupIndex, itemIndex, name);
                            RequestSender.send(request, new HttpCallback(hostActivity, TaskAnswerStepRsesult.class) {
                                @Override
                                public void onSuccess(BaseResult result) {
                                    super.onSuccess(result);
                                    TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                                    if (r != null && r.isSuccess() && r.data != null) {
                                        // With the step finished, verdict 1 marks the task done
                                        // before the reload and shows reward dialog type 2.
                                        // Verdicts -1 and 0 reload and show type 0.
                                        if(r.data.stepDone){
                                            LogUtil.log(LOGTAG, "所有题目答完");
                                            switch(r.data.right) {
                                                case -1:
                                                case 0:
                                                    loadTaskDetail();
                                                    showRewardDialog(0, r.data);
                                                    break;
                                                case 1:
                                                    task.stepDone=true;
                                                    refreshButtonsState();
                                                    loadTaskDetail();
                                                    showRewardDialog(2, r.data);
                                                    break;
                                            }
                                        }else{
                                            // Mid-step, verdict -1 ends the step with the type 0
                                            // dialog. Verdict 0 marks the picked option as wrong
                                            // on the stored question and redraws. Verdict 1
                                            // fetches the next question.
                                            switch (r.data.right) {
                                                case -1:
                                                    loadTaskDetail();
                                                    showRewardDialog(0, r.data);
                                                    break;
                                                case 0:
                                                    steps.get(currentStepIndex).taskAnswerEntity.isClickName=name;
                                                    steps.get(currentStepIndex).taskAnswerEntity.isError=true;
                                                    answerAdapter.replaceItems(steps);
                                                    break;
                                                case 1:
                                                    loadCurrentStepAnswer();
                                                    break;
                                            }
                                        }
                                    }else{
                                        if(r!=null){
                                            ToastUtil2.show(hostActivity,r.msg);
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoading();
                                }
                            });
                        } else {
                            ToastUtil2.show(hostActivity, "请先下载安装哦~");
                        }
                    } else {
                        showDownloadGuide();
                    }
                } else {
                    // Same request and reply handling as the installed-app branch, for tasks that
                    // have no package to check.
                    showLoading();
                    RGetTaskAnswerContentRequset request = new RGetTaskAnswerContentRequset(taskId, currentStepId, groupIndex, itemIndex, name);
                    RequestSender.send(request, new HttpCallback(hostActivity, TaskAnswerStepRsesult.class) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            super.onSuccess(result);
                            TaskAnswerStepRsesult r = (TaskAnswerStepRsesult) result;
                            if (r != null && r.isSuccess() && r.data != null) {
                                if(r.data.stepDone){
                                    LogUtil.log(LOGTAG, "所有题目答完");
                                    switch(r.data.right) {
                                        case -1:
                                        case 0:
                                            loadTaskDetail();
                                            showRewardDialog(0, r.data);
                                            break;
                                        case 1:
                                            task.stepDone=true;
                                            refreshButtonsState();
                                            loadTaskDetail();
                                            showRewardDialog(2, r.data);
                                            break;
                                    }
                                }else{
                                    switch (r.data.right) {
                                        case -1:
                                            loadTaskDetail();
                                            showRewardDialog(0, r.data);
                                            break;
                                        case 0:
                                            steps.get(currentStepIndex).taskAnswerEntity.isClickName=name;
                                            steps.get(currentStepIndex).taskAnswerEntity.isError=true;
                                            answerAdapter.replaceItems(steps);
                                            break;
                                        case 1:
                                            loadCurrentStepAnswer();
                                            break;
                                    }
                                }
                            }else{
                                if(r!=null){
                                    ToastUtil2.show(hostActivity,r.msg);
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
            } else {
                showDownloadGuide();
            }
        }
    }

    /**
     * Shows the download walkthrough using the current button text, reward and hint. When it
     * finishes, the action starts only in download states 3 or 4 for a task whose showStatus is
     * not 2.
     */
    public void showDownloadGuide() {
        GuideManager.getInstance().showDownloadGuide(hostActivity, binding.includeTaskBottomLayout.taskDown.getText().toString(), MoneyUtil.sumToString(reward, vipReward, cardReward), binding.includeTaskBottomLayout.taskBottomDes.getText().toString(), new GuideListener() {
            @Override
            public void onFinish() {
                if (task != null && (taskStatusManager.getState() ==3 || taskStatusManager.getState() ==4) && task.showStatus != 2) {
                    startTaskAction();
                }
            }

            @Override
            public void onPageChanged(int currentStep) {

            }

            @Override
            public void onShow(Controller controller) {
                // The guide controller is kept so onDestroy can act on it.
                guideController = controller;
            }
        });
    }

    /**
     * The local currentStepId here is an index into entity.steps, not a step id. It is the first
     * step flagged for today, and stays 0 when none is flagged, for example flags 0, 1, 0 give 1.
     */
    private void showRewardDialog(int type, TaskAnswerEntity entity) {
        if (task == null || entity == null || entity.steps == null || entity.steps.isEmpty()) {
            return;
        }
        if (stepPopupManager == null) {
            stepPopupManager =(new StepResultManager(hostActivity));
        }
        int currentStepId = 0;
        for (int i = 0; i < entity.steps.size(); i++) {
            if (entity.steps.get(i).thisToday == 1) {
                currentStepId = i;
                LogUtil.log(LOGTAG,"打印当前步骤任务==="+currentStepId);
                break;
            }
        }
        // Type 0 is used for failed or ended answers and type 2 for a completed step. The callback
        // hides the loading indicator only when the popup reports that it closes the activity.
        stepPopupManager.setData(task, doneTodayCount, entity, entity.steps, currentStepId, type,
                isCloseActivity -> {
                    if (isCloseActivity) {
                        hideLoading();
                    }
                });
        stepPopupManager.show();
    }


    public Controller guideController;

    /**
     * When finished, the overlay stores "account_guide_answer", so refreshRewardAndSteps switches
     * to showGuideDialog from then on, and it may start the task under the same state rules as the
     * download guide.
     */
    public void showGuideOverlay(TaskEntity taskDetail, TaskAnswerEntity entity) {
        GuideManager.getInstance().showAnswerGuide(hostActivity, binding.llDataLayout, entity,taskDetail, binding.includeTaskBottomLayout.taskDown.getText().toString(), MoneyUtil.sumToString(reward, vipReward, cardReward), binding.includeTaskDetailStepDesLayout.stepTips.getText().toString(), new GuideListener() {
            @Override
            public void onFinish() {
                YdApplication.getSp().putBoolean("account_guide_answer", true);
                if (task != null && (taskStatusManager.getState() ==3 || taskStatusManager.getState() ==4) && task.showStatus != 2) {
                    startTaskAction();
                }
            }

            @Override
            public void onPageChanged(int currentStep) {

            }

            @Override
            public void onShow(Controller controller) {
                guideController = controller;
            }
        });
    }

    @Override
    public void onBackPressed() {
        //引导遗忘退出答题
        handleBackPress();
    }

    /**
     * Set when the forget guide is first shown so repeated back presses do not stack guides.
     */
    private boolean exitPending;

    /**
     * Once the forget guide has finished, its stored flag makes every later back press exit
     * immediately with the list broadcast.
     */
    private void handleBackPress() {
        if (YdApplication.getSp().getBoolean("account_guide_forget", false)) {
            exitWithBroadcast();
        } else {
            if(!exitPending) {
                exitPending=true;
                GuideManager.getInstance().showForgetGuide(hostActivity, new GuideListener() {
                    @Override
                    public void onFinish() {
                        YdApplication.getSp().putBoolean("account_guide_forget", true);
                        exitWithBroadcast();
                    }

                    @Override
                    public void onPageChanged(int currentStep) {

                    }

                    @Override
                    public void onShow(Controller controller) {
                        guideController = controller;
                    }
                });
            }
        }
    }

    /**
     * Broadcasts before finish so the screen it came from can refresh its list.
     */
    private void exitWithBroadcast() {
        if (fromType == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (fromType == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }

    @Override
    public void onFocusChangeEdit(View view) {

    }

    @Override
    protected void onDestroy() {
        if (receiverManager != null) {
            receiverManager.release();
        }

        super.onDestroy();

        if (stepPopupManager != null) {
            stepPopupManager.release();
        }

        if (taskStatusManager != null) {
            taskStatusManager.release();
        }
        if (countDownHelper != null) {
            countDownHelper.stop();
        }

        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (screenStateMonitor != null) {
            screenStateMonitor.release();
        }
        if (guideController != null) {
            guideController.b();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
    }
}
