/*
 * Builds and refreshes the home tab screen. onViewCreated creates the working lists, onLazyLoad
 * wires views, adapters and floating buttons, and onRefresh fires thirteen independent loads whose
 * callbacks each fill one section of the view binding; most of them end with stopRefresh. The
 * popup-config load then chains into loadTaskTopToday, which loads the balance, in-progress tasks,
 * the selected task list, the "everyone is watching" feed and both ranking lists. A MainHandler
 * sends two repeating messages to handleMessage: one redraws the animated number every five
 * seconds, and one pushes allLookList items onto the top of the feed every two seconds while
 * userVisible is true. The lottery, new-year, ad and cash red envelope floating views restore a
 * dragged position from a stored "x|y" string and save new positions through their setScreen
 * callbacks.
 */
package com.belnelin.ttqw.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerView;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.MainHandler;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.TaskTopTodayCallback;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.adapter.main.AllLookAdapter;
import com.belnelin.ttqw.adapter.main.CplGameAdapter;
import com.belnelin.ttqw.adapter.main.MainBangAdapter;
import com.belnelin.ttqw.adapter.main.MainIngAdapter;
import com.belnelin.ttqw.adapter.main.MainRecommendAdapter;
import com.belnelin.ttqw.banner.CommonBannerAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.cpl.request.CplGameBangRequest;
import com.belnelin.ttqw.cpl.result.CplGameBangResult;
import com.belnelin.ttqw.databinding.FragmentTabMainBinding;
import com.belnelin.ttqw.dialog.CommonDialog;
import com.belnelin.ttqw.entity.HomeTopEntity;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.MainDeskEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.home.HomeBangEntity;
import com.belnelin.ttqw.entity.home.HomeZhedieEntity;
import com.belnelin.ttqw.entity.home.TabHomeAllLookEntity;
import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.RGetMainDeskRequest;
import com.belnelin.ttqw.http.request.RGetMainTopRequest;
import com.belnelin.ttqw.http.request.home.HomeAllLookRequest;
import com.belnelin.ttqw.http.request.home.HomeBangRequest;
import com.belnelin.ttqw.http.request.home.HomeCashDataRequest;
import com.belnelin.ttqw.http.request.home.HomeZhedieRequest;
import com.belnelin.ttqw.http.request.home.RMainDoingRequest;
import com.belnelin.ttqw.http.request.home.RMainTaskRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteScrollRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.HomeModuleResult;
import com.belnelin.ttqw.http.result.TabHomeTopResult;
import com.belnelin.ttqw.http.result.home.TabHomeAllLookResult;
import com.belnelin.ttqw.http.result.home.TabHomeBangResult;
import com.belnelin.ttqw.http.result.home.TabHomeDoingResult;
import com.belnelin.ttqw.http.result.home.TabHomeZhedieResult;
import com.belnelin.ttqw.http.result.invite.InviteScrollResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.NewYearCountdownManager;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;
import com.belnelin.ttqw.newlottery.entity.NewLotteryShowEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;
import com.belnelin.ttqw.newyearactivity.http.NewYearIsShowRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearIsShowResult;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.welfare.entity.ConfigDataEntity;
import com.belnelin.ttqw.widget.recyclerpager.RecyclerViewSpacesItemDecoration;
import com.belnelin.ttqw.widget.recyclerpager.RvTopAddItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//首页
public class TabMainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MainHandler.MessageCallback {
    /**
     * View binding inflated in onCreateView; every loader and click handler below reads and writes
     * the screen's views through it.
     */
    public FragmentTabMainBinding binding; //实例化布局

    private MainRecommendAdapter recommendAdapter;
    private MainIngAdapter ingAdapter;

    /**
     * Two instances of one adapter class, one per ranking tab; loadBangDetail picks which one to
     * update from its type argument.
     */
    private MainBangAdapter todayBangAdapter;
    private MainBangAdapter yesterdayBangAdapter;
    private AllLookAdapter allLookAdapter;
    /**
     * Backing lists for the ranking adapters. They are cleared and refilled only on a successful
     * non-empty response, so they keep the last good data, and their first entry drives the detail
     * load in each ranking onFinish.
     */
    private List<HomeBangEntity> todayBangList;
    private List<HomeBangEntity> yesterdayBangList;
    /**
     * Adapters for the two horizontal auto-scrolling rows; loadCashData splits one response
     * between them.
     */
    private HomeGunAdapter topGunAdapter;
    private HomeGunAdapter bottomGunAdapter;
    /**
     * Rows first placed in the feed by loadAllLook(false), at most three of them.
     */
    List<TabHomeAllLookEntity> allLookShowList;
    /**
     * Source list the feed carousel walks backwards through; each response is assigned to it
     * directly rather than copied in.
     */
    List<TabHomeAllLookEntity> allLookList;
    /**
     * Index of the next allLookList item to push onto the top of the feed; handleMessage
     * decrements it, and a negative value triggers a reload of the list.
     */
    private int allLookIndex = 0;//控制循环读取数据第一个元素i rv.addfirst
    /**
     * Carries message 10001 (animated number) and message 100022 (feed carousel) back to
     * handleMessage on this fragment.
     */
    private MainHandler messageHandler;

