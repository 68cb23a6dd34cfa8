/*
 * Shows a window anchored to the bottom of the screen that offers one pushed task at a time, with
 * three tabs that filter what a PushTaskSelector loads. onCreate reads a dialog type, a step type
 * and a source tag from the intent, asks the selector to load tasks and picks the starting tab.
 * When the selector reports tasks ready, refreshTaskState takes the next task and shows one of two
 * panels. A regular task's detail, reward steps and card reward are fetched over the network. A
 * daily task's panel is built from config values. Tab clicks rewrite taskDialogType or
 * taskDialogStepType and reload; start, jump and bottom clicks leave the window through finish,
 * which suppresses the exit animation.
 */
package com.belnelin.ttqw.activity.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.CplFinishCallback;
import com.belnelin.ttqw.activity.callback.FloatDataCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.FixedSizeDialog;
import com.belnelin.ttqw.business.PushTaskSelector;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.sign.CommenSignEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskDialogEntity;
import com.belnelin.ttqw.entity.task.TaskDialogStep;
import com.belnelin.ttqw.entity.task.TaskPushEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetTaskDialogRequest;
import com.belnelin.ttqw.http.request.cardticket.CardPriceResult;
import com.belnelin.ttqw.http.request.cardticket.RGetCardPriceRequest;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.http.result.task.TaskDialogResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.task.adapter.DialogStepAdapter;
import com.belnelin.ttqw.adapter.task.TodayTaskDialogAdapter;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class TaskDialogActivity extends FragmentActivity implements View.OnClickListener, ActivityListener {

    /**
     * Panel shown instead of hasDataLayout when the selector reports that loading failed.
     */
    private LinearLayout noDataLayout;
    private TextView noDataOpenText;

    /**
     * Registered as the no-data panel's click listener; its body is empty, so taps on that panel
     * have no effect.
     */
    private static void onNoDataClick(View v) {
    }

    private Activity activity;
    /**
     * Values 0, 1, 2 and 5 are handled in onCreate. Tab clicks overwrite this field only while
     * taskDialogStepType is -1.
     */
    private int taskDialogType;//dialog类型
    /**
     * -1 means the tabs filter by category. Any other value switches them to the three medal
     * labels, and 0 to 2 then select the tab.
     */
    private int taskDialogStepType;
    private CommenSignEntity signEntity;//签到
    private LinearLayout taskInfoLayout;
    /**
     * Ad id of the task being shown, copied from the selector's next push task. Only a positive id
     * triggers loadTaskDialog.
     */
    private int currentAdId;
    /**
     * Detail returned by loadTaskDialog. It stays null until the first successful response, so
     * start clicks are ignored until then.
     */
    private TaskDialogEntity taskDialogEntity;
    private SimpleDraweeView tagImage;
    private SimpleDraweeView adImage;
    private TextView taskNameText;
    private TextView taskNumText;
    private TextView taskMoneyText;
    private TextView changeTaskText;
    private TextView startText;
    private TextView descText;
    private LinearLayout topLayout;
    private LinearLayout topLayout1, topLayout2;
    private LinearLayout bottomLayout1, bottomLayout2;
    private DialogStepAdapter stepAdapter;

    private RecyclerView taskRecyclerView1;

    /**
     * True when the current push task's doing flag is 1. It decides which step list is visible and
     * the dialogType written into the jump data.
     */
    private boolean isDoingTask;

    private RecyclerView taskRecyclerView2;

    private ImageView selectImage;
    /**
     * Checkbox state toggled by ll_img. If it is set when "change task" is pressed, the current ad
     * is hidden through the selector before advancing.
     */
    private boolean iconSelected;
    private LinearLayout imgLayout;

    private LinearLayout rv1Layout, rv2Layout;
    private FixedSizeDialog loadingDialog;

    private PushTaskSelector taskDialogManager = null;

    private LinearLayout todayLayout;
    private TextView todayPriceText;
    private TextView todayCancelText;
    private TextView todayStartText;
    private RecyclerView todayRecyclerView;
    private TodayTaskDialogAdapter todayAdapter;

    private View todayView;
    private View viewTop1, viewTop2;

    private LinearLayout cardLayout;
    private TextView cardTextView;
    /**
     * Card bonus last returned by loadCardPrice. It is 0 when the request fails or returns a
     * non-positive price.
     */
    private float cardReward;
    /**
     * Set by queryCpaFinishAndBind and reset for each new detail load. When true, 0.3 is added to
     * the displayed reward.
     */
    private boolean hasExtraReward;

    private View indicatorView;
    private TranslateAnimation indicatorAnimation;

    private TextView reTabText, upTabText, highTabText;
    /**
     * Tab index: 0 is the first tab, 1 the middle (up) tab, 2 the high tab. The indicator sits one
     * 74dp slot right for index 2 and two slots right for index 1.
     */
    private int currentTab = 0;

    private RelativeLayout hasDataLayout;//有数据

    /**
     * Starts at 0.3 and is overwritten whenever the daily-task price config parses as a float. It
     * is shown as the low end of the extra-reward step.
     */
    private float todayExtraRewardRate = 0.3f;

    /**
     * Compared against one page tag to fire tracking events. The go-to-task click clears it, so
     * that event is tracked at most once per window.
     */
    private String sourceTag;//进入来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before initViews looks them up, and the window must exist before the
        // gravity and size calls below.
        setContentView(R.layout.task_dialog_activity);
        activity = this;
        sourceTag = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        taskDialogType = getIntent().getIntExtra("key_teak_dialog", 0);
        taskDialogStepType = getIntent().getIntExtra("key_task_dialog_step_type", -1);
        signEntity = (CommenSignEntity) getIntent().getSerializableExtra("key_teak_dialog_sign");
        // Bottom gravity, full width and wrapped height make the activity sit at the bottom of the
        // screen like a sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // initViews must run before the selector is created, because the selector's callbacks
        // touch the layouts and adapters found there.
        initViews();

        taskDialogManager = new PushTaskSelector(TaskDialogActivity.this, taskListener);
        // Type 5 loads tasks as type 1, but the field keeps 5. bindSteps checks for 5 to skip the
        // card-price request.
        if (taskDialogType == 5) {
            taskDialogManager.loadPushTasks(1, taskDialogStepType);
        } else {
            taskDialogManager.loadPushTasks(taskDialogType, taskDialogStepType);
        }

        // Without a step type the tabs show categories; with one they show medal levels.
        if (taskDialogStepType == -1) {

            reTabText.setText("推荐");
            upTabText.setText("应用");
            highTabText.setText("游戏");

            // Category mapping: type 0 goes to tab 0, type 2 to tab 1, and types 1 and 5 to tab 2.
            // Any other type leaves tab 0 with no indicator move.
            switch (taskDialogType) {
                case 0:
                    currentTab = 0;
                    break;
                case 1:
                    currentTab = 2;
                    animateIndicatorToTab1();
                    break;
                case 2:
                    currentTab = 1;
                    animateIndicatorToTab2();
                    break;
                case 5:
                    currentTab = 2;
                    animateIndicatorToTab1();
                    break;
            }
        } else {

            reTabText.setText("金牌");
            upTabText.setText("银牌");
            highTabText.setText("铜牌");

            // Step type 0, 1 or 2 selects the tab with the same index. Each animation starts at
            // slot 0, because the indicator has not moved yet.
            switch (taskDialogStepType) {

                case 0:
                    currentTab = 0;
                    break;
                case 1:
                    currentTab = 1;
                    animateIndicatorToTab2();
                    break;
                case 2:
                    currentTab = 2;
                    animateIndicatorToTab1();
                    break;
            }
        }
        // Runs after currentTab is settled, so the highlighted label matches the indicator
        // position.
        updateTabColors(currentTab);
    }

    private void updateLayoutForMode() {
        // Both lists share stepAdapter. Only the one for the current mode is shown, along with its
        // wrapper layout.
        if (isDoingTask) {
            rv2Layout.setVisibility(View.VISIBLE);
            taskRecyclerView2.setVisibility(View.VISIBLE);
            rv1Layout.setVisibility(View.GONE);
            taskRecyclerView1.setVisibility(View.GONE);

        } else {
            rv1Layout.setVisibility(View.VISIBLE);
            taskRecyclerView1.setVisibility(View.VISIBLE);
            rv2Layout.setVisibility(View.GONE);
            taskRecyclerView2.setVisibility(View.GONE);

        }
        // Only type 0 uses the second header (topLayout2) while a task is in progress. The bottom
        // bars are hidden in every branch.
        if (taskDialogType == 0) {

            if (isDoingTask) {
                bottomLayout1.setVisibility(View.GONE);
                bottomLayout2.setVisibility(View.GONE);
                topLayout1.setVisibility(View.GONE);
                topLayout2.setVisibility(View.VISIBLE);
            } else {
                bottomLayout1.setVisibility(View.GONE);
                bottomLayout2.setVisibility(View.GONE);
                topLayout1.setVisibility(View.VISIBLE);
                topLayout2.setVisibility(View.GONE);
            }
        } else {
            bottomLayout1.setVisibility(View.GONE);
            bottomLayout2.setVisibility(View.GONE);
            topLayout1.setVisibility(View.VISIBLE);
            topLayout2.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        hasDataLayout = findViewById(R.id.re_has_data);

        noDataLayout = findViewById(R.id.re_has_no_data);
        // Setting a listener makes the panel clickable, and onNoDataClick does nothing with the
        // tap.
        noDataLayout.setOnClickListener(v -> onNoDataClick(v));
        noDataOpenText = findViewById(R.id.tv_no_data_open);
        // This text closes the window and sends the to_cpl broadcast.
        noDataOpenText.setOnClickListener(v -> closeWithBroadcast(v));

        topLayout = findViewById(R.id.ll_top);
        todayLayout = findViewById(R.id.ll_today);
        todayLayout.setOnClickListener(this);
        // The daily panel starts visible and the single-task header hidden. refreshTaskState swaps
        // them once the first task is known.
        topLayout.setVisibility(View.GONE);
        todayLayout.setVisibility(View.VISIBLE);
        todayView = findViewById(R.id.view_today);
        todayRecyclerView = findViewById(R.id.rv_today);
        todayPriceText = findViewById(R.id.tv_today_price);
        todayCancelText = findViewById(R.id.tv_today_cancel);
        todayStartText = findViewById(R.id.tv_today_start);
        todayView.setOnClickListener(this);
        todayCancelText.setOnClickListener(this);
        todayStartText.setOnClickListener(this);
        todayAdapter = new TodayTaskDialogAdapter(activity);
        LinearLayoutManager todayLayoutlayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        todayRecyclerView.setLayoutManager(todayLayoutlayoutManager);
        todayRecyclerView.setAdapter(todayAdapter);


        cardLayout = findViewById(R.id.layout_card);
        cardTextView = findViewById(R.id.tv_card);
        viewTop1 = findViewById(R.id.view_top1);
        viewTop2 = findViewById(R.id.view_top2);

        taskInfoLayout = findViewById(R.id.ll_layout);
        // Hidden until refreshTaskState has a task to show.
        taskInfoLayout.setVisibility(View.GONE);
        imgLayout = findViewById(R.id.ll_img);
        selectImage = findViewById(R.id.img_select);
        topLayout2 = findViewById(R.id.ll_top2);

        bottomLayout1 = findViewById(R.id.ll_bottom1);
        bottomLayout2 = findViewById(R.id.ll_bottom2);

        adImage = findViewById(R.id.img);
        tagImage = findViewById(R.id.img_tag);
        indicatorView = findViewById(R.id.view_anim);
        topLayout1 = findViewById(R.id.ll_top1);
        taskRecyclerView1 = findViewById(R.id.rv1);
        rv1Layout = findViewById(R.id.ll_rv1);

        taskRecyclerView2 = findViewById(R.id.rv2);
        rv2Layout = findViewById(R.id.ll_rv2);

        reTabText = findViewById(R.id.tv_re);
        upTabText = findViewById(R.id.tv_up);
        highTabText = findViewById(R.id.tv_high);

        taskNameText = findViewById(R.id.tv_task_name);
        taskNumText = findViewById(R.id.tv_task_num);
        taskMoneyText = findViewById(R.id.tv_task_money);
        changeTaskText = findViewById(R.id.tv_change_task);
        startText = findViewById(R.id.tv_start);
        descText = findViewById(R.id.tv_des);

        taskInfoLayout.setOnClickListener(this);
        reTabText.setOnClickListener(this);
        upTabText.setOnClickListener(this);
        highTabText.setOnClickListener(this);
        changeTaskText.setOnClickListener(this);
        startText.setOnClickListener(this);
        imgLayout.setOnClickListener(this);

        viewTop1.setOnClickListener(this);
        viewTop2.setOnClickListener(this);
        bottomLayout1.setOnClickListener(this);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        taskRecyclerView1.setLayoutManager(layoutManager1);
        taskRecyclerView2.setLayoutManager(layoutManager2);

        // One adapter backs both step lists, so switching modes only changes which list is
        // visible; its data is unchanged.
        stepAdapter = new DialogStepAdapter(activity, null);//dialog的奖励步骤
        taskRecyclerView1.setAdapter(stepAdapter);
        taskRecyclerView2.setAdapter(stepAdapter);

        // Shown last. It is dismissed when the detail request completes or when the daily panel is
        // filled.
        showLoadingDialog(activity);
    }

    /**
     * Finishes first, then sends the broadcast, so anything that reacts to it does so with this
     * window already closing.
     */
    private void closeWithBroadcast(View v) {
        finish();
        Intent intent = new Intent("com.belnelin.ttqw.action_to_cpl");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_re:
                // Tapping the tab that is already selected does nothing, so no request is
                // repeated.
                if (currentTab != 0) {

                    // Each animation has a fixed absolute start, so the variant is chosen by where
                    // the indicator sits now. From tab 1 it starts two slots right; from tab 2 it
                    // starts one slot right.
                    switch (currentTab) {
                        case 1:
                            animateIndicatorFromTab2ToTab0();
                            break;
                        case 2:
                            animateIndicatorFromTab1ToTab0();
                            break;
                    }

                    currentTab = 0;
                    updateTabColors(0);

                    // In medal mode only the step type changes and the category type stays. In
                    // category mode the step type remains -1.
                    if (taskDialogStepType != -1) {
                        taskDialogStepType = 0;
                    } else {
                        taskDialogType = 0;
                    }

                    // Reloads with the updated filter. The selector reports back through
                    // taskListener, which calls refreshTaskState.
                    taskDialogManager.loadPushTasks(taskDialogType, taskDialogStepType);
                }
                break;
            case R.id.tv_up:
                if (currentTab != 1) {

                    switch (currentTab) {
                        case 0:
                            animateIndicatorToTab2();
                            break;
                        case 2:
                            animateIndicatorFromTab1ToTab2();
                            break;
                    }
                    currentTab = 1;
                    updateTabColors(1);

                    if (taskDialogStepType != -1) {
                        taskDialogStepType = 1;
                    } else {
                        // The middle category tab maps to type 2, not 1.
                        taskDialogType = 2;
                    }

                    taskDialogManager.loadPushTasks(taskDialogType, taskDialogStepType);
                }
                break;
            case R.id.tv_high:

                if (currentTab != 2) {

                    switch (currentTab) {
                        case 0:
                            animateIndicatorToTab1();
                            break;
                        case 1:
                            animateIndicatorFromTab2ToTab1();
                            break;
                    }
                    currentTab = 2;
                    updateTabColors(2);

                    if (taskDialogStepType != -1) {
                        taskDialogStepType = 2;
                    } else {
                        // The high category tab maps to type 1. A window opened with type 5
                        // therefore loses that value once any category tab is tapped, and its
                        // card-price handling changes with it.
                        taskDialogType = 1;
                    }

                    taskDialogManager.loadPushTasks(taskDialogType, taskDialogStepType);
                }
                break;
            // The areas around the panels act as a backdrop; tapping them closes the window.
            case R.id.view_top1:
            case R.id.view_top2:
            case R.id.view_today:
                finish();
                break;
            case R.id.tv_start:
            case R.id.ll_layout:
                // Ignored until loadTaskDialog has stored a detail.
                if (taskDialogEntity == null) {
                    return;
                }
                EventTracker.countEvent(activity, "sp_task_dialog_activity_info_click");

                // jumpData is a JSON string parsed by fastjson. If it yields null, nothing happens
                // and the window stays open.
                JumpDataEntity jumpDataEntity = JSON.parseObject(taskDialogEntity.jumpData, JumpDataEntity.class);
                if (jumpDataEntity != null) {
                    // Tells the jump target whether the user arrived from an in-progress task (2)
                    // or a new one (1).
                    if (isDoingTask) {
                        jumpDataEntity.dialogType = 2;
                    } else {
                        jumpDataEntity.dialogType = 1;
                    }
                    // Fires only for the matching source page; clearing the tag keeps the event
                    // from repeating.
                    if (StringUtils.isNotEmpty(sourceTag) && "新人红包页面".equals(sourceTag)) {
                        EventTracker.trackEvent(activity, "um_new_cash_two_to_task_dialog_gototask");
                        sourceTag = "";
                    }
                    // The jump data is re-serialized so the dialogType set above travels with it.
                    // The window closes after the jump is requested.
                    JumpManager.getInstance().jumpWithLogin(activity, new JumpEntity(JSON.toJSONString(jumpDataEntity), jumpDataEntity.aim, jumpDataEntity.aimType, "", "", false, false), "");
                    finish();
                }
                break;
            case R.id.ll_img:
                if (iconSelected) {
                    iconSelected = false;
                    selectImage.setSelected(false);
                } else {
                    iconSelected = true;
                    selectImage.setSelected(true);
                }
                break;
            case R.id.tv_change_task:
                // Hiding happens only when the checkbox is set. Either way the box is cleared and
                // the next task is shown. If none remains, refreshTaskState closes the window.
                if (iconSelected) {
                    taskDialogManager.hideTask(currentAdId, true);
                }
                iconSelected = false;

                selectImage.setSelected(false);
                refreshTaskState();

                break;
            case R.id.ll_bottom1:
                if (taskDialogEntity != null) {
                    // noticeJump 1 opens the one-cash page and 2 sends the daily red-packet
                    // broadcast. Any other value, or no detail, only closes.
                    if (taskDialogEntity.noticeJump == 1) {//跳一元提现
                        JumpManager.getInstance().openOneCashPage(activity);
                    } else if (taskDialogEntity.noticeJump == 2) {
                        JumpManager.getInstance().broadcastEverydayHongbao(activity);
                    }
                }
                finish();
                break;
            case R.id.tv_today_cancel:
                // Cancel on the daily panel moves on to the next push task instead of closing.
                refreshTaskState();
                break;
            case R.id.ll_today:
            case R.id.tv_today_start:
                EventTracker.countEvent(activity, "sp_task_dialog_activity_today_click");
                // Opens the daily-task page with argument 0, then closes this window.
                JumpManager.getInstance().openTodayTask(activity, 0);
                finish();
                break;
        }
    }

    private void refreshTaskState() {
        TaskPushEntity taskPushEntity = null;
        // Each call consumes the selector's next push task, so repeated calls step through the
        // list.
        taskPushEntity = taskDialogManager.nextPushTask();

        // An empty queue ends the dialog and sends the upload broadcast.
        if (taskPushEntity == null) {
            finish();
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
            return;
        }
        // Any todayTask value other than 1 is treated as a regular ad task.
        if (taskPushEntity.todayTask != 1) {

            todayLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            currentAdId = taskPushEntity.adId;
            // A non-positive ad id leaves the header visible but loads no detail.
            if (currentAdId > 0) {
                // Must be set before updateLayoutForMode and loadTaskDialog, which both read it.
                isDoingTask = taskPushEntity.doing == 1;
                updateLayoutForMode();
                taskInfoLayout.setVisibility(View.VISIBLE);
                loadTaskDialog();
            }
        } else {

            todayLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);

            // Shared by the nested callbacks below. Only the onEmpty branch adds steps to the list
            // as it stands without clearing it first.
            List<TaskDialogStep> steps = new ArrayList<>();
            // Fetches the config and reads todayTask_reward. A missing value, a failed request or
            // an error leads to onEmpty.
            loadConfigValue("todayTask_reward", new StringCallback() {
                @Override
                public void onEmpty() {
                    // Fixed 3.00 price. The lottery count comes from config; for example, "8"
                    // gives "抽奖8次", and an empty value falls back to 5.
                    todayPriceText.setText(StringUtils.formatFloat(3f, 2) + "元");
                    String todayLotteryTime = AppConfigManager.getInstance().getConfig("todayTask_lotteryTime");
                    if (StringUtils.isNotEmpty(todayLotteryTime)) {
                        steps.add(new TaskDialogStep("抽奖" + todayLotteryTime + "次", "完成抽奖"));//后台配置
                    } else {
                        steps.add(new TaskDialogStep("抽奖5次", "完成抽奖"));
                    }
                    steps.add(new TaskDialogStep("打开试玩", "+0.1~2元"));
                    // Uses the current rate, which is 0.3 unless an earlier parse changed it,
                    // giving "+0.3~1元".
                    steps.add(new TaskDialogStep("领取额外奖励", "+" + todayExtraRewardRate + "~1元"));
                    todayAdapter.setData(steps);
                }

                @Override
                public void onStringResult(String priceString) {//有数据

                    // Index 0 of the result is the switch and index 1 is the video count, in the
                    // order of the requested keys.
                    AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"toDayDailyTask_switch", "toDayDailyTask_videoTimes"}, new StringListCallback() {
                        @Override
                        public void onEmpty() {
                            applyTodayRewardSteps(priceString, steps);
                        }

                        @Override
                        public void onListLoaded(List<String> stringList) {
                            // Only the exact string "1" turns on the watch-video variant; anything
                            // else falls back to the lottery variant.
                            if (StringUtils.isNotEmpty(stringList.get(0)) && stringList.get(0).equals("1")) {//开关打开
                                try {
                                    // Example: price "0.5" and count "3" give the rows "观看3次",
                                    // "打开试玩" and "+0.5~1元". A count that is not an integer throws
                                    // and is caught below.
                                    todayExtraRewardRate = Float.valueOf(priceString);
                                    todayPriceText.setText(StringUtils.formatFloat(3f, 2) + "元");
                                    if (StringUtils.isNotEmpty(stringList.get(1))) {
                                        steps.add(new TaskDialogStep("观看" + Integer.valueOf(stringList.get(1)) + "次", "完成观看"));//后台配置
                                    } else {
                                        steps.add(new TaskDialogStep("观看2次", "完成观看"));
                                    }
                                    steps.add(new TaskDialogStep("打开试玩", "+0.1~2元"));
                                    steps.add(new TaskDialogStep("领取额外奖励", "+" + todayExtraRewardRate + "~1元"));
                                    todayAdapter.setData(steps);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    todayPriceText.setText(StringUtils.formatFloat(12f, 2) + "元");
                                }
                            } else {
                                applyTodayRewardSteps(priceString, steps);
                            }
                        }
                    });
                }
            });

            // Shown and the loader dismissed right away, without waiting for the config callbacks
            // that fill the list.
            taskInfoLayout.setVisibility(View.VISIBLE);
            dismissLoadingDialog();
        }
    }

    /**
     * Builds the lottery variant of the daily panel with a total of 3 + 10 = 13.00 and a wider
     * trial range of 0.2 to 12.
     */
    private void applyTodayRewardSteps(String priceString, List<TaskDialogStep> steps) {
        EventTracker.countEvent(activity, "sp_task_dialog_activity_today");
        try {
            todayExtraRewardRate = Float.valueOf(priceString);
            todayPriceText.setText(StringUtils.formatFloat(3f + 10f, 2) + "元");
            String todayLotteryTime = AppConfigManager.getInstance().getConfig("todayTask_lotteryTime");
            // Cleared so nothing already in the shared list is kept.
            steps.clear();
            if (StringUtils.isNotEmpty(todayLotteryTime)) {
                steps.add(new TaskDialogStep("抽奖" + todayLotteryTime + "次", "完成抽奖"));//后台配置
            } else {
                steps.add(new TaskDialogStep("抽奖5次", "完成抽奖"));
            }
            steps.add(new TaskDialogStep("打开试玩", "+0.2~12元"));
            // Example: price "0.5" gives "+0.5~1元". If the price is not a float, the catch shows
            // 13.00 and the steps are not set.
            steps.add(new TaskDialogStep("领取额外奖励", "+" + todayExtraRewardRate + "~1元"));
            todayAdapter.setData(steps);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            todayPriceText.setText(StringUtils.formatFloat(3f + 10f, 2) + "元");
        }
    }

    private void loadTaskDialog() {
        // The response callback is created with this activity, so the request can be cancelled in
        // onDestroy.
        RequestSender.send(new RGetTaskDialogRequest(currentAdId), new ResultCallback(activity, TaskDialogResult.class) {
            @Override
            public void onResult(BaseResult t) {
                TaskDialogResult result = (TaskDialogResult) t;
                if (result != null) {
                    if (result.isSuccess()) {
                        if (StringUtils.isNotEmpty(sourceTag) && "新人红包页面".equals(sourceTag)) {
                            EventTracker.trackEvent(activity, "um_new_cash_two_to_task_dialog");
                        }
                        EventTracker.countEvent(activity, "sp_task_dialog_activity_info");
                        taskDialogEntity = result.data;
                        // Cleared before binding so a flag from the previous task does not add 0.3
                        // to this one.
                        hasExtraReward = false;

                        if (TextUtils.isEmpty(taskDialogEntity.icon)) {
                            tagImage.setVisibility(View.GONE);
                        } else {
                            ImageLoader.load(tagImage, Uri.parse(taskDialogEntity.icon));
                            tagImage.setVisibility(View.VISIBLE);
                        }

                        // For example, donePeoNum 120 shows "已有120人完成".
                        taskNumText.setText("已有" + taskDialogEntity.donePeoNum + "人完成");
                        if (taskDialogEntity.stepList != null && taskDialogEntity.stepList.size() > 0) {

                            // For these aim types, completion data is fetched first and bindSteps
                            // runs after it is applied. Every other aim type, and an empty step
                            // list, binds immediately.
                            if (taskDialogEntity.aimType == 5 || taskDialogEntity.aimType == 6
                                    || taskDialogEntity.aimType == 7 || taskDialogEntity.aimType == 9
                                    || taskDialogEntity.aimType == 10 || taskDialogEntity.aimType == 11
                                    || taskDialogEntity.aimType == 12 || taskDialogEntity.aimType == 13) {
                                queryCpaFinishAndBind(currentAdId, taskDialogEntity.aimType, taskDialogEntity);
                            } else {
                                bindSteps();
                            }
                        } else {
                            bindSteps();
                        }
                        // Each field is written only when non-empty. An empty value leaves
                        // whatever the view showed for the previous task.
                        if (StringUtils.isNotEmpty(taskDialogEntity.notice)) {
                            descText.setText(taskDialogEntity.notice);
                        }
                        if (StringUtils.isNotEmpty(taskDialogEntity.adLogo)) {
                            ImageLoader.load(adImage, Uri.parse(taskDialogEntity.adLogo));
                        }
                        if (StringUtils.isNotEmpty(taskDialogEntity.adTitle)) {
                            taskNameText.setText(taskDialogEntity.adTitle);
                        }
                    } else {
                        // For this result code the handler simulates a "change task" click. That
                        // hides the ad if the checkbox is set and advances to the next task.
                        if (result.code == 80011) {//没有数据下一个ID
                            LogUtil.debug("没有数据下一个ID", currentAdId + "");
                            changeTaskText.performClick();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // Runs whether or not the response succeeded, so the loader is not left showing
                // after a failed request.
                dismissLoadingDialog();
            }
        });
    }

    private void bindSteps() {
        // The data is handed over before the null check, so a null list reaches the adapter as is.
        stepAdapter.setData(taskDialogEntity.stepList);//设置步骤
        if (taskDialogEntity.stepList == null) {
            return;
        }
        for (int i = 0; i < taskDialogEntity.stepList.size(); i++) {
            // Only steps flagged showThis == 1 scroll their list and update the reward. Each such
            // step sends its own card-price request, and the last reply to arrive sets the view.
            if (taskDialogEntity.stepList.get(i).showThis == 1) {
                if (isDoingTask) {
                    ((LinearLayoutManager) taskRecyclerView2.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                } else {
                    ((LinearLayoutManager) taskRecyclerView1.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                }

                // Type 5 never shows a reward card, only rewardNext. A value of 0 hides the
                // amount.
                if (taskDialogType == 5) {
                    cardLayout.setVisibility(View.GONE);
                    if (taskDialogEntity.rewardNext == 0) {
                        taskMoneyText.setVisibility(View.GONE);
                    } else {
                        taskMoneyText.setVisibility(View.VISIBLE);
                        taskMoneyText.setText("+" + taskDialogEntity.rewardNext + "元");
                    }
                } else {

                    // The card price is looked up by the flagged step's stepType. The callback
                    // runs when the request answers, which may be after the user has changed tabs.
                    loadCardPrice(taskDialogEntity.stepList.get(i).stepType, new FloatDataCallback() {
                        @Override
                        public void calldata(boolean isSuccess, float fdata) {
                            cardReward = fdata;
                            if (cardReward > 0) {
                                cardLayout.setVisibility(View.VISIBLE);
                                taskMoneyText.setVisibility(View.VISIBLE);
                                if (hasExtraReward) {
                                    // Example: rewardNext 1.5 and cardReward 0.5 show "+2.00元", or
                                    // "+2.30元" when hasExtraReward is set.
                                    taskMoneyText.setText("+" + StringUtils.formatFloat(taskDialogEntity.rewardNext + cardReward + 0.3f, 2) + "元");
                                } else {
                                    taskMoneyText.setText("+" + StringUtils.formatFloat(taskDialogEntity.rewardNext + cardReward, 2) + "元");
                                }
                                // One decimal, so 0.5 shows "奖励卡已+0.5".
                                cardTextView.setText("奖励卡已+" + StringUtils.formatFloat(cardReward, 1));
                            } else {
                                cardLayout.setVisibility(View.GONE);
                                if (taskDialogEntity.rewardNext == 0) {
                                    taskMoneyText.setVisibility(View.GONE);
                                } else {
                                    taskMoneyText.setVisibility(View.VISIBLE);
                                    taskMoneyText.setText("+" + taskDialogEntity.rewardNext + "元");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 更新选项卡颜色
     *
     * @param currentTab 当前选中的TAB
     **/
    public void updateTabColors(int currentTab) {
        // The selected label turns black and the others grey. Both mode branches set the same
        // colors, case 4 leaves them unchanged, and every other value, 0 included, highlights the
        // first tab.
        switch (currentTab) {
            case 1:// 应用/银牌
                if (taskDialogStepType == -1) {
                    reTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    upTabText.setTextColor(getResources().getColor(R.color.black));
                    highTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                } else {
                    reTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    upTabText.setTextColor(getResources().getColor(R.color.black));
                    highTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                }
                break;
            case 2:// 游戏/铜牌
                if (taskDialogStepType == -1) {
                    reTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    upTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    highTabText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    reTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    upTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                    highTabText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case 4:
                break;
            default:// 推荐/金牌
                reTabText.setTextColor(getResources().getColor(R.color.black));
                upTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                highTabText.setTextColor(getResources().getColor(R.color.commen_999999));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the exit transition, so every finish() call here closes the
        // window instantly.
        overridePendingTransition(0, 0);
    }

    /**
     * 动画相关
     **/
    public void animateIndicatorToTab1() { //0-1
        // One slot is 20 + 26 + 28 = 74dp, converted to pixels. fillAfter keeps the indicator at
        // the end position, which the next animation must start from.
        indicatorAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                ViewUtils.dp2px(activity, 20 + 26 + 28), Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        indicatorAnimation.setDuration(200);
        indicatorAnimation.setFillAfter(true);
        indicatorView.startAnimation(indicatorAnimation);
    }

    public void animateIndicatorToTab2() {//0-2
        // Moves two slots (148dp) and takes 400ms, twice the one-slot duration, so the speed
        // matches.
        indicatorAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                ViewUtils.dp2px(activity, 20 + 26 + 28) * 2, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        indicatorAnimation.setDuration(400);
        indicatorAnimation.setFillAfter(true);
        indicatorView.startAnimation(indicatorAnimation);
    }

    public void animateIndicatorFromTab1ToTab0() {//1-0
        // Reverse of the one-slot move: from 74dp back to 0.
        indicatorAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                ViewUtils.dp2px(activity, 20 + 26 + 28),
                Animation.ABSOLUTE,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        indicatorAnimation.setDuration(200);
        indicatorAnimation.setFillAfter(true);
        indicatorView.startAnimation(indicatorAnimation);
    }

    public void animateIndicatorFromTab1ToTab2() {//1-2
        // From one slot to two (74dp to 148dp). Called when leaving tab index 2 for tab index 1.
        indicatorAnimation = new TranslateAnimation(Animation.ABSOLUTE, ViewUtils.dp2px(activity, 20 + 26 + 28), Animation.ABSOLUTE, ViewUtils.dp2px(activity, 20 + 26 + 28) * 2, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        indicatorAnimation.setDuration(200);
        indicatorAnimation.setFillAfter(true);
        indicatorView.startAnimation(indicatorAnimation);

    }

    public void animateIndicatorFromTab2ToTab1() {//2-1
        // From two slots back to one (148dp to 74dp). Called when leaving tab index 1 for tab
        // index 2.
        indicatorAnimation = new TranslateAnimation(Animation.ABSOLUTE, ViewUtils.dp2px(activity, 20 + 26 + 28) * 2, Animation.ABSOLUTE, ViewUtils.dp2px(activity, 20 + 26 + 28), Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        indicatorAnimation.setDuration(200);
        indicatorAnimation.setFillAfter(true);
        indicatorView.startAnimation(indicatorAnimation);

    }

    /**
     * Moves the indicator from two slots back to 0 over 400ms. It uses a local animation and
     * leaves indicatorAnimation as it was.
     */
    public void animateIndicatorFromTab2ToTab0() {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,
                ViewUtils.dp2px(activity, 20 + 26 + 28) * 2,
                Animation.ABSOLUTE,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        indicatorView.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests registered under this activity before the base teardown runs.
        RequestSender.cancel(activity);
        super.onDestroy();
    }


    /**
     * Reports (true, price) only when the response succeeds with a positive price. A null result,
     * failure, a non-positive price or an error all report (false, 0). A null callback is allowed.
     */
    public void loadCardPrice(int currentTaskType, final FloatDataCallback callback) {
        RequestSender.send(new RGetCardPriceRequest(currentTaskType), new ResultCallback(activity, CardPriceResult.class) {
            @Override
            public void onResult(BaseResult t) {
                CardPriceResult result = (CardPriceResult) t;
                if (result != null && result.isSuccess() && result.data > 0) {
                    if (callback != null) {
                        callback.calldata(true, result.data);
                    }
                } else {
                    if (callback != null) {
                        callback.calldata(false, 0f);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.calldata(false, 0f);
                }
            }
        });
    }


    /**
     * 获取配置值
     */

    public void loadConfigValue(final String configNameKey, final StringCallback callback) {
        // Fetches the whole config and stores it on the application object before reading the key
        // from AppConfigManager.
        RequestSender.send(new RGetConfigRequest(), new ResultCallback(activity, ConfigResult.class) {
            @Override
            public void onResult(BaseResult t) {
                ConfigResult configResult = (ConfigResult) t;
                if (configResult != null && configResult.isSuccess() && configResult.data != null) {
                    YdApplication.getInstance().setConfigResult(configResult);
                    // onStringResult receives only non-empty values. An empty or missing key goes
                    // to onEmpty, the same as a failed or errored request.
                    if (callback != null && StringUtils.isNotEmpty(AppConfigManager.getInstance().getConfig(configNameKey))) {
                        String toggleId = AppConfigManager.getInstance().getConfig(configNameKey);
                        callback.onStringResult(toggleId);
                    } else {
                        if (callback != null) {
                            callback.onEmpty();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onEmpty();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    /**
     * Marks each step whose stepId has a finish entry with todayTaskDone == 1, then binds the
     * steps. hasExtraReward ends up reflecting the last such step. For example, if a done step
     * flagged showThis is followed by an unflagged done step, the result is false.
     */
    private void queryCpaFinishAndBind(final int adId, final int aimType, final TaskDialogEntity taskDialogEntity) {
        LogUtil.debug("11today标题", taskDialogEntity.adTitle);
        // The finish data is requested per ad id and aim type.
        AppConfigManager.getInstance().fetchCpaFinishData(activity, new CplFinishCallback() {
            @Override
            public void onFinishLoaded(boolean success, List<TaskCpaFinishEntity> finishEntities) {
                if (finishEntities != null) {
                    for (int i = 0; i < taskDialogEntity.stepList.size(); i++) {
                        if (getTodayTaskDone(taskDialogEntity.stepList.get(i).stepId, finishEntities) == 1) {
                            if (taskDialogEntity.stepList.get(i).showThis == 1) {
                                hasExtraReward = true;
                            } else {
                                hasExtraReward = false;
                            }

                            // Marks the step done on the detail entity itself; the adapter
                            // receives this same list in bindSteps.
                            taskDialogEntity.stepList.get(i).todayTaskDone = 1;

                            // The prize is added to the entity's reward. Each detail load stores a
                            // new entity from the response, so repeated loads do not stack the
                            // bonus.
                            taskDialogEntity.stepList.get(i).reward += AppConfigManager.getInstance().getTodayTaskPrize();
                            try {
                                // The finish time is read from the first finish entry whose stepId
                                // matched. An exception here is caught and reported as an event,
                                // and that step keeps its previous statusTime.
                                taskDialogEntity.stepList.get(i).statusTime = findFinishEntity(taskDialogEntity.stepList.get(i).stepId, finishEntities).expCreateTime;

                            } catch (Exception e) {
                                e.printStackTrace();
                                EventTracker.trackEvent(activity, e.toString());
                            }
                        }
                    }
                }
                // With no finish list (a failed fetch), no step is marked done.
                bindSteps();
            }

            // An empty result does nothing here, so bindSteps does not run for this load.
            @Override
            public void onEmpty() {

            }
        }, adId, aimType);
    }


    /**
     * 该App是否有完成的Cpa
     */
    public int getTodayTaskDone(int id, List<TaskCpaFinishEntity> finishEntities) {
        // Returns the todayTaskDone of the first entry whose stepId matches; later duplicates are
        // ignored. With no match it returns 0.
        for (TaskCpaFinishEntity finishEntity : finishEntities) {
            if (finishEntity.stepId == id) {
                return finishEntity.todayTaskDone;
            }
        }
        return 0;
    }

    /**
     * Returns the first entry whose stepId matches, or null when none does.
     */
    private TaskCpaFinishEntity findFinishEntity(int id, List<TaskCpaFinishEntity> finishEntities) {
        for (TaskCpaFinishEntity finishEntity : finishEntities) {
            if (finishEntity.stepId == id) {
                return finishEntity;
            }
        }
        return null;
    }

    public void showLoadingDialog(Context context) {
        // Created lazily and reused until dismissLoadingDialog clears the reference.
        if (loadingDialog == null) {
            loadingDialog = new FixedSizeDialog(activity, null);
        }
        // Not shown while the activity is finishing or while it is already visible, so repeated
        // calls do not stack dialogs.
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        try {
            // The reference is dropped after dismissal, so the next show creates a new dialog. Any
            // exception from dismiss is swallowed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * The selector's callbacks: on success the data layout is shown and the first task is pulled;
     * on failure only the no-data panel is shown.
     */
    private PushTaskSelector.PushTaskListener taskListener = new PushTaskSelector.PushTaskListener() {

        @Override
        public void onTasksReady() {
            hasDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Every load, including those started by tab clicks, shows its first task through this
            // call.
            refreshTaskState();
        }

        @Override
        public void onTasksFailed() {
            hasDataLayout.setVisibility(View.GONE);
            // Only the layouts are swapped here; refreshTaskState is not called.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    };

}
