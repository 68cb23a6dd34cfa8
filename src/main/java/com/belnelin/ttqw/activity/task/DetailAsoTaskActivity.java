/*
 * Runs the detail page for a search-and-download task: once the phone-state and storage
 * permissions are granted, it loads the task and shows its reward, medal tag and steps. It then
 * guides the user through claiming the task, opening the market or the task app, and timing the
 * trial. Step taps arrive as local broadcasts, and handleTaskStatusChange routes them after
 * checking the usage-access and overlay permissions. task.showStatus holds the shared progress: -2
 * leads to a claim, a successful claim sets 1, and a finished time check sets 3. Two bound
 * services, one for a floating icon and one for app-open listening, keep their connections in
 * fields until onDestroy unbinds them.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.FloatDataCallback;
import com.belnelin.ttqw.activity.callback.RefreshCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.dialog.ConfirmDialog;
import com.belnelin.ttqw.activity.popup.AnswerPopupCompact;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskAsoDetailRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskAsoDetailTimeRequest;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.http.result.task.TaskAsoDetailTimeResult;
import com.belnelin.ttqw.http.result.task.TaskCpaDetailResult;
import com.belnelin.ttqw.listener.FlowListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.service.AsoIconService;
import com.belnelin.ttqw.service.OpenAppListenService;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.TaskUploadItemsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe-refresh listener so that a pull reruns onRefresh, which is also the first
 * load after permissions are granted.
 */
