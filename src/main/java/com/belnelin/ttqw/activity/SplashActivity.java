/*
 * Runs the launch flow: if this activity is not the task root it finishes at once; otherwise it
 * resets several stored flags, requests the remote config, and asks for phone-state, storage and
 * location permissions. Once the permissions are granted, a splash ad is loaded and a 3-second
 * timeout message is queued on timeoutHandler. An ad error, ad timeout, ad close, the timeout
 * message, or a return to the screen after an ad click all call navigateNext. The navigated flag
 * makes that method act only once. It then opens the login screen, the sex screen or the main
 * tabs, depending on the login state and the stored "sp_key_sex_activity" flag.
 */
package com.belnelin.ttqw.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ta.utdid2.device.UTDevice;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.ImeiFetcher;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.ads.SplashAdCallback;
import com.belnelin.ttqw.ads.SplashAdManager;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.SexListEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager.PermissionCallback;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements WeakHandler.MessageCallback {

    private static final int MSG_SPLASH_TIMEOUT = 1;
    private static final int MSG_POPUP_AFTER_AD_CLICK = 100002;

    private FrameLayout splashContainer;

    /**
     * Set by any ad outcome. It stops the timeout message from navigating once the ad has taken
     * over.
     */
    private boolean adShown;
    /**
     * Set when the ad is clicked; onResume uses it to continue the launch after the user comes
     * back from the ad.
     */
    public boolean adFinished;
    /**
     * Guards navigateNext so that the timeout, ad and resume paths lead to at most one navigation.
     */
    private boolean navigated;

    private final WeakHandler timeoutHandler = new WeakHandler(this);
    private WeakHandler delayHandler;
    private int splashDelay = 2000;
    private long startTime = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private int launchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Stops a second splash from running when the app is relaunched while a task already
        // exists.
        if (!this.isTaskRoot()) {
            LogUtil.log("SplashActivity_isTaskRoot","isTaskRoot");
            finish();
            return;
        }

        YdApplication.getInstance().commitBoolean("sp_home_new_year_dialog_isshow", false);

        delayHandler = new WeakHandler(this);

        SplashAdManager.getInstance().init();

        // On Android 10 and above the IMEI is fetched asynchronously, and saveImei stores it only
        // when it is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImeiFetcher.prepare(this, "");
            new ImeiFetcher(result -> {
                saveImei(result);
            }).fetch(this);
        }

        onInitExtra();
        configManager.commitString("account_version_check", "");
        YdApplication.getInstance().commitBoolean("", false);
        YdApplication.getInstance().commitBoolean("new_task_one", true);
        YdApplication.getInstance().commitBoolean("com.belnelin.ttqw.sp_home_everyday_dialog_show", false);
        YdApplication.getInstance().commitBoolean("com.belnelin.ttqw.today_task", false);
    }

    private static void saveImei(String imei) {
        if (StringUtils.isNotEmpty(imei)) {
            LogUtil.log("androidImei===", imei);
            YdApplication.getInstance().commitString("android_imei", imei);
        }
    }


    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        splashContainer = findViewById(R.id.splash_container);
        requestConfig();
        // Config loading and the permission check start together; navigation waits only for the
        // permissions and the ad, not for the config response.
        showShanhuDialog();
    }


    private void showShanhuDialog() {
        List<PermissionEntity> permissionList = new ArrayList<>();
        permissionList.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissionList.add(new PermissionEntity("", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionList.add(new PermissionEntity("", Manifest.permission.ACCESS_FINE_LOCATION));
        super.checkPermissions(permissionList, new PermissionCallback() {
            @Override
            public void onDenied() {
                // Refusing any of the requested permissions closes the splash and leaves the
                // launch unfinished.
                finish();
            }

            @Override
            public void onGranted() {
                onPermissionsGranted();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String utdid = UTDevice.getUtdid(appContext);
        configManager.commitString("account_utdid", utdid);
        if (adFinished) {
            // After an ad click, coming back to this screen waits one second and then navigates.
            delayHandler.sendEmptyMessageDelayed(MSG_POPUP_AFTER_AD_CLICK, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both back and home key events are consumed, so neither can interrupt the splash through
        // this handler.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestConfig() {
        LogUtil.log("打印请求时间11", "" + System.currentTimeMillis());
        RequestSender.send(new RGetConfigRequest(), new ResultCallback(appContext, ConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                ConfigResult data = (ConfigResult) result;
                // The config is stored only when the response is non-null, successful and has
                // data; every other case just shows a toast.
                if (data == null || !data.isSuccess() || data.data == null) {
                    ToastUtils.show(appContext, "");
                    return;
                }
                configManager.setConfigResult(data);
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LogUtil.log("打印请求时间22", "" + System.currentTimeMillis());
            }
        });
    }

    private void onPermissionsGranted() {
        launchMode = 0;
        configManager.commitInt("", launchMode);
        // The 3-second fallback matches the ad load timeout. It navigates only if no ad callback
        // has arrived by then.
        timeoutHandler.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, 3000);
        showAd();
    }

    private void showAd() {
        SplashAdManager.getInstance().loadSplashAd(3000, splashContainer, new SplashAdCallback() {
            @Override
            public void onSplashLoaded() {
                adShown = true;
                // Once the ad has loaded, the fallback is cancelled and navigation waits for the
                // ad to close or fail.
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onSplashError() {
                adShown = true;
                navigateNext();
            }

            @Override
            public void onSplashTimeout() {
                adShown = true;
                navigateNext();
            }

            @Override
            public void onSplashClosed() {
                navigateNext();
            }

            @Override
            public void onSplashClicked() {
                adFinished = true;
            }
        });
    }

    private void navigateNext() {
        if (navigated) {
            return;
        }
        navigated = true;
        if (AppRequests.isLoggedIn()) {
            // A logged-in user who has not yet sent the sex data gets the option list first;
            // otherwise the user goes straight to the main tabs.
            if (!YdApplication.getInstance().getBoolean("sp_key_sex_activity", false)) {
                AppRequests.loadSex(activity, (entity, isEmpty) -> onSexLoaded(entity, isEmpty));
            } else {
                gotoMain();
            }
        } else {
            Intent intent = new Intent(appContext, LoginActivity.class);
            intent.putExtra("com.belnelin.ttqw.key_view", activityName);
            startActivity(intent);
            finish();
        }
    }

    private void onSexLoaded(SexListEntity entity, boolean isEmpty) {
        // A non-empty result opens the sex screen with the loaded list. A null entity only logs
        // and leaves the splash open. An empty result marks the sex step as done so it is skipped
        // from then on.
        if (!isEmpty) {
            if (entity != null) {
                if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                    EventTracker.onEvent(activity, "um_splash_sex");
                }
                LogUtil.log("", "");
                JumpManager.getInstance().openSexPage(activity, entity, activityName, false, false);
            } else {
                LogUtil.log("", "");
            }
        } else {
            YdApplication.getInstance().commitBoolean("sp_key_sex_activity", true);
            gotoMain();
        }
    }

    private void gotoMain() {
        // onPermissionsGranted sets launchMode to 0 before any navigation, so this path opens
        // TabsActivity unless launchMode changes somewhere else.
        if (launchMode == 1) {
            JumpManager.getInstance().openLaunchPage(activity);
        } else {
            if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                EventTracker.onEvent(activity, "um_splash_goto");
            }
            startActivity(new Intent(appContext, TabsActivity.class));
        }
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_SPLASH_TIMEOUT) {
            // The timeout navigates only if no ad callback has arrived; when it does, the
            // navigated guard still blocks a repeat.
            if (!adShown) {
                navigateNext();
            }
        } else if (msg.what == MSG_POPUP_AFTER_AD_CLICK) {
            navigateNext();
        }
    }
}