    /**
     * Seconds passed to the countdown: the smaller of the session's time to end and its time to
     * the next session.
     */
    private long newYearCountdownSeconds;//新年倒计时时间总数
    /**
     * Reset to false at the start of every loadNewYear and set to true only by a successful true
     * response; onFinish reads it to choose between the new-year views and the floating ad.
     */
    private boolean newYearShown;//新年活动是否展示
    /**
     * Shared with the banner click listener, which indexes it by the clicked position, so
     * loadBanner clears and refills this same list instead of replacing it.
     */
    private List<MainBannerEntity> bannerList;
    private HomeConfigAdapter configAdapter;
    private TabMainConfigCenterAdapter configCenterAdapter;
    private CplGameAdapter cplGameAdapter;
    private InviteScrollAdapter inviteScrollAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTabMainBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    /**
     * Order matters here: the lists must exist before onLazyLoad builds the adapters and before
     * onRefresh starts callbacks that fill them. The number ticker and its message loop start
     * last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allLookShowList = new ArrayList<>();
        allLookList = new ArrayList<>();
        todayBangList = new ArrayList<>();
        yesterdayBangList = new ArrayList<>();
        onLazyLoad();
        ready = true;
        onRefresh();
        //数据轮播
        binding.tvAnimNum.setText(StringUtil.formatAmount(System.currentTimeMillis() / 5000 - 314364311 + "") + "");
        messageHandler = new MainHandler(this);
        // Removing any pending 10001 before posting keeps only one ticker loop alive.
        messageHandler.removeMessages(10001);
        messageHandler.sendEmptyMessageDelayed(10001, 5000);
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Reapplied on every resume: transparent status bar with dark icons, a black status bar
        // font colour on Flyme, and a white navigation bar.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The invite entry follows the application-wide invite-hidden switch; loadModuleTop
        // applies the same switch to "invite_more" grid items.
        if (YdApplication.getInstance().isInviteHidden()) {
            binding.reInvite.setVisibility(View.GONE);
        } else {
            binding.reInvite.setVisibility(View.VISIBLE);
        }
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar. loadTopNotice sets it to 0 while the notice bar, which gets the same padding
        // further down, is visible, and restores it when the bar is hidden.
        binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
        swipeRefreshLayout = binding.layRefresh; //实例化下拉刷新布局
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);

        // These views send their clicks to onClick below, which switches on the view id.
        binding.llAnim.setOnClickListener(this); //赚一夏
        binding.tvTodaybang.setOnClickListener(this); //今日赚
        binding.tvTorrowbang.setOnClickListener(this); //昨日赚

        // The today tab starts selected, to match isTodayBang's initial true.
        binding.tvTodaybang.setSelected(true);

        //红包区域
        binding.llMoney.setOnClickListener(this);
        binding.llCard.setOnClickListener(this);
        binding.imgTopClose.setOnClickListener(this);

        binding.llDoing.setOnClickListener(this); //我进行中的
        binding.llJingxuan.setOnClickListener(this); //精选任务
        binding.llEveryday.setOnClickListener(v -> {
            JumpManager.getInstance().toActivityCenter(activity); //活动中心
        });
        // When recommendations are hidden, both the selected-task block and the feed are removed
        // from layout. loadBangDetail, loadDoingList and loadModuleTop filter their data by the
        // same switch.
        if (YdApplication.getInstance().isRecommendHidden()) {
            binding.llRecommendContent.setVisibility(View.GONE);//精选-内容隐藏-我行我上模块
            binding.llAllLook.setVisibility(View.GONE);//大家都在看-内容隐藏-我行我上模块
        } else {
            binding.llRecommendContent.setVisibility(View.VISIBLE);
            binding.llAllLook.setVisibility(View.VISIBLE);
        }
        //精选-列表
        recommendAdapter = new MainRecommendAdapter(activity);
        binding.rvTask.setAdapter(recommendAdapter);

        //进行中任务
        ingAdapter = new MainIngAdapter(activity);
        binding.rvIng.setAdapter(ingAdapter);
        // Spacing map read by RecyclerViewSpacesItemDecoration: a negative 8dp left spacing for
        // the in-progress row.
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("left_decoration", ScreenUtil.dp2px(activity, -8)); //添加左间距
        binding.rvIng.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        //排行榜顶部布局，宽高比351:50
        int bangWidth = screenHeight - ScreenUtil.dp2px(activity, 24);
        int bangHeight = bangWidth * 50 / 351; //计算
        ScreenUtil.setViewSize(activity, binding.reBang, bangWidth, bangHeight); //设置宽高
        binding.viewBang.setOnClickListener(this); //进排行界面列表

        //今日榜适配器
        todayBangAdapter = new MainBangAdapter(activity, (obj, position) -> {
            HomeBangEntity homeBangEntity = (HomeBangEntity) obj;
            if (homeBangEntity != null) {
                loadBangDetail(3, homeBangEntity, todayBangAdapter.getItems(), position);
            }
        });
        binding.rvToday.setAdapter(todayBangAdapter);

        //昨日榜适配器
        yesterdayBangAdapter = new MainBangAdapter(activity, (obj, position) -> {
            HomeBangEntity homeBangEntity = (HomeBangEntity) obj;
            if (homeBangEntity != null) {
                loadBangDetail(4, homeBangEntity, yesterdayBangAdapter.getItems(), position);
            }
        });
        binding.rvTorrow.setAdapter(yesterdayBangAdapter);

        //设置顶部的距离
        binding.llTop.setPadding(0, statusBarHeight, 0, 0);
        //大家都在看
        allLookAdapter = new AllLookAdapter(activity);
        binding.rvAllLook.setAdapter(allLookAdapter);
        // The animator handles insertions at the top, which is how the carousel in handleMessage
        // adds items with addFirst.
        binding.rvAllLook.setItemAnimator(new RvTopAddItemAnimator(new LinearInterpolator()));

        //轮播1文案适配器
        topGunAdapter = new HomeGunAdapter(activity);
        binding.rvCash1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCash1.setAdapter(topGunAdapter);
        //下方适配器
        bottomGunAdapter = new HomeGunAdapter(activity);
        binding.rvCash2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCash2.setAdapter(bottomGunAdapter);
        //自动轮播
        binding.rvCash1.setOffectwidth(4);
        binding.rvCash2.setOffectwidth(4);
        binding.rvCash1.setOffectHeight(0);
        binding.rvCash2.setOffectHeight(0);
        //设置滚动监听
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                boolean isShua = YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false);
                if (!isShua) {
                    YdApplication.getInstance().putBoolean("sp_key_home_shanghua", true);
                    hideViews(new View[]{binding.imgHua});
                }
            } else if (scrollY < oldScrollY) {
                boolean isShua = YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false);
                if (!isShua) {
                    YdApplication.getInstance().putBoolean("sp_key_home_shanghua", true);
                    hideViews(new View[]{binding.imgHua});
                }
            }
        });
        // The same stored flag sets the hint's initial state. Once any scroll has set it, the hint
        // starts hidden on every later creation.
        boolean isShow = YdApplication.getInstance().getBoolean("sp_key_home_shanghua", false);
        if (isShow) {
            hideViews(new View[]{binding.imgHua});
        } else {
            showViews(new View[]{binding.imgHua});
        }
        //赋值
        ConfigManager2.getInstance().initTicker(activity, binding.tvAnimNum);
        binding.tvAnimNum.setAnimationDuration(500L);
        binding.tvAnimNum.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        binding.tvAnimNum.setGravity(Gravity.CENTER);
        //大富翁
        binding.reDafuwen.setOnClickListener(v -> {
            EventTracker.onEvent(activity, "um_home_dafuweng_moudle_dafuweng");
            JumpManager.getInstance().toDafuweng(activity);
        });
        //邀请
        binding.reInvite.setOnClickListener(v -> {
            EventTracker.onEvent(activity, "UM_HOME_DAFUWENG_MOUDLE_invite");
            JumpManager.getInstance().toInvite(activity);
        });
        //抽奖悬浮框
        initNewLotteryView();
        bindLotteryClick();
        //新年模块
        initNewYearView();
        //广告图层悬浮框
        initAdView();
        //现金红包悬浮框, 点击事件
        initCashRedEnvelopeView();
        bindCashRedEnvelopeClick();

        bannerList = new ArrayList<>();
        configAdapter = new HomeConfigAdapter(activity);
        // Grid positions 0 and 1 also log a tracking event. Routing: "cash_yiyuan" opens its page
        // directly. A "tuia_activity" item whose parsed configDataEntity has isCanDo false shows
        // tipsMsg and stops. Every other non-null item jumps through its jumpData.
        // configDataEntity is filled by loadModuleTop only for "watch_video" and "tuia_activity"
        // entries that carry configData.
        configAdapter.setListener((obj, position) -> {
            if (position == 0) {
                EventTracker.onEvent(activity, "um_home_config_adapter_one_click");
            }
            if (position == 1) {
                EventTracker.onEvent(activity, "um_home_config_adapter_two_click");
            }
            if (obj != null) {
                MainDeskEntity mainDeskEntity = (MainDeskEntity) obj;
                if (mainDeskEntity.aim.equals("cash_yiyuan")) {
                    JumpManager.getInstance().toCashYiyuan(activity);
                } else {
                    if ("tuia_activity".equals(mainDeskEntity.aim)) {
                        if (mainDeskEntity.configDataEntity != null && !mainDeskEntity.configDataEntity.isCanDo) {
                            ToastUtil2.show(activity, mainDeskEntity.configDataEntity.tipsMsg);
                            return;
                        }
                    }
                    JumpManager.getInstance().jumpByData(activity, mainDeskEntity.jumpData, "");
                }
            }
        });
        binding.rvConfig.setAdapter(configAdapter);
        configCenterAdapter = new TabMainConfigCenterAdapter(activity);
        // Same routing as the top grid, without the position tracking events.
        configCenterAdapter.setListener((obj, position) -> {
            if (obj != null) {
                MainDeskEntity mainDeskEntity = (MainDeskEntity) obj;
                if (mainDeskEntity.aim.equals("cash_yiyuan")) {
                    JumpManager.getInstance().toCashYiyuan(activity);
                } else {
                    if ("tuia_activity".equals(mainDeskEntity.aim)) {
                        if (mainDeskEntity.configDataEntity != null && !mainDeskEntity.configDataEntity.isCanDo) {
                            ToastUtil2.show(activity, mainDeskEntity.configDataEntity.tipsMsg);
                            return;
                        }
                    }
                    JumpManager.getInstance().jumpByData(activity, mainDeskEntity.jumpData, "");
                }
            }
        });
        binding.rvCenterConfig.setAdapter(configCenterAdapter);
    }

    @Override
    public void handleMessage(Message msg) {
        // Both cases remove their own pending message before reposting, so each loop has at most
        // one message queued.
        switch (msg.what) {
            case 10001:
                //滚动赋值-数字跳动
                binding.tvAnimNum.setText("¥" + StringUtil.formatAmount(System.currentTimeMillis() / 5000 - 314364311 + ""));
                messageHandler.removeMessages(10001);
                messageHandler.sendEmptyMessageDelayed(10001, 5000);
                break;
            case 100022:
                if (userVisible) {
                    LogUtil.debug("大家都在看数据轮播中", "大家都在看数据轮播中");
                    // A negative index means the list has been walked down to its start. The index
                    // is reset to the old size, a fresh list is fetched with isAdd true (which
                    // only replaces allLookList), and 100022 is posted immediately. On that pass
                    // the index is clamped to the last position of whichever list is current.
                    if (allLookIndex < 0) {
                        allLookIndex = allLookList.size();
                        loadAllLook(true);
                        messageHandler.removeMessages(100022);
                        messageHandler.sendEmptyMessage(100022);
                        return;
                    } else {
                        // Keeps the index in range when the list is shorter than the index; for
                        // example, index 10 with 6 items becomes 5.
                        if (allLookIndex >= allLookList.size()) {
                            allLookIndex = allLookList.size() - 1;
                        }
                        // The item is inserted at position 0 and the list scrolls there so the
                        // insertion is visible. Starting from allLookIndex 7, later ticks add
                        // items 7, 6, 5 and so on down to 0, then the reload branch runs.
                        allLookAdapter.addFirst(allLookList.get(allLookIndex));
                        binding.rvAllLook.scrollToPosition(0);
                        allLookIndex--;
                    }
                }
                // The message is reposted every 2 s even when the tab is not visible; in that case
                // the tick adds nothing.
                messageHandler.removeMessages(100022);
                messageHandler.sendEmptyMessageDelayed(100022, 2000);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Set to 13, the number of load calls that follow.
        pendingRequests = 13;
        // loadPopupConfig continues into loadTaskTopToday, which starts the task, balance, feed
        // and ranking loads, so those are not called directly here.
        loadPopupConfig();
        loadTopNotice();
        loadTaskCount();
        loadNewYear();
        loadGameBang();
        loadInviteScroll();
        loadCashData();
        loadNewLottery();
        loadCashRedEnvelope();
        loadBanner();
        loadModuleTop();
        loadModuleBottom();
        loadBannerAd();
    }

    /**************************Banner广告加载***********************************/
    private void loadBannerAd() {
        // Despite its name, the local variable holds the status bar height; the value minus 20 is
        // passed to loadBanner. A new helper is created on every refresh.
        int screenHeight = ScreenUtil.getStatusBarHeight(activity);
        helper = new AdBannerHelper(activity);
        helper.loadBanner(binding.flBannerBottom, "YOUR_BANNER_AD_ID", screenHeight - 20, 0);
    }

