/*
 * Shows a bottom dialog that recommends one pushed task. A PushTaskSelector loads candidates for
 * the selected tab, and the next candidate's adId fetches the task details, whose steps, reward
 * and medal are rendered so the user can jump to the task. For some aim types the steps are first
 * merged with today's finish data. The jump data then fetches a card count that marks the first
 * step-type-0 steps as isWxStep. A separate request fills the in-progress strip. Once steps
 * render, a WeakHandler swaps the two go buttons until the window detaches.
 */
package com.belnelin.ttqw.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.CplFinishCallback;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.FloatDataCallback;
import com.belnelin.ttqw.binding.DialogTaskBinding;
import com.belnelin.ttqw.business.PushTaskSelector;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.TabEntity;
import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskDialogEntity;
import com.belnelin.ttqw.entity.task.TaskPushEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetTaskDialogRequest;
import com.belnelin.ttqw.http.request.cardticket.CardPriceResult;
import com.belnelin.ttqw.http.request.cardticket.RGetCardPriceRequest;
import com.belnelin.ttqw.http.request.home.RMainDoingRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.home.TabHomeDoingResult;
import com.belnelin.ttqw.http.result.task.TaskDialogResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.task.adapter.DialogStepAdapter;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskPopupDialog extends BaseDialog<DialogTaskBinding> implements WeakHandler.MessageCallback {

    /**
     * Compared against one fixed string to send tracking events; jumpToTask clears it after the
     * first jump, so that jump event is sent only once per dialog.
     */
    private String source;
    private DialogStepAdapter stepAdapter;
    /**
     * Comes from the last pushed task; the detail request is only sent when it is above 0.
     */
    private int adId;
    /**
     * Stays null until the detail request succeeds, so every jump handler does nothing before
     * then.
     */
    private TaskDialogEntity taskDialog;
    /**
     * Set in loadStepStatus from the showThis flag of the steps done today; when true, showReward
     * adds 0.3 to the shown total.
     */
    private boolean hasExtraReward;
    private String prizeHtml;
    /**
     * -1 selects one of the first three tabs, while 0, 1 and 2 select tabs 3, 4 and 5; the tab
     * listener rewrites this together with tabType.
     */
    private int subTabType = -1;
    private int tabType = 0;
    private PushTaskSelector taskBusiness = null;
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private WeakHandler handler;

    /**
     * Called by the selector after loadPushTasks: on success the task panel replaces the empty
     * view and the first pushed task is taken; on failure only the empty view shows.
     */
    private final PushTaskSelector.PushTaskListener stateListener = new PushTaskSelector.PushTaskListener() {
        @Override
        public void onTasksReady() {
            binding.layoutTask.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            checkTaskPush();
        }

        @Override
        public void onTasksFailed() {
            binding.layoutTask.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    };

    public TaskPopupDialog(Activity context, String source, int subTabtype, int tabType, EmptyRetryCallback retryCallback) {
        super(context, "buttom", retryCallback);
        this.source = source;
        this.subTabType = subTabtype;
        this.tabType = tabType;
    }

    /**
     * Leaves tabType 0 and subTabType -1, so the first tab is loaded and selected.
     */
    public TaskPopupDialog(Activity context, String source, EmptyRetryCallback retryCallback) {
        super(context, "buttom", retryCallback);
        this.source = source;
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        // Only the width is forced, to the full screen width; the other params stay as BaseDialog
        // set them.
        params.width = screenWidth;
    }

    @Override
    public void initView() {
        binding = DialogTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        handler = new WeakHandler(this);
        // Built once with the configured prize amount (default 300). renderSteps shows it as rich
        // text for step-type-0 tasks.
        prizeHtml = "该游戏奖励计入周榜冲顶赛，最高可得<strong><span style=\"color:#FC3C35\">" + YdApplication.getInstance().getInt("cpl_game_config_prize", 300) + "元</span></strong>额外奖励";
        stepAdapter = new DialogStepAdapter(activity, this::onStepItemClick);
        binding.rvSteps.setAdapter(stepAdapter);
        // The top banner keeps a 375:100 ratio; for example, a 1080 px wide screen gives a height
        // of 1080 * 100 / 375 = 288 px.
        ViewUtils.setSize(activity, binding.layoutTop, screenWidth, screenWidth * 100 / 375);

        // 创建business实列
        taskBusiness = new PushTaskSelector(activity, stateListener);
        // tabType 5 is loaded as type 1 and selects the same tab as 1. The field keeps 5, so
        // renderSteps later shows rewardNext directly instead of requesting a card price.
        if (tabType == 5) {
            taskBusiness.loadPushTasks(1, subTabType);
        } else {
            taskBusiness.loadPushTasks(tabType, subTabType);
        }

        // tab标题数组
        String[] titles = {"推荐", "应用", "游戏", "金牌", "银牌", "铜牌"};
        for (int i = 0; i < 6; i++) {
            tabItems.add(new TabEntity(titles[i]));
        }
        binding.tabLayout.setTabData(tabItems);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps each tab to (tabType, subTabType): 0→(0,-1), 1→(2,-1), 2→(1,-1), 3→(0,0),
                // 4→(0,1), 5→(0,2). The new pair is then loaded through the selector, whose
                // listener picks the next task.
                if (position == 0) {
                    subTabType = -1;
                    tabType = 0;
                } else if (position == 1) {
                    subTabType = -1;
                    tabType = 2;
                } else if (position == 2) {
                    subTabType = -1;
                    tabType = 1;
                } else if (position == 3) {
                    tabType = 0;
                    subTabType = 0;
                } else if (position == 4) {
                    tabType = 0;
                    subTabType = 1;
                } else if (position == 5) {
                    tabType = 0;
                    subTabType = 2;
                }
                taskBusiness.loadPushTasks(tabType, subTabType);
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        // Selects the initial tab from the constructor values using the reverse of the tab
        // mapping; a pair that matches none of these cases leaves the selection unchanged.
        if (subTabType == -1) {
            if (tabType == 0) {
                binding.tabLayout.setCurrentTab(0);
            } else if (tabType == 1 || tabType == 5) {
                binding.tabLayout.setCurrentTab(2);
            } else if (tabType == 2) {
                binding.tabLayout.setCurrentTab(1);
            }
        } else if (subTabType == 0) {
            binding.tabLayout.setCurrentTab(3);
        } else if (subTabType == 1) {
            binding.tabLayout.setCurrentTab(4);
        } else if (subTabType == 2) {
            binding.tabLayout.setCurrentTab(5);
        }
    }

    /**
     * The step rows, both go buttons and the task panel all lead to the same jump.
     */
    private void onStepItemClick(Object item, int position) {
        jumpToTask();
    }

    private void onJumpClick(View v) {
        jumpToTask();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initListeners() {
        binding.btnGo.setOnClickListener(this::onJumpClick);
        binding.btnGoAlt.setOnClickListener(this::onSecondaryClick);
        binding.layoutTask.setOnClickListener(this::onBannerClick);
        binding.btnChange.setOnClickListener(this::onRefreshClick);
        binding.layoutDoing.setOnClickListener(this::onCloseClick);
        // The in-progress list is requested as soon as listeners are attached, independently of
        // the task loading.
        loadDoingList();
    }

    private void onSecondaryClick(View v) {
        jumpToTask();
    }

    private void onBannerClick(View v) {
        jumpToTask();
    }

    private void onRefreshClick(View v) {
        // Takes the next pushed task and reloads the in-progress strip; loadTaskDialog also
        // triggers this through performClick on result code 80011.
        checkTaskPush();
        loadDoingList();
    }

    private void onCloseClick(View v) {
        // Broadcasts the in-progress action before closing, so a receiver elsewhere can switch
        // view.
        activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        dismiss();
    }

    /**
     * 跳转到任务界面
     */
    private void jumpToTask() {
        if (taskDialog == null) {
            return;
        }
        EventTracker.onSpEvent(activity,"sp_task_dialog_activity_info_click");
        // jumpData is a JSON string. It is parsed, tagged with dialogType 1, re-serialized into
        // the JumpEntity and jumped to behind login; if parsing yields null, nothing happens and
        // the dialog stays open.
        JumpDataEntity jumpDataEntity = JSON.parseObject(taskDialog.jumpData,JumpDataEntity.class);
        if (jumpDataEntity != null) {
            jumpDataEntity.dialogType = 1;
            if (StringUtils.isNotEmpty(source)) {
                if ("新人红包页面".equals(source)) {
                    EventTracker.onEvent(activity,"um_new_cash_two_to_task_dialog_gototask");
                    source = "";
                }
            }
            JumpManager.getInstance().jumpWithLogin(
                    activity,
                    new JumpEntity(JSON.toJSONString(jumpDataEntity), jumpDataEntity.aim, jumpDataEntity.aimType, "", "", false, false), "");
            dismiss();
        }
    }

    /**
     * 判断是否有任务推送
     */
    private void checkTaskPush() {
        // Each call takes the next task from the selector. When none is left, an upload action is
        // broadcast and the dialog closes; an adId of 0 or less keeps the current content.
        TaskPushEntity taskPushEntity = taskBusiness.nextPushTask();
        if (taskPushEntity == null) {
            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
            dismiss();
            return;
        }
        adId = taskPushEntity.adId;
        if (adId > 0) {
            loadTaskDialog();
        }
    }

    /**
     * 获取任务进行中列表数据
     */
    public void loadDoingList() {
        RMainDoingRequest request = new RMainDoingRequest(1);
        RequestSender.send(request, new ResultCallback(activity, TabHomeDoingResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TabHomeDoingResult result = (TabHomeDoingResult) baseResult;
                // The strip is shown only for a successful result with at least one entry, which
                // bindDoingList relies on when it reads the first entry.
                if (result != null && result.success && result.data != null && result.data.size() > 0) {
                    binding.layoutDoing.setVisibility(View.VISIBLE);

                    bindDoingList(result.data);
                } else {
                    binding.layoutDoing.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                binding.layoutDoing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 绑定任务进行中列表数据
     */
    private void bindDoingList(List<TabHomeDoingListEntity> data) {
        // Entry 0 fills the main row; entries 1 and 2 only supply extra icons. For example, three
        // entries with icons at 1 and 2 show both extra icons, while exactly two entries show only
        // the icon of entry 1.
        if (data.size() > 2) {
            if (StringUtils.isNotEmpty(data.get(1).icon) && StringUtils.isNotEmpty(data.get(2).icon)) {
                binding.ivDoingIconSecond.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivDoingIconSecond, Uri.parse(data.get(1).icon));
                binding.ivDoingIconThird.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivDoingIconThird, Uri.parse(data.get(2).icon));
            } else if (StringUtils.isNotEmpty(data.get(1).icon)) {
                binding.ivDoingIconThird.setVisibility(View.GONE);
                binding.ivDoingIconSecond.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivDoingIconSecond, Uri.parse(data.get(1).icon));
            } else {
                binding.ivDoingIconThird.setVisibility(View.GONE);
                binding.ivDoingIconSecond.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivDoingIconSecond, Uri.parse(data.get(2).icon));
            }
        } else if (data.size() > 1) {
            binding.ivDoingIconSecond.setVisibility(View.VISIBLE);
            binding.ivDoingIconThird.setVisibility(View.GONE);
            ImageLoader.load(binding.ivDoingIconSecond, Uri.parse(data.get(1).icon));
        } else {
            binding.ivDoingIconSecond.setVisibility(View.GONE);
            binding.ivDoingIconThird.setVisibility(View.GONE);
        }

        LogUtil.debug("qqqqqq=",data.get(0).toString());
        ImageLoader.load(binding.ivDoingIcon, Uri.parse(data.get(0).icon));
        binding.tvDoingTitle.setText("" + data.get(0).title);
        // The reward and desc of the first entry are joined with a separator, and the currency
        // unit is appended after desc.
        binding.tvDoingDesc.setText(data.get(0).reward + "  |  " + data.get(0).desc + "元");
    }

    private void loadTaskDialog() {
        RGetTaskDialogRequest request = new RGetTaskDialogRequest(adId);
        RequestSender.send(request, new ResultCallback(activity, TaskDialogResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskDialogResult result = (TaskDialogResult) baseResult;
                if (result != null) {
                    // Steps are rendered only when the task has a non-empty stepList. The logo and
                    // title are applied independently, so either can show without steps.
                    if (result.isSuccess()) {

                        if (StringUtils.isNotEmpty(source)) {
                            if ("新人红包页面".equals(source)) {
                                EventTracker.onEvent(activity,"um_new_cash_two_to_task_dialog");
                            }
                        }
                        EventTracker.onSpEvent(activity,"sp_task_dialog_activity_info");
                        taskDialog = result.data;
                        if (taskDialog.stepList != null && taskDialog.stepList.size() > 0) {
                            // These aim types merge today's finish data into the steps before
                            // rendering. All other types go straight to the card lookup in
                            // handleJumpData.
                            if (taskDialog.aimType == 5 || taskDialog.aimType == 6
                                    || taskDialog.aimType == 7 || taskDialog.aimType == 9
                                    || taskDialog.aimType == 10 || taskDialog.aimType == 11
                                    || taskDialog.aimType == 12 || taskDialog.aimType == 13) {

                                loadStepStatus(adId, taskDialog.aimType, taskDialog);
                            } else {
                                handleJumpData();
                            }
                        }
                        if (StringUtils.isNotEmpty(taskDialog.adLogo)) {
                            ImageLoader.load(binding.ivAdLogo, Uri.parse(taskDialog.adLogo));
                        }
                        if (StringUtils.isNotEmpty(taskDialog.adTitle)) {
                            binding.tvAdTitle.setText(taskDialog.adTitle);
                        }
                    } else if (result.code == 80011) {
                        LogUtil.debug("没有数据下一个ID", adId + "");
                        binding.btnChange.performClick();
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Steps reported done today get todayTaskDone = 1, their reward raised by the configured
     * today-task prize, and the matching expCreateTime copied into statusTime. The entity is
     * changed in place, so renderSteps sees the result through taskDialog.
     */
    private void loadStepStatus(int id, int aimtype, TaskDialogEntity entity) {
        LogUtil.debug("11today标题", entity.adTitle);
        AppConfigManager.getInstance().fetchCpaFinishData(activity, new CplFinishCallback() {
            @Override
            public void onFinishLoaded(boolean success, List<TaskCpaFinishEntity> list) {
                if (list != null) {
                    for (int j = 0; j < entity.stepList.size(); j++) {
                        if (findTodayTaskDone(entity.stepList.get(j).stepId, list) == 1) {
                            if (entity.stepList.get(j).showThis == 1) {
                                // Each done step overwrites the flag, so it ends up with the
                                // showThis value of the last done step in list order.
                                hasExtraReward = true;
                            } else {
                                hasExtraReward = false;
                            }
                            entity.stepList.get(j).todayTaskDone = 1;
                            entity.stepList.get(j).reward += AppConfigManager.getInstance().getTodayTaskPrize();
                            try {
                                // Takes the time from the first entry with the same stepId. Any
                                // exception here is printed and reported as an event, and
                                // statusTime keeps its previous value.
                                for (TaskCpaFinishEntity finishEntity : list) {
                                    if (finishEntity.stepId == entity.stepList.get(j).stepId) {
                                        entity.stepList.get(j).statusTime = finishEntity.expCreateTime;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                EventTracker.onEvent(activity,e.toString());
                            }
                        }
                    }
                }
                // With no finish list (a failed fetch), no step is marked done.
                handleJumpData();
            }

            @Override
            public void onEmpty() {
            }
        }, id, aimtype);
    }

    /**
     * Returns the todayTaskDone flag of the first entry with the same stepId, or 0 when no entry
     * matches, which leaves that step unchanged.
     */
    public int findTodayTaskDone(int stepId, List<TaskCpaFinishEntity> list) {
        for (TaskCpaFinishEntity data : list) {
            if (data.stepId == stepId) {
                return data.todayTaskDone;
            }
        }
        return 0;
    }

    private void handleJumpData() {
        if (StringUtils.isNotEmpty(taskDialog.jumpData)) {
            try {
                Gson gson = new Gson();
                JumpDataEntity jumpEntity = gson.fromJson(taskDialog.jumpData, JumpDataEntity.class);
                if (jumpEntity != null) {
                    // The card fetch is asynchronous; renderSteps runs only when its callback
                    // arrives with the finish count.
                    AppConfigManager.getInstance().fetchTodayCards(activity, jumpEntity.sourceType, jumpEntity.dataType, "推荐弹框", (finish, aid) -> showSteps(finish, aid));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed or empty jumpData still renders the steps, with no steps marked
                // isWxStep.
                renderSteps(0);
            }
        } else {
            renderSteps(0);
        }
    }

    /**
     * Only the finish count is used; the second value is ignored.
     */
    private void showSteps(int finish, int pid) {
        renderSteps(finish);
    }

    private void renderSteps(int wxFee) {
        // The first step's type picks the tip text and medal image; a type other than 0, 1 or 2
        // leaves both unchanged.
        if (taskDialog.stepList.get(0).stepType == 0) {
            YdApplication.getInstance().getInt("cpl_game_config_prize", 300);
            RichTextHelper.bindRichText(activity, binding.tvTip, prizeHtml);
            binding.ivMedal.setImageResource(R.mipmap.img_popup_home_task_jin);
        } else if (taskDialog.stepList.get(0).stepType == 1) {
            binding.tvTip.setText("不要卸载，后续仍有奖励～");
            binding.ivMedal.setImageResource(R.mipmap.img_popup_home_task_yin);
        } else if (taskDialog.stepList.get(0).stepType == 2) {
            binding.tvTip.setText("不要卸载，后续仍有奖励～");
            binding.ivMedal.setImageResource(R.mipmap.img_popup_home_task_tong);
        }
        // Ends up holding the last step with showThis == 1, or -1 when there is none.
        int index = -1;
        //渲染奖励栏
        for (int i = 0; i < taskDialog.stepList.size(); i++) {
            if (taskDialog.stepList.get(i).showThis == 1) {
                index = i;
                // For tabType 5 the reward is rewardNext alone, with the card hidden. Other tabs
                // request a card price per shown step, and showReward updates the reward views
                // when that reply arrives.
                if (tabType == 5) {
                    binding.layoutCard.setVisibility(View.GONE);
                    if (taskDialog.rewardNext == 0) {
                        binding.tvReward.setVisibility(View.GONE);
                        binding.tvRewardBottom.setVisibility(View.GONE);
                    } else {
                        binding.tvReward.setVisibility(View.VISIBLE);
                        binding.tvRewardBottom.setVisibility(View.VISIBLE);
                        binding.tvReward.setText("+" + taskDialog.rewardNext + "元");
                        binding.tvRewardBottom.setText("+" + taskDialog.rewardNext + "元");
                    }
                } else {
                    requestCardPrice(taskDialog.stepList.get(i).stepType, (success, reward) -> showReward(success, reward));
                }
            } else {
                // Every step without showThis resets the reward views to the default
                // synchronously, before any card price reply can arrive.
                showDefaultReward();
            }
            //渲染步骤栏
            try {
                Gson gson = new Gson();
                JumpDataEntity jumpEntity = gson.fromJson(taskDialog.jumpData, JumpDataEntity.class);
                if (jumpEntity != null) {
                    taskDialog.stepList.get(i).isCpa = jumpEntity.dataType == 2;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                taskDialog.stepList.get(i).isCpa = false;
            }
            // The first wxFee steps of type 0 are marked isWxStep. For example, wxFee 2 with step
            // types [0,1,0,0] marks steps 0 and 2 but not step 3.
            if (wxFee > 0 && taskDialog.stepList.get(i).stepType == 0) {
                wxFee -= 1;
                taskDialog.stepList.get(i).isWxStep = true;
            }
        }
        stepAdapter.setData(taskDialog.stepList);
        // Index 0 is already at the top, so scrolling happens only for a later shown step, which
        // is placed at the top edge.
        if (index > 0) {
            LinearLayoutManager lm = (LinearLayoutManager) binding.rvSteps.getLayoutManager();
            if (lm != null) {
                lm.scrollToPositionWithOffset(index, 0);
            }
        }

        // Clearing before posting keeps one blink chain running even when renderSteps runs again.
        handler.removeMessages(1008);
        handler.sendEmptyMessageDelayed(1008, 300);
    }

    private void showReward(boolean is, float reward) {
        // A price of 0 or less falls back to the default view. The total is rewardNext plus the
        // card price, plus 0.3 when hasExtraReward is true, to two decimals; for example, 1.5 +
        // 0.2 gives 1.7, or 2.0 with the extra.
        if (reward > 0) {
            binding.layoutCard.setVisibility(View.VISIBLE);
            binding.tvReward.setVisibility(View.VISIBLE);
            binding.tvRewardBottom.setVisibility(View.VISIBLE);
            if (hasExtraReward) {
                binding.tvReward.setText("+" + StringUtils.formatNumber(taskDialog.rewardNext + reward + 0.3f, 2) + "元");
                binding.tvRewardBottom.setText("+" + StringUtils.formatNumber(taskDialog.rewardNext + reward + 0.3f, 2) + "元");
            } else {
                binding.tvReward.setText("+" + StringUtils.formatNumber(taskDialog.rewardNext + reward, 2) + "元");
                binding.tvRewardBottom.setText("+" + StringUtils.formatNumber(taskDialog.rewardNext + reward, 2) + "元");
            }
            // The card line shows only the card price, to one decimal.
            binding.tvCardReward.setText("奖励卡已+" + StringUtils.formatNumber(reward, 1));
        } else {
            showDefaultReward();
        }
    }

    private void showDefaultReward() {
        binding.layoutCard.setVisibility(View.GONE);
        // The card is hidden, and a rewardNext of 0 hides both reward labels instead of showing
        // "+0".
        if (taskDialog.rewardNext == 0) {
            binding.tvReward.setVisibility(View.GONE);
            binding.tvRewardBottom.setVisibility(View.GONE);
        } else {
            binding.tvReward.setVisibility(View.VISIBLE);
            binding.tvReward.setText("+" + taskDialog.rewardNext + "元");
            binding.tvRewardBottom.setVisibility(View.VISIBLE);
            binding.tvRewardBottom.setText("+" + taskDialog.rewardNext + "元");
        }
    }

    /**
     * 根据步骤查询奖励卡金额
     *
     * @param stepType 步骤类型
     */
    public void requestCardPrice(int stepType, FloatDataCallback callback) {
        RGetCardPriceRequest request = new RGetCardPriceRequest(stepType);
        RequestSender.send(request, new ResultCallback(activity, CardPriceResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CardPriceResult result = (CardPriceResult) baseResult;
                // The callback gets true with the price only for a successful result above 0; any
                // other result and network errors report false and 0. A null callback is skipped.
                if (result != null && result.isSuccess() && result.data > 0) {
                    if (callback != null) {
                        callback.calldata(true, result.data);
                    }
                } else {
                    if (callback != null) {
                        callback.calldata(false, 0);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.calldata(false, 0);
                }
            }
        });
    }

    // 两个前往按钮每300毫秒交替显示
    @Override
    public void handleMsg(Message msg) {
        // Each message shows one button and schedules the other message, so the two messages keep
        // alternating; clearing the pending opposite message first keeps a single chain.
        if (msg.what == 1008){
            binding.btnGoAlt.setVisibility(View.VISIBLE);
            binding.btnGo.setVisibility(View.GONE);
            handler.removeMessages(1009);
            handler.sendEmptyMessageDelayed(1009,300);
        }else if (msg.what ==1009){
            binding.btnGo.setVisibility(View.VISIBLE);
            binding.btnGoAlt.setVisibility(View.GONE);
            handler.removeMessages(1008);
            handler.sendEmptyMessageDelayed(1008,300);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both pending messages are removed so the alternating loop stops touching views after the
        // dialog leaves the window.
        handler.removeMessages(1008);
        handler.removeMessages(1009);
    }
}
