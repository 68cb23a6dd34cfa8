/*
 * Shows a three-column grid of upload tasks filtered by a category tab, with an optional
 * horizontal strip of in-progress tasks and a floating activity button above it. onViewCreated
 * wires every view in onLazyLoad and then calls onRefresh. onRefresh starts the upload-list
 * request for currentType and the config lookup for the activity button. When
 * TaskBusiness.canOpenTasks() allows, it also starts the reward-config lookup that leads into the
 * in-progress request. Tab taps pass through onClick into onTabSelected, which changes currentType
 * and refreshes again. Each async callback only toggles the visibility of the grid, the strip, the
 * button or the ListInitView state.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.jaltetix.comm_dealer.util.ScrollShowHelper;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.TaskTopTodayCallback;
import com.belnelin.ttqw.adapter.task.TaskDoingTopAdapter;
import com.belnelin.ttqw.adapter.task.TaskUploadAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.databinding.FragmentTaskUploadBinding;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskDoingListByTypeRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskDoingListResult;
import com.belnelin.ttqw.http.result.task.TaskUploadListResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the swipe-refresh listener and as the adapter's tab and item listener; it
 * also overrides BaseFragment's onClick to handle the four tab containers.
 */
public class TaskUploadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TaskUploadAdapter.UploadItemListener, TaskUploadAdapter.TabSelectListener {

    /**
     * Set in onCreateView; every view in this class is reached through it, so no method may run
     * before the view is created.
     */
    private FragmentTaskUploadBinding binding;

    /**
     * Created in onViewCreated, before the first onRefresh, because loadUploadList's success
     * callback clears and refills it.
     */
    private List<TaskEntity> taskList;
    private TaskUploadAdapter uploadAdapter;

    /**
     * Stays null until onLazyLoad runs; scrollToTop relies on that null check.
     */
    private GridLayoutManager gridManager;
    private TaskDoingTopAdapter topAdapter;

