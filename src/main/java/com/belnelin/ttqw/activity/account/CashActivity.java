/*
 * Runs the withdrawal screen: it shows the user's change balance, lets them pick an amount from a
 * server list and a payout route, then submits the withdrawal. onCreate builds the views in
 * onInitExtra, then onRefresh starts five loaders. Their callbacks fill shared fields (balance,
 * selectedChoice, thresholdChoice, alipay, banners), which the confirm button reads later. A
 * second grid of fixed entries does not pick an amount; onChoiceClick routes each of them to
 * another feature. A battery receiver is registered in onCreate and unregistered in onDestroy, and
 * keeps inherited fields up to date.
 */
package com.belnelin.ttqw.activity.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.adapter.CashChoiseAdapter;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.main.DialogNoMoneyActivity;
import com.belnelin.ttqw.activity.my.BindActivity;
import com.belnelin.ttqw.banner.CommonBannerAdapter;
import com.belnelin.ttqw.binding.CashActivityBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.fina.CashChoiseEntity;
import com.belnelin.ttqw.entity.my.AlipayEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.account.RGetCashChoiseRequest;
import com.belnelin.ttqw.http.request.account.RGoCashRequest;
import com.belnelin.ttqw.http.request.my.RGetAlipayRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.account.CashChoiseResult;
import com.belnelin.ttqw.http.result.my.AlipayResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newlottery.callback.ShowCallback;
import com.belnelin.ttqw.newlottery.dialog.GuideDialog;
import com.belnelin.ttqw.newlottery.entity.NewLotteryShowEntity;
import com.belnelin.ttqw.util.RequestSender;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private CashActivityBinding binding;

    /**
     * Backs the rvMore amount grid; a tap there only records the choice in selectedChoice.
     */
    private CashChoiseAdapter choiceAdapter;
    /**
     * Backs the rvCash grid of shortcut entries, whose taps go to onChoiceClick and are dispatched
     * by id.
     */
    private CashChoiseAdapter entryAdapter;

    private UserEntity user;

    /**
     * Stays -1 until loadAccount succeeds; the confirm button treats any negative value as still
     * loading, so a failed account load keeps withdrawals blocked.
     */
    private float balance = -1;

    /**
     * Payout route sent with RGoCashRequest: 2 for the llWx option, 1 for the Alipay option;
     * onClick keeps it in step with the selected view.
     */
    private int payType = 2;

    private List<MainBannerEntity> banners;

    /**
     * Amount the confirm button acts on; loadChoices sets it to the first server choice, and taps
     * in the rvMore grid replace it.
     */
    private CashChoiseEntity selectedChoice;
    /**
     * The choice with id 8 from the last load; amounts needing less change than it skip both the
     * confirmation dialog and the balance check.
     */
    private CashChoiseEntity thresholdChoice;
    /**
     * Created lazily by showLotteryDialog and reset to null on dismiss, so each later call builds
     * a fresh dialog.
     */
    private GuideDialog lotteryDialog;

    /**
     * Null until loadAlipay succeeds; while it is null, tapping the Alipay option opens
     * BindActivity instead of selecting it.
     */
    private AlipayEntity alipay;

    /**
     * Writes the battery level into shakeLevel, the status into shakeCount and a status label into
     * adPosition; all three are inherited fields.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra reads as 0 and a missing status as BATTERY_STATUS_UNKNOWN,
            // which falls to the default branch.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //电池的电量，范围从0-100
                shakeLevel = intent.getIntExtra("level", 0);
                //充电状态
                shakeCount = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (shakeCount) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        adPosition = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        adPosition = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        adPosition = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        adPosition = "电池满";
                        break;
                    // Unknown or any other status leaves adPosition empty.
                    default:
                        adPosition = "";
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_BATTERY_CHANGED is sticky, so its last value is delivered as soon as the receiver
        // registers and the battery fields fill in at start.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        binding = CashActivityBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // onInitExtra must run before onRefresh, because the loaders' callbacks write into the
        // adapters, refreshLayout and banner list that it creates.
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        binding.vTitle.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        binding.vTitle.setTransStyle();
        binding.vTitle.setDark(0);
        binding.vTitle.setRight("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().openCashRecord(activity);
            }
        });
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        binding.tvTips.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        String tips;
        // is_cpl == 1 selects the hidden variant of the tips text; the same flag elsewhere swaps
        // the no-money screen for a toast and suppresses the hongbao dialog.
        int is_cpl = prefs.getInt("is_cpl", 0);
        if ( is_cpl == 1) {
            tips = AppConfigManager.getInstance().getTiXianTipsHide();
        } else {
            tips = AppConfigManager.getInstance().getTiXianTips();
        }

        // Links in the tips carry a JSON JumpEntity instead of a plain URL; a null parse result is
        // ignored, and returning true marks the click as handled.
        RichText.from(tips).urlClick(url -> {
            JumpEntity jump = JSONObject.parseObject(url, JumpEntity.class);
            if (jump != null) {
                JumpManager.getInstance().jump((Activity) appContext, jump, "");
            }
            return true;
        }).into(binding.tvTips);

        // A selection in this grid only records the entity; nothing is sent until tv_sure is
        // tapped.
        choiceAdapter = new CashChoiseAdapter(activity, entity -> {
            selectedChoice = entity;
        });
        // Three columns with scrolling disabled in both directions, so the grid only lays out its
        // rows and never scrolls by itself.
        GridLayoutManager manager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvMore.setLayoutManager(manager);
        binding.rvMore.setHasFixedSize(true);
        binding.rvMore.setAdapter(choiceAdapter);

        // This grid keeps normal scrolling and sends each tap to onChoiceClick.
        entryAdapter = new CashChoiseAdapter(activity, entity -> onChoiceClick(entity));
        manager = new GridLayoutManager(activity, 3);
        binding.rvCash.setLayoutManager(manager);
        binding.rvCash.setHasFixedSize(true);
        binding.rvCash.setAdapter(entryAdapter);

        binding.llWx.setOnClickListener(this);
        binding.llAlipay.setOnClickListener(this);

        // The llWx option is preselected to match payType's initial 2; tvGoAlipay reappears only
        // if loadAlipay finds no bound account.
        binding.llAlipay.setSelected(false);
        binding.llWx.setSelected(true);
        binding.tvGoWeixin.setVisibility(View.GONE);
        binding.tvGoAlipay.setVisibility(View.GONE);
        user = YdApplication.getInstance().getUserEntity();
        if (user != null) {
            binding.tvWeixin.setText("昵称: " + user.nickName);
        }

        // The money header spans the screen width at a 375:182 ratio; for a width of 1080 px, 1080
        // * 182 / 375 = 524 px high after integer division.
        ViewUtils.setViewSize(activity, binding.llMoney, ViewUtils.getScreenWidth(activity), ViewUtils.getScreenWidth(activity) * 182 / 375);

        binding.tvSure.setOnClickListener(this);

        // Starts empty so loadBanners can refill it in place; the banner adapter is given this
        // same list.
        banners = new ArrayList<>();
    }

    /**
     * Dispatches on the ids that loadEntries and buildEntries assign: -1 broadcasts the everyday
     * hongbao action, 0 fetches one-cash data first, -2 opens the new lottery, and any other id
     * opens main tab 0.
     */
    private void onChoiceClick(CashChoiseEntity entity) {
        if (entity.id == -1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_everyday_hongbao"));
        } else if (entity.id == 0) {
            // Within this callback the progress dialog is dismissed only from onEmpty.
            showProgressDialog(activity);
            AppRequests.loadOneCash(activity, new AppRequests.OneCashCallback() {
                private void openOneCash() {
                    JumpManager.getInstance().openOneCashPage(activity);
                }

                @Override
                public void onSuccess(OneCashV2Entity entity) {
                    // On success the one-cash page opens only after checkLogin passes.
                    AppRequests.checkLogin(activity, () -> openOneCash(), "");

                }

                @Override
                public void onError(int code, String msg) {
                    // Codes 10032 and 10034 show the guide dialog with a lottery or a hongbao
                    // button label, 10033 and 10035 just toast the message, and any other code
                    // still goes through checkLogin to the one-cash page.
                    if (code == 10032) {
                        showLotteryDialog(msg, "去抽奖");
                    } else if (code == 10034) {
                        showLotteryDialog(msg, "去领红包");
                    } else if (code == 10033 || code == 10035) {
                        ToastUtils.show(activity, msg);
                    } else {
                        AppRequests.checkLogin(activity, () -> openOneCashAgain(), "");
                    }
                }

                private void openOneCashAgain() {
                    JumpManager.getInstance().openOneCashPage(activity);
                }

                @Override
                public void onEmpty() {
                    dismissProgressDialog();
                }
            });
        } else if (entity.id == -2) {
            JumpManager.getInstance().openNewLottery(activity);
        } else {
            JumpManager.getInstance().openMainTab(activity, 0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_alipay:
                if (alipay == null) {
                    startActivity(new Intent(appContext, BindActivity.class));
                } else {
                    binding.llAlipay.setSelected(true);
                    binding.llWx.setSelected(false);
                    payType = 1;
                }
                break;
            case R.id.ll_wx:
                binding.llAlipay.setSelected(false);
                binding.llWx.setSelected(true);
                payType = 2;
                break;
            case R.id.tv_sure:
                // The checks run in order: an amount must be chosen, the balance must have loaded,
                // then the id 8 threshold decides. Example: if the threshold needs 10 and the
                // choice needs 5, requestCash runs at once; a choice needing 10 or more, or having
                // no threshold at all, goes through showShanhuDialog.
                if (selectedChoice == null) {
                    ToastUtils.show(appContext, "请选择提现金额");
                } else {
                    if (balance < 0) {
                        ToastUtils.show(appContext, "正在加载数据，请稍后");
                    } else {
                        if (thresholdChoice != null) {
                            if (selectedChoice.needLingqian < thresholdChoice.needLingqian) {
                                requestCash();
                            } else {
                                showShanhuDialog();
                            }
                        } else {
                            showShanhuDialog();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the balance first: with a balance of 3 and a choice needing 5, it opens
     * DialogNoMoneyActivity, or only toasts when is_cpl is 1. Otherwise the confirmation shows the
     * title and the cost to two decimals, and only its confirm button calls requestCash.
     */
    private void showShanhuDialog() {
        if (balance < selectedChoice.needLingqian) {
            int is_cpl = prefs.getInt("is_cpl", 0);
            if ( is_cpl != 1 ) {
                startActivity(new Intent(appContext, DialogNoMoneyActivity.class));
            } else {
                ToastUtils.show(activity, "零钱不足");
            }
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage(String.format("你确定要提现%s？将消耗%s零钱！", selectedChoice.title, StringUtils.formatDecimal(selectedChoice.needLingqian, 2)))
                    .setButtons(new DialogButton(getString(R.string.cancel), null),
                            new DialogButton(getString(R.string.sure), appContext.getResources().getColor(R.color.soft),
                                    new DialogClickListener() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                            requestCash();
                                        }
                                    }));
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so the show is skipped then.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super to pair with the registration in onCreate; the banner is
        // destroyed to stop what start() began in loadBanners.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
        binding.bannerCash.destroy();
    }

    @Override
    public void onRefresh() {
        // pendingRequests is set before any loader starts. loadAccount, loadBanners and
        // loadChoices call finishRefresh when their requests finish, and loadEntries calls it both
        // on entry and again when its entries are built.
        pendingRequests = 6;
        loadAccount();
        loadBanners();
        loadEntries();
        loadAlipay();
        loadChoices();
    }


    private void loadBanners() {
        // A non-empty success refills the shared list in place, sizes the banner from the first
        // item's aspect ratio and starts it; failure, an error or an empty list hide the banner.
        RGetMainBannerRequest request = new RGetMainBannerRequest(4);
        RequestSender.send(request, new ResultCallback(activity, HomeBannerResult.class) {
            @Override
            public void onResult(BaseResult baseResult) {
                HomeBannerResult result = (HomeBannerResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    if (banners != null) {
                        if (banners.size() > 0) {
                            banners.clear();
                        }
                        banners.addAll(result.data);
                    }
                    MainBannerEntity entity = result.data.get(0);
                    if (entity != null && entity.height > 0 && entity.width > 0) {
                        // Width is screenHeight minus 20 dp, and the height keeps the first
                        // banner's ratio: for 750x300 and a target width of 1000 px, 300 * 1000 /
                        // 750 = 400 px. Multiplying before dividing keeps integer precision.
                        int targetWidth = screenHeight - ViewUtils.dip2px(activity, 20);
                        int targetHeight = entity.height * targetWidth / entity.width;
                        ViewUtils.setViewSize(activity, binding.bannerCash, targetWidth, targetHeight);
                    }
                    binding.bannerCash.setVisibility(View.VISIBLE);
                    binding.bannerCash.setAdapter(new CommonBannerAdapter(banners))
                            .setOnBannerListener((data, position) -> onBannerClick(data, position))
                            .start();

                } else {
                    binding.bannerCash.setVisibility(View.GONE);
                }
            }

            // Looks up the banner by position in the shared list, reports a stat with the banner
            // id, and passes banner_<position> as the ad position to the jump.
            private void onBannerClick(Object data, int position) {
                if (banners != null) {
                    MainBannerEntity banner = banners.get(position);
                    String ad_pos = "banner_" + position;
                    AppRequests.reportStat(activity, "banner_place1", 2, banner.id + "");
                    JumpManager.getInstance().jumpBanner(activity, banner, ad_pos);
                }
            }

            @Override
            public void onError() {
                super.onError();
                binding.bannerCash.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Signals that this loader is done, whether it succeeded or failed.
                finishRefresh();
            }
        });
    }

    private void loadChoices() {
        RGetCashChoiseRequest request = new RGetCashChoiseRequest();
        RequestSender.send(request, new ResultCallback(appContext, CashChoiseResult.class) {
            @Override
            public void onResult(BaseResult baseResult) {
                CashChoiseResult result = (CashChoiseResult) baseResult;
                // On a non-empty success the first choice is marked selected and becomes
                // selectedChoice, and the first entry with id 8 becomes thresholdChoice. If no id
                // 8 arrives, thresholdChoice keeps its earlier value. This also runs after each
                // successful withdrawal, which resets the selection to the first item.
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    result.data.get(0).setSelected(true);
                    selectedChoice = result.data.get(0);
                    for (CashChoiseEntity entity : result.data) {
                        if (entity.id == 8) {
                            thresholdChoice = entity;
                            break;
                        }
                    }
                    choiceAdapter.setData(result.data);
                    binding.llMore.setVisibility(View.VISIBLE);
                } else {
                    binding.llMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                binding.llMore.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    private void loadEntries() {
        // Shows the entry section and calls finishRefresh without waiting; the list starts with
        // only the id -1 entry, and the rest are added when loadLotteryShow answers.
        binding.llCash.setVisibility(View.VISIBLE);
        finishRefresh();
        final List<CashChoiseEntity> entries = new ArrayList<>();
        CashChoiseEntity entity;
        entity = new CashChoiseEntity();
        entity.id = -1;
        entity.viewType = 32;
        entries.add(entity);
        AppRequests.loadLotteryShow(activity, 2, new ShowCallback() {
            @Override
            public void callback(NewLotteryShowEntity show) {
                buildEntries(entries, show);
            }
        });
    }

    /**
     * Builds the final order: with a visible lottery the list becomes [-2, -1, 0], otherwise [-1,
     * 0]. Id -2 is inserted at the front and id 0 is always appended last.
     */
    private void buildEntries(List<CashChoiseEntity> entries, NewLotteryShowEntity show) {
        finishRefresh();
        CashChoiseEntity entity;
        if (show != null && show.isShow()){
            entity = new CashChoiseEntity();
            entity.viewType = 32;
            entity.id = -2;
            entries.add(0, entity);
        }
        entity = new CashChoiseEntity();
        entity.viewType = 32;
        entity.id = 0;
        entries.add(entity);

        entryAdapter.setData(entries);
    }

    private void loadAccount() {
        // Stores hulubi as balance and shows it to two decimals; onFail only writes "0" to the
        // view and leaves balance untouched, so it stays -1 after a first failure.
        AppRequests.loadAccount(getApplicationContext(), new AppRequests.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity entity) {
                balance = entity.hulubi;
                binding.tvMoney.setText(String.format("%s", StringUtils.formatDecimal(entity.hulubi, 2)));
            }

            @Override
            public void onFail() {
                binding.tvMoney.setText("0");
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerShakeSensor();
    }

    /**
     * The request is sent only when fetchAd (the device check) answers through onEmpty; onStringResult
     * ignores its result.
     */
    private void requestCash() {
        fetchAd(activity, new StringCallback() {
            @Override
            public void onEmpty() {
                showProgressDialog(appContext);
                // selectedChoice and payType are read when the check answers, not when the button
                // was tapped.
                RGoCashRequest request = new RGoCashRequest(selectedChoice.id, payType);
                RequestSender.send(request, new ResultCallback(appContext, BaseResult.class) {

                    @Override
                    public void onResult(BaseResult baseResult) {
                        if (baseResult != null) {
                            // On success the finance-changed broadcast goes out before the dialog
                            // shows, and the loadChoices call below runs at once, resetting
                            // selectedChoice to the first returned choice.
                            if (baseResult.isSuccess()) {
                                sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                                final ConfirmDialog dialog = new ConfirmDialog(activity);
                                dialog.setMessage(baseResult.msg).setButtons(
                                        new DialogButton(getString(R.string.sure), appContext.getResources().getColor(R.color.soft),
                                                new DialogClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        // Confirming reloads the balance and, unless is_cpl
                                                        // is 1, opens the hongbao dialog.
                                                        dialog.dismiss();
                                                        loadAccount();
                                                        if (prefs.getInt("is_cpl", 0) != 1) {
                                                            showHongbaoDialog(activity, "提现页面", 0, -1);
                                                        }
                                                    }
                                                })
                                );
                                if (!activity.isFinishing() && !dialog.isShowing()) {
                                    dialog.show();
                                }
                                loadChoices();
                            } else {
                                // A refused withdrawal toasts the server's message, a null result
                                // shows err0 and a request error shows err1; onFinish dismisses
                                // the progress dialog.
                                ToastUtils.show(appContext, baseResult.msg);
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

            @Override
            public void onStringResult(String action) {
            }
        });
    }

    private void loadAlipay() {
        // Loads the bound account for type 1; a non-empty payId shows as "payId(payName)",
        // otherwise the tvGoAlipay prompt is shown selected. A failed request leaves alipay and
        // the views as they were. A non-null alipay with an empty payId still counts as bound for
        // onClick's null check.
        RGetAlipayRequest request = new RGetAlipayRequest(1);
        RequestSender.send(request, new ResultCallback(appContext, AlipayResult.class) {
            @Override
            public void onResult(BaseResult baseResult) {
                AlipayResult result = (AlipayResult) baseResult;
                if (result != null && result.isSuccess()) {
                    alipay = result.data;
                    if (alipay != null && !TextUtils.isEmpty(alipay.payId)) {
                        binding.tvAlipay.setText(alipay.payId + "(" + alipay.payName + ")");
                        binding.tvAlipay.setVisibility(View.VISIBLE);
                        binding.tvGoAlipay.setVisibility(View.GONE);
                    } else {
                        binding.tvAlipay.setVisibility(View.GONE);
                        binding.tvGoAlipay.setVisibility(View.VISIBLE);
                        binding.tvGoAlipay.setSelected(true);
                    }
                }
            }
        });
    }

    private void showLotteryDialog(String msg, String tip) {
        // Reuses one GuideDialog while it is open, and its empty and retry callbacks do nothing.
        // The content is set right after show, and only when the dialog was actually shown.
        if (lotteryDialog == null) {
            lotteryDialog = new GuideDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {

                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !lotteryDialog.isShowing()) {
            lotteryDialog.show();
            lotteryDialog.setContent(msg, tip);
        }
        // Set on every call; dismissing clears lotteryDialog through clearHongbaoDialog, so the
        // next call creates a new dialog.
        lotteryDialog.setOnDismissListener(dialog -> clearHongbaoDialog(dialog));
    }

    private void clearHongbaoDialog(DialogInterface dialog) {
        lotteryDialog = null;
    }
}