    /**************************赚***********************************/
    private void loadTodayBang(boolean isDialog) {
        if (isDialog) {
            showLoading();
        }
        // Requested with argument 0; loadYesterdayBang uses -1 for the other list.
        RequestSender.send(new HomeBangRequest(0), new HttpCallback(activity, TabHomeBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeBangResult result = (TabHomeBangResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        // An empty or failed response leaves todayBangList and the adapter as they
                        // were.
                        if (result.data != null && result.data.size() > 0) {
                            todayBangList.clear();
                            todayBangList.addAll(result.data);
                            todayBangAdapter.replaceItems(todayBangList);
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
                // Whenever the list holds data, its first entry (from this load or an earlier good
                // one) has its detail fetched with type 1, which marks it expanded.
                if (todayBangList.size() > 0) {
                    //加载第一名详情
                    loadBangDetail(1, todayBangList.get(0), todayBangList, 0);
                }
                if (isDialog) {
                    dismissLoading();
                }
            }
        });
    }

    //加载昨日榜单
    private void loadYesterdayBang(boolean isDialog) {
        if (isDialog) {
            showLoading();
        }
        // Mirror of loadTodayBang for the yesterday list: argument -1, its own list and adapter,
        // and type 2 for the detail of the first entry.
        RequestSender.send(new HomeBangRequest(-1), new HttpCallback(activity, TabHomeBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeBangResult result = (TabHomeBangResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            yesterdayBangList.clear();
                            yesterdayBangList.addAll(result.data);
                            yesterdayBangAdapter.replaceItems(yesterdayBangList);
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
                if (yesterdayBangList.size() > 0) {
                    //加载第一名详情
                    loadBangDetail(2, yesterdayBangList.get(0), yesterdayBangList, 0);
                }
                if (isDialog) {
                    dismissLoading();
                }
            }
        });
    }

    /*
     * rebang：排行榜详情
     * todayBangAdapter：今日榜适配器
     * yesterdayBangAdapter：昨日榜适配器
     * tv_tag_des：上方的文字
     * 活动排行榜详情
     * @param type 类型样式
     * @param bang 当前实体
     * @param bangs 排行榜数组
     * @param position 当前角标数
     * */
    private void loadBangDetail(final int type, final HomeBangEntity bang, List<HomeBangEntity> bangs, final int position) {
        // Fetches detail rows for bang.userId. Types 1 and 2 write them into bangs at position,
        // flag that entry as expanded and replace the whole today or yesterday adapter. Types 3
        // and 4 set bang.list and refresh only that row. Any other type changes nothing.
        RequestSender.send(new HomeZhedieRequest(bang.userId), new HttpCallback(activity, TabHomeZhedieResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeZhedieResult result = (TabHomeZhedieResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            // With recommendations hidden, rows whose jumpData parses to aim
                            // "reward_qingsong" are removed. They are collected first and removed
                            // after the loop, because removing inside a for-each loop would throw
                            // ConcurrentModificationException.
                            if (YdApplication.getInstance().isRecommendHidden()) {
                                ArrayList<HomeZhedieEntity> deleteItemList = new ArrayList<>();
                                for (HomeZhedieEntity detailEntity : result.data) {
                                    final JumpDataEntity entity = JSON.parseObject(detailEntity.jumpData, JumpDataEntity.class);
                                    if (entity != null && "reward_qingsong".equals(entity.aim)) {
                                        deleteItemList.add(detailEntity);
                                    }
                                }
                                if (deleteItemList.size() > 0) {
                                    result.data.removeAll(deleteItemList);
                                }
                            }

                            if (type == 1) { //今日榜大哥加载数据
                                bangs.get(position).list = result.data;
                                bangs.get(position).isZhankai = true;
                                todayBangAdapter.replaceItems(bangs);
                            } else if (type == 2) { //昨日榜大哥加载数据
                                bangs.get(position).list = result.data;
                                bangs.get(position).isZhankai = true;
                                yesterdayBangAdapter.replaceItems(bangs);
                            } else if (type == 3) {//排行榜今日榜折叠
                                bang.list = result.data;
                                todayBangAdapter.notifyItemChanged(position);
                            } else if (type == 4) { //昨日榜折叠
                                bang.list = result.data;
                                yesterdayBangAdapter.notifyItemChanged(position);
                            }
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
        //排行榜文案
        binding.tvDafuwenPrize.setText(String.format("%s元", YdApplication.getInstance().getInt("cpl_game_config_prize", 300)));
    }

    /**************************大家都在看***********************************/
    //大家都在看
    private void loadAllLook(boolean isAdd) {
        // With isAdd true, the new list is only swapped in for the running carousel. With false,
        // the visible rows are rebuilt and the carousel restarts after 1 s.
        RequestSender.send(new HomeAllLookRequest(), new HttpCallback(activity, TabHomeAllLookResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeAllLookResult result = (TabHomeAllLookResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            if (isAdd) {
                                allLookList = result.data;
                            } else {
                                allLookShowList.clear();
                                allLookList.clear();
                                allLookList = result.data;
                                // Walks from the end down to index 1 (index 0 is never taken here)
                                // and keeps the first three. For example, 10 items add 9, 8 and 7
                                // and leave allLookIndex at 7. With one item the loop does not run
                                // and the feed stays empty.
                                for (int i = allLookList.size() - 1; i > 0; i--) {
                                    if (allLookShowList.size() < 3) {
                                        allLookShowList.add(allLookList.get(i));
                                        allLookIndex = i;
                                    }
                                }
                                allLookAdapter.replaceItems(allLookShowList);
                                // Clearing first means a reload leaves only one pending carousel
                                // tick.
                                messageHandler.removeMessages(100022);
                                messageHandler.sendEmptyMessageDelayed(100022, 1000);
                            }
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    /*************************我行我上任务列表***********************************/

    //精选任务
    private void loadTaskList() {
        // state is sent as the request argument and incremented after each non-empty success, so
        // the next call asks for the next value. The adapter's items are replaced, not appended.
        RequestSender.send(new RMainTaskRequest(state), new HttpCallback(activity, TabHomeDoingResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeDoingResult result = (TabHomeDoingResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            //加载更多
                            state++;
                            recommendAdapter.replaceItems(result.data);
                            hideViews(new View[]{binding.llDoingContent});
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    //进行中任务列表
    private void loadDoingList() {
        RequestSender.send(new RMainDoingRequest(0), new HttpCallback(activity, TabHomeDoingResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeDoingResult result = (TabHomeDoingResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null && result.data.size() > 0) {
                            ArrayList<TabHomeDoingListEntity> deleteItemList = new ArrayList<>();
                            for (TabHomeDoingListEntity detailEntity : result.data) {
                                // Entries with type -1 are switched to view type 37 before being
                                // handed to the adapter.
                                if (detailEntity.type == -1) {
                                    detailEntity.viewType = 37;
                                }
                                JumpDataEntity entity = JSON.parseObject(detailEntity.jumpData, JumpDataEntity.class);
                                // With recommendations hidden, entries whose jumpData has
                                // sourceType 0 and dataType 2 are collected for removal after the
                                // loop.
                                if (YdApplication.getInstance().isRecommendHidden()) {
                                    if (entity != null) {
                                        if (entity.sourceType == 0 && entity.dataType == 2) {
                                            deleteItemList.add(detailEntity);
                                        }
                                    }
                                }
                            }
                            if (deleteItemList.size() > 0) {
                                result.data.removeAll(deleteItemList);
                            }
                            // Eight or more remaining items get an extra entry of view type 38
                            // appended. For example, 9 items with one removed leave 8, so a ninth
                            // entry is added.
                            if (result.data.size() >= 8) {
                                result.data.add(new TabHomeDoingListEntity(38));
                            }
                            ingAdapter.replaceItems(result.data);
                            hideViews(new View[]{binding.imgDoing});
                        }
                    } else {
                        ToastUtil2.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    public void loadTaskCount() {
        // The task list from loadTopFloatTasks goes to updateTaskCount, which shows its size.
        loadTopFloatTasks((isTopFloat, taskList) -> updateTaskCount(isTopFloat, taskList));
    }

    /**
     * A null or empty list shows "0" and hides the selected-task image; otherwise the size is
     * shown, for example 4 tasks give "4", and the image is shown.
     */
    private void updateTaskCount(boolean isTopFloat, List taskList) {
        stopRefresh();
        if (taskList != null && taskList.size() > 0) {
            binding.tvTodayTag.setText(String.valueOf(taskList.size())); //待完成数量
            showViews(new View[]{binding.imgJingxuan});
        } else {
            binding.tvTodayTag.setText("0");
            hideViews(new View[]{binding.imgJingxuan});
        }
    }

    /**************************顶部公告***********************************/
    public HomeTopEntity homeTopEntity;

    private void loadTopNotice() {
        // The content is decoded, then split on "|" (escaped because split takes a regular
        // expression). At least two parts are needed: the first goes to the status text and the
        // second to the scrolling text, so "A|B|C" shows A and B. Every other outcome falls
        // through to hiding the bar.
        RequestSender.send(new RGetMainTopRequest(), new HttpCallback(getContext(), TabHomeTopResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeTopResult result = (TabHomeTopResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.data != null) {
                            homeTopEntity = result.data;
                            if (StringUtil.isNotEmpty(homeTopEntity.content)) {
                                String content = StringUtil.decodeContent(homeTopEntity.content);
                                String[] arr = content.split("\\|");
                                if (arr.length >= 2) {
                                    showViews(new View[]{binding.llTop});
                                    binding.llTopTop.setPadding(0, 0, 0, 0);
                                    binding.tvTopStatus.setText(StringUtil.formatText(arr[0]));
                                    binding.tvInviteNum.setText(StringUtil.formatText(arr[1]));

                                    // A TextView marquee only scrolls while the view is
                                    // single-line and selected or focused, so all of these are set
                                    // together.
                                    binding.tvInviteNum.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    binding.tvInviteNum.setSingleLine(true);
                                    binding.tvInviteNum.setSelected(true);
                                    binding.tvInviteNum.setFocusable(true);
                                    binding.tvInviteNum.setFocusableInTouchMode(true);
                                    // Returning here skips the hide-and-restore-padding code
                                    // below, which runs on every path that fails to show the
                                    // notice.
                                    return;
                                }
                            }
                        }
                    }
                }
                hideViews(new View[]{binding.llTop});
                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
            }

            @Override
            public void onError() {
                super.onError();
                hideViews(new View[]{binding.llTop});
                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Refreshes the notice and the balance; logged-out users see "0" without a request.
     */
    public void reloadUserData() {
        //顶部公告
        loadTopNotice();
        //账户金额
        if (TaskBusiness.isLogin()) {
            loadHulubiBalance();
        } else {
            binding.tvMoney.setText("0");
        }
    }

    /**************************悬浮广告***********************************/

    public void loadFloatingAd() {
        // Reads one config value as jump data. A failure, a missing icon or any parse error hides
        // the ad view.
        ConfigManager2.getInstance().loadConfig(activity, new String[]{"watchVideo_alipayHongbao_jumpdata"}, new ConfigCallback() {
            @Override
            public void onFailed() {
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onLoaded(List<String> configValue) {
                String jumpData = configValue.get(0);
                // Stored in name so that onAdClick can jump with the same data later.
                name = jumpData;
                try {
                    JumpDataEntity jumpDataEntity = JSON.parseObject(jumpData, JumpDataEntity.class);
                    if (jumpDataEntity != null && StringUtil.isNotEmpty(jumpDataEntity.aimIcon)) {
                        // aimIcon is read as "url,width,height". The view is 80dp wide and its
                        // height is scaled to match; at density 3, 240 px wide with "x,200,300"
                        // gives 300 * 240 / 200 = 360 px. A zero width part throws
                        // ArithmeticException, which the catch below turns into a hidden view.
                        String[] arr = jumpDataEntity.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        int width = ScreenUtil.dp2px(activity, 80);
                        int height = Integer.parseInt(arr[2]) * width / Integer.parseInt(arr[1]);

                        ScreenUtil.setViewSize(activity, binding.imgAdBg, width, height);
                        //加载图片
                        if (!arr[0].endsWith(".gif")) {
                            Glide.with(activity).load(arr[0]).into(binding.imgAdBg);
                        } else {
                            Glide.with(activity).asGif().load(arr[0]).into(binding.imgAdBg);
                        }
                    } else {
                        binding.adView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.adView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**************************账户余额***********************************/
    //重新获取葫芦币信息
    private void loadHulubiBalance() {
        // Shows hulubi through formatDecimal with 2 as the second argument, and "0" on failure.
        TaskBusiness.loadAccount(activity, new TaskBusiness.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity data) { //刷新余额
                binding.tvMoney.setText(StringUtil.formatDecimal(data.hulubi, 2));
            }

            @Override
            public void onFailed() {
                binding.tvMoney.setText("" + 0);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**************************点击事件***********************************/
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below then acts on this screen's view
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_anim:
                showPopupDialog();
                break;
            case R.id.tv_todaybang:  //今日赚
                // Switching tabs swaps the label, the selected state and which list is visible,
                // and records the choice in isTodayBang for the refresh tap.
                binding.tvTagDes.setText("今日赚(元)");
                isTodayBang = true;
                binding.tvTodaybang.setSelected(true);
                binding.tvTorrowbang.setSelected(false);
                showViews(new View[]{binding.rvToday});
                hideViews(new View[]{binding.rvTorrow});
                break;
            case R.id.tv_torrowbang: //昨日赚
                binding.tvTagDes.setText("昨日赚(元)");
                isTodayBang = false;
                binding.tvTodaybang.setSelected(false);
                binding.tvTorrowbang.setSelected(true);
                hideViews(new View[]{binding.rvToday});
                showViews(new View[]{binding.rvTorrow});
                break;
            case R.id.view_bang: //刷新排行榜
                // Reloads only the visible ranking list, with a loading dialog.
                if (isTodayBang) {
                    loadTodayBang(true);
                } else {
                    loadYesterdayBang(true);
                }
                break;
            case R.id.img_top_close: //关闭顶部公告
                // Closing the notice restores the status bar padding, just as loadTopNotice does
                // when it hides the bar.
                hideViews(new View[]{binding.llTop});
                binding.llTopTop.setPadding(0, statusBarHeight, 0, 0);
                break;
            case R.id.ll_money:
                TaskBusiness.recordClick(activity, "my.cash", 2, "");

                // The tag is set on the clicked view and read straight back as the source argument
                // for the cash page.
                v.setTag("my_tv_cash");
                JumpManager.getInstance().toCash(activity, v.getTag().toString());
                break;
            case R.id.ll_card:
                JumpManager.getInstance().toCard(activity, 0);
                break;
            case R.id.ll_doing:
                // Sends a broadcast with this action string instead of navigating; something must
                // register a receiver for that action for the tap to have an effect.
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
                break;
            case R.id.ll_jingxuan:
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
                break;
            default:
                break;
        }
    }

    /**
     * Chooses which ranking list the refresh tap reloads; it starts true to match the today tab
     * being selected in onLazyLoad.
     */
    public boolean isTodayBang = true; //赚的底部切换按钮

    //转一下的点击事件
    public void showPopupDialog() {
        // Logs the tap, then shows a CommonDialog built with an empty string and a null third
        // argument.
        EventTracker.onEvent(activity, "sp_key_mhome_zhuanyixia_click");
        CommonDialog dialog = new CommonDialog(activity, "", null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the activity banner started in loadBanner when the fragment is destroyed.
        binding.bannerActivity.destroy();
    }

    /**
     * 外部调用刷新
     */
    public void refreshAll() {
        // A narrower refresh than onRefresh: task count, balance, in-progress list and prize label
        // only.
        loadTaskCount();
        loadHulubiBalance();
        loadDoingList();
        refreshPrizeText();
    }


    //今日任务弹窗时间配置
    public void loadPopupConfig() {
        // Both the success and the failure callback continue to loadTaskTopToday, so the chained
        // loads run either way.
        ConfigManager2.getInstance().loadConfig(activity, new String[]{"todayTask_popupWindow_time"}, new ConfigCallback() {
            @Override
            public void onFailed() {
                loadTaskTopToday();
                stopRefresh();
            }

            @Override
            public void onLoaded(List<String> configValue) {
                if (configValue != null && configValue.size() > 0) {
                    if (StringUtil.isNotEmpty(configValue.get(0))) {
                        // A non-empty first value is parsed into page; for example, "30" sets page
                        // to 30.
                        page = Integer.parseInt(configValue.get(0));
                    }
                }
                loadTaskTopToday();
                stopRefresh();
            }
        });
    }


    //加载弹出信息
    private void loadTaskTopToday() {
        ConfigManager2.getInstance().loadTaskTopToday(activity, new TaskTopTodayCallback() {
            @Override
            public void onLoaded(TaskTopTodayEntity config) {
                onTaskTopToday(config);
            }
        });
    }

    //加载弹出信息
    private void onTaskTopToday(TaskTopTodayEntity config) {
        // Stores the config in topTodayTask, then starts the balance, in-progress, selected-task
        // and ranking loads.
        topTodayTask = config;
        stopRefresh();
        //用户信息
        loadHulubiBalance();
        //加载进行中任务
        loadDoingList();
        //加载我行我上
        loadTaskList();
        //加载大家都在看
        if (allLookList != null && allLookList.size() > 0) {
            stopRefresh();
        } else {
            loadAllLook(false);
        }
        //加载今日榜数据
        loadTodayBang(false);
        //加载昨日榜数据
        loadYesterdayBang(false);
    }


    private void loadGameBang() {
        RequestSender.send(new CplGameBangRequest(0), new HttpCallback(activity, CplGameBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CplGameBangResult result = (CplGameBangResult) baseResult;
                // The section is shown only when the response succeeds and its list is non-empty;
                // everything else hides it.
                if (result != null && result.isSuccess() && result.data != null && !result.data.list.isEmpty()) {
                    binding.bannerViewDfw.setVisibility(View.VISIBLE);
                    // The adapter is created once and then only given new data, so later refreshes
                    // reuse the same banner adapter before restarting it.
                    if (cplGameAdapter == null) {
                        cplGameAdapter = new CplGameAdapter(activity, result.data.list);
                        binding.bannerViewDfw.setAdapter(cplGameAdapter);
                    } else cplGameAdapter.setData(result.data.list);
                    binding.bannerViewDfw.start();
                } else binding.bannerViewDfw.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                super.onError();
                binding.bannerViewDfw.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {

                super.onFinish();
                stopRefresh();

            }
        });

    }

    private void loadInviteScroll() {
        RequestSender.send(new RGetInviteScrollRequest(), new HttpCallback(activity, InviteScrollResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                InviteScrollResult scrollResult = (InviteScrollResult) result;
                // Same pattern as loadGameBang: the adapter is created once, reused with setData,
                // and the banner is hidden on an empty or failed response.
                if (scrollResult != null && scrollResult.isSuccess() && scrollResult.data != null && !scrollResult.data.isEmpty()) {
                    binding.bannerViewInvite.setVisibility(View.VISIBLE);
                    if (inviteScrollAdapter == null) {
                        inviteScrollAdapter = new InviteScrollAdapter(activity, scrollResult.data);
                        binding.bannerViewInvite.setAdapter(inviteScrollAdapter);
                    } else inviteScrollAdapter.setData(scrollResult.data);
                    binding.bannerViewInvite.start();
                } else binding.bannerViewInvite.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                super.onError();
                binding.bannerViewInvite.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void loadCashData() {
        RequestSender.send(new HomeCashDataRequest(), new HttpCallback(activity, TabCashDataResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabCashDataResult result = (TabCashDataResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.data != null && result.data.size() > 0) {
                            // The response is split at half its size, so 5 items give the top row
                            // items 0–1 and the bottom row items 2–4. A single item leaves the top
                            // row empty.
                            topGunAdapter.replaceItems(result.data.subList(0, result.data.size() / 2));
                            bottomGunAdapter.replaceItems(result.data.subList(result.data.size() / 2, result.data.size()));
                            binding.rvCash1.startScroll();
                            binding.rvCash2.startScroll();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    public void refreshPrizeText() {
        // Same stored prize value and default as in loadBangDetail; 300 shows as "300元".
        binding.tvDafuwenPrize.setText(String.format("%d元", YdApplication.getInstance().getInt("cpl_game_config_prize", 300)));
    }


    private void initNewLotteryView() {
        String position = YdApplication.getInstance().getString("sp_tab_main_new_lottery_position");
        // Called when the view is dragged; the new coordinates are saved so the next creation
        // restores them.
        binding.mdvNewLottery.setScreen((x, y) -> {
            saveLotteryPosition(x, y);
        });
        if (StringUtil.isNotEmpty(position)) {
            try {
                String[] arr = position.split("\\|");
                // A saved "x|y" becomes the left and top margins on fresh wrap-content params. A
                // malformed value is caught and leaves the layout's own position in place.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), 0, 0);
                binding.mdvNewLottery.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Default position: 76dp from the right edge and 258dp above the bottom. For example,
            // a 1080 px wide screen at density 3 gives a left margin of 1080 − 228 = 852.
            int screenWidth = ScreenUtil.getScreenWidth(activity);                     //获取当前显示界面宽度
            int screenHeight = ScreenUtil.getScreenHeight(activity);                    //获取当前显示界面高度
            int leftMargin = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76); //设置右间距76dp
            int bottomOffset = ScreenUtil.dp2px(activity, 258);          //设置下间距258dp
            int topMargin = screenHeight - bottomOffset;                                   //设置下间距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.mdvNewLottery.getLayoutParams();
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            binding.mdvNewLottery.setLayoutParams(layoutParams);
        }
    }

    private static void saveLotteryPosition(int x, int y) {
        //xy坐标
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_lottery_position", xy);
    }

    private void onLotteryClick(View view) {
        JumpManager.getInstance().toNewLottery(activity);
    }

    //点击事件
    private void bindLotteryClick() {
        binding.mdvNewLottery.setOnClickListener(this::onLotteryClick);
    }

    //抽奖弹框请求状态
    private void loadNewLottery() {
        // Requested with argument 1; a null entity or one that is not to be shown hides the
        // floating lottery view.
        TaskBusiness.requestNewLottery(activity, 1, entity -> onLotteryShow(entity));
    }

    //加载抽奖回调
    private void onLotteryShow(NewLotteryShowEntity entity) {
        if (entity != null) {
            if (entity.isShow()) {
                binding.mdvNewLottery.setVisibility(View.VISIBLE);
            } else {
                binding.mdvNewLottery.setVisibility(View.GONE);
            }
        } else {
            binding.mdvNewLottery.setVisibility(View.GONE);
        }
    }

    //新年活动
    public void loadNewYear() {
        // Reset before the request so that a failed or false answer leaves the new-year views
        // hidden in onFinish.
        newYearShown = false;
        RequestSender.send(new NewYearIsShowRequest(), new HttpCallback(activity, NewYearIsShowResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                NewYearIsShowResult result = (NewYearIsShowResult) baseResult;
                if (result != null && result.success) {
                    if (result.data) {
                        newYearShown = true;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // If the event is on, the current session decides which new-year view appears;
                // otherwise both are hidden and the floating ad loads in their place.
                if (newYearShown) {
                    TaskBusiness.requestNewYearSession(activity, (entity, resultCode, message) -> {
                        if (entity != null) {
                            // Any running countdown is cancelled before deciding, so a reload
                            // never leaves two countdowns writing to the same text.
                            NewYearCountdownManager.getInstance().cancel();
                            // A session with red envelopes left and status −1 shows the icon
                            // without a timer. Every other session shows the countdown button.
                            // Both hide the floating ad.
                            if (entity.redEnvelopeCount > 0 && entity.status == -1) {
                                binding.adView.setVisibility(View.GONE);
                                binding.atNewyear.setVisibility(View.GONE);
                                binding.atNewyearNotime.setVisibility(View.VISIBLE);
                            } else {
                                binding.adView.setVisibility(View.GONE);
                                binding.atNewyearNotime.setVisibility(View.GONE);
                                binding.atNewyear.setVisibility(View.VISIBLE);


                                //倒计时
                                newYearCountdownSeconds = Math.min(entity.untilEndSecond, entity.untilNextSessionSecond);
                                binding.tvNewYearTime.setText(DateUtil.formatSeconds(newYearCountdownSeconds));
                                if (newYearCountdownSeconds > 0) {
                                    NewYearCountdownManager.getInstance().start(newYearCountdownSeconds, binding.tvNewYearTime, value -> loadNewYear());
                                }
                            }
                        } else {
                            binding.atNewyear.setVisibility(View.GONE);
                            binding.atNewyearNotime.setVisibility(View.GONE);
                            // Without a session, both new-year views are hidden and the floating
                            // ad is loaded in their place.
                            loadFloatingAd();
                        }
                    });
                } else {
                    binding.atNewyear.setVisibility(View.GONE);
                    binding.atNewyearNotime.setVisibility(View.GONE);
                    loadFloatingAd();
                }
            }
        });
    }

    private void initNewYearView() {
        // Both views open the same red envelope flow; only the icon view is draggable and saves
        // its position.
        binding.atNewyear.setOnClickListener(this::onNewYearBtnClick);
        binding.atNewyearNotime.setOnClickListener(this::onNewYearIconClick);
        binding.atNewyearNotime.setScreen((x, y) -> {
            saveNewYearPosition(x, y);
        });
        String position = YdApplication.getInstance().getString("sp_tab_main_new_year_position");
        if (StringUtil.isNotEmpty(position)) {
            try {
                String[] arr = position.split("\\|");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One params object is applied to both views, so the button follows the icon's
                // saved position, with a right margin of 10.
                layoutParams.setMargins(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), 10, 0);
                binding.atNewyearNotime.setLayoutParams(layoutParams);
                binding.atNewyear.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int screenWidth = ScreenUtil.getScreenWidth(activity);//获取当前显示界面宽度
            int screenHeight = ScreenUtil.getScreenHeight(activity);//获取当前显示界面高度
            // Same default position as the lottery view, applied to both new-year views through
            // separate params objects.
            int leftMargin = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76);//设置右间距76dp
            int bottomOffset = ScreenUtil.dp2px(activity, 258);//设置下间距258dp
            int topMargin = screenHeight - bottomOffset;//设置下间距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.atNewyearNotime.getLayoutParams();
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            binding.atNewyearNotime.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams newYearParams = (RelativeLayout.LayoutParams) binding.atNewyear.getLayoutParams();
            newYearParams.setMargins(leftMargin, topMargin, 0, 0);
            binding.atNewyear.setLayoutParams(newYearParams);
        }
    }

    private void onNewYearIconClick(View view) {
        openNewYearRedEnvelope();
    }

    private void onNewYearBtnClick(View view) {
        openNewYearRedEnvelope();
    }

    private static void saveNewYearPosition(int x, int y) {
        //xy坐标
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_year_position", xy);
    }

    private void openNewYearRedEnvelope() {
        TaskBusiness.requestNewYearSession(activity, (entity, resultCode, message) -> onNewYearSession(entity, resultCode, message));
    }

    /**
     * Status 1 opens the ended page and status 0 opens the red envelope. Any other status opens
     * the red envelope only if some remain, and the ended page otherwise.
     */
    private void onNewYearSession(NewYearCurrentSessionEntity entity, int resultCode, String message) {
        if (entity != null) {
            if (entity.status == 1) {
                JumpManager.getInstance().toNewYearEnded(activity);
            } else if (entity.status == 0) {
                JumpManager.getInstance().toNewYearRedEnvelope(activity, entity);
            } else {
                if (entity.redEnvelopeCount > 0) {
                    JumpManager.getInstance().toNewYearRedEnvelope(activity, entity);
                } else {
                    JumpManager.getInstance().toNewYearEnded(activity);
                }
            }
        } else {
            // With no entity, result codes 18001 and 18006 hide the icon and show the floating ad
            // instead; any other code opens the ended page.
            if (resultCode == 18001 || resultCode == 18006) {
                binding.atNewyearNotime.setVisibility(View.GONE);
                loadFloatingAd();
            } else {
                JumpManager.getInstance().toNewYearEnded(activity);
            }
        }
    }

    private void initAdView() {
        // Clicks jump using the data stored in name by loadFloatingAd; the position is restored
        // and saved like the other floating views.
        binding.adView.setOnClickListener(this::onAdClick);
        String position = YdApplication.getInstance().getString("sp_tabmain_ad_view");
        binding.adView.setScreen((x, y) -> {
            saveAdPosition(x, y);
        });
        if (StringUtil.isNotEmpty(position)) {
            try {
                String[] arr = position.split("\\|");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), 10, 0);
                binding.adView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int screenWidth = ScreenUtil.getScreenWidth(activity);   //获取当前显示界面宽度
            int screenHeight = ScreenUtil.getScreenHeight(activity); ///获取当前显示界面高度
            LogUtil.debug("首页打印高度==", screenHeight + "状态栏高度" + ScreenUtil.getStatusBarHeight(activity));
            int leftMargin = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76); //设置右间距76dp
            int bottomOffset = ScreenUtil.dp2px(activity, 258);          //设置下间距258dp
            int topMargin = screenHeight - bottomOffset;                    //设置下间距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.adView.getLayoutParams();
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            binding.adView.setLayoutParams(layoutParams);
        }
    }

    private void onAdClick(View view) {
        // Does nothing until loadFloatingAd has stored jump data in name.
        if (StringUtil.isNotEmpty(name)) {
            JumpManager.getInstance().jumpByData(activity, name, "");
        }
    }

    private static void saveAdPosition(int x, int y) {
        //xy坐标
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tabmain_ad_view", xy);
    }

    private void initCashRedEnvelopeView() {
        // Same save-and-restore scheme as the lottery view, but the default top margin is 161dp
        // above the bottom of the screen instead of 258dp.
        String position = YdApplication.getInstance().getString("sp_tab_main_new_cash_red_envelope_position");
        binding.mdvNewCashRedEnvelope.setScreen((x, y) -> saveCashRedEnvelopePosition(x, y));
        if (StringUtil.isNotEmpty(position)) {
            try {
                String[] arr = position.split("\\|");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), 0, 0);
                binding.mdvNewCashRedEnvelope.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int screenWidth = ScreenUtil.getScreenWidth(activity);            //获取当前显示界面宽度
            int screenHeight = ScreenUtil.getScreenHeight(activity);           //获取当前显示界面高度
            int leftMargin = screenWidth - (int) (ScreenUtil.getDensity(activity) * 76);    //设置右间距76dp
            int topMargin = screenHeight - ScreenUtil.dp2px(activity, 161);//设置下间距161dp
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.mdvNewCashRedEnvelope.getLayoutParams();
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            binding.mdvNewCashRedEnvelope.setLayoutParams(layoutParams);
        }
    }

    //现金红包
    private static void saveCashRedEnvelopePosition(int x, int y) {
        //xy坐标
        String xy = x + "|" + y;
        YdApplication.getInstance().putString("sp_tab_main_new_cash_red_envelope_position", xy);
    }

    //现金红包
    private void bindCashRedEnvelopeClick() { //点击事件
        binding.mdvNewCashRedEnvelope.setOnClickListener(this::onCashRedEnvelopeClick); //点击事件
    }

    private void onCashRedEnvelopeClick(View view) {
        JumpManager.getInstance().toCashRedEnvelope(activity, 0);
    }

    public void loadCashRedEnvelope() {
        // Requested with argument 0; onCashRedEnvelopeList shows or hides the floating view from
        // the result.
        TaskBusiness.requestCashRedEnvelope(activity, 0, list -> onCashRedEnvelopeList(list));
    }

    //加载现金红包
    private void onCashRedEnvelopeList(List<NewCashRedEnvelopeEntity> list) {
        if (list != null) {
            if (list.size() > 0) {
                // Only the last entry's allDone flag chooses between the two images.
                if (list.get(list.size() - 1).allDone) {
                    binding.ivNewCashRedEnvelope.setImageResource(R.mipmap.bg_foloat_home_new_nor);
                } else {
                    binding.ivNewCashRedEnvelope.setImageResource(R.mipmap.bg_foloat_home_new);
                }
                binding.mdvNewCashRedEnvelope.setVisibility(View.VISIBLE);
            } else {
                // Any running animation is cleared before the view is hidden.
                binding.mdvNewCashRedEnvelope.setAnimation(null);
                binding.mdvNewCashRedEnvelope.setVisibility(View.GONE);
            }
        } else {
            binding.mdvNewCashRedEnvelope.setAnimation(null);
            binding.mdvNewCashRedEnvelope.setVisibility(View.GONE);
        }
    }

    /**
     * 运营位首页记录区域1
     */
    private void loadBanner() {
        // Loads the banner with argument 6. Success with data shows it; an empty, failed or
        // errored load hides it.
        RequestSender.send(new RGetMainBannerRequest(6), new HttpCallback(activity, HomeBannerResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                HomeBannerResult result = (HomeBannerResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    if (bannerList != null) {
                        if (bannerList.size() > 0) {
                            bannerList.clear();
                        }
                        bannerList.addAll(result.data);
                    }
                    //图片重新计算宽高
                    MainBannerEntity entity = result.data.get(0);
                    if (entity != null) {
                        // The banner takes the first entry's aspect ratio. For example, a width of
                        // 1000 px with a 690×240 image gives 1000 * 240 / 690 = 347 px. A zero
                        // dimension skips resizing.
                        if (entity.height > 0 && entity.width > 0) {
                            int width = screenHeight - ScreenUtil.dp2px(activity, 64);//横向左右间距32dp
                            int height = width * entity.height / entity.width;
                            ScreenUtil.setViewSize(activity, binding.bannerActivity, width, height);//设置宽高
                        }
                    }
                    //加载适配器
                    binding.bannerActivity.setVisibility(View.VISIBLE);
                    // The click records "banner_place1" with the banner id, then jumps with a
                    // position label such as "banner_0" for the first slide.
                    binding.bannerActivity.setAdapter(new CommonBannerAdapter(bannerList)).setOnBannerListener((data, index) -> {
                        if (bannerList != null) {
                            MainBannerEntity bannerEntity = bannerList.get(index);
                            final String pagePosition = "banner_" + index;
                            TaskBusiness.recordClick(activity, "banner_place1", 2, "" + bannerEntity.id);
                            JumpManager.getInstance().jumpBanner(activity, bannerEntity, pagePosition);
                        }
                    }).start();
                } else {
                    binding.bannerActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                binding.bannerActivity.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
            }
        });
    }

    /**
     * 首页中间功能区域模块
     */
    private void loadModuleTop() {
        // Loads the top grid (argument 3). configData on "watch_video" and "tuia_activity" entries
        // is parsed into a ConfigDataEntity, which the grid click listener reads. Entries are then
        // filtered by the application's hidden switches.
        RequestSender.send(new RGetMainDeskRequest(3), new HttpCallback(getContext(), HomeModuleResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                HomeModuleResult result = (HomeModuleResult) baseResult;
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.data != null && result.data.size() > 0) {
                            List<MainDeskEntity> deleteItemList = new ArrayList<>();
                            for (int i = 0; i < result.data.size(); i++) {
                                MainDeskEntity deskEntity = result.data.get(i);
                                if (StringUtil.isNotEmpty(deskEntity.configData)) {
                                    if ("watch_video".equals(deskEntity.aim)) {
                                        ConfigDataEntity configDataEntity = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(deskEntity.configData);
                                        configDataEntity.count = jsonObject.getInteger("count");
                                        configDataEntity.time = jsonObject.getLong("time");
                                        configDataEntity.tipsMsg = jsonObject.getString("tipsMsg");
                                        configDataEntity.todayCount = jsonObject.getInteger("todayCount");
                                        deskEntity.configDataEntity = configDataEntity;
                                    } else if ("tuia_activity".equals(deskEntity.aim)) {
                                        ConfigDataEntity configDataEntity = new ConfigDataEntity();
                                        JSONObject jsonObject = JSON.parseObject(deskEntity.configData);
                                        configDataEntity.isCanDo = jsonObject.getBoolean("isCanDo");
                                        configDataEntity.tipsMsg = jsonObject.getString("tipsMsg");
                                        configDataEntity.count = jsonObject.getInteger("count");
                                        configDataEntity.todayCount = jsonObject.getInteger("todayCount");
                                        deskEntity.configDataEntity = configDataEntity;
                                    }
                                }
                                // Each hidden switch removes its own kind of entry: "invite_more",
                                // titles containing 搜索赚, "mogu_sdk", "reward_qingsong" and
                                // "zb_sdk".
                                if (YdApplication.getInstance().isInviteHidden()) {
                                    if ("invite_more".equals(deskEntity.aim)) {
                                        deleteItemList.add(deskEntity);
                                    }
                                }
                                if (YdApplication.getInstance().isSearchHidden()) {
                                    if (deskEntity.title.contains("搜索赚")) {
                                        deleteItemList.add(deskEntity);
                                    }
                                }
                                if (YdApplication.getInstance().isMoguHidden()) {
                                    if ("mogu_sdk".equals(deskEntity.aim)) {
                                        deleteItemList.add(deskEntity);
                                    }
                                }
                                if (YdApplication.getInstance().isRecommendHidden()) {
                                    if ("reward_qingsong".equals(deskEntity.aim)) {
                                        deleteItemList.add(deskEntity);
                                    }
                                }
                                if (YdApplication.getInstance().isZbHidden(activity)) {
                                    if ("zb_sdk".equals(deskEntity.aim)) {
                                        deleteItemList.add(deskEntity);
                                    }
                                }
                            }
                            // Removal happens after the index loop so that removing items does not
                            // shift the indices still to be visited; an entry caught by two
                            // switches is still removed once.
                            if (!deleteItemList.isEmpty()) {
                                result.data.removeAll(deleteItemList);
                            }
                        configAdapter.replaceItems(result.data);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 首页底部模块功能区
     */
    private void loadModuleBottom() {
        // Loads the bottom grid (argument 4), with the same configData parsing as loadModuleTop
        // but only the "mogu_sdk" filter. The grid is shown on non-empty success and hidden
        // otherwise.
        RequestSender.send(new RGetMainDeskRequest(4), new HttpCallback(getContext(), HomeModuleResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                HomeModuleResult result = (HomeModuleResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    List<MainDeskEntity> deleteItemList = new ArrayList<>();
                    for (int i = 0; i < result.data.size(); i++) {
                        MainDeskEntity deskEntity = result.data.get(i);
                        if (StringUtil.isNotEmpty(deskEntity.configData)) {
                            if ("watch_video".equals(deskEntity.aim)) {
                                ConfigDataEntity configDataEntity = new ConfigDataEntity();
                                JSONObject jsonObject = JSON.parseObject(deskEntity.configData);
                                configDataEntity.count = jsonObject.getInteger("count");
                                configDataEntity.time = jsonObject.getLong("time");
                                configDataEntity.tipsMsg = jsonObject.getString("tipsMsg");
                                configDataEntity.todayCount = jsonObject.getInteger("todayCount");
                                deskEntity.configDataEntity = configDataEntity;
                            } else if ("tuia_activity".equals(deskEntity.aim)) {
                                ConfigDataEntity configDataEntity = new ConfigDataEntity();
                                JSONObject jsonObject = JSON.parseObject(deskEntity.configData);
                                configDataEntity.isCanDo = jsonObject.getBoolean("isCanDo");
                                configDataEntity.tipsMsg = jsonObject.getString("tipsMsg");
                                configDataEntity.count = jsonObject.getInteger("count");
                                configDataEntity.todayCount = jsonObject.getInteger("todayCount");
                                deskEntity.configDataEntity = configDataEntity;
                            }
                        }
                        if (YdApplication.getInstance().isMoguHidden()) {
                            if ("mogu_sdk".equals(deskEntity.aim)) {
                                deleteItemList.add(deskEntity);
                            }
                        }
                    }
                    if (!deleteItemList.isEmpty()) {
                        result.data.removeAll(deleteItemList);
                    }
                        configCenterAdapter.replaceItems(result.data);
                        binding.rvCenterConfig.setVisibility(View.VISIBLE);
                } else {
                    binding.rvCenterConfig.setVisibility(View.GONE);
                }
                // The search-hidden switch hides the whole bottom grid, overriding the visibility
                // set above.
                if (YdApplication.getInstance().isSearchHidden()) {
                    binding.rvCenterConfig.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    //限制轮播刷新状态
    public void setCheckShowStatus(boolean userVisible) {
        // userVisible gates the feed carousel in handleMessage. While it is false, ticks still
        // repost every 2 s but add nothing.
        this.userVisible = userVisible; //通知传递进来的userVisible值
        LogUtil.debug(tag, "checkShowStatus==轮播状态" + this.userVisible);
    }
}
