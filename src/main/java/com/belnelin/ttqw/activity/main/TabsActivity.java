/*
 * Hosts the bottom tab bar and runs a chain of startup popups one step after another. Each tab
 * view maps either to one of four fragments or to a separate page. Tab clicks pass through
 * selectTab, which reports stats and checks permission and login, then into setTabIndex, which
 * switches the fragment, updates the selection and, once resumed, starts pending popups. The popup
 * chain starts in onResume at showShanhuDialog and moves through callbacks: version check, bind
 * dialog, new-user lottery, new-cash red envelope, hongbao check, passed tasks, today task, then
 * invite. The shared dialogBusy flag gates each step, and broadcasts registered in onCreate let
 * other screens refresh fragments or resume the chain.
 */
package com.belnelin.ttqw.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.dialog.BindInviteDialog;
import com.belnelin.ttqw.activity.dialog.InviteRewardDialog;
import com.belnelin.ttqw.activity.dialog.LotteryDialog;
import com.belnelin.ttqw.activity.my.DialogHongbaoActivity;
import com.belnelin.ttqw.binding.TabsBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.NewCashRedEnvelopeAndNewLotteyEntity;
import com.belnelin.ttqw.dialog.RewardDialog;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.home.ActivityPopupRequest;
import com.belnelin.ttqw.http.request.my.RCheckHongbaoRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;
import com.belnelin.ttqw.http.result.home.InviteResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.newcashredenvelope.dialog.CashGuideDialog;
import com.belnelin.ttqw.newlottery.dialog.ChoiceDialog;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.welfare.fragment.WelfareFragment;

import java.util.ArrayList;
import java.util.List;

public class TabsActivity extends BaseActivity {
    private TabsBinding binding;

    /**
     * Static, so every instance shares it and other classes can read it. It holds the tab view
     * index (0–4) last clicked through selectTab, not the fragment index.
     */
    public static int currentTab ;

    /**
     * Created in onInitExtra and put into fragments in the order home, task, welfare, bonus. Tab
     * views 3 and 4 reach the last two through switchTab(index - 1).
     */
    private HomeFragment homeFragment;
    private MainTabFragment taskFragment;
    private MainFragment bonusFragment;
    private WelfareFragment welfareFragment;

    /**
     * Dialogs are kept so a repeated call reuses an existing instance. The bind, today-task and
     * invite dialogs are set back to null on dismiss, so the next showing builds a fresh one.
     */
    private BindInviteDialog bindDialog;
    private RewardDialog todayTaskDialog;
    private InviteRewardDialog inviteDialog;
    private ChoiceDialog newUserLotteryDialog;
    private CashGuideDialog newCashDialog;

    /**
     * Gate for the popup chain. A step sets it before it shows a dialog or waits on a request, and
     * clears it on dismiss, callback or failure. Steps that find it set either return or pass
     * straight on to the next step.
     */
    public boolean dialogBusy;
    /**
     * Set when the bind dialog is opened; cleared when its onEmpty runs or when the dialog is
     * skipped.
     */
    public boolean bindDialogShowing;
    /**
     * True while a hongbao request is running or after it opened DialogHongbaoActivity. The next
     * checkPendingDialogs then resets it and goes straight to loadTodayTasks instead of sending a
     * fresh request.
     */
    private boolean hongbaoChecking;
    public boolean todayTaskShown;

    /**
     * Time of the last home refresh that was triggered from another tab; used for the 1000 ms
     * window in selectTab.
     */
    private long lastTabClickTime;
    /**
     * Tab view index last given to setTabIndex. onBackPressed uses it to choose between going home
     * and opening the quit screen.
     */
    private int currentIndex = 0;
    /**
     * onResume reloads the home fragment only while this is true; selectTab clears it and sets it
     * again only for tab 0.
     */
    private boolean homeTabSelected = true;

    /**
     * These two flags limit the lottery step and the new-cash step to one run per activity
     * instance; later calls skip ahead.
     */
    private boolean newUserLotteryShown = false;
    private boolean newCashChecked = false;
    /**
     * Stays false until the first onResume, so the setTabIndex(0) in onCreate starts no popups.
     * This class never resets it.
     */
    private boolean resumed;

    /**
     * Read only when loginChanged is consumed in onResume. A fragment is refreshed only while its
     * flag is true.
     */
    boolean needRefreshBonus = false;
    boolean needRefreshHome = false;
    private boolean isNewLogin,hasInviteCode;//是新人不，否得到了邀请码

