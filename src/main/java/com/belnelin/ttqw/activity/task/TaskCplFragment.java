/*
 * Shows a two-pane task screen: a category list on the left and a task list on the right. Around
 * them sit a sideways strip of tasks in progress, a tips bar and a floating icon. onRefresh first
 * reads the "shangJinSaiWeekV1" config into extraInfo. On the first load it fetches categories,
 * which builds typeNames and then chains into loadTaskList; later refreshes reuse both and reload
 * only the tasks. The category list and the task list drive each other: a category click scrolls
 * the task list, and when a scroll settles, the first visible task's typeId highlights its
 * category. Logged-in users also get a chain of requests that fills the strip: reward config, then
 * today's entity, then the in-progress list.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.jaltetix.comm_dealer.util.LogUtils;
import com.jaltetix.comm_dealer.util.SlideAnimator;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.binding.FragmentTaskBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.cpl.bean.CplWXFinishEntity;
import com.belnelin.ttqw.cpl.dialog.CountdownDialog;
import com.belnelin.ttqw.cpl.dialog.WxFinishDialog;
import com.belnelin.ttqw.cpl.request.CplWXFinishRequest;
import com.belnelin.ttqw.cpl.result.CplWXFinishResult;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskCateEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetAdTypeRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplListRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskDoingListByTypeRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCateResult;
import com.belnelin.ttqw.http.result.task.TaskCplListResult;
import com.belnelin.ttqw.http.result.task.TaskDoingListResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.task.adapter.CateAdapter;
import com.belnelin.ttqw.task.adapter.CplAdapter;
import com.belnelin.ttqw.adapter.task.TaskDoingTopAdapter;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.CenterLayoutManager;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRefreshListener so that a pull on the SwipeRefreshLayout, as well as the first view
 * creation, runs onRefresh.
 */
