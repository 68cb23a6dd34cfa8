/*
 * Drives one rewarded app-download ad task from load to reward. showLoading shows the shared
 * loading dialog and starts a Coral loader for a single ad, sending the task type and the user's
 * account fields with the request. The listener sends each SDK event into the BaseAdTask hooks. A
 * loaded ad opens the reward dialog and a failed load closes the spinner with a toast. Download,
 * install and activation events change the dialog's button text through postStatus, and a task
 * submission that succeeds closes the dialog and broadcasts a finish action.
 */
package com.belnelin.ttqw.shanhu.ad_v3;

import android.content.Context;
import android.content.Intent;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.shanhu.dialog.DialogManager;

import java.util.HashMap;
import java.util.List;

/**
 * Final subclass that only replaces showLoading; showing the dialog, failure handling and status
 * updates all come from BaseAdTask.
 */
public final class AppDownloadAdTask extends BaseAdTask {

    public AppDownloadAdTask(Context context, int taskType, TaskEntity task) {
        super(context, taskType, task);
    }

    @Override
    public void showLoading() {
        // The base call only posts the spinner to the main thread, so it may appear after the load
        // has already started; the callbacks later close it through DialogManager.
        super.showLoading();
        // Each call builds a new loader and listener, so calling showLoading twice starts two
        // independent loads for the same task object.
        new ADLoader(context)
                .get(ADType.APP_DOWNLOAD)
                .from(ADSource.CORAL)
                .count(1)
                .reward(true)
                .with(new HashMap<String, Object>() {
                    {
                        // Double-brace initialisation makes an anonymous HashMap subclass that
                        // fills these parameters once, when the request is built.
                        put("task_type", taskType);// 设置任务类型
                        // getUserEntity is checked again for each key, so the account id and the
                        // login key each fall back to their fixed literal on their own when no
                        // user entity is present.
                        if(YdApplication.getInstance().getUserEntity() != null){
                            put("account_id", ""+ YdApplication.getInstance().getUserEntity().userId);
                        }else{
                            put("account_id", "100000");
                        }
                        if(YdApplication.getInstance().getUserEntity() != null){
                            put("login_key", YdApplication.getInstance().getUserEntity().sign);
                        }else{
                            put("login_key", "LOGIN_KEY_PLACEHOLDER");
                        }

                    }
                })
                .load(new CoralADListener() {

                    @Override
                    public boolean onTaskAvailable(RewardTask task) {
                        LogUtil.log("shanhu====", "onTaskAvailable");
                        return super.onTaskAvailable(task);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int code, ADError error) {
                        // No task is offered, so only the spinner is closed; no toast or dialog
                        // follows.
                        LogUtil.log("shanhu====", "onTaskNotAvailable");
                        DialogManager.dismissDialog();
                        return super.onTaskNotAvailable(code, error);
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
                        LogUtil.log("shanhu====", "onAdFailed");
                        super.onAdFailed(error);
                        // Closes the spinner and shows the generic failure toast; the error text
                        // goes only into errStr.
                        showLoadFailed(error.toString());
                    }

                    @Override
                    public void onAdLoaded(List<CoralAD> list) {
                        LogUtil.log("shanhu====", "onAdLoaded");
                        // The request asked for one ad, so only the first element is used. A null
                        // or empty list takes the same failure path as onAdFailed.
                        if (list != null && list.size() > 0) {
                            onCoralAdLoaded(list.get(0));
                        } else {
                            showLoadFailed("下载类(" + taskType + ")广告返回数量0");
                        }
                    }

                    @Override
                    public boolean onAdShow(final CoralAD ad) {
                        LogUtil.log("shanhu====", "onAdShow");
                        // The ad is on screen, so the loading spinner is closed here as well, in
                        // case the load callback left it open.
                        onAdShown();
                        return false;
                    }

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public boolean onAdClicked(CoralAD ad) {
                        LogUtil.log("shanhu====", "onAdClicked");
                        onCoralAdClicked();
                        return false;
                    }

                    /**
                     * 应用下载中
                     */
                    @Override
                    public boolean onAppDownloading(CoralAD ad, String file) {
                        // Each stage from here on calls postStatus with new button text. In order,
                        // downloading gives "下载中...", downloaded gives "立即安装", installed gives
                        // "打开并试玩" and activated gives "打开app". The dialog shows whichever text was
                        // posted last.
                        LogUtil.log("shanhu====", "onAppDownloading");
                        //广告处于下载中
                        // 修改弹窗按钮内容
                        postStatus(ADEvent.Download_Start, "下载中...");
                        // 弹出toast
                        ToastUtils.show(context, "正在下载，下载完成后将自动安装，请等待...");
                        return false;
                    }

                    /**
                     * 应用下载完成
                     */
                    @Override
                    public boolean onAppDownloaded(CoralAD ad, String file, String downloadId) {
                        // Only the button text changes here; no toast is shown.
                        LogUtil.log("shanhu====", "onAppDownloaded");
                        // 广告已下载完成
                        // 修改弹窗按钮内容
                        postStatus(ADEvent.Download_Success, "立即安装");
                        return false;
                    }

                    /**
                     * 应用安装完成
                     */
                    @Override
                    public boolean onAppInstalled(CoralAD ad, String path, String downloadId) {
                        // After install the user is also told by toast to play as required.
                        LogUtil.log("shanhu====", "onAppInstalled");
                        // 广告已安装完成
                        // 修改弹窗按钮内容
                        postStatus(ADEvent.Install_Success, "打开并试玩");
                        ToastUtils.show(context, "请按要求进行试玩");
                        return false;
                    }

                    /**
                     * 应用激活后回调
                     */
                    @Override
                    public boolean onAppActivated(CoralAD ad, String packageName, String activity) {
                        // Unlike the other stage callbacks, this one returns the listener's
                        // default result instead of false.
                        LogUtil.log("shanhu====", "onAppActivated");
                        // 广告应用已激活
                        // 修改弹窗按钮内容
                        postStatus(ADEvent.Activated, "打开app");
                        ToastUtils.show(context, "请按要求进行试玩");
                        return super.onAppActivated(ad, packageName, activity);
                    }

                    /**
                     * 任务提交成功后的回调
                     */
                    @Override
                    public void onTaskSubmitSuccess(List<TaskResult> result) {
                        super.onTaskSubmitSuccess(result);
                        LogUtil.log("shanhu====", "onTaskSubmitSuccess");
                        LogUtil.log("任务完成数据","----onTaskSubmitSuccess");
                        // Scans the results in order and acts on the first one with code 0. For
                        // results with codes [3, 0, 0], only the second one triggers the dismiss
                        // and broadcast, because the method returns right after. When no result
                        // has code 0, each is only logged.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                LogUtil.log("任务完成数据","----"+result.get(i).toString());
                                if (result.get(i).getCode() == 0) {
                                    if (adDialog != null) {
                                        adDialog.dismiss();
                                    }
                                    // Completion is announced through an implicit broadcast with
                                    // this action string, so other components can react without
                                    // holding a reference to this task.
                                    context.sendBroadcast(new Intent("com.belnelin.ttqw.action_shanhu_sdk_task_finish"));
                                    return;
                                }
                            }
                        }else {
                            LogUtil.log("任务完成数据0000000","任务完成数据0000000");
                        }
                    }

                    /**
                     * 任务提交失败后
                     */
                    @Override
                    public void onTaskSubmitFailed(RewardTask rewardTask, ADError error) {
                        // A failed submission is only logged; the reward dialog stays open and no
                        // retry is started here.
                        super.onTaskSubmitFailed(rewardTask, error);
                        LogUtil.log("shanhu====", "onTaskSubmitFailed");
                        LogUtil.log("任务完成数据失败","任务完成数据失败---"+error.toString());
                    }


                });
    }

}