    /**
     * Registered in onCreate for exactly the seven actions tested here, and unregistered in
     * onDestroy. Fragment-bound actions are forwarded only when the fragment exists and is
     * user-visible; otherwise they are dropped.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.debug("打印服务信息", intent.getAction());
            if(intent.getAction().equals("com.belnelin.ttqw.action_login_changed")){
                // Only records the change. The refresh runs in the next onResume, so a login made
                // on another screen takes effect when this one comes back to the front.
                loginChanged = true;
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_tab_answer")) {
                // nothing to do for the answer tab
            }else if(intent.getAction().equals("com.belnelin.ttqw.action_shuaxin_today_task_data")){
                if (taskFragment != null && taskFragment.isUserVisible()) {
                    taskFragment.refreshFragments();
                }
            }else if(intent.getAction().equals("com.belnelin.ttqw.action_to_home_look_video")){
                if (homeFragment != null && homeFragment.isUserVisible()) {
                    homeFragment.onWatchVideoClick();//视频
                }
            }else if(intent.getAction().equals("com.belnelin.ttqw.action_to_home_task_click")){
                if (homeFragment != null && homeFragment.isUserVisible()) {
                   // The task value comes from the key_jump_data extra and may be null if the
                   // sender omitted it.
                   String task = intent.getStringExtra("com.belnelin.ttqw.key_jump_data");
                    homeFragment.showTaskStatus(task);
                }
            }else if(intent.getAction().equals("com.belnelin.ttqw.action_to_update_apk_close")){
                // onShowUpdate had set dialogBusy. Clearing it and calling showShanhuDialog again
                // resumes the chain. The first call already stored today's date, so this call
                // takes the else branch and goes straight to the bind or lottery decision without
                // a second version check.
                dialogBusy = false;
                showShanhuDialog();
            }else if(intent.getAction().equals("com.belnelin.ttqw.action_refresh_new_cash_red_envelope_float_ui")){
                LogUtil.debug("newcash====","收到");
                if (homeFragment != null && homeFragment.isUserVisible()) {
                    homeFragment.loadRedEnvelope();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the stored date makes the first showShanhuDialog after creation run the version
        // check, even if one already ran that day.
        preferences.putString("account_version_check", "");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_shuaxin_today_task_data");
        filter.addAction("com.belnelin.ttqw.action_login_changed");
        filter.addAction("com.belnelin.ttqw.action_tab_answer");
        filter.addAction("com.belnelin.ttqw.action_to_home_look_video");
        filter.addAction("com.belnelin.ttqw.action_to_home_task_click");
        filter.addAction("com.belnelin.ttqw.action_to_update_apk_close");
        filter.addAction("com.belnelin.ttqw.action_refresh_new_cash_red_envelope_float_ui");
        registerReceiver(actionReceiver, filter);

        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
            EventTracker.trackEvent(activity, "um_tabs_activity");
        }

        // Together with the channel, these two extras decide in showShanhuDialog whether the
        // bind-invite dialog is offered. That happens only when there is no invite code, the login
        // is new, and the channel equals "official".
        hasInviteCode=getIntent().getBooleanExtra("com.belnelin.ttqw.key_ttqw_code",false);
        isNewLogin=getIntent().getBooleanExtra("com.belnelin.ttqw.key_login_is_new",false);
        LogUtil.debug("是不是新人tabsActivity","---"+isNewLogin);
        binding = TabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // onInitExtra attaches listeners to the tab views, so it must run after setContentView has
        // set up binding. setTabIndex(0) then shows home without the selectTab path, and because
        // resumed is still false, no popup starts here.
        onInitExtra();
        setTabIndex(0);

        LogUtil.debug("打印是否拿到邀请码",""+hasInviteCode);

        // imgMajiabao shows only when the stored "is_majiabao" flag is true; tapping it finishes
        // this activity.
        if (YdApplication.getInstance().getBoolean("is_majiabao", false)){
            binding.imgMajiabao.setVisibility(View.VISIBLE);
            binding.imgMajiabao.setOnClickListener(view -> {
                closeActivity(view);
            });
        }else {
            binding.imgMajiabao.setVisibility(View.GONE);
        }
    }
    private void closeActivity(View view){
        finish();
    }

    /**
     * Skipping the super call also skips the framework saving view and fragment state, so a
     * recreated activity starts from the fragments built in onInitExtra.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // instance state is intentionally not saved
    }

    /**
     * The key_index extra is a tab view index, 0 when absent. It goes to setTabIndex directly,
     * bypassing the stat report, permission check and login check in selectTab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra("com.belnelin.ttqw.key_index", 0);
        setTabIndex(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isSplashShown is inherited. It marks that the activity went to the background, so the
        // next onResume reloads the visible fragments once.
        isSplashShown = true;
        LogUtil.debug("首页onPause","onPause");
        if (homeFragment != null && homeFragment.isUserVisible()) {
            homeFragment.setAutoScroll(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From now on, setTabIndex may start pending popups.
        resumed = true;
        // Runs on every resume, so the cached entity and the middle tab icon follow the latest
        // server state.
        loadNewCashEntity();
        if (homeFragment != null && homeFragment.isUserVisible()) {
            homeFragment.setAutoScroll(false);
        }

        // Runs once per return from pause, because the flag is cleared straight away.
        if (isSplashShown) {
            isSplashShown = false;
            if (homeTabSelected && homeFragment != null && homeFragment.isUserVisible()) {
                homeFragment.reloadData();
                homeFragment.setCashPrize();
            }
            // Applies only when the task tab is both visible and current. Inner tab 2 reloads the
            // third page, inner tab 0 re-enters the cpl tab, and other inner tabs are left as they
            // are.
            if (taskFragment != null && taskFragment.isUserVisible() && currentIndex == 1) {
                if (taskFragment.getCurrentTab() == 2) {
                    taskFragment.refreshThirdPage();
                } else  if (taskFragment.getCurrentTab() == 0) {
                    taskFragment.gotoCplTab();
                }
            }

        }

        // Consumes the flag set by the login broadcast, so each change causes one refresh.
        if (loginChanged) {
            loginChanged = false;
            if (needRefreshBonus && bonusFragment != null && bonusFragment.isUserVisible()) {
                bonusFragment.onRefresh();
            }
            if (needRefreshHome && homeFragment != null && homeFragment.isUserVisible()) {
                homeFragment.onRefresh();
            }
            if (taskFragment != null && taskFragment.isUserVisible()) {
                taskFragment.refreshThirdPage();
            }

        }
        LogUtil.debug("首页onResume调用了","onResume");

        // Tries to start the popup chain on every resume unless a step is pending.
        // showShanhuDialog itself limits the version check to once per formatted date.
        if (!dialogBusy)
            showShanhuDialog();
    }

    private boolean loginChanged;

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        homeFragment = new HomeFragment();
        taskFragment = new MainTabFragment();
        bonusFragment = new MainFragment();
        welfareFragment = new WelfareFragment();

        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(taskFragment);
        fragments.add(welfareFragment);
        fragments.add(bonusFragment);
        
        // Child position i becomes the index passed to selectTab, so the layout order of llTabs
        // defines the tab numbers that setTabIndex and the performClick helpers rely on.
        for (int i = 0; i < binding.llTabs.getChildCount(); ++i) {
            int index = i;
            binding.llTabs.getChildAt(i).setOnClickListener(view -> selectTab(index, view));
        }
    }

    private void selectTab(int index, View view) {
        // Stored before any check, so it changes even when the permission or login step later
        // stops the switch.
        currentTab = index ;
        // The reported value is the tab index plus 10; for example, tab 3 reports "13".
        AppRequests.reportStat(activity, "main.tab", 2, "" + (index + 10));
        // Home scrolling is switched off for every tab and switched back on below only when home
        // is chosen and visible.
        homeFragment.setScrollEnabled(false);
        homeTabSelected = false;
        if (index == 0) {
            homeTabSelected = true;
            if (homeFragment != null && homeFragment.isUserVisible()) {
                homeFragment.reloadData();
            }

            // The heavier refresh runs only when coming from another tab and more than 1000 ms
            // after the last one. Example: arriving from tab 1 at t=5000 refreshes and stores
            // 5000; arriving from tab 3 at t=5600 gives 600, which is not above 1000, so it is
            // skipped.
            if (currentIndex != 0 && System.currentTimeMillis() - lastTabClickTime > 1000) {
                lastTabClickTime = System.currentTimeMillis();
                if (homeFragment != null && homeFragment.isUserVisible()) {
                    homeFragment.reloadTop();
                    homeFragment.refreshData();
                }
            }
            if (homeFragment != null && homeFragment.isUserVisible()) {
                homeFragment.setScrollEnabled(true);
            }
            setTabIndex(index);
        } else if (index == 1) {
            // The task tab needs both permissions first. onDenied does nothing, so on denial the
            // current tab stays as it is.
            List<PermissionEntity> requestList = new ArrayList<>();
            PermissionEntity phoneStatePermission = new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE);
            requestList.add(phoneStatePermission);
            PermissionEntity storagePermission = new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE);
            requestList.add(storagePermission);
            checkPermissions(requestList, new PermissionManager.PermissionCallback() {
                @Override
                public void onDenied() {

                }

                @Override
                public void onGranted() {
                    // onActivityResult looks up a view by the tag string returned with a login
                    // result and clicks it. Tagging this tab view makes it findable that way.
                    view.setTag("main_qian");
                    if (taskFragment != null && taskFragment.isUserVisible()) {
                        if (taskFragment.getCurrentTab() == 0)
                            taskFragment.gotoCplTab();
                    }
                    // The switch happens only inside the checkLogin callback, so setTabIndex(1)
                    // runs only when checkLogin invokes it.
                    AppRequests.checkLogin(activity, () -> showTab(index), view.getTag().toString());
                }

                private void showTab(int index) {
                    setTabIndex(index);
                }
            });
        } else if (index == 2) {
            // Tab 2 has no fragment; setTabIndex opens a separate page for it.
            setTabIndex(index);
        } else if (index == 3) {
            // loadFirstConfigs reaches the welfare fragment only when it is already visible;
            // setTabIndex then switches to it.
            if (welfareFragment != null && welfareFragment.isUserVisible()) {
                welfareFragment.loadFirstConfigs();
            }
            setTabIndex(index);
        } else {
            setTabIndex(index);
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug("index", currentPosition + "");
        // Any non-home tab, including the middle tab, goes back to home by clicking the first tab
        // view, so selectTab runs as for a user click. Only when already on home does back open
        // the quit screen.
        if (currentIndex > 0) {
            binding.llTabs.getChildAt(0).performClick();
            currentIndex = 0;
        } else {
            startActivity(new Intent(appContext, DialogQuitActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    /**
     * Maps a tab view index to a screen: 0 and 1 use fragments 0 and 1, 3 and 4 use fragments 2
     * and 3, and 2 opens a page chosen from lotteryEntity. Any other value only updates
     * currentIndex and the selection.
     */
    private void setTabIndex(int index) {
        currentIndex = index;
        if (index == 0) {
                EventTracker.trackPage(activity, "sp_key_home_home");
                switchTab(index);
        } else if (index == 1) {
                EventTracker.trackPage(activity, "sp_key_home_money");
                switchTab(index);
        } else if (index == 2) {
            // Uses the same precedence as updateTabIcon: lottery first, then the red-envelope
            // page, otherwise the one-cash page. Without a cached entity it only starts a load, so
            // that tap opens nothing.
            if (lotteryEntity != null) {
                if (lotteryEntity.showLottery) {
                    JumpManager.getInstance().openNewLottery(activity);
                } else if (lotteryEntity.showDialogRedEnvelop) {
                    JumpManager.getInstance().openNewCashRedEnvelope(activity, 0);
                }else{
                    JumpManager.getInstance().openOneCashPage(activity);
                }
            } else {
                loadNewCashEntity();
            }
        } else if (index == 3) {
            switchTab(index - 1);
        } else if (index == 4) {
            EventTracker.trackPage(activity, "sp_key_home_my");
            switchTab(index - 1);
        }

        // Selection follows the index, so tab view 2 is marked selected even though the visible
        // fragment does not change.
        for (int i = 0; i < binding.llTabs.getChildCount(); ++i) {
            binding.llTabs.getChildAt(i).setSelected(i == index);
        }

        // Opening the middle page skips the popup check. Other switches made after the first
        // resume try to start the next pending popup.
        if (index != 2 && resumed) {
            checkPendingDialogs();
        }

        LogUtil.debug("mTabsIndex===", currentIndex + "");
    }

