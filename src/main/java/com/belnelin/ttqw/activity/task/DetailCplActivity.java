/*
 * Shows one CPL task's detail page: a header with task info, an account and phone-binding block,
 * and up to four reward tabs whose lists come from the server, and lets the user claim rewards
 * from those lists. onCreate registers a broadcast receiver and asks for permissions; a grant runs
 * onRefresh, which chains loadTaskDetailFenshu into loadTaskDetailInfo and loadGonglue. Once task
 * is set, loadTaskDetailInfo's onFinish runs loadRewardTasks, whose wx count and card-ticket
 * callbacks feed renderRewardData and the two apply...Vouchers methods. Shared fields hold the
 * task, each reward list split into done and pending parts, the selected tab and the account-bound
 * flag that refreshButtons reads. Fold states are persisted under keys built from taskId, and a
 * successful claim schedules a full onRefresh one second later.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.SlideAnimator;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.GuideCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.CplAccountDialog;
import com.belnelin.ttqw.login.TipDialog;
import com.belnelin.ttqw.task.adapter.CplRewardAdapter;
import com.belnelin.ttqw.task.adapter.RushRewardAdapter;
import com.belnelin.ttqw.binding.ActivityDetailCplBinding;
import com.belnelin.ttqw.business.BusinessController;
import com.belnelin.ttqw.dialog.OverlayHelper;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.RushRewardEntity;
import com.belnelin.ttqw.entity.task.TaskCplCardTicketEntity;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.entity.task.TaskCplRewardTypeEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.guide.AdDialogManager;
import com.belnelin.ttqw.http.request.RGetTaskCplDetailFenshuRequest;
import com.belnelin.ttqw.http.request.RGetTaskCplDetailGonglueRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplAccountRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplDetailRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplRewardRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplTaskRequest;
import com.belnelin.ttqw.http.request.ad.RTaskCplBindPhoneRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCplAccountResult;
import com.belnelin.ttqw.http.result.task.TaskCplDetailGonglueResult;
import com.belnelin.ttqw.http.result.task.TaskCplDetailResult;
import com.belnelin.ttqw.http.result.task.TaskCplRewardResult;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.RichTextHelper;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

import java.util.ArrayList;
import java.util.List;

public class DetailCplActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by step 1 of the Gonglue overlay so that onResume runs showGuideOnce when the user comes
     * back from the Gonglue page. onResume and onRefresh both clear it, and while it is true the
     * overlay's onDismiss skips showGuideOnce.
     */
    public boolean showGuideOnResume;

    private ActivityDetailCplBinding binding;

    /**
     * Created in onInitExtra during onCreate, so it exists before onResume calls refresh on it. It
     * drives the progress view and the account message text, and its getStatus value gates the
     * step guide and the reloads in onActivityResult.
     */
    public BusinessController cplHelper;

    private TaskEntity task;//任务主体数据
    /**
     * Read from the intent with a default of 0. It also prefixes both fold-state preference keys
     * and is itself the preference key that records when the daily step guide was last shown.
     */
    private int taskId;//任务主体id
    /**
     * Read from the intent with a default of 0. Values 1 and 2 choose which broadcast onDestroy
     * sends and which event name claimReward logs; any other value takes the default path in both.
     */
    private int entryType;//进入来源

    /**
     * Holds the dialog shown when loadTaskDetailFenshu gets a failed result. Dismissing it clears
     * this field and finishes the activity.
     */
    public TipDialog errorDialog;

    //体验奖励
    private List<TaskCplRewardEntity> experiencePending;

    /**
     * Holds only the leading run of status-1 items that come before the first item with another
     * status, as filled by applyExperienceVouchers. onFoldClick inserts this list at position 0 to
     * expand the list, or removes it to fold it.
     */
    private List<TaskCplRewardEntity> experienceDone;

    private CplRewardAdapter experienceAdapter;

    //游戏充值
    private CplRewardAdapter rechargeAdapter;

    //限时热门
    private RushRewardAdapter topRewardAdapter;

    //福利卡券
    private List<TaskCplRewardEntity> fuliPending;
    /**
     * Same split as the experience lists, filled by applyFuliVouchers. fuliPending starts at the
     * first item whose status is not 1, and fuliDone holds the status-1 items that come before it.
     */
    private List<TaskCplRewardEntity> fuliDone;
    private CplRewardAdapter fuliAdapter;

    /**
     * Replaced by each successful loadRewardTasks. renderRewardData and the voucher methods read
     * and change its lists in place, and the broadcast receiver waits for it to be non-null before
     * calling refreshButtons.
     */
    private TaskCplRewardTypeEntity rewardTypeData;//奖励分类数据

    /**
     * Only a cached copy of the preference stored under statusKey, reread from app before each use
     * in onFoldClick and refreshButtons. The preference is the real state, and it defaults to
     * true, meaning folded.
     */
    private boolean experienceFolded;//体验奖励是否收起
    private boolean fuliFolded;//福利奖励是否收起

    /**
     * Built in onCreate as taskId plus a suffix. For example, taskId 123 gives 123status here and
     * 123status4 for fuliFoldKey, so each task keeps its own fold state across launches.
     */
    private String statusKey;//体验奖励折叠状态key值
    private boolean hasExpCompleted;//体验列表已完成item
    /**
     * Sum of reward over every status-1 experience item, including those after the first pending
     * item that stay in the pending list. refreshButtons shows it in tvTaskPrice.
     */
    private float experienceTotal;//体验列表在已完成的列表中的赚钱总额
    /**
     * The tab handlers set 0 for experience, 1 for recharge, 2 for top reward and 3 for fuli.
     * updateTabTypeface numbers the same tabs 1 to 4, and renderRewardData reselects this tab only
     * when its header is visible.
     */
    public int selectedTab;//存储选择当前的tab卡是哪个

    /**
     * Raw config string kept so that onAlertClick can pass it to JumpManager. It stays null until
     * the config callback in showShanhuDialog runs.
     */
    private String jumpDataJson;//活动入口跳转数据json

    private CplAccountDialog guideDialog;

    private String fuliFoldKey;//福利卡券折叠状态key值

    private boolean fuliHasCompleted;//已完成福利卡券列表，true显示折叠/展开
    private float fuliTotal;//福利奖励所有已完成的奖励总和

    private TaskCplRewardEntity clickedExperienceItem;
    private TaskCplRewardEntity clickedRechargeItem;
    private TaskCplRewardEntity clickedFuliItem;

    /**
     * Set to statusBarHeight in onInitExtra. onScrollChanged fades the title bar from alpha 0 to
     * 255 over this many pixels of scroll.
     */
    private int scrollThreshold;//滑动阈值
    /**
     * isFirstLoad is true once the title has switched to opaque and false while the scroll is
     * inside the fade zone, so the opaque switch and its ImmersionBar call run once per crossing.
     * hasSignedToday limits showGuideOnce to one run per activity instance.
     */
    private boolean isFirstLoad, hasSignedToday;


    /**
     * Order matters here. The receiver is registered first and unregistered in onDestroy, and the
     * four list fields are allocated before any voucher callback can fill them. requestPermissions
     * comes last because a grant triggers onRefresh, which needs the views and cplHelper that
     * onInitExtra sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter action = new IntentFilter();
        action.addAction("com.belnelin.ttqw.action_task_cpl");
        registerReceiver(taskCplReceiver, action);

        // Both extras default to 0 when absent. The fold keys depend only on taskId, so every
        // entry path to the same task shares the same saved fold state.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        statusKey = taskId + "status";
        fuliFoldKey = taskId + "status4";
        entryType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);

        binding = ActivityDetailCplBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        experiencePending = new ArrayList<>();
        experienceDone = new ArrayList<>();
        fuliPending = new ArrayList<>();
        fuliDone = new ArrayList<>();

        onInitExtra();

        showShanhuDialog();

        requestPermissions();

    }

    /**
     * Loads the config entry for the floating ad view. When the parsed JumpDataEntity has an
     * aimIcon, the first comma-separated entry is loaded into imgAdConfig, as an animated GIF when
     * it ends in .gif, and the view is shown. An empty config hides the view, and a parse error is
     * printed and leaves the view as it was.
     */
    private void showShanhuDialog() {
        // The click handler reads jumpDataJson at click time, so a tap made before the config
        // arrives passes null to jumpByJson.
        binding.adView.setOnClickListener(v -> onAlertClick(v));
        AppConfigManager.getInstance().loadConfigs(activity, new String[]{"cpl_game_acitivty"}, new StringListCallback() {
            @Override
            public void onListLoaded(List<String> configResultList) {
                jumpDataJson = configResultList.get(0);
                try {
                    JumpDataEntity jumpData = JSON.parseObject(jumpDataJson, JumpDataEntity.class);
                    if (jumpData != null && StringUtils.isNotEmpty(jumpData.aimIcon)) {
                        // For example, an aimIcon of a.gif,b.png gives a.gif as str[0], which is
                        // loaded through asGif; only the first entry is displayed.
                        String[] str = jumpData.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        if (!str[0].endsWith(".gif")) {
                            Glide.with(activity).load(str[0]).into(binding.imgAdConfig);
                        } else {
                            Glide.with(activity).asGif().load(str[0]).into(binding.imgAdConfig);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmpty() {
                binding.adView.setVisibility(View.GONE);
            }
        });
    }

    private void onAlertClick(View v) {
        JumpManager.getInstance().jumpByJson(activity, jumpDataJson, "");
    }

    /**
     * Wires the title bar, the four reward lists, the header image sizes, pull-to-refresh, the
     * click handlers and the scroll listeners, and creates cplHelper. It runs once from onCreate
     * before any network data exists, so views that depend on data start hidden.
     */
    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = binding.vTitle;
        titleView.setRightVisibility(true);
        titleView.setListener(() -> onBackPressed());
        titleView.setRight(v -> onHelpClick(v));
        titleView.setDrakCpl(0, true);//默认是透明状态
        titleView.setTransStyle();

        AppConfigManager.getInstance().applyStyle(binding.tvModify);
        initExperienceList();
        initRechargeList();
        initTopRewardList();
        initFuliList();

        // Example: a 1080 px wide screen at density 3 gives 40 dp = 120 px, so the width is 960
        // and the height is 960 * 75 / 335 = 214 after integer division, keeping a 335:75 shape.
        int width = ViewUtils.getScreenWidth(activity) - ViewUtils.dp2px(activity, 40);
        int height = width * 75 / 335;
        ViewUtils.setViewSize(activity, binding.imgChongbang, width, height);
        binding.imgChongbang.setOnClickListener(v -> onIconHelpClick(v));

        goneViews(new View[]{binding.layoutInfo.tipsFull});
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        binding.rlRewardTask.setOnClickListener(this);
        binding.rlRewardCharge.setOnClickListener(this);
        binding.rlRewardRush.setOnClickListener(this);

        binding.layoutInfo.tipsToggle.setOnClickListener(this);
        binding.layoutInfo.importantTip.setVisibility(View.GONE);//先隐藏备注
        binding.progressView.setOnClickListener(this);
        // The header background follows the same idea: a 1080 px wide screen gives 1080 * 135 /
        // 375 = 388 px of height after integer division.
        ViewUtils.setViewSize(activity, binding.imgBg, screenWidth, screenWidth * 135 / 375);//头部背景尺寸
        scrollThreshold = statusBarHeight;//滑动阈值
        // llTop is padded by the status bar height plus 45 dp, so its content starts below the
        // transparent title bar that overlays the page.
        int marginTop = statusBarHeight + ViewUtils.dp2px(activity, 45);

        binding.llTop.setPadding(0, marginTop, 0, 0);

        cplHelper = new BusinessController(this, 0, binding.progressView, binding.layoutInfo.accountMsg);//封装状态机和账号等信息

        // The status area stays hidden until loadTaskDetailInfo hands the task to cplHelper and
        // makes it visible.
        cplHelper.setStatusVisibility(View.GONE);

        // The phone input block is shown later, and only for tasks whose accountType is 2.
        goneViews(new View[]{binding.llNoPhone});
        binding.tvBind.setOnClickListener(this);

        binding.tvBind.setSelected(false);

        binding.vScroll.setOnScrollStatusListener(new ScrollNestScrollView.ScrollStatusListener() {
            @Override
            public void onScrollEnd() {
                LogUtil.debug("结束滑动了", "11111");
            }

            @Override
            public void onScrollStart() {
                LogUtil.debug("开始滑动了", "11111");
            }
        });

        // Each scroll change goes to onScrollChanged, which fades the title bar and, on the first
        // scroll, collapses the Gonglue entry.
        binding.vScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        bindClickListeners();

        // These callbacks slide the floating ad view out while a scroll is in progress and back in
        // when it ends. deviceWidth is the gap between the view's right edge and the screen edge,
        // measured again on each call.
        binding.vScroll.setOnScrollStatusListener(new ScrollNestScrollView.ScrollStatusListener() {
            @Override
            public void onScrollEnd() {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int deviceWidth = dm.widthPixels - binding.adView.getRight();
                SlideAnimator.getInstance().slideIn(binding.adView, binding.adView.getWidth(), deviceWidth);

            }

            @Override
            public void onScrollStart() {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int deviceWidth = dm.widthPixels - binding.adView.getRight();
                SlideAnimator.getInstance().slideOut(binding.adView, binding.adView.getWidth(), deviceWidth);

            }
        });

    }

    private void onHelpClick(View v) {
        JumpManager.getInstance().toCplHelp(activity);
    }

    private void onIconHelpClick(View v) {
        JumpManager.getInstance().toCplHelp(activity);
    }

    private boolean rightAnimPlayed;//右滑动画播放只一次

    /**
     * Latest vertical offset, stored before the alpha is computed from it.
     */
    private int scrollY;

    /**
     * Below scrollThreshold the alpha grows linearly; for example, a threshold of 72 and a scrollY
     * of 36 give 36 * 255 / 72 = 127, with a transparent status bar and a white navigation bar. At
     * or past the threshold the title turns opaque with dark status-bar text, once, until the user
     * scrolls back into the fade zone. With a threshold of 0 the fading branch is never entered,
     * so the division never sees zero.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;

        if (!rightAnimPlayed) {//右滑动画只播放一次
            LogUtil.debug("开始滑动", "aaaaaaa");
            rightAnimPlayed = true;
            rightAnim(binding.llGonglue);
        }

        if (scrollY < scrollThreshold) {
            int alpha = this.scrollY * 255 / (scrollThreshold);

            isFirstLoad = false;

            titleView.setDrakCpl(alpha, true);
            com.gyf.immersionbar.ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();

        } else if (!isFirstLoad) {
            isFirstLoad = true;
            titleView.setDrakCpl(255, false);
            com.gyf.immersionbar.ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
        }
    }

    /**
     * Builds the fuli list on recyclerView4 with the same adapter type as the experience list.
     * Nested scrolling is off so that the outer NestedScrollView does all the scrolling, and the
     * item animator animates the insert and removal that onFoldClick performs.
     */
    private void initFuliList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView4.setLayoutManager(layoutManager);
        binding.recyclerView4.setHasFixedSize(true);
        binding.recyclerView4.setNestedScrollingEnabled(false);
        binding.recyclerView4.addItemDecoration(new DividerDecoration(activity, 0, R.drawable.divider_line));

        fuliAdapter = new CplRewardAdapter(activity, item -> onFuliItemClick(item));//创建和体验奖励一样的adapter，数据重新赋值就可以了
        binding.recyclerView4.setAdapter(fuliAdapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        binding.recyclerView4.setItemAnimator(animator);
    }

    /**
     * Guards against repeated claims. A tap within 3000 ms of the item's last claim tap increments
     * clickCount; otherwise the count resets to 0. Trace: taps at 0 s, 0.5 s, 1 s and 1.5 s claim
     * with counts 0, 1, 2 and 3, and a fifth tap at 2 s gives 4, which is over 3, so a
     * contact-support dialog appears instead of a claim.
     */
    private void onFuliItemClick(TaskCplRewardEntity item) {
        if (item == null) {
            return;
        }

        clickedFuliItem = item;

        long currenTime = System.currentTimeMillis();
        // clickTime is updated only on the claim path, so taps that open the dialog keep being
        // measured against the last claim tap. Once 3 s have passed since that tap, the count
        // resets and claiming resumes.
        if (currenTime - clickedFuliItem.clickTime < 3000) {
            clickedFuliItem.clickCount++;
        } else {
            clickedFuliItem.clickCount = 0;
        }

        if (clickedFuliItem.clickCount > 3) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("如果您对领取结果有疑问，请联系客服哦！");

            dialog.setButtons(new DialogButton(activity.getString(R.string.cancel), () -> {
                dialog.dismiss();
            }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), () -> {
                dialog.dismiss();

                JumpManager.getInstance().toCustomerService(activity);

            }));

            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        } else {
            clickedFuliItem.clickTime = currenTime;
            claimReward(item, fuliAdapter, 4);
        }

    }

    /**
     * The top-reward list on recyclerView3 has no item click handler. Its data comes only from
     * renderRewardData, and it sits inside ll3, which is the container the tab selectors show or
     * hide.
     */
    private void initTopRewardList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView3.setLayoutManager(layoutManager);
        binding.recyclerView3.setHasFixedSize(true);
        binding.recyclerView3.setNestedScrollingEnabled(false);

        binding.recyclerView3.addItemDecoration(new DividerDecoration(activity, 0, R.drawable.divider_line));

        topRewardAdapter = new RushRewardAdapter(activity);
        binding.recyclerView3.setAdapter(topRewardAdapter);
    }

    /**
     * Recharge list on recyclerView2. renderRewardData sets its data with pos filled in for every
     * item and hasWX set on the first item.
     */
    private void initRechargeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView2.setLayoutManager(layoutManager);
        binding.recyclerView2.setHasFixedSize(true);
        binding.recyclerView2.setNestedScrollingEnabled(false);

        binding.recyclerView2.addItemDecoration(new DividerDecoration(activity, 0, R.drawable.divider_line));

        rechargeAdapter = new CplRewardAdapter(activity, item -> onRechargeItemClick(item));
        binding.recyclerView2.setAdapter(rechargeAdapter);
    }

    /**
     * Applies the same 3000 ms repeat-tap rule as onFuliItemClick but has no null check, so item
     * must be non-null because clickTime is read right away.
     */
    private void onRechargeItemClick(TaskCplRewardEntity item) {
        clickedRechargeItem = item;

        long currenTime = System.currentTimeMillis();
        if (currenTime - clickedRechargeItem.clickTime < 3000) {
            clickedRechargeItem.clickCount++;
        } else {
            clickedRechargeItem.clickCount = 0;
        }

        if (clickedRechargeItem.clickCount > 3) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("如果您对领取结果有疑问，请联系客服哦！");

            dialog.setButtons(new DialogButton(activity.getString(R.string.cancel), () -> {
                dialog.dismiss();
            }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();

                    JumpManager.getInstance().toCustomerService(activity);
                }
            }));

            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        } else {
            clickedRechargeItem.clickTime = currenTime;
            claimReward(item, rechargeAdapter, 2);
        }

    }

    /**
     * Experience list on recyclerView1. Depending on the saved fold state, applyExperienceVouchers
     * gives its adapter either experiencePending or the full experience list.
     */
    private void initExperienceList() {
        //体验奖励列表展示
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView1.setLayoutManager(layoutManager);
        binding.recyclerView1.setHasFixedSize(true);
        binding.recyclerView1.setNestedScrollingEnabled(false);
        binding.recyclerView1.addItemDecoration(new DividerDecoration(activity, 0, R.drawable.divider_line));

        experienceAdapter = new CplRewardAdapter(activity, item -> onExperienceItemClick(item));
        binding.recyclerView1.setAdapter(experienceAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        binding.recyclerView1.setItemAnimator(animator);
    }

    /**
     * Applies the same repeat-tap rule as onFuliItemClick; item must be non-null because its
     * clickTime is read right away.
     */
    private void onExperienceItemClick(TaskCplRewardEntity item) {
        clickedExperienceItem = item;

        long currenTime = System.currentTimeMillis();
        if (currenTime - clickedExperienceItem.clickTime < 3000) {
            clickedExperienceItem.clickCount++;
        } else {
            clickedExperienceItem.clickCount = 0;
        }

        if (clickedExperienceItem.clickCount > 3) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("如果您对领取结果有疑问，请联系客服哦！");

            dialog.setButtons(new DialogButton(activity.getString(R.string.cancel), () -> {
                dialog.dismiss();
            }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), () -> {
                dialog.dismiss();

                JumpManager.getInstance().toCustomerService(activity);

            }));

            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        } else {
            clickedExperienceItem.clickTime = currenTime;
            claimReward(item, experienceAdapter, 1);
        }

    }

    /**
     * Set to true only by a loadAccount result with a non-empty accountMsg, or by the task
     * broadcast. refreshButtons uses it to choose between showing llInfo and showing llTaskInfo
     * with the completed total.
     */
    private boolean accountBound;// 是否已绑定账号
    private int accountRetryCount = 0; // 记录重试次数
    private boolean accountQueryStarted = false; // 记录查询是否已开始
    /**
     * Marks the start of the current counting window rather than the last query, because it is set
     * only when a window opens or a new day begins.
     */
    private long lastAccountQueryTime = 0; // 上次查询时间记录

    /**
     * Queries the account bound to this task's phone and device. Within the same calendar day as
     * the window start, more than 3 finished queries switch to a CplAccountDialog instead: after
     * four queries finish, accountRetryCount is 4, so the fifth call shows the dialog. On a new
     * day the count resets and a new window starts, and onRefresh and the dialog's retry also
     * reset it.
     */
    private void loadAccount(boolean showTips) {
        // 记录查询开始时间（如果尚未开始）
        if (!accountQueryStarted) {
            accountQueryStarted = true;
            lastAccountQueryTime = System.currentTimeMillis();
        }

        // 检查时间间隔
        if (DateUtil.isSameDay(System.currentTimeMillis(), lastAccountQueryTime)) {
            // 在有效期内，检查重试次数
            if (accountRetryCount > 3) {
                // 重试次数过多时改为弹窗提示
                if (accountBound) {
                    // The dialog content is gameInfo once the account is known and empty
                    // otherwise, and no request is sent on this path.
                    showGameGuide("gameInfo");
                } else {
                    showGameGuide("");
                }
                return;
            }
        } else {
            // 有效期已过
            accountRetryCount = 0;
            // 重置查询开始时间
            accountQueryStarted = true;
            lastAccountQueryTime = System.currentTimeMillis();
        }

        final String deviceId = YdApplication.getInstance().getDeviceCode();
        // The progress dialog is shown before the task check, so the else branch below must
        // dismiss it again.
        showProgressDialog(activity);
        if (task != null) {
            // Uses task.phone and task.adId, so a query is sent only after loadTaskDetailInfo has
            // set task.
            RequestSender.send(new RGetTaskCplAccountRequest(deviceId, task.phone, task.adId), new ResultCallback(activity, TaskCplAccountResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    TaskCplAccountResult taskCplAccountResult = (TaskCplAccountResult) result;
                    if (taskCplAccountResult != null) {
                        if (taskCplAccountResult.isSuccess() && taskCplAccountResult.data != null) {
                            if (StringUtils.isNotEmpty(taskCplAccountResult.data.accountMsg)) {
                                // A non-empty accountMsg is what counts as bound: the text goes
                                // into the account view and the phone input is locked.
                                binding.layoutInfo.accountMsg.setText(taskCplAccountResult.data.accountMsg);

                                // 标记账号已绑定
                                accountBound = true;
                                lockPhoneInput();

                                if (showTips) {
                                    ToastUtils.show(activity, "已刷新！信息获取有延迟，若仍未同步请稍后再试～");
                                }
                            } else {
                                if (showTips) {
                                    ToastUtils.show(activity, taskCplAccountResult.msg);
                                }
                            }
                        } else {
                            if (showTips) {
                                ToastUtils.show(activity, taskCplAccountResult.msg);
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    accountRetryCount++; // 在任何情况下都增加重试次数
                    dismissProgressDialog();
                }

                @Override
                public void onError() {
                }
            });
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Creates a new CplAccountDialog on each call. Its retry callback only clears
     * accountQueryStarted and accountRetryCount, so the next tap on refresh queries the server
     * again, and dismissal drops the guideDialog reference through clearHongbaoDialog.
     */
    private void showGameGuide(String content) {
        guideDialog = new CplAccountDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
            @Override
            public void onRetry() {
                accountQueryStarted = false;
                accountRetryCount = 0;
            }

            @Override
            public void onEmpty() {
            }
        }, content);
        if (!activity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
        }
        guideDialog.setOnDismissListener(dialog -> clearHongbaoDialog(dialog));
    }

    private void clearHongbaoDialog(DialogInterface dialog) {
        guideDialog = null;
    }

    private void onRefreshAccount(View v) {
        loadAccount(true); // 传入true表示需要显示提示
    }

    /**
     * Maps each clickable view to its handler. Note that tvBind runs onEditPhoneClick, which saves
     * the phone through bindPhone, and tvModify runs onSaveCplClick, which opens the phone field
     * for editing.
     */
    private void bindClickListeners() {
        binding.layoutInfo.refresh.setOnClickListener(v -> onRefreshAccount(v));// 设置刷新按钮点击事件
        // 体验奖励Tab
        binding.rlRewardTask.setOnClickListener(v -> onExperienceTabClick(v));

        // 游戏充值Tab
        binding.rlRewardCharge.setOnClickListener(v -> onRechargeTabClick(v));

        // 超值福利礼包Tab
        binding.rlRewardRush.setOnClickListener(v -> onTopRewardTabClick(v));

        // 福利卡券Tab
        binding.rlRewardFuli.setOnClickListener(v -> onFuliTabClick(v));

        // 提示展开/收起
        binding.layoutInfo.tipsToggle.setOnClickListener(v -> onToggleFold(v));

        // 保存手机号
        binding.tvBind.setOnClickListener(v -> onEditPhoneClick(v));

        // 修改手机号
        binding.tvModify.setOnClickListener(v -> onSaveCplClick(v));

        // 攻略入口
        binding.llGonglue.setOnClickListener(v -> onGonglueClick(v));

        // 攻略入口（收起后）
        binding.llGonglueBan.setOnClickListener(v -> onGonglueHelpClick(v));

        // 折叠按钮
        binding.llShousuo.setOnClickListener(v -> onFoldClick(v));

        // 复制信息
        binding.layoutInfo.copy.setOnClickListener(v -> onCopyInfo(v));

    }

    /**
     * Each tab handler stores selectedTab before calling its select method, because
     * refreshButtons, which runs inside that method, reads selectedTab.
     */
    private void onExperienceTabClick(View v) {
        selectedTab = 0;
        selectExperienceTab();
    }

    private void onRechargeTabClick(View v) {
        selectedTab = 1;
        selectRechargeTab();
    }

    private void onTopRewardTabClick(View v) {
        selectedTab = 2;
        selectTopRewardTab();
    }

    private void onFuliTabClick(View v) {
        selectedTab = 3;
        selectFuliTab();
    }

    /**
     * The toggle's own label carries the state. A label of 展开 means the short tips are showing, so
     * a tap swaps in the full tips and relabels the toggle; any other label collapses back to the
     * short tips.
     */
    private void onToggleFold(View v) {
        // 切换提示展开/收起
        if (binding.layoutInfo.tipsToggle.getText().equals("展开")) {
            binding.layoutInfo.tipsToggle.setText("收起");
            binding.layoutInfo.tipsShortLayout.setVisibility(View.GONE);
            binding.layoutInfo.tipsFull.setVisibility(View.VISIBLE);
        } else {
            binding.layoutInfo.tipsToggle.setText("展开");
            binding.layoutInfo.tipsShortLayout.setVisibility(View.VISIBLE);
            binding.layoutInfo.tipsFull.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the typed phone. It does nothing until task has loaded, because bindPhone reads task
     * fields.
     */
    private void onEditPhoneClick(View v) {
        // 保存手机号
        if (task != null) {
            bindPhone();
        }
    }

    /**
     * Switches the phone field into edit mode: the cursor moves to the end, the field gets focus
     * and the soft keyboard, and the save button replaces the modify button.
     */
    private void onSaveCplClick(View v) {
        // 进入手机号编辑
        binding.etText.setSelection(binding.etText.getText().toString().length());
        binding.etText.setEnabled(true);
        binding.etText.setFocusableInTouchMode(true);  // 设置可以获得焦点
        binding.etText.requestFocus();// 请求焦点
        InputMethodManager imm = (InputMethodManager) binding.etText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etText, 0); // 显示软键盘
        binding.tvBind.setVisibility(View.VISIBLE);
        binding.tvModify.setVisibility(View.GONE);
    }

    /**
     * Opens the Gonglue page with the loaded list, or with null when loadGonglue has not yet
     * produced a non-empty list.
     */
    private void onGonglueClick(View v) {
        if (gonglueList != null && gonglueList.size() > 0) {
            JumpManager.getInstance().toGonglue(activity, gonglueList);
        } else {
            JumpManager.getInstance().toGonglue(activity, (List) null);
        }
    }

    private void onGonglueHelpClick(View v) {
        if (gonglueList != null && gonglueList.size() > 0) {
            JumpManager.getInstance().toGonglue(activity, gonglueList);
        } else {
            JumpManager.getInstance().toGonglue(activity, (List) null);
        }
    }

    /**
     * Acts only while llTaskInfo is visible, which refreshButtons allows only for a bound account
     * that has leading completed items. Unfolding inserts the done items at position 0, which
     * restores the original order because they are exactly the leading items; folding removes
     * them. The new state goes to the same preference that the voucher methods read, so the next
     * refresh keeps it.
     */
    private void onFoldClick(View v) {
        if (binding.llTaskInfo.getVisibility() == View.VISIBLE) {
            if (selectedTab == 0) {
                // 体验奖励折叠
                experienceFolded = app.getBoolean(statusKey, true);
                if (experienceFolded) {
                    experienceAdapter.addData(0, experienceDone);
                    binding.recyclerView1.scrollToPosition(0); // 重置滚动位置到顶部
                    app.putBoolean(statusKey, false);
                } else {
                    experienceAdapter.removeData(experienceDone);
                    app.putBoolean(statusKey, true);
                }
            } else if (selectedTab == 3) {
                // 福利卡券折叠
                fuliFolded = app.getBoolean(fuliFoldKey, true);
                if (fuliFolded) {
                    fuliAdapter.addData(0, fuliDone);
                    binding.recyclerView4.scrollToPosition(0); // 重置滚动位置到顶部
                    app.putBoolean(fuliFoldKey, false);
                    refreshButtons();
                } else {
                    fuliAdapter.removeData(fuliDone);
                    app.putBoolean(fuliFoldKey, true);
                    refreshButtons();
                }
            }
            // Tabs 1 and 2 change no list above but still refresh the fold bar.
            refreshButtons();
        }
    }

    /**
     * Copies five lines, namely the task name, the info title, the account message, the device id
     * and the user id, each read from the views as currently shown, so the copy reflects whatever
     * has loaded so far.
     */
    private void onCopyInfo(View v) {
        String allStr = binding.layoutTaskTop.tvName.getText().toString() + "\n" +
                binding.layoutInfo.infoTitle.getText().toString() + "\n" +
                binding.layoutInfo.accountMsg.getText().toString() + "\n" +
                " 设备号:" + binding.layoutInfo.deviceId.getText().toString() + "\n" +
                " 哞哞ID:" + binding.layoutInfo.userId.getText().toString() + "\n";
        ViewUtils.copyText(allStr, activity);
        ToastUtils.show(appContext, "已复制到剪贴板");
    }

    /**
     * Runs once the account is known. Unlike updatePhoneUi it hides both buttons, so the field
     * stays read-only until a later updatePhoneUi call, such as one from bindPhone or from
     * reloading an accountType 2 task.
     */
    private void lockPhoneInput() {
        binding.etText.setEnabled(false);
        binding.tvBind.setVisibility(View.GONE);
        binding.tvModify.setVisibility(View.GONE);
        binding.layoutInfo.infoTitle.setText("试玩信息");
    }

    /**
     * With a saved phone the field is read-only and only the modify button shows; with no phone
     * the field is editable and only the save button shows.
     */
    private void updatePhoneUi(TaskEntity task) {
        if (StringUtils.isNotEmpty(task.phone)) {
            binding.etText.setEnabled(false);
            binding.tvBind.setVisibility(View.GONE);
            binding.tvModify.setVisibility(View.VISIBLE);
        } else {
            binding.etText.setEnabled(true);
            binding.tvBind.setVisibility(View.VISIBLE);
            binding.tvModify.setVisibility(View.GONE);
        }
    }

    /**
     * Each select method marks one header as selected, shows only its own list container and hides
     * the other three, bolds its title through updateTabTypeface, then refreshes the fold bar. The
     * four methods differ only in which views they pick.
     */
    private void selectExperienceTab() {
        binding.rlRewardTask.setSelected(true);
        binding.rlRewardCharge.setSelected(false);
        binding.rlRewardRush.setSelected(false);
        binding.rlRewardFuli.setSelected(false);
        binding.recyclerView1.setVisibility(View.VISIBLE);
        binding.recyclerView2.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);
        binding.recyclerView4.setVisibility(View.GONE);
        updateTabTypeface(1);
        refreshButtons();
    }

    private void selectRechargeTab() {
        binding.rlRewardTask.setSelected(false);
        binding.rlRewardCharge.setSelected(true);
        binding.rlRewardRush.setSelected(false);
        binding.rlRewardFuli.setSelected(false);
        binding.recyclerView2.setVisibility(View.VISIBLE);
        binding.recyclerView1.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);
        binding.recyclerView4.setVisibility(View.GONE);
        updateTabTypeface(2);
        refreshButtons();
    }

    private void selectTopRewardTab() {
        binding.rlRewardTask.setSelected(false);
        binding.rlRewardCharge.setSelected(false);
        binding.rlRewardRush.setSelected(true);
        binding.rlRewardFuli.setSelected(false);
        binding.ll3.setVisibility(View.VISIBLE);
        binding.recyclerView2.setVisibility(View.GONE);
        binding.recyclerView1.setVisibility(View.GONE);
        binding.recyclerView4.setVisibility(View.GONE);
        updateTabTypeface(3);
        refreshButtons();
    }

    private void selectFuliTab() {
        binding.rlRewardTask.setSelected(false);
        binding.rlRewardCharge.setSelected(false);
        binding.rlRewardRush.setSelected(false);
        binding.rlRewardFuli.setSelected(true);
        binding.recyclerView1.setVisibility(View.GONE);
        binding.recyclerView2.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);
        binding.recyclerView4.setVisibility(View.VISIBLE);
        updateTabTypeface(4);
        refreshButtons();
    }

    // 选中的tab标题加粗
    private void updateTabTypeface(int tab) {
        // Tab numbers here run from 1 to 4, one above selectedTab, and any other value leaves
        // every typeface unchanged.
        if (tab == 1) {
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvFuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (tab == 2) {
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvFuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (tab == 3) {
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvFuli.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (tab == 4) {
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvFuli.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showGuideOnResume is set when the user leaves for the guide page from step 1 of the guide
        // overlay, so the step guide is shown on return rather than before.
        if (showGuideOnResume) {
            showGuideOnResume = false;
            showGuideOnce();
        }
        // If showGuideOnce above has just opened the step guide, it set skipNextResume, so this
        // same call consumes the flag and skips cplHelper.refresh. The refresh then happens on the
        // resume after the step guide closes.
        if (skipNextResume) {
            // 本次 onResume 由 jump 触发，忽略
            skipNextResume = false;
            return;
        }

        // Every other resume refreshes the task status, so changes made while another screen was
        // in front show up here.
        cplHelper.refresh();
    }

    /**
     * When the new_task_one preference is set, entryType 1 or 2 picks which broadcast is sent
     * before teardown, and other entry types send none. The receiver registered in onCreate is
     * unregistered here.
     */
    @Override
    protected void onDestroy() {
        boolean isOneTask = YdApplication.getInstance().getBoolean("new_task_one", false);
        if (isOneTask) {
            if (entryType == 1) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
            } else if (entryType == 2) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
            }
        }

        unregisterReceiver(taskCplReceiver);
        cplHelper.destroy();
        super.onDestroy();
    }

    /**
     * Resets the deferred-guide flag and the account query window, then starts the load chain. The
     * detail and Gonglue loads start only after loadTaskDetailFenshu calls onEmpty, which it does
     * on success, on a null result and on error.
     */
    @Override
    public void onRefresh() {
        showGuideOnResume = false;
        accountQueryStarted = false; // 重置查询状态
        accountRetryCount = 0; // 重置重试次数
        // Four is the number of requests in this chain whose onFinish calls finishRefresh:
        // loadTaskDetailFenshu, loadTaskDetailInfo, loadGonglue and loadRewardTasks.
        pendingRequests = 4;
        loadTaskDetailFenshu(new StringCallback() {
            @Override
            public void onEmpty() {
                loadTaskDetailInfo();
                loadGonglue();
            }

            @Override
            public void onStringResult(String repair) {
            }
        });
    }

    /**
     * A failed result stops the chain: the refresh spinner stops, a TipDialog shows the server
     * message, and dismissing it finishes the activity. This is the only path that does not call
     * the callback.
     */
    private void loadTaskDetailFenshu(final StringCallback callback) {
        RGetTaskCplDetailFenshuRequest request = new RGetTaskCplDetailFenshuRequest(taskId);
        RequestSender.send(request, new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        callback.onEmpty();
                    } else {
                        refreshLayout.setRefreshing(false);
                        errorDialog = new TipDialog(activity, "提示", result.msg, null);
                        if (!activity.isFinishing() && !errorDialog.isShowing()) {
                            errorDialog.show();
                        }
                        errorDialog.setOnDismissListener(dialog -> this.onErrorDialogDismiss(dialog));
                    }
                } else {
                    callback.onEmpty();
                }
            }

            private void onErrorDialogDismiss(DialogInterface dialog) {
                errorDialog = null;
                finish();
            }

            @Override
            public void onError() {
                callback.onEmpty();
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * gonglueList is replaced only by a successful, non-empty result, so an empty or failed load
     * keeps the list from an earlier refresh.
     */
    private void loadGonglue() {
        RGetTaskCplDetailGonglueRequest request = new RGetTaskCplDetailGonglueRequest(taskId);
        RequestSender.send(request, new ResultCallback(appContext, TaskCplDetailGonglueResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskCplDetailGonglueResult taskCplDetailResult = (TaskCplDetailGonglueResult) result;
                if (taskCplDetailResult != null && taskCplDetailResult.isSuccess()) {
                    if (taskCplDetailResult.data != null && taskCplDetailResult.data.size() > 0) {
                        gonglueList = taskCplDetailResult.data;
                    }
                } else if (taskCplDetailResult != null) {
                    ToastUtils.show(appContext, taskCplDetailResult.msg);
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, "操作失败.");
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * Asks for phone-state and storage access through BaseActivity.checkPermissions. A denial
     * closes the screen, and the first data load happens only through onGranted calling onRefresh.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissionEntityList = new ArrayList<>();
        PermissionEntity phonePermission = new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE);
        permissionEntityList.add(phonePermission);
        PermissionEntity writePermission = new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionEntityList.add(writePermission);
        super.checkPermissions(permissionEntityList, new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied() {
                finish();
            }

            @Override
            public void onGranted() {
                onRefresh();
            }
        });
    }

    /**
     * Runs after loadRewardTasks has set rewardTypeData and the wx count. Each of the four
     * categories shows its tab header only when its list is non-empty, with an optional icon found
     * by the tag icon. Recharge and top-reward data are set directly, while the experience and
     * fuli lists are filled by the card-ticket callbacks. The stored selectedTab is then reapplied
     * only if its header is visible; otherwise no select method runs.
     */
    private void renderRewardData() {// 查看是否有体验奖励
        if (rewardTypeData.experience != null && rewardTypeData.experience.size() > 0) {
            // 加载体验卡券
            if (experienceAdapter != null) {
                // The adapter data for this list is set in applyExperienceVouchers, not here, and
                // that method also calls refreshButtons.
                AppConfigManager.getInstance().loadCardTickets(activity, 0, (isAvailable, cardTicketEntity) -> applyExperienceVouchers(isAvailable, cardTicketEntity));
            }
            binding.rlRewardTask.setVisibility(View.VISIBLE);
            SimpleDraweeView icon = (SimpleDraweeView) binding.rlRewardTask.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardTypeData.expIcon)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.load(icon, Uri.parse(rewardTypeData.expIcon));
            }
        } else {
            binding.rlRewardTask.setVisibility(View.GONE);
        }

        // 游戏充值任务展现
        if (rewardTypeData.recharge != null && rewardTypeData.recharge.size() > 0) {
            if (rechargeAdapter != null) {
                LogUtil.debug("打印cplWXcount2===", wxCountCopy + "");
                // Only the first recharge item is assigned hasWX here, and it is true when that
                // item's status is 0.
                rewardTypeData.recharge.get(0).hasWX = rewardTypeData.recharge.get(0).status == 0 ? true : false;
                for (int i = 0; i < rewardTypeData.recharge.size(); i++) {
                    rewardTypeData.recharge.get(i).pos = i;
                }
                rechargeAdapter.setData(rewardTypeData.recharge);
            }
            binding.rlRewardCharge.setVisibility(View.VISIBLE);
            SimpleDraweeView icon = (SimpleDraweeView) binding.rlRewardCharge.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardTypeData.rechargeIcon)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.load(icon, Uri.parse(rewardTypeData.rechargeIcon));
            }
        } else {
            binding.rlRewardCharge.setVisibility(View.GONE);
        }
        // 超值福利礼包展现
        if (rewardTypeData.topReward != null && rewardTypeData.topReward.size() > 0) {
            // The header image source is chosen from the newVersion of the first top-reward item.
            loadHeaderImage(rewardTypeData.topReward.get(0));
            if (topRewardAdapter != null) {
                topRewardAdapter.setData(rewardTypeData.topReward);
            }
            binding.rlRewardRush.setVisibility(View.VISIBLE);
            SimpleDraweeView icon = (SimpleDraweeView) binding.rlRewardRush.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardTypeData.headIcon)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.load(icon, Uri.parse(rewardTypeData.headIcon));
            }
        } else {
            binding.rlRewardRush.setVisibility(View.GONE);
        }

        // 福利卡券展现
        if (rewardTypeData.fuliExperience != null && rewardTypeData.fuliExperience.size() > 0) {
            // 加载福利卡券
            if (fuliAdapter != null) {
                AppConfigManager.getInstance().loadCardTickets(activity, 0, (isAvailable, cardTicketEntity) -> applyFuliVouchers(isAvailable, cardTicketEntity));
            }
            binding.rlRewardFuli.setVisibility(View.VISIBLE);
            SimpleDraweeView icon = (SimpleDraweeView) binding.rlRewardFuli.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardTypeData.fuliIcon)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.load(icon, Uri.parse(rewardTypeData.fuliIcon));
            }
        } else {
            binding.rlRewardFuli.setVisibility(View.GONE);
        }

        // 根据当前选中的Tab进行展示
        if (binding.rlRewardTask.getVisibility() == View.VISIBLE && selectedTab == 0) {
            selectExperienceTab();
        } else if (binding.rlRewardCharge.getVisibility() == View.VISIBLE && selectedTab == 1) {
            selectRechargeTab();
        } else if (binding.rlRewardRush.getVisibility() == View.VISIBLE && selectedTab == 2) {
            selectTopRewardTab();
        } else if (binding.rlRewardFuli.getVisibility() == View.VISIBLE && selectedTab == 3) {
            selectFuliTab();
        }
    }

    /**
     * Set by showGuideOnce when it opens the step guide, and cleared by the next onResume, which
     * then skips cplHelper.refresh.
     */
    private boolean skipNextResume;

    /**
     * Null until loadGonglue returns a non-empty list, so every reader checks for null and size
     * before use.
     */
    private List<TaskCplGonglueEntity> gonglueList;
    private int goldVoucherIndex; // 当前使用到的金券索引
    private int goldVoucherMax;   // 最大可用金券下标
    /**
     * A budget shared by applyExperienceVouchers and applyFuliVouchers. Each marks status-0 items
     * with hasWX while decrementing it, so whichever callback runs first can use it up before the
     * other sees it. onWxCountLoaded resets it before each render.
     */
    private int wxCount;// 微信图标展示次数
    /**
     * Keeps the loaded value after wxCount has been consumed; renderRewardData only writes it to a
     * debug log.
     */
    private int wxCountCopy;// 微信图标展示次数备份

    /**
     * Applies card-ticket amounts to status-0 experience items, marks hasWX, splits the list into
     * done and pending parts, and sets the adapter according to the saved fold state. With both
     * gold vouchers and a fixed map, each status-0 item first looks up the map by its 1-based
     * position and otherwise takes the next unused gold voucher. Example: statuses 1,0,0,0, map
     * {3: x} and gold [a, b] give items 1, 2 and 3 the amounts a, x and b.
     */
    private void applyExperienceVouchers(boolean isAvailable, TaskCplCardTicketEntity cardTicketEntity) {
        if (cardTicketEntity != null) {
            if (cardTicketEntity.goldVochersList != null && cardTicketEntity.goldVochersList.size() > 0 && cardTicketEntity.fixVochersMap != null) {
                goldVoucherIndex = 0; // 重置索引
                goldVoucherMax = cardTicketEntity.goldVochersList.size() - 1;
                // 优先应用fixVochersMap
                for (int i = 0; i < rewardTypeData.experience.size(); i++) {
                    if (rewardTypeData.experience.get(i).status == 0) {
                        if (cardTicketEntity.fixVochersMap.get(i + 1) != null) {
                            rewardTypeData.experience.get(i).cardMoney = cardTicketEntity.fixVochersMap.get(i + 1);
                        } else if (goldVoucherIndex <= goldVoucherMax) {// 没有固定券时按顺序使用金券
                            rewardTypeData.experience.get(i).cardMoney = cardTicketEntity.goldVochersList.get(goldVoucherIndex).voucherNum;
                            goldVoucherIndex++;
                        }
                    }
                }
            } else if (cardTicketEntity.goldVochersList != null && cardTicketEntity.goldVochersList.size() > 0) {
                // 只有金券时按下标对应
                goldVoucherMax = cardTicketEntity.goldVochersList.size() - 1;
                // With gold vouchers only, item i takes gold voucher i by position rather than the
                // next unused one. For example, a status-0 item at index 3 with two vouchers gets
                // no amount.
                for (int i = 0; i < rewardTypeData.experience.size(); i++) {
                    if (rewardTypeData.experience.get(i).status == 0 && i <= goldVoucherMax) {
                        rewardTypeData.experience.get(i).cardMoney = cardTicketEntity.goldVochersList.get(i).voucherNum;
                    }
                }
            } else if (cardTicketEntity.fixVochersMap != null) {
                // 只使用fixVochersMap
                for (int i = 0; i < rewardTypeData.experience.size(); i++) {
                    // With only a fixed map, a status-0 item gets an amount only where the map has
                    // an entry for its 1-based position.
                    if (rewardTypeData.experience.get(i).status == 0 && cardTicketEntity.fixVochersMap.get(i + 1) != null) {
                        rewardTypeData.experience.get(i).cardMoney = cardTicketEntity.fixVochersMap.get(i + 1);
                    }
                }
            }
        }

        // hasWX goes to the first wxCount status-0 items in list order; for example, a count of 2
        // with statuses 1,0,0,0 marks items 1 and 2.
        if (wxCount > 0) {
            for (int i = 0; i < rewardTypeData.experience.size(); i++) {
                if (rewardTypeData.experience.get(i).status == 0) {
                    rewardTypeData.experience.get(i).hasWX = true;
                    wxCount--;
                    if (wxCount <= 0) {
                        break;
                    }
                }
            }
        }

        experiencePending.clear();
        experienceDone.clear();
        experienceTotal = 0;

        // Trace with statuses 1,1,0,1,0 and rewards 1,2,3,4,5: items 0 and 1 go to experienceDone,
        // items 2 to 4 stay in experiencePending in order, and experienceTotal is 1 + 2 + 4 = 7,
        // because every status-1 reward counts wherever it sits. hasExpCompleted becomes true only
        // when the list starts with a status-1 item.
        boolean pendingFound = false;
        for (int i = 0; i < rewardTypeData.experience.size(); i++) {
            rewardTypeData.experience.get(i).pos = i;

            if (rewardTypeData.experience.get(i).status == 1) {//已完成
                if (!pendingFound) {
                    hasExpCompleted = true;
                    experienceTotal += rewardTypeData.experience.get(i).reward;
                    experienceDone.add(rewardTypeData.experience.get(i));
                } else {
                    experienceTotal += rewardTypeData.experience.get(i).reward;
                    experiencePending.add(rewardTypeData.experience.get(i));

                }
            } else {//未完成
                experiencePending.add(rewardTypeData.experience.get(i));
                // 标记第一个未完成项已找到
                pendingFound = true;
            }
        }

        // Folded, which is the default, shows only the pending part. Unfolded shows the full list,
        // whose leading items are exactly experienceDone.
        boolean foldState = YdApplication.getInstance().getBoolean(statusKey, true);
        if (foldState) {
            experienceAdapter.setData(experiencePending);
        } else {
            experienceAdapter.setData(rewardTypeData.experience);
        }
        refreshButtons();
    }

    /**
     * Repeats the steps of applyExperienceVouchers on fuliExperience, writing fuliPending,
     * fuliDone, fuliTotal and fuliHasCompleted. goldVoucherIndex and goldVoucherMax are set again
     * on each call, while wxCount carries over from whichever list ran first.
     */
    private void applyFuliVouchers(boolean isAvailable, TaskCplCardTicketEntity cardTicketEntity) {
        if (cardTicketEntity != null) {
            if (cardTicketEntity.goldVochersList != null && cardTicketEntity.goldVochersList.size() > 0 && cardTicketEntity.fixVochersMap != null) {
                goldVoucherIndex = 0; // 重置索引
                goldVoucherMax = cardTicketEntity.goldVochersList.size() - 1;
                for (int i = 0; i < rewardTypeData.fuliExperience.size(); i++) {
                    if (rewardTypeData.fuliExperience.get(i).status == 0) {
                        if (cardTicketEntity.fixVochersMap.get(i + 1) != null) {
                            rewardTypeData.fuliExperience.get(i).cardMoney = cardTicketEntity.fixVochersMap.get(i + 1);
                        } else if (goldVoucherIndex <= goldVoucherMax) {// 没有固定券时按顺序使用金券
                            rewardTypeData.fuliExperience.get(i).cardMoney = cardTicketEntity.goldVochersList.get(goldVoucherIndex).voucherNum;
                            goldVoucherIndex++;
                        }
                    }
                }
            } else if (cardTicketEntity.goldVochersList != null && cardTicketEntity.goldVochersList.size() > 0) {
                goldVoucherMax = cardTicketEntity.goldVochersList.size() - 1;
                for (int i = 0; i < rewardTypeData.fuliExperience.size(); i++) {
                    if (rewardTypeData.fuliExperience.get(i).status == 0 && i <= goldVoucherMax) {
                        rewardTypeData.fuliExperience.get(i).cardMoney = cardTicketEntity.goldVochersList.get(i).voucherNum;
                    }
                }
            } else if (cardTicketEntity.fixVochersMap != null) {
                for (int i = 0; i < rewardTypeData.fuliExperience.size(); i++) {
                    if (rewardTypeData.fuliExperience.get(i).status == 0 && cardTicketEntity.fixVochersMap.get(i + 1) != null) {
                        rewardTypeData.fuliExperience.get(i).cardMoney = cardTicketEntity.fixVochersMap.get(i + 1);
                    }
                }
            }
        }

        // Uses whatever is left of wxCount after the experience callback, or all of it if this
        // callback runs first.
        if (wxCount > 0) {
            for (int i = 0; i < rewardTypeData.fuliExperience.size(); i++) {
                if (rewardTypeData.fuliExperience.get(i).status == 0) {
                    rewardTypeData.fuliExperience.get(i).hasWX = true;
                    wxCount--;
                    if (wxCount <= 0) {
                        break;
                    }
                }
            }
        }

        fuliPending.clear();
        fuliDone.clear();
        fuliTotal = 0;

        // As in the experience split, only status-1 items before the first item with another
        // status go to fuliDone. For example, statuses 0,1 give an empty fuliDone, leave
        // fuliHasCompleted unchanged, and make fuliTotal equal to item 1's reward.
        boolean pendingFound = false;
        for (int i = 0; i < rewardTypeData.fuliExperience.size(); i++) {
            rewardTypeData.fuliExperience.get(i).pos = i;

            if (rewardTypeData.fuliExperience.get(i).status == 1) {//已完成
                if (!pendingFound) {
                    fuliHasCompleted = true;
                    fuliTotal += rewardTypeData.fuliExperience.get(i).reward;
                    fuliDone.add(rewardTypeData.fuliExperience.get(i));
                } else {
                    fuliTotal += rewardTypeData.fuliExperience.get(i).reward;
                    fuliPending.add(rewardTypeData.fuliExperience.get(i));

                }
            } else {//未完成
                fuliPending.add(rewardTypeData.fuliExperience.get(i));
                // 标记第一个未完成项已找到
                pendingFound = true;
            }
        }

        // Per-task fold flag under fuliFoldKey, folded by default.
        boolean foldState = YdApplication.getInstance().getBoolean(fuliFoldKey, true);
        if (foldState) {
            fuliAdapter.setData(fuliPending);
        } else {
            fuliAdapter.setData(rewardTypeData.fuliExperience);
        }
        refreshButtons();
    }

    /**
     * Fills the header and info block from the task, hands the task to cplHelper, and shows the
     * phone block for accountType 2. Its onFinish continues the chain whenever task is non-null,
     * which also covers a task kept from an earlier refresh when this load failed.
     */
    private void loadTaskDetailInfo() {
        RGetTaskCplDetailRequest request = new RGetTaskCplDetailRequest(taskId);
        RequestSender.send(request, new ResultCallback(appContext, TaskCplDetailResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskCplDetailResult taskCplDetailResult = (TaskCplDetailResult) result;
                if (taskCplDetailResult != null) {
                    if (taskCplDetailResult.isSuccess() && taskCplDetailResult.data != null) {
                        task = taskCplDetailResult.data;
                        ImageLoader.load(binding.layoutTaskTop.face, Uri.parse(task.logo));
                        titleView.setTitle(task.title);
                        binding.layoutTaskTop.tvName.setText(task.title + task.issueNO + "期");
                        binding.layoutTaskTop.tvDes.setText(task.subTitle);
                        binding.layoutTaskTop.tvApkSize.setText(task.size + "M");
                        binding.layoutTaskTop.tvDay.setText(String.format("到期时间: %s", DateUtil.formatDate(task.expireTime)));

                        binding.layoutInfo.userId.setText(String.format("%d", YdApplication.getInstance().getUserEntity().userId));
                        // 设备号
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            // Above API level 28 the device id shown is the stored android_imei
                            // string; at 28 and below it comes from getDeviceCode.
                            binding.layoutInfo.deviceId.setText(YdApplication.getInstance().getString("android_imei"));

                        } else {
                            binding.layoutInfo.deviceId.setText(YdApplication.getInstance().getDeviceCode());
                        }
                        // Formatted values longer than six characters lose their decimals: 1234.50
                        // becomes 1234, while 123.50 stays as it is because its length is exactly
                        // 6.
                        String incomeAll = StringUtils.formatNumber(task.incomeAll, 2);
                        if (incomeAll.length() > 6 && incomeAll.contains(".")) {
                            incomeAll = incomeAll.substring(0, incomeAll.lastIndexOf("."));
                        }
                        if (StringUtils.isNotEmpty(task.typeName)) {
                            binding.layoutTaskTop.tvTagTop.setVisibility(View.VISIBLE);
                            binding.layoutTaskTop.tvTagTop.setText(task.typeName);
                        } else {
                            binding.layoutTaskTop.tvTagTop.setVisibility(View.GONE);
                        }

                        AppConfigManager.getInstance().applyMoneyFont(activity, binding.layoutTaskTop.tvPrice);
                        binding.layoutTaskTop.tvPrice.setText(incomeAll);

                        // When tips are present, the same HTML goes into both the short and the
                        // full view, which onToggleFold swaps; when tips are empty, both views are
                        // hidden.
                        if (StringUtils.isNotEmpty(task.tips)) {
                            RichTextHelper.setHtml(activity, binding.layoutInfo.tipsShort, task.tips);
                            RichTextHelper.setHtml(activity, binding.layoutInfo.tipsFull, task.tips);
                        } else {
                            binding.layoutInfo.tipsShortLayout.setVisibility(View.GONE);
                            binding.layoutInfo.tipsFull.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(task.importantTip)) {
                            binding.layoutInfo.importantTip.setVisibility(View.GONE);
                        } else {
                            binding.layoutInfo.importantTip.setVisibility(View.VISIBLE);
                            binding.layoutInfo.importantTip.setText(task.importantTip);
                        }

                        // cplHelper gets the task before its refresh, and only then shows the
                        // status area that has been hidden since onInitExtra.
                        cplHelper.setTask(task);
                        cplHelper.refresh();
                        cplHelper.setStatusVisibility(View.VISIBLE);

                        // Only accountType 2 tasks show the phone input. The hint is the task's
                        // own text, and updatePhoneUi picks the buttons according to whether a
                        // phone is already set.
                        if (task.accountType == 2) {
                            binding.llNoPhone.setVisibility(View.VISIBLE);
                            binding.etText.setHint(task.addFeildTips);
                            binding.etText.setText(task.phone);
                            updatePhoneUi(task);
                        }

                    } else {
                        ToastUtils.show(activity, taskCplDetailResult.msg);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, "操作失败.");
            }

            // The Gonglue guide overlay shows once, tracked by the sp_key_task_cpl_gonglue
            // preference. After it has been seen, showGuideOnce runs directly instead.
            @Override
            public void onFinish() {
                finishRefresh();
                if (task != null) {
                    loadRewardTasks();
                    boolean hasGuide = YdApplication.getInstance().getBoolean("sp_key_task_cpl_gonglue", false);
                    if (!hasGuide) {
                        AdDialogManager.getInstance().showGonglueGuide(DetailCplActivity.this.activity, new GuideCallback() {
                            @Override
                            public void onDismiss() {
                                // 直接显示新手引导
                                if (!showGuideOnResume) {
                                    YdApplication.getInstance().putBoolean("sp_key_task_cpl_gonglue", true);

                                    showGuideOnce();
                                }
                            }

                            @Override
                            public void onStep(int step) {
                                // Any step marks the guide overlay as seen. Step 1 also opens the
                                // guide page and defers the step guide to onResume through
                                // showGuideOnResume.
                                YdApplication.getInstance().putBoolean("sp_key_task_cpl_gonglue", true);

                                if (step == 1) {
                                    showGuideOnResume = true;
                                    if (gonglueList != null && gonglueList.size() > 0) {
                                        JumpManager.getInstance().toGonglue(DetailCplActivity.this.activity, gonglueList);
                                    } else {
                                        JumpManager.getInstance().toGonglue((Activity) DetailCplActivity.this.activity, (List) null);
                                    }
                                }
                            }

                            @Override
                            public void onGuideShown(com.app.hubert.guide.core.Controller guide) {
                                // 引导页显示回调，不需要处理
                            }

                        }, binding.llGonglue);
                    } else {
                        // 直接显示新手引导
                        showGuideOnce();
                    }
                }
            }
        });
    }

    /**
     * Runs at most once per activity instance, even when it ends up showing nothing. When
     * cplHelper's status is 1 or 2 it stops there. Otherwise it opens the step guide with the
     * three |-separated steps, but only if the time stored under the taskId key falls on another
     * day, and then stores the current time, so a second call later on the same day shows nothing.
     */
    private void showGuideOnce() {
        if (!hasSignedToday) {
            hasSignedToday = true;

            int cplStatus = cplHelper.getStatus();
            if (cplStatus == 1 || cplStatus == 2) {
            } else {
                String guideStr = "下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励";
                if (StringUtils.isNotEmpty(guideStr)) {
                    String[] strings = guideStr.split("\\|");
                    if (strings.length > 0) {
                        long currentTime = System.currentTimeMillis();
                        // A missing preference reads as 0, which falls on a different day from any
                        // current time, so the first call for a task shows the guide.
                        long spValue = YdApplication.getInstance().getLong("" + taskId, 0L);

                        // 每天只弹一次步骤引导
                        if (!DateUtil.isSameDay(currentTime, spValue)) {
                            // Set before the jump so that the onResume on return skips
                            // cplHelper.refresh.
                            skipNextResume = true;
                            JumpManager.getInstance().toStepGuide(this.activity, guideStr);
                            YdApplication.getInstance().putLong("" + taskId, currentTime);
                        }
                    }
                }
            }
        }
    }

    /**
     * On success, stores rewardTypeData and waits for the wx count before rendering. The wx call
     * reads task.sourceType and task.dataType, so this method runs only from loadTaskDetailInfo's
     * onFinish after task is set.
     */
    private void loadRewardTasks() {
        RGetTaskCplTaskRequest request = new RGetTaskCplTaskRequest(taskId);
        RequestSender.send(request, new ResultCallback(appContext, TaskCplRewardResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskCplRewardResult taskCplRewardResult = (TaskCplRewardResult) result;
                if (taskCplRewardResult != null && taskCplRewardResult.isSuccess() && taskCplRewardResult.data != null) {
                    rewardTypeData = taskCplRewardResult.data;
                    AppConfigManager.getInstance().loadWxCount(activity, task.sourceType, task.dataType, "", (open, wxCount) -> onWxCountLoaded(open, wxCount));//刷新页面展示是否有微信
                } else {
                    ToastUtils.show(appContext, "操作失败..");
                }
            }

            // Both counters take the open argument, and renderRewardData then runs with that fresh
            // value.
            private void onWxCountLoaded(int open, int wxCount) {
                DetailCplActivity.this.wxCount = open;
                wxCountCopy = open;
                renderRewardData();
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, "操作失败...");
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * Callers must ensure task is set, because an empty input shows task.addFeildTips. On success
     * the new phone is copied into task, the buttons are updated, and loadAccount(false) checks
     * for the bound account without showing toasts.
     */
    private void bindPhone() {
        final String deviceId = app.getDeviceCode();
        final String phone = binding.etText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(appContext, task.addFeildTips);
            return;
        }
        showProgressDialog(appContext);
        RequestSender.send(new RTaskCplBindPhoneRequest(taskId, deviceId, phone), new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        task.phone = phone;
                        updatePhoneUi(task);
                        loadAccount(false); // 传入false表示不需要提示
                        ToastUtils.show(appContext, "保存成功");
                    } else {
                        ToastUtils.show(appContext, result.msg);
                    }
                } else {
                    ToastUtils.show(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Handles two request codes, and only when the result is RESULT_OK. For both, a non-zero
     * key_data extra means retry, while a zero extra or a missing intent closes this screen. The
     * first code skips the reload while progressView has progress or the status is 4 or 2; the
     * second skips it while the status is 1 or 2. Any other result only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 16452) {
                if (data != null) {
                    int retryResult = data.getIntExtra("com.belnelin.ttqw.key_data", 0);
                    if (retryResult != 0) {
                        // 重试刷新返回
                        if (binding.progressView.getIsHasProgress() || cplHelper.getStatus() == 4 || cplHelper.getStatus() == 2) {
                            return;
                        }
                        cplHelper.reload();

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else if (requestCode == 16453) {
                if (data != null) {
                    int retryResult = data.getIntExtra("com.belnelin.ttqw.key_data", 0);
                    if (retryResult != 0) {
                        try {
                            if (cplHelper.getStatus() != 1 && cplHelper.getStatus() != 2) {
                                cplHelper.reload();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends nothing when task is null. On success it logs an event chosen by entryType, looks up
     * reward cards for the step, and schedules onRefresh after 1000 ms to reload every list. On
     * failure it shows the message, and result code 80005 also reloads cplHelper, ignoring any
     * exception.
     */
    private void claimReward(final TaskCplRewardEntity info, CplRewardAdapter adapter, int type) {
        if (task != null) {
            final String deviceId = YdApplication.getInstance().getDeviceCode();
            showProgressDialog(activity);
            RequestSender.send(new RGetTaskCplRewardRequest(info.adId, info.stepId, deviceId, task.phone), new ResultCallback(activity, BaseResult.class) {
                @Override
                public void onResult(BaseResult result) {
                    if (result != null) {
                        if (result.isSuccess()) {
                            if (entryType == 1) {
                                EventTracker.onEvent(activity, "sp_task_dialog_activity_task_cpl_get");
                            } else if (entryType == 2) {
                                EventTracker.onEvent(activity, "sp_task_dialog_activity_task_cpl_get");
                            } else {
                                EventTracker.onEvent(activity, "sp_task_cpl_get");
                            }
                            AppConfigManager.getInstance().loadRewardCards(activity, info.stepId, (open, reduceVouchers, isAutoClaim, cardTicketEntity) -> onCardLoaded(info, open, reduceVouchers, isAutoClaim, cardTicketEntity));
                            // A Handler built with no arguments binds to the current thread's
                            // Looper, so the delayed refresh runs on the thread that delivered the
                            // result.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> refreshLater(), 1000);

                        } else {
                            ToastUtils.show(activity, result.msg);
                            if (result.code == 80005) {
                                try {
                                    cplHelper.reload();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(activity, "操作失败");
                    }
                }

                // With a card whose num is above 0, the overlay shows the card amount and its sum
                // with the reward; for example, num 2 and reward 1.5 give 3.5. Otherwise a plain
                // success toast is shown.
                private void onCardLoaded(TaskCplRewardEntity entity, boolean open, List reduceVouchers, boolean isAutoClaim, CardTomorrowEntity cardTicketEntity) {
                    if (cardTicketEntity != null && cardTicketEntity.num > 0) {
                        overlayHelper = new OverlayHelper(activity, cardTicketEntity.num,
                                cardTicketEntity.num + entity.reward,
                                reduceVouchers, cardTicketEntity.adVouchers, null);
                        if (!activity.isFinishing() && !overlayHelper.isShowing()) {
                            overlayHelper.show();
                        }
                    } else {
                        ToastUtils.show(activity, "领取成功");
                    }
                }

                private void refreshLater() {
                    onRefresh();
                }

                @Override
                public void onError() {
                    ToastUtils.show(activity, "操作失败.");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Registered in onCreate for a single action. Receiving it marks the account bound, locks the
     * phone input, and refreshes the fold bar once reward data has loaded.
     */
    private BroadcastReceiver taskCplReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.debug("onReceive", intent.getAction() + "");
            if (intent.getAction().equals("com.belnelin.ttqw.action_task_cpl")) {
                accountBound = true;//收到这个就认为已经绑定了账号了
                lockPhoneInput();

                if (rewardTypeData != null) {
                    refreshButtons();
                }
            }
        }
    };

    /**
     * Plays the task_cpl_right animation on the Gonglue entry, and when it ends, hides the entry
     * and shows llGonglueBan in its place. onScrollChanged calls it only on the first scroll.
     */
    public void rightAnim(final View view) {// 攻略入口右滑收起动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.task_cpl_right);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);
                view.setVisibility(View.GONE);
                binding.llGonglueBan.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets the fold bar llShousuo from selectedTab and accountBound. Tab 2, and tab 1 when bound,
     * hide it. Tab 3 uses the fuli fields, and every other case, meaning tab 0 or an unbound tab
     * 1, uses the experience fields. Unbound shows the bar with llInfo; bound with completed items
     * shows llTaskInfo with the total and a label matching the saved fold state; bound without
     * completed items hides the bar.
     */
    private void refreshButtons() {
        if (selectedTab == 2 || (selectedTab == 1 && accountBound)) {
            // 超值福利礼包或已绑定账号的游戏充值不显示折叠栏
            binding.llShousuo.setVisibility(View.GONE);

        } else if (selectedTab == 3) {
            if (accountBound) {
                if (fuliHasCompleted) {
                    binding.llShousuo.setVisibility(View.VISIBLE);
                    binding.llTaskInfo.setVisibility(View.VISIBLE);
                    binding.llInfo.setVisibility(View.GONE);

                    // Concatenating the float prints, for example, 7.0 for a total of 7; the
                    // experience branch below does the same.
                    binding.tvTaskPrice.setText("" + fuliTotal);
                    fuliFolded = app.getBoolean(fuliFoldKey, true);
                    if (!fuliFolded) {
                        binding.tvTaskShousuo.setText("点击收起");
                        binding.imgTaskSuo.setSelected(false);
                    } else {
                        binding.tvTaskShousuo.setText("点击展开");
                        binding.imgTaskSuo.setSelected(true);
                    }
                } else {
                    binding.llShousuo.setVisibility(View.GONE);
                }
            } else {
                binding.llShousuo.setVisibility(View.VISIBLE);
                binding.llTaskInfo.setVisibility(View.GONE);
                binding.llInfo.setVisibility(View.VISIBLE);
            }
        } else {
            if (accountBound) {
                if (hasExpCompleted) {
                    binding.llShousuo.setVisibility(View.VISIBLE);
                    binding.llTaskInfo.setVisibility(View.VISIBLE);
                    binding.llInfo.setVisibility(View.GONE);
                    binding.tvTaskPrice.setText("" + experienceTotal);
                    experienceFolded = app.getBoolean(statusKey, true);
                    if (!experienceFolded) {
                        binding.tvTaskShousuo.setText("点击收起");
                        binding.imgTaskSuo.setSelected(false);
                    } else {
                        binding.tvTaskShousuo.setText("点击展开");
                        binding.imgTaskSuo.setSelected(true);
                    }
                } else {
                    binding.llShousuo.setVisibility(View.GONE);
                }
            } else {
                binding.llShousuo.setVisibility(View.VISIBLE);
                binding.llTaskInfo.setVisibility(View.GONE);
                binding.llInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A newVersion of 1 reads the headerImage config and loads it only when the first entry is
     * non-empty, leaving the image unchanged otherwise. Any other value loads a fixed built-in
     * image address.
     */
    private void loadHeaderImage(RushRewardEntity topReward) {
        if (topReward.newVersion == 1) {
            AppConfigManager.getInstance().loadConfigs(activity, new String[]{"headerImage"}, new StringListCallback() {
                @Override
                public void onListLoaded(List<String> configResultList) {
                    if (configResultList != null && configResultList.size() > 0) {
                        if (StringUtils.isNotEmpty(configResultList.get(0))) {
                            // 图片设置
                            ImageLoader.load(binding.imgChongbang, Uri.parse(configResultList.get(0)));
                        }
                    }
                }

                @Override
                public void onEmpty() {
                }
            });
        } else {
            ImageLoader.load(binding.imgChongbang, Uri.parse("http://static.app.example/img/system/chongding_tips.png"));

        }
    }
}
