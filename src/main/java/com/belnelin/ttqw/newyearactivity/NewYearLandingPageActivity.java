/*
 * Drives a red-envelope landing screen. onCreate sizes the header images, wires the scroll and
 * click listeners, then loadAllData starts six independent loads: session config, lottery entry,
 * task list, session history, rule text and roll list. Their callbacks each update one part of the
 * layout and call finishRefresh. The session-config load is the one ordered chain: it sets
 * currentSession, then fetches the session times and the countdown, and the countdown result
 * fetches the user's outcome, which sets redEnvelopeMissed and redraws the three session icons.
 * Swipe refresh reruns loadAllData, so every callback is applied again to lists and adapters that
 * already hold data.
 */
package com.belnelin.ttqw.newyearactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.ToggleCallback;
import com.belnelin.ttqw.binding.NewYearLandingPageBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoTopEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newlottery.entity.NewLotteryShowEntity;
import com.belnelin.ttqw.newyearactivity.adapter.RollAdapter;
import com.belnelin.ttqw.newyearactivity.adapter.NewYearHistoryAdapter;
import com.belnelin.ttqw.newyearactivity.adapter.TaskBannerAdapter;
import com.belnelin.ttqw.newyearactivity.entity.NewYearAllSessionEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearConfigEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearCurrentSessionEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearRollEntity;
import com.belnelin.ttqw.newyearactivity.entity.NewYearSecondEntity;
import com.belnelin.ttqw.newyearactivity.http.NewYearRollRequest;
import com.belnelin.ttqw.newyearactivity.http.NewYearRollResult;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WeakHandler.MessageCallback so msgHandler can deliver the delayed start of the second
 * roll banner to handleMsg.
 */
public class NewYearLandingPageActivity extends BaseActivity implements WeakHandler.MessageCallback {

    private NewYearLandingPageBinding binding;

    /**
     * Session index from the config request. It defaults to 1 and is reset to 1 when that request
     * returns null. showSessionTimes marks each session whose sessionNum is at or below it as
     * reached.
     */
    private int currentSession = 1;

    /**
     * Parsed session-time config. It stays null until loadRedEnvelopeConfig parses it, and both
     * reportTrack and the icon redraw in showCurrentSession do nothing while it is null.
     */
    private NewYearAllSessionEntity sessionConfig;

    private CountDownTimer countDownTimer;

    /**
     * jumpTasks holds the tasks whose jump data has dataType 1; taskPages holds at most two page
     * entities of up to four tasks each, built from them.
     */
    private List<TaskTuiListEntity> jumpTasks;
    private List<TaskTuiListEntity> taskPages;
    /**
     * Set once the recommend banner has been started, so later refreshes never call start again.
     */
    private boolean bannerStarted;
    private TaskBannerAdapter taskAdapter;

    private NewYearHistoryAdapter sessionAdapter;

    /**
     * Backing lists for the two roll banners. They are created in showShanhuDialog and cleared and
     * refilled on each roll load, so the same list instances go to the adapters every time.
     */
    private List<NewYearRollEntity> rollLeftData;
    private List<NewYearRollEntity> rollRightData;
    private RollAdapter rollLeftAdapter;
    private RollAdapter rollRightAdapter;

    /**
     * True when the last outcome had no envelopes left and showRedEnvelopeMsg was not 1 outside
     * the final day. While true, showSessionTimes draws reached sessions with the plain envelope
     * image instead of the success image.
     */
    private boolean redEnvelopeMissed;

    /**
     * Posts message 10005 to start the right banner. It is cleared and nulled in onDestroy, and
     * the roll callback checks it for null before posting.
     */
    private WeakHandler msgHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewYearLandingPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters here: onInitExtra creates msgHandler and assigns refreshLayout, and
        // showShanhuDialog creates the lists, before any load can call back and touch them.
        onInitExtra();
        showShanhuDialog();
        bindListeners();
        initSessionList();
        loadAllData();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        int screenW = ViewUtils.getScreenWidth(activity);
        // Keeps the header at a 375:270 aspect ratio; on a 1080 px wide screen the height is
        // 1080*270/375 = 777 after integer division.
        ViewUtils.setViewSize(activity, binding.ivTop, screenW, (screenW * 270 / 375));
        binding.vTitle.setDrak(getResources().getColor(R.color.trans));
        binding.vTitle.setTransStyle();

