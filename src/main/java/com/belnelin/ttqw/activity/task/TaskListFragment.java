/*
 * Shows a three-column grid of tasks for the chosen filter, a horizontal strip of in-progress
 * tasks, and a floating entry whose icon and jump target come from remote config; pull-to-refresh
 * reloads all three. onViewCreated wires the views in initData and then calls onRefresh, which
 * starts the task-list request, the today-task config and doing-list requests (only when logged
 * in), and the entry config. The filter bar and the adapter both feed onFilterSelected, which
 * stores taskType for the next loadTaskList. After a list arrives, the first task with adId -3
 * gets a Coral download ad whose callbacks edit that entity or drop it from taskList, the list
 * shared with the adapter.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.SlideAnimator;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.TopTodayCallback;
import com.belnelin.ttqw.activity.dialog.TaskTipDialog;
import com.belnelin.ttqw.binding.TaskFragmentBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskDoingListByTypeRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskDoingListResult;
import com.belnelin.ttqw.http.result.task.TaskUploadListResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.shanhu.dialog.DialogManager;
import com.belnelin.ttqw.adapter.task.TaskDoingTopAdapter;
import com.belnelin.ttqw.task.adapter.TaskUploadAdapter2;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the refresh listener, the adapter's item-click and filter listener, and the
 * click listener of the four filter-bar cells, so every path back into the list goes through
 * methods of this class.
 */
