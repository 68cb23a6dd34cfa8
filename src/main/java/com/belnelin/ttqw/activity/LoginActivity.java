/*
 * Drives the sign-in screen. After the phone-state permission and a SIM/IMEI check, it starts a
 * WeChat authorization request, waits for the returned code to arrive by broadcast, and exchanges
 * it with the server for a user. A returning user flagged by the server goes through a loop of
 * recall, switch and confirm dialogs, where switching calls a clear-and-register request instead.
 * Every successful path ends in onLoginSuccess, which stores the user, broadcasts the login change
 * and sends the user to the sex selection page, the tabs screen or back to the caller. The
 * receiver registered in onCreate and released in onDestroy also copies battery level and status
 * into inherited fields.
 */
package com.belnelin.ttqw.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.GameSdk;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.dialog.LoginKefuDialog;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.dialogs.ConfirmAccountDialog;
import com.belnelin.ttqw.dialogs.RecallOldAccountDialog;
import com.belnelin.ttqw.dialogs.SwitchAccountDialog;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.SexListEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetWxRequest;
import com.belnelin.ttqw.http.request.xiaoyouxi.RGetClearOldUserAndRegisterRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.UserResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    private TitleView titleView;
    /**
     * Single error dialog for failed login requests. It is built only when null and set back to
     * null on dismiss, so a later failure builds a fresh one with that failure's type and message.
     */
    private LoginKefuDialog errorDialog;
    /**
     * Name of the screen that opened this one, read from the launch intent. onLoginSuccess goes to
     * the tabs only when it equals SplashActivity; any other value is handed back in the result
     * intent.
     */
    private String fromView;
    /**
     * Set from the server's isNew flag in onLoginSuccess and forwarded to the tabs or sex page.
     */
    private boolean isNewUser;
    /**
     * Becomes true only when a market channel of the form ttqw-<number> parses to an integer;
     * forwarded to the next screen.
     */
    private boolean isTtqwCode;
    /**
     * Each of the three account dialogs below is cached while showing and cleared by its own
     * dismiss listener.
     */
    private SwitchAccountDialog switchAccountDialog;
    private ConfirmAccountDialog confirmDialog;
    private RecallOldAccountDialog recallDialog;
    private LinearLayout loginLayout;
    private LinearLayout kefuLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One receiver serves two filters: the WeChat code hand-off and the battery broadcast.
        // Because ACTION_BATTERY_CHANGED is sticky, the current battery state is delivered right
        // after registering. The single unregisterReceiver in onDestroy removes both
        // registrations.
        registerAppReceiver(stateReceiver, new IntentFilter("com.belnelin.ttqw.action_login_wx"));
        registerAppReceiver(stateReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        fromView = getIntent().getStringExtra("com.belnelin.ttqw.key_view");
        setContentView(R.layout.activity_login);
        // onInitExtra looks up views, so it must run after setContentView.
        onInitExtra();
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 the receiver is registered as not exported, so only the system and this
        // app can deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerShakeSensor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The code arrives by broadcast while WeChat is in front and is consumed once this screen
        // resumes. The flag is cleared before the request so that a second resume does not send
        // the code twice.
        if (hasWxCode) {
            hasWxCode = false;
            loginWithWxCode(wxCode);
        }
    }

    private void onMiClick(View view) {
        JumpManager.getInstance().openUserBaomi(activity);
    }

    @Override
    protected void onInitExtra() {
        findViewById(R.id.tv_mi).setOnClickListener(view -> onMiClick(view));
        titleView = findViewById(R.id.v_title);
        titleView.setListener(() -> onTitleBack());
        titleView.setTitle("登录");
        titleView.setLeftIcon(true);

        findViewById(R.id.logo).setOnClickListener(this);

        loginLayout = findViewById(R.id.ll_login);
        // The login button spans the screen minus 56dp of margins and keeps a 319:96 ratio. For
        // example, a 1080px screen at density 3 gives 1080-168=912px wide and 912*96/319=274px
        // high, using integer division.
        int width = ((ViewUtils.getScreenWidth(activity)) - ViewUtils.dp2px(activity, (28 + 14 + 14)));
        int height = (width * 96) / 319;
        ViewUtils.setViewSize(activity, loginLayout, width, height);
        loginLayout.setOnClickListener(this);

        findViewById(R.id.tv_rule).setOnClickListener(this);
        kefuLayout = findViewById(R.id.ll_kefu);
        // When the stored is_cpl value is 1, the customer service entry is hidden and gets no
        // click listener.
        if (app.getInt("is_cpl", 0) == 1) {
        kefuLayout.setVisibility(View.GONE);
        } else {
            kefuLayout.setVisibility(View.VISIBLE);
            kefuLayout.setOnClickListener(this);
        }
    }

    private void onTitleBack() {
        onBackPressed();
    }

    /**
     * Left empty, so neither the system back key nor the title back arrow, which calls this,
     * leaves the login screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below only adds this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_kefu:
            case R.id.tv_kefu:
                JumpManager.getInstance().openCustomerService(activity);
                break;
            case R.id.tv_rule:
                // The protocol URL from the app config gets request parameters appended before it
                // is opened in the help page.
                String ruleUrl = AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getProtocol());
                JumpManager.getInstance().openHelpPage(activity, ruleUrl);
                break;
            case R.id.logo:
                // 快速连续点击logo超过10次后跳过SIM卡检查
                long currentTime = System.currentTimeMillis();
                // A tap within 2000 ms of the last recorded tap extends the streak, and a slower
                // tap restarts it at 0. Starting from 0, the twelfth quick tap brings the count to
                // 11 and sets the flag.
                if (currentTime - lastLogoClickTime < 2000) {
                    logoClickCount++;
                } else {
                    logoClickCount = 0;
                }
                if (logoClickCount > 10) {
                    // Persisted flag read by the grant callback in showShanhuDialog to allow login
                    // without a SIM card or IMEI.
                    app.commitBoolean("account_SIM_OUT", true);
                    ToastUtils.show(appContext, "sim_out");
                } else {
                    // The time is recorded only while the streak is still short. Once past the
                    // limit, later taps are measured against the last recorded tap.
                    lastLogoClickTime = currentTime;
                }
                break;
            case R.id.ll_login:
                showShanhuDialog();
                break;
        }
    }


    /**
     * The code and its flag are written by the receiver and consumed in onResume.
     */
    private String wxCode = "";
    private boolean hasWxCode = false;
    private boolean pendingFlag = false;
    private int logoClickCount = 0;
    private long lastLogoClickTime = 0;

    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belnelin.ttqw.action_login_wx")) {
                // The authorization code is carried in the key_data extra.
                wxCode = intent.getStringExtra("com.belnelin.ttqw.key_data");
                hasWxCode = true;
            } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Battery level and status go into fields not declared in this class. The status
                // also selects a Chinese label stored in adPosition, with an empty string for
                // unknown or other statuses.
                shakeLevel = intent.getIntExtra("level", 0);
                shakeCount = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (shakeCount) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        adPosition = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        adPosition = "电池满";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        adPosition = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        adPosition = "未充电";
                        break;
                    default:
                        adPosition = "";
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Gate before WeChat login. READ_PHONE_STATE must be granted, and then the device must report
     * a SIM card, report an IMEI, or have the logo-tap flag set; any one of the three lets login
     * proceed.
     */
    private void showShanhuDialog() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        super.checkPermissions(permissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.show(activity, "请先开启权限后再登录");
            }

            @Override
            public void onGranted() {
                if (!YdApplication.getInstance().hasSimCard() &&
                        !YdApplication.getInstance().hasImei(activity) &&
                        !YdApplication.getInstance().getBoolean("account_SIM_OUT", false)) {
                    ToastUtils.show(activity, "请插入SIM卡后再登录");
                } else {
                    wxLogin();
                }
            }
        });
    }

    private void wxLogin() {
        // Without WeChat installed, only a toast is shown.
        if (AppConfigManager.getInstance().isWeChatInstalled(appContext)) {
            // The WeChat app id comes from the server config key wxShareAppId. onEmpty falls back
            // to a fixed id; otherwise the returned string is used both to create and to register
            // the API.
            AppRequests.loadConfig(activity, "wxShareAppId", new StringCallback() {
                @Override
                public void onEmpty() {
                    // The progress dialog opened here is dismissed by onFinish of the login
                    // request after the code comes back.
                    showProgressDialog(appContext);
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests user-info scope; WeChat echoes the state value ttqw back together
                    // with the code.
                    req.scope = "snsapi_userinfo";
                    req.state = "ttqw";
                    IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }

                @Override
                public void onStringResult(String stringResult) {
                    showProgressDialog(appContext);
                    LogUtil.log("微信配置APPID===", "" + stringResult);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "ttqw";
                    IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), stringResult);
                    api.registerApp(stringResult);
                    api.sendReq(req);
                }
            });
        } else {
            ToastUtils.show(appContext, "请先安装微信");
        }
    }

    /**
     * Exchanges the WeChat code for a user. The channel id defaults to the app's own, but for the
     * official channel a market channel like ttqw-305 overrides it with 305. A non-numeric suffix
     * throws, is caught and leaves the default.
     */
    private void loginWithWxCode(String code) {
        String channel = app.getChannel();
        int channelId = app.getChannelId();
        if ("official".equals(channel)) {
            String marketChannel = ViewUtils.getMarketChannel(activity);
            if (StringUtils.isNotEmpty(marketChannel)) {
                if (marketChannel.startsWith("ttqw-")) {
                    String cid = marketChannel.substring(5, marketChannel.length());
                    try {
                        channelId = Integer.parseInt(cid);
                        LogUtil.log("打印是否？？？？ID", "" + channelId);
                        isTtqwCode = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String umengToken = app.getUmengToken();

        RGetWxRequest request = new RGetWxRequest(code, channelId, umengToken);
        RequestSender.send(request, new ResultCallback(appContext, UserResult.class) {
            @Override
            public void onResult(BaseResult result) {
                UserResult r = (UserResult) result;
                if (r != null) {
                    if (r.isSuccess()) {
                        UserEntity userEntity = r.data;
                        if (userEntity != null) {
                            // Every successful response first registers the user with GameSdk. A
                            // returning user flagged with oldUserCallBack 1 then goes to the
                            // recall dialog instead of finishing login directly.
                            platformLogin(userEntity);
                            if (userEntity.oldUserCallBack == 1) {
                                showRecallDialog(userEntity);
                            } else {
                                onLoginSuccess(userEntity);
                            }
                        } else {
                            ToastUtils.show(appContext, "登录失败.");
                        }
                    } else {
                        // Server code 10025 selects dialog type 1; 10021 and every other failure
                        // code select type 0.
                        int errorType = 0;
                        if (r.code == 10021) {
                            errorType = 0;
                        } else if (r.code == 10025) {
                            errorType = 1;
                        }
                        if (errorDialog == null) {
                            errorDialog = new LoginKefuDialog(activity, errorType, r.msg);
                        }
                        // Shown only while the activity is alive and the dialog is not already
                        // showing; the dismiss listener is attached either way.
                        if (!activity.isFinishing() && !errorDialog.isShowing()) {
                            errorDialog.show();
                        }
                        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                errorDialog = null;
                            }
                        });
                    }
                } else {
                    ToastUtils.show(appContext, "登录失败.");
                }
            }

            @Override
            public void onError() {
                // Network or parse failure: the base handler runs before the toast, and onFinish
                // still closes the progress dialog.
                super.onError();
                ToastUtils.show(appContext, "登录失败..");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Opens the main tabs with the ttqw-code and new-user flags, and finishes this screen so it is
     * not left on the back stack.
     */
    private void gotoTabs() {
        // The event fires only when the stored new-user flag is true.
        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
            EventTracker.onEvent(activity, "um_login_goto");
        }
        Intent intent = new Intent(appContext, TabsActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_ttqw_code", isTtqwCode);
        intent.putExtra("com.belnelin.ttqw.key_login_is_new", isNewUser);
        startActivity(intent);
        finish();
    }

    /**
     * Recall dialog for an old account: its empty choice leads to the switch dialog and its retry
     * choice to the confirm dialog. The callbacks capture the userEntity of the call that built
     * the dialog, which stays current because the cached dialog is dropped on dismiss.
     */
    private void showRecallDialog(UserEntity userEntity) {
        if (userEntity != null) {
            if (recallDialog == null) {
                recallDialog = new RecallOldAccountDialog(activity, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        showSwitchDialog(userEntity);
                    }

                    @Override
                    public void onRetry() {
                        showConfirmDialog(userEntity);
                    }
                });
            }
            if (!activity.isFinishing() && !recallDialog.isShowing()) {
                recallDialog.show();
                // The user id is set after show, and the display event is logged only when the
                // dialog is actually shown.
                recallDialog.setUserId(userEntity.userId);
                EventTracker.onEvent(activity, "um_recall_old_account_dialog_show");
            }
            recallDialog.setOnDismissListener(dialog -> onRecallDismiss(dialog));
        }
    }

    private void onRecallDismiss(DialogInterface dialog) {
        recallDialog = null;
    }

    /**
     * Switch dialog: the empty choice clears the old user and registers anew under its id, and
     * retry returns to the recall dialog. The user can therefore move between these dialogs
     * repeatedly.
     */
    private void showSwitchDialog(UserEntity userEntity) {
        if (userEntity != null) {
            if (switchAccountDialog == null) {
                switchAccountDialog = new SwitchAccountDialog(activity, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        clearOldUserAndRegister(userEntity.userId);
                    }

                    @Override
                    public void onRetry() {
                        showRecallDialog(userEntity);
                    }
                });
            }
            if (!activity.isFinishing() && !switchAccountDialog.isShowing()) {
                switchAccountDialog.show();
                switchAccountDialog.setUserId(userEntity.userId);
            }
            switchAccountDialog.setOnDismissListener(dialog -> onSwitchDismiss(dialog));
        }
    }

    private void onSwitchDismiss(DialogInterface dialog) {
        switchAccountDialog = null;
    }

    /**
     * Confirm dialog: the empty choice keeps the old account and finishes login with it, and retry
     * returns to the recall dialog.
     */
    private void showConfirmDialog(UserEntity userEntity) {
        if (userEntity != null) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmAccountDialog(activity, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        onLoginSuccess(userEntity);
                    }

                    @Override
                    public void onRetry() {
                        showRecallDialog(userEntity);
                    }
                });
            }
            if (!activity.isFinishing() && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setUserId(userEntity.userId);
            }
            confirmDialog.setOnDismissListener(dialog -> clearHongbaoDialog(dialog));
        }
    }

    private void clearHongbaoDialog(DialogInterface dialog) {
        confirmDialog = null;
    }

    /**
     * Asks the server to clear account lastUserId and register a new one. Unlike loginWithWxCode,
     * the market channel is checked regardless of the app channel, and the fallback is 100000. For
     * example, ttqw-42 gives 42 and sets isTtqwCode, while ttqw-x keeps 100000.
     */
    private void clearOldUserAndRegister(int lastUserId) {
        String marketChannel = ViewUtils.getMarketChannel(activity);
        LogUtil.log("打印是否？？？？", "" + ViewUtils.getMarketChannel(activity));
        int channelId = 100000;
        if (StringUtils.isNotEmpty(marketChannel)) {
            if (marketChannel.startsWith("ttqw-")) {
                String cid = marketChannel.substring(5, marketChannel.length());
                try {
                    channelId = Integer.valueOf(cid);
                    isTtqwCode = true;
                    LogUtil.log("打印是否？？？？ID", "" + channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String umengToken = app.getUmengToken();
        RGetClearOldUserAndRegisterRequest request = new RGetClearOldUserAndRegisterRequest(lastUserId, channelId, umengToken);
        RequestSender.send(request, new ResultCallback(appContext, UserResult.class) {
            @Override
            public void onResult(BaseResult result) {
                UserResult r = (UserResult) result;
                if (r != null) {
                    if (r.isSuccess()) {
                        UserEntity userEntity = r.data;
                        if (userEntity != null) {
                            // A successful result finishes login directly, without the GameSdk
                            // login or the recall check used after the WeChat exchange.
                            onLoginSuccess(userEntity);
                        } else {
                            ToastUtils.show(appContext, "登录失败.");
                        }
                    } else {
                        // Same error-code mapping and single-dialog handling as in
                        // loginWithWxCode.
                        int errorType = 0;
                        if (r.code == 10021) {
                            errorType = 0;
                        } else if (r.code == 10025) {
                            errorType = 1;
                        }
                        if (errorDialog == null) {
                            errorDialog = new LoginKefuDialog(activity, errorType, r.msg);
                        }
                        if (!activity.isFinishing() && !errorDialog.isShowing()) {
                            errorDialog.show();
                        }
                        errorDialog.setOnDismissListener(dialog -> clearErrorDialog(dialog));
                    }
                } else {
                    ToastUtils.show(appContext, "登录失败.");
                }
            }

            private void clearErrorDialog(DialogInterface dialog) {
                errorDialog = null;
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.show(appContext, "登录失败..");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Common end of every login path. It persists the new-user flag, stores the user app-wide and
     * broadcasts action_login_changed so listeners can refresh. It then requests an ad with no
     * callback.
     */
    private void onLoginSuccess(UserEntity userEntity) {
        isNewUser = userEntity.isNew;
        YdApplication.getInstance().commitBoolean("sp_new_user", isNewUser);
        if (isNewUser) {
            EventTracker.onEvent(activity, "um_login_in");
        }
        LogUtil.log("是不是新人loginActivity", "---" + isNewUser);
        YdApplication.getInstance().setUserEntity(userEntity);
        Intent loginChangedIntent = new Intent("com.belnelin.ttqw.action_login_changed");
        sendBroadcast(loginChangedIntent);
        fetchAd(activity, (StringCallback) null);

        ViewUtils.copyToClipboard("", activity);
        // If the sex page was never completed, its list is loaded and routing continues in
        // onSexListResult. Otherwise, a launch from SplashActivity goes to the tabs, and any other
        // caller receives RESULT_OK with the fromView extra.
        if (!YdApplication.getInstance().getBoolean("sp_key_sex_activity", false)) {
            AppRequests.loadSex(activity, (sexListEntity, error) -> onSexListResult(sexListEntity, error));
        } else {
            if (StringUtils.isNotEmpty(fromView) && fromView.equals("SplashActivity")) {
                gotoTabs();
            } else {
                Intent intent = new Intent();
                intent.putExtra("com.belnelin.ttqw.key_view", fromView);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * With data, opens the sex page and finishes. With no data and no error, it only logs, and
     * this screen stays open. On error, it marks the sex step as done so later logins skip it, and
     * then opens the tabs.
     */
    private void onSexListResult(SexListEntity sexListEntity, boolean error) {
        if (!error) {
            if (sexListEntity != null) {
                if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                    EventTracker.onEvent(activity, "um_login_to_sex");
                }
                LogUtil.log("打印性别数据", "login有数据");
                JumpManager.getInstance().openSexPage(activity, sexListEntity, fromView, isNewUser, isTtqwCode);
                finish();
            } else {
                LogUtil.log("打印性别数据", "login没有数据");
            }
        } else {
            YdApplication.getInstance().commitBoolean("sp_key_sex_activity", true);
            gotoTabs();
        }
    }

    /**
     * Mirrors the server user into GameSdk with the uid as a string, a fallback avatar and
     * nickname when those are empty, and gender 0. Both callbacks are empty and exceptions are
     * caught, so a failure here does not interrupt the login flow.
     */
    private void platformLogin(UserEntity userEntity) {
        try {
            PlatformLoginUser user = new PlatformLoginUser()
                    .setUid("" + userEntity.userId)
                    .setHeaderImgUrl(StringUtils.isNotEmpty(userEntity.faceUrl) ? userEntity.faceUrl : "http://static.example/images/logo.png")
                    .setNickname(StringUtils.isNotEmpty(userEntity.nickName) ? userEntity.nickName : "哞哞向前冲")
                    .setGender(0);
            GameSdk.platformLogin(activity, user, new PlatformLoginCallback() {
                @Override
                public void onFail(ErrMsg msg) {

                }

                @Override
                public void onSuccess(PlatformIdentityVo vo) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
