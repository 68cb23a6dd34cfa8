/*
 * Common base for the app's screens. onCreate registers a receiver for in-app broadcasts, points
 * the many Context and application alias fields at this activity and the application instance,
 * reports a page stat and picks a status bar style by the concrete subclass type. One Handler runs
 * three message loops: foreground-app polling (10002 starts a worker-thread lookup whose result
 * returns as 10001), the task countdown (10003, one tick per second into tvCountdown), and the
 * floating-window check (300321 starts a lookup whose result returns as 300322). A permission flow
 * reads overlay and usage-access state, shows or hides the guide panels and enables
 * businessController only when both are granted. Loading-dialog helpers, a pending-request counter
 * and fragment tab switching are shared with subclasses, and onDestroy clears all handler messages
 * so none of the loops outlive the screen.
 */
package com.belnelin.ttqw.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.jaltetix.comm_dealer.tools.StatusBarUtils;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.account.CashActivity;
import com.belnelin.ttqw.activity.account.LotteryActivity;
import com.belnelin.ttqw.activity.account.VipDetailActivity;
import com.belnelin.ttqw.activity.account.VipListActivity;
import com.belnelin.ttqw.activity.answer.AnswerPhotoActivity;
import com.belnelin.ttqw.activity.answer.AnswerTaskDetailActivity;
import com.belnelin.ttqw.activity.answer.AnswerUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.callback.ActionCallback;
import com.belnelin.ttqw.activity.callback.BindPhoneCallback;
import com.belnelin.ttqw.activity.callback.GuideCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.TopTodayCallback;
import com.belnelin.ttqw.activity.daka.DakaWebActivity;
import com.belnelin.ttqw.activity.daren.DarenWebActivity;
import com.belnelin.ttqw.activity.dialog.DarenDialog;
import com.belnelin.ttqw.activity.dialog.FixedSizeDialog;
import com.belnelin.ttqw.activity.dialog.InviteShareDialog;
import com.belnelin.ttqw.activity.dialog.SignDialog;
import com.belnelin.ttqw.activity.dialog.TicketDialog;
import com.belnelin.ttqw.activity.dialog.DakaSuccessDialog;
import com.belnelin.ttqw.activity.dialog.LotteryDialog;
import com.belnelin.ttqw.csjdrama.detail.CoinDialog;
import com.belnelin.ttqw.activity.dialog.RewardDialog2;
import com.belnelin.ttqw.activity.dialogactivity.JingcaiDialogActivity;
import com.belnelin.ttqw.activity.hd.HdRuleActivity;
import com.belnelin.ttqw.activity.invite.InviteActivity;
import com.belnelin.ttqw.activity.jincai.JingcaiWebViewActivity;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.activity.sign.SignSevenDayActivity;
import com.belnelin.ttqw.activity.task.DetailAsoTaskActivity;
import com.belnelin.ttqw.activity.task.CpaTaskDetailActivity;
import com.belnelin.ttqw.activity.task.DetailCpaAfterActivity;
import com.belnelin.ttqw.activity.task.CpaUrlTaskDetailActivity;
import com.belnelin.ttqw.activity.task.DetailCplActivity;
import com.belnelin.ttqw.activity.task.CplTaskDetailActivity;
import com.belnelin.ttqw.activity.task.MoreTypeDetailActivity;
import com.belnelin.ttqw.activity.task.UploadManyStepDetailActivity;
import com.belnelin.ttqw.activity.task.UploadOneStepDetailActivity;
import com.belnelin.ttqw.activity.task.GonglueAcitivty;
import com.belnelin.ttqw.activity.task.OneCashActivity;
import com.belnelin.ttqw.activity.task.TaskUploadItemActivity;
import com.belnelin.ttqw.activity.task.TodayTaskActivity;
import com.belnelin.ttqw.activity.tasknotdone.TaskNotDoneActivity;
import com.belnelin.ttqw.guide.AdDialogManager;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.BusinessController;
import com.belnelin.ttqw.cpl.activity.CplGameActivity;
import com.belnelin.ttqw.cpl.activity.CplGameRuleActivity;
import com.belnelin.ttqw.csjlittlevideo.CSJLittleVideoActivity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.entity.xuanfu.SuspensionEntity;
import com.belnelin.ttqw.entity.xuanfu.XuanfuDataInfoEntity;
import com.belnelin.ttqw.everydayhongbao.EveryDayHongbaoActivity;
import com.belnelin.ttqw.floating.FloatWindow;
import com.belnelin.ttqw.greendao.gen.TaskDownApkDao;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.task.RGetTaskTimeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskTimeResult;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.newlottery.activity.NewLotteryActivity;
import com.belnelin.ttqw.newyearactivity.NewYearActivity;
import com.belnelin.ttqw.newyearactivity.NewYearLandingPageActivity;
import com.belnelin.ttqw.dialog.OverlayHelper;
import com.belnelin.ttqw.dialog.TaskPopupDialog;
import com.belnelin.ttqw.shanhu.dialog2.ConfirmRewardDialog;
import com.belnelin.ttqw.share.TencentListener;
import com.belnelin.ttqw.util.ImmersiveUtil;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.MyProgressView;
import com.belnelin.ttqw.xianwan.TaskDetailXanWanActivity;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类
 */

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, ActivityListener {
    public int state = 0;
    public TextView tvFirst;
    public TextView tvSecond;
    public TextView tvThird;
    public TextView tvFourth;
    public TextView tvFifth;
    public MyProgressView progressView;
    /**
     * Written on every 10003 tick with no null check, so a subclass must assign it before it posts
     * message 10003.
     */
    public TextView tvCountdown;
    public TextView tvSixth;
    public TextView tvSeventh;
    public TextView tvEighth;
    public TextView tvNinth;
    public TextView tvTenth;
    public TextView tvEleventh;
    /**
     * Set in onCreate and also copied into toolbarHeight, titleBarHeight and titleHeight.
     */
    public int statusBarHeight;
    public int offsetY;
    public int selectedIndex;
    public boolean isLoaded;
    public List<TaskUploadStepEntity> uploadSteps;
    public float progress;
    public int stepIndex;
    public boolean taskStarted;
    public boolean guideShown;
    public float ratio = 0;
    /**
     * onResume sets this back to false; nothing else here reads it.
     */
    public boolean jumpedOut;
    public int taskType;
    /**
     * Holds the simple class name set in onCreate. It is used as the stat key, stored in
     * application storage and passed to getForegroundApp.
     */
    public String activityName;
    public TitleView titleView;
    public LinearLayout llContainer;
    public TextView tvTip;
    /**
     * In onCreate self, activity and the other Context and Activity alias fields below are all set
     * to this same activity, so a subclass may use any of these names.
     */
    protected Context self;
    protected Activity activity;
    protected YdApplication app;
    /**
     * preferences and every YdApplication field after it are assigned the same application
     * instance as app in onCreate.
     */
    protected YdApplication preferences;
    protected YdApplication configManager;
    protected YdApplication prefs, userPrefs, userStore, prefHelper, spHelper, foldStateStore;
    /**
     * The application context. Unlike the aliases above, it is not this activity.
     */
    protected Context appContext;
    protected Activity hostActivity, mActivity, context;
    protected Context mContext, baseContext;
    /**
     * Together with swipeRefreshLayout, these are the spinners finishRefresh stops. A subclass
     * assigns whichever one it uses and leaves the others null.
     */
    protected SwipeRefreshLayout refreshLayout, swipeRefresh;
    protected AdBannerHelper adBannerHelper;
    /**
     * screenWidth is set in onCreate. The three title heights all receive statusBarHeight.
     */
    public int screenWidth, toolbarHeight, titleBarHeight, titleHeight;
    /**
     * Registered in onCreate and unregistered in onDestroy, so every live screen gets each
     * broadcast. Many actions make screens other than TabsActivity finish. For example,
     * action_to_cpl switches the list on the tabs screen and closes every other screen above it,
     * which brings the tabs screen to the front.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("onReceive", intent.getAction() + "");
            // action_close_app finishes each live screen whatever its type.
            if (intent.getAction().equals("com.belnelin.ttqw.action_close_app")) {
                finish();
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_lose_account")) {
                // The tabs, login and splash screens survive a lost account: they clear the stored
                // user and set needLogin. Every other screen finishes, leaving one of those three.
                if (BaseActivity.this instanceof TabsActivity || BaseActivity.this instanceof LoginActivity
                        || BaseActivity.this instanceof SplashActivity) {
                    app.setUserEntity(null);
                    needLogin = true;
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_login_changed")) {
                // This only raises the flag; subclasses decide when to log in again.
                needLogin = true;
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_cpl")) {
                // This branch and the four that follow work alike: the tabs screen changes its own
                // content and any other screen finishes.
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).openTaskListWithSort();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_cpl_refresh")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).openTaskListOpt();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_doing")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).openTaskListFilter();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_upload")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).openTaskListType();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_my")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).gotoMyTab();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_main")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    // The tab index travels in the key_data extra; it is 0 when the extra is
                    // absent.
                    int currentTab = intent.getIntExtra("com.belnelin.ttqw.key_data", 0);
                    ((TabsActivity) BaseActivity.this).toMain(currentTab);
                } else {
                    finish();

                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_everyday_hongbao")) {
                // Only the tabs screen reacts, so one broadcast opens the page once. Other screens
                // ignore it rather than finishing.
                if (BaseActivity.this instanceof TabsActivity) {
                    JumpManager.getInstance().openEveryDayHongbao(activity);
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_daka_shapr")) {
                // The dialogs in this branch and the next two open only on their own web screen.
                // Each checks isFinishing first, because showing a dialog on a finishing activity
                // fails.
                if (BaseActivity.this instanceof DakaWebActivity) {
                    InviteShareDialog dialog = new InviteShareDialog(activity);
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_daka_success")) {
                if (BaseActivity.this instanceof DakaWebActivity) {
                    DakaSuccessDialog dialog = new DakaSuccessDialog(activity);
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_daren_dialog")) {
                if (BaseActivity.this instanceof DarenWebActivity) {
                    // activity is this same object, so the instanceof check on BaseActivity.this
                    // covers this cast.
                    DarenWebActivity web = (DarenWebActivity) activity;
                    DarenDialog dialog = new DarenDialog(activity, web.getDarenInfo());
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_close_answer_activity")) {
                // Closes only the answer task screen and leaves the other screens open.
                if (BaseActivity.this instanceof AnswerTaskDetailActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_jingcai_activity")) {
                // Tells an open quiz web screen to reload its data; other screens ignore the
                // action.
                if (BaseActivity.this instanceof JingcaiWebViewActivity) {
                    ((JingcaiWebViewActivity) activity).refreshData();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_jingcai_activity1")) {
                if (BaseActivity.this instanceof JingcaiWebViewActivity) {
                    if (!activity.isFinishing()) {
                        new JingcaiDialogActivity(activity).show();
                    }
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_task_activity")) {
                // The four task detail screens close; the others stay.
                if (BaseActivity.this instanceof CpaTaskDetailActivity || BaseActivity.this instanceof DetailCplActivity
                        || BaseActivity.this instanceof AnswerTaskDetailActivity
                        || BaseActivity.this instanceof AnswerUrlTaskDetailActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_xuanfu_view")) {
                // The listed screens only add a log line. Every screen then falls through to
                // restart its own floating-window check.
                if (BaseActivity.this instanceof CpaTaskDetailActivity || BaseActivity.this instanceof AnswerTaskDetailActivity
                        || BaseActivity.this instanceof AnswerUrlTaskDetailActivity
                        || BaseActivity.this instanceof UploadOneStepDetailActivity
                        || BaseActivity.this instanceof TaskUploadItemActivity
                        || BaseActivity.this instanceof CpaUrlTaskDetailActivity
                        || BaseActivity.this instanceof UploadManyStepDetailActivity
                        || BaseActivity.this instanceof EveryDayHongbaoActivity) {
                    LogUtil.log(activityName, "ACTION_XUANFU_VIEW");
                }
                // Removing a pending 300321 before posting keeps a single check queued, so
                // repeated broadcasts do not start parallel loops. The first check runs one second
                // later.
                handler.removeMessages(300321);
                handler.sendEmptyMessageDelayed(300321, 1000);
            } else if (intent.getAction().equals("action_show_task_shanhu_finish")) {
                // This action has no screen type check, so each live screen tries to show the
                // confirm dialog.
                showShanhuConfirmDialog();
            }
        }
    };

    /**
     * 显示闪弧的确认任务弹窗
     */
    private void showShanhuConfirmDialog() {
        // An existing dialog is reused. The dismiss listener clears the field, so the next
        // broadcast builds a new dialog with the task info current at that moment.
        if (confirmRewardDialog == null) {
            confirmRewardDialog = new ConfirmRewardDialog(activity, YdApplication.getInstance().getShanhuTaskInfo(), null);
        }
        // The dialog is skipped while the screen is finishing or while it is already on screen, so
        // repeated broadcasts never stack copies.
        if (!activity.isFinishing() && !confirmRewardDialog.isShowing()) {
            confirmRewardDialog.show();
        }
        confirmRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                confirmRewardDialog = null;
            }
        });
    }

    public SignDialog signDialog;
    public TaskPopupDialog taskDialog;
    public TicketDialog ticketDialog;
    public RewardDialog2 rewardDialog;
    public CoinDialog coinDialog;
    public LotteryDialog lotteryDialog;
    /**
     * Recomputed by showTicketDialog each time the top-today data comes back.
     */
    public boolean hasReward;
    public TaskEntity currentTask;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected int page;// 分页：第几页（加载下一页时用到）
    protected int pendingCount;
    protected boolean isLoadingMore;
    protected int pageSize = 10;// 分页：一页有多少条
    protected int pendingRequests = 0;// 多个接口时，用于等待请求完成
    protected boolean showErrorLayout = false;
    /**
     * Shared loading dialog. showLoading creates it only when the field is null. hideLoading nulls
     * it only if it was showing, so a hidden instance is reused as is, with the cancelable setting
     * it was built with.
     */
    public FixedSizeDialog progressDialog;
    /**
     * Sent with the page stat in onCreate, so a subclass must assign it before super.onCreate runs
     * for the value to take effect.
     */
    protected String statTag = "";
    /**
     * Read once in onCreate; a subclass sets it to false before super.onCreate to skip all
     * ImmersionBar setup.
     */
    public boolean immersionEnabled = true;
    /**
     * Re-entry guard for switchTab.
     */
    private boolean switchingTab = false;
    /**
     * A new manager replaces this one on every checkPermissions call, so permission and settings
     * results reach only the latest request.
     */
    public PermissionManager permissionManager;
    public TaskDownApkDao taskDownApkDao;

    /**
     * The last accelerometer reading, sent with fetchAd. The values stay fixed while sensorLocked
     * is true.
     */
    public float accelX;//x轴
    public float accelY;//y轴
    public float accelZ;
    public boolean sensorLocked;
    public FloatWindow floatWindow;
    public OverlayHelper overlayHelper;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    /**
     * Passed unchanged to fetchAdBatch, together with adPosition.
     */
    public int shakeCount;
    public int shakeLevel;
    public String adPosition;
    /**
     * Both flags are refreshed by refreshPermissionState; together they decide whether
     * businessController is enabled.
     */
    public boolean hasUsageAccess;
    public boolean canDrawOverlays;
    /**
     * Cleared in the onFinish of checkTaskTime whether the request succeeded or not.
     */
    public boolean checkingTaskTime;
    public boolean needLogin;//是否调登录
    public boolean isSplashShown;
    public String pageTitle;
    public boolean shareReturned;

    public String downloadUrl;
    /**
     * The 300321 check runs only while this is non-empty, and 300322 compares the foreground
     * package with it.
     */
    public String floatPackageName;//需要悬浮的包名

    /**
     * Passed to the floating window the first time a matching package shows it.
     */
    public XuanfuDataInfoEntity xuanfuData;
    public List<SuspensionEntity> suspensions;
    public ConfirmRewardDialog confirmRewardDialog;
    public TaskPopupDialog taskPopupDialog;//任务弹窗
    public List<TaskCpaFinishEntity> finishedTasks;
    protected List<Fragment> fragments;// 导航栏Fragment（导航栏界面）
    /**
     * switchTab hides this fragment at the start of the next switch.
     */
    protected Fragment currentFragment = null;
    /**
     * 底部导航栏位置（导航栏界面）
     */
    protected int currentPosition = -1;
    /**
     * Registered by registerSensor and unregistered in onDestroy; it copies the x, y and z values
     * into accelX, accelY and accelZ.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            // While sensorLocked is set, new readings are dropped, so fetchAd reports the values
            // from the moment of locking.
            if (!sensorLocked) {
                accelX = values[0];//x
                accelY = values[1];//y
                accelZ = values[2];//z
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat window exists before any view lookups or
        // ImmersionBar calls below.
        super.onCreate(savedInstanceState);
        // Paired with RichText.recycle in onDestroy.
        RichText.initCacheDir(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_close_app");
        filter.addAction("com.belnelin.ttqw.action_lose_account");
        filter.addAction("com.belnelin.ttqw.action_login_changed");
        filter.addAction("com.belnelin.ttqw.action_to_cpl");
        filter.addAction("com.belnelin.ttqw.action_to_cpl_refresh");
        filter.addAction("com.belnelin.ttqw.action_to_doing");
        filter.addAction("com.belnelin.ttqw.action_to_upload");
        filter.addAction("com.belnelin.ttqw.action_to_star");
        filter.addAction("com.belnelin.ttqw.action_to_my");
        filter.addAction("com.belnelin.ttqw.action_to_daka_shapr");
        filter.addAction("com.belnelin.ttqw.action_to_daka_success");
        filter.addAction("com.belnelin.ttqw.action_to_daren_dialog");
        filter.addAction("com.belnelin.ttqw.action_close_answer_activity");
        filter.addAction("com.belnelin.ttqw.action_jingcai_activity");
        filter.addAction("com.belnelin.ttqw.action_jingcai_activity1");
        filter.addAction("com.belnelin.ttqw.action_to_main");
        filter.addAction("com.belnelin.ttqw.action_to_task_activity");
        filter.addAction("com.belnelin.ttqw.action_xuanfu_view");
        filter.addAction("com.belnelin.ttqw.action_to_everyday_hongbao");
        filter.addAction("action_show_task_shanhu_finish");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering to this receiver. Registration
        // pairs with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //沉浸式状态栏
        if (ImmersiveUtil.isImmersive(this)) {
            ImmersiveUtil.applyImmersive(findViewById(android.R.id.content));
        }
        // These assignments run after the receiver is registered. activity is still null until
        // this point, which matters only for branches that use it.
        self = this;
        activity = this;
        floatWindow = FloatWindow.getInstance(this);
        app = YdApplication.getInstance();
        // A chained assignment: every listed field refers to the one application instance.
        preferences = configManager = prefs = userPrefs = userStore = prefHelper = spHelper = foldStateStore = app;
        appContext = getApplicationContext();
        hostActivity = mActivity = this;
        mContext = baseContext = context = this;
        // Measured on the activity. The same value is reused for the three title height fields
        // below.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Every screen sizes widths with this field (375-wide ratios), so it holds the screen width.
        screenHeight = ViewUtils.getScreenWidth(activity);
        // Reads the same width as screenHeight on the line above; both fields hold the screen
        // width.
        screenWidth = ViewUtils.getScreenWidth(activity);
        toolbarHeight = titleBarHeight = titleHeight = statusBarHeight;
        // The full class name, for example com.belnelin.ttqw.activity.LoginActivity, before it is
        // trimmed below.
        activityName = getClass().getName();
        // Keeps the simple class name, e.g. "com.belnelin.ttqw.activity.LoginActivity" becomes
        // "LoginActivity". With no dot, lastIndexOf gives -1, so the whole name is kept.
        activityName = activityName.substring(activityName.lastIndexOf(".") + 1);
        // Each new screen overwrites this key, so it holds the name of the screen created most
        // recently.
        YdApplication.getInstance().commitString("ACTIVITYNAME", activityName);
        // Reports this page with statTag, which is why subclasses must set statTag before this
        // point.
        AppRequests.reportStat(this, activityName, 1, statTag);
        // The first instanceof branch that matches wins, so a class that extends a listed screen
        // takes that earlier branch's style. Keep this order in mind when adding screens.
        if (immersionEnabled) {
            // Splash and the photo answer screen hide the status bar entirely.
            if (this instanceof SplashActivity) {
                // FLAG_HIDE_STATUS_BAR hides only the status bar, not the navigation bar.
                ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            } else if (this instanceof SexActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.white).init();
            } else if (this instanceof VipListActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.commen_4A4C5B).statusBarDarkFont(false, 0.5f).fitsSystemWindows(true).navigationBarColor(R.color.white).init();
            } else if (this instanceof OneCashActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof LotteryActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof AnswerTaskDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof CpaTaskDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof UploadManyStepDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof UploadOneStepDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof DetailCplActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof CplTaskDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof DetailCpaAfterActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof TodayTaskActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof AnswerUrlTaskDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof GonglueAcitivty) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof InviteActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof DetailAsoTaskActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof SignSevenDayActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof MoreTypeDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof CpaUrlTaskDetailActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof CplGameActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof CplGameRuleActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof TaskDetailXanWanActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof TaskNotDoneActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof NewYearActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof NewYearLandingPageActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof DakaWebActivity) {
                // The two screens in this branch and the next use dark status bar icons and a
                // black navigation bar.
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
            } else if (this instanceof CashActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
            } else if (this instanceof VipDetailActivity) {
                // 不设置状态栏
            } else if (this instanceof TabsActivity) {
                // 不设置状态栏
            } else if (this instanceof HdRuleActivity) {
                // titleBar(R.id.v_title) makes ImmersionBar pad that view by the status bar
                // height, so the view must exist in this screen's layout.
                ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.v_title).statusBarColor(R.color.hd_blue).statusBarDarkFont(false, 0.5f).navigationBarColor(R.color.white).init();
            } else if (this instanceof AnswerPhotoActivity) {
                ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            } else if (this instanceof JingcaiWebViewActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.commen_4A4C5B).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarColor(R.color.white).init();
            } else if (this instanceof NewLotteryActivity) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).init();
            } else if (this instanceof HelpActivity) {
                // 不设置状态栏
            } else if (this instanceof CSJLittleVideoActivity) {
                // fullScreen(true) extends the content under the system bars.
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).fullScreen(true).init();
            } else {
                // Default for any screen not listed: a white status bar with dark icons.
                // fitsSystemWindows keeps the content below the bar.
                ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true, 0.5f).fitsSystemWindows(true).navigationBarColor(R.color.black).init();
            }
        }
    }

    /**
     * Usage access and overlay panels of the permission guide; updatePermissionDialog switches
     * them on and off.
     */
    public RelativeLayout usageAccessLayout;
    public RelativeLayout overlayLayout;
    public ImageView imgText;
    public int screenHeight;
    /**
     * Computed in initPermissionDialog from the screen width, together with permissionCardWidth.
     */
    public int textImageWidth;
    public int permissionCardWidth;
    public View firstDialogView;
    public boolean firstDialogShown;
    public TextView tvOne;
    public TextView tvTwo;
    public String foregroundPackage;
    /**
     * Seconds left in the task countdown. Each 10003 tick reads it and then decrements it, and the
     * tick at zero ends the countdown.
     */
    public int remainSeconds;


    /**
     * 定时器参数
     */
    public int checkInterval = 10;
    /**
     * One Handler, created on the main thread, serves all three loops and tells them apart by
     * msg.what. onDestroy removes every pending message.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10001 carries the foreground package found on a worker thread.
            if (msg.what == 10001) {
                // 收到前台应用包名
                String packgeName = (String) msg.obj;
                // The next poll is scheduled before the package is checked, so polling continues
                // even when the lookup returned nothing. With checkInterval at 10 it runs every
                // 10000 ms.
                handler.sendEmptyMessageDelayed(10002, checkInterval * 1000);
                if (StringUtils.isNotEmpty(packgeName)) {
                    // Only the listed task screens receive the package; other screen types ignore
                    // it.
                    if (activity instanceof CpaTaskDetailActivity) {
                        ((CpaTaskDetailActivity) activity).onForegroundPackage(packgeName);
                    } else if (activity instanceof AnswerTaskDetailActivity) {
                        ((AnswerTaskDetailActivity) activity).onForegroundPackage(packgeName);
                    } else if (activity instanceof TodayTaskActivity) {
                        ((TodayTaskActivity) activity).checkTaskStatus(packgeName);
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).onPackageChecked(packgeName);
                    } else if (activity instanceof MoreTypeDetailActivity) {
                        ((MoreTypeDetailActivity) activity).onForegroundPackage(packgeName);
                    } else if (activity instanceof CpaUrlTaskDetailActivity) {
                        ((CpaUrlTaskDetailActivity) activity).onForegroundPackage(packgeName);
                    } else if (activity instanceof AnswerUrlTaskDetailActivity) {
                        ((AnswerUrlTaskDetailActivity) activity).onForegroundPackage(packgeName);
                    }
                }
            } else if (msg.what == 10002) {
                // 再次检测前台应用
                if (activity instanceof CpaTaskDetailActivity) {
                    // Only the listed task screens start a new lookup. For any other screen a
                    // 10002 message does nothing, and the polling loop stops.
                    checkForegroundApp();
                } else if (activity instanceof AnswerTaskDetailActivity) {
                    checkForegroundApp();
                } else if (activity instanceof TodayTaskActivity) {
                    checkForegroundApp();
                } else if (activity instanceof DetailAsoTaskActivity) {
                    checkForegroundApp();
                } else if (activity instanceof MoreTypeDetailActivity) {
                    checkForegroundApp();
                } else if (activity instanceof CpaUrlTaskDetailActivity) {
                    checkForegroundApp();
                } else if (activity instanceof AnswerUrlTaskDetailActivity) {
                    checkForegroundApp();
                }
            } else if (msg.what == 10003) {
                // 任务倒计时
                String countdownText = "";
                // When time is up, the listed activities reset or expire the task and show a
                // restart message. For any other type countdownText stays "", so the countdown text is
                // cleared and no further tick is scheduled.
                if (remainSeconds <= 0) {
                    if (activity instanceof CpaTaskDetailActivity) {
                        ((CpaTaskDetailActivity) activity).onRefresh();
                        countdownText = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof AnswerTaskDetailActivity) {
                        ((AnswerTaskDetailActivity) activity).onRefresh();
                        countdownText = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).resetTaskStatus();
                        countdownText = "已过期请重新开始";
                    } else if (activity instanceof MoreTypeDetailActivity) {
                        ((MoreTypeDetailActivity) activity).onTaskExpired();
                        countdownText = "已过期请重新开始";
                    } else if (activity instanceof CpaUrlTaskDetailActivity) {
                        ((CpaUrlTaskDetailActivity) activity).onRefresh();
                        countdownText = "已过期请重新开始";
                    }
                } else {
                    // Example: at 125 seconds 125 / 60 gives "2分" and 125 % 60 gives "5秒". At 45
                    // seconds the minutes part is left out and only "45秒" is shown.
                    if (remainSeconds >= 60) {
                        countdownText = "剩余时间：" + remainSeconds / 60 + "分";
                    } else {
                        countdownText = "剩余时间：";
                    }
                    countdownText += (remainSeconds % 60) + "秒";
                    // The value shown is the one before the decrement. Starting at 1, this tick
                    // shows 1 second and the next tick finds 0 and goes to the expiry branch.
                    remainSeconds--;
                    // Each tick schedules the next one a second later. The loop ends only in the
                    // expiry branch or when onDestroy removes the messages.
                    handler.sendEmptyMessageDelayed(10003, 1000);
                }
                // On expiry for an unlisted screen type countdownText is still "", so the label is
                // cleared.
                tvCountdown.setText(countdownText);
            } else if (msg.what == 300321) {
                // Starts a background lookup of the foreground app, whose result comes back as
                // message 300322.
                LogUtil.log("是否显示悬浮", floatPackageName + "");
                // When floatPackageName is empty nothing is posted, so the one-second loop stops
                // here.
                if (StringUtils.isNotEmpty(floatPackageName)) {//有包名
                    checkFloatWindow();
                }
            } else if (msg.what == 300322) {
                // Sent by postFloatPackage; it carries the package name found by checkFloatWindow.
                String packgeName = (String) msg.obj;
                LogUtil.log("悬浮的包名===", packgeName);
                // && binds tighter than ||, so the window opens when the package is non-empty, is
                // not this app and equals floatPackageName, or when the package is exactly
                // "android".
                if (StringUtils.isNotEmpty(packgeName) && !packgeName.equals("com.belnelin.ttqw") && floatPackageName.equals(packgeName) || packgeName.equals("android")) {//开启
                    if (floatWindow != null) {
                        // On the first match the window is shown, given xuanfuData if present,
                        // then hidden and attached. If it is already showing, nothing changes.
                        if (!floatWindow.isShowing()) {
                            floatWindow.show(null);
                            if (xuanfuData != null) {
                                floatWindow.setData(xuanfuData);
                            }
                            floatWindow.hide();
                            floatWindow.attach();
                            LogUtil.log("悬浮aaa", "aaaa");
                        } else {
                            LogUtil.log("悬浮ccccc", "ccccc");
                        }
                    }
                    // Both branches reschedule the check for one second later, so the window
                    // follows the foreground app about once a second until onDestroy removes the
                    // messages.
                    handler.removeMessages(300321);
                    handler.sendEmptyMessageDelayed(300321, 1000);
                } else {//不开放
                    LogUtil.log("悬浮关闭bbbbb", "bbbbb");
                    // onDestroy nulls floatWindow, so when the field is gone the shared instance
                    // is hidden instead.
                    if (floatWindow != null) {
                        floatWindow.hide();
                    } else {
                        FloatWindow.getInstance(activity).hide();
                    }
                    handler.removeMessages(300321);
                    handler.sendEmptyMessageDelayed(300321, 1000);
                }
            }
        }
    };
    /**
     * The same Handler object under a second name; messages posted through it go through
     * handleMessage above.
     */
    protected Handler uiHandler = handler;


    /**
     * 初始化权限引导弹层
     */
    public void initPermissionDialog() {
        // screenHeight holds the screen width. Example: at 1080 px and density 3, 198 dp is 594
        // px, giving a text width of 486 and a height of 486 * 21 / 179 = 57 with integer
        // division.
        textImageWidth = screenHeight - ViewUtils.dp2px(activity, 198);
        permissionCardWidth = screenHeight - ViewUtils.dp2px(activity, 50);
        // The ids must be in the current layout, so call this after setContentView. startBusiness
        // and updatePermissionDialog use these views without null checks.
        firstDialogView = findViewById(R.id.rl_first_dialog);
        imgText = findViewById(R.id.img_text);
        usageAccessLayout = findViewById(R.id.re_one);
        overlayLayout = findViewById(R.id.re_two);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        // Clicks reach onClick, which is empty here, so a subclass must override it to react.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        firstDialogView.setOnClickListener(this);
        // The cards keep a 325:200 ratio. Example: at 1080 px with 50 dp equal to 150 px, the
        // width is 930 and the height is 930 * 200 / 325 = 572.
        ViewUtils.setViewSize(activity, imgText, textImageWidth, textImageWidth * 21 / 179);
        ViewUtils.setViewSize(activity, usageAccessLayout, permissionCardWidth, permissionCardWidth * 200 / 325);
        ViewUtils.setViewSize(activity, overlayLayout, permissionCardWidth, permissionCardWidth * 200 / 325);
    }

    /**
     * 悬浮窗处理
     */

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so page time is measured for each screen.
        MobclickAgent.onResume(this);
        // Clears the flag on return and does nothing else with it.
        if (jumpedOut) {
            jumpedOut = false;

        }
        // Whenever any app screen comes to the front, the floating window is hidden, both through
        // the field and through the shared instance.
        if (floatWindow != null) {
            floatWindow.hide();
        }
        FloatWindow.getInstance(activity).hide();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        RequestSender.cancelRequests(activity);
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this must run only once.
        unregisterReceiver(receiver);
        super.onDestroy();
        // Runs after super.onDestroy. The shared window is hidden and the field is dropped, so
        // later float messages fall back to the shared instance.
        FloatWindow.getInstance(activity).hide();
        floatWindow = null;
        if (handler != null) {
            // A null token removes every pending what code, which stops the polling, countdown and
            // floating-window loops for this screen.
            handler.removeCallbacksAndMessages(null);
        }
        // Pairs with RichText.initCacheDir in onCreate.
        RichText.recycle();

        // Unregistered only if registerSensor ran. Nulling the manager lets registerSensor
        // register again later.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    /**
     * 导航栏切换（导航栏界面）
     */
    public void switchTab(int position) {
        // The flag is set and cleared inside one synchronous call, so it blocks only a nested
        // switch made during this one, for example from fragment callbacks run by
        // executePendingTransactions.
        if (switchingTab) {
            return;
        }
        switchingTab = true;
        currentPosition = position;
        FragmentManager _FragmentManager = getSupportFragmentManager();
        FragmentTransaction _FragmentTransaction = _FragmentManager.beginTransaction();
        if (currentFragment != null) {
            _FragmentTransaction.hide(currentFragment);
        }
        boolean isExist = false;

        // Fragments are tagged "tag" + position, for example "tag2". A fragment the
        // FragmentManager already holds, including a restored one, is reused instead of adding a
        // second copy.
        Fragment newFragment = _FragmentManager.findFragmentByTag("tag" + position);
        if (newFragment != null) {
            isExist = true;
        }
        // The fallback needs fragments to be set and position to be a valid index into it.
        if (newFragment == null) {
            newFragment = fragments.get(currentPosition);
        }
        currentFragment = newFragment;
        try {
            // Runs earlier commits now so that isAdded reflects them before choosing between add
            // and show.
            _FragmentManager.executePendingTransactions();
            // A fragment not yet added is placed into fl_contain under its tag; an existing one is
            // only shown again.
            if (!newFragment.isAdded() && !isExist) {
                LogUtil.log("frag", "fragment_new" + position);
                _FragmentTransaction.add(R.id.fl_contain, newFragment, "tag" + position);
            } else {
                LogUtil.log("frag", "fragment_show" + position);
                _FragmentTransaction.show(newFragment);
            }
            // Unlike commit, commitAllowingStateLoss does not throw after onSaveInstanceState; the
            // change may then be missing from saved state.
            _FragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // currentPosition and currentFragment were already updated before the try, so they
            // keep the new values even when the switch fails.
            e.printStackTrace();
        }
        // Cleared after the try, so a failed switch does not block later ones.
        switchingTab = false;
    }

    /**
     * 供子类重写
     */
    protected void initViews() {
    }

    protected void onInitExtra() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The dialog is always built on this activity, whichever context is passed in.
     */
    public void showLoading(Context context) {
        if (progressDialog == null) {
            progressDialog = new FixedSizeDialog(activity, null);
        }
        // Skipped while finishing or already showing, so repeated calls show one dialog.
        if (!activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * cancelable applies only when this call creates the dialog; an existing instance keeps its
     * own setting.
     */
    public void showLoading(Context context, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new FixedSizeDialog(activity, cancelable, null);
        }
        if (!activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * This method and most of those down to checkOverlayPermission are alternate names that
     * forward to one method each. finishRefresh is the exception and does its own work.
     */
    public void showLoading() {
        showLoading(this);
    }

    public void showProgressDialog(Context context) {
        showLoading(context);
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Stops every refresh spinner the screen set and the loading dialog.
     */
    public void finishRefresh() {
        // The null entries are skipped, so only spinners the subclass assigned are stopped.
        for (SwipeRefreshLayout s : new SwipeRefreshLayout[]{swipeRefreshLayout, refreshLayout, swipeRefresh}) {
            if (s != null) {
                s.setRefreshing(false);
            }
        }
        hideLoading();
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void showFragment(int position) {
        switchTab(position);
    }

    public void showTab(int position) {
        switchTab(position);
    }

    public void switchFragment(int position) {
        switchTab(position);
    }

    public void showHongbaoDialog(Activity owner, String taskName, int taskId, int isVip) {
        showTaskPopupDialog(owner, taskName, taskId, isVip);
    }

    public void checkPermissionList(List<PermissionEntity> entities, PermissionManager.PermissionCallback callback) {
        checkPermissions(entities, callback);
    }

    public void requestPermissionList(List<PermissionEntity> entities, PermissionManager.PermissionCallback callback) {
        checkPermissions(entities, callback);
    }

    public void registerShakeSensor() {
        registerSensor();
    }

    /**
     * This posts the foreground-app check (10002) through scheduleForegroundCheck; it does not
     * start a countdown tick.
     */
    public void scheduleCountdownCheck() {
        scheduleForegroundCheck();
    }

    public boolean hasUsageStatsAccess(Activity activity) {
        return hasUsageStatsPermission(activity);
    }

    public void initTaskDownDao() {
        initTaskDownApkDao();
    }

    public void updatePermissionViews() {
        updatePermissionDialog();
    }

    /**
     * Re-reads both permissions and updates the guide panels; it does not open the settings
     * screen.
     */
    public void checkOverlayPermission() {
        onOverlayPermissionResult();
    }

    public void hideLoading() {
        try {
            // Dismissed and nulled only while showing, and any exception from dismiss is ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 对于有多个接口的情况可保证他们都完成之后才能触发onFinish事件
     */
    public void onRequestFinish() {
        // Subclasses set pendingRequests to the number of requests they start. For example, with 3
        // requests the refresh spinner and loading dialog stop only after the third call.
        pendingRequests--;
        // Subclasses set pendingRequests to the number of requests they start. Extra calls push
        // the counter below zero, and each of them stops the spinners again.
        if (pendingRequests <= 0) {
            finishRefresh();
        }
    }

    public void checkPermissions(List<PermissionEntity> entities, PermissionManager.PermissionCallback callback) {
        // onRequestPermissionsResult and onActivityResult pass results to this field, so a newer
        // call replaces the receiver of older results.
        permissionManager = new PermissionManager(this, callback);
        permissionManager.request(entities);
    }

    /**
     * A download needs the storage permission; the action runs once it is granted.
     */
    public void checkBeforeDownload(ActionCallback callback) {
        List<PermissionEntity> entities = new ArrayList<>();
        // The label string is what PermissionManager is given for this permission entry.
        entities.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        checkPermissions(entities, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onAction();
            }

            // A denial is ignored, so the action never runs and no message is shown here.
            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //还需要调一下这个方法
        if (requestCode == PermissionManager.REQUEST_CODE) {
            // Only results with PermissionManager.REQUEST_CODE go to the manager, and only when
            // one exists; all other codes are handled by super alone.
            if (permissionManager != null) {
                permissionManager.onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the app settings page goes to the manager. Codes 10103 and 10104 are passed
        // to Tencent.onActivityResultData with a TencentListener. 4047 is the code
        // openOverlaySettings uses.
        if (requestCode == PermissionManager.SETTINGS_CODE) {
            //设置返回
            if (permissionManager != null) {
                permissionManager.onSettingsResult();
            }
        } else if (requestCode == 16469) {
            // permissionManager is read without a null check, so this branch needs an earlier
            // checkPermissions call.
            PermissionManager.PermissionCallback callback = permissionManager.getCallback();
            // Success depends on whether the application now has a non-empty storage path, not on
            // resultCode.
            if (StringUtils.isNotEmpty(YdApplication.getInstance().getStoragePath())) {
                if (callback != null) {
                    callback.onGranted();//成功
                }
            } else {
                if (callback != null) {
                    callback.onDenied();//失败
                }
            }
        } else if (requestCode == 10103 || requestCode == 10104) {
            //返回到QQ
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentListener());
        } else if (requestCode == 4047) {
            // Back from the overlay settings screen: both permissions are read again and the guide
            // is updated.
            onOverlayPermissionResult();

        }
    }

    /**
     * 弹广告
     */

    public void showGuide(GuideCallback callback) {
        // Marks the guide as shown before handing it to AdDialogManager.
        guideShown = true;
        AdDialogManager.getInstance().showGuide(activity, callback);
    }

    /**
     * 获取下载任务的Dao
     */

    public void initTaskDownApkDao() {
        // The Dao is fetched from the session once and then reused.
        if (taskDownApkDao == null) {
            taskDownApkDao = YdApplication.getDaoSession().getTaskDownApkDao();
        }
    }

    /**
     * 注册加速度传感器
     */

    public void registerSensor() {
        // Later calls do nothing while sensorManager is set; onDestroy nulls it after
        // unregistering.
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void fetchAd(Activity activity, StringCallback callback) {
        // Sends the current accelerometer values, shakeCount and adPosition. The two overloads
        // differ only in the callback type.
        AppConfigManager.getInstance().fetchAdBatch(activity, adPosition, shakeCount, accelX, accelY, accelZ, callback);
    }

    public void fetchAd(Activity activity, BindPhoneCallback callback) {
        AppConfigManager.getInstance().fetchAdBatch(activity, adPosition, shakeCount, accelX, accelY, accelZ, callback);
    }


    /**
     * 悬浮窗显示
     */
    public void checkFloatWindow() {
        // On API 21 and above AppConfigManager finds the foreground app; below that the top
        // activity of the first running task is used. Either way the lookup runs on a new thread
        // and the result returns to the main thread through the handler.
        if (Build.VERSION.SDK_INT >= 21) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //得到包名
                    foregroundPackage = AppConfigManager.getInstance().getForegroundApp(activityName, YdApplication.getInstance());
                    // foregroundPackage is written from this worker thread before the message is
                    // posted.
                    postFloatPackage(foregroundPackage);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                    ComponentName componentName = runningTaskInfos.get(0).topActivity;
                    foregroundPackage = componentName.getPackageName();
                    postFloatPackage(foregroundPackage);
                }
            }).start();
        }
    }

    public void postFloatPackage(String packgeName) {
        // Removing an undelivered 300322 means only the newest lookup result is handled.
        handler.removeMessages(300322);
        Message msg = new Message();
        msg.obj = packgeName;
        msg.what = 300322;
        handler.sendMessage(msg);
    }

    public void updateBusinessState() {
        // The controller is enabled only when both permissions are granted and disabled otherwise;
        // without a controller nothing happens.
        if (hasUsageAccess && canDrawOverlays) {
            if (businessController != null) {
                businessController.setEnabled(true);
            }
        } else {
            if (businessController != null) {
                businessController.setEnabled(false);
            }
        }
    }

    public BusinessController businessController;

    public boolean permissionAsked;

    public void refreshPermissionState() {
        // Before API 23 the overlay permission is granted at install, so it is treated as held.
        if (Build.VERSION.SDK_INT >= 23) {
            canDrawOverlays = Settings.canDrawOverlays(this);
        } else {
            canDrawOverlays = true;
        }
        // Usage stats exist only from API 21, so older devices are treated as having access.
        if (Build.VERSION.SDK_INT >= 21) {
            hasUsageAccess = hasUsageStatsPermission(activity);
        } else {
            hasUsageAccess = true;
        }
    }

    public void startBusiness() {
        refreshPermissionState();
        // When both are granted the controller is enabled and started. Otherwise the guide is
        // shown, which needs initPermissionDialog to have run.
        if (canDrawOverlays && hasUsageAccess) {
            if (businessController != null) {
                businessController.setEnabled(true);
                businessController.start();
            }
        } else {
            firstDialogView.setVisibility(View.VISIBLE);
            updatePermissionDialog();
        }
    }

    public void onOverlayPermissionResult() {
        refreshPermissionState();
        if (canDrawOverlays && hasUsageAccess) {
            // Unlike startBusiness, this only enables the controller; it does not call start.
            firstDialogView.setVisibility(View.GONE);

            if (businessController != null) {
                businessController.setEnabled(true);
            }
        } else {
            updatePermissionDialog();
        }
    }

    public void updatePermissionDialog() {
        // Acts only while the guide is visible, with one panel for each missing permission. Once
        // both are granted the guide closes.
        if (firstDialogView.getVisibility() == View.VISIBLE) {
            if (!hasUsageAccess && !canDrawOverlays) {
                usageAccessLayout.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.VISIBLE);
            } else if (!hasUsageAccess) {
                usageAccessLayout.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.GONE);
            } else if (!canDrawOverlays) {
                usageAccessLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.VISIBLE);
            } else {
                firstDialogView.setVisibility(View.GONE);
            }
        }
    }

    public void showOverlayPermissionOnly() {
        // Shows only the overlay panel and leaves the guide's own visibility unchanged.
        if (!canDrawOverlays) {
            usageAccessLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    public void syncBusinessState() {
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the controller is used without a null check, so it must be set
            // before this is called.
            refreshPermissionState();
            if (canDrawOverlays && hasUsageAccess) {
                businessController.setEnabled(true);
            } else {
                businessController.setEnabled(false);
            }
        } else {
            // Below API 21 the controller is enabled whenever it exists, without reading the
            // permissions.
            if (businessController != null) {
                businessController.setEnabled(true);
            }
        }
    }

    public void scheduleForegroundCheck() {
        // Removing a pending 10002 first means repeated calls restart one polling loop instead of
        // starting parallel ones. The first lookup runs one second later.
        handler.removeMessages(10002);
        handler.sendEmptyMessageDelayed(10002, 1000);

    }

    public void checkForegroundApp() {
        // Same lookup as checkFloatWindow, but the result is posted as 10001 for the polling loop.
        if (Build.VERSION.SDK_INT >= 21) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    foregroundPackage = AppConfigManager.getInstance().getForegroundApp(activityName, YdApplication.getInstance());
                    postForegroundPackage(foregroundPackage);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                    ComponentName componentName = runningTaskInfos.get(0).topActivity;
                    foregroundPackage = componentName.getPackageName();
                    postForegroundPackage(foregroundPackage);
                }
            }).start();
        }
    }

    public void postForegroundPackage(String packgeName) {
        // Only the newest 10001 result is kept; an older undelivered one is dropped.
        handler.removeMessages(10001);
        Message msg = new Message();
        msg.obj = packgeName;
        msg.what = 10001;
        handler.sendMessage(msg);
    }

    /**
     * 返回是否开启了开关
     */
    public boolean hasUsageStatsPermission(Context context) {
        // Queries usage stats from time 0 to now. Without usage access the query returns an empty
        // list, so a non-empty list is taken to mean access is granted.
        long now = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(USAGE_STATS_SERVICE);
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, now);
        if (stats != null && !stats.isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean usageAccessRequested;

    public void openUsageAccessSettings(Context context) {
        // Set before the launch, so it is true even when the settings screen fails to open.
        usageAccessRequested = true;

        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device without this settings screen throws ActivityNotFoundException, which is only
        // logged.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.log("获取权限失败", "Start usage access settings activity fail!");
        }
    }

    /**
     * 悬浮窗口
     */
    public void openOverlaySettings(Context context) {
        // Runs only on API 23 and above. The package: URI opens this app's own overlay entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // The resolveActivity check skips the launch when no settings screen handles the
            // intent. The result returns with code 4047 to onOverlayPermissionResult.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 4047);
            }
        }
    }

    /**
     * 返回指定步骤今日完成数
     */

    public int getTodayTaskDone(int stepId, List<TaskCpaFinishEntity> finishedTasks) {
        // Returns the count from the first entry whose stepId matches, or 0 when none match or the
        // list is empty. Example: with entries for steps 3 and 5, asking for step 5 returns that
        // entry's todayTaskDone.
        int todayTaskDone = 0;
        for (TaskCpaFinishEntity taskFinishEntity : finishedTasks) {
            if (taskFinishEntity.stepId == stepId) {
                todayTaskDone = taskFinishEntity.todayTaskDone;
                break;
            }
        }
        return todayTaskDone;
    }


    public void showTicketDialog(final boolean show, final List<TicketEntity> tickets, final CardTomorrowEntity tomorrow) {
        // The ticket dialog opens only after the top-today data arrives, and that data sets
        // hasReward.
        AppConfigManager.getInstance().fetchTaskTopToday(activity, new TopTodayCallback() {

            @Override
            public void callbackData(TaskTopTodayEntity entity) {
                if (entity != null) {
                    // A reward is shown when getReward is set or when type is 0; a null entity
                    // means no reward.
                    hasReward = entity.getReward || entity.type == 0;
                } else {
                    hasReward = false;
                }
                // A dialog is built and shown only when none exists, so a second call while one is
                // open only refreshes hasReward. Dismissing clears the field.
                if (ticketDialog == null) {
                    ticketDialog = new TicketDialog(activity, 17, null, show,
                            tickets, tomorrow, hasReward, null, 0);
                    if (!activity.isFinishing()
                            && !ticketDialog.isShowing()) {
                        ticketDialog.show();
                    }
                    ticketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ticketDialog = null;
                        }
                    });
                }
            }
        });

    }

    public void checkTaskTime(int type, int taskId) {
        // Asks the server how much time remains on this task. Only the toast and checkingTaskTime
        // depend on the answer.
        RGetTaskTimeRequest request = new RGetTaskTimeRequest(taskId, type);
        ResultCallback callback = new ResultCallback(activity, TaskTimeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TaskTimeResult rs = (TaskTimeResult) result;
                // Status 1 produces no toast; any other status with time left gives a waiting
                // message.
                if (rs != null && rs.success && rs.data != null) {
                    if (rs.data.status != 1) {
                        if (rs.data.remainderSec > 0) {
                            // Remaining time is rounded up to whole minutes. Example: 90 seconds
                            // gives 1 with a remainder of 30, so 2 minutes is shown; 120 seconds
                            // gives exactly 2.
                            int min = rs.data.remainderSec / 60;
                            if (rs.data.remainderSec % 60 == 0) {
                                ToastUtils.show(BaseActivity.this.activity,
                                        "时间还没到，请按要求再体验" + min + "分钟哦～");
                            } else {
                                min++;
                                ToastUtils.show(BaseActivity.this.activity,
                                        "时间还没到，请按要求再体验" + min + "分钟哦～");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every result, including failures, so the flag is always cleared.
                checkingTaskTime = false;
            }
        };
        RequestSender.send(request, callback);
    }

    /**
     * 显示视图
     */
    public void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏视图
     */
    public void invisibleViews(View... views) {
        for (View view : views) {
            if (view != null) {
                // INVISIBLE keeps the view's layout space, unlike goneViews below; null views are
                // skipped in all three helpers.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 隐藏视图
     */
    public void goneViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void showTaskPopupDialog(Activity owner, String taskName, int taskId, int isVip) {
        // The dialog is built with owner, but the checks below use this activity. The constructor
        // receives isVip before taskId.
        if (taskPopupDialog == null) {
            taskPopupDialog = new TaskPopupDialog(owner, taskName, isVip, taskId, null);
        }
        // isDestroyed also guards against showing on a screen that has already been torn down.
        if (!activity.isDestroyed() && !activity.isFinishing() && !taskPopupDialog.isShowing()) {
            taskPopupDialog.show();
        }
        // A fresh listener is set on each call; dismissing clears the field so the next call
        // builds a new dialog.
        taskPopupDialog.setOnDismissListener(dialog -> taskPopupDialog = null);
    }
}
