/*
 * Runs a one-yuan cash-out screen. Once the phone-state permission is granted, it loads the
 * cash-out progress and a list of recommended tasks, then fills a one-row grid of reward slots and
 * a task card that the user can rotate through. A payout runs as a chain: fetchAd, then the cash
 * request, then a follow-up video query that decides between playing a cash ad and showing a
 * result overlay. The cashRequesting flag blocks a second payout while that chain runs. Scroll
 * position drives the title bar's alpha and status-bar styling. Overlay views inside the layout
 * act as dialogs and are switched by visibility.
 */
package com.belnelin.ttqw.activity.task;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.account.CashActivity;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.TuiListCallback;
import com.belnelin.ttqw.ads.LotteryAdManager;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;
import com.belnelin.ttqw.entity.task.OneCashItemEntity;
import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetCashVideoRequest;
import com.belnelin.ttqw.http.request.ad.RGetOneCashCashRequest;
import com.belnelin.ttqw.http.request.ad.RGetOneCashV2Request;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.CashVideoResult;
import com.belnelin.ttqw.http.result.task.OneCashV2Result;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

//一元提现
public class OneCashActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private com.belnelin.ttqw.adapter.OneCashAdapter oneCashAdapter;
    private View backView;
    private TitleView titleBar;
    private TextView btnGo, tvOther;
    /**
     * Latest successful payload from the one-cash request. It stays null until the first load
     * succeeds, and tv_go clicks do nothing while it is null.
     */
    private OneCashV2Entity oneCashData;
    private RecyclerView rvData;
    private LinearLayout llHuan;
    private LinearLayout llOpen;
    private SimpleDraweeView ivCpl;
    private TextView tvCplTitle, tvCplDes;
    private List<TaskTuiListEntity> tuiList;
    /**
     * Task shown on the card. It is null until the recommendation list arrives, so ll_open clicks
     * are ignored before then.
     */
    private TaskTuiListEntity currentTask;
    /**
     * Position in tuiList for the rotate button. It wraps back to 0 after the last entry.
     */
    private int bannerIndex;
    private RelativeLayout reTask;

    private NestedScrollView scrollView;
    private View step3Dialog, cashOkDialog;
    private TextView tvMsg, tvAccountName;

    /**
     * Taken from the key_data2 intent extra. It is one of three conditions that gate the one-time
     * unlock dialog.
     */
    private boolean needUnlockDialog;
    /**
     * Number of adDOLogo entries containing "loked", recounted on every successful load.
     */
    private int unlockedCount;
    private com.belnelin.ttqw.activity.dialog.UnlockRewardDialog rewardDialog;
    /**
     * Set when the user leaves to open a task, so the next onResume reloads the recommendation
     * list once.
     */
    private boolean refreshOnResume;
    /**
     * Defaults to 2 and is overridden by the key_data intent extra. It is copied into cashType
     * when a payout starts and is sent with both payout requests.
     */
    private int dataType = 2;
    /**
     * Message text of the last successful cash response. showCashResultDialog parses it to pick
     * the account wording.
     */
    private String cashMessage;
    /**
     * Type of the payout in progress. The value 3 switches the result overlay to the step-3 view.
     */
    private int cashType;
    private TextView tvCplPrize, tvTaskCard;
    /**
     * Keeps the full title style from being reapplied on every scroll event once the header has
     * scrolled past the status-bar height.
     */
    private boolean titleShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering here delivers the current
        // battery state right away. This registration is paired with the unregister in onDestroy.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        setContentView(R.layout.activity_one_cash);
        EventTracker.onEvent(activity, "um_one_cash_page_open");
        dataType = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 2);
        needUnlockDialog = getIntent().getBooleanExtra("com.belnelin.ttqw.key_data2", false);
        // Binds every view and listener. The rule text and the permission check below depend on
        // those bindings.
        onInitExtra();
        TextView tvRule = findViewById(R.id.tv_rule);
        tvRule.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Rule text comes from the remote config key. Each link's URL is parsed as JSON into a
        // JumpEntity, so links are expected to carry jump data rather than web addresses.
        // Returning true consumes the click.
        RichText.from(AppConfigManager.getInstance().getConfig("yiYuantixian1220"))
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(final String url) {
                        JumpEntity jumpData = com.alibaba.fastjson.JSON.parseObject(url, JumpEntity.class);
                        if (jumpData != null) {
                            JumpManager.getInstance().jumpWithLogin((Activity) appContext, jumpData, "");
                        }
                        return true;
                    }
                })
                .into(tvRule);
        // Data loading starts only from the permission callback; a denial closes the screen
        // without loading anything.
        checkPhonePermission();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        // Prepares the lottery cash ad and its event callback before any payout can start.
        showShanhuDialog();
        tvMsg = findViewById(R.id.tv_msg);
        tvAccountName = findViewById(R.id.tv_account_name);
        backView = findViewById(R.id.v_back);
        backView.setOnClickListener(this);

        titleBar = findViewById(R.id.v_title);
        // Starts at alpha 0 with the white icon, matching the transparent header shown before any
        // scrolling.
        titleBar.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
        titleBar.setTransStyle();
        titleBar.setTitle("");
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().openMyTaskRecord(activity);
            }
        });

        titleBar.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        btnGo = findViewById(R.id.tv_go);
        btnGo.setSelected(true);
        btnGo.setOnClickListener(this);

        llHuan = findViewById(R.id.ll_huan);
        llHuan.setOnClickListener(this);
        tvOther = findViewById(R.id.tv_other);
        tvOther.setOnClickListener(this);
        AppConfigManager.getInstance().applyUnderlineStyle(tvOther);
        llOpen = findViewById(R.id.ll_open);
        llOpen.setOnClickListener(this);
        tvCplPrize = findViewById(R.id.tv_cpl_prize);
        tvTaskCard = findViewById(R.id.tv_task_card);

        reTask = findViewById(R.id.re_task);
        ivCpl = findViewById(R.id.iv_cpl);
        tvCplTitle = findViewById(R.id.tv_cpl_title);
        tvCplDes = findViewById(R.id.tv_cpl_des);

        oneCashAdapter = new com.belnelin.ttqw.adapter.OneCashAdapter(this,0);

        rvData = findViewById(R.id.rv_data1);
        rvData.setHasFixedSize(true);
        rvData.setAdapter(oneCashAdapter);

        step3Dialog = findViewById(R.id.rl_step3_dialog);
        cashOkDialog = findViewById(R.id.rl_cashok_dialog);
        findViewById(R.id.iv_dlg_strp3_close).setOnClickListener(this);
        findViewById(R.id.iv_dlg_cashok_close).setOnClickListener(this);
        findViewById(R.id.tv_dlg_continue).setOnClickListener(this);
        findViewById(R.id.tv_dlg_go_red).setOnClickListener(this);

        int deviceWidth = ViewUtils.getScreenWidth(activity);
        // The header image height is scaled to 292/375 of the screen width. For example, a 1080 px
        // wide screen gives 1080*292/375 = 840 after integer division.
        ViewUtils.setViewSize(activity, findViewById(R.id.iv_top), deviceWidth, deviceWidth * 292 / 375);
        SimpleDraweeView imageView = findViewById(R.id.iv_top);
        ImageLoader.loadImage(imageView, android.net.Uri.parse("http://static.cdn.example/img/system/one_bg.png"));
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the status-bar height, alpha grows linearly with scroll. For example, a
                // statusBarHeight of 72 and a scrollY of 36 give 36*255/72 = 127. This branch
                // reapplies the transparent style on every event; the else branch switches to the
                // titled, dark-font style only once, until the user scrolls back up.
                if (scrollY < statusBarHeight) {
                    int alpha = scrollY * 255 / statusBarHeight;
                    titleShown = false;
                    titleBar.setTitle("");
                    titleBar.setDrakChenjinshiRight(alpha, true, R.mipmap.ic_taskjulu_white);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
                } else if (!titleShown) {
                    titleShown = true;
                    titleBar.setTitle("一元提现");
                    titleBar.setDrakChenjinshiRight(255, false, R.mipmap.ic_taskjulu_hui);
                    ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, .5f).navigationBarColor(R.color.black).init();
                }
            }
        });

        // The task card stays hidden until loadTuiList returns a non-null list.
        reTask.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerShakeSensor();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both buttons on the success overlay hide it and then open the red-packet dialog with
            // the page label.
            case R.id.tv_dlg_continue:
            case R.id.iv_dlg_cashok_close: {
                cashOkDialog.setVisibility(View.GONE);
                showHongbaoDialog(activity, "一元提现页面", 0, -1);
            }
            break;
            case R.id.iv_dlg_strp3_close:
                step3Dialog.setVisibility(View.GONE);
                break;
            case R.id.tv_other:
                activity.startActivity(new Intent(activity, CashActivity.class));
                break;
            case R.id.v_back:
                onBackPressed();
                break;
            case R.id.tv_go:
                if (oneCashData != null) {
                    // Only status 1 starts a payout and status -1 opens the red-packet dialog. Any
                    // other status ignores the click, even though the button text then asks the
                    // user to do tasks.
                    if (oneCashData.status == 1) {// 达到一元条件
                        // cashType is captured here so that the result overlay shown later matches
                        // the type sent with this payout.
                        cashType = dataType;
                        requestCash(cashType);
                    } else if (oneCashData.status == -1) {
                        showHongbaoDialog(activity, "一元提现页面", 0, -1);
                    }
                }
                break;
            case R.id.ll_open:
                if (currentTask != null) {
                    // When the user returns from the task screen, onResume sees this flag and
                    // refreshes the card list.
                    refreshOnResume = true;
                    JumpManager.getInstance().jumpByJsonWithLogin(activity, currentTask.jumpData, "");
                }
                break;
            case R.id.ll_huan: {
                if (tuiList != null && tuiList.size() > 0) {
                    // Rotates through the list. For example, with three tasks and index 2, the
                    // index becomes 3, which exceeds 2, so it wraps to 0.
                    bannerIndex++;
                    if (bannerIndex > tuiList.size() - 1) {
                        bannerIndex = 0;
                    }
                    setCurrentTask(tuiList.get(bannerIndex));
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        // pendingRequests is set to 1 although two loads start. Only the cash-data request ends
        // the refresh indicator, in its onFinish.
        pendingRequests = 1;
        loadOneCashData();
        loadTuiList();
    }

    private void loadTuiList() {
        AppRequests.loadTuiList(activity, new TuiListCallback() {
            @Override
            public void callBack(List<TaskTuiListEntity> list) {
                // A non-null list reveals the card and selects its first entry. bannerIndex is
                // left as it was.
                if (list != null) {
                    reTask.setVisibility(View.VISIBLE);
                    tuiList = list;
                    setCurrentTask(tuiList.get(0));
                }
            }
        });
    }

    public void setCurrentTask(TaskTuiListEntity task) {
        currentTask = task;

        // With a positive addition, the prize shows reward plus addition with two decimals, and
        // the card badge shows the addition with one decimal. For example, a reward of 1.5 and an
        // addition of 0.3 show the sum 1.8. Without an addition, the raw reward is concatenated as
        // is.
        if (currentTask.step.addition>0) {
            tvTaskCard.setVisibility(View.VISIBLE);
            tvCplPrize.setText("+" + StringUtils.formatNumber(currentTask.step.reward + currentTask.step.addition, 2) + "元");
            tvTaskCard.setText("奖励卡已+" + StringUtils.formatNumber(currentTask.step.addition, 1));
        } else {
            tvTaskCard.setVisibility(View.GONE);
            tvCplPrize.setText("+" + currentTask.step.reward + "元");
        }

        // An empty logo, title or comment leaves the previous task's value on screen.
        if (StringUtils.isNotEmpty(currentTask.logo)) {
            ImageLoader.loadImage(ivCpl, android.net.Uri.parse(currentTask.logo));
        }
        if (StringUtils.isNotEmpty(currentTask.title)) {
            tvCplTitle.setText(currentTask.title);
        }
        if (StringUtils.isNotEmpty(currentTask.step.comment)) {
            tvCplDes.setText(currentTask.step.comment);
        }
    }

    private void checkPhonePermission() {
        // Only the phone-state permission is requested, labelled for the permission prompt.
        List<PermissionEntity> permissions = new ArrayList();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        super.checkPermissions(permissions, new PermissionManager.PermissionCallback() {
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
     * Requests the cash-out progress and turns it into one grid item per reward slot. It also
     * updates the button text and may raise the unlock dialog.
     */
    private void loadOneCashData() {
        RequestSender.send(new RGetOneCashV2Request(),
                new ResultCallback(this, OneCashV2Result.class) {
                    @Override
                    public void onResult(BaseResult result) {
                        OneCashV2Result r = (OneCashV2Result) result;
                        if (r != null) {
                            if (r.isSuccess() && r.data != null) {
                                oneCashData = r.data;
                                // Reset before counting so that repeated refreshes do not add up.
                                unlockedCount = 0;
                                List<OneCashItemEntity> list = new ArrayList<>();
                                // adDOLogo and reward are read as parallel arrays by index, so
                                // reward must hold at least as many entries as adDOLogo. An entry
                                // whose URL contains "loked" gets status 0 and is counted; all
                                // others get status 1.
                                for (int i = 0; i < oneCashData.adDOLogo.length; i++) {
                                    if (oneCashData.adDOLogo[i].contains("loked")) {
                                        unlockedCount++;
                                    }
                                    OneCashItemEntity itemEntity = new OneCashItemEntity();
                                    itemEntity.url = oneCashData.adDOLogo[i];
                                    itemEntity.status = oneCashData.adDOLogo[i].contains("loked") ? 0 : 1;
                                    itemEntity.money = "+" + oneCashData.reward[i] + "元";
                                    list.add(itemEntity);
                                }
                                // The unlock dialog appears only when the intent asked for it, at
                                // least one entry was counted, and the stored flag is unset. The
                                // flag is committed before showing, so the dialog appears once per
                                // stored preference.
                                if (needUnlockDialog && unlockedCount > 0 && !YdApplication.getInstance().getBoolean("sp_key_one_cash_new", false)) {
                                    YdApplication.getInstance().commitBoolean("sp_key_one_cash_new", true);
                                    showUnlockDialog(unlockedCount);
                                }
                                // The span count equals the number of items, so every slot sits on
                                // one row. Scrolling is disabled in both directions so the grid
                                // does not scroll inside the NestedScrollView.
                                rvData.setLayoutManager(new GridLayoutManager(appContext, list.size()) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }

                                    @Override
                                    public boolean canScrollHorizontally() {
                                        return false;
                                    }
                                });
                                oneCashAdapter.setData(list);
                                if (oneCashData.status == 1) {
                                    btnGo.setText("提现1元");
                                } else {
                                    btnGo.setText("未满足条件，去做任务");
                                }
                            } else {
                                // A failed response shows the server's message; a null result
                                // falls back to the generic error string.
                                ToastUtils.showToast(activity, r.msg);
                            }
                        } else {
                            ToastUtils.showToast(appContext, getString(R.string.err0));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends the swipe-refresh indicator started by onRefresh.
                        finishRefresh();
                    }
                });
    }

    /**
     * Guards the payout chain. It is cleared in onStringResult, in the cash request's onFinish and
     * in the video request's onFinish.
     */
    private boolean cashRequesting;
    private void requestCash(final int type) {
        if (cashRequesting) {
            return;
        }
        cashRequesting = true;
        // The payout runs only when fetchAd reports onEmpty; a string result just releases the
        // guard without cashing out.
        fetchAd(activity, new StringCallback() {
            @Override
            public void onEmpty() {
                // The progress dialog stays up until one of the two onFinish handlers dismisses
                // it.
                showProgressDialog(appContext);
                RequestSender.send(new RGetOneCashCashRequest(type),
                        new ResultCallback(activity, BaseResult.class) {
                            @Override
                            public void onResult(BaseResult result) {
                                if (result != null) {
                                    if (result.isSuccess()) {
                                        EventTracker.onEvent(activity, "um_onecash_success_dialog");
                                        // A finance-changed broadcast is sent after each
                                        // successful payout.
                                        sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                                        // Stored before the video query so that the result overlay
                                        // can read it on either path.
                                        cashMessage = result.msg;
                                        // The follow-up query is sent with the payout type and 5.
                                        // If popVideo is set, it shows the server text and plays
                                        // the cash ad; the overlay then appears later through
                                        // onCashEvent. Otherwise it shows the overlay right away.
                                        // Both paths refresh the page data.
                                        RequestSender.send(new RGetCashVideoRequest(type, 5), new ResultCallback(activity, CashVideoResult.class) {
                                            @Override
                                            public void onResult(BaseResult result) {
                                                CashVideoResult r = (CashVideoResult) result;
                                                if (r != null && r.isSuccess() && r.data != null && r.data.popVideo) {
                                                    LogUtil.log("一元提现", "RGetCashVideoRequest成功");
                                                    ToastUtils.showToast(activity, r.data.context);
                                                    LotteryAdManager.getInstance().showCashAd(activity);
                                                    onRefresh();
                                                } else {
                                                    LogUtil.log("一元提现", "RGetCashVideoRequest没有");
                                                    onRefresh();
                                                    showCashResultDialog();
                                                }
                                            }

                                            @Override
                                            public void onError() {
                                                super.onError();
                                                LogUtil.log("一元提现", "RGetCashVideoRequest失败");
                                                onRefresh();
                                                showCashResultDialog();
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Both onFinish handlers in the chain dismiss the
                                                // progress dialog and clear the guard, so neither
                                                // depends on the other running first.
                                                dismissProgressDialog();
                                                cashRequesting = false;
                                            }
                                        });
                                    } else {
                                        // A rejected payout refreshes the page to reflect the
                                        // server state and shows the rejection message.
                                        onRefresh();
                                        ToastUtils.showToast(appContext, result.msg);
                                    }
                                } else {
                                    ToastUtils.showToast(appContext, getString(R.string.err0));
                                }
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                                cashRequesting = false;
                            }
                        });
            }

            @Override
            public void onStringResult(String data) {
                cashRequesting = false;
            }
        });
    }

    /**
     * Stores the battery level and raw status in shakeLevel and shakeCount, and maps the status to
     * a label in adPosition. The values 4 and 5 match BatteryManager's not-charging and full
     * status codes; unknown statuses give an empty label.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                shakeLevel = intent.getIntExtra("level", 0);
                shakeCount = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (shakeCount) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        adPosition = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        adPosition = "放电中";
                        break;
                    case 4:
                        adPosition = "未充电";
                        break;
                    case 5:
                        adPosition = "电池满";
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
        // Removes the receiver registered in onCreate.
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    private void showUnlockDialog(int count) {
        // An existing dialog is reused. The dismiss listener clears the field, so the next call
        // builds a fresh dialog with the current count.
        if (rewardDialog == null) {
            rewardDialog = new com.belnelin.ttqw.activity.dialog.UnlockRewardDialog(activity, 17, null, count);
        }
        // Skipped while the activity is finishing or the dialog is already showing.
        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
            rewardDialog.show();
        }
        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rewardDialog = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            // The flag is cleared before the reload, so each return from a task triggers exactly
            // one list refresh.
            refreshOnResume = false;
            loadTuiList();
        }
    }

    /**
     * Initializes the lottery ad manager, preloads its cash ad and routes the manager's events to
     * onCashEvent.
     */
    protected void showShanhuDialog() {
        LotteryAdManager.getInstance().init();
        LotteryAdManager.getInstance().loadCashAd();
        LotteryAdManager.getInstance().setCashCallback((eventName, flag, data) -> onCashEvent(eventName, flag, data));
    }

    private void onCashEvent(String eventName, boolean flag, Object data) {
        // Only this event name opens the result overlay. The flag and data arguments are not read.
        if ("一元提现看视频".equals(eventName)) {
            showCashResultDialog();
        }
    }

    private void showCashResultDialog() {
        // Type 3 shows only the step-3 overlay. Other types show the success overlay, choosing the
        // account wording by matching substrings of cashMessage. An unmatched message is shown
        // word for word, and the account label keeps its previous text.
        if (cashType == 3) {
            step3Dialog.setVisibility(View.VISIBLE);
        } else {
            if (StringUtils.isNotEmpty(cashMessage)) {
                cashOkDialog.setVisibility(View.VISIBLE);
                if (cashMessage.contains("微信账户中")) {
                    tvMsg.setText("已发放至您的");
                    tvAccountName.setText("微信账户");
                } else if (cashMessage.contains("支付宝账户中")) {
                    tvMsg.setText("已发放至您的");
                    tvAccountName.setText("支付宝账户");
                } else {
                    tvMsg.setText(cashMessage);
                }
            } else {
                tvMsg.setText("已发放至您的");
                tvAccountName.setText("微信账户");
            }
        }
    }
}