public class TaskListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, TaskUploadAdapter2.OnTaskItemClickListener, TaskUploadAdapter2.OnFilterListener {
    private TaskUploadAdapter2 taskAdapter;
    private TaskDoingTopAdapter doingAdapter;
    /**
     * Created once in onViewCreated and then kept as the same object: loads refill it in place, ad
     * callbacks edit it, and it is handed to taskAdapter.setData after each change.
     */
    private List<TaskEntity> taskList;
    /**
     * Filter index 0 to 3 sent with RGetTaskUploadListRequest; it starts at 0, matching the first
     * filter cell that initData marks as selected.
     */
    private int taskType;
    /**
     * Null until initData runs, which is what scrollToTop checks before acting.
     */
    private GridLayoutManager gridLayoutManager;
    private TaskFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
         // Inflated from the activity's inflater with no parent, and the view returned by
         // super.onCreateView is not used.
         binding = TaskFragmentBinding.inflate(LayoutInflater.from(activity));
         return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        // Must exist before onRefresh, because the list callback clears and refills it rather than
        // replacing it.
        taskList = new ArrayList<>();
        // initData has to run before onRefresh: the request callbacks touch taskAdapter,
        // doingAdapter and the binding views it sets up.
        initData();
        onRefresh();
    }

    /**
     * Jumps the grid to its first item and sets the app bar behavior's offset back to 0 when it is
     * not already 0, so a header pushed up by scrolling comes back into place; nothing happens
     * before initData has created the layout manager.
     */
    public void scrollToTop() {
        if (gridLayoutManager != null) {
            gridLayoutManager.scrollToPositionWithOffset(0, 0);
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Jumps with the JSON kept in tag, which the entry-config callback in onRefresh fills;
        // until then an empty tag makes the click do nothing, and login is handled by
        // jumpByJsonWithLogin.
        binding.shanhuEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(tag)){
                    JumpManager.getInstance().jumpByJsonWithLogin(activity,tag,"");
                }
            }
        });
        swipeRefresh = binding.refreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefresh.setOnRefreshListener(this);
        // The delegate ignores the event and only reports whether the app bar's top has moved
        // above zero, as computed in isHeaderScrolledUp.
        swipeRefresh.setOnPreInterceptTouchEventDelegate((motionEvent) -> isHeaderScrolledUp(motionEvent));

        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // Three spans per row, with horizontal scrolling turned off and vertical scrolling always
        // allowed.
        gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvTasks.setLayoutManager(gridLayoutManager);
        taskAdapter = new TaskUploadAdapter2(activity);
        binding.rvTasks.setAdapter(taskAdapter);
        taskAdapter.setFilterListener(this);
        taskAdapter.setItemClickListener(this);
        binding.listInitView.setNothingText("还没有此类任务");
        // Tapping the error state shows the loading state again and repeats the full refresh, not
        // only the list request.
        binding.listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.listInitView.showState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        binding.listInitView.showState(ListInitView.STATE_LOADING);

        // The doing strip starts out hidden and is shown only by loadDoingTasks when it has at
        // least one item.
        hideViews(binding.doingLayout);
        binding.rvDoing.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        doingAdapter = new TaskDoingTopAdapter(activity);
        binding.rvDoing.setAdapter(doingAdapter);
        // Returning false lets the horizontal list still receive the touch. Pull-to-refresh is
        // turned back on at ACTION_UP or ACTION_CANCEL.
        binding.rvDoing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当有ACTION_MOVE事件时，禁止SwipeRefreshLayout拦截事件
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    swipeRefresh.setEnabled(true);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    swipeRefresh.setEnabled(false);
                }
                return false;
            }
        });

        // These clicks arrive in this class's onClick, which moves the selection marks and then
        // calls onFilterSelected.
        binding.filterBar.reAll.setOnClickListener(this);
        binding.filterBar.reUpdate.setOnClickListener(this);
        binding.filterBar.reMian.setOnClickListener(this);
        binding.filterBar.reHigh.setOnClickListener(this);

        // The first cell starts as the selected one in both text and underline, which matches the
        // default taskType of 0.
        binding.filterBar.tvAll.setSelected(true);
        binding.filterBar.tvUpdate.setSelected(false);
        binding.filterBar.tvMian.setSelected(false);
        binding.filterBar.tvHigh.setSelected(false);

        binding.filterBar.lineAll.setSelected(true);
        binding.filterBar.lineUpdate.setSelected(false);
        binding.filterBar.lineMian.setSelected(false);
        binding.filterBar.lineHigh.setSelected(false);
        // Slides the floating entry out when a drag begins and back in when scrolling comes to
        // rest; onScrolled adds nothing beyond the superclass.
        binding.rvTasks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Cleared at each rest, and slideOut only runs at the start of a drag while
                    // this flag is false.
                    scrollPending = false;
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                    // Gap from the entry's right edge to the screen's right edge, e.g. a
                    // 1080-pixel-wide display with getRight 1040 gives 40, passed to SlideAnimator
                    // together with the entry's own width.
                    int mRightToScreenShanhu = outMetrics.widthPixels - binding.shanhuEntry.getRight();
                    SlideAnimator.getInstance().slideIn(binding.shanhuEntry, binding.shanhuEntry.getWidth(), mRightToScreenShanhu);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!scrollPending) {
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                        int mRightToScreenShanhu = outMetrics.widthPixels - binding.shanhuEntry.getRight();
                        SlideAnimator.getInstance().slideOut(binding.shanhuEntry, binding.shanhuEntry.getWidth(), mRightToScreenShanhu);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Shared only by the two branches of the scroll listener above.
     */
    private boolean scrollPending;

    /**
     * The motion event is not read; the answer depends only on the app bar's current top position.
     */
    private boolean isHeaderScrolledUp(MotionEvent motionEvent) {
        return binding.appBar.getTop() < 0;
    }

    @Override
    public void onRefresh() {
        // Reset to 1 at the start of each refresh, before any of the requests below are sent.
        pendingRequests = 1;
        // Today's tasks and the doing strip need a logged-in user, while the task list and the
        // entry config are requested either way.
        if (AppRequests.isLoggedIn()) {
            loadTodayTask();
        }
        loadTaskList();
        //获取闪狐数据
        AppConfigManager.getInstance().getConfigs(activity, new String[]{"page_yingyong_activity"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                hideViews(binding.shanhuEntry);
            }

            @Override
            public void onListLoaded(List<String> value) {
                // Stored before parsing, so even when the JSON fails to parse the entry's click
                // still jumps with this raw string.
                tag = value.get(0);
                try {
                    JumpDataEntity jumpDataEntity = JSON.parseObject(tag, JumpDataEntity.class);
                    if (jumpDataEntity != null && StringUtils.isNotEmpty(jumpDataEntity.aimIcon)) {
                        // aimIcon is comma-separated and only the first item is shown, e.g.
                        // "a.gif,b.png" loads a.gif through Glide's GIF path because of its
                        // suffix, while "b.png" first would load as a plain image.
                        String[] aimIcons = jumpDataEntity.aimIcon.split(",");
                        binding.shanhuEntry.setVisibility(View.VISIBLE);
                        if (!aimIcons[0].endsWith(".gif")) {
                            Glide.with(activity).load(aimIcons[0]).into(binding.shanhuIcon);
                        } else {
                            Glide.with(activity).asGif().load(aimIcons[0]).into(binding.shanhuIcon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isRefreshing stays true from the moment the request is sent until onComplete, which also
     * ends the swipe animation and dismisses the dialog that onFilterSelected shows.
     */
    private void loadTaskList() {
        isRefreshing = true;
        RequestSender.send(new RGetTaskUploadListRequest(taskType), new ResultCallback(getContext(),
                TaskUploadListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskUploadListResult adListTaskResult = (TaskUploadListResult) result;
                // Three results: a non-empty list fills the grid, a success with no items shows
                // the empty state, and a failed or missing result shows the error state with the
                // grid hidden.
                if (adListTaskResult != null && adListTaskResult.isSuccess()) {
                    if (adListTaskResult.data != null && adListTaskResult.data.size() > 0) {
                        showViews(binding.rvTasks);
                        binding.listInitView.hide();
                        // Clearing and refilling keeps the same list object, so ad callbacks for a
                        // new load edit the list the adapter was given.
                        taskList.clear();
                        taskList.addAll(adListTaskResult.data);
                        taskAdapter.setData(taskList);
                        // Only the first task with adId -3 gets a Coral ad; later ones are skipped
                        // by the break. The task itself is passed so that onAdFailed can remove
                        // that row.
                        for (int i = 0; i < taskList.size(); i++) {
                            if (taskList.get(i).adId == -3) {
                                // The chosen task is also kept on the application object by
                                // saveCoralTask before its ad is requested.
                                YdApplication.getInstance().saveCoralTask(taskList.get(i));
                                LogUtil.log("开始加载广告", "===" + i);
                                loadCoralAd(i, taskList.get(i));
                                //比达某一个任务加载广告
                                break;
                            }
                        }
                    } else {
                        hideViews(binding.rvTasks);
                        binding.listInitView.showState(ListInitView.STATE_EMPTY);
                    }
                } else {
                    hideViews(binding.rvTasks);
                    binding.listInitView.showState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFailure() {
                // A transport failure only switches to the error state and leaves the grid's
                // visibility as it was.
                binding.listInitView.showState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onComplete() {
                finishRefresh();
                dismissTaskDialog();
                isRefreshing = false;
            }
        });
    }

    /**
     * Set back to null when the dialog is dismissed, so the next blocked click builds a fresh one.
     */
    private TaskTipDialog tipDialog;

    /**
     * Reads two configs: the first is the prize text passed to loadDoingTasks, the second becomes
     * page, the click threshold that onTaskClick checks; with no config the prize is "0".
     */
    public void loadTodayTask() {
        //第一步奖励，弹窗时间
        AppConfigManager.getInstance().getConfigs(activity, new String[]{"todayTask_stepOne_reward", "todayTask_popupWindow_time"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                loadDoingTasks("0");
            }

            @Override
            public void onListLoaded(List<String> value) {
                if (value != null && value.size() > 0) {
                    // When the first value is present but empty, loadDoingTasks is not called at
                    // all and the doing strip keeps its previous state.
                    if (StringUtils.isNotEmpty(value.get(0))) {
                        loadDoingTasks(value.get(0));
                    }
                    if (value.size() > 1 && StringUtils.isNotEmpty(value.get(1))) {
                        // e.g. values ["0.5", "2"] start loadDoingTasks("0.5") and set page to 2;
                        // a missing second value leaves page unchanged.
                        page = Integer.valueOf(value.get(1));
                    }
                } else {
                    loadDoingTasks("0");
                }
            }
        });
    }

    /**
     * Two chained requests: first the today-task entity, stored in taskTopToday for onTaskClick
     * too, then the doing list of type 2, so the list is always judged against a fresh
     * taskTopToday.
     */
    private void loadDoingTasks(String finalPrize) {
        AppConfigManager.getInstance().getTopToday(activity, new TopTodayCallback() {
            @Override
            public void callbackData(TaskTopTodayEntity taskTopTodayEntity) {
                taskTopToday = taskTopTodayEntity;
                RequestSender.send(new RGetTaskDoingListByTypeRequest(2), new ResultCallback(getContext(),
                        TaskDoingListResult.class) {
                    @Override
                    public void onResult(BaseResult result) {
                        TaskDoingListResult doingListResult = (TaskDoingListResult) result;
                        if (doingListResult != null && doingListResult.isSuccess()) {
                            // When the today task has type 1 and its reward is not yet taken, a
                            // synthetic row with viewType 22 carrying the prize is put first; this
                            // needs a non-null data list, so a null list gets no such row.
                            if (doingListResult.data != null && taskTopToday != null && taskTopToday.type == 1 && !taskTopToday.getReward) {
                                TaskEntity taskEntity = new TaskEntity();
                                taskEntity.todayTaskPrize = finalPrize;
                                taskEntity.viewType = 22;
                                doingListResult.data.add(0, taskEntity);
                            }
                            // The strip is shown only if at least one row remains after that
                            // insert; every failure path hides it.
                            if (doingListResult.data != null && doingListResult.data.size() > 0) {
                                showViews(binding.doingLayout);
                                doingAdapter.setData(doingListResult.data);
                            } else {
                                hideViews(binding.doingLayout);
                            }
                        } else {
                            hideViews(binding.doingLayout);
                        }
                    }

                    @Override
                    public void onFailure() {
                        hideViews(binding.doingLayout);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });

    }


    /**
     * Each cell marks its own text and underline and clears the other three, then calls
     * onFilterSelected with its index 0 to 3 and its label.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_all:
                binding.filterBar.tvAll.setSelected(true);
                binding.filterBar.tvUpdate.setSelected(false);
                binding.filterBar.tvMian.setSelected(false);
                binding.filterBar.tvHigh.setSelected(false);

                binding.filterBar.lineAll.setSelected(true);
                binding.filterBar.lineUpdate.setSelected(false);
                binding.filterBar.lineMian.setSelected(false);
                binding.filterBar.lineHigh.setSelected(false);
                onFilterSelected(0, "全部");
                break;
            case R.id.re_update:
                binding.filterBar.tvAll.setSelected(false);
                binding.filterBar.tvUpdate.setSelected(true);
                binding.filterBar.tvMian.setSelected(false);
                binding.filterBar.tvHigh.setSelected(false);

                binding.filterBar.lineAll.setSelected(false);
                binding.filterBar.lineUpdate.setSelected(true);
                binding.filterBar.lineMian.setSelected(false);
                binding.filterBar.lineHigh.setSelected(false);
                onFilterSelected(1, "上新");
                break;
            case R.id.re_mian:
                binding.filterBar.tvAll.setSelected(false);
                binding.filterBar.tvUpdate.setSelected(false);
                binding.filterBar.tvMian.setSelected(true);
                binding.filterBar.tvHigh.setSelected(false);

                binding.filterBar.lineAll.setSelected(false);
                binding.filterBar.lineUpdate.setSelected(false);
                binding.filterBar.lineMian.setSelected(true);
                binding.filterBar.lineHigh.setSelected(false);
                onFilterSelected(2, "免审");
                break;
            case R.id.re_high:
                binding.filterBar.tvAll.setSelected(false);
                binding.filterBar.tvUpdate.setSelected(false);
                binding.filterBar.tvMian.setSelected(false);
                binding.filterBar.tvHigh.setSelected(true);

                binding.filterBar.lineAll.setSelected(false);
                binding.filterBar.lineUpdate.setSelected(false);
                binding.filterBar.lineMian.setSelected(false);
                binding.filterBar.lineHigh.setSelected(true);
                onFilterSelected(3, "高额");
                break;
            default:break;
        }
    }

    /**
     * Picking the filter that is already active does nothing, so repeated taps on the same cell
     * send no request and log no event.
     */
    @Override
    public void onFilterSelected(int type, String content) {
        if (type != taskType) {
            taskType = type;
            // Each index logs its own analytics event; a type outside 0 to 3 logs nothing but
            // still changes taskType and refreshes.
            switch (type) {
                case 0:
                    EventTracker.onEvent(activity, "um_task_cpa_list_type_all");
                    break;
                case 1:
                    EventTracker.onEvent(activity, "um_task_cpa_list_type_new");
                    break;
                case 2:
                    EventTracker.onEvent(activity, "um_task_cpa_list_type_mianshen");
                    break;
                case 3:
                    EventTracker.onEvent(activity, "um_task_cpa_list_type_highprice");
                    break;
            }
            // The dialog shown here is dismissed in loadTaskList's onComplete, once the new list
            // has arrived or failed.
            showTaskDialog(activity);
            onRefresh();
        }
    }


    @Override
    public void onTaskClick(TaskEntity entity, String method) {
        if (entity.adId == -1) {
            task = entity;
            if (entity != null) {
                // The returned config string is ignored; only an empty config leads to a jump with
                // the entity's own jumpData.
                AppConfigManager.getInstance().getAdConfig(activity, entity.adId, false, new StringCallback() {
                    @Override
                    public void onStringResult(String s) {
                    }

                    @Override
                    public void onEmpty() {
                        JumpManager.getInstance().jumpByJsonWithLogin(activity, entity.jumpData, "");
                    }
                });
            }
        } else if (entity.adId != -3) {
            // Counts task clicks per day in application storage: a new date resets the count to 1,
            // the same date adds 1.
            String taskUploadTime = YdApplication.getInstance().getString("sp_key_task_upload_time");
            String today = DateUtil.formatDay(System.currentTimeMillis());
            // The count only applies while the same today-task condition that adds the synthetic
            // row in loadDoingTasks holds; otherwise the click jumps straight away.
            if (taskTopToday != null && taskTopToday.type == 1 && !taskTopToday.getReward) {
                if (!today.equals(taskUploadTime)) {
                    YdApplication.getInstance().putString("sp_key_task_upload_time", today);
                    YdApplication.getInstance().putInt("sp_key_task_upload_count", 1);
                } else {
                    YdApplication.getInstance().putInt("sp_key_task_upload_count", YdApplication.getInstance().getInt("sp_key_task_upload_count", 0) + 1);
                }
                // The jump needs the count to exceed page: with page 2 the first two clicks of a
                // day show the tip dialog and the third one jumps.
                if (YdApplication.getInstance().getInt("sp_key_task_upload_count", 0) > page) {
                    JumpManager.getInstance().jumpToTask(activity, entity, method);
                } else {
                    // A new dialog is built for each blocked click and is shown only while the
                    // activity is not finishing.
                    tipDialog = new TaskTipDialog(activity, Gravity.CENTER, null);
                    if (!activity.isFinishing() && !tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tipDialog = null;
                        }
                    });
                }
            } else {
                JumpManager.getInstance().jumpToTask(activity, entity, method);
            }
        }
    }


    /**
     * Requests one rewarded app-download ad from the Coral source and turns the given entity into
     * its ad row; the ad is tied to the entity object, not its index, so a reload in between
     * leaves the new list untouched.
     */
    public void loadCoralAd(final int position, TaskEntity entity) {
        new ADLoader(activity)
                .get(ADType.APP_DOWNLOAD)
                .from(ADSource.CORAL)
                .count(1)
                .reward(true)
                .with(new HashMap<String, Object>() {
                    {
                        // Sends task type 103 with the user's id and sign when a user entity
                        // exists, otherwise the fixed values in the else branches.
                        put("task_type", 103);
                        if (YdApplication.getInstance().getUserEntity() != null) {
                            put("account_id", "" + YdApplication.getInstance().getUserEntity().userId);
                        } else {
                            put("account_id", "100000");
                        }
                        if (YdApplication.getInstance().getUserEntity() != null) {
                            put("login_key", YdApplication.getInstance().getUserEntity().sign);
                        } else {
                            put("login_key", "YOUR_LOGIN_KEY");
                        }
                    }
                })
                .load(new CoralADListener() {
                    @Override
                    public void onAdLoaded(List<CoralAD> list) {
                        if (list != null && list.size() > 0) {
                            try {
                                // Switches the row to viewType 42 with the first ad attached, then
                                // hands the same taskList to the adapter again so the row redraws.
                                entity.viewType = 42;
                                entity.coralAD = list.get(0);
                                taskAdapter.setData(taskList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public boolean onAdShow(CoralAD coralAD) {
                        LogUtil.log("广告显示", "广告显示");
                        return false;
                    }

                    @Override
                    public boolean onAdClicked(CoralAD coralAD) {
                        return false;
                    }

                    // The download, install and activation hooks show toasts that lead the user
                    // through the steps for the reward; the other hooks return false or defer to
                    // the listener's defaults.
                    @Override
                    public boolean onAppDownloading(CoralAD coralAD, String s) {
                        ToastUtils.show(activity, "正在下载，安装后打开试玩即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppDownloaded(CoralAD coralAD, String s, String s1) {
                        return false;
                    }

                    @Override
                    public boolean onAppInstalled(CoralAD coralAD, String s, String s1) {
                        ToastUtils.show(activity, "打开试玩一会儿，即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppActivated(CoralAD coralAD, String s, String s1) {
                        ToastUtils.show(activity, "试玩一会儿，即可获得奖励～");
                        return super.onAppActivated(coralAD, s, s1);
                    }

                    // Scans the results and, at the first one with code 0, shows the reward toast
                    // if the application allows toasts and sends the
                    // action_show_task_shanhu_finish broadcast once, then stops; results after it
                    // are not checked.
                    @Override
                    public void onTaskSubmitSuccess(List<TaskResult> list) {
                        super.onTaskSubmitSuccess(list);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                LogUtil.log("任务完成数据", "----" + list.get(i).toString());
                                if (list .get(i).getCode() == 0){
                                    if(YdApplication.getInstance().canShowToast()){
                                        ToastUtils.show(activity, "完成任务，奖励已发放～");
                                    }
                                    activity.sendBroadcast(new Intent("action_show_task_shanhu_finish"));
                                    break;
                                }
                            }
                        } else {
                            // An empty or null result list is only logged.
                            LogUtil.log("任务完成数据0000000", "任务完成数据0000000");
                        }

                    }



                    @Override
                    public void onTaskSubmitFailed(RewardTask rewardTask, ADError error) {
                        super.onTaskSubmitFailed(rewardTask, error);
                        LogUtil.log("任务完成数据失败", "任务完成数据失败---" + error.toString());
                    }

                    @Override
                    public boolean onTaskAvailable(RewardTask rewardTask) {
                        return super.onTaskAvailable(rewardTask);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int code, ADError error) {
                        DialogManager.dismissDialog();
                        return super.onTaskNotAvailable(code, error);
                    }

                    @Override
                    public boolean openH5(CoralAD coralAD, String s) {
                        return super.openH5(coralAD, s);
                    }

                    @Override
                    public boolean download(DownloadProcess downloadProcess) {
                        return super.download(downloadProcess);
                    }

                    // The row is removed by its entity, so a list reloaded meanwhile loses
                    // nothing else. Any exception is caught and only logged.
                    @Override
                    public void onAdFailed(ADError error) {
                        super.onAdFailed(error);
                        try {
                            taskList.remove(entity);
                            taskAdapter.setData(taskList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
