/*
 * Shows the daily task page: a list of tasks, a lottery or video step, and a bottom bar for
 * claiming an extra reward. Each refresh runs three requests in turn (task status, then two config
 * values, then the task list). Each step starts from the previous step's onFinish and writes
 * fields such as allDone, rewarded, videoMode, videoLimit and taskType, which the next steps read.
 * Counts of lottery spins and rewarded videos live in YdApplication preferences; the ad callbacks
 * write them, and updateProgressText and the claim check in onClick read them. A successful claim
 * sends a receive request, then opens TodayTaskFinishDialog, whose callback starts a new refresh.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.ad.TodayTaskRewardVideo;
import com.belnelin.ttqw.ads.TaskAdManager;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.ProgressCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.activity.dialog.TodayTaskFinishDialog;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.BusinessController;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetToadayReceiveStatusRequest;
import com.belnelin.ttqw.http.request.RGetToadayTaskRequest;
import com.belnelin.ttqw.http.request.RGetToadayTaskStatusRequest;
import com.belnelin.ttqw.http.request.task.RGetToadayTaskFankuiRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskUploadListResult;
import com.belnelin.ttqw.http.result.task.TodayStatusResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.task.adapter.TodayTaskAdapter;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;
import com.belnelin.ttqw.widget.MyProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the swipe-to-refresh listener and as the adapter's ProgressCallback. Through that
 * callback, the adapter starts tasks with onProgressUpdate and switches between the full and the
 * short list with onLoading.
 */
public class TodayTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProgressCallback {

