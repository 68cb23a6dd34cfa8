/*
 * Shows the detail screen for one CPL game task, identified by an int id from the launching
 * intent: the task header, account binding details, install hints, a strategy entry and up to four
 * reward tabs with claim buttons. A full refresh goes through onRefresh. A check request gates the
 * task detail and strategy requests, and the detail request's completion then chains the bang
 * config, the reward list and the first-run guide, so most state waits on the task field being
 * set. pendingRequests is set to four in onRefresh, and exactly four finish callbacks are counted
 * per cycle when the check passes: check, strategy, detail, and either the reward list or the
 * detail's own fallback call. Experience and welfare rewards are split into a leading claimed run
 * and the rest, and a per-task stored fold flag decides whether that run is shown. Account state
 * is fetched again on every resume, and a claim, the permission grant or a matching bus event each
 * start another full refresh.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.dialog.MessageDialog;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.adapter.task.TaskCplRewardNormalAdapter;
import com.belnelin.ttqw.adapter.task.TaskCplRewardRushAdapter;
import com.belnelin.ttqw.business.InstallGuideHelper;
import com.belnelin.ttqw.coordinatorlayout.AppBarStateChangeListener;
import com.belnelin.ttqw.databinding.ActivityCplTaskDetailBinding;
import com.belnelin.ttqw.dialog.CplZiZhiDialog;
import com.belnelin.ttqw.entity.CplZiZhiEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.entity.task.TaskCplRewardTypeEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.event.CplLingQuEvent;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.BangConfigRequest;
import com.belnelin.ttqw.http.request.RCplZiZhiRequest;
import com.belnelin.ttqw.http.request.RGetTaskCplDetailFenshuRequest;
import com.belnelin.ttqw.http.request.RGetTaskCplDetailGonglueRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplAccountRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplDetailRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplRewardRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.CplExtraRewardBangConfigResult;
import com.belnelin.ttqw.http.result.CplZiZhiResult;
import com.belnelin.ttqw.http.result.task.TaskCplAccountResult;
import com.belnelin.ttqw.http.result.task.TaskCplDetailGonglueResult;
import com.belnelin.ttqw.http.result.task.TaskCplDetailResult;
import com.belnelin.ttqw.http.result.task.TaskCplRewardResult;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PackageInstallWatcher;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.AdDownloadUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the swipe listener so that pulling down calls onRefresh directly. The swipe gesture
 * is switched off whenever the app bar has scrolled away from its top (see onAppBarOffsetChanged),
 * so a refresh can only be pulled while the header is fully expanded.
 */
