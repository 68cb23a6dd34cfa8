/*
 * Lists offer-wall entries from RGetTaskWallRequest in a swipeable RecyclerView, with ListInitView
 * showing the loading, empty and error states. A tap first records the tapped view and tags it
 * with the entry id. It then goes through fetchWallCards and fetchTodayXianwanCards and ends in
 * handleTicketResult, which either shows TaskWallTicketDialog or runs onTaskAction directly.
 * Closing the dialog calls back into onTaskAction with the stored clickedView, so that field is
 * state shared across these asynchronous calls.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.adapter.task.TaskWallAdapter;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskWallEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskWallRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskWallResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.DividerDecoration;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.List;

public class TaskWallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private ListInitView listInitView;

    private TaskWallAdapter adapter;
    private TaskWallTicketDialog ticketDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.fragment_task_wall, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run before onRefresh, because the request callbacks use listInitView and
        // the adapter that it sets up.
        initData();
        onRefresh();

        TextView tipsView = contentView.findViewById(R.id.tv_tips);
        tipsView.setText(AppConfigManager.getInstance().getStringOrEmpty("wallTips"));
    }

    @Override
    protected void initData() {
        super.initData();

        swipeLayout = contentView.findViewById(R.id.lay_refresh);
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);

        recyclerView = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(activity, LinearLayoutManager.HORIZONTAL, R.drawable.divider_trans_10));

        adapter = new TaskWallAdapter(activity, itemListener);
        recyclerView.setAdapter(adapter);

        listInitView = contentView.findViewById(R.id.v_init);
        listInitView.setNothingText("还没有此类任务");
        // Retry puts the list back into the loading state before requesting again.
        listInitView.setErrClick(this::onRetryClick);
        listInitView.setState(ListInitView.STATE_LOADING);
    }

    private void onRetryClick(View v) {
        listInitView.setState(ListInitView.STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRefresh() {
        // Each refresh issues exactly one request, which is what pendingRequests is set to here.
        pendingRequests = 1;
        loadTaskWall();
    }

    private void loadTaskWall() {
        // isRefreshing stays true until onFinish clears it and ends the swipe animation.
        isRefreshing = true;
        RequestSender.send(new RGetTaskWallRequest(), new ResultCallback(getContext(), TaskWallResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                TaskWallResult result = (TaskWallResult) baseResult;
                // A successful non-empty result shows the content. A successful result that is
                // empty or has null data shows the empty state, and a failed or null result shows
                // the error state.
                if (result != null && result.isSuccess()) {
                    if (result.data != null && result.data.size() > 0) {
                        listInitView.showContent();
                        adapter.setData(result.data);
                    } else {
                        listInitView.setState(ListInitView.STATE_EMPTY);
                    }
                } else {
                    listInitView.setState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onError() {
                listInitView.setState(ListInitView.STATE_ERROR);
            }

            @Override
            public void onFinish() {
                finishRefresh();
                isRefreshing = false;
            }
        });
    }

    /**
     * The view of the last tapped item. onTaskAction reads its tag later, after the asynchronous
     * card lookups or after the dialog closes.
     */
    private View clickedView;

    private TaskWallAdapter.WallItemClickListener itemListener = new TaskWallAdapter.WallItemClickListener() {
        @Override
        public void onItemClick(View view, TaskWallEntity entity) {
            clickedView = view;

            LogUtil.log("aaaaa===", entity.id + "");
            // The tag becomes the string passed to checkLogin; an entry with id 7 is tagged
            // "wall_item_7".
            view.setTag("wall_item_" + entity.id);
            onTaskItemClicked(entity);
        }
    };

    private void showTicketDialog(TaskWallEntity wallEntity, List<TicketEntity> tickets, int visibleCount, int gameLimit) {
        // A dialog is built only when none exists. The dismiss listener clears the field, so the
        // next tap builds a fresh one with the current entry and tickets.
        if (null == ticketDialog) {
            ticketDialog = new TaskWallTicketDialog(activity, wallEntity, tickets, visibleCount, gameLimit, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    onTaskAction(clickedView, wallEntity);
                }

                @Override
                public void onRetry() {
                }
            });
        }

        // Show is skipped while the activity is finishing or the dialog is already on screen.
        if (!activity.isFinishing() && !ticketDialog.isShowing()) {
            ticketDialog.show();
        }
        ticketDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        ticketDialog = null;
    }

    private void onTaskItemClicked(TaskWallEntity entity) {
        // Entry id 1 maps to type 1 and id 8 maps to type 10; every other id uses 0 for
        // fetchWallCards.
        int taskType = 0;
        if (entity.id == 1) {
            taskType = 1;
        } else if (entity.id == 8) {
            taskType = 10;
        }
        AppConfigManager.getInstance().fetchWallCards(activity, taskType, 1, "积分墙页面", (visibleCount, gameLimit) ->
                checkTicketsAndShow(entity, visibleCount, gameLimit));
    }

    private void checkTicketsAndShow(TaskWallEntity entity, int visibleCount, int gameLimit) {
        AppConfigManager.getInstance().fetchTodayXianwanCards(activity, (hasTickets, tickets) ->
                handleTicketResult(entity, visibleCount, gameLimit, hasTickets, tickets));
    }

    private void handleTicketResult(TaskWallEntity entity, int visibleCount, int gameLimit, boolean hasTickets, List tickets) {
        // A non-empty ticket list always opens the dialog with those tickets.
        if (hasTickets && null != tickets && tickets.size() > 0) {
            showTicketDialog(entity, tickets, visibleCount, gameLimit);
        } else {
            // Without tickets, the no-card dialog appears at most once a day for each entry, keyed
            // by its id. For example, the first tap on entry 8 today stores today's date and shows
            // the dialog, and a second tap finds the same date and goes straight to the action.
            String today = DateUtil.formatDate(System.currentTimeMillis());
            String lastTime = YdApplication.getInstance().getStringOrEmpty("sp_more_nocard_dialog_" + entity.id);
            if (!TextUtils.isEmpty(lastTime) && lastTime.equals(today)) {
                onTaskAction(clickedView, entity);
            } else {
                YdApplication.getInstance().commitString("sp_more_nocard_dialog_" + entity.id, today);
                showTicketDialog(entity, null, visibleCount, gameLimit);
            }
        }
    }

    public void onTaskAction(View view, TaskWallEntity entity) {
        // Ids 1 and 7 go through checkLogin with the view's tag, so the view must have been tagged
        // by onItemClick. Ids 8 and 9 open through JumpManager's login-aware methods, and any
        // other id does nothing.
        switch (entity.id) {
            case 1:
                AppRequests.checkLogin(activity, this::openPointsCenter, view.getTag().toString());
                break;
            case 7:
                AppRequests.checkLogin(activity, this::openCardCenter, view.getTag().toString());
                break;
            case 8:
                JumpManager.getInstance().openWorkwallWithLogin(activity, "积分墙-享玩");
                break;
            case 9:
                JumpManager.getInstance().openMokuSdkWithLogin(activity, "积分墙-蘑菇");
                break;
        }
    }

    private void openPointsCenter() {
        JumpManager.getInstance().openXianwanAd(activity);
    }

    private void openCardCenter() {
        JumpManager.getInstance().stubContext(activity);
    }
}
