/*
 * Drives a user-account screen that shows profile, balance, total income, badges and a rotating
 * banner, and routes taps to other pages. onViewCreated runs initData to wire views and listeners,
 * then onRefresh. onRefresh is also the pull-to-refresh callback; it loads a config flag, then
 * several network results whose callbacks write straight into the binding, and each request's
 * onFinish calls finishRefresh. Most taps report a stat and hand a page opener to
 * AppRequests.checkLogin. Banners rotate through a Handler that posts message 110010 every 4000
 * ms, and bannerIndex is shared by that tick, the pager's page listener and loadBanners.
 */
package com.belnelin.ttqw.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.tools.StatusBarUtils;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.LoginActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.listener.PagerTouchListener;
import com.belnelin.ttqw.activity.account.CashActivity;
import com.belnelin.ttqw.activity.account.CashRecordActivity;
import com.belnelin.ttqw.activity.account.LotteryCostActivity;
import com.belnelin.ttqw.activity.account.VipListActivity;
import com.belnelin.ttqw.activity.my.AddPhoneActivity;
import com.belnelin.ttqw.activity.my.BindActivity;
import com.belnelin.ttqw.activity.my.MsgActivity;
import com.belnelin.ttqw.activity.my.MyHongbaoActivity;
import com.belnelin.ttqw.activity.my.SettingActivity;
import com.belnelin.ttqw.activity.task.GameActivity;
import com.belnelin.ttqw.binding.MainFragmentBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.fina.TodayAndAllEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetInfoRequest;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.account.RGetMyTodayRequest;
import com.belnelin.ttqw.http.request.my.RCheckHongbaoRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.UserResult;
import com.belnelin.ttqw.http.result.account.HongbaoListResult;
import com.belnelin.ttqw.http.result.account.TodayAndAllResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newlottery.dialog.GuideDialog;
import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;
import com.belnelin.ttqw.shanhu.ad_v3.AppDownloadAdTask;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private List<MainBannerEntity> banners;
    // 轮播图每 4 秒自动翻页
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 110010) {
                bannerIndex++;
                if (bannerIndex >= banners.size()) {
                    bannerIndex = 0;
                }
                // Jumps without animation. The page listener then sets bannerIndex to the same
                // position and updates the dots.
                binding.bannerPager.setCurrentItem(bannerIndex, false);
                bannerHandler.sendEmptyMessageDelayed(110010, 4000);
            }
        }
    };
    /**
     * Current banner page, written by the tick, by onPageSelected after a manual swipe, and reset
     * to 0 by loadBanners.
     */
    private int bannerIndex;
    private MainFragmentBinding binding;
    /**
     * Masked phone number from loadUserInfo. It is null until that request succeeds with data, and
     * an empty string means the server sent none.
     */
    private String phone;
    /**
     * Set to true only by a successful user-info response, even one without data. onPhoneClick
     * shows a wait toast until then.
     */
    private boolean phoneBound;
    private boolean pendingLoad = false;
    /**
     * Created lazily by showLotteryDialog and reset to null when it is dismissed, so each
     * dismissal leads to a fresh dialog next time.
     */
    private GuideDialog lotteryDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without a parent container. The binding root becomes the fragment's view and
        // the binding is used by every later method.
        binding = MainFragmentBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before onRefresh because it assigns swipeLayout, which onRefresh uses
        // when the user is logged out.
        initData();
        visibleToUser = true;
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Drops any queued banner tick so the handler does not page a pager whose view has been
        // destroyed.
        bannerHandler.removeMessages(110010);
        super.onDestroyView();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Applies a transparent status bar with light icons and a white navigation bar each time
        // data is refreshed.
        com.gyf.immersionbar.ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.5f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Shows or hides the ll28 row together with its divider line, so the two never disagree.
     */
    public void setUserSectionVisible(boolean show) {
        if (show) {
            binding.ll28.setVisibility(View.VISIBLE);
            binding.view28Line.setVisibility(View.VISIBLE);
        } else {
            binding.ll28.setVisibility(View.GONE);
            binding.view28Line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Pads the top bar by the status bar height plus 15 dp so its content sits below the
        // transparent status bar. For example, if dip2px returns 45 and the status bar is 72 px,
        // the padding is 117 px.
        int paddingSize = ViewUtils.dip2px(activity, 15) + statusBarHeight;
        binding.topBar.setPadding(0, paddingSize, 0, 0);

        // swipeLayout is the inherited field that onRefresh and the finishRefresh calls rely on.
        swipeLayout = binding.refreshLayout;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);

        binding.llAlipay.setOnClickListener(this);
        binding.llAccount.setOnClickListener(this);
        binding.llSetting.setOnClickListener(this);
        // These two rows are looked up by id from the root instead of through binding fields.
        binding.getRoot().findViewById(R.id.ll_myvip).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.ll_tixianjulu).setOnClickListener(this);
        binding.llKefu.setOnClickListener(this);
        binding.llLottery.setOnClickListener(this);
        binding.llMsg.setOnClickListener(this);
        binding.loggedInLayout.setOnClickListener(this);
        binding.llHongbao.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llDati.setOnClickListener(this);
        binding.llYiyuan.setOnClickListener(this);
        binding.llOnecash.setOnClickListener(this);
        binding.tvCash.setOnClickListener(this);
        binding.llTaskJilu.setOnClickListener(this);
        binding.llCashJilu.setOnClickListener(this);
        binding.llCardTicket.setOnClickListener(this);
        binding.llNologin.setOnClickListener(this);
        // The badge starts hidden and is shown only when loadHongbaoCount reports a positive
        // count.
        binding.hongbaoBadge.setVisibility(View.GONE);
        binding.llYue.setOnClickListener(this);
        binding.llShouru.setOnClickListener(this);
        binding.ll28.setOnClickListener(this);

        AppConfigManager.getInstance().applyNumberFont(activity, binding.balanceText);
        AppConfigManager.getInstance().applyNumberFont(activity, binding.allIncomeText);

        // Registers a one-shot layout listener that sizes the header background. refreshUserInfo
        // registers another one on every refresh.
        setupBannerLayout();

        // Chooses between the cpl layout and the normal layout once, when the views are set up.
        // onRefresh reads the same flag again to decide whether to load banners.
        updateCplVisibility();

        AppConfigManager.getInstance().applyNumberFont(activity, binding.balanceText);

        binding.bannerPager.setListen(new PagerTouchListener() {
            @Override
            public void onTouchUp() {
                // Removes before posting, so a touch release never leaves two ticks queued and
                // auto-paging restarts a full 4000 ms after release.
                bannerHandler.removeMessages(110010);
                bannerHandler.sendEmptyMessageDelayed(110010, 4000);
            }

            @Override
            public void onTouchDown() {
                // While the pager reports stop, no tick is queued, so auto-paging pauses until
                // onTouchUp posts again.
                bannerHandler.removeMessages(110010);
            }
        });
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps bannerIndex in step with manual swipes so the next tick continues from the
                // page the user chose. With one banner the dots layout is empty and the loop does
                // nothing.
                bannerIndex = position;
                for (int i = 0; i < binding.dotsLayout.getChildCount(); i++) {
                    if (position == i) {
                        binding.dotsLayout.getChildAt(i).setBackgroundResource(R.drawable.dot_select);
                    } else {
                        binding.dotsLayout.getChildAt(i).setBackgroundResource(R.drawable.dot);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.topEntryView.setOnClickListener(v -> onTopClick(v));
    }

    private void onTopClick(View v) {
        JumpManager.getInstance().openTopEntry(activity);
    }

    private void updateCplVisibility() {
        // Only a stored value of 1 selects the cpl layout. Any other value, including the default
        // 0 when nothing is stored, selects the normal layout.
        boolean isCpl = YdApplication.getInstance().getInt("is_cpl", 0) == 1;
        if (isCpl) {
            showViews(binding.cplHeaderLayout, binding.tvCash, binding.cplLayout);
            hideViews(binding.llTaskJilu, binding.llCardTicket, binding.llHongbao, binding.llKefu, binding.normalLayout, binding.llOnecash);
        } else {
            hideViews(binding.cplHeaderLayout, binding.cplLayout);
            showViews(binding.tvCash, binding.llTaskJilu, binding.llCardTicket, binding.llHongbao, binding.llKefu, binding.normalLayout, binding.llOnecash);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Most cases report a stat, put a tag string on the view and pass that tag with a page
        // opener to checkLogin. The tag is set just before it is read, so getTag() is not null
        // there. Ids without a case run only super.onClick.
        switch (v.getId()) {
            // Two ids share each of the paired cases below and lead to the same page.
            case R.id.ll_yue:
            case R.id.tv_cash:
                AppRequests.reportStat(activity, "my.cash", 2, "");
                v.setTag("my_tv_cash");
                AppRequests.checkLogin(activity, () -> openCash(), v.getTag().toString());
                break;
            case R.id.ll_shouru:
            case R.id.ll_account:
                AppRequests.reportStat(activity, "my.account", 2, "");
                v.setTag("my_ll_account");
                AppRequests.checkLogin(activity, () -> openAccountPage(), v.getTag().toString());
                break;
            case R.id.ll_tixianjulu:
            case R.id.ll_cash_jilu:
                AppRequests.reportStat(activity, "my.cash_record", 2, "");
                v.setTag("my_ll_cash_record");
                AppRequests.checkLogin(activity, () -> openCashRecord(), v.getTag().toString());
                break;
            case R.id.ll_task_jilu:
                AppRequests.reportStat(activity, "my.task_record", 2, "");
                v.setTag("my_ll_my_task");
                AppRequests.checkLogin(activity, () -> openTaskRecord(), v.getTag().toString());
                break;
            case R.id.ll_card_ticket:
                AppRequests.reportStat(activity, "my.task_card", 2, "");
                v.setTag("my_ll_my_card");
                AppRequests.checkLogin(activity, () -> openMyCard(), v.getTag().toString());
                break;
            case R.id.ll_dati:
                AppRequests.reportStat(activity, "my.dati", 2, "");
                v.setTag("my_ll_dati");
                AppRequests.checkLogin(activity, () -> openGame(), v.getTag().toString());
                break;
            case R.id.ll_yiyuan:
                AppRequests.reportStat(activity, "my.one_cash", 2, "");
                v.setTag("my_ll_yiyuan");
                AppRequests.checkLogin(activity, () -> openYiyuan(), v.getTag().toString());
                break;
            case R.id.ll_onecash:
                // Shows a loading dialog and requests the one-cash task before deciding where to
                // go. onEmpty dismisses the dialog.
                showTaskDialog(activity);
                AppRequests.loadOneCash(activity, new AppRequests.OneCashCallback() {
                    @Override
                    public void onSuccess(OneCashV2Entity task) {
                        AppRequests.reportStat(activity, "my.one_cash", 2, "");
                        v.setTag("my_ll_yiyuan");
                        AppRequests.checkLogin(activity, () -> openOneCashPageAfterLogin(), v.getTag().toString());
                    }

                    private void openOneCashPageAfterLogin() {
                        JumpManager.getInstance().openOneCash(activity);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // 10032 and 10034 show the guide dialog with the server message and
                        // different button text. 10033 and 10035 only toast the message. Any other
                        // error code still opens the one-cash page through checkLogin, just as
                        // success does.
                        if (errorCode == 10032) {
                            showLotteryDialog(msg, "\u53bb\u62bd\u5956");
                        } else if (errorCode == 10034) {
                            showLotteryDialog(msg, "\u53bb\u9886\u7ea2\u5305");
                        } else if (errorCode == 10033 || errorCode == 10035) {
                            ToastUtils.showToast(activity, msg);
                        } else {
                            AppRequests.reportStat(activity, "my.one_cash", 2, "");
                            v.setTag("my_ll_yiyuan");
                            AppRequests.checkLogin(activity, () -> openOneCashPage(), v.getTag().toString());
                        }
                    }

                    private void openOneCashPage() {
                        JumpManager.getInstance().openOneCash(activity);
                    }

                    @Override
                    public void onEmpty() {
                        dismissTaskDialog();
                    }
                });
                break;
            case R.id.ll_hongbao:
                AppRequests.reportStat(activity, "my.red", 2, "");
                v.setTag("my_ll_hongbao");
                AppRequests.checkLogin(activity, () -> openHongbaoList(), v.getTag().toString());
                break;
            // The ll28, ll_nologin, ll_kefu and ll_setting cases open their pages directly without
            // checkLogin. ll28 and ll_nologin also report no stat.
            case R.id.ll28:
                JumpManager.getInstance().open28Page(activity);
                break;
            case R.id.ll_lottery:
                AppRequests.reportStat(activity, "my.lottery", 2, "");
                v.setTag("my_ll_lottery");
                AppRequests.checkLogin(activity, () -> openLotteryCost(), v.getTag().toString());
                break;
            case R.id.ll_myvip:
                AppRequests.reportStat(activity, "my.face_title", 2, "");
                v.setTag("my_ll_islogin");
                AppRequests.checkLogin(activity, () -> openVipList(), v.getTag().toString());
                break;
            // The message entry goes through checkLogin but reports no stat.
            case R.id.ll_msg:
                v.setTag("my_rl_msg");
                AppRequests.checkLogin(activity, () -> openMsg(), v.getTag().toString());
                break;
            case R.id.ll_alipay:
                AppRequests.reportStat(activity, "my.alipay", 2, "");
                v.setTag("my_ll_alipay");
                AppRequests.checkLogin(activity, () -> openBind(), v.getTag().toString());
                break;
            case R.id.ll_phone:
                AppRequests.reportStat(activity, "my.phone", 2, "");
                v.setTag("my_ll_phone");
                AppRequests.checkLogin(activity, () -> onPhoneClick(), v.getTag().toString());
                break;
            case R.id.ll_nologin:
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                startActivity(loginIntent);
                break;
            case R.id.ll_kefu:
                AppRequests.reportStat(activity, "my.service", 2, "");
                JumpManager.getInstance().openCustomerService(activity);
                break;
            case R.id.ll_setting:
                AppRequests.reportStat(activity, "my.setting", 2, "");
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                activity.startActivity(settingIntent);
                break;
        }
    }

    private void openGame() {
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    private void openCashRecord() {
        activity.startActivity(new Intent(activity, CashRecordActivity.class));
    }

    private void openBind() {
        activity.startActivity(new Intent(activity, BindActivity.class));
    }

    private void openAccountPage() {
        JumpManager.getInstance().openAccount(activity);
    }

    private void openCash() {
        activity.startActivity(new Intent(activity, CashActivity.class));
    }

    private void openLotteryCost() {
        activity.startActivity(new Intent(activity, LotteryCostActivity.class));
    }

    private void openMsg() {
        startActivity(new Intent(getContext(), MsgActivity.class));
    }

    private void openVipList() {
        startActivity(new Intent(getContext(), VipListActivity.class));
    }

    private void openYiyuan() {
        JumpManager.getInstance().openOneCash(activity);
    }

    private void openHongbaoList() {
        startActivity(new Intent(getContext(), MyHongbaoActivity.class));
    }

    /**
     * Has three outcomes. If no user info has loaded yet, it shows a wait toast. If the phone is
     * empty, it opens AddPhoneActivity. Otherwise it shows a toast. The stored phone is masked, so
     * only its emptiness matters here.
     */
    private void onPhoneClick() {
        if (!phoneBound) {
            ToastUtils.showToast(getContext(), getString(R.string.wait));
        } else {
            if (TextUtils.isEmpty(phone)) {
                startActivity(new Intent(getContext(), AddPhoneActivity.class));
            } else {
                ToastUtils.showToast(getContext(), "\u60a8\u5df2\u7ed1\u5b9a\u624b\u673a\u53f7");
            }
        }
    }

    private void openTaskRecord() {
        JumpManager.getInstance().openTaskRecord(activity);
    }

    private void openMyCard() {
        JumpManager.getInstance().openMyCard(activity, 0);
    }

    @Override
    public void onRefresh() {
        // names is an inherited list, cleared so repeated refreshes do not pile up keys before
        // requesting the 28showFlag config.
        names.clear();
        names.add("28showFlag");
        AppConfigManager.getInstance().loadConfigs(activity, "showFlag", names, list -> onShowFlagResult(list));

        // Logged-in users get the network loads, whose onFinish callbacks each call finishRefresh.
        // Logged-out users get the spinner stopped at once, because no request will finish it.
        if (AppRequests.isLoggedIn()) {
            pendingRequests = 4;

            loadAccountBalance();
            loadTodayIncome();
            loadUserInfo();
            loadHongbaoCount();
            observeBadgeCount();
        } else {
            swipeLayout.setRefreshing(false);
        }
        // Uses the locally stored user rather than isLoggedIn, so the header updates even when the
        // network loads are skipped.
        refreshUserInfo();
        // Banners load whether or not the user is logged in, but never in cpl mode, where the
        // banner-free layout is active.
        if (YdApplication.getInstance().getInt("is_cpl", 0) != 1) {
            loadBanners();
        }
    }

    private void onShowFlagResult(List list) {
        // The section shows only when the first value is exactly "true". An empty list, an empty
        // string or any other value, including "TRUE", hides it.
        if (list.size() > 0 && StringUtils.isNotEmpty((String) list.get(0))) {
            if(((String) list.get(0)).equals("true")){
                setUserSectionVisible(true);
            }else {
                setUserSectionVisible(false);
            }
        } else {
            setUserSectionVisible(false);
        }
    }

    private void refreshUserInfo() {
        if (YdApplication.getInstance().hasUser()) {
            hideViews(binding.llNologin);
            showViews(binding.loggedInLayout);
            UserEntity user = YdApplication.getInstance().getUserEntity();
            ImageLoader.load(binding.faceImage, Uri.parse(user.faceUrl));
            binding.nicknameText.setText(user.nickName);
            // The id is formatted with %d, so userId must be an integral type or String.format
            // throws.
            binding.userIdText.setText(String.format("\u54de\u54deID: %d", user.userId));
        } else {
            showViews(binding.llNologin);
            hideViews(binding.loggedInLayout);
            // Clears the balance on logout because loadAccountBalance is not called for logged-out
            // users and would otherwise leave the previous value.
            binding.balanceText.setText("0");
        }
        setupBannerLayout();
    }

    //今日及累计收入，显示累计收入
    private void loadTodayIncome() {
        // Shows the total income formatted with 2 passed as the digit argument. A failed or empty
        // result shows "0". The today figure in the response is not displayed.
        RequestSender.send(new RGetMyTodayRequest(), new ResultCallback(getContext(), TodayAndAllResult.class) {
            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onSuccess(BaseResult result) {
                TodayAndAllResult r = (TodayAndAllResult) result;

                if (r != null && r.isSuccess() && r.data != null) {
                    TodayAndAllEntity entity = r.data;
                    binding.allIncomeText.setText(StringUtils.formatNumber(entity.allIncome, 2));
                } else {
                    binding.allIncomeText.setText("0");
                }
            }
        });
    }

    /**
     * Writes the hulubi balance on success and "0" on failure. Both paths end in finishRefresh
     * through onFinish.
     */
    private void loadAccountBalance() {
        AppConfigManager.getInstance().applyNumberFont(activity, binding.balanceText);
        AppRequests.loadAccount(getContext(), new AppRequests.AccountCallback() {
            @Override
            public void onFinish() {
                finishRefresh();
            }

            @Override
            public void onSuccess(AccountEntity account) {
                binding.balanceText.setText(StringUtils.formatNumber(account.hulubi, 2));
            }

            @Override
            public void onFail() {
                binding.balanceText.setText("0");
            }
        });
    }

    public void setHongbaoBadge(int count) {
        // Any positive count shows the badge. Zero or a negative count hides it.
        if (count > 0) {
            showViews(binding.hongbaoBadge);
        } else {
            hideViews(binding.hongbaoBadge);
        }
    }

    private void loadHongbaoCount() {
        RequestSender.send(new RCheckHongbaoRequest(), new ResultCallback(getContext(), HongbaoListResult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }

            @Override
            public void onSuccess(BaseResult result) {
                HongbaoListResult r = (HongbaoListResult) result;

                // A non-success response leaves the badge as it was, which is hidden on first
                // load.
                if (r != null && r.isSuccess()) {
                    setHongbaoBadge(r.count);
                }
            }
        });
    }

    /**
     * On success, stores a masked phone number, toggles the invite view and shows the inviter id.
     * Nothing on screen changes when the response fails.
     */
    public void loadUserInfo() {
        RequestSender.send(new RGetInfoRequest(), new ResultCallback(activity, UserResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                UserResult r = (UserResult) result;
                if (r != null && r.isSuccess()) {
                    MainFragment.this.phoneBound = true;
                    if (r.data != null) {
                        phone = r.data.phone;
                        phone = phone == null ? "" : phone;
                        if (phone.length() > 6) {
                            // Keeps the first three and last three characters. For example,
                            // "12345678901" becomes "123****901". Numbers of six characters or
                            // fewer are shown unmasked.
                            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 3);
                        }
                        binding.phoneText.setText(phone);
                        // 1 shows the invite view and 0 hides it. Any other value leaves its
                        // visibility unchanged.
                        if (r.data.inviteExpert == 1) {
                            binding.inviteExpertView.setVisibility(View.VISIBLE);
                        } else {
                            if (r.data.inviteExpert == 0) {
                                binding.inviteExpertView.setVisibility(View.GONE);
                            }
                        }
                        binding.inviterIdText.setText("ID: "+r.data.recomUserId);
                    }
                }
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    private void setUnreadVisibility(int unreadCount) {
        // Shows the unread dot only for a positive count.
        binding.unreadDot.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void observeBadgeCount() {
        AppRequests.loadUnreadCount(activity, unreadCount -> setUnreadVisibility(unreadCount));
    }

    private void setupBannerLayout() {
        // Waits for a layout pass, then sizes the header background to screen width by width × 182
        // / 375 and removes itself so it runs only once. For example, width 1080 gives height 524
        // after integer division, and a background width of 1081.
        binding.headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ViewUtils.getScreenWidth(activity);
                int height = width * 182 / 375;
                ViewUtils.setViewSize(activity, binding.headerBackground, width + 1, height);
                binding.headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void loadBanners() {
        // The request is built with 5. An empty list or failed result hides the banner area.
        // Otherwise it stores the list, rebuilds the dots, resizes the area, sets a fresh adapter
        // and restarts the timer.
        RequestSender.send(new RGetMainBannerRequest(5), new ResultCallback(getContext(), HomeBannerResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                HomeBannerResult r = (HomeBannerResult) result;
                if (r != null && r.isSuccess() && r.data != null && r.data.size() > 0) {
                    showViews(binding.bannerLayout);

                    MainFragment.this.banners = r.data;
                    binding.dotsLayout.removeAllViews();
                    // Dots are built only for two or more banners. Each is a dip2px(5) square with
                    // 10 px margins on both sides, and the first starts selected.
                    if (MainFragment.this.banners.size() > 1) {
                        for (int i = 0; i < MainFragment.this.banners.size(); i++) {
                            View dot = new View(activity);
                            if (i == 0) {
                                dot.setBackgroundResource(R.drawable.dot_select);
                            } else {
                                dot.setBackgroundResource(R.drawable.dot);
                            }
                            int size = ViewUtils.dip2px(activity, 5);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                            params.leftMargin = 10;
                            params.rightMargin = 10;
                            dot.setLayoutParams(params);
                            binding.dotsLayout.addView(dot);
                        }
                    }

                    int screenWidth = ViewUtils.getDisplayWidth(activity);
                    int bannerWidth = screenWidth - ViewUtils.dip2px(activity, 20);
                    // Scales the height from the first banner's aspect ratio applied to display
                    // width minus 20 dp. A width of 0 skips the resize to avoid dividing by zero.
                    // For example, bannerWidth 1020 and an image of 690×300 give 443.
                    if (banners.get(0).width > 0) {
                        int w = bannerWidth;
                        int h = w * banners.get(0).height / banners.get(0).width;
                        ViewUtils.resizeView(activity, binding.bannerLayout, ViewUtils.getDisplayWidth(activity), h);
                    }

                    BannerPagerAdapter adapter = new BannerPagerAdapter(activity);
                    // Keeps up to five pages on each side of the current one alive, so small
                    // banner sets are not re-inflated while paging.
                    binding.bannerPager.setOffscreenPageLimit(5);
                    binding.bannerPager.setAdapter(adapter);
                    binding.bannerPager.setCurrentItem(0, false);
                    bannerIndex = 0;
                    // Removing before posting stops a repeated refresh from queuing a second tick
                    // and doubling the paging speed.
                    bannerHandler.removeMessages(110010);
                    bannerHandler.sendEmptyMessageDelayed(110010, 4000);
                } else {
                    binding.bannerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }

    /**
     * Reads the fragment's banners list at call time. Its count is 0 while the list is null or
     * empty, and a new adapter is set whenever the list is replaced.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        private Context context;

        public BannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return (banners != null && banners.size() > 0) ? banners.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates a fresh page for each position and loads its image. The click handler
            // captures this position to look up the banner.
            View bannerView = View.inflate(context, R.layout.item_home_banner_layout, null);
            SimpleDraweeView img_banner = bannerView.findViewById(R.id.img_banner);

            ImageLoader.load(img_banner, Uri.parse(banners.get(position).imgSrc));
            img_banner.setOnClickListener((view) -> onBannerClick(position, view));
            container.addView(bannerView);
            return bannerView;
        }

        /**
         * Logs an event, reports a stat with the banner id, then branches on the id. 22 starts an
         * app-download task with a new TaskEntity stored in the inherited task field, 24 loads the
         * new-year session, and any other id opens the banner with label "banner_" plus position,
         * e.g. "banner_2".
         */
        private void onBannerClick(int position, View view) {
            EventTracker.onEvent(activity, "um_my_banner");
            MainBannerEntity advert = banners.get(position);
            String um = "banner_" + position;
            AppRequests.reportStat(activity, "banner_place1", 2, "" + advert.id);
            if (advert.id == 22) {
                task = new TaskEntity();
                task.stepOne = 0.2f;
                task.adId = -1;
                new AppDownloadAdTask(MainFragment.this.activity, 103, task).showLoading();
            } else if (advert.id == 24) {
                AppRequests.loadNewYearNumber(activity, (entity, errorCode, msg) -> onNewYearSessionResult(entity, errorCode, msg));
            } else {
                JumpManager.getInstance().openBanner(MainFragment.this.activity, advert, um);
            }
        }

        /**
         * With an entity, status 1 opens the new-year home, status 0 opens the session, and any
         * other status opens the session only if redEnvelopeCount is positive. Without an entity,
         * codes 18001 and 18006 toast the message and any other code opens the home.
         */
        private void onNewYearSessionResult(NewYearCurrentSessionEntity entity, int errorCode, String msg) {
            if (entity != null) {
                if (entity.status == 1) {
                    JumpManager.getInstance().openNewYearHome(MainFragment.this.activity);
                } else if (entity.status == 0) {
                    JumpManager.getInstance().openNewYearSession(activity, entity);
                } else {
                    if (entity.redEnvelopeCount > 0) {
                        JumpManager.getInstance().openNewYearSession(activity, entity);
                    } else {
                        JumpManager.getInstance().openNewYearHome(MainFragment.this.activity);
                    }
                }
            } else {
                if (errorCode == 18001 || errorCode == 18006) {
                    ToastUtils.showToast(activity, msg);
                } else {
                    JumpManager.getInstance().openNewYearHome(MainFragment.this.activity);
                }
            }
        }
    }

    /**
     * The dialog is built once with empty callbacks and shown only while the activity is not
     * finishing and the dialog is not already visible. Its content is set after show. The dismiss
     * listener is set again on every call.
     */
    private void showLotteryDialog(String msg, String btnText) {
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
            lotteryDialog.setContent(msg, btnText);
        }
        lotteryDialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Clearing the field makes the next showLotteryDialog build a new dialog instead of
        // reusing the dismissed one.
        lotteryDialog = null;
    }
}
