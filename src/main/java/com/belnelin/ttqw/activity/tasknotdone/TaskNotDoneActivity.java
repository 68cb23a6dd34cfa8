/*
 * Screen that requests the first page of 50 unfinished tasks and hands the list to
 * TaskNotDoneAdapter. It does this on creation and on each pull to refresh. Each load sets
 * pendingRequests to 1, and both the result path and the error path call onRequestFinish once.
 */
package com.belnelin.ttqw.activity.tasknotdone;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.databinding.ActivityTaskNotDoneBinding;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetTaskNotDoneListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.TaskNotDoneListResult;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.util.ToastUtils;

/**
 * The tasks the user took and has not finished, a page at a time, pull to refresh.
 */
public class TaskNotDoneActivity extends BaseActivity {
    private ActivityTaskNotDoneBinding binding;
    private TaskNotDoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskNotDoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.setTitle("未完成任务");
        binding.titleView.setBackListener(v -> finish());
        adapter = new TaskNotDoneAdapter(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        swipeRefreshLayout = binding.layRefresh;
        swipeRefreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // Must equal the number of requests this load sends; raise it if another request is added
        // here.
        pendingRequests = 1;
        // Every load asks for page 1 with size 50, so tasks beyond the first 50 are never
        // requested.
        RequestSender.send(new RGetTaskNotDoneListRequest(1, 50), new ResultCallback(this, TaskNotDoneListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskNotDoneListResult rs = (TaskNotDoneListResult) result;
                if (rs != null && rs.isSuccess() && rs.data != null && rs.data.list != null) {
                    adapter.setData(rs.data.list);
                } else if (rs != null) {
                    ToastUtils.show(activity, rs.msg);
                }
                onRequestFinish();
            }

            @Override
            public void onError() {
                // Errors also call onRequestFinish, as onResult does, so every load finishes
                // exactly once.
                onRequestFinish();
            }
        });
    }
}
