/*
 * Runs the app's home tab: onViewCreated wires adapters, click listeners and draggable floating
 * buttons through initData, then onRefresh starts a batch of independent network loads that each
 * fill one section of the page, and most of them call finishRefresh when they end. One main-thread
 * Handler owns all timed work. It runs the watch-video countdown, a one-second shake loop for each
 * floating button, and a two-second rotation for three vertical ticker lists, each keyed by its
 * own message id. Rotation state is a source list plus a descending index per list, shared between
 * the load methods and handleMessage, and the list is requested again once the index runs out.
 * Floating-button positions persist as "x|y" preference strings, and onDestroy clears the Handler
 * so no loop outlives the fragment.
 */
package com.belnelin.ttqw.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerView;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.MyDragView1;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.video.AdVideoController;
import com.belnelin.ttqw.adapter.main.AllLookAdapter;
import com.belnelin.ttqw.adapter.main.MainBangAdapter;
import com.belnelin.ttqw.adapter.home.BangItemAdapter;
import com.belnelin.ttqw.adapter.main.MainIngAdapter;
import com.belnelin.ttqw.adapter.main.MainRecommendAdapter;
import com.belnelin.ttqw.banner.CommonBannerAdapter;
import com.belnelin.ttqw.binding.FragmentTabMainBinding;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.cpl.request.CplBangRequest;
import com.belnelin.ttqw.cpl.result.CplGameBangResult;
import com.belnelin.ttqw.dialog.TaskPopupDialog;
import com.belnelin.ttqw.entity.AdVideoEntity;
import com.belnelin.ttqw.entity.HomeTopEntity;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.home.HomeBangEntity;
import com.belnelin.ttqw.entity.home.TabHomeAllLookEntity;
import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.entity.invite.InvitePollEntity;
import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.event.EmptyEvent;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetAdVideoRequest;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.RGetMainDeskRequest;
import com.belnelin.ttqw.http.request.RGetMainTopRequest;
import com.belnelin.ttqw.http.request.home.RMainDoingRequest;
import com.belnelin.ttqw.http.request.home.RMainTaskRequest;
import com.belnelin.ttqw.http.request.home.RecentRequest;
import com.belnelin.ttqw.http.request.home.ScrollListRequest;
import com.belnelin.ttqw.http.request.home.TopDayRequest;
import com.belnelin.ttqw.http.request.home.TopDetailRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteScrollRequest;
import com.belnelin.ttqw.http.result.AdVideoResult;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.HomeModuleResult;
import com.belnelin.ttqw.http.result.TabHomeTopResult;
import com.belnelin.ttqw.http.result.home.TabHomeAllLookResult;
import com.belnelin.ttqw.http.result.home.TabHomeBangResult;
import com.belnelin.ttqw.http.result.home.TabHomeDoingResult;
import com.belnelin.ttqw.http.result.home.TabHomeZhedieResult;
import com.belnelin.ttqw.http.result.invite.InviteScrollResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.NewYearManager;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;
import com.belnelin.ttqw.newlottery.dialog.GuideDialog;
import com.belnelin.ttqw.newyearactivity.http.NewYearIsShowRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearIsShowResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.welfare.entity.ConfigDataEntity;
import com.belnelin.ttqw.widget.recyclerpager.LeftDecoration;
import com.belnelin.ttqw.widget.recyclerpager.SlideInUpAnimationAdapter;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.AppRequests.AccountCallback;
import com.belnelin.ttqw.business.AppRequests.OneCashCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the pull-to-refresh listener, so a swipe calls onRefresh. It is also the callback
 * of weakHandler, so its message 10001 arrives in handleMsg rather than in the inner Handler.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeakHandler.MessageCallback {
    /**
     * Every view reference in the class goes through this binding, so nothing here may run before
     * onCreateView has assigned it.
     */
    public FragmentTabMainBinding binding;
    /**
     * A single shake animation loaded in onViewCreated and shared by all floating views; the
     * Handler loops restart it on whichever view they own.
     */
    public Animation myAnimation_Scale;
    /**
     * Holds the most recent top-notice payload, replaced on each successful loadTopNotice.
     */
    public HomeTopEntity homeTopEntity;


    /**
     * Set by loadAdVideo. Message 110010 decrements its time field in place, so the countdown only
     * starts after this field has been assigned.
     */
    private AdVideoEntity adVideoEntity;


    //投票
    private InvitePollAdapter invitePollAdapter;

    //提现
    private TabCashAdapter adapterCash1, adapterCash2;

    /**
     * Adapter for desk modules of request type 3 (rvConfig); loadModuleTop fills it.
     */
    private MainDeskAdapter moduleTopAdapter;

    /**
     * Adapter for desk modules of request type 4 (rvCenterConfig); loadModuleBottom fills it.
     */
    private MainDeskAdapter2 moduleBottomAdapter;

    /**
     * Created lazily by showLotteryDialog and reset to null on dismiss, so the next call builds a
     * fresh dialog.
     */
    private GuideDialog dialog;

    /**
     * Drives the five-second ticker refresh through handleMsg; created at the end of
     * onViewCreated.
     */
    private WeakHandler weakHandler;

    /**
     * Shows the rewarded video for the floating ad button and for watch_video desk modules;
     * created in initData.
     */
    private AdVideoController videoHelper;

    //看视频倒计时、悬浮按钮抖动以及各列表的轮播
    private Handler handler = new Handler() {
        // Each branch follows the same pattern: remove pending copies of its own message id, do
        // one step, then post itself again. This keeps a single live chain per feature even when a
        // load method restarts it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown tick for the ad button. Starting from time 2, startAdCountdown shows 2;
            // the ticks give 1, then 0 (each redrawn and rescheduled); the next tick gives -1,
            // which stops the chain and shows the ready label onWatchVideoClick checks for.
            if (msg.what == 110010) {
                adVideoEntity.time -= 1;
                if (adVideoEntity.time < 0) {
                    handler.removeMessages(110010);
                    binding.tvAdTime.setText("马上看");
                } else {
                    startAdCountdown();
                }
            } else if (msg.what == 11003) {
                // Removing before re-posting means repeated starts from loadAdVideo do not stack
                // into a faster shake.
                handler.removeMessages(11003);
                binding.adView.startAnimation(myAnimation_Scale);
                handler.sendEmptyMessageDelayed(11003, 1000);
            } else if (msg.what == 11004) {
                handler.removeMessages(11004);
                binding.mdvNewLottery.startAnimation(myAnimation_Scale);
                handler.sendEmptyMessageDelayed(11004, 1000);
            } else if (msg.what == 11006) {
                handler.removeMessages(11006);
                binding.mdvNewCashRedEnvelope.startAnimation(myAnimation_Scale);
                handler.sendEmptyMessageDelayed(11006, 1000);
            } else if (msg.what == 11005) {
                // Same one-second shake loop for the new-year float view without a countdown.
                handler.removeMessages(11005);
                binding.atNewyearNotime.startAnimation(myAnimation_Scale);
                handler.sendEmptyMessageDelayed(11005, 1000);
            } else if (msg.what == 100022) {
                // Rotation for the kljh list. While autoScrollEnabled is false the branch only
                // reschedules. Otherwise it prepends kljh_list3[kljh_page1], scrolls to the top
                // and moves the index down. With size 5 and index 1, items 1 and 0 are shown, then
                // the index is -1: the next tick resets it to 5, calls loadAllLook(true) and posts
                // at once, where the clamp turns 5 into 4.
                if (autoScrollEnabled) {
                    if (kljh_page1 < 0) {
                        // The reset to size is never used directly as an index. The immediate
                        // repost hits the clamp below, which lowers it to size - 1, so the fresh
                        // or unchanged list is walked from its end.
                        kljh_page1 = kljh_list3.size();
                        loadAllLook(true);
                        handler.removeMessages(100022);
                        handler.sendEmptyMessage(100022);
                        return;
                    }
                    if (kljh_page1 >= kljh_list3.size()) {
                        kljh_page1 = kljh_list3.size() - 1;
                    }
                    // Rows are only added in this branch. Unlike the two branches below, nothing
                    // trims the adapter afterwards.
                    kljh_adapter.addFirst(kljh_list3.get(kljh_page1));
                    binding.rvAllLook.scrollToPosition(0);
                    kljh_page1--;
                }
                handler.removeMessages(100022);
                handler.sendEmptyMessageDelayed(100022, 2000);
            } else if (msg.what == 100023) {
                // Same walk-down rotation as 100022, over bangItemList, but it does not consult
                // autoScrollEnabled.
                if (bangItem_page1 < 0) {
                    bangItem_page1 = bangItemList.size();
                    loadCplBang(true);
                    handler.removeMessages(100023);
                    handler.sendEmptyMessage(100023);
                    return;
                }
                if (bangItem_page1 >= bangItemList.size()) {
                    bangItem_page1 = bangItemList.size() - 1;
                }
                bangItemAdapter.addFirst(bangItemList.get(bangItem_page1));
                binding.rvDafuwen.scrollToPosition(0);
                bangItem_page1--;
                // After each prepend the last row is dropped once the adapter holds more than two
                // rows, so the window shows at most two entries.
                if (bangItemAdapter.getItems().size() > 2) {
                    bangItemAdapter.removeItem(bangItemAdapter.getItems().size() - 1);
                }
                handler.removeMessages(100023);
                handler.sendEmptyMessageDelayed(100023, 2000);
            } else if (msg.what == 100024) {
                // Same rotation over invitePollList with the branches reversed: a non-negative
                // index shows a row, and a negative one reloads with loadInviteScroll(true) and
                // reposts immediately.
                if (inviteIndex >= 0) {
                    if (inviteIndex >= invitePollList.size()) {
                        inviteIndex = invitePollList.size() - 1;
                    }
                    invitePollAdapter.addFirst(invitePollList.get(inviteIndex));
                    binding.rvInvite.scrollToPosition(0);
                    inviteIndex--;
                    if (invitePollAdapter.getItems().size() > 2) {
                        invitePollAdapter.removeItem(invitePollAdapter.getItems().size() - 1);
                    }
                    handler.removeMessages(100024);
                    handler.sendEmptyMessageDelayed(100024, 2000);
                } else {
                    inviteIndex = invitePollList.size();
                    loadInviteScroll(true);
                    handler.removeMessages(100024);
                    handler.sendEmptyMessage(100024);
                }
            }
        }
    };


    /**
     * Inflates through the activity's LayoutInflater without the container, so the root is not
     * attached to a parent here; the fragment framework adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTabMainBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    /**
     * The order matters. The shake animation and the kljh and bang lists must exist before
     * initData and onRefresh, because load callbacks and Handler branches read them without null
     * checks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myAnimation_Scale = AnimationUtils.loadAnimation(activity, R.anim.shake);
        kljh_list2 = new ArrayList<>();
        kljh_list3 = new ArrayList<>();
        bang_list1 = new ArrayList<>();
        bang_list2 = new ArrayList<>();
        initData();
        visibleToUser = true;
        onRefresh();

        // The ticker value depends only on the clock: milliseconds / 5000 minus a fixed constant,
        // so it rises by one every five seconds. handleMsg later rewrites it with a "¥" prefix
        // that this first text lacks.
        binding.tvAnimNum.setText(StringUtils.formatNumber(String.valueOf((System.currentTimeMillis() / 5000 - 314364311L))) + "");
        weakHandler = new WeakHandler(this);
        // Clears any earlier 10001 before posting, so a recreated view keeps a single five-second
        // chain.
        weakHandler.removeMessages(10001);
        weakHandler.sendEmptyMessageDelayed(10001, 5000);
    }

    /**
     * Marks the fragment for refresh and reapplies the immersive bar settings: transparent status
     * bar, dark status icons and black navigation bar.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        needRefresh = true;
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The status bar is transparent, so the top container is padded by its height.
        // loadTopNotice moves this padding off when the notice row, which carries its own padding,
        // is shown.
        binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
        swipeLayout = binding.layRefresh;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);

        // These views pass `this` as listener, so their clicks are dispatched by id in onClick.
        binding.llDaka.setOnClickListener(this);
        binding.llAnim.setOnClickListener(this);
        binding.tvTodaybang.setOnClickListener(this);
        binding.tvTorrowbang.setOnClickListener(this);
        // Starts on the today tab, matching the initial todayBangSelected = true.
        binding.tvTodaybang.setSelected(true);
        binding.llMoney.setOnClickListener(this);
        binding.llCard.setOnClickListener(this);
        binding.imgTopClose.setOnClickListener(this);
        binding.llDoing.setOnClickListener(this);
        binding.llJingxuan.setOnClickListener(this);

        binding.llEveryday.setOnClickListener(v -> {
            JumpManager.getInstance().toEveryday(activity);
        });

        task_adapter = new MainRecommendAdapter(activity);
        binding.rvTask.setAdapter(task_adapter);

        doingAdapter = new MainIngAdapter(activity);
        binding.rvIng.setAdapter(doingAdapter);
        // A negative left decoration of -8dp makes the rvIng items overlap horizontally.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("left_decoration", ViewUtils.dpToPx(activity, -8));
        binding.rvIng.addItemDecoration(new LeftDecoration(spaceMap));


        // Both dimensions come from the inherited screenHeight. With screenHeight 1080 and density
        // 3, 1080 - 72 = 1008, and 1008 * 50 / 351 = 143 in integer math. Multiplying before
        // dividing keeps that precision.
        int bannerImgHeight = screenHeight - ViewUtils.dpToPx(activity, 24);
        int bannerImgWidth = bannerImgHeight * 50 / 351;
        ViewUtils.setViewSize(activity, binding.reBang, bannerImgHeight, bannerImgWidth);
        binding.viewBang.setOnClickListener(this);

        // Clicking a today row calls expandBangItem with type 3, which loads that user's detail
        // into the clicked entity and redraws only that row.
        bang_adapter1 = new MainBangAdapter(activity, (o, position) -> {
            HomeBangEntity homeBangEntity = (HomeBangEntity) o;
            if (homeBangEntity != null) {
                expandBangItem(3, homeBangEntity, bang_adapter1.getItems(), position);
            }
        });
        binding.rvToday.setAdapter(bang_adapter1);

        bang_adapter2 = new MainBangAdapter(activity, (o, position) -> {
            HomeBangEntity homeBangEntity = (HomeBangEntity) o;
            if (homeBangEntity != null) {
                expandBangItem(4, homeBangEntity, bang_adapter2.getItems(), position);
            }
        });
        binding.rvTorrow.setAdapter(bang_adapter2);

        binding.llTop.setPadding(0, statusBarHeight, 0, 0);


        // The three rotating lists use a slide-in-up animator, so each row prepended by the
        // Handler slides in from below.
        kljh_adapter = new AllLookAdapter(activity);
        binding.rvAllLook.setAdapter(kljh_adapter);
        binding.rvAllLook.setItemAnimator(new SlideInUpAnimationAdapter(new LinearInterpolator()));

        bangItemAdapter = new BangItemAdapter(activity);
        binding.rvDafuwen.setAdapter(bangItemAdapter);
        binding.rvDafuwen.setItemAnimator(new SlideInUpAnimationAdapter(new LinearInterpolator()));

        invitePollAdapter = new InvitePollAdapter(activity);
        binding.rvInvite.setAdapter(invitePollAdapter);
        binding.rvInvite.setItemAnimator(new SlideInUpAnimationAdapter(new LinearInterpolator()));

        adapterCash1 = new TabCashAdapter(activity);
        // Both cash lists scroll horizontally; loadCashData splits one response between them.
        binding.rvCash1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCash1.setAdapter(adapterCash1);

        adapterCash2 = new TabCashAdapter(activity);
        binding.rvCash2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCash2.setAdapter(adapterCash2);

        binding.rvCash1.setOffectwidth(4);
        binding.rvCash2.setOffectwidth(4);
        binding.rvCash1.setOffectHeight(0);
        binding.rvCash2.setOffectHeight(0);

        // The first scroll in either direction hides the imgHua hint and stores the flag, so the
        // hint never returns. Both branches do the same thing, and a callback with equal scrollY
        // does nothing.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY > oldScrollY) {
                if (!YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false)) {
                    YdApplication.getInstance().putBoolean("sp_key_home_shanghua", true);
                    hideViews(binding.imgHua);
                }
            } else if (scrollY < oldScrollY) {
                if (!YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false)) {
                    YdApplication.getInstance().putBoolean("sp_key_home_shanghua", true);
                    hideViews(binding.imgHua);
                }
            }
        });
        // Applies the stored flag when the view is created, so a hint dismissed in an earlier
        // session stays hidden.
        if (YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false)) {
            hideViews(binding.imgHua);
        } else {
            showViews(binding.imgHua);
        }

        // The ticker rolls changed digits upward over 500 ms each time handleMsg sets a new value.
        AppConfigManager.getInstance().initTicker(activity, binding.tvAnimNum);
        binding.tvAnimNum.setAnimationDuration(500);
        binding.tvAnimNum.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        binding.tvAnimNum.setGravity(Gravity.CENTER);

        binding.reDafuwen.setOnClickListener(v -> {
            EventTracker.onEvent(activity, "um_home_dafuweng_moudle_dafuweng");
            JumpManager.getInstance().toDafuweng(activity);
        });
        binding.reInvite.setOnClickListener(v -> {
            EventTracker.onEvent(activity, "UM_HOME_DAFUWENG_MOUDLE_invite");
            JumpManager.getInstance().toInvite(activity);
        });

        // Each floating view gets its saved or default position and its click handler here, before
        // any load method makes it visible.
        initLotteryPosition();
        bindLotteryClick();
        initNewYearPosition();
        initAdPosition();
        initRedEnvelopePosition();
        bindRedEnvelopeClick();
        videoHelper = new AdVideoController(activity, "首页看视频");
        // bannerList must exist before loadBanner runs. Its callback copies data into this list
        // only when it is non-null, and the banner click handler indexes the same list.
        bannerList = new ArrayList<>();
        moduleTopAdapter = new MainDeskAdapter(activity);
        // Positions 0 and 1 get their own tracking events. The action then depends on aim:
        // one-cash flow, rewarded video, the shanhu page, a blocked tuia_activity toast, or a
        // generic jumpTo with the entity's jumpData.
        moduleTopAdapter.setItemClickListener((o, position) -> {
            if (position == 0)
                EventTracker.onEvent(activity, "um_home_config_adapter_one_click");
            if (position == 1)
                EventTracker.onEvent(activity, "um_home_config_adapter_two_click");
            if (o != null) {
                MainDeskEntity homeBannerEntity = (MainDeskEntity) o;
                // aim is dereferenced directly here, so entities reaching this branch need a
                // non-null aim; the later checks put the literal first instead.
                if (homeBannerEntity.aim.equals("cash_yiyuan")) {
                    // On success the page opens after the login check. Error 10032 or 10034 shows
                    // the guide dialog with different button text, and 10033 or 10035 only toasts.
                    // Any other error code still goes through the login check and opens the page;
                    // an empty result dismisses the task dialog.
                    AppRequests.loadOneCash(activity, new OneCashCallback() {
                        private void openOneCashPage() {
                            JumpManager.getInstance().toOneCash(activity);
                        }

                        @Override
                        public void onSuccess(OneCashV2Entity entity) {
                            AppRequests.checkLogin(activity, this::openOneCashPage, "");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (code == 10032) {
                                showLotteryDialog(msg, "去抽奖");
                            } else if (code == 10034) {
                                showLotteryDialog(msg, "去领红包");

                            } else if (code == 10033 || code == 10035) {
                                ToastUtils.showToast(activity, msg);
                            } else {
                                AppRequests.checkLogin(activity, this::openOneCashPageRetry, "");

                            }
                        }

                        private void openOneCashPageRetry() {
                            JumpManager.getInstance().toOneCash(activity);
                        }

                        @Override
                        public void onEmpty() {
                            dismissTaskDialog();
                        }
                    });
                } else if ("watch_video".equals(homeBannerEntity.aim)) {//看视频
                    // Plays only while today's count is below the daily count and the stored wait
                    // has reached zero. A pending wait shows a toast, and a reached limit does
                    // nothing.
                    if (homeBannerEntity.configDataEntity.todayCount < homeBannerEntity.configDataEntity.count) {
                        if (homeBannerEntity.configDataEntity.time <= 0) {
                            if (videoHelper != null)
                                videoHelper.showAd();
                        } else {
                            ToastUtils.showToast(activity, "倒计时进行中,请等待");
                        }
                    }
                } else if ("shanhu".equals(homeBannerEntity.aim)) {
                    JumpManager.getInstance().toShanhu(activity);
                } else if ("tuia_activity".equals(homeBannerEntity.aim)
                        && homeBannerEntity.configDataEntity != null && !homeBannerEntity.configDataEntity.isCanDo) {//推啊活动
                    ToastUtils.showToast(activity, homeBannerEntity.configDataEntity.tipsMsg);
                } else {
                    JumpManager.getInstance().jumpTo(activity, homeBannerEntity.jumpData, "");
                }
            }
        });
        binding.rvConfig.setAdapter(moduleTopAdapter);

        moduleBottomAdapter = new MainDeskAdapter2(activity);
        // Same dispatch as the top module click, minus the per-position tracking events.
        moduleBottomAdapter.setListener((o, position) -> {
            if (o != null) {
                MainDeskEntity homeBannerEntity = (MainDeskEntity) o;
                if (homeBannerEntity.aim.equals("cash_yiyuan")) {
                    AppRequests.loadOneCash(activity, new OneCashCallback() {
                        private void openOneCashPage() {
                            JumpManager.getInstance().toOneCash(activity);
                        }

                        @Override
                        public void onSuccess(OneCashV2Entity entity) {
                            AppRequests.checkLogin(activity, this::openOneCashPage, "");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (code == 10032) {
                                showLotteryDialog(msg, "去抽奖");
                            } else if (code == 10034) {
                                showLotteryDialog(msg, "去领红包");

                            } else if (code == 10033 || code == 10035) {
                                ToastUtils.showToast(activity, msg);
                            } else {
                                AppRequests.checkLogin(activity, this::openOneCashPageRetry, "");

                            }
                        }

                        private void openOneCashPageRetry() {
                            JumpManager.getInstance().toOneCash(activity);
                        }

                        @Override
                        public void onEmpty() {
                            dismissTaskDialog();
                        }
                    });
                } else if ("watch_video".equals(homeBannerEntity.aim)) {//看视频
                    if (homeBannerEntity.configDataEntity.todayCount < homeBannerEntity.configDataEntity.count) {
                        if (homeBannerEntity.configDataEntity.time <= 0) {
                            if (videoHelper != null)
                                videoHelper.showAd();
                        } else {
                            ToastUtils.showToast(activity, "倒计时进行中,请等待");
                        }
                    }
                } else if ("shanhu".equals(homeBannerEntity.aim)) {
                    JumpManager.getInstance().toShanhu(activity);
                } else if ("tuia_activity".equals(homeBannerEntity.aim)
                        && homeBannerEntity.configDataEntity != null && !homeBannerEntity.configDataEntity.isCanDo) {//推啊活动
                    ToastUtils.showToast(activity, homeBannerEntity.configDataEntity.tipsMsg);
                } else {
                    JumpManager.getInstance().jumpTo(activity, homeBannerEntity.jumpData, "");
                }
            }
        });
        binding.rvCenterConfig.setAdapter(moduleBottomAdapter);
    }

    /**
     * Fetches detail rows for one user and attaches them to a bang entry. Types 1 and 2 come from
     * the load methods' onFinish: they set the list and the expanded flag on list[position] and
     * replace the whole adapter. Types 3 and 4 come from row clicks: they set only the list on the
     * given entity and redraw that row. An empty detail result changes nothing.
     */
    private void expandBangItem(int type, HomeBangEntity homeBangEntity, List<HomeBangEntity> list, int position) {
        RequestSender.send(new TopDetailRequest(homeBangEntity.userId),
                new ResultCallback(activity, TabHomeZhedieResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeZhedieResult r = (TabHomeZhedieResult) result;
                        if (r != null) {
                            if (r.success) {
                                if (r.data != null && r.data.size() > 0) {
                                    // Only types 1 and 2 set isZhankai; the click types 3 and 4
                                    // leave the expanded flag as it was.
                                    if (type == 1) {//展开
                                        list.get(position).list = r.data;
                                        list.get(position).isZhankai = true;
                                        bang_adapter1.replaceItems(list);
                                    } else if (type == 2) {
                                        list.get(position).list = r.data;
                                        list.get(position).isZhankai = true;
                                        bang_adapter2.replaceItems(list);
                                    } else if (type == 3) {
                                        homeBangEntity.list = r.data;
                                        bang_adapter1.notifyItemChanged(position);
                                    } else if (type == 4) {
                                        homeBangEntity.list = r.data;
                                        bang_adapter2.notifyItemChanged(position);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                    }
                });

        // This runs when the request is sent, not when it answers. Without a stored value the
        // prize defaults to 300, which formats as "300元", the same text setCashPrize gives with
        // %d.
        int prize = YdApplication.getInstance().getInt("cpl_game_config_prize", 300);
        String gold = String.format("%s元", prize);

        binding.tvDafuwenPrize.setText(gold);
    }

    /**
     * Readiness is judged from the label text, not from adVideoEntity.time. The ad plays only when
     * the label holds the exact ready literal set by loadAdVideo or the 110010 countdown.
     */
    public void onWatchVideoClick() {
        if (binding.tvAdTime.getText().toString().equals("马上看")) {
            if (adVideoEntity != null) {
                if (videoHelper != null)
                    videoHelper.showAd();
            }
        } else {
            ToastUtils.showToast(activity, "倒计时进行中,请等待");
        }
    }

    /**
     * The counter is assigned before any load starts. The loads run concurrently, so their
     * callbacks can finish in any order. loadPopupConfig also chains loadTaskPopup, which starts
     * the balance, doing-list, task, kljh and both bang loads after it.
     */
    @Override
    public void onRefresh() {
        pendingRequests = 13;
        loadPopupConfig();
        loadTopNotice();
        refreshTaskPopup();
        loadNewYear();
        loadCplBang(false);
        loadInviteScroll(false);
        loadCashData();
        loadNewLottery();
        loadRedEnvelope();
        loadBanner();
        loadModuleTop();
        loadModuleBottom();
    }

    /**
     * Created in onViewCreated, then cleared and refilled in place by the bang loads, so the
     * adapter and expandBangItem keep working on the same list objects.
     */
    private List<HomeBangEntity> bang_list1;
    private List<HomeBangEntity> bang_list2;

    private MainBangAdapter bang_adapter1, bang_adapter2;

    /***
     * 今日赚钱榜
     */
    private void loadTodayBang(boolean dialog) {
        if (dialog)
            showTaskDialog(activity);
        RequestSender.send(new TopDayRequest(0),
                new ResultCallback(activity, TabHomeBangResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeBangResult r = (TabHomeBangResult) result;
                        if (r != null) {
                            if (r.success) {
                                // An empty or missing list leaves the previous rows in place
                                // instead of clearing the section.
                                if (r.data != null && r.data.size() > 0) {
                                    bang_list1.clear();
                                    bang_list1.addAll(r.data);
                                    bang_adapter1.replaceItems(bang_list1);
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                        // onFinish runs after success or failure, so the first row of whatever the
                        // list holds, old or new, is auto-expanded with type 1.
                        if (bang_list1.size() > 0) {
                            expandBangItem(1, bang_list1.get(0), bang_list1, 0);
                        }
                        if (dialog)
                        dismissTaskDialog();
                    }
                });
    }

    /***
     * 昨日赚钱榜
     */
    private void loadYesterdayBang(boolean dialog) {
        if (dialog)
        showTaskDialog(activity);
        RequestSender.send(new TopDayRequest(-1),
                new ResultCallback(activity, TabHomeBangResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeBangResult r = (TabHomeBangResult) result;
                        if (r != null) {
                            if (r.success) {
                                if (r.data != null && r.data.size() > 0) {
                                    bang_list2.clear();
                                    bang_list2.addAll(r.data);
                                    bang_adapter2.replaceItems(bang_list2);
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                        // As in the today list, this expansion also runs after a failed request
                        // whenever earlier rows remain.
                        if (bang_list2.size() > 0) {
                            expandBangItem(2, bang_list2.get(0), bang_list2, 0);
                        }
                        if (dialog)
                        dismissTaskDialog();
                    }
                });
    }

    //最近入口
    List<TabHomeAllLookEntity> kljh_list2;
    //所有的
    List<TabHomeAllLookEntity> kljh_list3;
    private AllLookAdapter kljh_adapter;
    private int kljh_page1 = 0;
    private MainIngAdapter doingAdapter;

    /***
     * 可立即获得
     */
    private void loadAllLook(boolean all) {
        RequestSender.send(new RecentRequest(),
                new ResultCallback(activity, TabHomeAllLookResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeAllLookResult r = (TabHomeAllLookResult) result;
                        if (r != null) {
                            if (r.success) {
                                if (r.data != null && r.data.size() > 0) {
                                    if (!all) {
                                        kljh_list2.clear();
                                        // kljh_list3 is emptied before the field is pointed at the
                                        // new response. kljh_list2 is cleared and reused as the
                                        // adapter's backing list.
                                        kljh_list3.clear();
                                        kljh_list3 = r.data;
                                        // Walks from the end of the list and takes at most three
                                        // rows. The loop stops at i > 0, so index 0 is never among
                                        // them. With 10 items, rows 9, 8 and 7 are added and
                                        // kljh_page1 ends at 7, the index where the first rotation
                                        // tick starts. With a single item nothing is added.
                                        for (int i = kljh_list3.size() - 1; i > 0; i--) {
                                            if (kljh_list2.size() < 3) {
                                                kljh_list2.add(kljh_list3.get(i));
                                                kljh_page1 = i;
                                            }
                                        }
                                        kljh_adapter.replaceItems(kljh_list2);

                                        // The rotation starts one second after the first fill; any
                                        // chain already queued is removed first.
                                        handler.removeMessages(100022);
                                        handler.sendEmptyMessageDelayed(100022, 1000);
                                    } else {
                                        kljh_list3 = r.data;
                                    }
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                    }
                });
    }

    /***
     * 进行中的任务
     */
    private void loadTaskDoing() {
        RequestSender.send(new RMainTaskRequest(pageCount),
                new ResultCallback(activity, TabHomeDoingResult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeDoingResult r = (TabHomeDoingResult) result;
                        if (r != null) {
                            if (r.success) {
                                if (r.data != null && r.data.size() > 0) {
                                    pageCount++;
                                    task_adapter.replaceItems(r.data);

                                    showViews(binding.imgJingxuan);
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                    }
                });
    }

    /***
     * doing list
     */
    private MainRecommendAdapter task_adapter;

    private void loadDoingList() {
        RequestSender.send(new RMainDoingRequest(0),
                new ResultCallback(activity, TabHomeDoingResult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        TabHomeDoingResult r = (TabHomeDoingResult) result;
                        if (r != null) {
                            if (r.success) {
                                // Empty results leave the current doing rows and keep the imgDoing
                                // hint in whatever state it had.
                                if (r.data != null && r.data.size() > 0) {

                                    // Rows whose type is -1 are switched to view type 37.
                                    for (TabHomeDoingListEntity se : r.data) {
                                        if (se.type == -1)
                                            se.viewType = 37;
                                    }
                                    // With eight or more rows a trailer entity of view type 38 is
                                    // appended; for example, 8 rows become 9 adapter items. Fewer
                                    // rows get no trailer.
                                    if (r.data.size() >= 8) {
                                        r.data.add(new TabHomeDoingListEntity(38));
                                    }

                                    doingAdapter.replaceItems(r.data);

                                    showViews(binding.imgDoing);
                                }
                            } else {
                                ToastUtils.showToast(activity, r.msg);
                            }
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
     * Shows the card count and the today tag only when the returned list is non-empty. A null or
     * empty list shows "0" and hides the tag.
     */
    public void refreshTaskPopup() {
        loadCardList((flag, list) -> {
            finishRefresh();
            if (list != null && list.size() > 0) {
                binding.tvCard.setText(String.valueOf(list.size()));
                showViews(binding.tvTodayTag);
            } else {
                binding.tvCard.setText("0");
                hideViews(binding.tvTodayTag);
            }
        });
    }

    /**
     * The content is normalized, then split on '|': part 0 goes to the status label and part 1 to
     * the marquee line. For "A|B|C", A and B are shown and C is ignored. Fewer than two parts,
     * empty content, null data, failure or a failed request all hide the row and restore the top
     * padding.
     */
    private void loadTopNotice() {
        RequestSender.send(new RGetMainTopRequest(), new ResultCallback(getContext(), TabHomeTopResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                TabHomeTopResult r = (TabHomeTopResult) result;
                if (r != null && r.isSuccess()) {
                    if (r.data != null) {
                        homeTopEntity = r.data;
                        if (StringUtils.isNotEmpty(homeTopEntity.content)) {
                            String content = StringUtils.normalize(homeTopEntity.content);
                            String[] c = content.split("\\|");
                            if (c.length >= 2) {
                                showViews(binding.llTop);
                                binding.llTopTop.setPadding(0, 0, 0, 0);
                                binding.tvTopStatus.setText(StringUtils.unescape(c[0]));
                                binding.tvTopGun.setText(StringUtils.unescape(c[1]));
                                // A TextView marquee scrolls only when it is single-line,
                                // ellipsized with MARQUEE and selected, so all three are set
                                // together.
                                binding.tvTopGun.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                binding.tvTopGun.setSingleLine(true);
                                binding.tvTopGun.setSelected(true);
                                binding.tvTopGun.setFocusable(true);
                                binding.tvTopGun.setFocusableInTouchMode(true);
                            } else {
                                hideViews(binding.llTop);
                                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                            }
                        } else {
                            hideViews(binding.llTop);
                            binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                        }
                    } else {
                        hideViews(binding.llTop);
                        binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                    }
                } else {
                    hideViews(binding.llTop);
                    binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                }

            }

            @Override
            public void onFail() {
                super.onFail();
                hideViews(binding.llTop);
                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * Refreshes the notice and the balance; without a login the balance is shown as "0" and no
     * account request is made.
     */
    public void reloadTop() {
        loadTopNotice();
        if (AppRequests.isLoggedIn()) {
            loadAccountBalance();
        } else {
            binding.tvMoney.setText("0");
        }
    }

    /**
     * 看视频
     */
    public void loadAdVideo() {
        RequestSender.send(new RGetAdVideoRequest(), new ResultCallback(activity, AdVideoResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                AdVideoResult r = (AdVideoResult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    handler.removeMessages(110010);
                    adVideoEntity = r.data;
                    if (adVideoEntity.todayCount >= adVideoEntity.count) {
                        // Clears the view's animation before changing visibility, so a finished or
                        // hidden button does not keep the previous shake.
                        binding.adView.setAnimation(null);
                        hideViews(binding.adView);
                    } else {
                        binding.adView.setAnimation(null);
                        showViews(binding.adView);
                        if (adVideoEntity.time > 0) {
                            binding.adView.setEnabled(true);
                            startAdCountdown();
                        } else {
                            binding.tvAdTime.setText("马上看");
                            binding.adView.setEnabled(true);
                        }
                    }
                } else {
                    binding.adView.setAnimation(null);
                    hideViews(binding.adView);
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                binding.adView.setAnimation(null);
                hideViews(binding.adView);
            }

            @Override
            public void onFinish() {
                finishRefresh();
                // The shake loop starts 200 ms after a visible result and is stopped, with its
                // animation cancelled, after a hidden one.
                if (binding.adView.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(11003);
                    handler.sendEmptyMessageDelayed(11003, 200);
                } else {
                    handler.removeMessages(11003);
                    if (binding.adView.getAnimation() != null)
                        binding.adView.getAnimation().cancel();
                }
            }
        });
    }

    /***
     * 零钱钱包余额
     */
    private void loadAccountBalance() {
        AppRequests.loadAccount(activity, new AccountCallback() {
            @Override
            public void onSuccess(AccountEntity entity) {
                binding.tvMoney.setText(StringUtils.formatAmount(entity.hulubi, 2));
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
    public void onClick(View v) {
        super.onClick(v);
        // Most entries only navigate. The two tab entries swap the visible ranking list and its
        // label and store the choice in todayBangSelected, which view_bang uses to reload the
        // matching list with a progress dialog. ll_money, ll_doing and ll_jingxuan send
        // app-defined broadcast actions instead of starting pages directly.
        switch (v.getId()) {
            case R.id.img_top_close:
                hideViews(binding.llTop);
                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                break;
            case R.id.ll_daka:
                JumpManager.getInstance().toDaka(activity);
                break;
            case R.id.ll_anim:
                EventTracker.onEvent(activity, "sp_key_mhome_zhuanyixia_click");
                TaskPopupDialog taskPopupDialog = new TaskPopupDialog(activity, "", null);
                taskPopupDialog.show();
                break;
            case R.id.tv_todaybang:
                binding.tvTagDes.setText("今日赚(元)");
                todayBangSelected = true;
                binding.tvTodaybang.setSelected(true);
                binding.tvTorrowbang.setSelected(false);
                showViews(binding.rvToday);
                hideViews(binding.rvTorrow);
                break;
            case R.id.tv_torrowbang:
                binding.tvTagDes.setText("昨日赚(元)");
                todayBangSelected = false;
                binding.tvTodaybang.setSelected(false);
                binding.tvTorrowbang.setSelected(true);
                hideViews(binding.rvToday);
                showViews(binding.rvTorrow);
                break;
            case R.id.view_bang:
                if (todayBangSelected) {
                    loadTodayBang(true);
                } else {
                    loadYesterdayBang(true);
                }
                break;
            case R.id.ll_money:
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_my"));
                break;
            case R.id.ll_card:
                JumpManager.getInstance().toCard(activity, 0);
                break;
            case R.id.ll_doing:
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
                break;
            case R.id.ll_jingxuan://精选
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
                break;
            default:
                break;
        }
    }

    /**
     * onResume and onPause set the inherited needRefresh to true and false, following the
     * fragment's visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        needRefresh = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = false;
    }

    /**
     * A null token removes every message and callback on the Handler, which stops the countdown,
     * the shake loops and all three rotations so none of them touches views after destruction. The
     * new-year countdown and the banner are stopped separately.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (weakHandler != null)
            weakHandler.removeMessages(10001);
        NewYearManager.getInstance().cancelCountdown();
        binding.bannerActivity.destroy();
    }

    /**
     * Draws the remaining time, then posts one tick. It does not remove earlier ticks itself;
     * loadAdVideo clears 110010 before starting a countdown.
     */
    private void startAdCountdown() {
        binding.tvAdTime.setText(DateUtil.formatCountdown(adVideoEntity.time));
        handler.sendEmptyMessageDelayed(110010, 1000);
    }


    /**
     * Only the kljh rotation (100022) reads autoScrollEnabled; the bang and invite rotations run
     * regardless.
     */
    private boolean todayBangSelected = true, autoScrollEnabled = true;

    /**
     * Starts at 0 and is not reset by loadCplBang(false), so a later full reload keeps walking
     * from wherever the index stands.
     */
    private int bangItem_page1 = 0;

    /**
     * Stores the opposite of the argument: true clears autoScrollEnabled and false sets it.
     * setScrollEnabled below stores its argument unchanged.
     */
    public void setAutoScroll(boolean isAuto) {
        if (!isAuto) {
            autoScrollEnabled = true;
        } else {
            autoScrollEnabled = false;
        }
    }

    public void setScrollEnabled(boolean enabled) {
        autoScrollEnabled = enabled;
    }

    /**
     * Reads one config key. When the first value is non-empty it is parsed into the inherited
     * page, which showTaskStatus passes on. Both the empty and the loaded path continue to
     * loadTaskPopup, so the dependent loads run even without the config value.
     */
    public void loadPopupConfig() {
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{
                        "todayTask_popupWindow_time",
                },
                new StringListCallback() {
                    @Override
                    public void onEmpty() {
                        loadTaskPopup();
                        finishRefresh();
                    }

                    @Override
                    public void onListLoaded(List<String> list) {
                        if (list != null && list.size() >0){
                            if (StringUtils.isNotEmpty(list.get(0))){
                                page = Integer.parseInt(list.get(0));
                            }
                        }
                        loadTaskPopup();
                        finishRefresh();
                    }
                });
    }

    /**
     * Stores the fetched entity for showTaskStatus, then starts the loads that depend on it. The
     * kljh list is requested only when no list is held yet; after that, the rotation refreshes it
     * itself through loadAllLook(true).
     */
    private void loadTaskPopup() {
        AppConfigManager.getInstance().fetchTaskTopToday(activity, entity -> {
            taskTopToday = entity;
            finishRefresh();
            loadAccountBalance();
            loadDoingList();
            loadTaskDoing();
            if (kljh_list3 != null && kljh_list3.size() > 0) {
                finishRefresh();
            } else {
                loadAllLook(false);
            }
            loadTodayBang(false);
            loadYesterdayBang(false);
        });
    }

    /**
     * Uses page and taskTopToday as the last loads left them; before loadPopupConfig and
     * loadTaskPopup have completed they keep their initial values.
     */
    public void showTaskStatus(String type) {
        AppConfigManager.getInstance().fetchTaskStatus(activity, type,
                page,
                taskTopToday);
    }

    /**
     * A lighter refresh than onRefresh: cards, balance, doing list, the bang ticker and the prize
     * label only.
     */
    public void reloadData() {
        refreshTaskPopup();
        loadAccountBalance();
        loadDoingList();
        loadCplBang(false);
        setCashPrize();
    }

    //大富翁
    List<CplGameBangItemEntity> bangItemList;
    private BangItemAdapter bangItemAdapter;

    /**
     * With all false, the first entry is shown alone and the rotation starts one second later.
     * With all true, only the source list is replaced, because 100023 has already reset its index.
     * An empty list leaves the ticker as it is.
     */
    private void loadCplBang(boolean all) {
        RequestSender.send(new CplBangRequest(0), new ResultCallback(activity, CplGameBangResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                CplGameBangResult r = (CplGameBangResult) result;
                if (r != null && r.isSuccess()) {
                    if (r.data != null) {
                        if (r.data.list.size() > 0) {
                            if (!all) {
                                bangItemList = r.data.list;
                                bangItemAdapter.setSingleItem(bangItemList.get(0));
                                handler.removeMessages(100023);
                                handler.sendEmptyMessageDelayed(100023, 1000);
                            } else
                                bangItemList = r.data.list;

                        }
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }

    List<InvitePollEntity> invitePollList;//投票数据

    private int inviteIndex = 0;

    /***
     * 投票滚动
     */
    private void loadInviteScroll(boolean all) {
        RequestSender.send(new RGetInviteScrollRequest(),
                new ResultCallback(activity, InviteScrollResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        InviteScrollResult r = (InviteScrollResult) result;
                        if (r != null && r.isSuccess()) {
                            if (r.data != null && r.data.size() > 0) {
                                binding.rvInvite.setVisibility(View.VISIBLE);
                                if (!all) {
                                    invitePollList = r.data;
                                    invitePollAdapter.setSingleItem(invitePollList.get(0));
                                    handler.removeMessages(100024);
                                    handler.sendEmptyMessageDelayed(100024, 1000);
                                } else
                                    invitePollList = r.data;
                            } else {
                                binding.rvInvite.setVisibility(View.GONE);
                            }
                        } else {
                            binding.rvInvite.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishRefresh();
                    }
                });
    }

    /***
     * 提现一元钱开始
     */
    private void loadCashData() {
        RequestSender.send(new ScrollListRequest(),
                new ResultCallback(activity, TabCashDataResult.class) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        TabCashDataResult r = (TabCashDataResult) result;
                        if (r != null && r.isSuccess()) {
                            if (r.data != null && r.data.size() > 0) {
                                adapterCash1.setItems(r.data.subList(0, r.data.size() / 2));
                                adapterCash2.setItems(r.data.subList(r.data.size() / 2, r.data.size()));
                                binding.rvCash1.startAutoScroll();
                                binding.rvCash2.startAutoScroll();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishRefresh();
                    }
                });
    }

    /**
     * Remaining seconds shown on the new-year float; set in loadNewYear from the smaller of the
     * two remaining times.
     */
    private long newYearSeconds;//新年活动

    /**
     * Recomputes the same clock-based value as onViewCreated, so the ticker steps by one every
     * five seconds, and then reposts 10001 for the next step.
     */
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 10001) {
            binding.tvAnimNum.setText("¥" + StringUtils.formatNumber(String.valueOf((System.currentTimeMillis() / 5000 - 314364311L))));
            weakHandler.removeMessages(10001);
            weakHandler.sendEmptyMessageDelayed(10001, 5000);
        }
    }


    /**
     * 设置提现金额
     */
    public void setCashPrize() {
        int prize = YdApplication.getInstance().getInt("cpl_game_config_prize", 300);
        String gold = String.format("%d元", prize);

        binding.tvDafuwenPrize.setText(gold);
    }

    /**
     * setScreen registers a callback that receives the position after a drag, and
     * saveLotteryPosition stores it. A saved "x|y" becomes the left and top margins of new
     * WRAP_CONTENT params, which replaces any rules from the layout file. A malformed value is
     * caught, printed and leaves the layout unchanged.
     */
    private void initLotteryPosition() {
        String xy = YdApplication.getInstance().getString("sp_tab_main_new_lottery_position");
        binding.mdvNewLottery.setScreen((x, y) -> saveLotteryPosition(x, y));
        if (StringUtils.isNotEmpty(xy)) {
            try {
                String[] split = xy.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, 0);
                binding.mdvNewLottery.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a saved position the view sits 76dp from the right edge and 258dp above the
            // bottom. On a 1080 px wide screen at density 3 the left margin is 1080 - 228 = 852.
            int width = ViewUtils.getScreenWidth(activity) - (int) (76 * ViewUtils.getDensity(activity));
            int height = ViewUtils.getScreenHeight(activity) - ViewUtils.dpToPx(activity, 258);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.mdvNewLottery.getLayoutParams();
            lp.setMargins(width, height, 0, 0);
            binding.mdvNewLottery.setLayoutParams(lp);
        }
    }

    /**
     * Stored as "x|y", the same format initLotteryPosition splits.
     */
    private static void saveLotteryPosition(int x, int y) {
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_lottery_position", xy);
    }

    private void onLotteryClick(View v) {
        JumpManager.getInstance().toNewLottery(activity);
    }

    private void bindLotteryClick() {
        binding.mdvNewLottery.setOnClickListener(v -> onLotteryClick(v));
    }

    /**
     * Visibility follows the show flag, with a null entity treated as hidden. The shake loop 11004
     * starts 200 ms after the view becomes visible and is stopped otherwise.
     */
    private void loadNewLottery() {
        AppRequests.loadLotteryShow(activity, 1, entity -> {
            if (entity != null) {
                if (entity.isShow()) {
                    binding.mdvNewLottery.setVisibility(View.VISIBLE);
                    binding.mdvNewLottery.setAnimation(myAnimation_Scale);
                } else {
                    binding.mdvNewLottery.setVisibility(View.GONE);
                    binding.mdvNewLottery.setAnimation(null);
                }
            } else {
                binding.mdvNewLottery.setVisibility(View.GONE);
                binding.mdvNewLottery.setAnimation(null);
            }

            if (binding.mdvNewLottery.getVisibility() == View.VISIBLE) {
                handler.removeMessages(11004);
                handler.sendEmptyMessageDelayed(11004, 200);
            } else {
                handler.removeMessages(11004);
                if (binding.mdvNewLottery.getAnimation() != null)
                    binding.mdvNewLottery.getAnimation().cancel();
            }
        });
    }

    /**
     * Set only by a successful response whose data is true; reset at the start of each
     * loadNewYear.
     */
    private boolean newYearShown;

    /**
     * The second step runs in onFinish, so it also runs after a failed first request. If the event
     * is shown and its details arrive, one of the two new-year floats is displayed and the ad
     * button hidden. Otherwise both new-year floats are hidden and loadAdVideo runs instead, so
     * the ad button is loaded only when the new-year float is not on screen.
     */
    public void loadNewYear() {
        newYearShown = false;
        RequestSender.send(new NewYearIsShowRequest(), new ResultCallback(activity, NewYearIsShowResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                NewYearIsShowResult r = (NewYearIsShowResult) result;
                if (r != null && r.success) {
                    if (r.data) {
                        newYearShown = true;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (newYearShown)
                    AppRequests.loadNewYearSecond(activity, (entity, msg, code) -> {
                        if (entity != null) {
                            // Cancels any running countdown before a new one may start, so two
                            // timers never write to the same label.
                            NewYearManager.getInstance().cancelCountdown();
                            // A positive red-envelope count with status -1 shows the float without
                            // a timer and starts its shake loop 11005.
                            if (entity.redEnvelopeCount > 0 && entity.status == -1) {
                                hideFloatView(11003, binding.adView);
                                binding.atNewyear.setVisibility(View.GONE);
                                binding.atNewyearNotime.setVisibility(View.VISIBLE);
                                handler.removeMessages(11005);
                                handler.sendEmptyMessageDelayed(11005, 200);
                            } else {
                                hideFloatView(11003, binding.adView);
                                hideFloatView(11005, binding.atNewyearNotime);
                                binding.atNewyear.setVisibility(View.VISIBLE);
                                // Picks the earlier of the two deadlines: untilEndSecond 3600 and
                                // untilNextSessionSecond 120 give 120. When that countdown ends,
                                // loadNewYear runs again and chooses the float anew.
                                newYearSeconds = Math.min(entity.untilEndSecond, entity.untilNextSessionSecond);
                                binding.tvNewYearTime.setText(DateUtil.formatSeconds(newYearSeconds));
                                if (newYearSeconds > 0)
                                    NewYearManager.getInstance().startCountdown(newYearSeconds, binding.tvNewYearTime, o -> loadNewYear());
                            }
                        } else {
                            binding.atNewyear.setVisibility(View.GONE);
                            hideFloatView(11005, binding.atNewyearNotime);
                            loadAdVideo();
                        }
                    });
                else {
                    binding.atNewyear.setVisibility(View.GONE);
                    hideFloatView(11005, binding.atNewyearNotime);
                    loadAdVideo();
                }
            }
        });
    }

    /**
     * Stops the shake loop for the given message id before clearing the animation and hiding the
     * view, so a pending tick cannot restart the shake on a hidden view.
     */
    private void hideFloatView(int what, MyDragView1 view) {
        handler.removeMessages(what);
        view.setAnimation(null);
        view.setVisibility(View.GONE);
    }

    private void onNewYearClick(View v) {
        openNewYear();
    }

    /**
     * Both new-year floats share one saved position, written only by the timer-less view's drag.
     * When restored, they receive the same LayoutParams object with a 10 px right margin; without
     * a saved value they get left = width - 76dp and top = height - 161dp.
     */
    private void initNewYearPosition() {
        binding.atNewyearNotime.setOnClickListener(v -> onNewYearClick(v));
        binding.atNewyear.setOnClickListener(v -> onNewYearSecondaryClick(v));
        binding.atNewyearNotime.setScreen((x, y) -> saveNewYearPosition(x, y));
        String xy = YdApplication.getInstance().getString("sp_tab_main_new_year_position");
        if (StringUtils.isNotEmpty(xy)) {
            try {
                String[] split = xy.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 10, 0);
                binding.atNewyearNotime.setLayoutParams(lp);
                binding.atNewyear.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int width = ViewUtils.getScreenWidth(activity) - (int) (76 * ViewUtils.getDensity(activity));
            int height = ViewUtils.getScreenHeight(activity) - ViewUtils.dpToPx(activity, 161);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.atNewyearNotime.getLayoutParams();
            lp.setMargins(width, height, 0, 0);
            binding.atNewyearNotime.setLayoutParams(lp);
            RelativeLayout.LayoutParams newYearParams = (RelativeLayout.LayoutParams) binding.atNewyear.getLayoutParams();
            newYearParams.setMargins(width, height, 0, 0);
            binding.atNewyear.setLayoutParams(newYearParams);
        }
    }

    private void onNewYearSecondaryClick(View v) {
        openNewYear();
    }

    /**
     * Stored as "x|y", the same format initNewYearPosition splits.
     */
    private static void saveNewYearPosition(int x, int y) {
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_year_position", xy);
    }

    /**
     * Routes by status: 1 opens the event page, 0 opens the red-envelope page, and any other
     * status opens the red-envelope page only when envelopes remain. With no entity, codes 18001
     * and 18006 remove the timer-less float and fall back to the ad button, while any other code
     * still opens the event page.
     */
    private void openNewYear() {
        AppRequests.loadNewYearSecond(activity, (entity, msg, code) -> {
            if (entity != null) {
                if (entity.status == 1) {
                    JumpManager.getInstance().toNewYear(activity);
                } else if (entity.status == 0) {
                    JumpManager.getInstance().toNewYearRedEnvelope(activity, entity);
                } else {
                    if (entity.redEnvelopeCount > 0)
                        JumpManager.getInstance().toNewYearRedEnvelope(activity, entity);
                    else
                        JumpManager.getInstance().toNewYear(activity);
                }
            } else {
                if (code == 18001 || code == 18006) {
                    handler.removeMessages(11005);
                    if (binding.atNewyearNotime.getAnimation() != null)
                        binding.atNewyearNotime.getAnimation().cancel();
                    binding.atNewyearNotime.setAnimation(null);
                    binding.atNewyearNotime.setVisibility(View.GONE);
                    loadAdVideo();
                } else {
                    JumpManager.getInstance().toNewYear(activity);
                }
            }
        });
    }

    /**
     * Same restore rules as the other floats, with a 10 px right margin when restored. The default
     * position of 76dp from the right and 161dp above the bottom matches the new-year floats.
     */
    private void initAdPosition() {
        binding.adView.setOnClickListener(v -> onAdClick(v));
        String xy = YdApplication.getInstance().getString("sp_tabmain_ad_view");
        binding.adView.setScreen((x, y) -> saveAdPosition(x, y));
        if (StringUtils.isNotEmpty(xy)) {
            try {
                String[] split = xy.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 10, 0);
                binding.adView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int width = ViewUtils.getScreenWidth(activity) - (int) (76 * ViewUtils.getDensity(activity));
            int height = ViewUtils.getScreenHeight(activity) - ViewUtils.dpToPx(activity, 161);
            LogUtil.debug("首页打印高度==", ViewUtils.getScreenHeight(activity) + "状态栏高度" + ViewUtils.getStatusBarHeight(activity));

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.adView.getLayoutParams();
            lp.setMargins(width, height, 0, 0);
            binding.adView.setLayoutParams(lp);
        }
    }

    private void onAdClick(View v) {
        onWatchVideoClick();
    }

    /**
     * Stored as "x|y", the same format initAdPosition splits.
     */
    private static void saveAdPosition(int x, int y) {
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tabmain_ad_view", xy);
    }

    /**
     * Same restore and default rules as initLotteryPosition (76dp from the right, 258dp above the
     * bottom), stored under its own key.
     */
    private void initRedEnvelopePosition() {
        String xy = YdApplication.getInstance().getString("sp_tab_main_new_cash_red_envelope_position");
        binding.mdvNewCashRedEnvelope.setScreen((x, y) -> saveRedEnvelopePosition(x, y));
        if (StringUtils.isNotEmpty(xy)) {
            try {
                String[] split = xy.split("\\|");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, 0);
                binding.mdvNewCashRedEnvelope.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int width = ViewUtils.getScreenWidth(activity) - (int) (76 * ViewUtils.getDensity(activity));
            int height = ViewUtils.getScreenHeight(activity) - ViewUtils.dpToPx(activity, 258);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.mdvNewCashRedEnvelope.getLayoutParams();
            lp.setMargins(width, height, 0, 0);
            binding.mdvNewCashRedEnvelope.setLayoutParams(lp);
        }
    }

    /**
     * Stored as "x|y", the same format initRedEnvelopePosition splits.
     */
    private static void saveRedEnvelopePosition(int x, int y) {
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_cash_red_envelope_position", xy);
    }

    private void bindRedEnvelopeClick() {
        binding.mdvNewCashRedEnvelope.setOnClickListener(v -> onRedEnvelopeClick(v));
    }

    private void onRedEnvelopeClick(View v) {
        JumpManager.getInstance().toNewCashRedEnvelope(activity, 0);
    }

    /**
     * The float's image depends on the allDone flag of the last entry only. A null or empty list
     * hides it. Its shake loop 11006 starts 200 ms after it becomes visible and is stopped
     * otherwise.
     */
    public void loadRedEnvelope() {
        AppRequests.loadCashRedEnvelopeByCash(activity, 0, entityList -> {
            if (entityList != null) {
                if (entityList.size() > 0) {
                    if (((NewCashRedEnvelopeEntity) entityList.get(entityList.size() - 1)).allDone)
                        binding.ivNewCashRedEnvelope.setImageResource(R.mipmap.bg_foloat_home_new_nor);
                    else
                        binding.ivNewCashRedEnvelope.setImageResource(R.mipmap.bg_foloat_home_new);
                    binding.mdvNewCashRedEnvelope.setVisibility(View.VISIBLE);
                    binding.mdvNewCashRedEnvelope.setAnimation(myAnimation_Scale);
                } else {
                    binding.mdvNewCashRedEnvelope.setAnimation(null);
                    binding.mdvNewCashRedEnvelope.setVisibility(View.GONE);
                }
            } else {
                binding.mdvNewCashRedEnvelope.setAnimation(null);
                binding.mdvNewCashRedEnvelope.setVisibility(View.GONE);
            }
            if (binding.mdvNewCashRedEnvelope.getVisibility() == View.VISIBLE) {
                handler.removeMessages(11006);
                handler.sendEmptyMessageDelayed(11006, 200);
            } else {
                handler.removeMessages(11006);
                if (binding.mdvNewCashRedEnvelope.getAnimation() != null)
                    binding.mdvNewCashRedEnvelope.getAnimation().cancel();
            }
        });
    }

    /**
     * Runs on the main thread for any non-null EmptyEvent and reloads the ad button and the top
     * desk modules, so their counts and waits reflect a finished video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeWatchFinishEvent(EmptyEvent event) {
        if (event != null) {
            loadAdVideo();
            loadModuleTop();
        }
    }

    private List<MainBannerEntity> bannerList;

    /**
     * Copies the response into bannerList, so the click handler indexes the same list the adapter
     * shows. A missing or empty result, or a failed request, hides the banner.
     */
    private void loadBanner() {
        RequestSender.send(new RGetMainBannerRequest(6), new ResultCallback(activity, HomeBannerResult.class) {

            @Override
            public void onSuccess(BaseResult result) {
                HomeBannerResult r = (HomeBannerResult) result;
                if (r != null && r.isSuccess()) {
                    if (r.data != null && r.data.size() > 0) {
                        if (bannerList != null) {
                            if (bannerList.size() > 0)
                                bannerList.clear();
                            bannerList.addAll(r.data);
                        }

                        MainBannerEntity homeBannerEntity = r.data.get(0);
                        // The banner is resized only when the first entry has positive height and
                        // width. With screenHeight 1080 and density 3, 1080 - 192 = 888; an entry
                        // of height 300 and width 750 gives 888 * 300 / 750 = 355.
                        if (homeBannerEntity != null && homeBannerEntity.height > 0 && homeBannerEntity.width > 0) {
                            int height = screenHeight - ViewUtils.dpToPx(activity, 64);
                            int width = height * homeBannerEntity.height / homeBannerEntity.width;
                            ViewUtils.setViewSize(activity, binding.bannerActivity, height, width);
                        }

                        binding.bannerActivity.setVisibility(View.VISIBLE);
                        binding.bannerActivity.setAdapter(new CommonBannerAdapter(bannerList))
                                .setOnBannerListener((o, position) -> {
                                    if (bannerList != null) {
                                        MainBannerEntity entity = bannerList.get(position);
                                        String um = "banner_" + position;

                                        // Each click reports a statistic with the entity id before
                                        // navigating, and passes "banner_" plus the position as
                                        // the tracking tag.
                                        AppRequests.reportStat(activity,
                                                "banner_place1",
                                                2,
                                                entity.id + "");
                                        JumpManager.getInstance().toBanner(activity, entity, um);
                                    }
                                }).start();
                    } else {
                        binding.bannerActivity.setVisibility(View.GONE);
                    }
                } else {
                    binding.bannerActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                binding.bannerActivity.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }

    /**
     * configData JSON is parsed only for watch_video and tuia_activity entities, into the fields
     * the top click handler reads. Entities with other aims or empty configData keep
     * configDataEntity unset. An empty or failed response leaves the previous modules in place.
     */
    private void loadModuleTop() {
        RequestSender.send(new RGetMainDeskRequest(3), new ResultCallback(getContext(), HomeModuleResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                HomeModuleResult r = (HomeModuleResult) result;
                if (r != null && r.isSuccess()) {
                    if (r.data != null && r.data.size() > 0) {
                        for (int i = 0; i < r.data.size(); i++) {
                            if (StringUtils.isNotEmpty(r.data.get(i).configData)) {
                                if ("watch_video".equals(r.data.get(i).aim)) {
                                    ConfigDataEntity entity = new ConfigDataEntity();
                                    JSONObject jo = JSON.parseObject(r.data.get(i).configData);
                                    entity.count = jo.getInteger("count");
                                    entity.time = jo.getLong("time");
                                    entity.tipsMsg = jo.getString("tipsMsg");
                                    entity.todayCount = jo.getInteger("todayCount");
                                    r.data.get(i).configDataEntity = entity;
                                } else if ("tuia_activity".equals(r.data.get(i).aim)) {
                                    ConfigDataEntity entity = new ConfigDataEntity();
                                    JSONObject jo = JSON.parseObject(r.data.get(i).configData);
                                    entity.isCanDo = jo.getBoolean("isCanDo");
                                    entity.tipsMsg = jo.getString("tipsMsg");
                                    entity.count = jo.getInteger("count");
                                    entity.todayCount = jo.getInteger("todayCount");
                                    r.data.get(i).configDataEntity = entity;
                                }
                            }
                        }
                        moduleTopAdapter.replaceItems(r.data);
                    }
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * Same parsing as loadModuleTop for request type 4. Unlike the top modules, rvCenterConfig is
     * hidden when the response is empty or unsuccessful.
     */
    private void loadModuleBottom() {
        RequestSender.send(new RGetMainDeskRequest(4), new ResultCallback(getContext(), HomeModuleResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                HomeModuleResult r = (HomeModuleResult) result;
                if (r != null && r.isSuccess()) {
                    if (r.data != null && r.data.size() > 0) {
                        for (int i = 0; i < r.data.size(); i++) {
                            if (StringUtils.isNotEmpty(r.data.get(i).configData)) {
                                if ("watch_video".equals(r.data.get(i).aim)) {
                                    ConfigDataEntity entity = new ConfigDataEntity();
                                    JSONObject jo = JSON.parseObject(r.data.get(i).configData);
                                    entity.count = jo.getInteger("count");
                                    entity.time = jo.getLong("time");
                                    entity.tipsMsg = jo.getString("tipsMsg");
                                    entity.todayCount = jo.getInteger("todayCount");
                                    r.data.get(i).configDataEntity = entity;
                                } else if ("tuia_activity".equals(r.data.get(i).aim)) {
                                    ConfigDataEntity entity = new ConfigDataEntity();
                                    JSONObject jo = JSON.parseObject(r.data.get(i).configData);
                                    entity.isCanDo = jo.getBoolean("isCanDo");
                                    entity.tipsMsg = jo.getString("tipsMsg");
                                    entity.count = jo.getInteger("count");
                                    entity.todayCount = jo.getInteger("todayCount");
                                    r.data.get(i).configDataEntity = entity;
                                }
                            }
                        }
                        moduleBottomAdapter.replaceItems(r.data);
                        binding.rvCenterConfig.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvCenterConfig.setVisibility(View.GONE);
                    }
                } else {
                    binding.rvCenterConfig.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * Reuses the dialog while it exists and shows it only when the activity is not finishing and
     * the dialog is not already showing. The title and button text are set after show(). The
     * dismiss listener clears the field, so the next call creates a new dialog.
     */
    private void showLotteryDialog(String title, String des) {
        if (dialog == null) {
            dialog = new GuideDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onRetry() {

                }

                @Override
                public void onEmpty() {

                }
            });
        }
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setContent(title,des);
        }

        dialog.setOnDismissListener(dialog1 -> dialog = null);
    }

}
