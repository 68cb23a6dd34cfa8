/*
 * Screen that lists the example screenshots for one task's upload items. The task id comes from
 * the launching intent. onCreate wires the title bar, pull-to-refresh and a vertical list, then
 * calls onRefresh once. Each refresh sends one request and, on success, gives the adapter the
 * returned items minus those whose requrieType is 1, 3, 4 or 8. The refresh indicator is stopped
 * in onFinish whatever the outcome.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.entity.task.TaskUploadItemEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadItemRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskUploadItemResult;
import com.belnelin.ttqw.task.adapter.TaskUploadItemAdapter;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

public class TaskUploadItemSimpleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private TitleView titleView;

    private RecyclerView recyclerView;
    private TaskUploadItemAdapter adapter;

    private int taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent, and the request is still sent with that id.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        setContentView(R.layout.activity_task_upload_item_simple);

        // The views must exist before onRefresh, because the callback writes into the adapter and
        // the refresh layout.
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);

        titleView.setTitle("示例截图");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        adapter = new TaskUploadItemAdapter(this);

        recyclerView = findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
    }

    @Override
    public void onRefresh() {
        // Exactly one request is sent per refresh, so the pending count is set to 1 before sending
        // it.
        pendingRequests = 1;
        showShanhuDialog();
    }

    private void showShanhuDialog() {
        RGetTaskUploadItemRequest request = new RGetTaskUploadItemRequest(taskId,-1);
        RequestSender.send(request, new ResultCallback(appContext, TaskUploadItemResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskUploadItemResult result = (TaskUploadItemResult) baseResult;
                // A null result, a failed status and a missing list all show the same toast and
                // leave the adapter's current items in place.
                if (result == null || !result.isSuccess() || result.data == null) {
                    ToastUtils.show(appContext, getString(R.string.err0));
                    return;
                }
                // list is the same object as result.data, not a copy, so the removals below edit
                // the response list itself.
                List<TaskUploadItemEntity> list = result.data;
                // Walking from the end lets remove(i) run without shifting the indexes still to be
                // visited. For example, types [1,2,8]: index 2 is removed, index 1 is kept and
                // index 0 is removed, leaving [2].
                for (int i = result.data.size()-1 ; i >= 0; i--) {
                    if (result.data.get(i).requrieType == 1 || result.data.get(i).requrieType == 3 || result.data.get(i).requrieType == 4 || result.data.get(i).requrieType == 8) {
                        list.remove(i);
                    }
                }
                adapter.setData(list);

            }

            @Override
            public void onError() {
                // Transport errors use a different message from an unsuccessful response.
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the spinner started by a pull always
                // stops.
                finishRefresh();
            }
        });
    }

}