public class TaskCplFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentTaskBinding binding;
    private TaskDoingTopAdapter todayRewardAdapter;
    /**
     * Null until the first successful category load, and onRefresh uses that null to choose
     * between loadTaskCates and loadTaskList. After loading it ends with a "更多" entry whose typeId
     * is 0. It may also start with an extra entry whose typeId is -1.
     */
    private List<TaskCateEntity> categories;
    private CateAdapter categoryAdapter;
    /**
     * Rebuilt on each list load: index 0 is always the header built with 53, then an optional
     * placeholder for typeId 21, then the server tasks.
     */
    private List<TaskEntity> taskList = new ArrayList<>();
    private CplAdapter taskAdapter;
    /**
     * The selected category. The click listener compares against it so that the analytics event is
     * sent only when the selection changes.
     */
    private int currentTypeId;
    /**
     * Reset to "" on every refresh. When it splits on '|' into at least four parts, an extra
     * category is added at the front and the starting selection moves to index 1.
     */
    private String extraInfo;
    /**
     * Maps typeId to category name, built in loadTaskCates. loadTaskList reads it, so categories
     * must be loaded first.
     */
    private HashMap<Integer, String> typeNames;
    /**
     * Set when the server task list holds at least one task with typeId 21.
     */
    private boolean hasMyRecordType;
    private CenterLayoutManager layoutManager;
    /**
     * Cleared each time a scroll settles; the floating icon slides in at drag start only while
     * this is false.
     */
    private boolean shouldUpdateLeft;
    /**
     * Set only by a real vertical move, so the settle logic runs once per actual scroll and not on
     * every idle state change.
     */
    public boolean hasScrolled;

    /**
     * Created lazily and set back to null on dismiss, so the next tap builds a dialog bound to the
     * newly tapped task.
     */
    private CountdownDialog cplRewardDialog;
    private WxFinishDialog cplWxFinishDialog;
    /**
     * True when the categories include typeId 21 but the loaded tasks have none, which makes
     * loadTaskList add a placeholder row.
     */
    private boolean showMyRecordEntry;
    /**
     * Default title for the placeholder row; it is replaced by the category name when the task
     * data contains typeId 21.
     */
    private String myRecordTitle = "我的记录";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every later view access goes through this binding, so initData and the refresh callbacks
        // depend on onCreateView having run.
        binding = FragmentTaskBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        // initData must run before onRefresh because the refresh callbacks write into the adapters
        // and views that initData sets up.
        initData();
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.floatIconLayout.setOnClickListener(this::onFloatIconClick);
        // Stored in the inherited field so that onTouchScroll and finishRefresh act on this
        // layout.
        swipeLayout = binding.refreshLayout;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);

        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.cateRecyclerView.setLayoutManager(groupLayoutManager);
        categoryAdapter = new CateAdapter(activity, cateClickListener);
        binding.cateRecyclerView.setAdapter(categoryAdapter);

        // Kept in a field because scrollToType and the scroll-sync handler both need its position
        // methods.
        layoutManager = new CenterLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.taskRecyclerView.setLayoutManager(layoutManager);
        binding.taskRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 0, R.drawable.divider_line));
        taskAdapter = new CplAdapter(activity, this::onTaskItemClick);
        binding.taskRecyclerView.setAdapter(taskAdapter);
        binding.taskRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE and state 1 is SCROLL_STATE_DRAGGING. On settling
                // after a real move, any pending sync message is removed first, so only one
                // category sync runs, 100 ms after the last stop.
                if (newState == 0 && hasScrolled) {
                    hasScrolled = false;
                    shouldUpdateLeft = false;
                    LogUtils.log("mShouldUpdateLeft滑动停止了", "====" + newState);
                    if (taskAdapter != null && taskAdapter.getData().size() > 0) {
                        scrollHandler.removeMessages(0);
                        scrollHandler.sendEmptyMessageDelayed(0, 100);
                    }
                    DisplayMetrics metric = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                    int width = metric.widthPixels;//获取屏幕分辨率宽度
                    // The gap between the icon's right edge and the screen edge. For example, on a
                    // 1080 px screen with the icon's right at 1040, the gap is 40; this and the
                    // icon width go to SlideAnimator.
                    int padding = width - binding.floatIconLayout.getRight();
                    SlideAnimator.getInstance().slideOut(binding.floatIconLayout, binding.floatIconLayout.getWidth(), padding);
                } else if (newState == 1) {

                    // At drag start the icon slides in, and it slides out again when the scroll
                    // settles.
                    if (!shouldUpdateLeft) {
                        DisplayMetrics metric = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int width = metric.widthPixels;//获取屏幕分辨率宽度
                        int padding = width - binding.floatIconLayout.getRight();
                        SlideAnimator.getInstance().slideIn(binding.floatIconLayout, binding.floatIconLayout.getWidth(), padding);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement counts; a horizontal dx alone does not mark the list as
                // scrolled.
                if (dy != 0) {
                    LogUtils.log("mShouldUpdateLeft滑动位置过了", "====滑动位置过了");
                    hasScrolled = true;
                }
            }
        });
        binding.listInitView.setNothingText("还没有此类任务");
        binding.listInitView.setErrClick(this::onErrorRetry);
        //初始化正在进行中的任务
        binding.listInitView.setState(ListInitView.STATE_LOADING);
        // The in-progress strip stays hidden until loadDoingTasks finds at least one item.
        hideViews(binding.doingLayout);
        binding.doingRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        todayRewardAdapter = new TaskDoingTopAdapter(activity);
        binding.doingRecyclerView.setAdapter(todayRewardAdapter);
        // The strip scrolls sideways inside the refresh layout, so pull-to-refresh is turned off
        // while a finger is on it and turned back on at ACTION_UP or ACTION_CANCEL.
        binding.doingRecyclerView.setOnTouchListener(this::onTouchScroll);
    }

    private void onFloatIconClick(View v) {
        EventTracker.track(activity, "um_task_cpl_xuanfu_icon");
        // tag holds the raw first entry of the "page_game_activity" config. If that config has not
        // arrived, a tap only records the event.
        if (StringUtils.isNotEmpty(tag)) {
            JumpManager.getInstance().jumpByJsonWithLogin(activity, tag, "");
        }
    }

    /**
     * 任务点击事件
     */
    private void onTaskItemClick(Object data, int p) {
        if (data == null) {
            return;
        }
        TaskEntity task = (TaskEntity) data;
        // Tasks with sourceType 10 first call fetchTomorrowCards, and the status it returns
        // decides between the countdown dialog and opening the task. Every other task opens
        // straight away. The position p is not used.
        if (task.sourceType == 10) {
            AppConfigManager.getInstance().fetchTomorrowCards(activity, task.sourceType, task.dataType, "", (status, ttype) -> {
                onCplResult(task, status, ttype);
            });
        } else {
            JumpManager.getInstance().openTaskWithLogin(activity, task, "");
        }
    }

    private void onCplResult(TaskEntity task, int status, int type) {
        // A positive status shows the countdown dialog; a status of zero or below opens the task
        // directly.
        if (status > 0) {
            showCplDialog(task, status);
        } else {
            JumpManager.getInstance().openTaskWithLogin(activity, task, "");
        }
    }

    private void onErrorRetry(View view) {
        // Goes back to the loading state before refreshing, so the error view does not stay up
        // while the request runs.
        binding.listInitView.setState(ListInitView.STATE_LOADING);
        onRefresh();
    }

    private boolean onTouchScroll(View v, MotionEvent event) {
        // The listener always returns false, so the strip still gets every event and scrolls
        // normally.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            swipeLayout.setEnabled(true);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            swipeLayout.setEnabled(false);
        }
        return false;
    }

    private void showCplDialog(TaskEntity task, int status) {
        // Because the dialog is reused while non-null, its task and status are the ones from the
        // first tap since the last dismiss. Its onEmpty callback opens that task.
        if (cplRewardDialog == null) {
            cplRewardDialog = new CountdownDialog(activity, status, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    JumpManager.getInstance().openTaskWithLogin(activity, task, "");
                }

                @Override
                public void onRetry() {

                }
            });
        }
        // Showing is skipped while the activity is finishing or the dialog is already visible. The
        // dismiss listener is still set, and dismissal clears the field.
        if (!activity.isFinishing() && !cplRewardDialog.isShowing()) {
            cplRewardDialog.show();
        }
        cplRewardDialog.setOnDismissListener(this::onCplDialogDismiss);
    }

    private void onCplDialogDismiss(DialogInterface di) {
        cplRewardDialog = null;
    }

    @Override
    public void onRefresh() {
        // Cleared so that an empty config result cannot leave an earlier value in effect for the
        // category choice.
        extraInfo = "";
        pendingRequests = 1;
        // Both branches do the same thing and differ only in whether extraInfo is filled.
        // Categories are fetched once; later refreshes keep the category list built the first time
        // and reload only the tasks.
        loadConfig("shangJinSaiWeekV1", new StringCallback() {
            @Override
            public void onEmpty() {
                if (categories == null) {
                    loadTaskCates();
                } else {
                    loadTaskList();
                }
                // The in-progress strip is only requested for logged-in users; otherwise it stays
                // in whatever state it had.
                if (AppRequests.isLoggedIn()) {
                    loadTodayReward();
                }
            }

            @Override
            public void onStringResult(String result) {
                extraInfo = result;
                if (categories == null) {
                    loadTaskCates();
                } else {
                    loadTaskList();
                }
                if (AppRequests.isLoggedIn()) {
                    loadTodayReward();
                }
            }
        });

        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"cpl_tips"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                hideViews(binding.tipsLayout);
            }

            @Override
            public void onListLoaded(List<String> data) {
                showViews(binding.tipsLayout);

                // An empty first entry falls back to the built-in hint text, while the tips bar
                // stays visible.
                if (StringUtils.isNotEmpty(data.get(0))) {
                    binding.tipsText.setText(data.get(0));
                } else {
                    binding.tipsText.setText("请选择未下载过的游戏进行试玩，否则可能无法成功绑定信息");
                }
            }
        });

        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"page_game_activity"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                hideViews(binding.floatIconLayout);
            }

            @Override
            public void onListLoaded(List<String> data) {
                // The raw string is stored before parsing, so tag is set even if the JSON fails to
                // parse. The icon becomes visible only when aimIcon is present.
                tag = data.get(0);
                try {
                    JumpDataEntity jumpDataEntity = JSON.parseObject(tag, JumpDataEntity.class);
                    if (jumpDataEntity != null && StringUtils.isNotEmpty(jumpDataEntity.aimIcon)) {
                        // aimIcon is comma-separated and only the first URL is loaded. A ".gif"
                        // ending switches Glide to asGif so the animation plays.
                        String[] icon = jumpDataEntity.aimIcon.split(",");
                        showViews(binding.floatIconLayout);
                        if (!icon[0].endsWith(".gif")) {
                            Glide.with(activity).load(icon[0]).into(binding.iconImage);
                        } else {
                            Glide.with(activity).asGif().load(icon[0]).into(binding.iconImage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtils.log("cplWX数据onRefresh", "onRefresh");
        // The finish check runs on every refresh, independent of the category and task chain
        // above.
        loadCplWxFinish();
    }

    /**
     * Runs 100 ms after a scroll settles and highlights the category of the first visible task.
     * For example, if position 5 has typeId 7, category 7 is selected. currentTypeId is not
     * changed. An empty list gives index -1 and nothing happens.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                int index = layoutManager.findFirstVisibleItemPosition();
                if (index > -1) {
                    TaskEntity task = (TaskEntity) taskAdapter.getItem(index);
                    categoryAdapter.selectById(task.typeId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private CateAdapter.OnCateClickListener cateClickListener = new CateAdapter.OnCateClickListener() {
        @Override
        public void onItemClick(View v, int typeId) {
            // typeId 0 is the "更多" entry added in loadTaskCates. It does not scroll; it requires
            // login and then opens the wall page.
            if (typeId == 0) {
                MobclickAgent.onEvent(activity, "sp_cpl_task_list_more");
                v.setTag("jifenqiang");
                // The view's tag is set only to pass "jifenqiang" to checkLogin. The lambda calls
                // the private no-argument onItemClick below, not this method again.
                AppRequests.checkLogin(activity, () -> onItemClick(), v.getTag().toString());
            } else {
                //分类埋点
                if (currentTypeId != typeId) {
                    MobclickAgent.onEvent(activity, "cpl" + typeId);
                    LogUtils.log("cpl位置list", "cpl" + typeId);
                }
                currentTypeId = typeId;
                categoryAdapter.selectById(currentTypeId);
                scrollToType(typeId);
            }
        }

        private void onItemClick() {
            AppConfigManager.getInstance().getWallPage(activity);
        }
    };

    /**
     * Finds the first row whose typeId matches and falls back to 0 when none does. The header at
     * row 0 carries the first category's typeId, so choosing the first category, or the extra -1
     * entry, scrolls to the top.
     */
    private void scrollToType(int typeId) {
        if (taskList == null) {
            return;
        }
        int pos = 0;
        for (int i = 0; i < taskList.size(); ++i) {
            if (taskList.get(i).typeId == typeId) {
                pos = i;
                break;
            }
        }
        // An offset of 0 pins the matched row to the top edge of the list.
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    private void loadTaskList() {
        isRefreshing = true;
        // The device code is sent as the user id for the list request.
        String userId = YdApplication.getInstance().getDeviceCode();
        RequestSender.send(new RGetTaskCplListRequest(userId), new ResultCallback(getContext(), TaskCplListResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskCplListResult r = (TaskCplListResult) result;
                // A failed result hides the category pane as well and shows the error state. The
                // old taskList is left untouched.
                if (r == null || !r.isSuccess()) {
                    hideViews(binding.cateRecyclerView);
                    binding.listInitView.setState(ListInitView.STATE_ERROR);
                    return;
                }
                hasMyRecordType = false;
                showMyRecordEntry = false;
                taskList.clear();
                List<TaskEntity> tasks = r.data;
                taskList.addAll(tasks);
                TaskEntity prevTask = null;
                for (TaskEntity task : taskList) {
                    // Every task with typeId 21 gets istaskMyData set.
                    if (task.typeId == 21) {
                        task.istaskMyData = true;
                    }
                    // Only the first task of each run of equal typeIds gets its typeName from
                    // typeNames; the rest keep what the server sent. For typeIds 3, 3, 5, indexes
                    // 0 and 2 are filled.
                    if (prevTask == null || prevTask.typeId != task.typeId) {
                        task.typeName = typeNames.get(task.typeId);
                        prevTask = task;
                    }
                    if (!hasMyRecordType && task.typeId == 21) {
                        hasMyRecordType = true;
                        myRecordTitle = typeNames.get(task.typeId);
                    }
                }
                // If a category with typeId 21 exists but no task has it, a placeholder row with
                // viewType 33 is added, so scrollToType(21) has a row to land on.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).typeId == 21) {
                        if (!hasMyRecordType) {
                            showMyRecordEntry = true;
                        }
                        break;
                    }
                }

                if (showMyRecordEntry) {
                    TaskEntity myRecordEntry = new TaskEntity();
                    myRecordEntry.typeId = 21;
                    myRecordEntry.typeName = myRecordTitle;
                    myRecordEntry.viewType = 33;
                    taskList.add(0, myRecordEntry);
                }

                // Added last so that it ends up at index 0, above the placeholder.
                // playGuideAnimation looks for it at adapter position 0.
                TaskEntity headerTask = new TaskEntity(53);
                headerTask.typeId = categories.get(0).typeId;
                taskList.add(0, headerTask);
                taskAdapter.setData(taskList);
                // Posted so that it runs after the RecyclerView lays out the new data; before
                // that, position 0 has no view holder and the animation would be skipped.
                binding.taskRecyclerView.post(this::playGuide);
                // Uses the same rule as loadTaskCates, so a later refresh keeps the starting
                // selection on index 1 when the extra entry is present.
                if (StringUtils.isNotEmpty(extraInfo) && extraInfo.split("\\|").length >= 4) {
                    currentTypeId = categories.get(1).typeId;
                } else {
                    currentTypeId = categories.get(0).typeId;
                }
                // Passing a null view is fine here because typeId is nonzero; the listener only
                // selects and scrolls.
                cateClickListener.onItemClick(null, currentTypeId);
                binding.listInitView.hide();
            }

            private void playGuide() {
                playGuideAnimation();
            }

            @Override
            public void onError() {
                binding.listInitView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                // Ends the pull indicator and clears the flag that loadTaskCates left set while
                // chaining into this call.
                finishRefresh();
                isRefreshing = false;
            }
        });
    }

    private void loadTaskCates() {
        isRefreshing = true;
        RequestSender.send(new RGetAdTypeRequest(), new ResultCallback(getContext(), TaskCateResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskCateResult r = (TaskCateResult) result;
                // A missing result or missing data leaves categories null, so the next refresh
                // tries the category request again.
                if (r == null || !r.isSuccess() || r.data == null) {
                    binding.listInitView.setState(ListInitView.STATE_ERROR);
                    isRefreshing = false;
                    return;
                }
                categories = r.data;
                // An empty category list shows the nothing state and never requests tasks.
                if (categories.size() > 0) {
                    {
                        //添加更多项
                        TaskCateEntity more = new TaskCateEntity();
                        more.typeId = 0;
                        more.typeName = "更多";
                        categories.add(more);
                    }
                    // With extraInfo "a|b|c|d" the split gives 4 parts and the extra entry is
                    // added. A value like "a|b|c|" gives only 3, because split drops trailing
                    // empty strings.
                    if (StringUtils.isNotEmpty(extraInfo) && extraInfo.split("\\|").length >= 4) {
                        TaskCateEntity extraCate = new TaskCateEntity();
                        extraCate.typeId = -1;
                        // The extra entry's name is the whole config string, not one of its parts.
                        extraCate.typeName = extraInfo;
                        extraCate.viewType = 20;
                        categories.add(0, extraCate);
                    }
                    typeNames = new HashMap<>();
                    // Includes the "更多" and extra entries. If two categories share a typeId, the
                    // later one's name wins.
                    for (TaskCateEntity c : categories) {
                        typeNames.put(c.typeId, c.typeName);
                    }
                    if (StringUtils.isNotEmpty(extraInfo) && extraInfo.split("\\|").length >= 4) {
                        // Index 1 skips the extra entry at index 0. loadTaskList applies this same
                        // choice again after the tasks arrive.
                        currentTypeId = categories.get(1).typeId;
                    } else {
                        currentTypeId = categories.get(0).typeId;
                    }
                    categoryAdapter.setData(categories);
                    loadTaskList();
                } else {
                    binding.listInitView.setState(ListInitView.STATE_NOTHING);
                    isRefreshing = false;
                }
            }

            @Override
            public void onError() {
                isRefreshing = false;
                binding.listInitView.setState(ListInitView.STATE_ERROR);
            }
        });
    }

    public void loadTodayReward() {
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"todayTask_stepOne_reward"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                loadTodayPrize("0");
            }

            @Override
            public void onListLoaded(List<String> data) {
                // A null, empty or blank first entry is treated as a prize of "0".
                if (data == null || data.size() <= 0 || !StringUtils.isNotEmpty(data.get(0))) {
                    loadTodayPrize("0");
                } else {
                    loadTodayPrize(data.get(0));
                }
            }
        });
    }

    private void loadTodayPrize(String todayTaskPrize) {
        // The prize string is carried through the today-entity request so that loadDoingTasks can
        // put it into its synthetic item.
        AppConfigManager.getInstance().fetchTaskTopToday(activity, entity -> loadDoingTasks(todayTaskPrize, entity));
    }

    private void loadDoingTasks(String todayTaskPrize, TaskTopTodayEntity todayDto) {
        RequestSender.send(new RGetTaskDoingListByTypeRequest(1), new ResultCallback(getContext(), TaskDoingListResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskDoingListResult r = (TaskDoingListResult) result;
                if (r == null || !r.isSuccess()) {
                    hideViews(binding.doingLayout);
                    return;
                }

                // If today's entity exists, its reward is not yet taken, and its type is 2, 3 or
                // 4, an item with viewType 22 carrying the prize is added at the front. For
                // example, an empty server list with type 3 becomes one item, and the strip is
                // shown.
                if (todayDto != null && !todayDto.getReward) {
                    if (todayDto.type == 2 || todayDto.type == 3 || todayDto.type == 4) {
                        TaskEntity data = new TaskEntity();
                        data.todayTaskPrize = todayTaskPrize;
                        data.viewType = 22;
                        if (r.data == null) {
                            r.data = new ArrayList<>();
                        }
                        r.data.add(0, data);
                    }
                }
                // The strip is shown only when at least one item, real or synthetic, is present.
                if (r.data != null && r.data.size() > 0) {
                    showViews(binding.doingLayout);
                    todayRewardAdapter.setData(r.data);
                } else {
                    hideViews(binding.doingLayout);
                }
            }

            @Override
            public void onError() {
                hideViews(binding.doingLayout);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private CateSelectListener cateSelectListener;

    public void setCateSelectListener(CateSelectListener cateSelectListener) {
        this.cateSelectListener = cateSelectListener;
    }

    public void loadCplWxFinish() {
        RequestSender.send(new CplWXFinishRequest(), new ResultCallback(activity, CplWXFinishResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                super.onSuccess(result);
                CplWXFinishResult mResult = (CplWXFinishResult) result;
                if (mResult != null) {
                    // A successful result opens the dialog only when allSum is above 0. An
                    // unsuccessful one shows the server message as a toast, and a null result is
                    // ignored.
                    if (mResult.success) {
                        if (mResult.data != null && mResult.data.allSum > 0) {
                            showWxFinishDialog(mResult.data);
                        }
                    } else {
                        ToastUtils.show(activity, mResult.msg);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }

    private void showWxFinishDialog(CplWXFinishEntity entity) {
        // Like the countdown dialog, it is reused while non-null, so the entity shown is the one
        // from the first call since the last dismiss.
        if (cplWxFinishDialog == null) {
            cplWxFinishDialog = new WxFinishDialog(activity, entity, null);
        }
        if (!activity.isFinishing() && !cplWxFinishDialog.isShowing()) {
            cplWxFinishDialog.show();
        }
        cplWxFinishDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface di) {
        cplWxFinishDialog = null;
    }

    public void playGuideAnimation() {
        LogUtils.log("打印数据===", "游戏游戏点击");
        // The cast assumes position 0 holds the header row that loadTaskList puts at index 0. A
        // null holder, because the row is not laid out yet, skips the animation.
        CplAdapter.TopViewHolder holder = (CplAdapter.TopViewHolder) binding.taskRecyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            holder.animLayout.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.task_cpl_top_anim);
            // A repeat count of 10 with REVERSE plays 11 passes that alternate direction; when
            // they end, animLayout is hidden again.
            anim.setRepeatCount(10);
            anim.setRepeatMode(Animation.REVERSE);
            holder.animLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.animLayout.setAnimation(null);
                    holder.animLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    public interface CateSelectListener {

    }
}