public class DetailAsoTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until loadTaskDetail succeeds, so most handlers check it before using it.
     */
    private TaskEntity task;
    /**
     * Read from the launching intent and used only as an argument to the task requests and the
     * abandon call, never for layout.
     */
    private int navBarHeight;
    private TextView tvTipOne, tvTipTwo, tvHeaderLeft, tvTitle;
    private View layoutRoot;
    /**
     * Scroll distance over which the title bar fades in; it is set to the status bar height.
     */
    private int titleFadeDistance;
    /**
     * Makes sure the opaque title style is applied once each time the scroll crosses the fade
     * distance, not on every scroll event.
     */
    private boolean titleShown;
    private LinearLayout topLayout;
    private ImageView bgImage; // 背景图
    private NestedScrollView scrollView;
    private AnswerPopupCompact menuPopup;
    /**
     * Set and cleared within the same click, so it only stops re-entry while that click builds the
     * dialog.
     */
    private boolean abandonClicking; // 重复点击标志位
    private TaskUploadItemsView taskItemsView; // 任务信息布局

    /**
     * Binders are null until the matching connection reports onServiceConnected; floating-icon
     * calls skip their work while the binder is null.
     */
    private AsoIconService.LocalBinder asoIconBinder = null;
    private OpenAppListenService.LocalBinder openAppListenBinder = null;
    /**
     * True when the last package passed to onPackageChecked was the task app. The toasts compare
     * against this earlier value.
     */
    private boolean inTaskApp;
    private boolean timeFinished;//计时结束标志位
    /**
     * Set by a completed time check and cleared by the next onResume, so the step reward is
     * reported once.
     */
    private boolean needReportReward;//上报奖励标志位
    private Intent asoIconIntent = null;
    private Intent openAppListenIntent = null;
    private LinearLayout priceLayout;
    /**
     * Step index from the last change_status broadcast, replayed once the missing permissions are
     * granted.
     */
    private int currentStep; // 当前操作的步骤
    private AsoIconConnection asoIconServiceConn;
    /**
     * Registered in onCreate as not exported and unregistered in onDestroy. Each of the four
     * actions in the filter has its own branch here.
     */
    private BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_to_aso_star_service")) {
                if (DetailAsoTaskActivity.this.task != null) {
                    // On the first start this schedules the countdown check, opens the market with
                    // the search word and binds the icon service. If the service is already
                    // running, it only shows the icon, and only while this page is paused, meaning
                    // the user is in another app.
                    if (!AsoIconService.isRunning) {
                        scheduleCountdownCheck();
                        LogUtil.debug("调用了开启计时", "调用了开启计时");
                        AppConfigManager.getInstance().openMarketForApp(activity, task.marketPackageId, task.copyContent);
                        startAsoIconService();
                        LogUtil.debug("调用了显示悬浮111", "111");
                    } else {
                        if(DetailAsoTaskActivity.this.paused){
                            DetailAsoTaskActivity.this.showFloatingIcon();
                        }
                        LogUtil.debug("调用了显示悬浮------",paused+"") ;
                        LogUtil.debug("调用了显示悬浮222", "222");
                    }
                } else {
                    // Without a loaded task there is nothing to float, so any icon is hidden.
                    DetailAsoTaskActivity.this.closeFloatingIcon();
                    LogUtil.debug("调用了关闭悬浮333", "333");
                }

            } else if (intent.getAction().equals("action_to_aso_stop_service")) {
                DetailAsoTaskActivity.this.closeFloatingIcon();
                LogUtil.debug("调用了关闭悬浮444", "444");
            } else if (intent.getAction().equals("action_to_aso_change_status")) {
                // A missing extra counts as step 0, which is the claim-or-open-market step.
                DetailAsoTaskActivity.this.currentStep = intent.getIntExtra("com.belnelin.ttqw.key_data", 0);
                DetailAsoTaskActivity.this.handleTaskStatusChange(currentStep);

            } else if (intent.getAction().equals("action_to_aso_copy_content")) {
                if (DetailAsoTaskActivity.this.task != null && StringUtils.isNotEmpty(DetailAsoTaskActivity.this.task.copyContent)) {
                    try {
                        ViewUtils.copyToClipboard(DetailAsoTaskActivity.this.task.copyContent, DetailAsoTaskActivity.this.activity);
                        ToastUtils.show(DetailAsoTaskActivity.this.activity, "搜索词已自动复制，请前往搜索下载～");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private OpenAppListenConnection asoOpenAppListenServiceConn;
    private boolean paused;
    private LinearLayout timeLayout;
    private LinearLayout guideLayout;
    private String guideLink;

    /**
     * Dismisses and clears the popup before handling the choice, so the next showTaskPopup builds
     * a new one.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 取消popupWindow
            menuPopup.setActivityAlpha(activity, 1.0F);
            menuPopup.dismiss();
            menuPopup = null;
            titleView.setRightSelected(false);
            switch (v.getId()) {
                case R.id.tv_fangqi:
                    if (!abandonClicking) {
                        abandonClicking = true;
                        ConfirmDialog mDialog = new ConfirmDialog(activity,
                                new RefreshCallback() {
                                    @Override
                                    public void onLoadEnd() {
                                        // The abandon request runs only when the dialog reports
                                        // onLoadEnd; onLoadStart does nothing.
                                        AppRequests.finishAfterForgetTask(activity, navBarHeight);
                                    }

                                    @Override
                                    public void onLoadStart() {
                                    }
                                });
                        // The dialog is shown only while the activity is alive. Title and content
                        // are set after show.
                        if (!activity.isFinishing()
                                && !mDialog.isShowing()) {
                            mDialog.show();
                            mDialog.setTitle("要狠心放弃吗？");
                            mDialog.setContent("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                        }
                        abandonClicking = false;
                    }
                    break;
                case R.id.tv_gonglue:
                    // task is dereferenced here, so the guide opens only once the detail has loaded.
                    if (task != null) {
                        JumpManager.getInstance().openAnswerWebPage(activity, YdApplication.getInstance().getStringOrEmpty
                                (task.aimType));
                    }
                    break;
                case R.id.tv_kefu:
                    JumpManager.getInstance().openCustomerService(activity);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing.
        navBarHeight = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        setContentView(R.layout.activity_detail_aso);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_to_aso_star_service");
        filter.addAction("action_to_aso_stop_service");
        filter.addAction("action_to_aso_change_status");
        filter.addAction("action_to_aso_copy_content");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, taskReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The config value must be a plain integer, because Integer.valueOf throws on anything
        // else. When it is empty, checkInterval keeps its inherited value.
        if (StringUtils.isNotEmpty(AppConfigManager.getInstance().getConfig("cpaInteSecond"))) {
            checkInterval = Integer.valueOf(AppConfigManager.getInstance().getConfig("cpaInteSecond"));
        }
        // Views must exist before the permission check, because granting calls onRefresh, which
        // touches the refresh layout and the task views.
        onInitExtra();
        requestPermissions();
    }

    /**
     * Grant leads to the first load through onRefresh. Denial finishes the activity, so the page
     * is never shown without both permissions.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissionEntities = new ArrayList<>();
        permissionEntities.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissionEntities.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissionList(permissionEntities, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                onRefresh();
            }

            @Override
            public void onDenied() {
                LogUtil.debug("aaaa没有权限退出", "qqq");
                finish();
            }
        });
    }

    /**
     * Shows nothing. It only recomputes the two permission flags that callers read right
     * afterwards. Below Android M overlays count as granted, and below Lollipop usage access
     * counts as granted.
     */
    public void showShanhuDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                canDrawOverlays = false;
            } else {
                canDrawOverlays = true;
            }
        } else {
            canDrawOverlays = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hasUsageStatsAccess(activity)) {
                hasUsageAccess = true;

            } else {
                hasUsageAccess = false;
            }
        } else {
            hasUsageAccess = true;
        }
    }

    /**
     * Called once from onCreate. It finds the views and wires the title bar, refresh, scroll and
     * step listeners before any data is loaded.
     */
    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        priceLayout = findViewById(R.id.ll_price);
        layoutRoot = findViewById(R.id.layout_card);
        tvTitle = findViewById(R.id.tv_card);
        guideLayout = findViewById(R.id.ll_gognlue);
        guideLayout.setOnClickListener(this);
        initPermissionDialog();
        tvTipOne = findViewById(R.id.tv_price);
        tvTipTwo = findViewById(R.id.tv_tag);
        tvHeaderLeft = findViewById(R.id.tv_name);
        // The medal tag stays hidden until the detail brings at least one step, and the timer row
        // stays hidden until the task is in progress.
        tvTipTwo.setVisibility(View.GONE);
        timeLayout = findViewById(R.id.ll_time);
        tvCountdown = findViewById(R.id.tv_task_time);
        timeLayout.setVisibility(View.GONE);
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("");
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setRightSelected(true);
                showTaskPopup(titleView.getRightView());
            }
        });

        // The title bar starts fully transparent over the header image.
        titleView.setColorAlpha(0, true);
        titleView.setTransStyle();

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        topLayout = findViewById(R.id.ll_top);
        bgImage = findViewById(R.id.img_bg);
        int mScreenWidth = ViewUtils.getScreenWidth(activity);
        // Keeps a 375:135 aspect ratio. For example, a 1080 px wide screen gives a height of
        // 1080*135/375 = 388 px after integer division.
        ViewUtils.setViewSize(activity, bgImage, mScreenWidth, mScreenWidth * 135 / 375);
        titleFadeDistance = statusBarHeight;
        // The top padding of status bar height plus 22dp keeps the header content clear of the
        // transparent title bar.
        int topPadding = statusBarHeight + ViewUtils.dpToPx(activity, 22);
        topLayout.setPadding(0, topPadding, 0, 0);
        scrollView = findViewById(R.id.v_scroll);
        // 滚动时渐变标题栏，超过状态栏高度后显示任务标题
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                if (scrollY < titleFadeDistance) {
                    // Alpha grows linearly with the scroll. With a fade distance of 72 px and
                    // scrollY 36, alpha is 36*255/72 = 127. When the distance is 0 this branch is
                    // never taken, because scrollY is not negative.
                    int alpha = scrollY * 255 / titleFadeDistance;
                    titleShown = false;
                    titleView.setColorAlpha(alpha, true);
                    titleView.setTitle("");
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
                } else {
                    if (!titleShown) {
                        titleShown = true;
                        titleView.setColorAlpha(255, false);
                        // If the user scrolls past the fade before the detail loads, the title
                        // stays empty until the next crossing.
                        if (task != null) {
                            titleView.setTitle(task.title);
                        }
                        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
                    }
                }
            }
        });
        taskItemsView = findViewById(R.id.v_task_items);
        // The steps view gets two listeners. The first drives the progress dialog, and the second
        // only toasts successes.
        taskItemsView.setFlowListener(progressFlowListener, toastFlowListener);
    }

    @Override
    public void onRefresh() {
        // Only the onEmpty path loads the detail. A string result leaves the page as it is.
        pendingRequests = 1;
        AppConfigManager.getInstance().fetchAsoState(activity, navBarHeight, true, new StringCallback() {
            @Override
            public void onEmpty() {
                loadTaskDetail();
            }

            @Override
            public void onStringResult(String result) {
            }
        });
    }

    /**
     * Sets showStatus to -1, a value the step handler has no case for, and redraws the steps.
     */
    public void resetTaskStatus() {
        if (task != null) {
            task.showStatus = -1;
            if (taskItemsView != null) {
                taskItemsView.setAdapterStatus(task);
            }
        }
    }

    /**
     * On success this stores the task, sets the guide row, seeds the countdown and renders the
     * header, price and steps. onFinish ends the refresh spinner in every outcome.
     */
    private void loadTaskDetail() {
        RequestSender.send(new RGetTaskAsoDetailRequest(navBarHeight), new ResultCallback(activity, TaskCpaDetailResult.class) {
            @Override
            public void onResult(BaseResult r) {
                TaskCpaDetailResult result = (TaskCpaDetailResult) r;
                if (result != null && result.isSuccess()
                        && result.data != null) {
                    task = result.data;
                    // An empty link hides the guide row, and onClick then ignores taps on it.
                    guideLink =YdApplication.getInstance().getStringOrEmpty(task.aimType);
                    if(StringUtils.isNotEmpty(guideLink)){
                        guideLayout.setVisibility(View.VISIBLE);
                    }else {
                        guideLayout.setVisibility(View.GONE);
                    }
                    LogUtil.debug("da打印时------", "" + task.showStatus);
                    AppConfigManager.getInstance().setDinTypeface(activity, tvTipOne);
                    // remainSeconds must be set before refreshTaskView, which starts the
                    // one-second tick when the task is in progress.
                    remainSeconds = task.remainTime;
                    refreshTaskView();
                    ImageLoader.load((SimpleDraweeView) findViewById(R.id.iv_face),
                            Uri.parse(task.logo));

                    tvHeaderLeft.setText(task.title);
                    if (task.adSteps != null && task.adSteps.size() > 0) {
                    // The card bonus is fetched for the first step's stepType. A price above 0
                    // shows the bonus with one decimal; otherwise the card row is hidden.
                    AppConfigManager.getInstance().fetchCardPrice(activity, task.adSteps.get(0).stepType, new FloatDataCallback() {

                        @Override
                        public void calldata(boolean isNetWork, float price) {
                            LogUtil.debug("aso金额---", price + "");
                            if (price > 0) {
                                layoutRoot.setVisibility(View.VISIBLE);
                                tvTitle.setText("奖励卡已+" + StringUtils.formatNumber(price, 1));
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                            }
                            try {
                                LogUtil.debug("aso金额aaaa---tvPrice", task.adSteps.get(0).reward + "");
                                // The shown amount is the step reward plus the card bonus, with
                                // two decimals. If the text is longer than 6 characters and has a
                                // point, the decimals are dropped. For example, "1234.50" becomes
                                // "1234", while "12.50" is kept.
                                String mPrice = StringUtils.formatNumber(task.adSteps.get(0).reward + price, 2);
                                if (mPrice.length() > 6 && mPrice.contains(".")) {
                                    mPrice = mPrice.substring(0, mPrice.lastIndexOf("."));
                                }
                                LogUtil.debug("aso金额---tvPrice", mPrice + "");
                                tvTipOne.setText(mPrice + "");
                                priceLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                priceLayout.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                    }
                    if (task.adSteps != null && task.adSteps.size() > 0) {
                        tvTipTwo.setVisibility(View.VISIBLE);
                        // stepType 0 gets the gold tag, 1 gets silver, and 2 or any other value
                        // gets bronze.
                        switch (task.adSteps.get(0).stepType) {
                            case 0:
                                tvTipTwo.setText("金牌");
                                break;
                            case 1:
                                tvTipTwo.setText("银牌");
                                break;
                            case 2:
                                tvTipTwo.setText("铜牌");
                                break;
                            default:
                                tvTipTwo.setText("铜牌");
                                break;
                        }

                        taskItemsView.setAsoStepEntity(task, new TaskUploadItemsView.ItemsLoadedListener() {
                            @Override
                            public void onItemsLoaded(List<TaskUploadItemEntity> data) {
                            }
                        }, 1);
                    }
                } else {
                    // A failed or empty response only toasts, so task keeps its earlier value,
                    // which may still be null.
                    ToastUtils.show(appContext, "操作失败");
                }
            }

            @Override
            public void onError() {

                // A network error still reveals the price row so that the layout is complete.
                priceLayout.setVisibility(View.VISIBLE);
                ToastUtils.show(appContext, "操作失败.");
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // tv_one and tv_two open the usage-access and overlay settings screens. The guide row
        // opens its help page only when a link was loaded.
        if (i == R.id.tv_one) {
            openUsageAccessSettings(activity);

        } else if (i == R.id.tv_two) {
            openOverlaySettings(activity);

        } else if (i == R.id.ll_gognlue) {
            if(StringUtils.isNotEmpty(guideLink)){
                JumpManager.getInstance().openHelpPage(activity,guideLink);
            }

        }
    }

    /**
     * Only one popup can exist at a time. A tap while one is showing does nothing until the
     * dismiss handlers clear menuPopup.
     */
    private void showTaskPopup(View v) {
        if (menuPopup == null) {
            menuPopup = new AnswerPopupCompact(activity, menuClickListener,true);
            menuPopup.showAtLocation(v,
                    Gravity.RIGHT | Gravity.TOP,
                    ViewUtils.dpToPx(activity, 10),
                    ViewUtils.dpToPx(activity, 68));
            menuPopup.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Shares its cleanup with menuClickListener. Tapping outside and choosing an item both leave
     * menuPopup null and the title's right button deselected.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            menuPopup.setActivityAlpha(activity, 1.0F);
            menuPopup.dismiss();
            menuPopup = null;
            titleView.setRightSelected(false);
        }
    };

    /**
     * onFinish opens the progress dialog, and onSuccess or onCancel closes it. onFailure does
     * nothing.
     */
    private FlowListener progressFlowListener = new FlowListener() {
        @Override
        public void onFinish() {
            showProgressDialog(appContext);
        }

        @Override
        public void onSuccess(String msg) {
            ToastUtils.show(appContext, msg);
            dismissProgressDialog();
        }

        @Override
        public void onFailure(String code, String msg) {

        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
        }
    };

    /**
     * Only success messages are shown; every other event is ignored.
     */
    private FlowListener toastFlowListener = new FlowListener() {
        @Override
        public void onFinish() {
        }

        @Override
        public void onSuccess(String msg) {
            ToastUtils.show(appContext, msg);
        }

        @Override
        public void onFailure(String code, String msg) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Reads task.adId without a null check, so it relies on callers having loaded the task.
     * handleTaskStatusChange checks this before calling it.
     */
    private void receiveTask() {
        showProgressDialog(appContext);
        RequestSender.send(new RReceiveUploadTaskRequest(task.adId), new ResultCallback(
                appContext, ReceiveTaskResult.class) {

            @Override
            public void onResult(BaseResult r) {
                ReceiveTaskResult result = (ReceiveTaskResult) r;

                if (result != null) {
                    if (result.isSuccess()) {
                        // A successful claim moves the task to in progress. The remaining seconds
                        // come from the response when it has data; otherwise the earlier value is
                        // kept.
                        task.showStatus = 1;
                        if (result.data != null) {
                            remainSeconds = result.data.remainTime;
                        }
                        refreshTaskView();
                        // The search word is copied before the user leaves the app, so it can be
                        // pasted in the market.
                        ViewUtils.copyToClipboard(task.copyContent, activity);
                        startOpenAppListenService();
                        // If the market app is installed, it opens with the search word and the
                        // floating icon service is bound. Otherwise the task's own page is opened,
                        // and the countdown check is scheduled in both cases.
                        if (AppConfigManager.getInstance().isPackageInstalled(activity, task.marketPackageId)) {
                            AppConfigManager.getInstance().openMarketForApp(activity, task.marketPackageId, task.copyContent);
                            startAsoIconService();
                            LogUtil.debug("调用了显示悬浮开始", "开始");
                        } else {
                            JumpManager.getInstance().openAsoAd(activity, task);
                        }
                        scheduleCountdownCheck();

                    } else {
                        ToastUtils.show(appContext, result.msg);
                    }
                } else {
                    // err0 covers a null result and err1 covers a failed request.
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
     * For an in-progress task, the pending tick message is removed before a new one is posted one
     * second later. This way repeated calls from onResume and the status changes keep a single
     * tick rather than stacking several.
     */
    public void refreshTaskView() {
        if (task != null) {
            if (task.showStatus == 1) {
                uiHandler.removeMessages(10003);
                timeLayout.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(10003, 1000L);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            taskItemsView.setAdapterStatus(task);
        }
    }

    /**
     * Takes the step index (0, 1 or 2) and checks permissions first. If either permission is
     * missing, it shows the permission dialog and no step action runs. Otherwise the action
     * depends on the step and on task.showStatus; statuses other than -2, 1 and 3 do nothing.
     */
    private void handleTaskStatusChange(int and_status) {
        showShanhuDialog();
        if (!(hasUsageAccess && canDrawOverlays)) {
            firstDialogView.setVisibility(View.VISIBLE);
            updatePermissionViews();
        } else {
            if (task != null) {
                switch (and_status) {
                    case 0:
                        ViewUtils.copyToClipboard(task.copyContent, activity);
                        // Step 0 with an unclaimed task first requires that the task app itself is
                        // not installed, asking the user to uninstall it. Only then does it claim
                        // the task.
                        if (task.showStatus == -2) {
                            if (AppConfigManager.getInstance().isPackageInstalled(activity, task.packageId)) {
                                ToastUtils.show(activity, "请卸载本地任务APP后返回刷新～");
                            } else {
                                receiveTask();
                            }
                        } else if (task.showStatus == 1) {
                            startOpenAppListenService();
                            if (AppConfigManager.getInstance().isPackageInstalled(activity, task.marketPackageId)) {
                                if (!AsoIconService.isRunning) {
                                    startAsoIconService();
                                    LogUtil.debug("调用了显示悬浮开始", "开始");
                                } else {
                                    showFloatingIcon();
                                }
                                scheduleCountdownCheck();
                                AppConfigManager.getInstance().openMarketForApp(activity, task.marketPackageId, task.copyContent);

                            } else {
                                scheduleCountdownCheck();
                                JumpManager.getInstance().openAsoAd(activity, task);

                            }
                        } else if (task.showStatus == 3) {
                            ToastUtils.show(activity, "奖励已经发放～");
                        }
                        break;
                    case 1:
                        // Step 1 launches the task app only after a claim, and only if the app is
                        // installed. In every other case it points the user back to step one.
                        if (task.showStatus == -2) {
                            ToastUtils.show(activity, "请先完成第一步～");
                        } else if (task.showStatus == 1) {
                            boolean installStatus = AppConfigManager.getInstance().isPackageInstalled(activity, task.packageId);
                            if (installStatus) {
                                AppConfigManager.getInstance().launchApp(activity, task.packageId);
                                scheduleCountdownCheck();
                            } else {
                                ToastUtils.show(activity, "请先完成第一步～");
                            }
                        } else if (task.showStatus == 3) {
                            ToastUtils.show(activity, "奖励已经发放～");
                        }
                        break;
                    case 2:
                        // Step 2 only tells the user where they stand; the completion itself is
                        // found through onPackageChecked.
                        if (task.showStatus == -2) {
                            ToastUtils.show(activity, "请先完成第一步～");
                        } else if (task.showStatus == 1) {
                            ToastUtils.show(activity, "请按要求完成任务～");
                        } else if (task.showStatus == 3) {
                            ToastUtils.show(activity, "奖励已经发放～");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void updatePermissionViews() {
        if (!hasUsageAccess && !canDrawOverlays) {
            usageAccessLayout.setVisibility(View.VISIBLE);
            overlayLayout.setVisibility(View.VISIBLE);

        } else if (!hasUsageAccess) {
            usageAccessLayout.setVisibility(View.VISIBLE);
            overlayLayout.setVisibility(View.GONE);
        } else if (!canDrawOverlays) {
            usageAccessLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks only while usage access is still missing, as after a return from the settings
        // screen. If both permissions are now granted, the dialog is hidden and the pending step
        // is replayed; with no task loaded yet, the replay does nothing.
        if (!hasUsageAccess) {
            showShanhuDialog();
            if (!(hasUsageAccess && canDrawOverlays)) {
                updatePermissionViews();
            } else {
                firstDialogView.setVisibility(View.GONE);
                handleTaskStatusChange(currentStep);
            }
        }
        refreshTaskView();
        // The step reward is reported once per completion, using the first step's id, and the flag
        // is cleared before the call.
        if ((task != null) && (needReportReward)) {
            needReportReward = false;
            LogUtil.debug("奖励已发放1", System.currentTimeMillis() + "");
            AppConfigManager.getInstance().reportStepReward(activity, 4, task.adSteps.get(0).stepId, 0.0F, task.adSteps, 0);
        }
        // paused is set in onPause. Coming back to this page hides the floating icon, which is
        // meant for use outside the page.
        if (paused) {
            paused = false;
            LogUtil.debug("调用了生命周期关闭悬浮", "8888");
            closeFloatingIcon();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(taskReceiver);
        LogUtil.debug("service取消了", "ddddddd" + System.currentTimeMillis());
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        closeFloatingIcon();

        if (asoIconServiceConn != null) {
            LogUtil.debug("service取消了", "asoIconServiceConn" + System.currentTimeMillis());
            unbindService(asoIconServiceConn);

        } else {
            LogUtil.debug("service取消了", "asoIconServiceConn =null" + System.currentTimeMillis());
        }
        if (asoOpenAppListenServiceConn != null) {
            unbindService(asoOpenAppListenServiceConn);
            LogUtil.debug("service取消了", "asoOpenAppListenServiceConn" + System.currentTimeMillis());

        } else {
            LogUtil.debug("service取消了", "asoOpenAppListenServiceConn =null" + System.currentTimeMillis());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android M and above, request code 0 is handled as a return from the overlay
        // permission screen. If both permissions now hold, the pending step is replayed just as in
        // onResume.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(DetailAsoTaskActivity.this)) {
                    ToastUtils.show(activity, "授权失败");
                    updatePermissionViews();
                } else {
                    canDrawOverlays = true;
                    ToastUtils.show(activity, "授权成功");
                    if (!(hasUsageAccess && canDrawOverlays)) {
                        updatePermissionViews();
                    } else {
                        firstDialogView.setVisibility(View.GONE);
                        handleTaskStatusChange(currentStep);
                    }
                }
            }
        }
    }

    // 前台应用切换时提示试玩状态，回到任务APP时查询剩余体验时间
    public void onPackageChecked(String packageName) {

        if (task != null) {
            LogUtil.debug("aso---------", (!packageName.equals(task.packageId) + "||" + inTaskApp));
            // Leaving the task app before time is up asks the user to keep playing. Entering it
            // asks them to play as required. inTaskApp is updated only after these checks, so they
            // compare against the previous package.
            if ((!timeFinished && !packageName.equals(task.packageId)) && inTaskApp) {
                ToastUtils.show(activity, "时间还没到，再试玩一会儿吧~");
            } else if ((!timeFinished && packageName.equals(task.packageId) && !inTaskApp)) {
                ToastUtils.show(activity, "请按要求试玩~");
            }
            if (packageName.equals(task.packageId)) {
                inTaskApp = true;
            } else {
                inTaskApp = false;
            }
        }

        if (task != null) {
            LogUtil.debug("打印接口信息", packageName + "---" + task.packageId + "----" + task.showStatus + "---" + (!timeFinished));
        }
        // Queries the remaining time only while the task app is in front, the task is claimed but
        // not rewarded, and the timer has not finished. checkInterval is sent with the query.
        if (task != null && StringUtils.isNotEmpty(packageName) && StringUtils.isNotEmpty(task.packageId) &&
                packageName.equals(task.packageId) && task.showStatus != 3 && task.showStatus != -2 && (!timeFinished)) {
            RequestSender.send(new RGetTaskAsoDetailTimeRequest(navBarHeight, checkInterval, null), new ResultCallback(appContext, TaskAsoDetailTimeResult.class) {
                @Override
                public void onResult(BaseResult r) {
                    TaskAsoDetailTimeResult result = (TaskAsoDetailTimeResult) r;
                    if (result != null && result.isSuccess() && result.data != null) {
                        // Status 1 means the trial is done. The page marks the task rewarded,
                        // hides the icon, and leaves the reward report to the next onResume.
                        if (result.data.status == 1) {
                            timeFinished = true;
                            needReportReward = true;
                            ToastUtils.showLong(activity, "任务已完成，奖励已发放～");
                            task.showStatus = 3;
                            refreshTaskView();
                            closeFloatingIcon();
                        } else {
                            // Otherwise remainderSec is formatted and shown as the remaining trial
                            // time.
                            String time = DateUtil.formatDuration(result.data.remainderSec);
                            ToastUtils.show(activity, "任务体验剩余时间：" + time);
                        }
                    } else {
                        LogUtil.debug("任务后台返回", "任务后台返回");
                        // A failed response with a message resets the task to unclaimed and
                        // removes the three handler messages so the ticking stops. A null result
                        // changes nothing.
                        if (result != null) {
                            ToastUtils.show(activity, result.msg);
                            task.showStatus = -2;
                            refreshTaskView();
                            uiHandler.removeMessages(10001);
                            uiHandler.removeMessages(10002);
                            uiHandler.removeMessages(10003);
                        }
                    }
                }

                @Override
                public void onError() {
                    ToastUtils.show(appContext, "操作失败.");
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Hides the icon through the bound service whether or not isRunning is set. Only the branch
     * for a stopped service catches exceptions.
     */
    public void closeFloatingIcon() {
        if (AsoIconService.isRunning) {
            LogUtil.debug("调用了生命周期关闭悬浮", "closeAsoIconWindodsk开启");
            if (asoIconBinder != null) {
                LogUtil.debug("调用了生命周期关闭悬浮", "绑定开启");
                asoIconBinder.getService().hideFloatingIcon();
            }

        } else {
            try {
                LogUtil.debug("调用了生命周期关闭悬浮", "closeAsoIconWindodsk开启");
                if (asoIconBinder != null) {
                    LogUtil.debug("调用了生命周期关闭悬浮", "绑定开启");
                    asoIconBinder.getService().hideFloatingIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until the service is both running and connected. Right after bindService,
     * before onServiceConnected, the call has no effect.
     */
    public void showFloatingIcon() {
        if (AsoIconService.isRunning) {
            if (asoIconBinder != null) {
                asoIconBinder.getService().showFloatingIcon();
            }
        }
    }


    /**
     * Binds with BIND_AUTO_CREATE and passes the task in the intent. It skips the bind when the
     * service's static isRunning flag is already set or no task is loaded, and each bind replaces
     * the stored connection.
     */
    public void startAsoIconService() {
        if (!AsoIconService.isRunning) {
            try {
                if (task != null) {
                    asoIconServiceConn = new AsoIconConnection();
                    asoIconIntent = new Intent(activity, AsoIconService.class);
                    asoIconIntent.putExtra("com.belnelin.ttqw.key_data", task);
                    bindService(asoIconIntent, asoIconServiceConn, Context.BIND_AUTO_CREATE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.debug("调用了显示悬浮开始", "失败");
        }
    }

    /**
     * Follows the same pattern for the app-open listener service, guarded by that service's own
     * isRunning flag.
     */
    public void startOpenAppListenService() {
        if (!OpenAppListenService.isRunning) {
            try {
                if (task != null) {
                    asoOpenAppListenServiceConn = new OpenAppListenConnection();
                    openAppListenIntent = new Intent(activity, OpenAppListenService.class);
                    openAppListenIntent.putExtra("com.belnelin.ttqw.key_data", task);
                    bindService(openAppListenIntent, asoOpenAppListenServiceConn, Context.BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the binder only while the service is connected. After a disconnect, show and close
     * calls become no-ops until a new bind.
     */
    public class AsoIconConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            asoIconBinder = (AsoIconService.LocalBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            asoIconBinder = null;
            LogUtil.debug("service取消了asoIconBinder", "asoIconBinder");
        }
    }

    /**
     * Stores the listener service's binder on connect and clears it on disconnect.
     */
    public class OpenAppListenConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            openAppListenBinder = (OpenAppListenService.LocalBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            openAppListenBinder = null;
            LogUtil.debug("service取消了openAppListenBinder", "openAppListenBinder");
        }
    }
}
