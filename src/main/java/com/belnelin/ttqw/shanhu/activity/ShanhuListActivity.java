/*
 * Builds a pull-to-refresh list of rewarded app-download ad tasks and runs each task's download,
 * install and reward flow through dialogs. A refresh fetches a remote config that sets the list
 * size, reward amount, tip text and ad id, then clears taskList and requests ads. It sends several
 * single-ad requests first, then batch requests for whatever is still missing. The counters
 * pendingCount and remainingLoads are shared across the ad callbacks and decide when the list is
 * shown. Clicking a row asks for ad config and opens a RewardDialog; SDK progress callbacks post
 * message 4002 to update its tip, and a successful task submission posts 4001, which closes it and
 * shows a ConfirmRewardDialog whose onEmpty callback starts a new refresh.
 */
package com.belnelin.ttqw.shanhu.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.binding.ShanhuListBinding;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.shanhu.RewardAdapter;
import com.belnelin.ttqw.shanhu.dialog2.ConfirmRewardDialog;
import com.belnelin.ttqw.shanhu.dialog2.RewardDialog;
import com.belnelin.ttqw.shanhu.dialog.DialogManager;
import com.belnelin.ttqw.shanhu.entity.ShanhuConfigEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that owns the task list and both dialogs; WeakHandler delivers posted messages back to
 * handleMsg, and the swipe view calls onRefresh.
 */
public class ShanhuListActivity extends BaseActivity implements WeakHandler.MessageCallback, SwipeRefreshLayout.OnRefreshListener {

