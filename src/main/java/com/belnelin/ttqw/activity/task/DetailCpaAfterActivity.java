/*
 * Shows a CPA task's detail page with its step list and, at the bottom, one recommended CPL task
 * card. A refresh fires two independent requests. loadTaskDetail fills the header and then chains
 * fetchCardPrice and fetchCpaFinishData (through updateRewards) before handing the steps to
 * TaskStepAdapter. showShanhuDialog fills or hides the bottom card. Both requests end in
 * finishRefresh, and pendingRequests is set to match their count. taskDetail and cplTask are
 * shared with the scroll and click listeners, which skip their work while those are still null.
 */
package com.belnelin.ttqw.activity.task;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.CplFinishCallback;
import com.belnelin.ttqw.activity.callback.FloatDataCallback;
import com.belnelin.ttqw.entity.task.TaskCpaFinishEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskCpaDetailRequest;
import com.belnelin.ttqw.http.request.task.RGetTaskCpaAfterCplRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCpaDetailResult;
import com.belnelin.ttqw.http.result.task.TaskCplListResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

/**
 * Pull-to-refresh calls onRefresh, the same entry point onCreate uses for the first load.
 */
public class DetailCpaAfterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout bottomLayout;
    private ImageView bgImage;
    private NestedScrollView scrollView;

    private RecyclerView stepList;
    private TaskStepAdapter stepAdapter;

    private LinearLayout topLayout;
    private SimpleDraweeView cplImage;
    private TextView cplNameView;
    private TextView cplDesView;
    private TextView cplTagView;
    private TextView cplPriceView;

    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque; onInitExtra sets it to
     * statusBarHeight.
     */
    private int scrollThreshold;
    /**
     * Stops the opaque branch of the scroll listener from re-running ImmersionBar on every scroll
     * event past the threshold; it is cleared again whenever the view scrolls back under the
     * threshold.
     */
    private boolean titleShown;
    /**
     * Filled from the intent extra (0 when missing) and sent as the only argument of
     * RGetTaskCpaDetailRequest.
     */
    private int navBarHeight;
    private TextView tvTipOne, tvTipTwo, tvHeaderRight;

    /**
     * Replaced only by a successful detail response; updateRewards edits its adSteps in place
     * before they reach the adapter.
     */
    private TaskEntity taskDetail;
    /**
     * First entry of the CPL list; stays null until that list loads, so tapping the bottom card
     * earlier does nothing.
     */
    private TaskEntity cplTask;
    /**
     * Index of the last step with status 2. It is not reset between refreshes, so when no step has
     * that status it keeps its earlier value, which is 0 on the first load.
     */
    private int activeStepIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navBarHeight = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        setContentView(R.layout.activity_detail_after);
        // Runs after setContentView because every findViewById below needs the inflated layout.
        onInitExtra();
        // Starts the first load directly, without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        bottomLayout = findViewById(R.id.ll_bottom);
        tvTipOne = findViewById(R.id.tv_price);
        tvTipTwo = findViewById(R.id.tv_tag);
        tvHeaderRight = findViewById(R.id.tv_des);
        cplNameView = findViewById(R.id.tv_cpl_name);
        cplDesView = findViewById(R.id.tv_cpl_des);
        cplTagView = findViewById(R.id.tv_cpl_tag);
        cplPriceView = findViewById(R.id.tv_cpl_price);
        cplImage = findViewById(R.id.img_cpl);

        titleView = findViewById(R.id.v_title);
        titleView.setTitle("");
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        // The bar starts fully transparent; the scroll listener raises its alpha as the content
        // moves up.
        titleView.setColorAlpha(0, true);
        titleView.setTransStyle();

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        topLayout = findViewById(R.id.ll_top);
        bgImage = findViewById(R.id.img_bg);
        int w = ViewUtils.getScreenWidth(activity);
        // Keeps the banner at a 375:135 ratio with integer math, e.g. a 1080 px screen gives 1080
        // * 135 / 375 = 388 px high.
        ViewUtils.setViewSize(activity, bgImage, w, w * 135 / 375);
        scrollThreshold = statusBarHeight;
        int topHeight = statusBarHeight + ViewUtils.dp2px(activity, 22);
        int bottomHeight = statusBarHeight + ViewUtils.dp2px(activity, 22);
        // Pushes the top content below the status bar plus 22 dp, since the title bar is drawn
        // transparent over it.
        topLayout.setPadding(0, topHeight, 0, 0);

        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY < scrollThreshold){
                    // Alpha grows linearly below the threshold, e.g. a threshold of 60 and scrollY
                    // 30 give 255 * 30 / 60 = 127.
                    int alpha = 255 * scrollY / scrollThreshold;
                    titleShown = false;
                    titleView.setColorAlpha(alpha, true);
                    titleView.setTitle("");
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
                } else if(!titleShown){
                    // Entered once per crossing. If taskDetail has not loaded yet, the title stays
                    // empty until the view scrolls back under the threshold and crosses it again.
                    titleShown = true;
                    titleView.setColorAlpha(255, false);
                    if(taskDetail != null){
                        titleView.setTitle(taskDetail.title);
                    }
                    ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
                }
            }
        });

        stepList = findViewById(R.id.rv);
        stepAdapter = new TaskStepAdapter(this);
        stepList.setLayoutManager(new LinearLayoutManager(this));
        stepList.setAdapter(stepAdapter);

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cplTask != null){
                    JumpManager.getInstance().openTaskWithLogin(activity, cplTask, "");
                }
            }
        });

        AppConfigManager.getInstance().setDinTypeface(activity, cplPriceView);
    }


    @Override
    public void onRefresh() {
        // One slot for each of the two requests below, whose onComplete handlers each call
        // finishRefresh.
        pendingRequests = 2;
        loadTaskDetail();
        showShanhuDialog();
    }

    private void showShanhuDialog() {
        String deviceId = YdApplication.getInstance().getDeviceCode();
        RequestSender.send(new RGetTaskCpaAfterCplRequest(deviceId), new ResultCallback(activity, TaskCplListResult.class) {
            @Override
            public void onResult(BaseResult r) {
                TaskCplListResult res = (TaskCplListResult) r;
                // Only the first list entry is used; an empty, failed or null result hides the
                // card instead.
                if(res != null && res.isSuccess() && res.data != null && res.data.size() > 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    cplTask = res.data.get(0);
                    ImageLoader.load(cplImage, Uri.parse(cplTask.logo));
                    // The name joins the title, the issue number and a fixed suffix.
                    cplNameView.setText(cplTask.title + cplTask.issueNO + "\u671f");
                    cplDesView.setText(cplTask.subTitle);
                    cplTagView.setText("\u8d85\u7ea7\u7b80\u5355");
                    cplPriceView.setText(StringUtils.formatDecimal(cplTask.incomeAll, 2) + "\u5143");
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                bottomLayout.setVisibility(View.GONE);
                ToastUtils.show(appContext, "\u64cd\u4f5c\u5931\u8d25.");
            }

            @Override
            public void onComplete() {
                finishRefresh();
            }
        });
    }

    private void loadTaskDetail() {
        RequestSender.send(new RGetTaskCpaDetailRequest(navBarHeight), new ResultCallback(activity, TaskCpaDetailResult.class) {
            @Override
            public void onResult(BaseResult r) {
                TaskCpaDetailResult res = (TaskCpaDetailResult) r;
                if(null != res && res.isSuccess() && res.data != null) {
                    taskDetail = res.data;
                    tvHeaderRight.setText(taskDetail.subTitle);
                    AppConfigManager.getInstance().setDinTypeface(activity, tvTipOne);
                    // Only the first label is shown; with no labels the view keeps whatever text
                    // it had before.
                    if(taskDetail.labels.size() > 0){
                        tvTipTwo.setText(taskDetail.labels.get(0).content);
                    }
                    ImageLoader.load((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(taskDetail.logo));
                    ((TextView) findViewById(R.id.tv_name)).setText(taskDetail.title);


                    // The last step with status 2 is the active one
                    if(taskDetail.adSteps != null && taskDetail.adSteps.size() > 0) {
                        // The loop keeps overwriting the index, so the last match wins, e.g.
                        // statuses [1, 2, 2, 0] leave activeStepIndex at 2.
                        for(int i = 0; i < taskDetail.adSteps.size(); i++){
                            if(taskDetail.adSteps.get(i).status == 2){
                                activeStepIndex = i;
                            }
                        }
                        // The card price is looked up by the active step's stepType, and
                        // updateRewards runs with it whatever value comes back.
                        AppConfigManager.getInstance().fetchCardPrice(activity, taskDetail.adSteps.get(activeStepIndex).stepType, new FloatDataCallback() {
                            @Override
                            public void calldata(boolean fetched, float reward) {
                                if(reward > 0){
                                    updateRewards(reward);
                                } else {
                                    updateRewards(reward);
                                }
                            }
                        });
                    }

                } else {
                    ToastUtils.show(appContext, "\u6682\u65e0\u4efb\u52a1");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, "\u64cd\u4f5c\u5931\u8d25.");
            }

            @Override
            public void onComplete() {
                finishRefresh();
            }
        });
    }

    /**
     * Writes the price into every step with status 2, not only the one at activeStepIndex. When
     * finish data exists, it also marks each step that getTodayTaskDone reports as 1 and adds the
     * daily prize to its reward. The steps are then rendered in either case.
     */
    private void updateRewards(float activeStepPrice){
        AppConfigManager.getInstance().fetchCpaFinishData(activity, new CplFinishCallback() {
            @Override
            public void onFinishLoaded(boolean fetched, List<TaskCpaFinishEntity> finishs) {
                if(finishs != null) {
                    for(int i = 0; i < taskDetail.adSteps.size(); i++){
                        if(taskDetail.adSteps.get(i).status == 2){
                            taskDetail.adSteps.get(i).cardMoney = activeStepPrice;
                        }
                        if(getTodayTaskDone(taskDetail.adSteps.get(i).stepId, finishs) == 1){
                            // Step already done today: mark it and add the daily prize
                            taskDetail.adSteps.get(i).todayTaskDone = 1;
                            taskDetail.adSteps.get(i).reward += AppConfigManager.getInstance().getTodayTaskPrize();
                        }
                    }
                } else {
                    if(taskDetail.adSteps.size() > 0) {
                        // No finish data: only set the active step price
                        for(int i = 0; i < taskDetail.adSteps.size(); i++){
                            if(taskDetail.adSteps.get(i).status == 2){
                                taskDetail.adSteps.get(i).cardMoney = activeStepPrice;
                            }
                        }
                    }
                }

                // Large totals drop their decimals to fit, e.g. "1234.50" has 7 characters and
                // becomes "1234", while "12.50" stays as it is.
                String price = StringUtils.formatDecimal(taskDetail.incomeAll, 2);
                if(price.length() > 6 && price.contains(".")){
                    price = price.substring(0, price.lastIndexOf("."));
                }
                tvTipOne.setText(price + "");
                stepAdapter.setTaskEntity(taskDetail);
                stepAdapter.setData(taskDetail.adSteps);
            }

            @Override
            public void onEmpty() {

            }
        }, taskDetail.adId, taskDetail.aimType);
    }
}
