/*
 * Collects the user's sex, age bracket and job on a screen the user cannot back out of, then
 * submits them and continues to the main tabs. Age and job options come either from a list passed
 * in the launching intent or from AppRequests.loadSex, and they fill two three-column grids.
 * Tapping the go image checks that all three choices are set, shows a progress dialog and calls
 * fetchAd; that callback decides whether a phone-binding login must first supply a token. On
 * success, submitSex stores the "sp_key_sex_activity" flag and replaces this screen with
 * TabsActivity.
 */
package com.belnelin.ttqw.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.BindPhoneCallback;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.adapter.SexAdapter;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.BindPhoneEntity;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.SexListEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetSexPostRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.login.PhoneLoginHelper;
import com.belnelin.ttqw.login.callback.LoginTokenCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

public class SexActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the launch intent in onCreate and passed unchanged to TabsActivity in jumpToTabs.
     */
    public boolean hasExtraFlag;
    public boolean isNewLogin;

    private ImageView bgImage;
    private RelativeLayout leftLayout, rightLayout;
    private ImageView leftImage, rightImage;
    private RecyclerView ageList, jobList;
    private SexAdapter ageAdapter, jobAdapter;
    private ImageView goButton;
    private TextView noOpenText;

    /**
     * List passed in by the launching screen; onRefresh uses it once and then sets it to null, so
     * later refreshes load from the network.
     */
    public SexListEntity sexListData;
    /**
     * A value of -1 means "not chosen yet". sexChoice is 1 for the left option and 0 for the
     * right; the two indexes are adapter positions from the grids.
     */
    private int sexChoice = -1, ageIndex = -1, jobIndex = -1;
    public String sourceView;

    private PhoneLoginHelper bindHelper;
    /**
     * Set on the first bind request and never cleared, so any later bind request goes through
     * prefetchNumber before the login starts.
     */
    private boolean phoneBindRequested;

    @Override
    protected void onStart() {
        super.onStart();
        registerShakeSensor();
        // A new helper is built each time the screen starts, replacing the one from any earlier
        // start.
        bindHelper = new PhoneLoginHelper(activity, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_sex);
        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
            EventTracker.onEvent(activity, "um_sex_start");
        }
        // Paired with unregisterReceiver in onDestroy; both calls use the same receiver instance.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        isNewLogin = getIntent().getBooleanExtra("com.belnelin.ttqw.key_login_is_new", false);
        LogUtil.log("", "---" + isNewLogin);
        hasExtraFlag = getIntent().getBooleanExtra("", false);
        sexListData = (SexListEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        sourceView = getIntent().getStringExtra("com.belnelin.ttqw.key_view");
        onInitExtra();
        // Fills the grids right away, either from the list passed in the intent or from a network
        // load.
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        bgImage = findViewById(R.id.img_bg);
        // The variable holds the display width. The background is sized to a 375:825 ratio, so a
        // 1080-pixel-wide display gives 1080 * 825 / 375 = 2376 pixels of height (integer
        // division).
        int height = ViewUtils.getDisplayWidth(activity);
        ViewUtils.setViewSize(activity, bgImage, height, height * 825 / 375);
        leftLayout = findViewById(R.id.re_left);
        leftLayout.setOnClickListener(this);
        rightLayout = findViewById(R.id.re_right);
        rightLayout.setOnClickListener(this);
        leftImage = findViewById(R.id.img_left);
        rightImage = findViewById(R.id.img_right);
        ageList = findViewById(R.id.rv_age);
        jobList = findViewById(R.id.rv_work);
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        goButton = findViewById(R.id.img_go);
        goButton.setOnClickListener(this);
        ageAdapter = new SexAdapter(activity, position -> SexActivity.this.selectAge(position));
        // Both grids use three columns and turn off scrolling in both directions, so they never
        // scroll by themselves.
        ageList.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        ageList.setHasFixedSize(true);
        ageList.setAdapter(ageAdapter);
        jobAdapter = new SexAdapter(activity, position -> SexActivity.this.selectJob(position));
        jobList.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        jobList.setHasFixedSize(true);
        jobList.setAdapter(jobAdapter);
        findViewById(R.id.ll_kefu).setOnClickListener(view -> SexActivity.this.onServiceClick(view));
        noOpenText = findViewById(R.id.tv_no_open);
        AppConfigManager.getInstance().setUnderline(noOpenText);
        noOpenText.setOnClickListener(view -> SexActivity.this.onNoOpenClick(view));
    }


    private void selectAge(int position) {
        // Only the position is stored; the item at that position is not read here.
        ageIndex = position;
    }

    private void selectJob(int position) {
        jobIndex = position;
    }

    private void onServiceClick(View view) {
        JumpManager.getInstance().openCustomerService(activity);
    }

    private void onNoOpenClick(View view) {
        bindHelper.showBindTip("");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The two options are exclusive: choosing one shows its check image and hides the other's.
        switch (view.getId()) {
            case R.id.re_left:
                sexChoice = 1;
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.GONE);
                break;
            case R.id.re_right:
                sexChoice = 0;
                leftImage.setVisibility(View.GONE);
                rightImage.setVisibility(View.VISIBLE);
                break;
            case R.id.img_go:
                // Each choice is checked in order (sex, then age, then job). The first one still
                // at -1 shows a toast and stops the submission.
                if (sexChoice == -1) {
                    ToastUtils.show(activity, "");
                    return;
                }
                if (ageIndex == -1) {
                    ToastUtils.show(activity, "");
                    return;
                }
                if (jobIndex == -1) {
                    ToastUtils.show(activity, "");
                    return;
                }
                showShanhuDialog();
                break;
        }
    }

    private void showShanhuDialog() {
        // The progress dialog stays up until the login fails, the fetch is cancelled, or submitSex
        // finishes through onComplete.
        showProgressDialog(activity);
        fetchAd(activity, new BindPhoneCallback() {
            @Override
            public void onBindPhone(BindPhoneEntity entity) {
                // If binding is required, the first request starts the phone login directly and
                // uses its token. Later requests first prefetch the number and then start the same
                // login through retryBindPhone.
                if (entity.needBindPhone) {
                    if (!phoneBindRequested) {
                        phoneBindRequested = true;
                        bindHelper.startLogin(new LoginTokenCallback() {
                            @Override
                            public void onToken(String token) {
                                submitSex(token);
                            }

                            @Override
                            public void onFail() {
                                dismissProgressDialog();
                            }
                        });
                    } else {
                        bindHelper.prefetchNumber(this::retryBindPhone);
                    }
                } else {
                    // No binding is needed, so the sex data is submitted with an empty token. An
                    // event is logged that includes the user id (when a user entity exists) and
                    // the current time in milliseconds.
                    submitSex("");
                    UserEntity user = YdApplication.getInstance().getUserEntity();
                    if (user != null) {
                        EventTracker.onEvent(activity, "闪验==userId==" + user.userId + "==msg==后台数据返回false==" + System.currentTimeMillis());
                    } else {
                        EventTracker.onEvent(activity, "闪验===msg==后台数据返回false==" + System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            // Identical to the first-attempt login; it runs only after prefetchNumber calls back.
            private void retryBindPhone() {
                bindHelper.startLogin(new LoginTokenCallback() {
                    @Override
                    public void onToken(String accessToken) {
                        submitSex(accessToken);
                    }

                    @Override
                    public void onFail() {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clears the age and job choices because the grids are about to be refilled, but keeps the
        // sex choice.
        ageIndex = -1;
        jobIndex = -1;
        // Inherited counter; one request is expected to finish before the refresh indicator stops.
        pendingRequests = 1;

        // Use pre-fetched data if available
        if (sexListData != null) {
            bindLists(sexListData);
            finishRefresh();
            // Cleared after use so that pulling to refresh later fetches fresh data.
            sexListData = null;
        } else {
            loadSexList();
        }
    }

    private void loadSexList() {
        AppRequests.loadSex(activity, (entity, fromCache) -> onSexListLoaded(entity, fromCache));
    }

    private void onSexListLoaded(SexListEntity entity, boolean fromCache) {
        // The refresh indicator stops even when the load returns null, and in that case the
        // current items are kept.
        finishRefresh();
        if (entity != null) {
            bindLists(entity);
        }
    }

    private void bindLists(SexListEntity entity) {
        // A null or empty list leaves that grid's existing items unchanged instead of clearing it.
        if (entity.age != null && entity.age.size() > 0) {
            ageAdapter.replaceItems(entity.age);
        }
        if (entity.job != null && entity.job.size() > 0) {
            jobAdapter.replaceItems(entity.job);
        }
    }

    private void submitSex(String token) {
        // Sends the three choices as indexes plus the login token, which is empty when no phone
        // binding took place.
        RequestSender.send(new RGetSexPostRequest(sexChoice, ageIndex, jobIndex, token), new ResultCallback(activity, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                // A null result causes no navigation and no toast; the dialog is still dismissed
                // in onComplete.
                if (result != null) {
                    if (result.success) {
                        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
                            EventTracker.onEvent(activity, "um_sex_success");
                        }
                        // SplashActivity reads this flag and skips this screen on later launches.
                        YdApplication.getInstance().commitBoolean("sp_key_sex_activity", true);
                        jumpToTabs(null);
                    } else {
                        ToastUtils.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Stops the refresh indicator after a failed request; onComplete then dismisses
                // the dialog.
                finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissProgressDialog();
            }
        });
    }

    private void jumpToTabs(JumpEntity data) {
        // submitSex always passes null as the data, so TabsActivity gets a null "key_data" extra
        // from this path.
        if (YdApplication.getInstance().getBoolean("sp_new_user", false)) {
            EventTracker.onEvent(activity, "");
        }
        LogUtil.log("", "---" + isNewLogin);
        Intent intent = new Intent(appContext, TabsActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", data);
        intent.putExtra("", hasExtraFlag);
        intent.putExtra("com.belnelin.ttqw.key_login_is_new", isNewLogin);
        startActivity(intent);
        // Finishing here removes this screen from the back stack, so the user cannot return to it
        // from the tabs.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before calling super, matching the registration made in onCreate.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen
    }

    /**
     * Copies the battery level (0 if missing) and the charging status into inherited fields and
     * sets adPosition for each status value.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                shakeLevel = intent.getIntExtra("level", 0);//获得当前电量
                shakeCount = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);//充电状态
                switch (shakeCount) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        adPosition = "";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        adPosition = "";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        adPosition = "";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        adPosition = "";
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        adPosition = "";
                        break;
                    default:
                        adPosition = "";
                        break;
                }
            }
        }
    };
}