    /**
     * Read from the "today_data" argument, and false when no arguments were given; in initData it
     * picks the background image and whether the top tab bar is shown.
     */
    private boolean isTodayData;
    //头部布局
    private View contentLayout;
    //获取金额
    private TextView bottomPriceText;
    private TextView dailyText;
    private TextView numLeftText;
    private TextView numRightText;
    private ImageView lotteryImage;
    private TextView lotteryButton;
    private LinearLayout finishLayout;
    private RecyclerView recyclerView;
    private TodayTaskAdapter adapter;
    /**
     * Holds the header entity followed by every task, plus a closing TaskEntity(17) for multi-step
     * lists longer than three. It is cleared and rebuilt on each successful load.
     */
    private List<TaskEntity> mainList = new ArrayList<>();
    /**
     * Used only for multi-step lists with more than three tasks: the header, the first three tasks
     * and a closing TaskEntity(17). onLoading(false) shows it.
     */
    private List<TaskEntity> shortList = new ArrayList<>();
    private ListInitView initView;//空布局
    //底部今日任务完成布局
    private LinearLayout nothingLayout;
    private LinearLayout bottomLayout;
    /**
     * Replaced only when the server returns a non-empty list. loadTodayTasks.onFinish checks its
     * size to decide whether to fetch the reward amount, and the back button checks it too.
     */
    public List<TaskEntity> taskList;
    /**
     * Number of tasks with status 1. It is reset just before each non-empty list is counted and is
     * passed into the header entity.
     */
    private int doneCount;
    /**
     * Mirrors the server's done flag from loadTodayStatus, and is false on any failure. A claim
     * from the bottom bar is refused unless it is true.
     */
    private boolean allDone;
    /**
     * True when the server reports the reward as taken or after a successful claim. It makes the
     * back button finish the activity and turns the bottom label into "已领取".
     */
    public boolean rewarded;
    private TodayTaskFinishDialog rewardDialog;//弹窗
    /**
     * Reward amount text loaded from config "todayTask_reward_<taskType>"; it is shown in the
     * bottom label and parsed into rewardValue after a claim.
     */
    private String rewardText;
    //今日任务
    private LinearLayout bgLayout;
    private LinearLayout tabLayout;
    /**
     * Default of 5 spins, replaced in updateViewsByMode whenever config "todayTask_lotteryTime"
     * parses as an integer.
     */
    private int lotteryLimit = 5; //抽奖限次数
    private LinearLayout lotteryLayout;
    /**
     * Set in onPause only for multi-step task lists and consumed once in onResume, so returning to
     * the page triggers a single refresh.
     */
    private boolean resumeRefresh;//返回页面时刷新
    private boolean hasNewTask;//有新任务
    /**
     * Taken from the first task of the latest list and 0 before any list loads. It selects which
     * preference counter is used, the analytics event names, the header text and the reward config
     * key.
     */
    private int taskType;//任务类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.fragment_today_task, container, false);
        // Arguments are optional; without them isTodayData stays false and the non-tab layout is
        // used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isTodayData = bundle.getBoolean("today_data");
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //今天之外的数据清除
        String sJifenOld = YdApplication.getInstance().getStringOrEmpty("sp_today_task_time");
        String curDate = DateUtil.formatDate(System.currentTimeMillis());
        // The stored day is compared with today's formatted date, and a missing value or a
        // different day both store today and zero sp_today_task_num. For example, when the stored
        // day is yesterday the spin count drops to 0, and on the same day the count is kept. The
        // spin count therefore only holds today's spins.
        if (StringUtils.isNotEmpty(sJifenOld)) {
            if (!sJifenOld.equals(curDate)) {
                YdApplication.getInstance().commitString("sp_today_task_time", curDate);
                YdApplication.getInstance().commitInt("sp_today_task_num", 0);
            }
        } else {
            YdApplication.getInstance().commitString("sp_today_task_time", curDate);
            YdApplication.getInstance().commitInt("sp_today_task_num", 0);
        }
        // Ad callbacks are registered before any view work so that rewards earned from this page
        // are counted.
        initTaskListener();
        // Views must be bound before onRefresh, because every step of the refresh chain writes
        // into them.
        initData();
        visibleToUser = true;
        // Order matters across the refresh chain. loadTodayStatus sets allDone and rewarded, then
        // loadConfig sets videoMode and videoLimit, then loadTodayTasks builds the header from
        // allDone and the reward label from rewarded. Each step starts from the previous one's
        // onFinish, so none of them reads a value that has not been loaded yet.
        onRefresh();
    }

    /**
     * Initialises TaskAdManager, starts loading its ad and registers the callback that counts
     * finished videos. The counters written here are what updateProgressText displays and what the
     * claim check in onClick compares against videoLimit.
     */
    private void initTaskListener() {
        //任务广告初始化
        TaskAdManager.getInstance().init();
        TaskAdManager.getInstance().loadTaskAd();
        TaskAdManager.getInstance().setTaskCallback(new TaskAdManager.TaskCallback() {
            @Override
            public void onTaskRewarded(String rewardType) {

                // Only rewards tagged "今日任务" are counted; any other reward type leaves every
                // counter unchanged.
                if ("今日任务".equals(rewardType)) {
                    if (taskType == 1) {
                        // In play mode (taskType 1) the count is not tied to a day; it is cleared
                        // only after a successful claim in receiveReward.
                        int currentNum = YdApplication.getInstance().getInt("sp_key_today_task_video_open_num", 0) + 1;
                        YdApplication.getInstance().commitInt("sp_key_today_task_video_open_num", currentNum);
                    } else {
                        // For the other task types the play counter is zeroed, and a day-keyed
                        // counter is used instead.
                        YdApplication.getInstance().commitInt("sp_key_today_task_video_open_num", 0);
                        String sJifenOld = YdApplication.getInstance().getStringOrEmpty("sp_today_task_video_time");
                        String curDate = DateUtil.formatDate(System.currentTimeMillis());
                        // A reward on a new day, or with no stored day, stores today and restarts
                        // the count at 1; a second reward on the same day makes it 2. equals on
                        // the current date also copes with an empty stored value, which simply
                        // counts as a different day.
                        if (!curDate.equals(sJifenOld)) {
                            YdApplication.getInstance().commitString("sp_today_task_video_time", curDate);
                            YdApplication.getInstance().commitInt("sp_today_task_video_num", 1);
                        } else {
                            int videoNum = YdApplication.getInstance().getInt("sp_today_task_video_num", 0) + 1;
                            YdApplication.getInstance().commitInt("sp_today_task_video_num", videoNum);
                        }
                    }
                }
            }
            @Override
            public void onTaskError(String rewardType, int errorCode, String errorMsg) {
                //开启今日任务激励视频
                TodayTaskRewardVideo.getInstance().loadAd(activity);
                TodayTaskRewardVideo.getInstance().setCallback((type, rewarded, extra) -> onTodayTaskRewardVideo(type, rewarded, extra));
            }

            /**
             * 今日任务激励视频回调
             */
            private void onTodayTaskRewardVideo(String type, boolean rewarded, Object extra) {
                // Any other type passed to this callback leaves the counters untouched.
                if ("优量汇今日任务".equals(type)) {
                    if (taskType == 1) {
                        int currentNum = YdApplication.getInstance().getInt("sp_key_today_task_video_open_num", 0) + 1;
                        YdApplication.getInstance().commitInt("sp_key_today_task_video_open_num", currentNum);
                    } else {
                        YdApplication.getInstance().commitInt("sp_key_today_task_video_open_num", 0);
                        String sJifenOld = YdApplication.getInstance().getStringOrEmpty("sp_today_task_video_time");
                        String curDate = DateUtil.formatDate(System.currentTimeMillis());
                        if (!curDate.equals(sJifenOld)) {
                            YdApplication.getInstance().commitString("sp_today_task_video_time", curDate);
                            YdApplication.getInstance().commitInt("sp_today_task_video_num", 1);
                        } else {
                            int videoNum = YdApplication.getInstance().getInt("sp_today_task_video_num", 0) + 1;
                            YdApplication.getInstance().commitInt("sp_today_task_video_num", videoNum);
                        }
                    }
                }
            }
        });
    }

    private RelativeLayout rewardVideoArea; //抽奖区域
    private TextView videoText;//看视频
    private TextView topStepText; //第一步描述
    private TextView bottomStepText; //完成观看
    private TextView lotteryDescText;//去抽奖
    private TextView lotteryTipsText;//提示
    /**
     * False until loadConfig reads "toDayDailyTask_switch"; it decides whether the lottery button
     * shows a video ad or opens the lottery web page.
     */
    private boolean videoMode; //是否为看视频模式
    /**
     * Default of 3 views, replaced by a non-empty "toDayDailyTask_videoTimes" config value.
     */
    private int videoLimit = 3; //观看视频次数
    @Override
    protected void initData() {
        super.initData();
        rewardVideoArea = contentView.findViewById(R.id.re_chou);
        videoText = contentView.findViewById(R.id.tv_video);
        topStepText = contentView.findViewById(R.id.tv_two_top); //第一句描述
        bottomStepText = contentView.findViewById(R.id.tv_two_bottom); //第二句描述
        lotteryDescText = contentView.findViewById(R.id.tv_jiang_des); //去抽奖
        lotteryTipsText = contentView.findViewById(R.id.tv_jiang_des_tips); //去抽奖提示
        bgLayout = contentView.findViewById(R.id.ll_bg);
        tabLayout = contentView.findViewById(R.id.ll_tab);  //顶部tab栏
        lotteryLayout = contentView.findViewById(R.id.ll_jiang);
        nothingLayout = contentView.findViewById(R.id.ll_nothing);

        bottomLayout = contentView.findViewById(R.id.ll_bottom);//底部今日任务完成进度布局
        // Both the bottom bar and the lottery area are routed through this fragment's onClick.
        bottomLayout.setOnClickListener(this);
        lotteryLayout.setOnClickListener(this);

        titleView = contentView.findViewById(R.id.v_title);
        titleView.setTitle("");
        titleView.setTransStyle();
        // Starts the title at darkness 0, on the same 0–255 scale the scroll listener passes.
        titleView.setDrakToday(0, true);
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                // With no tasks loaded, or the reward already taken, the activity is closed
                // directly; otherwise the activity's own back handling runs.
                if ((taskList == null || taskList.size() <= 0) || rewarded) {
                    activity.finish();
                } else {
                    activity.onBackPressed();
                }
            }
        });
        titleView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转客服
                JumpManager.getInstance().openCustomerService(activity);
            }
        });

        contentLayout = contentView.findViewById(R.id.layout);
        int swidth = ViewUtils.getScreenWidth(activity);
        // Scroll distance over which the title fades in fully; about 80dp converted to pixels.
        pageIndex = ViewUtils.dp2px(activity, 80);
        dailyText = contentView.findViewById(R.id.tv_daily);
        dailyText.setOnClickListener(this);
        numLeftText = contentView.findViewById(R.id.tv_num_left);
        numRightText = contentView.findViewById(R.id.tv_num_right);
        finishLayout = contentView.findViewById(R.id.ll_jiang_finish);//完成去领取布局
        lotteryButton = contentView.findViewById(R.id.tv_choujiang);
        lotteryImage = contentView.findViewById(R.id.img_choujiang);
        // The lottery area is the screen width minus 156dp, at a 220:130 ratio. For example, on a
        // 1080px screen at density 3 the width is 1080-468 = 612px and the height is 612*130/220 =
        // 361px.
        int lotteryWidth = swidth - ViewUtils.dp2px(activity, 156);
        ViewUtils.setViewSize(activity, rewardVideoArea, lotteryWidth, lotteryWidth * 130 / 220);
        AppConfigManager.getInstance().setDinTypeface(activity, numRightText);

        lotteryButton.setOnClickListener(this);
        lotteryImage.setOnClickListener(this);
        bottomPriceText = contentView.findViewById(R.id.tv_bottom_price);

        swipeLayout = contentView.findViewById(R.id.lay_refresh);
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = contentView.findViewById(R.id.rv_data);
        // The list itself never scrolls, so the surrounding NestedScrollView scrolls the whole
        // page, including every task row.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TodayTaskAdapter(activity);
        // The adapter calls back into onProgressUpdate and onLoading on this fragment.
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        //加载空布局
        initView = contentView.findViewById(R.id.v_init);
        initView.setNothingText("暂无任务～");
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        initView.setState(ListInitView.STATE_LOADING);

        scrollView = contentView.findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < pageIndex) {
                    // The title darkens in step with scrolling over the first 80dp. For example,
                    // with pageIndex 240px and scrollY 120, alpha is 120*255/240 = 127.
                    int alpha = scrollY * 255 / pageIndex;
                    loaded = false;
                    titleView.setDrakToday(alpha, true);
                } else {
                    // After the threshold has been passed, the full-dark call is made only once;
                    // scrolling back above the threshold clears the flag, so the next pass sets it
                    // again.
                    if (!loaded) {
                        loaded = true;
                        titleView.setDrakToday(255, true);
                    }
                }

            }
        });
        // Both branches give the header the same 375:174 size, for example 1080px wide and
        // 1080*174/375 = 501px high. They differ only in whether the tab bar is shown and which
        // background is used.
        if (!isTodayData) {
            //tab布局
            ViewUtils.setViewSize(activity, contentLayout, swidth, swidth * 174 / 375);
            tabLayout.setVisibility(View.GONE);
            bgLayout.setBackgroundResource(R.mipmap.bg_today_today);
        } else {
            //tab布局
            ViewUtils.setViewSize(activity, contentLayout, swidth, swidth * 174 / 375);
            tabLayout.setVisibility(View.VISIBLE);
            bgLayout.setBackgroundResource(R.mipmap.bg_today_usual);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_choujiang:
            case R.id.img_choujiang:
            case R.id.ll_jiang:
                //进入抽奖或者观看视频
                if (videoMode) {
                    // A finished ad returns through the TaskAdManager callback set in
                    // initTaskListener, which raises the video counter.
                    TaskAdManager.getInstance().showTaskAd(activity);
                } else {
                    //抽奖
                    JumpManager.getInstance().openSignWebView(activity,0, AppConfigManager.getInstance().getConfig("turntable"),1);
                }
                break;
            case R.id.ll_bottom:
                // 领取奖励
                if (allDone) {
                    if (videoMode) {
                        if (taskType == 1) { //试玩模式---看视频
                            int videoNum = YdApplication.getInstance().getInt("sp_key_today_task_video_open_num", 0);
                            if (videoNum < videoLimit) { //小于次数提示完成看广告次数
                                ToastUtils.show(activity, "请完成观看视频后再来领取额外奖励哦～");
                                return;
                            }
                        } else {
                            int videoNum = YdApplication.getInstance().getInt("sp_today_task_video_num", 0);
                            if (videoNum < videoLimit) { //小于次数提示完成看广告次数
                                ToastUtils.show(activity, "请完成观看视频后再来领取额外奖励哦～");
                                return;
                            }
                        }

                    } else {
                        int num = YdApplication.getInstance().getInt("sp_today_task_num", 0);
                        if (num < lotteryLimit) { //小于次数提示完成抽奖
                            ToastUtils.show(activity, "请完成抽奖后再来领取额外奖励哦～");
                            return;
                        }

                    }
                    // The loading dialog is shown before the request and closed in receiveReward's
                    // onFinish.
                    showTaskDialog(activity);
                    receiveReward();

                } else {
                    ToastUtils.show(activity, "你还未完成今日指定的任务哦～");
                }
                break;
            case R.id.tv_daily:
                ((TodayTaskActivity) activity).showTab(1);
                break;
        }
    }

    //领取奖励接口
    private void receiveReward() {
        // The claim request. On success it records the claim, logs an event for the task type,
        // disables the bottom bar, and then picks which dialog to show. On failure it shows the
        // server's message. The loading dialog is closed in every case.
        RequestSender.send(new RGetToadayReceiveStatusRequest(), new ResultCallback(activity, BaseResult.class) {

            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                if (result != null) {
                    if (result.isSuccess()) {
                        // Makes a later empty task list show the "finished, come back tomorrow"
                        // text instead of "no tasks".
                        rewardReceived = true;
                        EventTracker.onEvent(activity, "um_today_task_page_finish_reward");
                        switch (taskType) {
                            case 1: // 试玩
                                EventTracker.onEvent(activity, "um_today_task_page_shiwan_reward");
                                break;
                            case 2: // 第二步游戏
                                EventTracker.onEvent(activity, "um_today_task_page_gametwo_reward");
                                break;
                            case 3: // 充值
                                EventTracker.onEvent(activity, "um_today_task_page_chongzhi_reward");
                                break;
                            case 4: // 第一步任务
                                EventTracker.onEvent(activity, "um_today_task_page_gameone_reward");
                                break;
                        }
                        rewarded = true;
                        bottomPriceText.setText("已领取");
                        bottomLayout.setEnabled(false);
                        //任务领取后更新领取金额金额
                        try {
                            // For example, rewardText "1.5" gives 1.5f. A null or unparsable text
                            // throws, is caught and leaves rewardValue at its previous value,
                            // which starts at 0.
                            rewardValue = Float.valueOf(rewardText);
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }

                        hasNewTask = false;
                        // Only play mode clears its counters and asks the server whether new tasks
                        // were unlocked; other types go straight to the reward dialog.
                        if (taskType == 1) {
                            //试玩
                            YdApplication.getInstance().commitInt("sp_key_today_task_video_open_click", 0);
                            YdApplication.getInstance().commitInt("sp_key_today_task_video_open_num", 0);
                            //请求是否有新任务接口
                            RequestSender.send(new RGetToadayTaskRequest(), new ResultCallback(activity, TaskUploadListResult.class) {
                                @Override
                                public void onResult(BaseResult result) {
                                    TaskUploadListResult taskResult = (TaskUploadListResult) result;
                                    if (taskResult != null) {
                                        if (taskResult.isSuccess()) {
                                            if (taskResult.data != null && taskResult.data.size() > 0) {
                                                hasNewTask = true;
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // 已解锁新任务弹窗
                                    if (hasNewTask) {
                                        // An existing dialog is reused as it is. The dismiss
                                        // listener clears the field, so the next dialog is built
                                        // with the current rewardValue and income.
                                        if (rewardDialog == null) {
                                            rewardDialog = new TodayTaskFinishDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                                                @Override
                                                public void onEmpty() {
                                                    ToastUtils.show(activity, "哇哦～开启了新的今日任务，又可以领钱啦！");
                                                    // The dialog's onEmpty callback reloads the page so
                                                    // that the new tasks appear.
                                                    onRefresh();
                                                }

                                                @Override
                                                public void onRetry() {

                                                }
                                            }, rewardValue, income,1);
                                            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    rewardDialog = null;
                                                }
                                            });
                                        }
                                        // Showing a dialog on a finishing activity is skipped, and
                                        // a dialog already on screen is not shown again.
                                        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
                                            rewardDialog.show();
                                        }
                                    } else {
                                        showRewardPopup();
                                    }
                                }
                            });
                        } else {
                            showRewardPopup();
                        }
                    } else {
                        ToastUtils.show(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });

    }

    //弹出奖励弹窗
    private void showRewardPopup() {
        // Asks AppConfigManager for today's sign-in state: on opens dialog variant 3 and off opens
        // variant 2. The start and stop callbacks do nothing.
        AppConfigManager.getInstance().fetchTodaySignStatus(activity, new ToggleCallback() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    showRewardDialog(3);
                } else {
                    showRewardDialog(2);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        });

    }

    /**
     * decide is passed on as the dialog's variant: 1 for the new-task case, and 2 or 3 from
     * showRewardPopup.
     */
    private void showRewardDialog(int decide) {
        // Follows the same reuse rule as the dialog in receiveReward: an existing dialog is kept
        // until it is dismissed.
        if (rewardDialog == null) {
            rewardDialog = new TodayTaskFinishDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    // Closing the reward dialog through onEmpty reloads the page, for example to
                    // show the empty, already-claimed state.
                    onRefresh();
                }

                @Override
                public void onRetry() {

                }
            }, rewardValue, income,decide);
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    rewardDialog = null;
                }
            });
        }
        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
            rewardDialog.show();
        }
    }

    //更新抽奖，观看视频
    public void updateProgressText() {
        if (videoMode) { //视频
            int videoNum;
            // Play mode reads the counter that is not tied to a day; other task types read the
            // stored day counter as it is.
            if (taskType == 1) { //试玩
                videoNum = YdApplication.getInstance().getInt("sp_key_today_task_video_open_num", 0);
                LogUtil.debug("111112222==",videoNum+"");
            } else { //其他任务
                videoNum = YdApplication.getInstance().getInt("sp_today_task_video_num", 0);
                LogUtil.debug("11111333==",videoNum+"");
            }
            if (videoNum >= videoLimit) {
                LogUtil.debug("11111444==",videoLimit+"");
                EventTracker.onEvent(activity, "um_today_task_page_finish_video");
                finishLayout.setVisibility(View.VISIBLE);
                numRightText.setVisibility(View.GONE);
            } else {
                finishLayout.setVisibility(View.GONE);
                numRightText.setVisibility(View.VISIBLE);
                numRightText.setText(videoNum+"/"+videoLimit);
            }
        } else {
            //完成抽奖数
            int num = YdApplication.getInstance().getInt("sp_today_task_num", 0);
            //判断是否完成
            if (num >= lotteryLimit) {
                EventTracker.onEvent(activity, "um_today_task_page_finish_choujiang");
                finishLayout.setVisibility(View.VISIBLE);
                numRightText.setVisibility(View.GONE);
            } else {
                finishLayout.setVisibility(View.GONE);
                numRightText.setVisibility(View.VISIBLE);
                numRightText.setText(num+"/"+lotteryLimit);
            }
        }
    }

    @Override
    public void onRefresh() {
        // This is the single entry point for swipe, retry, dialog callbacks, resume and first
        // load; it always starts the chain from loadTodayStatus.
        pendingRequests = 2;
        loadTodayStatus();
    }

    //更新view页面数据
    public void updateViewsByMode() {
        try {
            // Integer.valueOf throws NumberFormatException on a null or non-numeric value; that is
            // caught here, so lotteryLimit keeps its previous value (5 at first).
            lotteryLimit = Integer.valueOf(AppConfigManager.getInstance().getConfig("todayTask_lotteryTime"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        videoText.setText("若对内容感兴趣，可下载应用试玩");

        if (videoMode) { //视频模式
            lotteryTipsText.setVisibility(View.VISIBLE);
            lotteryButton.setText("去观看");
            numLeftText.setText("完成" + videoLimit + "次观看");
            lotteryImage.setImageResource(R.mipmap.img_today_video);

            videoText.setVisibility(View.VISIBLE);
            lotteryDescText.setText("去看视频");
            lotteryTipsText.setText("（看完视频才有效哦）");
            topStepText.setText("1.点击去观看"); //去观看
            bottomStepText.setText("完成观看"); //完成观看

        } else {
            topStepText.setText("1.点击去抽奖"); //去抽奖
            bottomStepText.setText("完成抽奖"); //完成抽奖
            lotteryDescText.setText("去抽奖");
            // INVISIBLE keeps the tip's space in the layout in lottery mode, while the video hint
            // uses GONE.
            lotteryTipsText.setVisibility(View.INVISIBLE);
            lotteryButton.setText("去抽奖");
            numLeftText.setText("完成" + lotteryLimit + "次抽奖");
            lotteryImage.setImageResource(R.mipmap.img_today_choujiang);

            videoText.setVisibility(View.GONE);
        }
        updateProgressText();
    }

    // 加载今日任务状态
    private void loadTodayStatus() {
        // Any unsuccessful outcome (null result, failure flag, missing data or a network error)
        // leaves both allDone and rewarded false, so claims are refused.
        RequestSender.send(new RGetToadayTaskStatusRequest(), new ResultCallback(activity, TodayStatusResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TodayStatusResult taskResult = (TodayStatusResult) result;
                if (taskResult != null && taskResult.isSuccess() && taskResult.data != null) {
                    if (taskResult.data.done) {
                        EventTracker.onEvent(activity, "um_today_task_page_finish_task");
                        // taskType still holds the value from the previous list load; on the first
                        // refresh it is 0, so only the generic finish event is logged.
                        switch (taskType) {
                            case 1: // 试玩
                                EventTracker.onEvent(activity, "um_today_task_page_finish_shiwan");
                                break;
                            case 2: // 第二步任务
                                EventTracker.onEvent(activity, "um_today_task_page_finish_gametwo");
                                break;
                            case 3: // 充值
                                EventTracker.onEvent(activity, "um_today_task_page_finish_chongzhi");
                                break;
                            case 4: // 第一步任务
                                EventTracker.onEvent(activity, "um_today_task_page_finish_gameone");
                                break;
                        }
                        allDone = true;
                    } else {
                        allDone = false;
                    }
                    if (taskResult.data.getReward) {
                        rewarded = true;
                    } else {
                        rewarded = false;
                    }
                } else {
                    allDone = false;
                    rewarded = false;
                }
            }

            @Override
            public void onError() {
                super.onError();
                allDone = false;
                rewarded = false;
            }

            // The chain continues from onFinish, so the config and task list load even when the
            // status request failed.
            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
                //获取观看广告模式
                loadConfig();
            }
        });

    }

    /**
     * Reads the video-mode switch and the view count together. onEmpty keeps the earlier videoMode
     * and videoLimit and goes straight on to the task list.
     */
    private void loadConfig(){
        AppConfigManager.getInstance().fetchConfigList(activity, //视频模式开关、观看视频次数
                new String[]{"toDayDailyTask_switch", "toDayDailyTask_videoTimes"},
                new StringListCallback() {
                    @Override
                    public void onEmpty() {
                        loadTodayTasks();
                    }

                    @Override
                    public void onListLoaded(List<String> list) {
                        if (StringUtils.isNotEmpty(list.get(0))) {
                            // Only the exact value "1" turns on video mode; any other non-empty
                            // value, or an empty one, means lottery mode.
                            if (list.get(0).equals("1")) { //调用广告接口
                                videoMode = true;
                            } else {
                                videoMode = false;
                            }
                        } else {
                            //默认调用抽奖网页
                            videoMode = false;
                        }
                        //限制次数
                        if (StringUtils.isNotEmpty(list.get(1))) {
                            // A non-empty count replaces videoLimit; for example "5" means five
                            // views are needed before a claim.
                            videoLimit = Integer.valueOf(list.get(1));
                        }
                        loadTodayTasks();
                    }
                });
    }

    private void loadTodayTasks() {
        // Builds the list from the server's tasks and sets the empty, error or list state. Its
        // onFinish then updates the mode labels and fetches the reward amount text.
        RequestSender.send(new RGetToadayTaskRequest(), new ResultCallback(activity, TaskUploadListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // income is recomputed on every result, so a failed or empty load leaves it at 0.
                income = 0;
                TaskUploadListResult taskResult = (TaskUploadListResult) result;
                if (taskResult != null && taskResult.isSuccess()) {
                    if (taskResult.data != null && taskResult.data.size() > 0) {
                        doneCount = 0;
                        taskList = taskResult.data;
                        // The first task's type is taken as the type of the whole list.
                        taskType = taskList.get(0).type;
                        // Play mode sums every task's incomeAll; for example, tasks worth 0.5 and
                        // 1.0 give income 1.5. It shows the full list with no collapse.
                        if (taskType == 1) { // 试玩
                            mainList.clear();
                            for (int i = 0; i < taskList.size(); i++) {
                                income += taskList.get(i).incomeAll;
                                if (taskList.get(i).status == 1) {
                                    doneCount++;
                                }
                            }
                            // The header is added after counting because it captures doneCount and
                            // allDone when it is built.
                            addHeaderEntity(mainList);
                            mainList.addAll(taskList);
                            adapter.setData(mainList);
                            nothingLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                        } else { //两步任务
                            // multiStep is only ever set to true here. From then on onPause marks
                            // the page for a refresh on resume.
                            multiStep = true;
                            adapter.setExpanded(false);
                            //判断长度是否大于3
                            boolean firstTaskDone = false; //第一个已完成任务的金额
                            // With more than three tasks, the collapsed list with three rows is
                            // shown first and mainList is kept ready for onLoading(true). For
                            // example, five tasks give a short list of 5 rows (header, three
                            // tasks, closing entity) and a full list of 7.
                            if (taskList.size() > 3) {
                                shortList.clear();
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (i < 3) {
                                        shortList.add(taskList.get(i));
                                    }
                                    if (taskList.get(i).status == 1) {
                                        doneCount++;
                                        if (!firstTaskDone) {
                                            firstTaskDone = true;
                                            income = taskList.get(i).incomeAll;
                                        }
                                    }
                                }
                                addHeaderEntity(shortList);

                                TaskEntity taskEntity = new TaskEntity(17);
                                shortList.add(taskEntity);
                                adapter.setData(shortList);

                                mainList.clear();
                                addHeaderEntity(mainList);
                                mainList.addAll(taskList);
                                mainList.add(new TaskEntity(17));
                                nothingLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                mainList.clear();
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i).status == 1) { //任务完成
                                        doneCount++;
                                        if (!firstTaskDone) {
                                            firstTaskDone = true;
                                            income = taskList.get(i).incomeAll;
                                        }
                                    }
                                }
                                addHeaderEntity(mainList);
                                mainList.addAll(taskList);
                                adapter.setData(mainList);
                                nothingLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // A non-empty list hides the placeholder view and shows the task rows.
                        initView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        nothingLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        initView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        initView.setState(ListInitView.STATE_EMPTY);
                        // The empty state's text depends on whether a claim succeeded earlier on
                        // this page.
                        if (rewardReceived) { //已领取任务后，今日再无任务
                            initView.setNothingText("已完成，明天再来领奖哦～");
                        } else {
                            initView.setNothingText("暂无任务～");
                        }
                    }
                } else {
                    nothingLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    initView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initView.setState(ListInitView.STATE_EMPTY);
                    if (rewardReceived) { //已领取任务后，今日再无任务
                        initView.setNothingText("已完成，明天再来领奖哦～");
                    } else {
                        initView.setNothingText("暂无任务～");
                    }
                }
            }

            // Each loadTodayTasks call creates a new callback object, so this flag starts false on
            // every load. It stops onFinish from replacing the error state with the empty state.
            private boolean loadFailed;

            @Override
            public void onError() {
                super.onError();
                loadFailed = true;
                nothingLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                initView.setVisibility(View.VISIBLE);
                initView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both results and errors, so the mode labels are always
                // refreshed at the end of the chain.
                finishRefresh();
                updateViewsByMode(); //更新任务view
                if (taskList != null && taskList.size() > 0) {
                    LogUtil.debug("time", System.currentTimeMillis() + "");
                    // The reward key depends on the task type; for example, taskType 2 reads
                    // "todayTask_reward_2". onEmpty leaves the bottom label unchanged.
                    AppRequests.loadConfig(activity, "todayTask_reward_" + taskType, new StringCallback() {
                        @Override
                        public void onStringResult(String data) {
                            LogUtil.debug("time2222", System.currentTimeMillis() + "");
                            rewardText = data;
                            // A reward already taken keeps the bar disabled; otherwise the bar is
                            // enabled and shows the amount to claim.
                            if (rewarded) {
                                bottomPriceText.setText("已领取");
                                bottomLayout.setEnabled(false);
                            } else {
                                bottomLayout.setEnabled(true);
                                bottomPriceText.setText("再领取额外奖励" + rewardText + "元");
                            }
                        }

                        @Override
                        public void onEmpty() {

                        }
                    });
                } else if (!loadFailed) {
                    nothingLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    initView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initView.setState(ListInitView.STATE_EMPTY);
                    initView.setNothingText("暂无任务～");
                }
            }
        });
    }

    //顶部信息
    private void addHeaderEntity(List<TaskEntity> taskList) {
        // Inserts a header entity at index 0 of the given list (not the taskList field). The
        // entity carries the title text, doneCount, allDone and a type code, and a show event is
        // logged for the type. Any unlisted type, including 0, gets the play title with an empty
        // subtitle and code 1.
        switch (taskType) {
            case 1: // 试玩
                EventTracker.onEvent(activity, "um_today_task_page_shiwan_show");
                TaskEntity playHeader = new TaskEntity(18, "打开试玩", "任务奖励自动发放", doneCount, allDone,1);
                taskList.add(0, playHeader);
                break;
            case 2: // 第二步游戏
                EventTracker.onEvent(activity, "um_today_task_page_game_two_show");
                TaskEntity secondStepHeader = new TaskEntity(18, "下列选一个游戏完成第2步任务", "", doneCount, allDone,2);
                taskList.add(0, secondStepHeader);
                break;
            case 3: // 第一步充值
                EventTracker.onEvent(activity, "um_today_task_page_chongzhi_one_show");
                TaskEntity rechargeHeader = new TaskEntity(18, "下列选一个游戏完成第1步充值", "", doneCount, allDone,3);
                taskList.add(0, rechargeHeader);
                break;
            case 4: // 第一步任务
                EventTracker.onEvent(activity, "um_today_task_page_game_one_show");
                TaskEntity firstStepHeader = new TaskEntity(18, "下列选一个完成第1步任务奖励", "", doneCount, allDone,4);
                taskList.add(0, firstStepHeader);
                break;
            default:
                taskList.add(0, new TaskEntity(18, "打开试玩", "", doneCount, allDone, 1));
                break;
        }

    }

    private boolean multiStep;
    private float income, rewardValue;
    private boolean rewardReceived;  //领取奖励后再无今日任务
    @Override
    public void onProgressUpdate(TaskEntity taskEntity, MyProgressView progressView, int taskPosition) {
        if (businessHelper == null) {
            businessHelper = new BusinessController(activity);
            ((TodayTaskActivity)activity).businessController = businessHelper;
        }
        if (taskEntity != null && (taskEntity.aimType == 5 || taskEntity.aimType == 9 || taskEntity.aimType == 10
                || taskEntity.aimType == 11 || taskEntity.aimType == 12 || taskEntity.aimType == 13)) {
            ((TodayTaskActivity) activity).setCurrentTask(taskEntity);
        } else {
            ((TodayTaskActivity) activity).setCurrentTask((TaskEntity)null);
        }
        businessHelper.startTask(taskEntity, progressView);
    }

    @Override
    public void onLoading(boolean b) {
        if (b) {
            adapter.setData(mainList);
        } else {
            adapter.setData(shortList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so each pause leads to at most one refresh.
        if (resumeRefresh) {
            resumeRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only multi-step lists mark the page for a refresh when it is shown again.
        if (multiStep) {
            resumeRefresh = true;
        }

    }

    //反馈
    public void submitFeedback() {
        showTaskDialog(activity);
        RequestSender.send(new RGetToadayTaskFankuiRequest(taskType), new ResultCallback(activity, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                if (result != null && result.success) {
                    ToastUtils.show(activity, "已反馈！更改需较长时间，请尽量先尝试完成当前的哦～");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Sends this action when the fragment is destroyed, so any receiver registered for it can
        // reload today's task data.
        activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_shuaxin_today_task_data"));
        super.onDestroy();
    }
}
