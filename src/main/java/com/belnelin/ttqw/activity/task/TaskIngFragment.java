/*
 * Shows the signed-in user's in-progress tasks with pull-to-refresh. onLazyLoad wires the refresh
 * layout, the RecyclerView, the adapter and the empty/error view. Each refresh then runs a chain:
 * a config lookup for the first-step reward, then the top today entry, then the in-progress list
 * request. The success handler may put a synthetic today row at the head of the list before
 * binding it. Logged-out users get a login prompt instead, and the adapter's timers are cancelled
 * when the fragment is destroyed.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.TaskTopTodayCallback;
import com.belnelin.ttqw.adapter.task.TaskDoingAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.databinding.FragmentTaskIngBinding;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskDoingListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskDoingListResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

public class TaskIngFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentTaskIngBinding binding;
    private TaskDoingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTaskIngBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        // onLazyLoad must run before onRefresh, because the request chain ends by using the
        // adapter and vInit that onLazyLoad sets up.
        onLazyLoad();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        swipeRefreshLayout = binding.layRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.rvList.setLayoutManager(linearLayoutManager);
        adapter = new TaskDoingAdapter(activity);
        binding.rvList.setAdapter(adapter);

        binding.vInit.setNothingText("还没有此类任务");
        // Tapping the error state shows loading again and restarts the whole chain.
        binding.vInit.setErrClick(view -> {
            binding.vInit.setState(ListInitView.LOADING);
            TaskIngFragment.this.onRefresh();
        });
        binding.vInit.setState(ListInitView.LOADING);

        binding.layoutNothing.goText.setOnClickListener(view -> {
            EventTracker.onEvent(activity, "sp_task_canyu_nothing");
            showStatusDialog(activity, "正在进行fragment", 0, -1);
        });
    }

    @Override
    public void onRefresh() {
        // Only a logged-in user starts the chain; otherwise no request is sent and vInit switches
        // to the no-login state.
        if (TaskBusiness.isLogin()) {
            pendingRequests = 1;
            requestTodayTaskPrize();
        } else {
            binding.vInit.setNoLoginClick(view -> {
                view.setTag("fragment_doing_no_login");
                // The tag set just above is read straight back as the source string for login, and
                // onRefresh is handed over as the callback so the list can reload from there.
                TaskBusiness.login(activity, TaskIngFragment.this::onRefresh, view.getTag().toString());
            });
            binding.vInit.setBackgroundColor(getResources().getColor(R.color.white));
            binding.vInit.setState(ListInitView.NO_LOGIN);
        }
    }

    // 获取进行中任务第一步奖励金币
    public void requestTodayTaskPrize() {
        // refreshing stays true until onFinish of the list request clears it, which spans all
        // three asynchronous steps.
        refreshing = true;
        ConfigManager2.getInstance().getConfigs(activity, new String[]{
                "todayTask_stepOne_reward"
        }, new ConfigCallback() {
            @Override
            public void onFail() {
                // A failed config lookup still loads the list, using a reward of "0".
                loadTopToday("0");
            }

            @Override
            public void onSuccess(List<String> values) {
                // A null or empty result, or an empty first value, also falls back to "0";
                // otherwise the first value is used as the reward string.
                if (values != null && values.size() > 0 && StringUtil.isNotEmpty(values.get(0))) {
                    loadTopToday(values.get(0));
                } else {
                    loadTopToday("0");
                }
            }
        });
    }

    // 加载顶部今日必做
    private void loadTopToday(String todayTaskPrize) {
        // The cast fixes the lambda's target type; topToday may arrive null, and that is checked
        // before use.
        ConfigManager2.getInstance().getTopToday(activity, (TaskTopTodayCallback) (TaskTopTodayEntity topToday) -> {
            bindTaskList(todayTaskPrize, topToday);
        });
    }

    // 加载进行中数据
    private void bindTaskList(String todayTaskPrize, TaskTopTodayEntity topToday) {
        RGetTaskDoingListRequest request = new RGetTaskDoingListRequest();
        RequestSender.send(request, new HttpCallback(getContext(), TaskDoingListResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskDoingListResult result = (TaskDoingListResult) baseResult;
                if (result != null && result.isSuccess()) {
                    // The today row is added only when topToday exists, its reward is not yet
                    // taken, and its type is 1 to 4; for example, type 2 with getReward false adds
                    // it, while type 5 does not.
                    if (topToday != null && !topToday.getReward && (topToday.type == 1 || topToday.type == 2 || topToday.type == 3 || topToday.type == 4)) {
                        EventTracker.onEvent(activity, "um_task_list_canyu_show");
                        TaskEntity todayTaskEntity = new TaskEntity();
                        todayTaskEntity.todayTaskPrize = todayTaskPrize;
                        todayTaskEntity.viewType = 23;
                        todayTaskEntity.todaySize = topToday.getTimes;
                        // A null list is replaced so the row can be inserted, so a server list
                        // that was empty then holds one item and is shown instead of the nothing
                        // view.
                        if (result.data == null) {
                            result.data = new ArrayList<>();
                        }
                        // Index 0 keeps the synthetic row, marked by viewType 23, above the
                        // server's tasks.
                        result.data.add(0, todayTaskEntity);
                    }
                    if (result.data != null && result.data.size() > 0) {
                        hideViews(new View[]{binding.viewNothing});
                        binding.vInit.hide();
                        adapter.setData(result.data);
                    } else {
                        showViews(new View[]{binding.viewNothing});
                        binding.vInit.hide();
                    }
                } else {
                    // A parsed but unsuccessful result shows the error state and leaves the
                    // nothing view as it was.
                    binding.vInit.setState(ListInitView.ERROR);
                }
            }

            @Override
            public void onError() {
                hideViews(new View[]{binding.viewNothing});
                binding.vInit.setState(ListInitView.ERROR);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                refreshing = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if onLazyLoad never ran, hence the check.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }
}
