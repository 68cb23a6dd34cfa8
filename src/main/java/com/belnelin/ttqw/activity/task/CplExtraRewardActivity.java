/*
 * Shows a task's daily-rank extra rewards for one chosen day and lets the user claim each reward
 * step. Three tabs (today, yesterday, a picked date) each set rankType, isToday and dailyDate
 * together and then call onRefresh. onRefresh sends the account request and, in parallel, the
 * rank-status lookup. The status callback stores the pending invite count and only then loads the
 * records, so the records pass always sees a fresh count. That pass flags up to that many
 * unclaimed steps with hasWX before the adapter receives them. A step click claims the reward for
 * the current dailyDate and reloads: after two seconds for flagged steps, at once for others.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.listener.CplBangSelectListener;
import com.belnelin.ttqw.activity.dialog.CplBangSelectDialog;
import com.belnelin.ttqw.adapter.CplExtraRewardAdapter;
import com.belnelin.ttqw.stats.StatManager;
import com.belnelin.ttqw.databinding.ActivityCplExtraRewardBinding;
import com.belnelin.ttqw.entity.CplBangDailyRankStepsEntity;
import com.belnelin.ttqw.entity.CplBangSelectDataEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.CplDailyRankAccountRequest;
import com.belnelin.ttqw.http.request.CplDailyRankRecordsRequest;
import com.belnelin.ttqw.http.request.CplReceiveStepRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.CplDailyRankAccountResult;
import com.belnelin.ttqw.http.result.CplDailyRankRecordsInfoResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.util.CplDateUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

/**
 * CplExtraRewardActivity
 * 日榜额外奖励
 */