    /**
     * The four openTaskList methods differ only in the target inner page. A visible task fragment
     * is told to post the move; a hidden one stores a pending inner tab (0, 0, 3 or 1) to use
     * later. In every case the task tab view is clicked, so selectTab's permission and login
     * checks still apply.
     */
    public void openTaskListWithSort() {
        if (taskFragment != null) {
            if (taskFragment.isUserVisible())
                taskFragment.postGotoSelfCplTab();
            else {
                taskFragment.setPendingTab(0);
            }
        }
        binding.llTabs.getChildAt(1).performClick();
    }

    public void openTaskListOpt() {
        if (taskFragment != null) {
            if (taskFragment.isUserVisible())
                taskFragment.postGotoSelfCplTabRefresh();
            else {
                taskFragment.setPendingTab(0);
            }
        }
        binding.llTabs.getChildAt(1).performClick();
    }
    public void openTaskListFilter() {
        if (taskFragment != null) {
            if (taskFragment.isUserVisible())
                taskFragment.postGotoThirdPage();
            else {
                taskFragment.setPendingTab(3);
            }
        }
        binding.llTabs.getChildAt(1).performClick();
    }
    public void openTaskListType() {
        if (taskFragment != null) {
            if (taskFragment.isUserVisible())
                taskFragment.postGotoSecondPage();
            else {
                taskFragment.setPendingTab(1);
            }
        }
        binding.llTabs.getChildAt(1).performClick();
    }