public class CplTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private final String logTag = "CplTaskDetailActivity==";

    /**
     * View binding inflated in onCreate. Every view reference in this class goes through it, so no
     * method may run before onCreate has set it.
     */
    private ActivityCplTaskDetailBinding binding;
    /**
     * 任务Id
     */
    private int taskId;
    /**
     * Receives the controller that the guide manager passes back once the strategy guide is
     * displayed. This class only stores it and never reads it.
     */
    public com.app.hubert.guide.core.Controller guideController;
    /**
     * Second int extra from the launching intent, 0 when absent. Values 1 and 2 pick the analytics
     * event name after a successful claim, and in onDestroy they choose which broadcast is sent.
     * Every other value takes the default paths.
     */
    private int entryType;
    /**
     * 任务详情
     */
    private TaskEntity task;

    /**
     * Registered in initManagers and unregistered in onDestroy. It is also refreshed once when the
     * phone-state permission is granted.
     */
    private InstallReceiverManager installReceiverManager;
    /**
     * Started in initManagers and stopped in onDestroy. Its callback reports each package id it
     * detects to onPackageInstalled.
     */
    private PackageInstallWatcher packageWatcher;
    /**
     * Shows the step, refresh-limit and tomorrow-reward dialogs. It is released in onDestroy after
     * the superclass has been destroyed.
     */
    private DownloadDialogManager stepDialogManager;
    /**
     * Created lazily when the check request returns a failure. A dialog that is still present is
     * reused, and it is set back to null by its dismissal handler just before the activity
     * finishes.
     */
    public MessageDialog tipDialog;
    private CplZiZhiDialog cplZiZhiDialog; //cpl游戏资质弹框

    /**
     * Created in initViews and told about the task after each detail load. Its install status
     * drives several branches: status 1 gets the reinstall messages and blocks the bang entry, and
     * statuses 1 and 2 both suppress the step dialog.
     */
    public InstallGuideHelper installGuide;
    /**
     * Set when the user taps through the first-run guide, so that the next onResume can show the
     * step dialog. onResume and onRefresh clear it.
     */
    private boolean refreshOnResume;
    /**
     * Limits the step dialog to once per activity instance, on top of the once-per-day rule kept
     * in app storage.
     */
    private boolean stepDialogShown;

    /**
     * State for the account-refresh throttle in checkRefreshFrequency. onRefresh clears
     * timerStarted and retryCount, and retryCount grows by one after each finished account
     * request.
     */
    private long lastCheckTime;
    private boolean timerStarted;
    private int retryCount;
    /**
     * Becomes true once an account request returns a non-empty account message. Nothing in this
     * class sets it back to false, so a bound state lasts for the life of the activity.
     */
    private boolean accountBound;
    private String accountMsg;
    /**
     * Number of unclaimed experience rewards that may still get the WeChat tag. It is reloaded
     * before each reward bind and counted down as tags are handed out.
     */
    private int remainingWxCount;
    /**
     * True once the header image config has been applied. The top-reward tab only shows its extra
     * header while this is set.
     */
    private boolean bannerShown;
    /**
     * Tracks whether the app bar has already switched to its solid titled look, so that the title
     * and status bar are not rebuilt on every scroll step.
     */
    public boolean titleShown;
    /**
     * Per-task store keys for the fold flags of the experience and welfare lists. A missing flag
     * reads as true, which means folded.
     */
    private String foldRewardSpKey;
    private String foldFuliSpKey;
    /**
     * Starts as an empty string, so a tap on the game entry before its config arrives passes an
     * empty value to the jump manager.
     */
    private String gameActivityJson = "";

    private TaskCplRewardNormalAdapter experienceAdapter;
    private TaskCplRewardNormalAdapter rechargeAdapter;
    private TaskCplRewardNormalAdapter fuliAdapter;
    private TaskCplRewardRushAdapter topRewardAdapter;
    /**
     * Stays 0 until the first tab is selected. updateRewardSummary treats 0 the same as the
     * experience tab.
     */
    private int selectedTab; //1体验 2充值 3冲榜 4福利
    // gold voucher tracking
    private int goldVoucherMax;
    private int goldVoucherIndex;
    // fold toggle state
    private List<TaskCplRewardEntity> pendingExperienceRewards;
    private List<TaskCplRewardEntity> claimedExperienceRewards;
    private BigDecimal claimedExperienceTotal;
    private List<TaskCplRewardEntity> pendingFuliRewards;
    private List<TaskCplRewardEntity> claimedFuliRewards;
    private BigDecimal claimedFuliTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated before anything else here, because every later step
        // touches its views.
        binding = ActivityCplTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, and that 0 is then used for every request and for both store
        // keys.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        LogUtil.info(logTag, "自接cpl广告Id=" + taskId);
        entryType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        // The task id is appended so that each task keeps its own fold state. For example, task 57
        // gets a key ending in 57.
        foldRewardSpKey = "com.belnelin.ttqw.sp_cpl_fold_reward_data" + taskId;
        foldFuliSpKey = "com.belnelin.ttqw.sp_cpl_fold_fuli_data" + taskId;

        // initViews must run before any data callback, because it creates installGuide, which the
        // detail and account paths dereference without a null check.
        initManagers();
        initViews();
        bindClickListeners();
        // The reward lists and adapters must exist before the first refresh, because bindRewards
        // clears and fills them as soon as reward data arrives.
        initRewardLists();
        // Either calls onRefresh straight away or waits for the permission result. On a denial the
        // activity finishes without loading anything.
        requestPhonePermissionThenRefresh();
        loadBannerAd();
    }

    private void loadBannerAd() {
        // The banner is requested 30 pixels narrower than the screen, with 0 passed as the height.
        int width = ScreenUtil.getScreenWidth(hostActivity);
        adBannerHelper = new AdBannerHelper(hostActivity);
        adBannerHelper.loadBanner(binding.flBannerBottom, "YOUR_AD_SLOT_ID", width - 30, 0);
    }

    private void loadHeaderImage() {
        // Reads the single config entry named headerImage_two and shows it only when its first
        // value is non-empty. A failed lookup leaves the header unchanged.
        ConfigManager2.getInstance().getConfig(hostActivity, new String[]{"headerImage_two"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> list) {
                if (list == null || list.isEmpty()) return;
                if (StringUtil.isNotEmpty(list.get(0))) {
                    showHeaderImage(list.get(0));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void showHeaderImage(String config) {
        // Expects at least three comma-separated parts: an image URL, a width and a height.
        // Shorter values are ignored, and bannerShown stays false.
        if (!StringUtil.isNotEmpty(config)) return;
        String[] arr = config.split(",");
        if (arr.length > 2) {
            bannerShown = true;
            ImageLoader.load(hostActivity, arr[0], binding.includeTaskCplTab.pushImage);
            int width = screenWidth - ScreenUtil.dip2px(hostActivity, 24);
            // Keeps the configured aspect ratio at the given width, using integer division. For
            // example, a width of 1000 with parts 750 and 150 gives 1000 × 150 / 750 = 200. A part
            // that is not an integer makes parseInt throw.
            int height = width * Integer.parseInt(arr[2]) / Integer.parseInt(arr[1]);
            ScreenUtil.setViewSize(hostActivity, binding.includeTaskCplTab.pushImage, width, height);
        }
    }

    private void bindClickListeners() {
        // Each listener only forwards to a named handler, so every click's behaviour can be found
        // in the methods below.
        binding.includeTaskCplInfo.copyLayout.setOnClickListener(v -> onCopyInfoClick(v));
        binding.includeTaskCplInfo.refreshLayout.setOnClickListener(v -> onAccountRefreshClick(v));
        binding.imgGonglue.setOnClickListener(v -> onGonglueClick(v));
        binding.includeTaskCplTab.rewardLayout.setOnClickListener(v -> onExperienceTabClick(v));
        binding.includeTaskCplTab.chargeLayout.setOnClickListener(v -> onRechargeTabClick(v));
        binding.includeTaskCplTab.rushLayout.setOnClickListener(v -> onTopRewardTabClick(v));
        binding.includeTaskCplTab.fuliLayout.setOnClickListener(v -> onFuliTabClick(v));
        binding.llFoldRewardMoney.setOnClickListener(v -> onFoldClick(v));
        binding.adView.setOnClickListener(v -> onGameAdClick(v));
        binding.imgCplBang.setOnClickListener(v -> onBangClick(v));
    }

    private void onCopyInfoClick(View v) {
        // Copies the title, a binding status label, the account text, the device line and the
        // user-id line, in that order. Each of them comes from the text currently on screen rather
        // than from the task object.
        String title = binding.includeTaskCplTop.titleText.getText().toString() + "\n";
        String accountStatus = accountBound ? "试玩信息" : "还未注册\n";
        String account = binding.includeTaskCplInfo.gameInfo.getText().toString() + "\n";
        String device = binding.includeTaskCplInfo.deviceNum.getText().toString() + "\n";
        String userId = binding.includeTaskCplInfo.userId.getText().toString() + "\n";
        String finalText = title + accountStatus + account + device + userId;
        ScreenUtil.copyToClipboard(finalText, hostActivity);
        ToastUtil2.show(context, "已复制到剪贴板");
    }

    private void onAccountRefreshClick(View v) {
        // The throttle returns true once the daily limit is hit and shows its own dialog, so no
        // request is sent in that case.
        if (checkRefreshFrequency()) return;
        loadAccountInfo();
    }

    private void onGonglueClick(View v) {
        // An empty or still-missing strategy list is passed as null, so the jump manager receives
        // a single form for "no entries".
        JumpManager.getInstance().openGonglue(hostActivity, gonglueList != null && gonglueList.size() > 0 ? gonglueList : null);
    }

    private void onExperienceTabClick(View v) {
        selectTab(1);
    }

    private void onRechargeTabClick(View v) {
        selectTab(2);
    }

    private void onTopRewardTabClick(View v) {
        selectTab(3);
    }

    private void onFuliTabClick(View v) {
        selectTab(4);
    }

    private void onFoldClick(View v) {
        // Only the experience and welfare tabs have a collapsible claimed run. On the recharge and
        // top-reward tabs the fold bar is hidden, so taps do nothing there.
        if (selectedTab == 1) {
            toggleFoldList(foldRewardSpKey, claimedExperienceRewards, experienceAdapter, binding.rvReward);
        } else if (selectedTab == 4) {
            toggleFoldList(foldFuliSpKey, claimedFuliRewards, fuliAdapter, binding.rvFuli);
        }
    }

    private void onGameAdClick(View v) {
        // Passes the raw config JSON loaded by loadGameActivityEntry, or an empty string if it has
        // not arrived yet.
        JumpManager.getInstance().jump(hostActivity, gameActivityJson, "");
    }

    private void onBangClick(View v) {
        // Status 1 blocks the bang page with a reinstall toast. Without a loaded task, the tap is
        // silently ignored.
        if (installGuide.getInstallStatus() == 1) {
            ToastUtil2.show(hostActivity, "非本期安装包,请卸载重新安装");
            return;
        }
        if (task != null) {
            EventTracker.onEvent(hostActivity, "um_event_cpl_bang_click");
            JumpManager.getInstance().openBang(hostActivity, task);
        }
    }

    private void toggleFoldList(String spKey, List<TaskCplRewardEntity> claimedRewards, TaskCplRewardNormalAdapter adapter, RecyclerView recyclerView) {
        // A missing flag reads as folded. Unfolding inserts the claimed run at position 0, which
        // restores the original order, because that run is always the leading items of the list.
        // For example, statuses 1,1,0 show one row folded and three unfolded. Folding removes the
        // same objects again.
        if (foldStateStore.getBoolean(spKey, true)) {
            adapter.addData(0, claimedRewards);
            recyclerView.scrollToPosition(0);
            foldStateStore.putBoolean(spKey, false);
            // Both branches refresh the summary bar so that its arrow icon matches the stored
            // flag.
            updateRewardSummary();
        } else {
            adapter.removeData(claimedRewards);
            foldStateStore.putBoolean(spKey, true);
            updateRewardSummary();
        }
    }

    //region init
    private void initManagers() {
        stepDialogManager = new DownloadDialogManager(hostActivity);
        installReceiverManager = new InstallReceiverManager();
        // The receiver is registered before init is called on it, and onDestroy unregisters it.
        installReceiverManager.registerReceiver(hostActivity);
        installReceiverManager.init(hostActivity);
        // The watcher reports installed package ids. They are compared with the current task's
        // package in onPackageInstalled.
        packageWatcher = new PackageInstallWatcher(hostActivity, packageId -> onPackageInstalled(packageId));
        packageWatcher.start();
    }

    private void onPackageInstalled(String packageId) {
        // Acts only when a task with a package id is loaded and the reported id matches it
        // exactly. It then stores the installed flag under the task's ad id and updates the bottom
        // hint.
        if (task != null && StringUtil.isNotEmpty(task.packageId)) {
            if (StringUtil.isNotEmpty(packageId) && task.packageId.equals(packageId)) {
                AdDownloadUtil.setInstalled(hostActivity, task.adId, true);
                updateInstallHint();
            }
        }
    }
    //endregion

    //region ui
    @Override
    protected void initViews() {
        super.initViews();
        // Starts with a transparent full-screen status bar and light status text.
        // onAppBarOffsetChanged switches these settings as the header scrolls.
        ImmersionBar.with(hostActivity).transparentStatusBar().statusBarDarkFont(false).fullScreen(true).navigationBarColor(R.color.white).init();
        binding.vTitle.setBackListener(v -> onBackClick(v));
        binding.vTitle.setImgRightClickListener(v -> onServiceClick(v));
        // Alpha 0 makes the title bar fully transparent at first, with the white service icon.
        // Scrolling later raises the alpha.
        binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_kefu_white);
        binding.vTitle.setTransStyle();

        swipeRefresh = binding.swipe;
        swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        // The activity itself is the refresh listener, so a pull calls onRefresh.
        swipeRefresh.setOnRefreshListener(this);

        // Keeps a 375:135 ratio to the screen width. For example, 1080 px wide gives 135 × 1080 /
        // 375 = 388 px after integer division.
        ScreenUtil.setViewSize(hostActivity, binding.imgBg, screenWidth, 135 * screenWidth / 375);
        ScreenUtil.setViewSize(hostActivity, binding.viewMeng, screenWidth, 135 * screenWidth / 375);
        // Pushes the content below the toolbar plus 45 dp, so that it starts under the transparent
        // title bar.
        binding.llTop.setPadding(0, toolbarHeight + ScreenUtil.dip2px(hostActivity, 45), 0, 0);

        // Must be created here, before any refresh, because the detail, account, claim and
        // step-dialog paths all call it without a null check.
        installGuide = new InstallGuideHelper(this, binding.includeTaskBottomLayout.taskDown, null);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtil.debug("STATE", state.name());
                // Only the fully collapsed state gets a white tab header. Expanded and
                // intermediate states share the light grey.
                if (state == State.EXPANDED) {
                    binding.includeTaskCplTab.getRoot().setBackgroundColor(getResources().getColor(R.color.commen_f6f6f6));
                } else if (state == State.COLLAPSED) {
                    binding.includeTaskCplTab.getRoot().setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    binding.includeTaskCplTab.getRoot().setBackgroundColor(getResources().getColor(R.color.commen_f6f6f6));
                }
            }
        });

        // A second offset listener drives the title fade and the swipe switch, separately from the
        // state listener above.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onServiceClick(View v) {
        JumpManager.getInstance().openCustomerService(hostActivity);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        LogUtil.info("滑动距离==", "" + verticalOffset);
        // An offset of 0 means the header is fully expanded. This is the only case where
        // pull-to-refresh is allowed and the title bar is transparent.
        if (verticalOffset >= 0) {
            binding.swipe.setEnabled(true);
            titleShown = false;
            binding.vTitle.setColorAlpha(0, true, R.mipmap.ic_task_kefu_white);
            binding.vTitle.setTitle("");
            ImmersionBar.with(hostActivity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false).fullScreen(true).navigationBarColor(R.color.white).init();
        } else {
            binding.swipe.setEnabled(false);
            // Converts the negative offset into a positive scrolled distance.
            int distance = 0 - verticalOffset;
            if (distance < toolbarHeight) {
                // Fades the bar in proportion to the distance while it is below the toolbar
                // height. For example, a toolbar of 200 and an offset of -50 give 255 × 50 / 200 =
                // 63.
                int alpha = 255 * distance / toolbarHeight;
                titleShown = false;
                binding.vTitle.setTitle("");
                binding.vTitle.setColorAlpha(alpha, true, R.mipmap.ic_task_kefu_white);
                ImmersionBar.with(hostActivity).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false).fullScreen(true).navigationBarColor(R.color.white).init();
            } else if (!titleShown) {
                titleShown = true;
                if (task != null) {
                    // The title is only filled in when a task is loaded. Otherwise the bar turns
                    // solid but has no text.
                    binding.vTitle.setTitle(task.title + task.issueNO + "期");
                }
                binding.vTitle.setColorAlpha(255, false, R.mipmap.ic_task_kefu_hui);
                ImmersionBar.with(hostActivity).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
            }
        }
    }
    //endregion

    //region data loading
    private void loadAccountInfo() {
        if (task != null) {
            // Manual refresh of the account binding, keyed by device id, task phone and ad id. It
            // does nothing until a task is loaded.
            showLoading();
            String myIdfa = DeviceUtil.getDeviceId(hostActivity);
            RGetTaskCplAccountRequest request = new RGetTaskCplAccountRequest(myIdfa, task.phone, task.adId);
            RequestSender.send(request, new HttpCallback(hostActivity, TaskCplAccountResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    TaskCplAccountResult rs = (TaskCplAccountResult) result;
                    if (rs == null) return;
                    if (rs.isSuccess() && rs.data != null) {
                        // Only a non-empty account message counts as bound. An empty one is
                        // reported through the server message and leaves the current state as it
                        // is.
                        if (StringUtil.isNotEmpty(rs.data.accountMsg)) {
                            accountBound = true;
                            accountMsg = rs.data.accountMsg;
                            bindAccountMsg();
                            ToastUtil2.show(hostActivity, "已刷新！信息获取有延迟，若仍未同步请稍后再试～");
                        } else {
                            ToastUtil2.show(hostActivity, rs.msg);
                        }
                    } else {
                        ToastUtil2.show(hostActivity, rs.msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Counts every finished attempt, including failed ones, toward the throttle in
                    // checkRefreshFrequency.
                    retryCount++;
                    hideLoading();
                }
            });
        }
    }

    /**
     * Creates the four list holders and four adapters. The experience, recharge and welfare
     * adapters all send claims to onRewardReceiveClick, while the top-reward adapter has no claim
     * callback.
     */
    private void initRewardLists() {
        pendingExperienceRewards = new ArrayList<>();
        claimedExperienceRewards = new ArrayList<>();
        pendingFuliRewards = new ArrayList<>();
        claimedFuliRewards = new ArrayList<>();

        LinearLayoutManager rewardLayoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        binding.rvReward.setLayoutManager(rewardLayoutManager);
        // Each list has fixed size and no nested scrolling, so the outer app bar layout scrolls as
        // one unit.
        binding.rvReward.setHasFixedSize(true);
        binding.rvReward.setNestedScrollingEnabled(false);
        experienceAdapter = new TaskCplRewardNormalAdapter(hostActivity, taskCplRewardEntity -> onRewardReceiveClick(taskCplRewardEntity));
        binding.rvReward.setAdapter(experienceAdapter);

        LinearLayoutManager chargeLayoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        binding.rvCharge.setLayoutManager(chargeLayoutManager);
        binding.rvCharge.setHasFixedSize(true);
        binding.rvCharge.setNestedScrollingEnabled(false);
        rechargeAdapter = new TaskCplRewardNormalAdapter(hostActivity, taskCplRewardEntity -> onRewardReceiveClick(taskCplRewardEntity));
        binding.rvCharge.setAdapter(rechargeAdapter);

        LinearLayoutManager fuliLayoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        binding.rvFuli.setLayoutManager(fuliLayoutManager);
        binding.rvFuli.setHasFixedSize(true);
        binding.rvFuli.setNestedScrollingEnabled(false);
        fuliAdapter = new TaskCplRewardNormalAdapter(hostActivity, taskCplRewardEntity -> onRewardReceiveClick(taskCplRewardEntity));
        binding.rvFuli.setAdapter(fuliAdapter);

        LinearLayoutManager pushLayoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        binding.rvPush.setLayoutManager(pushLayoutManager);
        binding.rvPush.setHasFixedSize(true);
        binding.rvPush.setNestedScrollingEnabled(false);
        topRewardAdapter = new TaskCplRewardRushAdapter(hostActivity);
        binding.rvPush.setAdapter(topRewardAdapter);
    }
    //endregion

    private void requestPhonePermissionThenRefresh() {
        // Only channels that need the phone-state permission ask for it. All other channels
        // refresh immediately.
        if (AppChannelHelper.needPhoneStatePermission()) {
            boolean hasPermission = PermissionManager.getInstance().hasPermissions(hostActivity, new String[]{Manifest.permission.READ_PHONE_STATE});
            if (!hasPermission) {
                PermissionManager.getInstance().requestPermissions(hostActivity, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // On a fresh grant, the install receiver is refreshed before the data
                        // refresh, so the device-dependent state is recomputed first.
                        if (installReceiverManager != null) {
                            installReceiverManager.refresh(hostActivity, true, null);
                        }
                        onRefresh();
                    }

                    @Override
                    public void onDenied() {
                        // A denial closes the screen, so the task is never shown without the
                        // permission on those channels.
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

    /**
     * 领取奖励
     */
    private void onRewardReceiveClick(TaskCplRewardEntity item) {
        // Ignored until a task is loaded, because the request needs the task's phone. The reward's
        // own ad id and step id select what is claimed.
        if (task != null) {
            String myIdfa = DeviceUtil.getDeviceId(hostActivity);
            showLoading();
            RGetTaskCplRewardRequest request = new RGetTaskCplRewardRequest(item.adId, item.stepId, myIdfa, task.phone);
            RequestSender.send(request, new HttpCallback(hostActivity, BaseResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    if (result != null) {
                        if (result.isSuccess()) {
                            // Entry types 1 and 2 record a separate event name from all other
                            // entries.
                            if (entryType == 1 || entryType == 2) {
                                EventTracker.onEvent(hostActivity, "sp_task_dialog_activity_task_cpl_get");
                            } else {
                                EventTracker.onEvent(hostActivity, "sp_task_cpl_get");
                            }
                            // After a successful claim, the tomorrow-card check decides between a
                            // dialog and a plain toast. The dialog gets tomorrow's amount and that
                            // amount plus this reward, for example 0.5 and 0.5 + 1.0 = 1.5.
                            ConfigManager2.getInstance().checkCardTomorrow(hostActivity, item.stepId, (show, vochersList, hadTomorrow, tomorrowInfo) -> {
                                if (tomorrowInfo != null && tomorrowInfo.num > 0f) {
                                    if (stepDialogManager != null) {
                                        stepDialogManager.showTomorrowRewardDialog(tomorrowInfo.num, tomorrowInfo.num + item.reward, vochersList, tomorrowInfo.adVouchers, null);
                                    }
                                } else {
                                    ToastUtil2.show(hostActivity, "领取成功");
                                }
                            });
                            // Reloads the whole page one second later, so that the claimed status
                            // comes from the server rather than being edited locally.
                            new Handler().postDelayed(() -> onRefresh(), 1000);
                        } else {
                            ToastUtil2.show(hostActivity, result.msg);
                            // Code 80005 starts the install flow, alongside the server message.
                            if (result.code == 80005) {
                                installGuide.startInstall();
                            }
                        }
                    } else {
                        ToastUtil2.show(hostActivity, "操作失败");
                    }
                }

                @Override
                public void onError() {
                    ToastUtil2.show(hostActivity, "操作失败.");
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Resets the resume flag and the throttle so that each full refresh starts a new
        // refresh-count window.
        refreshOnResume = false;
        timerStarted = false;
        retryCount = 0;
        // One slot for each finish callback that this cycle reaches: check, strategy, detail, and
        // either the reward list or the detail's fallback call.
        pendingRequests = 4;
        // The game-entry and header-image configs load on their own and are not part of the
        // counted requests.
        loadGameActivityEntry();
        loadScoreStatus(new AdActionCallback() {
            // Detail and strategy start only after the check passes. A check failure leaves only
            // the dialog-and-finish path.
            @Override
            public void onSuccess() {
                loadTaskDetail();
                loadGonglue();
            }

            @Override
            public void onFail(String msg) {

            }
        });
        loadHeaderImage();
    }

    /**
     * Bang推广
     */
    private void loadBangConfig() {
        // Loads the bang promotion for this task. Every path that does not reach the early return
        // hides the entry, so a stale image from a previous refresh is not left on screen.
        BangConfigRequest request = new BangConfigRequest(taskId);
        RequestSender.send(request, new HttpCallback(hostActivity, CplExtraRewardBangConfigResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                CplExtraRewardBangConfigResult rs = (CplExtraRewardBangConfigResult) result;
                if (rs != null) {
                    if (rs.success) {
                        // Shown only when the entry exists and its picInfo has at least three
                        // comma-separated parts: image URL, width and height.
                        if (rs.data != null && rs.data.exist && StringUtil.isNotEmpty(rs.data.picInfo)) {
                            String[] tags = rs.data.picInfo.split(",");
                            if (tags.length > 2) {
                                EventTracker.onEvent(hostActivity, "um_event_cpl_bang_show");
                                binding.llCplBang.setVisibility(View.VISIBLE);
                                int width = screenWidth - ScreenUtil.dip2px(hostActivity, 24);
                                // Height follows the configured ratio. For example, a width of
                                // 1000 with parts 750 and 300 gives 300 × 1000 / 750 = 400.
                                ScreenUtil.setViewSize(hostActivity, binding.imgCplBang, width, Integer.valueOf(tags[2]) * width / Integer.valueOf(tags[1]));
                                ImageLoader.load(hostActivity, tags[0], binding.imgCplBang);
                                return;
                            }
                        }
                    } else {
                        ToastUtil2.show(hostActivity, rs.msg);
                    }
                }
                // Reached for a null result, a success with no usable entry, and after the failure
                // toast.
                binding.llCplBang.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                super.onError();
                binding.llCplBang.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 游戏赚入口
     */
    private void loadGameActivityEntry() {
        // Loads the game entry config. On failure the entry is hidden; on success it is shown only
        // when the JSON has a non-empty aimIcon.
        ConfigManager2.getInstance().getConfig(hostActivity, new String[]{"cpl_game_acitivty",}, new ConfigCallback() {
            @Override
            public void onFail() {
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<String> data) {
                // The raw value is kept even if parsing fails below, so a tap still passes it to
                // the jump manager.
                gameActivityJson = data.get(0);
                try {
                    JumpDataEntity entity = JSON.parseObject(gameActivityJson, JumpDataEntity.class);
                    if (entity != null && StringUtil.isNotEmpty(entity.aimIcon)) {
                        // aimIcon is a comma-separated list, and only its first element is
                        // displayed.
                        String[] split = entity.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        // A first element ending in .gif is loaded as an animated GIF; anything
                        // else is loaded as a still image.
                        if (split[0].endsWith(".gif")) {
                            //加载Gif图
                            Glide.with(hostActivity).asGif().load(split[0]).into(binding.imgAdConfig);
                        } else {
                            //加载Png图
                            Glide.with(hostActivity).load(split[0]).into(binding.imgAdConfig);
                        }
                    }
                } catch (Exception e) {
                    // A parse error is only printed, and the entry keeps whatever visibility it
                    // already had.
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * 检测接口
     */
    private void loadScoreStatus(AdActionCallback callback) {
        // Gate for the whole detail load. A successful response runs the callback, which loads the
        // detail and the strategy.
        RGetTaskCplDetailFenshuRequest request = new RGetTaskCplDetailFenshuRequest(taskId);
        RequestSender.send(request, new HttpCallback(context, BaseResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        // A failure response stops the spinner and shows the server message in a
                        // dialog, at most one at a time and only while the activity is not
                        // finishing.
                        swipeRefresh.setRefreshing(false);
                        if (tipDialog == null) {
                            tipDialog = new MessageDialog(hostActivity, result.msg, null);
                        }
                        if (!hostActivity.isFinishing()) {
                            if (!tipDialog.isShowing()) {
                                tipDialog.show();
                            }
                        }
                        // The dismiss listener is attached on every failure, including when an
                        // existing dialog is reused, so any dismissal closes the screen.
                        tipDialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
                    }
                } else {
                    // A null result is treated like a pass, so the page still loads.
                    callback.onSuccess();
                }
            }

            private void onDialogDismiss(DialogInterface dialog) {
                // Clears the field before finishing, so that a new dialog would be created if this
                // code ran again.
                tipDialog = null;
                finish();
            }

            @Override
            public void onError() {
                // A network error is also treated as a pass rather than blocking the page.
                callback.onSuccess();
            }

            @Override
            public void onFinish() {
                // One of the four counted finishes for this refresh cycle.
                onRequestFinish();
            }
        });
    }

    /**
     * Strategy entries from the last successful load that had data. An empty response keeps the
     * previous list.
     */
    private List<TaskCplGonglueEntity> gonglueList;

    /**
     * 攻略
     */
    private void loadGonglue() {
        // Loads the strategy entries. A failure response or an error only shows a toast.
        RGetTaskCplDetailGonglueRequest request = new RGetTaskCplDetailGonglueRequest(taskId);
        RequestSender.send(request, new HttpCallback(context, TaskCplDetailGonglueResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskCplDetailGonglueResult rs = (TaskCplDetailGonglueResult) result;
                if (rs == null) return;
                if (rs.isSuccess()) {
                    if (rs.data != null && rs.data.size() > 0) {
                        // Only a non-empty list replaces the stored one, so callers see either
                        // null or a non-empty list.
                        gonglueList = rs.data;
                    }
                } else {
                    ToastUtil2.show(context, rs.msg);
                }
            }

            @Override
            public void onError() {
                ToastUtil2.show(context, "操作失败.");
            }

            @Override
            public void onFinish() {
                // Counted finish for the strategy request.
                onRequestFinish();
            }
        });
    }

    private void bindTaskInfo() {
        if (task != null) {
            // Draws a blurred copy of the task logo, with radius 25, behind the header, and the
            // sharp logo in the top card.
            ImageLoader.loadBlur(hostActivity, task.logo, binding.imgBg, 25);
            ImageLoader.load(hostActivity, task.logo, binding.includeTaskCplTop.logoImage);
            // The title is the task title followed by the issue number and the issue suffix, the
            // same text used by the collapsed title bar.
            binding.includeTaskCplTop.titleText.setText(task.title + task.issueNO + "期");
            if (StringUtil.isNotEmpty(task.typeName)) {
                binding.includeTaskCplTop.tagText.setVisibility(View.VISIBLE);
                binding.includeTaskCplTop.tagText.setText(task.typeName);
            } else {
                binding.includeTaskCplTop.tagText.setVisibility(View.GONE);
            }
            binding.includeTaskCplTop.endTime.setText(String.format("到期时间: %s", DateUtil.formatDate(task.expireTime)));
            String moneyStrNoCut = MoneyUtil.format(task.incomeAll, 2.0F);
            String moneyStr = moneyStrNoCut;
            // A formatted amount longer than six characters loses its fractional part to save
            // space. For example, 1234.50 becomes 1234, while 12.50 is kept.
            if (moneyStrNoCut.length() > 6 && moneyStrNoCut.contains(".")) {
                moneyStr = moneyStrNoCut.substring(0, moneyStrNoCut.lastIndexOf("."));
            }
            binding.includeTaskCplTop.moneyText.setText("+" + moneyStr);
            // Concatenating with an empty string turns the remaining-day number into text.
            binding.includeTaskCplTop.overDay.setText("" + task.remainDay);
        }
    }

    private void bindUserInfo() {
        if (task != null) {
            // The user id line is filled only when an app-level user is present. The tip block is
            // hidden when the task has no important tip.
            UserEntity mUserEntity = YdApplication.getInstance().getUserEntity();
            if (mUserEntity != null) {
                binding.includeTaskCplInfo.userId.setText(getResources().getString(R.string.app_name_id) + "：" + mUserEntity.userId);
            }
            if (StringUtil.isNotEmpty(task.importantTip)) {
                binding.includeTaskCplInfo.gameDesLayout.setVisibility(View.VISIBLE);
                binding.includeTaskCplInfo.gameDes.setText(task.importantTip);
            } else {
                binding.includeTaskCplInfo.gameDesLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 任务详情
     */
    private void loadTaskDetail() {
        // Loads the task itself. A successful response sets the task, then starts the
        // qualification load, binds the header and user info, gives the task to installGuide and
        // refreshes the account state, in that order.
        RGetTaskCplDetailRequest request = new RGetTaskCplDetailRequest(taskId);
        RequestSender.send(request, new HttpCallback(context, TaskCplDetailResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskCplDetailResult rs = (TaskCplDetailResult) result;
                if (rs == null) {
                    return;
                }
                if (rs.isSuccess() && rs.data != null) {
                    // Must be set before the calls below, because each of them reads the task
                    // fields.
                    task = rs.data;
                    loadZiZhi();
                    bindTaskInfo();
                    bindUserInfo();
                    installGuide.setTask(task);
                    refreshAccountState();
                } else {
                    ToastUtil2.show(hostActivity, rs.msg);
                }
            }

            @Override
            public void onFinish() {
                // Counted finish for the detail request. Follow-up requests start only when a task
                // exists, whether it came from this response or from an earlier refresh.
                onRequestFinish();
                if (task != null) {
                    loadBangConfig();
                    loadRewardList();
                    // The guide is shown only until the user closes it or taps it once. Both
                    // actions store the flag, and a close goes on to the step dialog.
                    if (!YdApplication.getInstance().getBoolean("sp_key_task_cpl_gonglue", false)) {
                        GuideManager.getInstance().showGonglueGuide(hostActivity, binding.imgGonglue, new GuideListener() {
                            @Override
                            public void onGuideClosed() {
                                YdApplication.getInstance().putBoolean("sp_key_task_cpl_gonglue", true);
                                showStepDialog();
                            }

                            @Override
                            public void onGuideClick(int type) {
                                YdApplication.getInstance().putBoolean("sp_key_task_cpl_gonglue", true);
                                // A tap leaves the page, so the step dialog is deferred to
                                // onResume.
                                refreshOnResume = true;
                                // Only guide type 1 opens the strategy page. Any other type only
                                // records the flag and the resume request.
                                if (type == 1) {
                                    if (gonglueList != null && gonglueList.size() > 0) {
                                        JumpManager.getInstance().openGonglue(hostActivity, gonglueList);
                                    } else {
                                        JumpManager.getInstance().openGonglue(hostActivity, null);
                                    }
                                }
                            }

                            @Override
                            public void onGuideShown(Controller controller) {
                                CplTaskDetailActivity.this.guideController = controller;
                            }
                        });
                    } else {
                        // Returning users skip the guide and go straight to the step-dialog check.
                        showStepDialog();
                    }
                } else {
                    // No task means no reward list request, so its step is counted here.
                    onRequestFinish();
                }
            }
        });

    }

    /**
     * Runs after each detail load and on every resume. It refreshes the install status first,
     * because the branch below depends on it.
     */
    private void refreshAccountState() {
        if (task != null && installGuide != null) {
            installGuide.refreshState();
            // The account is fetched only when the status is not 1. For status 1 the account views
            // are hidden instead.
            if (installGuide.getInstallStatus() != 1) {
                String myIdfa = DeviceUtil.getDeviceId(hostActivity);
                RGetTaskCplAccountRequest request = new RGetTaskCplAccountRequest(myIdfa, task.phone, task.adId);
                RequestSender.send(request, new HttpCallback(hostActivity, TaskCplAccountResult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        TaskCplAccountResult rs = (TaskCplAccountResult) result;
                        // Only a successful response with a non-empty message sets the bound
                        // state. Any other outcome leaves the current state unchanged.
                        if (rs != null && rs.isSuccess() && rs.data != null && StringUtil.isNotEmpty(rs.data.accountMsg)) {
                            accountBound = true;
                            accountMsg = rs.data.accountMsg;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs in onFinish, so the account text and the install hint are redrawn
                        // after success, failure or error alike.
                        bindAccountMsg();
                        updateInstallHint();
                    }
                });
            } else {
                goneViews(binding.includeTaskCplInfo.registerText, binding.includeTaskCplInfo.infoTopView, binding.includeTaskCplInfo.gameInfo, binding.includeTaskCplInfo.deviceNum);
                updateInstallHint();
            }
        }
    }

    /**
     * 资质
     */
    private void loadZiZhi() {
        // Loads the game's qualification data for the qualification badge. The payload arrives as
        // a JSON string and is parsed with Gson.
        RCplZiZhiRequest request = new RCplZiZhiRequest(taskId);
        RequestSender.send(request, new HttpCallback(hostActivity, CplZiZhiResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                CplZiZhiResult ziZhiResult = (CplZiZhiResult) result;
                if (ziZhiResult == null) return;
                CplZiZhiEntity gsonData = new Gson().fromJson(ziZhiResult.data, CplZiZhiEntity.class);
                // The data counts as present if any one of these is set: a non-empty info list, a
                // game version, an app authority text or a privacy URL.
                if (gsonData != null && ((gsonData.infoList != null && !gsonData.infoList.isEmpty()) || (!TextUtils.isEmpty(gsonData.gameVersion)) || (!TextUtils.isEmpty(gsonData.appAuthority)) || !TextUtils.isEmpty(gsonData.privacyAuthorityUrl))) {
                    // Copies the logo and name from the current task into the dialog data, so this
                    // callback depends on the task that was set before the request was sent.
                    gsonData.gameLogo = task.logo;
                    gsonData.gameName = task.title;
                    binding.includeTaskCplTop.zizhiBgImage.setImageResource(R.mipmap.img_task_cpl_zizhi_yes);
                    binding.includeTaskCplTop.zizhiLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showZiZhiDialog(gsonData);
                        }
                    });
                } else {
                    binding.includeTaskCplTop.zizhiBgImage.setImageResource(R.mipmap.img_task_cpl_zizhi_no);
                    // With no qualification data, the badge shows the "no" image and its click
                    // handler is removed.
                    binding.includeTaskCplTop.zizhiLayout.setOnClickListener(null);
                }
            }
        });
    }

    private void showZiZhiDialog(CplZiZhiEntity gsonData) {
        // One dialog is created lazily and reused. Each tap gives it the latest data before
        // showing it.
        if (cplZiZhiDialog == null) {
            cplZiZhiDialog = new CplZiZhiDialog(hostActivity, null);
        }
        cplZiZhiDialog.setData(gsonData);
        cplZiZhiDialog.show();
    }

    /**
     * Requires a loaded task, because the installed check reads the task's package id. Both
     * callers check for the task first.
     */
    private void updateInstallHint() {
        installGuide.refreshState();
        if (installGuide.getInstallStatus() == 1) {
            binding.includeTaskBottomLayout.taskBottomReward.setText("请卸载重新安装");
            binding.includeTaskBottomLayout.taskBottomDes.setText("非本期安装包,请卸载重新安装");
        } else {
            boolean installed = ConfigManager2.getInstance().isAppInstalled(hostActivity, task.packageId);
            // For a package that is not status 1, the hint depends on whether the package is
            // installed: play as required when it is, download and register first when it is not.
            if (installed) {
                binding.includeTaskBottomLayout.taskBottomReward.setText("请按要求试玩");
                binding.includeTaskBottomLayout.taskBottomDes.setText("有角色信息再玩/充值,否则无奖励");
            } else {
                binding.includeTaskBottomLayout.taskBottomReward.setText("请先下载注册");
                binding.includeTaskBottomLayout.taskBottomDes.setText("注册后点刷新,有信息再玩,否则无奖励");
            }
        }
    }

    private void bindAccountMsg() {
        // A bound account shows its message and hides the register prompt. An unbound account
        // shows an HTML prompt with a red warning span.
        if (accountBound) {
            binding.includeTaskCplInfo.gameInfo.setText(accountMsg);
            goneViews(binding.includeTaskCplInfo.registerText);
            showViews(binding.includeTaskCplInfo.infoTopView);
        } else {
            HtmlTextUtil.setHtmlText(hostActivity, binding.includeTaskCplInfo.gameInfo, "下载>注册>返回这里刷新<span style=\"color:#FF2015!important;\">有角色信息再玩/充值,否则无奖励 </span>");
            showViews(binding.includeTaskCplInfo.registerText);
            goneViews(binding.includeTaskCplInfo.infoTopView);
        }
        // The device line uses the same channel rule as the permission request: the real device id
        // when the permission is needed, the default id otherwise.
        if (AppChannelHelper.needPhoneStatePermission()) {
            binding.includeTaskCplInfo.deviceNum.setText("设备号：" + DeviceUtil.getDeviceId(hostActivity));
        } else {
            binding.includeTaskCplInfo.deviceNum.setText("设备号：" + DeviceUtil.getDefaultDeviceId());
        }
        // Binding may change accountBound, so the claimed-total bar is recomputed here.
        updateRewardSummary();
    }

    /**
     * Shows the three-step download/register/play dialog at most once per activity instance, at
     * most once per calendar day per task, and only while the install status is neither 1 nor 2.
     */
    private void showStepDialog() {
        if (!stepDialogShown) {
            if (installGuide.getInstallStatus() != 1 && installGuide.getInstallStatus() != 2) {
                if (StringUtil.isNotEmpty("下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励")) {
                    // The pipe-separated text splits into three step labels.
                    String[] content = "下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励".split("\\|");
                    if (content.length > 0) {
                        long currentTime = System.currentTimeMillis();
                        long lastTime = YdApplication.getInstance().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
                        // The last display time is stored per task. A stored 0 is never on the
                        // same day as today, so the first visit always qualifies.
                        if (!DateUtil.isSameDay(currentTime, lastTime)) {
                            stepDialogShown = true;
                            // The timestamp is saved when the dialog is decided on, before it is
                            // shown, so a dismissed dialog still counts for today.
                            YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, currentTime);
                            if (stepDialogManager != null) {
                                stepDialogManager.showTaskStepDialog("下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励", new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The status is checked again at confirm time, because it
                                        // may have changed while the dialog was open.
                                        if (installGuide.getInstallStatus() != 1 && installGuide.getInstallStatus() != 2) {
                                            installGuide.startInstall();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    //region reward
    /**
     * 任务领取信息
     */
    private void loadRewardList() {
        // Loads the reward groups for the task. Only called once a task exists, because the WeChat
        // count lookup below reads the task's source and data types.
        RGetTaskCplTaskRequest request = new RGetTaskCplTaskRequest(taskId);
        RequestSender.send(request, new HttpCallback(context, TaskCplRewardResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskCplRewardResult rs = (TaskCplRewardResult) result;
                if (rs == null) {
                    return;
                }
                if (rs.isSuccess()) {
                    if (rs.data != null) {
                        // The tag count must be known before binding, because the experience
                        // binder spends it while splitting the list.
                        ConfigManager2.getInstance().getWxCount(hostActivity, task.sourceType, task.dataType, "", (num, vochersList) -> {
                            remainingWxCount = num;
                            bindRewards(rs.data);
                        });
                    }
                } else {
                    ToastUtil2.show(hostActivity, rs.msg);
                }
            }

            @Override
            public void onFinish() {
                // Counted finish for the reward request, standing in for the fallback call in
                // loadTaskDetail.
                onRequestFinish();
            }
        });
    }

    private void bindRewards(TaskCplRewardTypeEntity rewards) {
        // Each binder shows or hides its own tab first, and the tab choice below reads those
        // visibilities.
        bindExperienceRewards(rewards);
        bindRechargeRewards(rewards);
        bindTopRewards(rewards);
        bindFuliRewards(rewards);
        // select the first visible tab
        if (binding.includeTaskCplTab.rewardLayout.getVisibility() == View.VISIBLE) {
            // Tabs are tried in a fixed order: experience, recharge, top reward, welfare. If all
            // four are hidden, no tab is selected and the previous one stays.
            selectTab(1);
        } else if (binding.includeTaskCplTab.chargeLayout.getVisibility() == View.VISIBLE) {
            selectTab(2);
        } else if (binding.includeTaskCplTab.rushLayout.getVisibility() == View.VISIBLE) {
            selectTab(3);
        } else if (binding.includeTaskCplTab.fuliLayout.getVisibility() == View.VISIBLE) {
            selectTab(4);
        }
    }

    private void bindExperienceRewards(TaskCplRewardTypeEntity rewards) {
        // An empty or missing experience group hides its tab and leaves the old lists and adapter
        // data as they were.
        if (rewards.experience != null && rewards.experience.size() > 0) {
            binding.includeTaskCplTab.rewardLayout.setVisibility(View.VISIBLE);

            // reset state each refresh cycle
            pendingExperienceRewards.clear();
            // Clearing and zeroing first keeps rewards from piling up over repeated refreshes.
            claimedExperienceRewards.clear();
            claimedExperienceTotal = new BigDecimal(0);

            // Becomes true at the first unclaimed item. Claimed items after that point go to the
            // pending list, so the claimed list is always the leading run.
            boolean hasPending = false;
            for (int i = 0; i < rewards.experience.size(); i++) {
                // WeChat tag assignment
                if (remainingWxCount > 0 && rewards.experience.get(i).status == 0) {
                    // Tags the first unclaimed items in order while the count lasts. For example,
                    // a count of 2 with statuses 1,0,0,0 tags the items at positions 1 and 2.
                    rewards.experience.get(i).hasWX = true;
                    remainingWxCount--;
                }
                // Stores each item's index within its own group, before any folding, so an item
                // keeps its position when rows are hidden.
                rewards.experience.get(i).pos = i;

                // split by status
                if (rewards.experience.get(i).status == 1) {
                    // Every claimed item adds to the total, including items placed in the pending
                    // list. For example, statuses 1,1,0,1 with rewards 1, 2, 3 and 4 give a
                    // claimed run of the first two and a total of 1 + 2 + 4 = 7.
                    claimedExperienceTotal = MoneyUtil.addDecimals(claimedExperienceTotal, MoneyUtil.toBigDecimal(rewards.experience.get(i).reward));
                    if (hasPending) {
                        pendingExperienceRewards.add(rewards.experience.get(i));
                    } else {
                        claimedExperienceRewards.add(rewards.experience.get(i));
                    }
                } else {
                    hasPending = true;
                    pendingExperienceRewards.add(rewards.experience.get(i));
                }
            }

            // voucher assignment (uses rewards.experience indices)
            ConfigManager2.getInstance().getCardTickets(hostActivity, 0, (hadCards, ticketEntity) -> {
                if (ticketEntity != null) {
                    // With both voucher sources, a fixed entry keyed by the 1-based position wins,
                    // and otherwise the next gold voucher is used in order. For example, gold
                    // vouchers a and b, a fixed entry at 2 and four unclaimed items give a, the
                    // fixed entry, b, and nothing.
                    if (ticketEntity.goldVochersList != null && ticketEntity.goldVochersList.size() > 0 && ticketEntity.fixVochersMap != null) {
                        goldVoucherIndex = 0;
                        goldVoucherMax = ticketEntity.goldVochersList.size() - 1;
                        for (int i = 0; i < rewards.experience.size(); i++) {
                            if (rewards.experience.get(i).status == 0) {
                                if (ticketEntity.fixVochersMap.get(i + 1) != null) {
                                    rewards.experience.get(i).cardMoney = ticketEntity.fixVochersMap.get(i + 1);
                                } else {
                                    if (goldVoucherIndex <= goldVoucherMax) {
                                        rewards.experience.get(i).cardMoney = ticketEntity.goldVochersList.get(goldVoucherIndex).voucherNum;
                                        goldVoucherIndex++;
                                    }
                                }
                            }
                        }
                    } else if (ticketEntity.goldVochersList != null && ticketEntity.goldVochersList.size() > 0) {
                        goldVoucherMax = ticketEntity.goldVochersList.size() - 1;
                        for (int i = 0; i < rewards.experience.size(); i++) {
                            if (rewards.experience.get(i).status == 0) {
                                if (i > goldVoucherMax) {
                                    break;
                                } else {
                                    rewards.experience.get(i).cardMoney = ticketEntity.goldVochersList.get(i).voucherNum;
                                }
                            }
                        }
                    } else if (ticketEntity.fixVochersMap != null) {
                        for (int i = 0; i < rewards.experience.size(); i++) {
                            if (rewards.experience.get(i).status == 0) {
                                if (ticketEntity.fixVochersMap.get(i + 1) != null) {
                                    rewards.experience.get(i).cardMoney = ticketEntity.fixVochersMap.get(i + 1);
                                }
                            }
                        }
                    }
                }

                // The adapter is filled only after vouchers have been assigned, so the card
                // amounts appear in the first render. A folded list shows only the pending items,
                // and an unfolded one shows the whole group.
                if (YdApplication.getInstance().getBoolean(foldRewardSpKey, true)) {
                    experienceAdapter.setData(pendingExperienceRewards);
                } else {
                    experienceAdapter.setData(rewards.experience);
                }
            });

            // An empty tab icon hides the tab image instead of loading an empty address.
            if (TextUtils.isEmpty(rewards.expIcon)) {
                binding.includeTaskCplTab.rewardImage.setVisibility(View.GONE);
            } else {
                binding.includeTaskCplTab.rewardImage.setVisibility(View.VISIBLE);
                ImageLoader.load(hostActivity, rewards.expIcon, binding.includeTaskCplTab.rewardImage);
            }
        } else {
            binding.includeTaskCplTab.rewardLayout.setVisibility(View.GONE);
        }
    }

    private void bindRechargeRewards(TaskCplRewardTypeEntity rewards) {
        if (rewards.recharge != null && rewards.recharge.size() > 0) {
            binding.includeTaskCplTab.chargeLayout.setVisibility(View.VISIBLE);
            // Only the first recharge item can carry the WeChat tag, and it gets the tag only
            // while unclaimed. This does not use the shared tag count.
            rewards.recharge.get(0).hasWX = rewards.recharge.get(0).status == 0;
            for (int i = 0; i < rewards.recharge.size(); i++) {
                rewards.recharge.get(i).pos = i;
            }
            // Recharge has no fold handling, so the adapter always gets the complete group.
            rechargeAdapter.setData(rewards.recharge);
            if (TextUtils.isEmpty(rewards.rechargeIcon)) {
                binding.includeTaskCplTab.chargeImage.setVisibility(View.GONE);
            } else {
                binding.includeTaskCplTab.chargeImage.setVisibility(View.VISIBLE);
                ImageLoader.load(hostActivity, rewards.rechargeIcon, binding.includeTaskCplTab.chargeImage);
            }
        } else {
            binding.includeTaskCplTab.chargeLayout.setVisibility(View.GONE);
        }
    }

    private void bindTopRewards(TaskCplRewardTypeEntity rewards) {
        if (rewards.topReward != null && rewards.topReward.size() > 0) {
            binding.includeTaskCplTab.rushLayout.setVisibility(View.VISIBLE);
            // The top-reward tab only shows a list and an optional icon. It has no voucher, tag or
            // fold logic.
            topRewardAdapter.setData(rewards.topReward);
            if (TextUtils.isEmpty(rewards.headIcon)) {
                binding.includeTaskCplTab.rushImage.setVisibility(View.GONE);
            } else {
                binding.includeTaskCplTab.rushImage.setVisibility(View.VISIBLE);
                ImageLoader.load(hostActivity, rewards.headIcon, binding.includeTaskCplTab.rushImage);
            }
        } else {
            binding.includeTaskCplTab.rushLayout.setVisibility(View.GONE);
        }
    }

    private void bindFuliRewards(TaskCplRewardTypeEntity rewards) {
        if (rewards.fuliExperience != null && rewards.fuliExperience.size() > 0) {
            binding.includeTaskCplTab.fuliLayout.setVisibility(View.VISIBLE);
            // Unlike the experience binder, the whole welfare split runs inside the ticket
            // callback, so the lists stay empty until the ticket lookup answers.
            ConfigManager2.getInstance().getCardTickets(hostActivity, 0, (hadCards, ticketEntity) -> {
                if (ticketEntity != null) {
                    // Same three-way voucher rule as the experience group, applied to the welfare
                    // items and their 1-based positions.
                    if (ticketEntity.goldVochersList != null && ticketEntity.goldVochersList.size() > 0 && ticketEntity.fixVochersMap != null) {
                        goldVoucherIndex = 0;
                        goldVoucherMax = ticketEntity.goldVochersList.size() - 1;
                        for (int i = 0; i < rewards.fuliExperience.size(); i++) {
                            if (rewards.fuliExperience.get(i).status == 0) {
                                if (ticketEntity.fixVochersMap.get(i + 1) != null) {
                                    rewards.fuliExperience.get(i).cardMoney = ticketEntity.fixVochersMap.get(i + 1);
                                } else {
                                    if (goldVoucherIndex <= goldVoucherMax) {
                                        rewards.fuliExperience.get(i).cardMoney = ticketEntity.goldVochersList.get(goldVoucherIndex).voucherNum;
                                        goldVoucherIndex++;
                                    }
                                }
                            }
                        }
                    } else if (ticketEntity.goldVochersList != null && ticketEntity.goldVochersList.size() > 0) {
                        goldVoucherMax = ticketEntity.goldVochersList.size() - 1;
                        for (int i = 0; i < rewards.fuliExperience.size(); i++) {
                            if (rewards.fuliExperience.get(i).status == 0) {
                                if (i > goldVoucherMax) {
                                    break;
                                } else {
                                    rewards.fuliExperience.get(i).cardMoney = ticketEntity.goldVochersList.get(i).voucherNum;
                                }
                            }
                        }
                    } else if (ticketEntity.fixVochersMap != null) {
                        for (int i = 0; i < rewards.fuliExperience.size(); i++) {
                            if (rewards.fuliExperience.get(i).status == 0) {
                                if (ticketEntity.fixVochersMap.get(i + 1) != null) {
                                    rewards.fuliExperience.get(i).cardMoney = ticketEntity.fixVochersMap.get(i + 1);
                                }
                            }
                        }
                    }
                }

                // reset fuli state
                pendingFuliRewards.clear();
                // The split mirrors the experience group: claimed items before the first unclaimed
                // one form the foldable run, and every claimed item adds to the total.
                claimedFuliRewards.clear();
                claimedFuliTotal = new BigDecimal(0);

                boolean hasPending = false;
                for (int i = 0; i < rewards.fuliExperience.size(); i++) {
                    rewards.fuliExperience.get(i).pos = i;

                    if (rewards.fuliExperience.get(i).status == 1) {
                        claimedFuliTotal = MoneyUtil.addDecimals(claimedFuliTotal, MoneyUtil.toBigDecimal(rewards.fuliExperience.get(i).reward));
                        if (hasPending) {
                            pendingFuliRewards.add(rewards.fuliExperience.get(i));
                        } else {
                            claimedFuliRewards.add(rewards.fuliExperience.get(i));
                        }
                    } else {
                        hasPending = true;
                        pendingFuliRewards.add(rewards.fuliExperience.get(i));
                    }
                }

                // The welfare fold flag is read from app storage here and decides between the
                // pending items and the full group.
                if (YdApplication.getInstance().getBoolean(foldFuliSpKey, true)) {
                    fuliAdapter.setData(pendingFuliRewards);
                } else {
                    fuliAdapter.setData(rewards.fuliExperience);
                }
            });

            if (TextUtils.isEmpty(rewards.fuliIcon)) {
                binding.includeTaskCplTab.fuliImage.setVisibility(View.GONE);
            } else {
                binding.includeTaskCplTab.fuliImage.setVisibility(View.VISIBLE);
                ImageLoader.load(hostActivity, rewards.fuliIcon, binding.includeTaskCplTab.fuliImage);
            }
        } else {
            binding.includeTaskCplTab.fuliLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every tab's selection, list visibility and bold text, then turns on only the
     * requested tab. A value outside 1–4 leaves everything off.
     */
    private void selectTab(int tab) {
        selectedTab = tab;
        binding.includeTaskCplTab.rewardLayout.setSelected(false);
        binding.includeTaskCplTab.chargeLayout.setSelected(false);
        binding.includeTaskCplTab.rushLayout.setSelected(false);
        binding.includeTaskCplTab.fuliLayout.setSelected(false);
        binding.rvReward.setVisibility(View.GONE);
        binding.rvCharge.setVisibility(View.GONE);
        binding.rvPush.setVisibility(View.GONE);
        binding.includeTaskCplTab.pushTopLayout.setVisibility(View.GONE);
        binding.llLayout.setSelected(false);
        binding.rvFuli.setVisibility(View.GONE);

        binding.includeTaskCplTab.rewardText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.includeTaskCplTab.chargeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.includeTaskCplTab.rushText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.includeTaskCplTab.fuliText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (tab == 1) {
            binding.includeTaskCplTab.rewardLayout.setSelected(true);
            binding.rvReward.setVisibility(View.VISIBLE);
            binding.includeTaskCplTab.rewardText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (tab == 2) {
            binding.includeTaskCplTab.chargeLayout.setSelected(true);
            binding.rvCharge.setVisibility(View.VISIBLE);
            binding.includeTaskCplTab.chargeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (tab == 3) {
            binding.includeTaskCplTab.rushLayout.setSelected(true);
            // The top-reward header is shown only when the header image config has been applied.
            if (bannerShown) {
                binding.llLayout.setSelected(true);
                binding.includeTaskCplTab.pushTopLayout.setVisibility(View.VISIBLE);
            }
            binding.rvPush.setVisibility(View.VISIBLE);
            binding.includeTaskCplTab.rushText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (tab == 4) {
            binding.includeTaskCplTab.fuliLayout.setSelected(true);
            binding.rvFuli.setVisibility(View.VISIBLE);
            binding.includeTaskCplTab.fuliText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The fold bar depends on the tab, so it is recomputed after every switch.
        updateRewardSummary();
    }
    //endregion

    private boolean checkRefreshFrequency() {
        // The window starts at the first manual refresh after a reset. lastCheckTime is only set
        // when the window starts.
        if (!timerStarted) {
            timerStarted = true;
            lastCheckTime = System.currentTimeMillis();
        }
        boolean isToday = DateUtil.isSameDay(System.currentTimeMillis(), lastCheckTime);
        if (isToday) {
            // On the same day as that start, the fifth manual refresh is blocked, because four
            // finished attempts make retryCount 4. On a different day the count goes back to 0.
            if (retryCount > 3) {
                showRefreshHint(accountBound);
                return true;
            }
        } else {
            retryCount = 0;
        }
        return false;
    }

    private void showRefreshHint(boolean accountOk) {
        if (stepDialogManager != null) {
            // The dialog's wording depends on the binding state. Only cancelling clears the
            // throttle; confirming leaves the limit in force.
            stepDialogManager.showRefreshLimitDialog(accountOk, new DialogCallback() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    timerStarted = false;
                    retryCount = 0;
                }
            });
        }
    }

    private void updateRewardSummary() {
        // Recharge and top reward have no claimed run, so the bar is hidden on those tabs.
        if (selectedTab == 2 || selectedTab == 3) {
            binding.llFoldRewardMoney.setVisibility(View.GONE);
            return;
        }
        // Fuli tab (4)
        if (selectedTab == 4) {
            // The bar appears only for a bound account with a non-empty claimed run. It shows the
            // total of all claimed items, and the arrow icon follows the stored fold flag.
            if (accountBound && claimedFuliRewards != null && !claimedFuliRewards.isEmpty()) {
                binding.llFoldRewardMoney.setVisibility(View.VISIBLE);
                binding.tvFoldRewardMoney.setText("已获得任务奖励：" + claimedFuliTotal + "元");
                if (!foldStateStore.getBoolean(foldFuliSpKey, true)) {
                    binding.imgFoldReward.setImageResource(R.mipmap.ic_task_cpl_xiala);
                } else {
                    binding.imgFoldReward.setImageResource(R.mipmap.ic_task_cpl_more);
                }
            } else {
                binding.llFoldRewardMoney.setVisibility(View.GONE);
            }
            return;
        }
        // other tabs: experience rewards
        if (accountBound && claimedExperienceRewards != null && !claimedExperienceRewards.isEmpty()) {
            binding.llFoldRewardMoney.setVisibility(View.VISIBLE);
            binding.tvFoldRewardMoney.setText("已获得任务奖励：" + claimedExperienceTotal + "元");
            if (!foldStateStore.getBoolean(foldRewardSpKey, true)) {
                binding.imgFoldReward.setImageResource(R.mipmap.ic_task_cpl_xiala);
            } else {
                binding.imgFoldReward.setImageResource(R.mipmap.ic_task_cpl_more);
            }
        } else {
            binding.llFoldRewardMoney.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The step dialog deferred by a guide tap is shown when the user comes back.
        if (refreshOnResume) {
            refreshOnResume = false;
            showStepDialog();
        }
        // Runs on every resume, so installing or registering in another app is picked up on
        // return.
        refreshAccountState();
    }

    @Override
    protected void onDestroy() {
        // The broadcast is sent only when the new_task_one flag is stored as true. Entry type 1
        // and entry type 2 each send their own action, and other types send nothing.
        if (YdApplication.getInstance().getBoolean("new_task_one", false)) {
            if (entryType == 1) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
            } else if (entryType == 2) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
            }
        }
        // installGuide is always created in initViews, so it is released without a null check. The
        // receiver and the watcher are released only if they exist.
        installGuide.release();
        if (installReceiverManager != null)
            installReceiverManager.unregister();
        if (packageWatcher != null)
            packageWatcher.stop();
        super.onDestroy();
        // The step dialog manager is released and the qualification dialog dismissed after the
        // superclass destroy, so neither of them outlives the activity.
        if (stepDialogManager != null) {
            stepDialogManager.release();
        }
        if (cplZiZhiDialog != null) {
            cplZiZhiDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread. Only an event whose message equals the daily-board success
     * text triggers a full refresh; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCplLingQuSuccessEvent(CplLingQuEvent event) {
        if ("日榜领取成功".equals(event.message)) {
            onRefresh();
        }
    }
}
