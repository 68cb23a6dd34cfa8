/*
 * Lists the user's daily tasks and lets each one be claimed. onCreateView reads HTML rule text
 * from the "daily_data" argument. onViewCreated binds every view in onLazyLoad and then calls
 * onRefresh, so request callbacks always find initView and recyclerView set. As the page scrolls,
 * the transparent title bar fades to solid over an 80dp distance. Links in the rule text are
 * parsed as JSON jump targets. Claiming a task shows a reward dialog and reloads the list.
 */
package com.belnelin.ttqw.activity.task;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.dialog.DailyRewardDialog;
import com.belnelin.ttqw.adapter.task.DailyAdapter;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.task.TodayDailyEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetToadayDailyListRequest;
import com.belnelin.ttqw.http.request.RGetToadayDailyRewareRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TodayDailyListResult;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ListInitView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

/**
 * 日常任务
 */

public class DailyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DailyAdapter.DailyListener {

    private ListInitView initView;
    private TextView todayTextView; //今日任务
    private DailyAdapter dailyAdapter;
    private DailyRewardDialog rewardDialog;
    private TextView ruleTextView;
    private LinearLayout ruleLayout;
    private String dailyData;
    private RecyclerView recyclerView;
    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_daily_task, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stored before onLazyLoad runs, because bindRuleText reads it while the views are
            // being bound.
            dailyData = bundle.getString("daily_data");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyLoad();
        ready = true;
        // The first fetch starts only after onLazyLoad has created the adapter and status views.
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        ruleLayout = rootView.findViewById(R.id.ll_guize);
        ruleLayout.setVisibility(View.GONE);
        ruleTextView = rootView.findViewById(R.id.tv_tips);
        ruleTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        titleView = rootView.findViewById(R.id.v_title);
        titleView.setTitle("");
        titleView.setTransStyle();
        // The bar starts at alpha 0, fully transparent, and becomes opaque only through the scroll
        // listener below.
        titleView.setColorAlpha(0, true, R.mipmap.ic_task_kefu_white, Color.parseColor("#6351DF"));
        titleView.setBackListener(this::onBackClick);
        titleView.setImgRightClickListener(R.mipmap.ic_task_kefu_white , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().openCustomerService(activity);
            }
        });

        headerView = rootView.findViewById(R.id.layout);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // pageIndex is reused here as the fade distance in pixels, which is 80dp. After scrolling
        // halfway (40dp) the alpha is 127, because 255/2 is rounded down by integer division.
        pageIndex = ScreenUtil.dp2px(activity, 80);
        // The header keeps a 375:240 ratio to screen width; for example, a 1080px-wide screen
        // gives 1080 * 240 / 375 = 691px tall, rounded down.
        ScreenUtil.setViewSize(activity, headerView, screenWidth, screenWidth * 240 / 375);

        todayTextView = rootView.findViewById(R.id.tv_today);
        // The fragment is the listener; taps on this view reach onClick below.
        todayTextView.setOnClickListener(this);

        swipeRefreshLayout = rootView.findViewById(R.id.lay_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(R.id.rv_data);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        dailyAdapter = new DailyAdapter(activity);
        dailyAdapter.setListener(this);
        recyclerView.setAdapter(dailyAdapter);

        initView = rootView.findViewById(R.id.v_init);
        initView.setNothingText("暂无任务～");
        initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after an error shows the loading state again and refetches the list.
                initView.setStatus(ListInitView.STATUS_LOADING);
                onRefresh();
            }
        });
        initView.setStatus(ListInitView.STATUS_LOADING);

        scrollView = rootView.findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < pageIndex) {
                    int alpha = scrollY * 255 / pageIndex;
                    // loaded records whether full opacity has already been applied; it is cleared
                    // whenever the page is back inside the fade zone.
                    loaded = false;
                    titleView.setColorAlpha(alpha, true,R.mipmap.ic_task_kefu_white, Color.parseColor("#6351DF"));
                } else if (loaded == false) {
                    loaded = true;
                    titleView.setColorAlpha(255, true,R.mipmap.ic_task_kefu_white, Color.parseColor("#6351DF"));
                }
            }
        });

        bindRuleText();
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    private void bindRuleText() {
        if (StringUtil.isNotEmpty(dailyData)) {
            // The rule block is shown only when rule text was passed in; otherwise it stays
            // hidden.
            ruleLayout.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);

            RichText.from(StringUtil.formatHtml(dailyData)).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Each link URL inside the rule HTML is parsed as JSON into a JumpEntity;
                    // returning true marks the click as handled.
                    JumpEntity jumpEntity = JSON.parseObject(url , JumpEntity.class);
                    JumpManager.getInstance().jump(activity , jumpEntity ,"");
                    return true;
                }
            }).into(ruleTextView);
        } else {
            ruleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Assumes the host is TodayTaskActivity and switches it to its first tab.
        if (v.getId() == R.id.tv_today) {
            ((TodayTaskActivity) activity).switchTab(0);
        }
    }

    @Override
    public void onRefresh() {
        pendingRequests = 1;

        RequestSender.send(new RGetToadayDailyListRequest(), new HttpCallback(activity, TodayDailyListResult.class) {
            @Override
            public void onResult(BaseResult br) {
                super.onResult(br);
                TodayDailyListResult result = (TodayDailyListResult) br;
                // A successful response with an empty list shows the same empty state as a null or
                // rejected result.
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    initView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    dailyAdapter.replaceItems(result.data);
                } else {
                    initView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initView.setStatus(ListInitView.STATUS_EMPTY);
                    initView.setNothingText("暂无任务～");
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                initView.setVisibility(View.VISIBLE);
                // On failure only the status view changes; recyclerView keeps its previous
                // visibility.
                initView.setStatus(ListInitView.STATUS_ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The refresh spinner stops in onEnd, not onFinish.
                stopRefresh();
            }
        });
    }

    @Override
    public void onItemClick(final TodayDailyEntity entity) {
        showLoading();
        // The claim is identified by the task's type and requiretTotalNum.
        RequestSender.send(new RGetToadayDailyRewareRequest(entity.type, entity.requiretTotalNum), new HttpCallback(activity, BaseResult.class) {
            @Override
            public void onResult(BaseResult br) {
                super.onResult(br);
                if (br != null) {
                    if (br.isSuccess()) {
                        // The event name joins both values; for type 3 and total 5 it is
                        // "daily_3_5".
                        EventTracker.onEvent(activity, "daily_" + entity.type + "_" + entity.requiretTotalNum);
                        // A new dialog is made for each successful claim, and its reference is
                        // cleared when it is dismissed.
                        rewardDialog = new DailyRewardDialog(activity, entity);
                        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
                            rewardDialog.show();
                        }
                        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                rewardDialog = null;
                            }
                        });
                        // Reloads the list so the claimed task shows its new state.
                        onRefresh();
                    } else {
                        ToastUtil2.show(activity, br.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The loading shown at the start of the claim is hidden in onEnd, on both success
                // and failure.
                hideLoading();
            }
        });
    }

    @Override
    public void onTopClick() {
        int[] location = com.belnelin.ttqw.guide.AdDialogManager.getInstance().getLocation(ruleLayout);
        // Scrolls by the second coordinate that getLocation returns for the rule layout, moving
        // the page toward the rules.
        scrollView.smoothScrollBy(0, location[1]);
    }
}