        // refreshLayout is an inherited field, assigned here before the first load starts.
        refreshLayout = binding.srl;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);

        // The center image spans the screen width less 16 dp and keeps a 359:291 ratio, so its
        // height is liWidth*291/359.
        int liWidth = screenW - ViewUtils.dp2px(activity, 16);
        ViewUtils.setViewSize(activity, binding.ivCenter, liWidth, (liWidth * 291 / 359));

        msgHandler = new WeakHandler(this);
    }

    @Override
    public void handleMsg(Message msg) {
        // Delayed start of the second roll banner so both banners do not scroll in sync
        if(msg.what == 10005){
            binding.bannerUser2.start();
        }
    }

    /**
     * Only creates the four empty lists that the task and roll callbacks later clear and refill;
     * it must run before loadAllData.
     */
    private void showShanhuDialog() {

        jumpTasks = new ArrayList<>();
        taskPages = new ArrayList<>();

        rollLeftData = new ArrayList<>();
        rollRightData = new ArrayList<>();

    }

    /**
     * Wires the rule link to jump to the bottom, swipe refresh to reload everything, the history
     * banner to the login-guarded account-record page and the title back button to finish.
     */
    private void bindListeners() {
        binding.llRule.setOnClickListener(this::scrollToBottom);

        binding.srl.setOnRefreshListener(this::loadAllData);
        binding.llWithdrawHistory.setOnClickListener(this::onBannerClick);
        binding.vTitle.setListener(this::finish);

        // The history list and the outer scroll view both toggle whether the swipe layout may
        // refresh.
        binding.rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean enabled;
                // Refresh is allowed only when the list has no children or its first visible child
                // starts at or below the top edge; e.g. a first child whose top is -40 disables
                // refresh.
                if (recyclerView == null || recyclerView.getChildCount() == 0)
                    enabled = true;
                else
                    enabled = recyclerView.getChildAt(0).getTop() >= 0;

                binding.srl.setEnabled(enabled);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the outer
        // scroll view does not re-enable refresh this way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
        }

    }

    private void scrollToBottom(View v) {
        binding.nsv.fullScroll(View.FOCUS_DOWN);
    }

    private void openRedEnvelopeTask() {
        JumpManager.getInstance().openAccountRecord(activity);
    }


    private void onBannerClick(View view) {
        // Routes the click through AppRequests.checkLogin, passing openRedEnvelopeTask as the
        // action and an empty string.
        AppRequests.checkLogin(activity, this::openRedEnvelopeTask, "");
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any movement of the outer scroll view turns refresh back on, undoing a disable set by
        // the history list listener.
        binding.srl.setEnabled(true);
    }


    private void initSessionList() {
        sessionAdapter = new NewYearHistoryAdapter(activity);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvHistory.setAdapter(sessionAdapter);
    }


    /**
     * Starts the six loads without waiting on each other. pendingRequests, an inherited field, is
     * set to 8 before any request goes out, and each completion path below calls finishRefresh.
     * Runs on create and on every swipe refresh.
     */
    private void loadAllData() {
        pendingRequests = 8;
        loadSessionConfig();
        loadLottery();
        loadTaskList();
        loadSessionList();
        loadRuleText();
        loadRollList();
    }

    /**
     * isLastDayEnding is passed unchanged to showCurrentSession, where it selects the final-day
     * text when no envelopes are left.
     */
    private void loadRedEnvelopeStatus(boolean isLastDayEnding) {
        AppRequests.loadNewYearNumber(activity, (entity, errorCode, msg) -> showCurrentSession(isLastDayEnding, entity, errorCode, msg));
    }

    private void showCurrentSession(boolean isLastDayEnding, NewYearCurrentSessionEntity entity, int errorCode, String msg) {

        // A null entity hides both result panels.
        if (entity != null){
            // Status 1 shows the won amount; accountType 2 selects the first destination text, and
            // any other value selects the balance text.
            if (entity.status == 1) {
                binding.llGet.setVisibility(View.VISIBLE);
                binding.llOver.setVisibility(View.GONE);

                binding.tvMoney.setText("+" + entity.money);
                if (entity.accountType == 2) {
                    binding.tvType.setText("奖励已发放至微信账户");
                } else {
                    binding.tvType.setText("奖励已发放至余额账户");
                }

            }else{
                // Any other status with no envelopes left shows the over panel; a non-zero count
                // hides both panels.
                if(entity.redEnvelopeCount == 0){

                    // On the final countdown the closing text is shown and redEnvelopeMissed keeps
                    // its previous value.
                    if(isLastDayEnding){

                        binding.tvComment.setText("活动将于今晚24点结束");
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.tvTip.setText("新的一年 祝您财源广进");
                    }else {

                        // showRedEnvelopeMsg 1 gives a sold-out heading with landingMsg as a tip
                        // and counts the session as reached. Any other value makes landingMsg the
                        // heading and counts the session as missed.
                        if (entity.showRedEnvelopeMsg == 1){
                            binding.tvComment.setText("本场红包已被抢完");
                            binding.tvTip.setText(entity.landingMsg);
                            binding.tvTip.setVisibility(View.VISIBLE);
                            redEnvelopeMissed = false;
                        }else {
                            redEnvelopeMissed = true;
                            binding.tvComment.setText(entity.landingMsg);
                            binding.tvTip.setVisibility(View.GONE);
                        }
                    }

                    binding.llGet.setVisibility(View.GONE);
                    binding.llOver.setVisibility(View.VISIBLE);
                }else{
                    binding.llGet.setVisibility(View.GONE);
                    binding.llOver.setVisibility(View.GONE);
                }
            }
        }else{
            binding.llGet.setVisibility(View.GONE);
            binding.llOver.setVisibility(View.GONE);
        }
        finishRefresh();

        // Redraws the session icons because redEnvelopeMissed may have changed. This is skipped if
        // the session-time config has not arrived yet; loadRedEnvelopeConfig then draws them when
        // it does, using the flag as it stands.
        if (sessionConfig != null){
            showSessionTimes(sessionConfig.sessionNum1,sessionConfig.sessionNum2,sessionConfig.sessionNum3);
        }
    }

    /**
     * Sends the landing event for the current session, e.g. currentSession 2 tracks
     * um_new_year_land_2. Nothing is sent while sessionConfig is null.
     */
    private void reportTrack() {
        if (sessionConfig != null) {
            // In session 3, if the first session started today the event is um_new_year_land_4,
            // otherwise um_new_year_land_3, both tagged with that start time. Without a first
            // session it tracks um_new_year_land_3 untagged.
            if (currentSession == 3) {

                NewYearConfigEntity firstSession = sessionConfig.sessionNum1;
                if (firstSession != null) {

                    LogUtil.d("aaaa====startTime", firstSession.startTime);

                    if (DateUtil.isToday(firstSession.startTime)){
                        LogUtil.d("aaaa====", "走4");
                        EventTracker.trackEvent(firstSession.startTime, activity, "um_new_year_land_4");
                    }else{
                        LogUtil.d("aaaa====111", "走3");
                        EventTracker.trackEvent(firstSession.startTime,activity, "um_new_year_land_" + currentSession);
                    }

                }else {
                    EventTracker.trackEvent(activity, "um_new_year_land_" + currentSession);
                    LogUtil.d("aaaa====11", "走3");
                }

            } else {
                EventTracker.trackEvent(activity, "um_new_year_land_" + currentSession);
                LogUtil.d("aaaa====", "走" + currentSession);
            }
        }
    }

    private void loadSessionConfig() {
        AppRequests.loadNewYearConfig(activity, this::onSessionConfig);
    }

    /**
     * currentSession must be set before the two follow-up loads, because both the icon drawing and
     * the tracking event read it.
     */
    private void onSessionConfig(NewYearConfigEntity config) {
        if (config != null) {
            currentSession = config.sessionNum;
        } else
            currentSession = 1;
        finishRefresh();
        loadRedEnvelopeConfig();
        loadCountdown();
    }

    private void loadRedEnvelopeConfig() {
        // Fetches the remote key newYearRedEnvelopeConfig. Its first string is parsed with Gson
        // into the three session times plus the activity date range.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"newYearRedEnvelopeConfig"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                finishRefresh();
            }

            @Override
            public void onListLoaded(List<String> configs) {
                if (configs != null && configs.size() > 0) {
                    LogUtil.d("config====", configs.get(0));
                    // Any parse or formatting exception is printed and the views are left as they
                    // were, while finishRefresh below still runs.
                    try {
                        if (StringUtils.isNotEmpty(configs.get(0))) {
                            Gson gson = new Gson();
                            NewYearAllSessionEntity entity = gson.fromJson(configs.get(0), NewYearAllSessionEntity.class);
                            if (entity != null) {
                                binding.tvDate.setText("活动时间:" + DateUtil.formatStartDate(entity.activityStartTime) + "-" + DateUtil.formatEndDate(entity.activityEndTime));
                                // sessionConfig is stored so a later showCurrentSession can redraw
                                // the icons and reportTrack can read the first session.
                                sessionConfig = entity;
                                showSessionTimes(entity.sessionNum1, entity.sessionNum2, entity.sessionNum3);

                                reportTrack();

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                finishRefresh();
            }
        });
    }

    /**
     * Fills each of the three slots independently, and a null entity leaves its slot untouched. A
     * slot shows the success image only when its sessionNum is at or below currentSession and
     * redEnvelopeMissed is false; e.g. with currentSession 2, sessions 1 and 2 show success and
     * session 3 shows the plain envelope.
     */
    private void showSessionTimes(@Nullable NewYearConfigEntity entity1,@Nullable NewYearConfigEntity entity2,@Nullable NewYearConfigEntity entity3) {
        if (entity1 != null) {
            // The label is the start hour followed by the hour character.
            binding.tvOne.setText(DateUtil.formatHour(entity1.startTime) + "点");
            if (entity1.sessionNum <= currentSession) {

                if (redEnvelopeMissed){
                    binding.ivOne.setImageResource(R.mipmap.img_hby_hb);
                }else {
                    binding.ivOne.setImageResource(R.mipmap.ic_hby_success);
                }
            } else {
                binding.ivOne.setImageResource(R.mipmap.img_hby_hb);
            }
        }

        if (entity2 != null) {
            binding.tvTwo.setText(DateUtil.formatHour(entity2.startTime) + "点");
            if (entity2.sessionNum <= currentSession) {

                if (redEnvelopeMissed){
                    binding.ivTwo.setImageResource(R.mipmap.img_hby_hb);
                }else {
                    binding.ivTwo.setImageResource(R.mipmap.ic_hby_success);
                }
            } else {
                binding.ivTwo.setImageResource(R.mipmap.img_hby_hb);
            }
        }

        if (entity3 != null) {
            binding.tvThree.setText(DateUtil.formatHour(entity3.startTime) + "点");
            if (entity3.sessionNum <= currentSession) {

                if (redEnvelopeMissed){
                    binding.ivThree.setImageResource(R.mipmap.img_hby_hb);
                }else {
                    binding.ivThree.setImageResource(R.mipmap.ic_hby_success);
                }
            } else {
                binding.ivThree.setImageResource(R.mipmap.img_hby_hb);
            }
        }
    }

    private void loadCountdown() {
        AppRequests.loadNewYearSecond(activity, (entity, msg, errorCode) -> onCountdownResult(entity, msg, errorCode));
    }

    private void onCountdownResult(NewYearSecondEntity entity, String msg, int errorCode) {
        // Error 18001 shows the server message and closes the screen, skipping both the countdown
        // and the outcome load.
        if (errorCode == 18001) {
            ToastUtils.show(activity, msg);
            finish();
        } else {
            if (entity != null) {
                // Counts down to whichever comes first. For example, untilEndSecond 7200 and
                // untilNextSessionSecond 3600 count 3600 s to the next session in normal mode.
                // Equal values, or an end before the next session, switch to final-day mode with
                // the end background.
                if (entity.untilEndSecond > entity.untilNextSessionSecond) {
                    startCountdown(entity.untilNextSessionSecond, false);
                    binding.llNext.setBackgroundResource(R.mipmap.img_hby_daojishi);
                    loadRedEnvelopeStatus(false);
                } else {
                    startCountdown(entity.untilEndSecond, true);
                    binding.llNext.setBackgroundResource(R.mipmap.img_hby_end);
                    loadRedEnvelopeStatus(true);
                }
            }

        }
        finishRefresh();
    }

    /**
     * second is in seconds and is converted to milliseconds. Any previous timer is cancelled
     * first, so refreshes never leave two timers writing the same views.
     */
    private void startCountdown(long second, boolean isFinalDay) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(second * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {


                // Splits the remaining whole seconds into hours, minutes and seconds, zero-padded
                // below 10; e.g. 3725000 ms gives cu 3725, h 1, m 2, s 5, shown as 01, 02, 05.
                // Hours are not capped, so 100 hours shows 100.
                long cu = (millisUntilFinished / 1000);

                int h = (int) (cu / 60 / 60);
                int m = (int) ((cu - h * 60 * 60) / 60);
                int s = (int) (cu - h * 60 * 60 - m * 60);

                if (h > 9)
                    binding.tvCountdownHour.setText(h + "");
                else
                    binding.tvCountdownHour.setText("0" + h);

                if (m > 9)
                    binding.tvCountdownMinute.setText(m + "");
                else
                    binding.tvCountdownMinute.setText("0" + m);

                if (s > 9)
                    binding.tvCountdownSecond.setText(s + "");
                else
                    binding.tvCountdownSecond.setText("0" + s);

            }

            private void postToUi(boolean isFinalDay){
                runOnUiThread(()-> handleFinish(isFinalDay));
            }

            @Override
            public void onFinish() {
                // Waits three seconds after reaching zero, then closes the screen on the UI
                // thread. In normal mode a toast first points the user to the home page.
                new Handler().postDelayed(() -> {
                    postToUi(isFinalDay);
                }, 3000);
            }

            private void handleFinish(boolean isFinalDay){
                if (!isFinalDay)
                    ToastUtils.show(activity, "请火速前往首页开启红包雨~！");
                finish();
            }

        }.start();

    }

    private void loadLottery() {
        AppRequests.loadLotteryShow(activity, 2, this::showLotteryEntry);
    }

    /**
     * The bottom button opens the lottery when the lottery is shown; otherwise its text and action
     * come from the daily red-envelope state fetched next.
     */
    private void showLotteryEntry(NewLotteryShowEntity entity) {
        if (entity != null && entity.isShow()) {
            binding.btnTo.setText("去新人抽奖 >>");
            binding.btnTo.setOnClickListener(this::openLottery);
        } else {

            AppConfigManager.getInstance().fetchEverydayHongbao(activity, (billEntity, msg) -> showDailyRedEnvelope(billEntity, msg), false);
        }
        // finishRefresh runs here for the lottery load; the daily red-envelope fetch that may
        // follow does not call it.
        finishRefresh();
    }

    private void openLottery(View view) {
        JumpManager.getInstance().openNewLottery(activity);
    }


    /**
     * Chooses the bottom button target. No daily entries, or a today entry with status 4, falls
     * through to the sign-in check; any other list makes the button open the daily red-envelope
     * page.
     */
    private void showDailyRedEnvelope(EveryDayHongBaoEntity entity, Object msg) {

        if (entity != null && entity.redPackageVOS != null && entity.redPackageVOS.size() > 0) {

            boolean hasTodayHB = false;

            // hasTodayHB becomes true if any entry has the today tips text and status 4; entries
            // with empty tips are skipped before equals is called.
            for (EveryDayHongBaoTopEntity top : entity.redPackageVOS) {
                if (StringUtils.isNotEmpty(top.tips)) {

                    if (top.tips.equals("今日红包") && top.status == 4){
                        hasTodayHB = true;
                    }
                }
            }

            if (hasTodayHB) {
                // Not signed today leads to sign-in; already signed leads to the reward broadcast,
                // which also closes this screen.
                AppConfigManager.getInstance().fetchTodaySignStatus(activity, new ToggleCallback() {
                    @Override
                    public void onToggle(boolean isSign) {

                        if (!isSign) {

                            binding.btnTo.setText("去签到 >>");
                            binding.btnTo.setOnClickListener(this::onSignInClick);
                        } else {
                            binding.btnTo.setText("获得更多奖励 >>");
                            binding.btnTo.setOnClickListener(this::onRewardClick);

                        }
                    }

                    private void onSignInClick(View v) {
                        JumpManager.getInstance().broadcastEverydayHongbao(activity);
                    }

                    private void onRewardClick(View v) {
                        // Sends the action_to_cpl broadcast, then closes this screen.
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
                        finish();
                    }

                    @Override
                    public void onStart() { }

                    @Override
                    public void onStop() { }

                });
            } else {
                binding.btnTo.setText("领取每日红包 >>");
                binding.btnTo.setOnClickListener(this::onDailyRedEnvelopeClick);
            }
        } else {
            // The same sign-in decision as above, used when the daily list is null or empty.
            AppConfigManager.getInstance().fetchTodaySignStatus(activity, new ToggleCallback() {
                @Override
                public void onToggle(boolean isSign) {

                    if (!isSign) {

                        binding.btnTo.setText("去签到 >>");
                        binding.btnTo.setOnClickListener(this::onSignInClick);
                    } else {
                        binding.btnTo.setText("获得更多奖励 >>");
                        binding.btnTo.setOnClickListener(this::onRewardClick);

                    }
                }

                private void onSignInClick(View v) {
                    JumpManager.getInstance().broadcastEverydayHongbao(activity);
                }

                private void onRewardClick(View v) {
                    sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
                    finish();
                }

                @Override
                public void onStart() { }

                @Override
                public void onStop() { }

            });
        }
    }

    /**
     * Opens the daily red-envelope page and closes this one.
     */
    private void onDailyRedEnvelopeClick(View view) {
        JumpManager.getInstance().openEveryDayHongbao(activity);
        finish();
    }

    private void loadTaskList() {
        AppRequests.loadTuiList(activity, this::showTaskList);
    }

    /**
     * Keeps only tasks whose jumpData JSON parses with dataType 1, then pages them four per page.
     * For example, 6 such tasks give a page of 4 and a page of 2; tasks after the eighth are
     * dropped.
     */
    private void showTaskList(List<TaskTuiListEntity> entities) {
        if (entities != null && entities.size() > 0) {
            // Hidden first, so a refresh with no qualifying tasks leaves the section hidden.
            binding.llRecommend.setVisibility(View.GONE);
            jumpTasks.clear();
            for (int i = 0; i < entities.size(); i++) {

                if (StringUtils.isNotEmpty(entities.get(i).jumpData)) {
                    // A task whose jumpData fails to parse is printed and skipped, and the loop
                    // moves on to the next task.
                    try {

                        JumpDataEntity jde = JSON.parseObject(entities.get(i).jumpData, JumpDataEntity.class);
                        if (jde != null && jde.dataType == 1) {
                            jumpTasks.add(entities.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (jumpTasks.size() > 0) {

                binding.llRecommend.setVisibility(View.VISIBLE);



                List<TaskTuiListEntity> firstPageTasks = new ArrayList<>();
                List<TaskTuiListEntity> secondPageTasks = new ArrayList<>();

                for (int i = 0; i < jumpTasks.size(); i++) {
                    if (i < 4) {
                        firstPageTasks.add(jumpTasks.get(i));
                    } else if (i < 8) {
                        secondPageTasks.add(jumpTasks.get(i));
                    }
                }
                // taskPages is cleared and rebuilt each time; the first page is always added, and
                // the second only when it is non-empty.
                taskPages.clear();
                taskPages.add(new TaskTuiListEntity(firstPageTasks));

                if (secondPageTasks.size() > 0) {
                    taskPages.add(new TaskTuiListEntity(secondPageTasks));
                }

                // The adapter is created once; later refreshes hand it the rebuilt taskPages list.
                if (taskAdapter == null) {
                    taskAdapter = new TaskBannerAdapter(activity, taskPages);
                    binding.vbvRecommend.setAdapter(taskAdapter);
                }else{
                    taskAdapter.setData(taskPages);
                }

                // Auto-scroll starts only when there is a second page (more than four tasks), and
                // only once per screen lifetime; a later refresh down to one page does not stop
                // it.
                if (!bannerStarted && jumpTasks.size() > 4) {
                    bannerStarted = true;
                    binding.vbvRecommend.start();
                }

            }
        } else {
            binding.llRecommend.setVisibility(View.GONE);
        }
        finishRefresh();
    }

    private void loadSessionList() {
        AppRequests.loadNewYearHistory(activity, this::showSessionList);
    }

    /**
     * A non-empty history list replaces the adapter's items. A null or empty list swaps the list
     * view for the no-data text.
     */
    private void showSessionList(List entities) {
        if (entities != null && entities.size() > 0) {

            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);

            sessionAdapter.replaceItems(entities);
        } else {
            binding.rvHistory.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        finishRefresh();
    }

    private void loadRuleText() {
        // Fetches the remote key newYearRedEnvelope_rule. A non-empty first string is rendered as
        // HTML in the rule block; otherwise the block is hidden.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"newYearRedEnvelope_rule"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                finishRefresh();
            }

            @Override
            public void onListLoaded(List<String> configs) {
                if (configs != null && configs.size() > 0) {
                    LogUtil.d("config====", configs.get(0));
                    if (StringUtils.isNotEmpty(configs.get(0))) {
                        binding.llRuleBottom.setVisibility(View.VISIBLE);
                        binding.tvRule.setText(Html.fromHtml(configs.get(0)));
                    } else {
                        binding.llRuleBottom.setVisibility(View.GONE);
                    }
                } else {
                    binding.llRuleBottom.setVisibility(View.GONE);
                }
                finishRefresh();
            }
        });
    }

    private void loadRollList() {
        NewYearRollRequest request = new NewYearRollRequest();
        RequestSender.send(request, new ResultCallback(activity, NewYearRollResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                NewYearRollResult rollResult = (NewYearRollResult) result;
                // Only a successful result with at least one entry fills the banners; anything
                // else hides both rows.
                if (rollResult != null && rollResult.isSuccess() && rollResult.data != null && rollResult.data.size() > 0) {

                    if (rollLeftData != null)
                        rollLeftData.clear();

                    if (rollRightData!= null)
                        rollRightData.clear();

                    // Entries alternate between the two roll banners
                    for (int i = 0; i < rollResult.data.size(); i++) {
                        // Even indexes go left and odd ones right; e.g. 5 entries give left 0, 2,
                        // 4 and right 1, 3, so the right list is empty only for a single entry.
                        if ((i % 2) == 0) {
                            rollLeftData.add(rollResult.data.get(i));
                        } else {
                            rollRightData.add(rollResult.data.get(i));
                        }
                    }

                    binding.llNews1.setVisibility(View.VISIBLE);

                    if (rollLeftAdapter == null) {
                        rollLeftAdapter = new RollAdapter(activity, rollLeftData);
                        binding.bannerUser1.setAdapter(rollLeftAdapter);
                    } else {
                        rollLeftAdapter.setData(rollLeftData);
                    }
                    // Stopped and then started, so each load restarts the left banner with the new
                    // data.
                    binding.bannerUser1.stop();
                    binding.bannerUser1.start();

                    if (rollRightData.size() > 0) {
                        binding.llNews2.setVisibility(View.VISIBLE);

                        if (rollRightAdapter == null) {
                            rollRightAdapter = new RollAdapter(activity, rollRightData);
                            binding.bannerUser2.setAdapter(rollRightAdapter);
                        } else {
                            rollRightAdapter.setData(rollRightData);
                        }

                        // The right banner is stopped now and started 400 ms later by handleMsg.
                        // Pending 10005 messages are removed first, so repeated refreshes never
                        // queue several starts.
                        binding.bannerUser2.stop();

                        if (msgHandler != null){
                            msgHandler.removeMessages(10005);
                            msgHandler.sendEmptyMessageDelayed(10005, 400);
                        }

                    } else {
                        // INVISIBLE rather than GONE keeps the row's space in the layout.
                        binding.llNews2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.llNews1.setVisibility(View.INVISIBLE);
                    binding.llNews2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                binding.llNews1.setVisibility(View.INVISIBLE);
                binding.llNews2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });

    }

    /**
     * Cancels the countdown so onTick stops writing to views. It then drops any pending delayed
     * banner start, nulls the handler and stops both roll banners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (msgHandler != null){
            msgHandler.removeMessages(10005);
            msgHandler = null;
        }

        binding.bannerUser1.stop();
        binding.bannerUser2.stop();
    }

}
