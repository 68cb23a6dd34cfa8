/*
 * Shows the user's reward records as a paged list, with a date label on the first record of each
 * day, a count for each of three record tiers, and three buttons that check a step type before
 * opening a dialog. onCreate wires the views in onInitExtra and then calls onRefresh, which resets
 * to page 1 and sends the list request and the count request. Reaching the list bottom moves page
 * forward and sends the same list request. Its callback moves page back when a later page is empty
 * or fails. The list callback, the bottom-reach guard and fillTimeLabels share page,
 * isLoadingMore, sToday and isFirst across pages.
 */
package com.belnelin.ttqw.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.task.adapter.TaskRecordAdapter;
import com.belnelin.ttqw.binding.TaskRecordBinding;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetCanRecommendByStepTypeRequest;
import com.belnelin.ttqw.http.request.ad.RGetTaskRecordRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.CanRecommendByStepTypeResult;
import com.belnelin.ttqw.http.result.my.RGetTaskRecordNumRequest;
import com.belnelin.ttqw.http.result.task.TaskRecordResult;
import com.belnelin.ttqw.listener.ScrollAdListener;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的/领奖记录
 */
public class MyTaskRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TaskRecordAdapter taskAdapter;
    /**
     * Set true when a list request is sent and false in its onFinish, so onBottomReached cannot
     * start a second page while one is in flight.
     */
    private boolean isLoadingMore;

    /**
     * Replaced by fillTimeLabels with the page it is labelling, so it holds only the latest page
     * and not the whole list.
     */
    private List<TaskRecordEntity> taskList = new ArrayList<>();

    /**
     * Date of the last labelled run. It is kept across pages so that a page that continues the
     * same day adds no second label.
     */
    private String sToday;

    /**
     * Whether the first run's label has been placed. It is reset with sToday whenever page 1 is
     * loaded.
     */
    private boolean isFirst;

    private TaskRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before onRefresh: the list callback uses taskAdapter and the refresh layout,
        // and both are set up here.
        onInitExtra();
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        binding.vBack.setOnClickListener(v -> onBackClick(v));
        binding.tvTitle.setText("领奖记录");

        // The refresh layout goes into an inherited field rather than a local one.
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvData.setLayoutManager(layoutManager);

        taskAdapter = new TaskRecordAdapter(this);
        binding.rvData.setAdapter(taskAdapter);

        binding.rvData.setOnScrollListener(new ScrollAdListener() {
            @Override
            public void onBottomReached() {
                // Paging starts only once a list has been shown and no load is in flight.
                // page is moved forward before the request, so the next page is asked for.
                if (taskAdapter.isEmpty()) return;
                if (isLoadingMore) return;
                page++;
                showShanhuDialog();
            }
        });

        binding.vInit.setNothingText("暂无领奖记录～");
        binding.vInit.setNothingClick(v -> onNothingClick(v));
        binding.vInit.setErrClick(v -> onErrorClick(v));
        binding.vInit.setState(ListInitView.STATE_LOADING);

        // The three buttons differ only in the step type they pass to jumpByStepType: 0, 1 and 2.
        binding.btnGold.setOnClickListener(v -> onTabFirstClick(v));
        binding.btnSilver.setOnClickListener(v -> onTabSecondClick(v));
        binding.btnCopper.setOnClickListener(v -> onTabThirdClick(v));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNothingClick(View view) {
        // The broadcast is skipped only when the stored "is_cpl" value is exactly 1. The screen
        // closes either way.
        if (YdApplication.getInstance().getInt("is_cpl", 0) != 1) {
            Intent broadcast_nologin = new Intent("com.belnelin.ttqw.action_to_cpl");
            sendBroadcast(broadcast_nologin);
        }
        finish();
    }

    private void onErrorClick(View view) {
        // Retry from the error view reloads from page 1, so the list and the counts are both
        // fetched again.
        binding.vInit.setState(ListInitView.STATE_LOADING);
        onRefresh();
    }

    private void onTabFirstClick(View view) {
        int stepType = 0;
        jumpByStepType(stepType);
    }

    private void onTabSecondClick(View view) {
        int stepType = 1;
        jumpByStepType(stepType);
    }

    private void onTabThirdClick(View view) {
        int stepType = 2;
        jumpByStepType(stepType);
    }

    @Override
    public void onRefresh() {
        pendingRequests = 1;
        // With page at 1, the list callback takes its first-page branch. That branch replaces the
        // adapter data and resets the date labels.
        page = 1;

        UserEntity user = YdApplication.getInstance().getUserEntity();
        if (user != null) {
            // The subtitle is left unchanged when no user entity is stored.
            binding.tvSubTitle.setText(String.format("\u54de\u54deID: %d", user.userId));
        }

        showShanhuDialog();
        // The counts request is independent of the list request, and nothing here orders their
        // results.
        loadRecordCounts();
    }

    private void showShanhuDialog() {
        isLoadingMore = true;
        // Every list request, first or later, asks for 50 records and passes the same size to the
        // adapter.
        pageSize = 50;

        // The placeholder is hidden before the result arrives. It comes back only through setState
        // on an empty or failed first page.
        binding.vInit.setVisibility(View.GONE);
        binding.rvData.setVisibility(View.VISIBLE);

        RequestSender.send(new RGetTaskRecordRequest(page, pageSize), new ResultCallback(appContext, TaskRecordResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskRecordResult rst = (TaskRecordResult) result;
                if (rst == null || !rst.isSuccess() || rst.data == null || rst.data.list.size() <= 0) {
                    // An empty later page undoes the page++ from onBottomReached, so the next
                    // bottom reach asks for the same page again. For example, page 4 comes back
                    // empty, page returns to 3, and the next scroll requests 4 once more.
                    if (page > 1) {
                        page--;
                    } else {
                        binding.vInit.setState(ListInitView.STATE_NOTHING);
                        binding.vInit.setNothingText("暂无领奖记录～");
                    }
                } else {
                    if (page == 1) {
                        binding.vInit.hide();
                        // Clearing sToday and isFirst makes the first record of a fresh list
                        // always get a label.
                        sToday = "";
                        isFirst = false;
                        taskAdapter.setData(fillTimeLabels(rst.data.list), pageSize);
                    } else {
                        if (rst.data.list.size() > 0) {
                            taskAdapter.appendData(fillTimeLabels(rst.data.list), pageSize);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (page > 1) {
                    // On failure a later page is rolled back the same way. A failed first page
                    // shows the error view, whose click reloads.
                    page--;
                } else {
                    binding.vInit.setState(ListInitView.STATE_ERROR);
                }
            }

            @Override
            public void onFinish() {
                finishRefresh();
                // The flag is cleared only here, so paging stays blocked until the request has
                // finished.
                isLoadingMore = false;
            }
        });
    }

    private void loadRecordCounts() {
        // The counts reply is parsed as TaskRecordResult and only its jin, yin and tong fields are
        // read. A successful reply without data leaves the numbers as they were.
        RequestSender.send(new RGetTaskRecordNumRequest(), new ResultCallback(activity, TaskRecordResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TaskRecordResult rst = (TaskRecordResult) result;
                if (rst != null) {
                    if (rst.success) {
                        if(rst.data!=null) {
                            binding.tvGold.setText(String.format("%d", rst.data.jin));
                            binding.tvYin.setText(String.format("%d", rst.data.yin));
                            binding.tvTong.setText(String.format("%d", rst.data.tong));
                        }
                    } else {
                        ToastUtils.showMessage(activity, rst.msg);
                    }
                }
            }
        });
    }

    /**
     * Sets timeStr on the first record of each run of equal formatted dates and leaves the others
     * unchanged. It works on the given list in place and returns that same list. For example, with
     * state reset and dates A, A, B, B, sToday becomes A and record 1 gets A. Record 2 matches
     * while isFirst is true, so it gets no label. Record 3 differs, so sToday becomes B and it
     * gets B. Record 4 gets nothing. A next page that starts with B also gets no label on its
     * first record.
     */
    private List<TaskRecordEntity> fillTimeLabels(List<TaskRecordEntity> list) {
        taskList = list;
        for (TaskRecordEntity item : taskList) {
            // An empty sToday, as after a reset, is seeded with the first record's date so that
            // the comparison below has a value.
            if (!StringUtils.isNotEmpty(sToday)) {
                sToday = DateUtil.formatDate(item.createTime); // 当前显示的日期
            }

            String sItem = DateUtil.formatDate(item.createTime);
            if (sToday.equals(sItem)) {
                if (!isFirst) {
                    isFirst = true;
                    item.timeStr = sToday;
                }
            } else {
                sToday = sItem; // 新的日期
                item.timeStr = sToday;
            }
        }
        return taskList;
    }

    private void jumpByStepType(int stepType){
        // The progress dialog is closed in onFinish. A null result closes it without a message or
        // a dialog.
        showProgressDialog(activity);
        RequestSender.send(new RGetCanRecommendByStepTypeRequest(stepType), new ResultCallback(appContext, CanRecommendByStepTypeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                CanRecommendByStepTypeResult rst = (CanRecommendByStepTypeResult) result;
                if (rst != null) {
                    if (rst.success) {
                        // Only a successful check opens the dialog. The chosen step type is passed
                        // on with the fixed page label.
                        showHongbaoDialog(activity,"我的记录页面" , 0, stepType);
                    } else {
                        ToastUtils.showToast(activity, rst.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
