/*
 * Shows the user's in-progress tasks in a pull-to-refresh list. A refresh is a chain of
 * asynchronous calls, each started from the previous one's callback: a config lookup for a reward
 * code, a fetch of a today-task entity, a request for not-done tasks, then a request for doing
 * tasks. The last callback merges the results, puts up to two extra header rows in front, and
 * hands the list to TaskDoingAdapter or switches the ListInitView to its empty or error state.
 * Logged-out users get a login state whose click logs in and refreshes. initData must run before
 * onRefresh, since the callbacks use the binding and adapter it sets up.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.callback.TopTodayCallback;
import com.belnelin.ttqw.task.adapter.TaskDoingAdapter;
import com.belnelin.ttqw.binding.DoingTaskBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.TaskNotDoneEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetTaskNotDoneListRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskDoingListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.TaskNotDoneListResult;
import com.belnelin.ttqw.http.result.task.TaskDoingListResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class DoingTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View binding inflated in onCreateView and read by every later callback, so it must be set
     * before initData or any refresh runs.
     */
    private DoingTaskBinding binding;
    /**
     * Created once in initData and reused across refreshes; each successful doing-list response
     * replaces its contents through setData.
     */
    private TaskDoingAdapter adapter;
    /**
     * Not-done tasks from the latest successful not-done response, or null when that response had
     * none. The doing-list callback reads it to build a header row. Only a successful response
     * replaces it; a failed one leaves the previous value in place.
     */
    private List<TaskNotDoneEntity> notDoneList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without a parent container; the returned root is attached by the fragment
        // framework.
        binding = DoingTaskBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        // initData must come before onRefresh: it wires the refresh layout, creates the adapter
        // and puts the init view into its loading state, all of which the refresh callbacks rely
        // on.
        initData();
        onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        swipeLayout = binding.refreshLayout;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskDoingAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        binding.initView.setNothingText("还没有此类任务");
        // Retrying from the error state puts the view back into loading before it starts the whole
        // refresh chain again.
        binding.initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.initView.setState(ListInitView.STATE_LOADING);
                onRefresh();
            }
        });
        binding.initView.setState(ListInitView.STATE_LOADING);
        // The empty layout's action button records a tracking event and opens the base-class
        // status dialog with this fragment's label.
        binding.emptyLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track(activity, "sp_task_canyu_nothing");
                showStatusDialog(activity, "正在进行fragment", 0, -1);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Logged-out users never start a request. They get the no-login state, and its click
        // handler is attached again each time onRefresh runs.
        if (AppRequests.isLoggedIn()) {
            pendingRequests = 1;
            loadRewardCodes();
        } else {
            binding.initView.setNoLoginClick(v -> loginAndRefresh(v));
            binding.initView.setBackgroundColor(getResources().getColor(R.color.white));
            binding.initView.setState(ListInitView.STATE_NO_LOGIN);
        }
    }

    private void loginAndRefresh(View v) {
        // The tag set on the clicked view is passed to checkLogin as the source label. onRefresh
        // is given as the callback, so a successful login reloads the list.
        v.setTag("fragment_doing_no_login");
        AppRequests.checkLogin(activity, () -> onRefresh(), v.getTag().toString());
    }

    public void loadRewardCodes() {
        // Set before the first request and cleared only in the doing-list callback's onFinish, at
        // the end of the chain.
        isRefreshing = true;
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"todayTask_stepOne_reward"},
                new StringListCallback() {
                    @Override
                    public void onEmpty() {
                        loadTaskList("0");
                    }

                    @Override
                    public void onListLoaded(List<String> codeList) {
                        // Falls back to "0" when the list is null, is empty, or has an empty first
                        // entry. For example, a result of [""] yields "0", while ["5"] passes "5"
                        // on.
                        if (codeList == null || codeList.size() <= 0 || !StringUtils.isNotEmpty(codeList.get(0))) {
                            loadTaskList("0");
                        } else {
                            loadTaskList(codeList.get(0));
                        }
                    }
                });
    }

    private void loadTaskList(String todayTaskPrize) {
        // Forwards the fetched entity together with the reward code; loadTasks checks the entity
        // for null before using it.
        AppConfigManager.getInstance().fetchTaskTopToday(activity, (TopTodayCallback) entity
                -> loadTasks(todayTaskPrize, entity));
    }

    // 先拉取未完成任务，结束后再拉取进行中任务列表
    private void loadTasks(String todayTaskPrize, TaskTopTodayEntity topToday) {
        RequestSender.send(new RGetTaskNotDoneListRequest(1, 10), new ResultCallback(getContext(), TaskNotDoneListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TaskNotDoneListResult rs = (TaskNotDoneListResult) result;
                if (rs != null) {
                    if (rs.isSuccess()) {
                        // Cleared first, so a successful response with an empty or missing list
                        // removes the header row left by the previous refresh.
                        notDoneList = null;
                        if (rs.data != null && rs.data.list != null && rs.data.list.size() > 0) {
                            notDoneList = rs.data.list;
                        }
                    } else {
                        ToastUtils.show(activity, rs.msg);
                    }
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Sent from onFinish rather than onResult, so the doing-list request does not
                // depend on the not-done response having succeeded.
                RequestSender.send(new RGetTaskDoingListRequest(), new ResultCallback(getContext(), TaskDoingListResult.class) {

                    @Override
                    public void onResult(BaseResult result) {
                        TaskDoingListResult rs = (TaskDoingListResult) result;
                        if (rs != null && rs.isSuccess()) {
                            if (rs.data == null) {
                                // A successful response with no data becomes an empty list, so the
                                // header rows can still be inserted.
                                rs.data = new ArrayList<>();
                            }
                            // Both header rows go to index 0, so the one inserted last is shown
                            // first. Doing tasks [A, B] become [notDone, A, B] and then [topToday,
                            // notDone, A, B].
                            if (notDoneList != null) {
                                TaskEntity taskEntity = new TaskEntity();
                                taskEntity.viewType = 44;
                                taskEntity.taskNotDoneEntityList = notDoneList;
                                rs.data.add(0, taskEntity);
                            }
                            // The today row appears only when the entity exists, its reward has
                            // not been taken and its type is 1 through 4. The row carries the
                            // reward code and getTimes.
                            if (topToday != null && !topToday.getReward && (topToday.type == 1 || topToday.type == 2 || topToday.type == 3 || topToday.type == 4)) {
                                EventTracker.track(activity, "um_task_list_canyu_show");
                                TaskEntity entity = new TaskEntity();
                                entity.todayTaskPrize = todayTaskPrize;
                                entity.viewType = 23;
                                entity.todaySize = topToday.getTimes;
                                rs.data.add(0, entity);
                            }
                            // rs.data is non-null here, so the size check alone picks the list or
                            // the empty view. A list holding only header rows still counts as
                            // data.
                            if (rs.data != null && rs.data.size() > 0) {
                                hideViews(new View[]{binding.emptyView});
                                binding.initView.hide();
                                adapter.setData(rs.data);
                            } else {
                                showViews(new View[]{binding.emptyView});
                                binding.initView.hide();
                            }
                        } else {
                            // A null or unsuccessful response shows the error state, whose click
                            // handler retries.
                            binding.initView.setState(ListInitView.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError() {
                        hideViews(new View[]{binding.emptyView});
                        binding.initView.setState(ListInitView.STATE_ERROR);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after onResult or onError and closes the refresh begun in
                        // loadRewardCodes.
                        finishRefresh();
                        isRefreshing = false;
                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is set only once initData has run, hence the null check before cancelling its
        // timers.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

}
