/*
 * Shows the new-user task list and lets the user claim each task's reward. onCreate wires the
 * views and then loads the list. Pull-to-refresh and every successful claim reload the whole list,
 * with no paging. A task click sends the claim request. On success it broadcasts a finance-changed
 * action, shows the server message and reloads the list. A click on the top image sends a
 * broadcast unless the stored "is_cpl" value is 1, then closes the screen.
 */
package com.belnelin.ttqw.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.task.adapter.NewcomeTaskAdapter;
import com.belnelin.ttqw.entity.task.NewcomeTaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetDailyRewardRequest;
import com.belnelin.ttqw.http.request.ad.RGetNewDailyTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskDailyNewResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.util.RequestSender;

/**
 * 新手礼包
 */
public class NewTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView;

    private RecyclerView recyclerView;
    private boolean isLoadingMore;
    private NewcomeTaskAdapter newTaskAdapter;
    private SimpleDraweeView topImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_task);
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        // The refresh layout goes into an inherited field, which finishRefresh in the load
        // callback relies on.
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        titleView = findViewById(R.id.v_title);
        titleView.init();
        titleView.setTitle("新人礼包");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rv_new);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is applied to every gap between list items.
        DividerDecoration dividerDecoration = new DividerDecoration(this, 0, R.drawable.divider_trans_10);  // RecyclerView的分割线
        recyclerView.addItemDecoration(dividerDecoration);

        // taskClickListener is a field initializer, so it already exists when onCreate runs, even
        // though it is declared below.
        newTaskAdapter = new NewcomeTaskAdapter(this, taskClickListener);
        recyclerView.setAdapter(newTaskAdapter);

        topImage = findViewById(R.id.iv_top);
        // The activity itself is the listener, so a tap on this image arrives in the onClick
        // override below.
        topImage.setOnClickListener(this);
        int screenW = ViewUtils.getScreenWidth(appContext);
        String topUrl = AppConfigManager.getInstance().getConfig("imgNewTaskTopV2");
        // The image is loaded at full screen width from a URL read out of the app config.
        AppConfigManager.getInstance().loadRatioImage(this, topImage, screenW, topUrl);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Other clicks passed to this override are left to the base class call above.
        if (v.getId() == R.id.iv_top) {
            if (YdApplication.getInstance().getInt("is_cpl", 0) != 1) {
                Intent broadcast_nologin = new Intent("com.belnelin.ttqw.action_to_cpl");
                sendBroadcast(broadcast_nologin);
            }
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh fetches the full task list again and replaces the adapter data.
        pendingRequests = 1;
        showShanhuDialog();
    }

    private void showShanhuDialog() {
        RequestSender.send(new RGetNewDailyTaskRequest(), new ResultCallback(appContext, TaskDailyNewResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskDailyNewResult rst = (TaskDailyNewResult) result;
                // Three outcomes have three messages: a success without data shows err2, a null or
                // unsuccessful reply shows err1, and a transport failure shows err0.
                if (rst != null && rst.isSuccess()) {
                    if (rst.data != null) {
                        newTaskAdapter.setData(rst.data.newUserTask);
                    } else {
                        ToastUtils.showToast(appContext, getString(R.string.err2));
                    }
                } else {
                    ToastUtils.showToast(appContext, getString(R.string.err1));
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast(appContext, getString(R.string.err0));
            }

            @Override
            public void onFinish() {
                finishRefresh();
                isLoadingMore = false;
            }
        });
    }

    /**
     * The progress dialog opened here is dismissed in onFinish for every outcome.
     */
    private void claimDailyReward(int taskId) {
        showProgressDialog(appContext);
        RequestSender.send(new RGetDailyRewardRequest(taskId), new ResultCallback(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        // The broadcast and the toast come before onRefresh. The reload is started
                        // only after a successful claim, so the list can show the claimed state.
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                        ToastUtils.showToast(appContext, result.msg);
                        onRefresh();
                    } else {
                        ToastUtils.showToast(appContext, result.msg);
                    }
                } else {
                    // A null result is reported with the same err1 message the list load uses.
                    ToastUtils.showToast(appContext, getString(R.string.err1));
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast(appContext, getString(R.string.err0));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Maps a task row click to a claim for that row's taskId.
     */
    private NewcomeTaskAdapter.OnNewcomeTaskListener taskClickListener = new NewcomeTaskAdapter.OnNewcomeTaskListener() {
        @Override
        public void onTaskClick(NewcomeTaskEntity data) {
            claimDailyReward(data.taskId);
        }
    };

}