    /**
     * Tab view 4 maps to fragment 3, the bonus fragment.
     */
    public void gotoMyTab() {
        binding.llTabs.getChildAt(4).performClick();
    }

    /**
     * tab is a tab view index (a child of llTabs), not a fragment index.
     */
    public void toMain(int tab) {
        binding.llTabs.getChildAt(tab).performClick();
    }

    /**
     * The popup is requested after the home click has been handled, so it appears over the home
     * tab.
     */
    public void openHomeTab(int id) {
        binding.llTabs.getChildAt(0).performClick();
        showTaskPopupDialog(activity, "首页tabs", id, -1);
        LogUtil.debug("弹框1goto", "aaa");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Replays the click that was waiting for login, using the tag that selectTab set
                // on the task tab view.
                case AppRequests.REQUEST_CODE_LOGIN:
                    if (data != null) {
                        String viewTag = data.getStringExtra("com.belnelin.ttqw.key_view");
                        View targetView = binding.vRoot.findViewWithTag(viewTag);
                        if (targetView != null) {
                            targetView.performClick();
                        }
                    }
                    break;
                case 16421:
                    finish();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offers the bind-invite dialog at most once per install, because "sp_tab_bind_dialog" is
     * committed in onEmpty. Both paths lead on to checkNewUserLottery: after onEmpty, or at once
     * when the flag is already set. If the dialog is dismissed without onEmpty, the dismiss
     * listener only clears the reference, and dialogBusy stays true.
     */
    private void showBindDialog() {
        if (dialogBusy) {
            return;
        }
        LogUtil.debug("首页绑定师傅弹框", "调用了");
        if (!YdApplication.getInstance().getBoolean("sp_tab_bind_dialog", false)) {
            dialogBusy = true;
            bindDialogShowing = true;
            bindDialog = new BindInviteDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {

                    YdApplication.getInstance().commitBoolean("sp_tab_bind_dialog", true);

                    if (bonusFragment != null && bonusFragment.isUserVisible()) {
                        bonusFragment.loadUserInfo();
                    }
                    dialogBusy = false;
                    bindDialogShowing = false;

                    checkNewUserLottery();
                }

                @Override
                public void onRetry() {
                }
            });
            // The dialog and its dismiss listener are still set up when the activity is finishing,
            // even though show is skipped.
            if (!activity.isFinishing() && !bindDialog.isShowing()) {
                bindDialog.show();
            }

            bindDialog.setOnDismissListener(dialog -> onBindDialogDismiss(dialog));
        } else {
            dialogBusy = false;
            bindDialogShowing = false;
            checkNewUserLottery();
        }

    }

    private void onBindDialogDismiss(DialogInterface dialog) {
        bindDialog = null;
    }

    /**
     * Decides whether to request hongbao data from the time of the last check stored in
     * preferences. It then either hands over to DialogHongbaoActivity or continues to
     * loadTodayTasks.
     */
    private void checkHongbao() {
        long checkTimes = preferences.getLong("account_hongbao_check", 0L);
        long current = System.currentTimeMillis();
        // Integer division floors to whole minutes, so "> 1" needs at least two minutes. For
        // example, 119 999 ms gives 1 and skips the request, while 120 000 ms gives 2 and sends
        // it. A stored 0, meaning never checked, always passes.
        long minutes = (current - checkTimes) / 1000 / 60;
        if (minutes > 1) {
            hongbaoChecking = true;
            LogUtil.debug("首页拆红包时间到了", "调用了");

            RequestSender.send(new RCheckHongbaoRequest(),
                    new ResultCallback(appContext, HongbaoListResult.class) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            HongbaoListResult hongbaoResult = (HongbaoListResult) result;
                            if (hongbaoResult != null && hongbaoResult.isSuccess()) {
                                if (bonusFragment != null && bonusFragment.isUserVisible()) {
                                    bonusFragment.setHongbaoBadge(hongbaoResult.count);
                                }
                                // When hongbao exist, the time is stored and DialogHongbaoActivity
                                // is opened. hongbaoChecking stays true, so onFinish does not
                                // continue the chain, and the next checkPendingDialogs resumes at
                                // loadTodayTasks.
                                if (hongbaoResult.count > 0) {
                                    preferences.putLong("account_hongbao_check", System.currentTimeMillis());
                                    Intent intent = new Intent(appContext, DialogHongbaoActivity.class);
                                    intent.putExtra("com.belnelin.ttqw.key_data", hongbaoResult);
                                    startActivity(intent);
                                } else {
                                    hongbaoChecking = false;
                                }
                            } else {
                                hongbaoChecking = false;
                            }
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            hongbaoChecking = false;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Moves on to today's tasks only when no hongbao page was opened.
                            if (!hongbaoChecking) {
                                dialogBusy = false;
                                loadTodayTasks();
                            }
                        }
                    });
        } else {
            LogUtil.debug("首页拆红包时间没有到", "调用了");
            // Inside the two-minute window the stored time is moved to now, so frequent calls keep
            // pushing the next request further out.
            preferences.putLong("account_hongbao_check", System.currentTimeMillis());
            dialogBusy = false;
            hongbaoChecking = false;
             loadTodayTasks();
        }
    }

    /**
     * Sets dialogBusy before fetching, which makes loadTodayTaskEntity and other steps hold off.
     * On success the passed-task dialog takes over; on failure the flag is cleared and the
     * today-task step runs.
     */
    public void loadTodayTasks() {
        dialogBusy = true;

        AppConfigManager.getInstance().fetchHomeTasks(activity,(success, dataList) -> {
            if (success) {
                showPassedTaskDialog(dataList);
            } else {
                LogUtil.debug("首页没有任务通过", "调用了");
                dialogBusy = false;
                loadTodayTaskEntity();
            }
        });
    }

    /**
     * Builds the message from at most three titles joined by "、", adds "..." when there is a
     * fourth, and sums the rewards of all entries. Example: titles A–E, each with reward 1, give
     * "A、B、C..." and 5 formatted to two decimals. Two entries give "A、B". An empty list gives an
     * empty title list and a total of 0. A null list shows nothing, and dialogBusy stays true.
     */
    private void showPassedTaskDialog(List<TaskRecordEntity> dataList) {
        LogUtil.debug("首页任务通过", "调用了");
        StringBuilder builder = new StringBuilder();
        float count = 0;
        if (dataList != null) {
            if (dataList.size() == 1) {
                builder.append(dataList.get(0).title);
                count += dataList.get(0).reward;
            } else {
                for (int i = 0; i < dataList.size(); ++i) {
                    if(i<3){
                        if(i == 2 || i == dataList.size() - 1){
                            builder.append(dataList.get(i).title);
                        } else{
                            builder.append(dataList.get(i).title);
                            builder.append("、");
                        }
                    }else if(i==3){
                        builder.append( "...");
                    }
                    count += dataList.get(i).reward;
                }
            }
            String countRMB = StringUtils.formatDecimal(count, 2);
            // This HTML text is passed to LotteryDialog, with the titles and the total wrapped in
            // coloured spans.
            String html = "您的截图任务<span style=\"color:#FF752F!important\">" + builder + "</span>已通过审核！总金额<span style=\"color:#FF752F!important\">" + countRMB + "</span>元";
            LogUtil.debug("打印HTML",html);
            // An existing lotteryDialog is reused, and its dismiss listener sets it to null so a
            // later call builds it with new text. onEmpty opens the task record page and ends the
            // chain; onRetry moves on to loadTodayTaskEntity.
            if (lotteryDialog == null) {
                lotteryDialog = new LotteryDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        dialogBusy = false;
                        JumpManager.getInstance().openMyTaskRecord(activity);
                    }

                    @Override
                    public void onRetry() {
                        dialogBusy = false;
                        loadTodayTaskEntity();
                    }
                }, html);
            }
            lotteryDialog.setOnDismissListener(dialog -> onPassedDialogDismiss(dialog));
            if (!activity.isFinishing() && !lotteryDialog.isShowing()) {
                lotteryDialog.show();
            }
        }
    }

    private void onPassedDialogDismiss(DialogInterface dialog) {
        lotteryDialog = null;
    }

    /**
     * Returns at once while another step is pending. A top entity with type 0 or getReward true
     * moves on to the invite step. Otherwise the today-task dialog shows, unless its flag is
     * already committed. The flag is committed when the dialog is shown, and this class never
     * clears it.
     */
    public void loadTodayTaskEntity() {
        LogUtil.debug("首页今日任务走了","首页今日任务走了");
        if (dialogBusy) {
            LogUtil.debug("首页今日任务走了55555","55555");
            return;
        }
        LogUtil.debug("首页今日任务走了1111","1111");

        AppConfigManager.getInstance().fetchTaskTopToday(activity, entity -> {
            if (entity != null && (entity.type == 0 || entity.getReward)) {
                checkInvite();
            } else if (!YdApplication.getInstance().getBoolean("com.belnelin.ttqw.today_task", false)) {
                showTodayTaskDialog();
            } else {
                checkInvite();
            }
        });
    }

    /**
     * Compares the stored day string with today's, so the invite request runs again only on a new
     * formatted day; an empty stored value always requests.
     */
    private void checkInvite() {
        LogUtil.debug("首页邀请数据走了","首页邀请数据走了");
        String checkTime = YdApplication.getInstance().getStringOrEmpty("sp_key_yaoqing_chai_time");
        String current = DateUtil.formatDay(System.currentTimeMillis());
        if (StringUtils.isNotEmpty(checkTime)) {
            if (!checkTime.equals(current)) {
                requestInvite();
            }
        } else {
            requestInvite();
        }
    }

    private void requestInvite() {
            RequestSender.send(new ActivityPopupRequest(), new ResultCallback(activity, InviteResult.class) {
                @Override
                public void onSuccess(BaseResult result) {
                    super.onSuccess(result);
                    InviteResult inviteResult = (InviteResult) result;
                    String current = DateUtil.formatDay(System.currentTimeMillis());
                    // The day is stored on every successful response, before the data is checked,
                    // so an empty result also stops further requests that day.
                    YdApplication.getInstance().commitString("sp_key_yaoqing_chai_time", current);
                    if (inviteResult != null && inviteResult.success
                            && inviteResult.data != null && inviteResult.data.size() > 0) {
                            // dialogBusy is set only when there is an item to show, and
                            // onInviteDismiss clears it. This is the last step; nothing is chained
                            // after the invite dialog.
                            dialogBusy = true;

                            if (inviteDialog == null) {
                                // The dialog is built from the first item only, and an instance
                                // that has not been dismissed is reused with the data it was built
                                // with.
                                inviteDialog = new InviteRewardDialog(activity, inviteResult.data.get(0),new EmptyRetryCallback() {
                                    @Override
                                    public void onEmpty() {
                                        EventTracker.trackEvent(activity, "um_home_everyday_hongbao_click");
                                    }

                                    @Override
                                    public void onRetry() {
                                    }
                                });
                            }

                            if (!activity.isFinishing() && !inviteDialog.isShowing()){
                                inviteDialog.show();
                            }
                            EventTracker.trackEvent(activity, "um_home_everyday_hongbao_show");
                            inviteDialog.setOnDismissListener(dialog -> onInviteDismiss(dialog));
                    } else{
                        LogUtil.debug("首页邀请数据没有请求到","首页邀请数据没有请求到");
                    }

                }

                private void onInviteDismiss(DialogInterface dialog) {
                    dialogBusy = false;
                    inviteDialog = null;
                }
            });

    }

    /**
     * Sets todayTaskShown and dialogBusy even when the activity is finishing and the dialog is not
     * shown. onRetry clears the flag and moves on to the invite step; onEmpty only clears the
     * flag.
     */
    public void showTodayTaskDialog() {
        LogUtil.debug("首页今日任务弹出来了","首页今日任务弹出来了");
        if (todayTaskDialog == null) {
            todayTaskDialog = new RewardDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    dialogBusy = false;
                }

                @Override
                public void onRetry() {
                    dialogBusy = false;
                    checkInvite();
                }
            });
        }
        if (!activity.isFinishing() && !todayTaskDialog.isShowing()) {
            todayTaskDialog.show();
            // Committed only when the dialog was actually shown, so a skipped show lets a later
            // pass try again.
            YdApplication.getInstance().commitBoolean("com.belnelin.ttqw.today_task", true);
        }
        todayTaskShown = true;
        dialogBusy = true;

        todayTaskDialog.setOnDismissListener(dialog -> onTodayTaskDismiss(dialog));
    }

    private void onTodayTaskDismiss(DialogInterface dialog) {
        todayTaskDialog = null;
        dialogBusy = false;
    }

    private NewCashRedEnvelopeAndNewLotteyEntity lotteryEntity;

    /**
     * The result arrives through a callback; until then, setTabIndex(2) finds lotteryEntity null
     * and only starts another load.
     */
    private void loadNewCashEntity() {
        AppRequests.loadCashEnvelopeAndLottery(activity, entity -> {
            updateTabIcon(entity);
        });
    }

    /**
     * A null entity keeps the previous cache and icon. Lottery takes precedence over the red
     * envelope, the same order setTabIndex uses when choosing which page to open.
     */
    private void updateTabIcon(NewCashRedEnvelopeAndNewLotteyEntity entity) {
        if (entity != null) {
            lotteryEntity = entity;
            if (entity.showLottery) {
                binding.imgConfig.setImageResource(com.belnelin.ttqw.R.mipmap.ic_tabbar_new_b);
            }else if(entity.showDialogRedEnvelop){
                binding.imgConfig.setImageResource(com.belnelin.ttqw.R.mipmap.ic_tabbar_new_a);
            }else{
                binding.imgConfig.setImageResource(com.belnelin.ttqw.R.mipmap.ic_tabbar_one);
            }
        }

    }

    /**
     * First step of the chain. It compares the stored date with DateUtil.formatDate of now, kept
     * in pageTitle. A different or empty value stores the new date and then runs one version
     * check, so later calls with the same formatted date skip straight to the bind-or-lottery
     * decision.
     */
    public void showShanhuDialog(){
        String checkTime = preferences.getString("account_version_check");
        pageTitle = DateUtil.formatDate(System.currentTimeMillis());
        if (TextUtils.isEmpty(checkTime) || !pageTitle.equals(checkTime)) {
            preferences.putString("account_version_check", pageTitle);

            AppRequests.checkVersion(activity, new AppRequests.VersionCallback() {
                @Override
                public void onNoUpdate() {

                    if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                        EventTracker.trackEvent(activity, "um_new_user_update_fail");
                    }
                    LogUtil.debug("首页没有更新222","没有apk更新数据22");
                    if (AppRequests.isLoggedIn()) {
                        // When logged in, the stored dialog-check time is refreshed once more than
                        // a whole minute has passed, using the same flooring as in checkHongbao.
                        long dialogCheck = preferences.getLong("account_dialog_check", 0L);
                        long currentTime = System.currentTimeMillis();
                        long gapMinute = (currentTime - dialogCheck) / 1000 / 60;
                        if (gapMinute > 1) {
                            preferences.putLong("account_dialog_check", System.currentTimeMillis());
                        }
                    }
                    // A step started in the meantime may have set dialogBusy; in that case nothing
                    // starts here.
                    if (!dialogBusy) {
                        String channel = YdApplication.getInstance().getUmengChannel();
                        if(!hasInviteCode &&isNewLogin&&"official".equals(channel)){
                            showBindDialog();
                        }else{
                            checkNewUserLottery();
                        }
                    }
                }

                @Override
                public void onShowUpdate() {
                    LogUtil.debug("首页有更新","有apk更新数据");
                    // Holds the chain while the update dialog is up. The update-close broadcast
                    // clears the flag and calls showShanhuDialog again.
                    dialogBusy = true;
                    if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                        EventTracker.trackEvent(activity, "um_new_user_update_success");
                    }
                }
            }, false);
        }else{
            LogUtil.debug("首页时间太短","没有掉用apk更新数据");
            if (!dialogBusy) {
                String channel = YdApplication.getInstance().getUmengChannel();
                if(!hasInviteCode &&isNewLogin&&"official".equals(channel)){
                    LogUtil.debug("首页是不是绑定过师傅---------",isNewLogin+"");
                    showBindDialog();
                }else{
                    checkNewUserLottery();
                }
            }
        }
    }

    /**
     * Runs once per activity instance. Repeat calls, or calls made while dialogBusy is set, skip
     * straight to checkNewCashRedEnvelope. The callback clears dialogBusy before deciding, so the
     * next step is not blocked by this request.
     */
    private void checkNewUserLottery() {
        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
            EventTracker.trackEvent(activity, "um_new_user_is_hongbao_or_lottery");
        }
        LogUtil.debug("首页新人抽奖弹窗", "请求新人抽奖弹窗++++");
        if (newUserLotteryShown || dialogBusy) {
            checkNewCashRedEnvelope();
            return;
        }
        newUserLotteryShown = true;
        dialogBusy = true;
        AppRequests.loadLotteryShow(activity, 2, entity -> {
            dialogBusy = false;
            if (entity != null) {
                LogUtil.debug("首页新人抽奖弹窗", "显示新人抽奖弹窗++++" + entity.isShow());
                if (entity.isShow()) {
                    LogUtil.debug("首页新人抽奖弹窗", "显示新人抽奖弹窗++++");
                    showNewUserLottery();
                } else {
                    checkNewCashRedEnvelope();
                }
            } else {
                checkNewCashRedEnvelope();
            }

        });

    }

    /**
     * Built once and kept. Only its dismiss listener clears dialogBusy. onEmpty opens the lottery
     * page. onRetry goes to checkNewCashRedEnvelope, which runs its request only if dialogBusy has
     * already been cleared and otherwise falls through to checkPendingDialogs.
     */
    private void showNewUserLottery() {
        if (newUserLotteryDialog == null) {
            newUserLotteryDialog = new ChoiceDialog(activity, "新人提现--提现审核弹窗", new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    LogUtil.debug("首页新人抽奖弹窗", "跳转到新人抽奖页面++++");
                    EventTracker.trackEvent(activity, "um_new_lottery_dialog_click");
                    JumpManager.getInstance().openNewLottery(activity);
                }

                @Override
                public void onRetry() {
                    LogUtil.debug("首页弹出其他数据", "首页弹出其他数据");
                    checkNewCashRedEnvelope();
                }
            });
        }
        if (!activity.isFinishing() && !newUserLotteryDialog.isShowing()) {
            newUserLotteryDialog.show();
            if (YdApplication.getInstance().getBoolean("sp_new_user", false)){
                EventTracker.trackEvent(activity, "um_new_user_is_lottery");
                // Clearing "sp_new_user" after the first new-user popup means the new-user events
                // in this chain are tracked once; the new-cash steps clear it the same way.
                YdApplication.getInstance().commitBoolean("sp_new_user", false);
            }
            EventTracker.trackEvent(activity, "um_new_lottery_dialog_show");
            dialogBusy = true;
            newUserLotteryShown = true;
        }

        newUserLotteryDialog.setOnDismissListener(dialog -> onLotteryDismiss(dialog));
    }

    private void onLotteryDismiss(DialogInterface dialog) {
        dialogBusy = false;
    }

    /**
     * Runs once per activity instance. Repeat or blocked calls, a stored finish flag, or an empty
     * list all lead to checkPendingDialogs; a non-empty list shows the cash guide dialog.
     */
    private void checkNewCashRedEnvelope() {
        LogUtil.debug("首页新人现金红包", "请求新人现金红包++++");
        if (newCashChecked || dialogBusy) {
            if (YdApplication.getInstance().getBoolean("sp_new_user", false)){
                EventTracker.trackEvent(activity,"um_new_user_tag_type");
                YdApplication.getInstance().commitBoolean("sp_new_user", false);
            }
            checkPendingDialogs();
            return;
        }
        newCashChecked = true;
        if (YdApplication.getInstance().getBoolean("sp_new_cash_red_envelope_finish", false)) {
            checkPendingDialogs();
        } else {
            dialogBusy = true;
            AppRequests.loadCashRedEnvelopeByCash(activity, 1, list -> {
                dialogBusy = false;
                if (list != null && list.size() > 0) {
                    LogUtil.debug("首页新人现金红包", "新人现金红包++++显示");
                    showNewCashRedEnvelope();
                } else {
                    checkPendingDialogs();
                }
            });
        }
    }

    /**
     * Built once and kept. onEmpty opens the red-envelope page; onRetry and dismiss both clear
     * dialogBusy, and only onRetry continues the chain with checkPendingDialogs.
     */
    private void showNewCashRedEnvelope() {
        if (newCashDialog == null) {
            newCashDialog = new CashGuideDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    LogUtil.debug("首页新人现金红包", "新人现金红包++++去活动页了");
                    JumpManager.getInstance().openNewCashRedEnvelope(activity, 0);
                }

                @Override
                public void onRetry() {
                    LogUtil.debug("首页新人现金红包", "新人现金红包++++关闭了");
                    dialogBusy = false;
                    checkPendingDialogs();
                }
            });

        }
        if (!activity.isFinishing() && !newCashDialog.isShowing()) {
            dialogBusy = true;
            newCashDialog.show();
                EventTracker.trackEvent(activity, "um_new_cash_redenvelope_home_dialog");
                EventTracker.trackEvent(activity, "um_home_new_cash_red_envelope_dialog_show");
                if (YdApplication.getInstance().getBoolean("sp_new_user", false)){
                    EventTracker.trackEvent(activity, "um_new_user_is_hongbao");
                    YdApplication.getInstance().commitBoolean("sp_new_user", false);
                }
          
        }
        newCashDialog.setOnDismissListener(dialog -> clearHongbaoDialog(dialog));
    }

    private void clearHongbaoDialog(DialogInterface dialog) {
        dialogBusy = false;
    }

    /**
     * Entry point for the later part of the chain. When nothing is pending it runs the hongbao
     * check; if a hongbao page was already opened, it goes straight to loadTodayTasks.
     */
    private void checkPendingDialogs() {
        if (dialogBusy) {
            return;
        }

        if (!hongbaoChecking) {
            checkHongbao();
        } else {
            hongbaoChecking = false;
            loadTodayTasks();
        }
    }

}
