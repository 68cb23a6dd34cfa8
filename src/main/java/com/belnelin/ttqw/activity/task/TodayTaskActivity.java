/*
 * Hosts the daily-task screen: a ViewPager whose pages depend on a remote config entry, plus a
 * check on which app package is in front while a trial task runs. onCreate reads the starting tab,
 * builds the pager and asks for phone-state and storage permissions, closing the screen if they
 * are refused. checkTaskStatus compares a given package name with the current task's package and
 * shows hints. For tasks that are not type 1, it reports to the server and clears handler messages
 * 10001 to 10003 once the server reports completion or rejects the call. Resume, settings results
 * and the permission clicks lead to showShanhuDialog, which enables the business controller only
 * when overlay and usage access are both granted.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.ExitConfirmDialog;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.entity.xuanfu.SuspensionEntity;
import com.belnelin.ttqw.entity.xuanfu.XuanfuDataInfoEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskCpaDetailTimeRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadItemRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCpaDetailTimeResult;
import com.belnelin.ttqw.http.result.task.TaskUploadItemResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class TodayTaskActivity extends BaseActivity {
    private ViewPager viewPager;

    private FragmentTabAdapter tabAdapter;
    private TodayTaskFragment todayFragment;
    private DailyFragment dailyFragment;
    private TaskEntity taskEntity;
    /**
     * The tab asked for by the launcher; it is applied only after the config callback has built
     * the pager.
     */
    private int tabIndexCache;
    /**
     * Remembers whether the user was last seen inside the task app, so each hint toast shows once
     * per switch rather than on every check.
     */
    private boolean isResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_today);
        EventTracker.track(activity, "um_today_task_page");
        tabIndexCache = getIntent().getIntExtra("com.belnelin.ttqw.key_index", 0);
        onInitExtra();
        // onDenied closes the screen; onGranted needs no further action here.
        requestPermissions();
    }

    private void requestPermissions() {
        List<PermissionEntity> list=new ArrayList<>();
        list.add(new PermissionEntity("读取手机状态","android.permission.READ_PHONE_STATE"));
        list.add(new PermissionEntity("读写文件","android.permission.WRITE_EXTERNAL_STORAGE"));
        super.checkPermissions(list, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                finish();
            }
        });

    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        initPermissionDialog();
        viewPager = findViewById(R.id.vp_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The pager has no adapter until this callback runs. Each branch that builds pages creates
        // a fresh fragment list and adapter and then applies tabIndexCache.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"toDayDailyTask"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                // With no config entry only the today tab exists.
                fragments = new ArrayList<Fragment>();
                todayFragment = new TodayTaskFragment();
                fragments.add(todayFragment);
                tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(tabAdapter);
                selectPage(tabIndexCache);
            }

            @Override
            public void onListLoaded(List<String> list) {
                // An empty list or a blank first entry builds no pager at all, unlike onEmpty.
                if (list.size() > 0 && StringUtils.isNotEmpty(list.get(0))) {
                    JSONObject json = JSON.parseObject(list.get(0));
                    // Boolean.TRUE.equals treats a missing or null "open" key as false instead of
                    // failing on unboxing.
                    boolean open = Boolean.TRUE.equals(json.getBoolean("open"));
                    String daily = json.getString("desc");
                    if (open) {
                        fragments = new ArrayList<Fragment>();
                        todayFragment = new TodayTaskFragment();
                        Bundle todayArgs = new Bundle();
                        todayArgs.putBoolean("today_data",open);
                        todayFragment.setArguments(todayArgs);
                        fragments.add(todayFragment);
                        dailyFragment = new DailyFragment();
                        // DailyFragment receives arguments only when desc is non-empty.
                        if (StringUtils.isNotEmpty(daily)) {
                            Bundle dailyArgs = new Bundle();
                            dailyArgs.putString("daily_data",daily);
                            dailyFragment.setArguments(dailyArgs);
                        }
                        fragments.add(dailyFragment);
                        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                        viewPager.setAdapter(tabAdapter);
                        selectPage(tabIndexCache);
                    }else {
                        fragments = new ArrayList<Fragment>();
                        todayFragment = new TodayTaskFragment();
                        fragments.add(todayFragment);
                        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
                        viewPager.setAdapter(tabAdapter);
                        selectPage(tabIndexCache);
                    }
                }
            }
        });

        firstDialogView.setOnClickListener(this);
    }

    /**
     * When the current task has status 0, shows a hint toast on each switch between the task app
     * and another app. For example, with isResumed false and visiblePkg equal to the task package,
     * isResumed becomes true and the play-as-required toast shows. A later third-party package
     * sets it false and shows the not-yet toast. The system package "android" counts as being in
     * the task, and this app's own package leaves the flag unchanged. visiblePkg must be non-null
     * in that case, since equals is called on it directly.
     */
    public void checkTaskStatus(String visiblePkg) {
        if (businessController != null) {
            // taskEntity keeps its previous value when businessController is null.
            taskEntity = businessController.getCurrentTask();
        }
        if (taskEntity != null && taskEntity.status == 0) {
            if (!visiblePkg.equals(taskEntity.packageId) && !visiblePkg.equals("android")) {
                if (!visiblePkg.equals("com.belnelin.ttqw") && isResumed) {
                    isResumed = false;
                    ToastUtils.show(activity, "时间还没到，再试玩一会儿吧~");
                }
            } else if (!isResumed) {
                isResumed = true;
                ToastUtils.show(activity, "请按要求试玩~");
            }
        }
        // When businessController is null or the task type is 1, nothing is sent and the else
        // branch clears messages 10001 to 10003.
        if (businessController != null && businessController.getTaskType() != 1) {
            if (taskEntity != null && StringUtils.isNotEmpty(visiblePkg) && StringUtils.isNotEmpty(taskEntity.packageId) && (visiblePkg.equals(taskEntity.packageId) || visiblePkg.equals("android"))) {
                // Sent only while the task package or "android" is in front; the ad id,
                // checkInterval and step id go with it.
                RGetTaskCpaDetailTimeRequest request = new RGetTaskCpaDetailTimeRequest(taskEntity.adId, checkInterval,taskEntity.stepId);
                RequestSender.send(request, new ResultCallback(appContext, TaskCpaDetailTimeResult.class) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        TaskCpaDetailTimeResult result = (TaskCpaDetailTimeResult) baseResult;
                        if (result == null || !result.isSuccess()) {
                            LogUtil.log("任务后台返回","任务后台返回");
                            if (result != null) {
                                // Code 90001 is the one failure shown without a toast. Every
                                // non-null failure still removes messages 10001 to 10003, while a
                                // null result leaves them pending.
                                if (result.code != 90001 ) {
                                    ToastUtils.show(activity, result.msg);
                                }
                                uiHandler.removeMessages(10001);
                                uiHandler.removeMessages(10002);
                                uiHandler.removeMessages(10003);
                            }
                            return;
                        }
                        // Only data 1 acts: it refreshes the today list if that tab is visible,
                        // shows the reward toast and removes the three pending messages. Other
                        // values change nothing.
                        if (result.data == 1) {
                            if (todayFragment != null && todayFragment.visibleToUser) {
                                todayFragment.onRefresh();
                            }
                            ToastUtils.showSuccess(activity, "完成啦！奖励已发放～");
                            uiHandler.removeMessages(10003);
                            uiHandler.removeMessages(10001);
                            uiHandler.removeMessages(10002);
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show(appContext, "操作失败.");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        } else {
            uiHandler.removeMessages(10001);
            uiHandler.removeMessages(10002);
            uiHandler.removeMessages(10003);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        switch (vId){
            case R.id.tv_one:
                openUsageAccessSettings(activity);
                break;
            case R.id.tv_two:
                openOverlaySettings(activity);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress text and the controller refresh happen only while the today tab is visible.
        if (todayFragment != null && todayFragment.visibleToUser) {
            todayFragment.updateProgressText();
            if (businessController != null) {
                businessController.refresh();
            }
        }
        // The flag is cleared before rechecking, so each request triggers one recheck on the next
        // resume.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            showShanhuDialog();
        }
    }

    /**
     * Rechecks overlay and usage-access state and refreshes the permission views. It enables
     * businessController only when both are granted and never disables it.
     */
    public void showShanhuDialog(){
        checkOverlayPermission();
        updatePermissionViews();
        if (canDrawOverlays && hasUsageAccess) {
            if (businessController != null) {
                businessController.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (businessController != null) {
            businessController.release();
        }
        super.onDestroy();
        uiHandler.removeMessages(10001);
        uiHandler.removeMessages(10002);
        uiHandler.removeMessages(10003);
    }

    public void selectPage(int i) {
        viewPager.setCurrentItem(i);
    }

    private ExitConfirmDialog exitDialog;

    /**
     * Exit needs confirmation only when the today tab is visible, has tasks and rewarded is false;
     * every other case finishes at once. In the dialog, onEmpty closes the screen and onRetry
     * calls submitFeedback instead.
     */
    @Override
    public void onBackPressed() {
        if (todayFragment != null && todayFragment.visibleToUser) {
            if (todayFragment.taskList != null && todayFragment.taskList.size() > 0) {
                if (!todayFragment.rewarded) {
                    exitDialog = new ExitConfirmDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                        @Override
                        public void onEmpty() {
                            finish();
                        }

                        @Override
                        public void onRetry() {
                            todayFragment.submitFeedback();
                        }
                    });
                    exitDialog.show();
                    // The listener is set after show(), and dismissal drops the stored reference.
                    exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            exitDialog = null;
                        }
                    });

                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Null clears both the floating package name and the floating data. Otherwise the package name
     * is set at once and the data arrives later from the network.
     */
    public void setCurrentTask(TaskEntity task) {
        if (task != null) {
            floatPackageName = task.packageId;
            loadSuspensionData(task);
        } else {
            floatPackageName = "";
            xuanfuData = null;
        }
    }

    public void loadSuspensionData(TaskEntity task) {
        // Uses the task's step id, whereas TaskUploadItemSimpleActivity sends a task id in the
        // same position.
        RGetTaskUploadItemRequest request = new RGetTaskUploadItemRequest(task.stepId, -1);
        RequestSender.send(request, new ResultCallback(appContext, TaskUploadItemResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskUploadItemResult result = (TaskUploadItemResult) baseResult;
                // On any failure or empty list, xuanfuData keeps its previous value, which may
                // belong to an earlier task.
                if (result == null || !result.isSuccess() || result.data == null || result.data.size() <= 0) {
                    return;
                }
                xuanfuData = new XuanfuDataInfoEntity();
                xuanfuData.title = task.title;
                xuanfuData.imgUrl = task.logo;
                // All upload items are kept here, unlike the filtered list shown in
                // TaskUploadItemSimpleActivity.
                suspensions=new ArrayList<>();
                for (TaskUploadItemEntity entity : result.data) {
                    suspensions.add(new SuspensionEntity(entity.tips,entity.demo,entity.demoWidth,entity.demoLength));
                }
                xuanfuData.list=suspensions;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4047 triggers a permission recheck whatever the result code.
        if (requestCode == 4047) {
            showShanhuDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