    /**
     * Category code sent with RGetTaskUploadListRequest. The mapping is all=0, update=1, mian=2,
     * high=3, as set in onClick; the default 0 matches the tab selected at setup.
     */
    private int currentType;
    /**
     * While true, a drag does not slide the activity button out; it is reset to false each time
     * scrolling goes idle.
     */
    private boolean scrollLocked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent container, and the root becomes the fragment's view.
        binding = FragmentTaskUploadBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        taskList = new ArrayList<>();
        // Order matters: onLazyLoad must create the adapters, the refresh layout and the listeners
        // before onRefresh's callbacks touch them.
        onLazyLoad();
        onRefresh();
    }

    /**
     * Jumps the grid to item 0 with no offset. If the app bar uses AppBarLayout.Behavior and has
     * been moved (nonzero offset), it also resets the offset to 0 so the header shows fully again.
     */
    public void scrollToTop() {
        if (gridManager != null) {
            gridManager.scrollToPositionWithOffset(0, 0);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.mAppbarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                int topAndBottomOffset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
                }
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Opens the jump data held in the inherited name field, which onRefresh's config callback
        // fills with the raw config string; a tap does nothing while that string is empty.
        binding.reActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(name)) {
                    JumpManager.getInstance().jumpTo(activity, name, "");
                }
            }
        });
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // Hands each touch to isAppBarScrolled before the refresh layout intercepts it, so the
        // layout can know whether the app bar has moved up.
        binding.layRefresh.setOnPreInterceptTouchEventDelegate(event -> isAppBarScrolled(event));

        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        // Grid with three columns that only scrolls vertically.
        gridManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        binding.rvList.setLayoutManager(gridManager);
        uploadAdapter = new TaskUploadAdapter(activity);
        binding.rvList.setAdapter(uploadAdapter);
        uploadAdapter.setTabListener(this);
        uploadAdapter.setItemListener(this);

        // Empty-state text, meaning there are no tasks of this kind yet.
        binding.vInit.setNothingText("还没有此类任务");
        // The retry tap on the error view shows loading again and reruns the full onRefresh.
        binding.vInit.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vInit.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        binding.vInit.setState(ListInitView.STATE_LOADING);

        // Hidden until loadDoingTasks receives a non-empty list.
        hideViews(binding.llTop);
        binding.rvTop.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        topAdapter = new TaskDoingTopAdapter(activity);
        binding.rvTop.setAdapter(topAdapter);

        // Disables pull-to-refresh while a finger is down or moving on the horizontal strip, so a
        // sideways swipe is not taken as a pull, and re-enables it on ACTION_UP or ACTION_CANCEL. Returning false
        // leaves the event to the RecyclerView's own scrolling.
        binding.rvTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    refreshLayout.setEnabled(true);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    refreshLayout.setEnabled(false);
                }
                return false;
            }
        });

        // The tab containers send their clicks to this fragment's onClick; the initial selection
        // marks "all", in line with currentType starting at 0.
        binding.layoutTop.reAll.setOnClickListener(this);
        binding.layoutTop.reHigh.setOnClickListener(this);
        binding.layoutTop.reMian.setOnClickListener(this);
        binding.layoutTop.reUpdate.setOnClickListener(this);

        binding.layoutTop.tvAll.setSelected(true);
        binding.layoutTop.tvUpdate.setSelected(false);
        binding.layoutTop.tvMian.setSelected(false);
        binding.layoutTop.tvHigh.setSelected(false);
        binding.layoutTop.viewAll.setSelected(true);
        binding.layoutTop.viewUpdate.setSelected(false);
        binding.layoutTop.viewMian.setSelected(false);
        binding.layoutTop.viewHigh.setSelected(false);

        // Slides the activity button out when a drag begins and back in when scrolling settles.
        // distanceX is the gap between the button's right edge and the screen's right edge: on a
        // 1080px-wide screen with the button's right at 1040, it is 40.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollLocked = false;
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int distanceX = dm.widthPixels - binding.reActivity.getRight();
                    ScrollShowHelper.getInstance().animateIn(binding.reActivity, binding.reActivity.getWidth(), distanceX);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!scrollLocked) {
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int distanceX = dm.widthPixels - binding.reActivity.getRight();
                        ScrollShowHelper.getInstance().animateOut(binding.reActivity, binding.reActivity.getWidth(), distanceX);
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
     * Ignores the event and returns true once the app bar's top sits above its parent's top,
     * meaning it has scrolled partly off.
     */
    private boolean isAppBarScrolled(MotionEvent event) {
        return binding.mAppbarLayout.getTop() < 0;
    }

    /**
     * Called on first view creation, on swipe, on error retry and on a tab change. It starts up to
     * three async loads that do not wait on each other; only loadUploadList's onFinish stops the
     * spinner, so the strip or button may update after it stops.
     */
    @Override
    public void onRefresh() {
        pendingRequests = 1;
        if (TaskBusiness.canOpenTasks()) {
            loadRewardConfig();
        }
        loadUploadList();
        ConfigManager2.getInstance().loadConfigs(activity, new String[]{"page_yingyong_activity"}, new ConfigCallback() {
            @Override
            public void onEmpty() {
                // A missing config hides the button. In onLoaded the button is shown only when
                // parsing yields an aimIcon; otherwise its visibility is left unchanged.
                hideViews(binding.reActivity);
            }

            @Override
            public void onLoaded(List<String> values) {
                // The raw string is kept in name even if parsing fails, and the activity button's
                // click handler passes it on to JumpManager.
                name = values.get(0);
                try {
                    JumpDataEntity data = JSON.parseObject(name, JumpDataEntity.class);
                    if (data != null && StringUtil.isNotEmpty(data.aimIcon)) {
                        // aimIcon is comma-separated and only its first entry is shown. A ".gif"
                        // suffix selects Glide's GIF loading: "a.gif,b.png" loads a.gif animated.
                        String[] aims = data.aimIcon.split(",");
                        binding.reActivity.setVisibility(View.VISIBLE);
                        if (!aims[0].endsWith(".gif")) {
                            Glide.with(activity).load(aims[0]).into(binding.imgAct);
                        } else {
                            Glide.with(activity).asGif().load(aims[0]).into(binding.imgAct);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in parsing or loading is only logged, and the button keeps its
                    // earlier state.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the inherited refreshing flag, then requests tasks for currentType. A non-empty success
     * replaces the grid, an empty success shows the empty state, and an unsuccessful result hides
     * the grid and shows the error state. onFinish stops the refresh spinner, hides loading and
     * clears the flag.
     */
    private void loadUploadList() {
        refreshing = true;
        RequestSender.send(new RGetTaskUploadListRequest(currentType), new HttpCallback(getContext(), TaskUploadListResult.class) {
            @Override
            public void onSuccess(BaseResult result) {
                TaskUploadListResult taskResult = (TaskUploadListResult) result;
                if (taskResult != null && taskResult.isSuccess()) {
                    if (taskResult.data != null && taskResult.data.size() > 0) {
                        showViews(binding.rvList);
                        binding.vInit.showContent();
                        // Clears before adding so tasks from a previously selected tab do not
                        // linger.
                        taskList.clear();
                        taskList.addAll(taskResult.data);
                        uploadAdapter.replaceItems(taskList);
                    } else {
                        hideViews(binding.rvList);
                        binding.vInit.setState(ListInitView.STATE_EMPTY);
                    }
                } else {
                    hideViews(binding.rvList);
                    binding.vInit.setState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFail() {
                // Unlike an unsuccessful result, a network failure leaves the grid's visibility as
                // it was.
                binding.vInit.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                hideLoading();
                refreshing = false;
            }
        });
    }

    /*
     * 读取今日任务奖励配置，然后加载进行中的任务
     * */
    public void loadRewardConfig() {
        // The first value is the reward amount passed to loadDoingTasks, and the second is parsed
        // into the inherited page field. For ["0.3","5"] it calls loadDoingTasks("0.3") and sets
        // page to 5. If the first value is empty, the strip is not reloaded, and non-numeric text
        // in the second value makes Integer.valueOf throw.
        ConfigManager2.getInstance().loadConfigs(activity, new String[]{"todayTask_stepOne_reward", "todayTask_popupWindow_time"}, new ConfigCallback() {
            @Override
            public void onEmpty() {
                // With no config, the reward text falls back to "0".
                loadDoingTasks("0");
            }

            @Override
            public void onLoaded(List<String> values) {
                if (values != null && values.size() > 0) {
                    if (StringUtil.isNotEmpty(values.get(0))) {
                        loadDoingTasks(values.get(0));
                    }
                    if (values.size() > 1 && StringUtil.isNotEmpty(values.get(1))) {
                        page = Integer.valueOf(values.get(1));
                    }
                } else {
                    loadDoingTasks("0");
                }
            }
        });
    }

    /**
     * Loads today's top-task entity, stores it in the inherited taskTopToday field, then requests
     * in-progress tasks of type 2. A successful list fills the strip, while an empty result, an
     * unsuccessful result or a failure hides it.
     */
    private void loadDoingTasks(String money) {
        ConfigManager2.getInstance().loadTopToday(activity, new TaskTopTodayCallback() {
            @Override
            public void onLoaded(TaskTopTodayEntity entity) {
                taskTopToday = entity;
                RequestSender.send(new RGetTaskDoingListByTypeRequest(2), new HttpCallback(getContext(), TaskDoingListResult.class) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        TaskDoingListResult listResult = (TaskDoingListResult) result;
                        if (listResult != null && listResult.isSuccess()) {

                            // Adds a synthetic card (viewType 22) carrying money only when the
                            // top-task entity has type 1 and its reward is not yet taken. With
                            // money "0.3" and four tasks, the strip gets five items with the
                            // reward card first.
                            if (listResult.data != null && taskTopToday != null && taskTopToday.type == 1 && !taskTopToday.getReward) {
                                TaskEntity taskEntity = new TaskEntity();
                                taskEntity.todayTaskPrize = money;
                                taskEntity.viewType = 22;
                                listResult.data.add(0, taskEntity);
                            }

                            // Because the card is inserted first, the strip can be shown even when
                            // the server returned no tasks, provided data was non-null.
                            if (listResult.data != null && listResult.data.size() > 0) {
                                showViews(binding.llTop);
                                topAdapter.replaceItems(listResult.data);
                            } else {
                                hideViews(binding.llTop);
                            }
                        } else {
                            hideViews(binding.llTop);
                        }
                    }

                    @Override
                    public void onFail() {
                        hideViews(binding.llTop);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case marks only its own text and indicator as selected, then passes its type code
        // to onTabSelected. The title argument is not used by onTabSelected.
        switch (v.getId()) {
            case R.id.re_all:
                binding.layoutTop.tvAll.setSelected(true);
                binding.layoutTop.tvUpdate.setSelected(false);
                binding.layoutTop.tvMian.setSelected(false);
                binding.layoutTop.tvHigh.setSelected(false);
                binding.layoutTop.viewAll.setSelected(true);
                binding.layoutTop.viewUpdate.setSelected(false);
                binding.layoutTop.viewMian.setSelected(false);
                binding.layoutTop.viewHigh.setSelected(false);
                onTabSelected(0, "全部");
                break;
            case R.id.re_high:
                binding.layoutTop.tvAll.setSelected(false);
                binding.layoutTop.tvUpdate.setSelected(false);
                binding.layoutTop.tvMian.setSelected(false);
                binding.layoutTop.tvHigh.setSelected(true);
                binding.layoutTop.viewAll.setSelected(false);
                binding.layoutTop.viewUpdate.setSelected(false);
                binding.layoutTop.viewMian.setSelected(false);
                binding.layoutTop.viewHigh.setSelected(true);
                onTabSelected(3, "高额");
                break;
            case R.id.re_mian:
                binding.layoutTop.tvAll.setSelected(false);
                binding.layoutTop.tvUpdate.setSelected(false);
                binding.layoutTop.tvMian.setSelected(true);
                binding.layoutTop.tvHigh.setSelected(false);
                binding.layoutTop.viewAll.setSelected(false);
                binding.layoutTop.viewUpdate.setSelected(false);
                binding.layoutTop.viewMian.setSelected(true);
                binding.layoutTop.viewHigh.setSelected(false);
                onTabSelected(2, "免审");
                break;
            case R.id.re_update:
                binding.layoutTop.tvAll.setSelected(false);
                binding.layoutTop.tvUpdate.setSelected(true);
                binding.layoutTop.tvMian.setSelected(false);
                binding.layoutTop.tvHigh.setSelected(false);
                binding.layoutTop.viewAll.setSelected(false);
                binding.layoutTop.viewUpdate.setSelected(true);
                binding.layoutTop.viewMian.setSelected(false);
                binding.layoutTop.viewHigh.setSelected(false);
                onTabSelected(1, "上新");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(int position, String title) {
        // Tapping the tab that is already current does nothing: no analytics event and no reload.
        if (position != currentType) {
            currentType = position;
            switch (position) {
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
            // The loading view shown here is hidden again in loadUploadList's onFinish.
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void onItemClick(TaskEntity entity, String title) {
        // Items with adId -1 are kept in the inherited task field and run an ad action through
        // ConfigManager2. They jump to their jumpData only on success, and errors are ignored. All
        // other items go straight to jumpToEntity with their title.
        if (entity.adId == -1) {
            task = entity;
            ConfigManager2.getInstance().runAdAction(activity, entity.adId, false, new AdActionCallback() {
                @Override
                public void onSuccess() {
                    JumpManager.getInstance().jumpTo(activity, entity.jumpData, "");
                }

                @Override
                public void onError(String message) {
                }
            });
        } else {
            JumpManager.getInstance().jumpToEntity(activity, entity, title);
        }
    }
}