public class CplExtraRewardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityCplExtraRewardBinding binding;
    /**
     * Read from the intent extra and may be null; with no task, onRefresh skips every request
     * except the rule lookup.
     */
    private TaskEntity taskEntity;
    /**
     * Each tab handler changes rankType, isToday and dailyDate together, so the three always
     * describe the same day.
     */
    private int rankType = 1;//1-今日 2-昨日 3-选择日期
    private boolean isToday = true; //是否是今天
    private CplExtraRewardAdapter rewardAdapter;//列表适配器
    /**
     * When chosen from the picker this holds yearMonthDayStr, the same string that is compared to
     * a "yyyyMMdd" formatting of the current time.
     */
    private String dailyDate;//请求接口使用的日期
    /**
     * Set by each rank-status callback and then counted down in place by the records pass, so it
     * usually ends a refresh at zero; the next refresh sets it again.
     */
    private int pendingRewardCount = 0;//待邀请好友奖励数量
    /**
     * Set to null on dismiss, so the next open builds a new dialog from a newly computed date
     * list.
     */
    private CplBangSelectDialog bang_select_dialog;//日期选择器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCplExtraRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        taskEntity = (TaskEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        // Must be set before onRefresh, because every request built in the refresh reads
        // dailyDate.
        dailyDate=CplDateUtil.getTodayDate();
        initViews();
        bindClickListeners();
        // The loading indicator shown here is dismissed by the records request's onFinish, or at
        // once in onRefresh when there is no task.
        showLoading();
        onRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.titleView.setBackListener(this::onBackClick);
        binding.titleView.setTitle("日榜额外奖励");

        // 初始化下拉刷新
        swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The cast picks the OnOffsetChangedListener overload, because AppBarLayout also offers a
        // BaseOnOffsetChangedListener overload that would make the method reference ambiguous.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        // 初始化列表
        rewardAdapter = new CplExtraRewardAdapter(context, this::onStepItemClick);
        binding.rewardList.setAdapter(rewardAdapter);

        // 更新顶部tab状态
        updateTabState();
        // 绑定任务信息
        if (taskEntity != null) {
            bindTaskInfo();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 头部偏移变化，控制下拉刷新
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the header is fully expanded and negative as it collapses, so
        // pull-to-refresh works only with the header fully shown.
        if (verticalOffset >= 0) {
            binding.swipeRefresh.setEnabled(true);
        } else {
            binding.swipeRefresh.setEnabled(false);
        }
    }

    /**
     * 任务步骤点击事件
     */
    private void onStepItemClick(Object data, int position) {
        // Items of any other type are ignored.
        if (data instanceof CplBangDailyRankStepsEntity) {
            receiveStepReward((CplBangDailyRankStepsEntity) data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so after the user installs the game and comes back, the
        // button switches to "open game". With no packageId the button keeps the visibility set by
        // the layout.
        if (taskEntity != null && StringUtil.isNotEmpty(taskEntity.packageId)) {
            binding.openButton.setVisibility(View.VISIBLE);
            if (ConfigManager2.getInstance().isAppInstalled(context, taskEntity.packageId)) {
                binding.openButton.setSelected(true);
                binding.openButton.setText("打开游戏");
            } else {
                binding.openButton.setSelected(false);
                binding.openButton.setText("请先下载注册");
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        binding.tabOneLayout.setOnClickListener(this::onRankTypeOneClick);
        binding.tabTwoLayout.setOnClickListener(this::onRankTypeTwoClick);
        binding.tabThreeLayout.setOnClickListener(this::onPickDateClick);
        binding.openButton.setOnClickListener(this::onOpenGameClick);
    }

    /**
     * 点击今日
     */
    private void onRankTypeOneClick(View v) {
        // Tapping the tab that is already selected does nothing, so no request is sent again.
        if (rankType != 1) {
            // Totals are cleared first so the previous day's numbers are not shown while the new
            // day loads.
            binding.allNumText.setText("");
            binding.allRewardText.setText("");
            isToday = true;
            rankType = 1;
            updateTabState();
            binding.scrollView.scrollTo(0, 0);
            dailyDate= CplDateUtil.getTodayDate();
            showLoading();
            onRefresh();
        }
    }

    /**
     * 点击昨日
     */
    private void onRankTypeTwoClick(View v) {
        if (rankType != 2) {
            binding.allNumText.setText("");
            binding.allRewardText.setText("");
            isToday = false;
            rankType = 2;
            updateTabState();
            binding.scrollView.scrollTo(0, 0);
            dailyDate= CplDateUtil.getYesterdayDate();
            showLoading();
            onRefresh();
        }
    }

    /**
     * 点击日期选择
     */
    private void onPickDateClick(View v) {
        if(taskEntity!=null){
            long cuurrentime=System.currentTimeMillis();
            // The range runs from createTime to the earlier of now and expireTime. For a task that
            // expired before today, the last selectable day is its expiry. An empty or null list
            // is shown to the user as "activity ended".
            List<CplBangSelectDataEntity> list=CplDateUtil.getDateList(taskEntity.createTime,cuurrentime>taskEntity.expireTime?taskEntity.expireTime:cuurrentime);
            if(list!=null&&list.size()>0){
                showDatePicker(list);
            }else{
                ToastUtil2.show(context,"活动已结束");
            }
        }
    }

    /**
     * 打开游戏
     */
    private void onOpenGameClick(View v) {
        if (taskEntity != null && StringUtil.isNotEmpty(taskEntity.packageId)) {
            if (ConfigManager2.getInstance().isAppInstalled(context, taskEntity.packageId)) {
                ConfigManager2.getInstance().openApp(context, taskEntity.packageId);
            } else {
                ToastUtil2.show(context, "请先下载注册");
            }
        }
    }

    /**
     * 显示日期选择
     */
    private void showDatePicker(List<CplBangSelectDataEntity> list) {
        // The list is captured only when the dialog is built; a dialog that is still referenced
        // keeps its old list until it is dismissed.
        if (bang_select_dialog == null) {
            bang_select_dialog = new CplBangSelectDialog(context, list, new CplBangSelectListener() {
                @Override
                public void onSelected(CplBangSelectDataEntity dataEntity) {
                    if(dataEntity!=null){
                        // Picking the day already shown on the third tab, while that tab is
                        // active, is a no-op; the comparison uses the tab's current text.
                        if(dataEntity.monthDayStr.equals(binding.tabThreeText.getText().toString().trim())&&rankType==3){
                            return;
                        }
                        binding.allNumText.setText("");
                        binding.allRewardText.setText("");
                        binding.tabThreeText.setText(dataEntity.monthDayStr);
                        dailyDate=dataEntity.yearMonthDayStr;
                        //判断选择的是不是今天
                        isToday=DateUtil.formatTime(System.currentTimeMillis(),"yyyyMMdd").equals(dataEntity.yearMonthDayStr);
                        rankType=3;
                        updateTabState();
                        binding.scrollView.scrollTo(0, 0);
                        showLoading();
                        onRefresh();
                    }
                }
            });
        }
        // context is used as an Activity here; the dialog is not shown on a finishing activity or
        // shown twice.
        if (!context.isFinishing() && !bang_select_dialog.isShowing()) {
            bang_select_dialog.show();
        }
        // The dismiss listener is attached on every call, including calls that reuse an existing
        // dialog.
        bang_select_dialog.setOnDismissListener(this::onDatePickerDismissed);
    }

    /**
     * 选择器销毁
     */
    private void onDatePickerDismissed(DialogInterface dialog) {
        bang_select_dialog = null;
    }

    /**
     * 更新顶部tab 选中状态
     */
    public void updateTabState() {
        binding.tabOneText.setSelected(rankType == 1);
        binding.tabTwoText.setSelected(rankType == 2);
        binding.tabThreeText.setSelected(rankType == 3);
        StringUtil.setBold(binding.tabOneText, (rankType == 1));
        StringUtil.setBold(binding.tabTwoText, (rankType == 2));
        StringUtil.setBold(binding.tabThreeText, (rankType == 3));
        binding.tabOneView.setVisibility(rankType == 1 ? View.VISIBLE : View.GONE);
        binding.tabTwoView.setVisibility(rankType == 2 ? View.VISIBLE : View.GONE);
        binding.tabThreeView.setVisibility(rankType == 3 ? View.VISIBLE : View.GONE);
        // The total-count row and its spacer appear only when the selected day is today.
        binding.allNumLayout.setVisibility(isToday ? View.VISIBLE : View.GONE);
        binding.spaceView.setVisibility(isToday ? View.VISIBLE : View.GONE);
    }
    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        page = 2;
        if (taskEntity != null) {
            loadAccountInfo(taskEntity);
            // Account info and rank status are requested side by side; the records request waits
            // for the status callback.
            requestRankStatus();
        } else {
            dismissLoading();
            stopRefresh();
            stopRefresh();
        }
        // The rule text is reloaded on every refresh, even when there is no task.
        loadRule();
    }
    private void loadRule(){
        ConfigManager2.getInstance().loadConfig(context, new String[]{"daily_rank_rule"}, new ConfigCallback() {
            @Override
            public void onFail() {
                // If loading the config fails, the text falls back to the built-in rule string
                // resource.
                SpannableString spannerString = StringUtil.buildImageSpan(context, getString(R.string.cpl_bang_rule),0, 2, R.mipmap.ic_cpl_today_guize, 0, 0);
                binding.ruleTipsText.setText(spannerString);
            }

            @Override
            public void onSuccess(List<String> value) {
                // A successful but empty result leaves the current rule text as it is.
                if(value!=null && value.size()>0){
                    SpannableString spannerString = StringUtil.buildImageSpan(context, "规则  "+value.get(0),0, 2, R.mipmap.ic_cpl_today_guize, 0, 0);
                    binding.ruleTipsText.setText(spannerString);
                }
            }
        });
    }
    /**
     * 加载账户信息
     *
     */
    private void loadAccountInfo(TaskEntity task) {
        LogUtil.print("打印日期游戏ID===",dailyDate);
        RequestSender.send(new CplDailyRankAccountRequest(task.adId,dailyDate), new HttpCallback(context, CplDailyRankAccountResult.class) {
            @Override
            public void onResult(BaseResult br) {
                super.onResult(br);
                CplDailyRankAccountResult result = (CplDailyRankAccountResult) br;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null) {
                            // Only a successful result with data updates the total; the game ID
                            // falls back to "none" when accountId is empty.
                            binding.allNumText.setText(MoneyUtil.format(2, new float[]{result.data.dailyRankData}));

                            if (StringUtil.isNotEmpty(result.data.accountId)) {
                                binding.gameIdText.setText("游戏ID：" + result.data.accountId);
                            } else {
                                binding.gameIdText.setText("游戏ID：暂无");
                            }
                        }
                    } else {
                        // A rejected request shows placeholders for both fields and toasts the
                        // server message; a null result changes nothing.
                        binding.allNumText.setText("暂无");
                        binding.gameIdText.setText("游戏ID：暂无");
                        ToastUtil2.show(context, result.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                binding.allNumText.setText("暂无");
                binding.gameIdText.setText("游戏ID：暂无");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This request only stops the refresh spinner; the loading indicator is dismissed
                // by the records request.
                stopRefresh();
            }
        });
    }

    /**
     * 获取日榜状态
     */
    private void requestRankStatus() {
        // The rankingsStatus value passed back to the callback is not used.
        ConfigManager2.getInstance().getDailyRankStatus(context, taskEntity.sourceType, taskEntity.dataType, "", this::onRankStatusLoaded);
    }

    /**
     * 加载日榜状态回调
     * @param pendingRibviteCount 待邀请奖励个数
     */
    private void onRankStatusLoaded(int pendingRibviteCount, int rankingsStatus) {
        pendingRewardCount = pendingRibviteCount;
        // Records load only from here, so every records pass follows a completed status lookup.
        loadRankRecords(taskEntity);
    }

    /**
     * 加载日榜列表
     *
     */
    private void loadRankRecords(TaskEntity taskEntity) {
        LogUtil.print("打印日期日榜列表===",dailyDate);
        RequestSender.send(new CplDailyRankRecordsRequest(taskEntity.adId,dailyDate), new HttpCallback(context, CplDailyRankRecordsInfoResult.class) {
            @Override
            public void onResult(BaseResult br) {
                super.onResult(br);
                CplDailyRankRecordsInfoResult result = (CplDailyRankRecordsInfoResult) br;
                if (result != null) {
                    if (result.success) {
                        if (result.data != null) {
                            // The day's total reward is set whenever data is present, even when
                            // the step list is empty.
                            binding.allRewardText.setText(MoneyUtil.format(2, new float[]{result.data.dailyTotalReward}));

                            if (result.data.dailyRankSteps != null && result.data.dailyRankSteps.size() > 0) {
                                //计算分享邀请给奖励个数控制
                                if(pendingRewardCount>0){
                                    for (int i = 0; i <result.data.dailyRankSteps.size() ; i++) {
                                        if(result.data.dailyRankSteps.get(i).status==0){
                                            result.data.dailyRankSteps.get(i).hasWX=true;
                                            pendingRewardCount--;
                                            if(pendingRewardCount<=0){
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The flags are set on the entity objects before the adapter gets
                                // them, so the adapter sees the marked list.
                                rewardAdapter.replaceItems(result.data.dailyRankSteps);
                            } else {
                                // A null or empty step list clears whatever the previous day
                                // showed.
                                rewardAdapter.clearItems();
                            }
                        }
                    } else {
                        binding.allRewardText.setText("暂无");
                        ToastUtil2.show(context, result.msg);
                    }
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                binding.allRewardText.setText("暂无");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefresh();
                // Ends the loading shown by onCreate, a tab switch or a date pick.
                dismissLoading();
            }
        });
    }

    /**
     * 领取日榜步骤奖励
     */
    private void receiveStepReward(CplBangDailyRankStepsEntity step) {
        LogUtil.print("打印日期领奖===",dailyDate);
        if (taskEntity == null || step == null) {
            return;
        }
        // A claim is sent only when the game's package is installed; otherwise the user is told to
        // install it first.
        if (ConfigManager2.getInstance().isAppInstalled(context, taskEntity.packageId)) {
            showLoading();
            // The claim carries the current dailyDate, so it applies to the day being viewed, not
            // always today.
            RequestSender.send(new CplReceiveStepRequest(step.adId, step.stepId,dailyDate), new HttpCallback(context, BaseResult.class) {
                @Override
                public void onResult(BaseResult br) {
                    super.onResult(br);
                    if (br != null) {
                        if (br.success) {
                            // Flagged steps also record a tracking event and post an EventBus
                            // event, then reload after 2000 ms; other steps reload at once.
                            if(step.hasWX){
                                StatManager.getInstance().trackEvent("日榜领取成功","");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new com.belnelin.ttqw.event.CplLingQuEvent("日榜领取成功"));
                                new Handler().postDelayed(() -> refreshAfterDelay(), 2000);
                            }else {
                                onRefresh();
                            }
                        }
                        // The server message is shown on both success and rejection whenever a
                        // result arrived.
                        ToastUtil2.show(context, br.msg);
                    }
                }

                private void refreshAfterDelay() {
                    onRefresh();
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });
        } else {
            ToastUtil2.show(context, "请先下载安装~");
        }
    }

    /**
     * 绑定任务信息UI
     */
    private void bindTaskInfo() {
        if (taskEntity != null) {
            // Logo and title are set only when they are non-empty, so otherwise the layout's
            // defaults remain.
            if (StringUtil.isNotEmpty(taskEntity.logo)) {
                ImageLoader.load(context, taskEntity.logo, binding.taskLogo);
            }
            if (StringUtil.isNotEmpty(taskEntity.title)) {
                binding.taskTitleText.setText(taskEntity.title);
            }
            binding.taskEndTimeText.setText("到期:" + DateUtil.formatDate(taskEntity.expireTime));
        }
    }

}