    private ShanhuListBinding binding;
    /**
     * RewardDialog for the clicked task, held only while open, since its dismiss listener sets the
     * field back to null.
     */
    private RewardDialog taskDialog;
    private RewardAdapter adapter;
    /**
     * Ads collected during one refresh; cleared at the start of each load cycle and handed to the
     * adapter once the cycle ends.
     */
    private List<TaskEntity> taskList;
    private WeakHandler handler;
    /**
     * Target number of rows; starts at 3 and is replaced by showListCount whenever the config
     * parses.
     */
    private int listCount = 3;//展示个数
    private int pendingCount;//剩余请求
    /**
     * Single-ad requests from loadAdBatch that have not reported back yet; the batch request is
     * sent when it reaches 0.
     */
    int remainingLoads = 0;//待完成数量
    /**
     * Copied into stepOne of every TaskEntity built here, including the one given to the reward
     * confirmation dialog.
     */
    private float rewardMoney = 0.2f;//奖励金额
    private String tipsText = "下载并试玩2分钟";//提示
    /**
     * Stays -1 until a parsed config supplies adId; startTask passes it to requestAdConfig.
     */
    private int adId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShanhuListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before onRefresh, which uses the handler, taskList and adapter created there.
        onInitExtra();
        // The progress dialog opened here is closed by handleLoadResult when the first load cycle
        // ends.
        showProgressDialog(appContext);
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        handler = new WeakHandler(this);
        taskList = new ArrayList<>();
        binding.titleView.setTitle("体验任务");
        binding.titleView.setListener(() -> finish());
        // Row clicks hand the row's data to onTaskItemClick, which ignores null entries.
        adapter = new RewardAdapter(activity, (data, position) -> onTaskItemClick(data, position));
        // refreshLayout points at the same swipe view whose pull gesture calls onRefresh.
        refreshLayout = binding.swipe;
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onTaskItemClick(Object data, int position) {
        TaskEntity taskEntity = (TaskEntity) data;
        if (taskEntity != null) {
            startTask(taskEntity);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Fetches the config stored under the key shanhuConfig. Both callbacks go on to
        // showShanhuDialog, so ads load even without a config, using the defaults or the values
        // from an earlier refresh.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"shanhuConfig"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                showShanhuDialog();
            }

            @Override
            public void onListLoaded(List<String> list) {
                // Only the first string is parsed; if Gson returns null the four fields keep their
                // current values.
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    String configJson = list.get(0);
                    ShanhuConfigEntity entity = gson.fromJson(configJson, ShanhuConfigEntity.class);//解析后台配置在任务列表显示的配置
                    if (entity != null) {
                        listCount = entity.showListCount;
                        rewardMoney = entity.rewardMoney;
                        tipsText = entity.tipsMsg;
                        adId = entity.adId;
                    }
                }
                showShanhuDialog();
            }
        });
    }

    private void showShanhuDialog() {//展示到任务列表
        // Clearing here keeps ads from the previous refresh out of the new list.
        taskList.clear();//清空集合
        // pendingCount is the number of ads still wanted in this load cycle. It counts down in
        // onAdRequestDone and handleLoadResult.
        pendingCount = listCount;//待完成数量
        LogUtil.log("珊瑚请求个数=====", pendingCount + "");
        loadAdBatch();//请求广告
    }

    private void loadAdBatch() {//请求广告并去渲染列表
        // Large targets keep 3 ads for the later batch request: 10 wanted gives 7 single requests
        // and leaves 3; 5 wanted gives 5 single requests.
        if (pendingCount >= 6) {
            remainingLoads = pendingCount - 3;
        } else {
            remainingLoads = pendingCount;
        }
        // Each pass starts its own one-ad request with its own listener, and every listener shares
        // taskList and the two counters.
        for (int i = 0; i < remainingLoads; i++) {//请求的次数循环请求
            new ADLoader(activity).get(ADType.APP_DOWNLOAD)
                    .from(ADSource.CORAL)
                    .count(1).reward(true).with(new HashMap<String, Object>() {
                {
                    // Each request carries task type 103 plus the user's id and sign as account_id
                    // and login_key; without a logged-in user fixed fallback values are sent.
                    put("task_type", 103);
                    if (YdApplication.getInstance().getUserEntity() != null) {
                        put("account_id", YdApplication.getInstance().getUserEntity().userId + "");
                    } else {
                        put("account_id", "100000");
                    }

                    if (YdApplication.getInstance().getUserEntity() != null) {
                        put("login_key", YdApplication.getInstance().getUserEntity().sign);
                    } else {
                        put("login_key", "YOUR_LOGIN_KEY");
                    }
                }
            }).load(new CoralADListener() {//加载
                @Override
                public boolean onTaskAvailable(RewardTask task) {

                    LogUtil.log("shanhu====", "onTaskAvailable");
                    return super.onTaskAvailable(task);
                }

                @Override
                public boolean onTaskNotAvailable(int code, ADError msg) {

                    LogUtil.log("shanhu====", "onTaskNotAvailable");
                    // Closes the dialog held by DialogManager when the SDK reports that no task is
                    // available.
                    DialogManager.dismissDialog();
                    return super.onTaskNotAvailable(code, msg);
                }

                @Override
                public boolean openH5(CoralAD ad, String url) {

                    LogUtil.log("shanhu====", "openH5");
                    return super.openH5(ad, url);
                }

                @Override
                public boolean download(DownloadProcess process) {

                    LogUtil.log("shanhu====", "download");

                    return super.download(process);
                }

                @Override
                public void onAdFailed(ADError error) {
                    super.onAdFailed(error);

                    LogUtil.log("shanhu====", "onAdFailed");
                    // Counts this request as done, so the batch step can start once all single
                    // requests have reported.
                    onAdRequestDone(false);

                }

                @Override
                public void onAdLoaded(List<CoralAD> list) {
                    LogUtil.log("shanhu====", "onAdLoaded");
                    if (list != null && list.size() > 0) {//有广告
                        TaskEntity taskEntity = new TaskEntity();//创建实体
                        // Only the first ad of the list is used, matching count(1) on this
                        // request.
                        taskEntity.coralAD = list.get(0);//拿到广告
                        taskEntity.stepOne = rewardMoney;//奖励金额
                        taskEntity.subTitle = tipsText;//提示语
                        taskList.add(taskEntity);//实体添加列表显示
                        onAdRequestDone(true);
                    } else {
                        onAdRequestDone(false);
                    }
                }

                @Override
                public boolean onAdShow(CoralAD ad) {

                    LogUtil.log("shanhu====", "onAdShow");
                    return false;
                }

                @Override
                public boolean onAdClicked(CoralAD ad) {

                    LogUtil.log("shanhu====", "onTaskNotAvailable");
                    return false;
                }

                @Override
                public boolean onAppDownloading(CoralAD ad, String url) {

                    LogUtil.log("shanhu====", "onAppDownloading");
                    // From here on, each install stage posts a new tip for the open task dialog
                    // through showLoadingText.
                    showLoadingText("下载中...");//抛消息
                    ToastUtils.show(activity, "正在下载，安装后打开试玩即可获得奖励～");
                    return false;
                }

                @Override
                public boolean onAppDownloaded(CoralAD ad, String url, String local) {
                    LogUtil.log("shanhu====", "onAppDownloaded");
                    showLoadingText("立即安装");
                    return false;
                }

                @Override
                public boolean onAppInstalled(CoralAD ad, String url, String local) {

                    LogUtil.log("shanhu====", "onAppInstalled");
                    showLoadingText("打开并试玩");
                    ToastUtils.show(activity, "打开试玩一会儿，即可获得奖励～");
                    return false;
                }

                @Override
                public boolean onAppActivated(CoralAD ad, String url, String local) {
                    showLoadingText("打开app");
                    LogUtil.log("shanhu====", "onAppActivated");
                    ToastUtils.show(activity, "试玩一会儿，即可获得奖励～");
                    return super.onAppActivated(ad, url, local);
                }

                @Override
                public void onTaskSubmitSuccess(List<TaskResult> list) {
                    super.onTaskSubmitSuccess(list);
                    LogUtil.log("shanhu====", "onTaskSubmitSuccess");
                    if (list != null && list.size() > 0) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            LogUtil.log("任务完成数据", "----" + list.get(i).toString());
                            // Only the first result with code 0 counts; the break posts a single
                            // reward message 4001 per callback even when several results succeed.
                            if (list.get(i).getCode() == 0) {
                                // The toast appears only while the app is in the foreground, but
                                // message 4001 is posted either way.
                                if (YdApplication.getInstance().isForeground) {
                                    ToastUtils.show(activity, "完成任务，奖励已发放～");
                                }
                                handler.sendEmptyMessage(4001);
                                break;
                            }
                        }
                    } else {
                        LogUtil.log("任务完成数据0000000", "任务完成数据0000000");
                    }
                }

                @Override
                public void onTaskSubmitFailed(RewardTask task, ADError error) {
                    super.onTaskSubmitFailed(task, error);
                    LogUtil.log("shanhu====", "onTaskSubmitFailed");
                    // Submission failures are only logged; no dialog changes.
                    LogUtil.log("任务完成数据失败", "任务完成数据失败---" + error.toString());
                }
            });
        }
    }

    private void loadRemainingAds() {
        // Asks for pendingCount ads in one request, with the same parameters as loadAdBatch. Its
        // result goes to handleLoadResult, which may call this method again for a shortfall.
        new ADLoader(activity).get(ADType.APP_DOWNLOAD).from(ADSource.CORAL).count(pendingCount).reward(true).with(new HashMap<String, Object>() {
            {
                put("task_type", 103);
                if (YdApplication.getInstance().getUserEntity() != null) {
                    put("account_id", YdApplication.getInstance().getUserEntity().userId + "");
                } else {
                    put("account_id", "100000");
                }

                if (YdApplication.getInstance().getUserEntity() != null) {
                    put("login_key", YdApplication.getInstance().getUserEntity().sign);
                } else {
                    put("login_key", "YOUR_LOGIN_KEY");
                }
            }
        }).load(new CoralADListener() {
            @Override
            public boolean onTaskAvailable(RewardTask task) {

                LogUtil.log("shanhu====", "onTaskAvailable");
                return super.onTaskAvailable(task);
            }

            @Override
            public boolean onTaskNotAvailable(int code, ADError msg) {

                LogUtil.log("shanhu====", "onTaskNotAvailable");
                DialogManager.dismissDialog();
                return super.onTaskNotAvailable(code, msg);
            }

            @Override
            public boolean openH5(CoralAD ad, String url) {

                LogUtil.log("shanhu====", "openH5");
                return super.openH5(ad, url);
            }

            @Override
            public boolean download(DownloadProcess process) {

                LogUtil.log("shanhu====", "download");

                return super.download(process);
            }

            @Override
            public void onAdFailed(ADError error) {
                super.onAdFailed(error);

                LogUtil.log("shanhu====", "onAdFailed");

                // A failed batch lowers pendingCount inside handleLoadResult, so repeated failures
                // end the cycle.
                handleLoadResult(false);

            }

            @Override
            public void onAdLoaded(List<CoralAD> list) {
                LogUtil.log("shanhu====", "onAdLoaded");
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Ads beyond listCount are dropped: with listCount 3, taskList 1 and 4 ads
                        // returned, only 2 are added.
                        if (taskList.size() < listCount) {
                            TaskEntity taskTest = new TaskEntity();
                            taskTest.coralAD = list.get(i);
                            taskTest.stepOne = rewardMoney;
                            taskTest.subTitle = tipsText;
                            taskList.add(taskTest);
                        }
                    }
                    // Reported as success even when every returned ad was dropped, since the list
                    // is then already full and handleLoadResult shows it.
                    handleLoadResult(true);
                } else {
                    handleLoadResult(false);
                }
            }

            @Override
            public boolean onAdShow(CoralAD ad) {

                LogUtil.log("shanhu====", "onAdShow");
                return false;
            }

            @Override
            public boolean onAdClicked(CoralAD ad) {

                LogUtil.log("shanhu====", "onAdClicked");
                return false;
            }

            @Override
            public boolean onAppDownloading(CoralAD ad, String url) {

                LogUtil.log("shanhu====", "onAppDownloading");
                showLoadingText("下载中...");
                ToastUtils.show(activity, "正在下载，安装后打开试玩即可获得奖励～");
                return false;
            }

            @Override
            public boolean onAppDownloaded(CoralAD ad, String url, String local) {

                LogUtil.log("shanhu====", "onAppDownloaded");
                showLoadingText("立即安装");
                return false;
            }

            @Override
            public boolean onAppInstalled(CoralAD ad, String url, String local) {

                LogUtil.log("shanhu====", "onAppInstalled");
                showLoadingText("打开并试玩");
                ToastUtils.show(activity, "打开试玩一会儿，即可获得奖励～");
                return false;
            }

            @Override
            public boolean onAppActivated(CoralAD ad, String url, String local) {
                LogUtil.log("shanhu====", "onAppActivated");
                showLoadingText("打开app");
                ToastUtils.show(activity, "试玩一会儿，即可获得奖励～");
                return super.onAppActivated(ad, url, local);
            }

            @Override
            public void onTaskSubmitSuccess(List<TaskResult> list) {
                super.onTaskSubmitSuccess(list);
                LogUtil.log("shanhu====", "onTaskSubmitSuccess");
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LogUtil.log("任务完成数据", "----" + list.get(i).toString());
                        if (list.get(i).getCode() == 0) {
                            if (YdApplication.getInstance().isForeground) {
                                ToastUtils.show(activity, "完成任务，奖励已发放～");
                            }
                            handler.sendEmptyMessage(4001);
                            break;
                        }
                    }
                } else {
                    LogUtil.log("任务完成数据0000000", "任务完成数据0000000");
                }
            }

            @Override
            public void onTaskSubmitFailed(RewardTask task, ADError error) {
                super.onTaskSubmitFailed(task, error);
                LogUtil.log("shanhu====", "onTaskSubmitFailed");
                LogUtil.log("任务完成数据失败", "任务完成数据失败---" + error.toString());
            }
        });
    }

    public void showLoadingText(String text) {//抛消息更新提示文案
        // The tip travels as message 4002 with the text in obj, so the dialog update is made in
        // handleMsg rather than inside the SDK callback.
        Message message = new Message();
        message.what = 4002;
        message.obj = text;
        handler.sendMessage(message);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 4001) {//完成调用奖励
            // The open task dialog is closed only while the activity still exists; the reward
            // dialog is shown next in either case.
            if (!activity.isDestroyed()) {
                if (taskDialog != null && taskDialog.isShowing()) {
                    taskDialog.dismiss();
                }
            }
            showRewardDialog();
        } else if (msg.what == 4002) {//文案
            String tips = (String) msg.obj;
            // Empty tips are ignored, and a tip that arrives while no task dialog is open is
            // dropped.
            if (taskDialog != null && StringUtils.isNotEmpty(tips) && taskDialog.isShowing()) {
                taskDialog.setTip(tips);
            }
        }
    }


    private void showRewardDialog() {//显示弹窗
        // A fresh entity carrying only the reward amount, used for the confirmation dialog.
        TaskEntity taskTest = new TaskEntity();//创建实体
        taskTest.stepOne = rewardMoney;//奖励金额
        // Built once and reused while it exists; a second 4001 while it is showing does not open
        // another copy.
        if (confirmRewardDialog == null) {//显示弹窗
            confirmRewardDialog = new ConfirmRewardDialog(activity, taskTest, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    // Confirming the reward reloads the list behind a progress dialog, as onCreate
                    // does.
                    showProgressDialog(activity);
                    onRefresh();//刷新列表，重新加载广告
                }

                @Override
                public void onRetry() {

                }
            });
        }
        // Not shown once the activity is finishing, but the dismiss listener is still set.
        if (!activity.isFinishing()) {
            if (!confirmRewardDialog.isShowing()) {
                confirmRewardDialog.show();
            }
        }
        confirmRewardDialog.setOnDismissListener(dialog -> onRewardDialogDismiss(dialog));
    }

    private void onRewardDialogDismiss(DialogInterface dialog) {//弹窗消失清空引用
        // Clearing the field lets the next reward build a new dialog with the current rewardMoney.
        confirmRewardDialog = null;
    }

    public void showTaskDialog(TaskEntity taskEntity) {//展示
        // A dialog is built only when none exists; while one is held it is reused, and the
        // taskEntity passed now is not applied to it.
        if (taskDialog == null) {
            taskDialog = new RewardDialog(activity, taskEntity, null);
        }
        if (!activity.isFinishing()) {
            if (!taskDialog.isShowing()) {
                taskDialog.show();
            }
        }
        // On dismiss, clearHongbaoDialog nulls the field, so the next click builds a dialog for
        // its own task and later tips are dropped by handleMsg.
        taskDialog.setOnDismissListener(dialog -> clearHongbaoDialog(dialog));
    }

    private void clearHongbaoDialog(DialogInterface dialog) {
        taskDialog = null;
    }

    /**
     * Each single request from loadAdBatch reports here exactly once, from onAdLoaded or
     * onAdFailed, whatever the outcome. Both counters fall together, so when remainingLoads
     * reaches 0, pendingCount holds the batch size: 8 wanted, 5 single done, 3 left.
     */
    public void onAdRequestDone(boolean success) {
        // Both counters drop by one for every single request, whether it succeeded or not.
        remainingLoads--;//剩余数量
        pendingCount--;//待完成数量
        // The batch request follows the last single request to report: with 5 single requests it
        // is sent on the fifth report.
        if (remainingLoads <= 0) {//单次请求都已结束，再批量请求一次
            loadRemainingAds();
        }
    }

    /**
     * Decides after each batch whether the list is complete. On success it shows the list once
     * taskList holds listCount items, and otherwise requests the shortfall. Each failure lowers
     * pendingCount by one, so repeated failures end the cycle and show whatever was collected,
     * even an empty list.
     */
    public void handleLoadResult(boolean success) {
        if (success) {
            // Example: listCount 3 with 3 rows collected shows the list, ends the refresh and
            // closes the progress dialog.
            if (taskList.size() >= listCount) {//大于等于需要展示的数量
                LogUtil.log("珊瑚请求个数-----", taskList.size() + "");
                adapter.setData(taskList);//展示列表
                finishRefresh();
                dismissProgressDialog();
            } else {//还需要在刷新一次
                // Example: listCount 3, taskList 1 gives a next batch of 2.
                pendingCount = listCount - taskList.size();//剩余需要的数量
                LogUtil.log("珊瑚请求个数11111-----", pendingCount + "");
                loadRemainingAds();
            }
        } else {//请求失败
            // Example: pendingCount 2 after a failed batch becomes 1 and a batch for 1 ad is sent;
            // the next failure makes it 0 and the list is shown as it stands.
            pendingCount--;
            if (pendingCount <= 0) {//待完成的请求为0
                LogUtil.log("珊瑚请求个数3333-----", pendingCount + "");
                adapter.setData(taskList);
                finishRefresh();
                dismissProgressDialog();
            } else {//继续请求
                LogUtil.log("珊瑚请求个数2222-----", pendingCount + "");
                loadRemainingAds();
            }
        }
    }

    private void startTask(TaskEntity taskEntity) {//点击
        // Requests ad config for adId before a task starts; only the empty result opens the task
        // dialog, and a string result changes nothing on screen.
        AppConfigManager.getInstance().requestAdConfig(activity, adId, false, new StringCallback() {
            @Override
            public void onEmpty() {
                showTaskDialog(taskEntity);
            }

            @Override
            public void onStringResult(String result) {
            }
        });
    }
}
