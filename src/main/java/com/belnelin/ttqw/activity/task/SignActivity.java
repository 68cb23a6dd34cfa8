/*
 * Shows the daily sign-in screen: the wallet balance, a seven-column grid of sign-in records, a
 * paged banner carousel, and the rule text from AppConfigManager. onRefresh starts three separate
 * requests for balance, records and banners, and each request's onFinish calls finishRefresh.
 * Tapping a grid item calls doSign. On success it broadcasts a finance change, reloads everything
 * and offers a share through ShareHelper, whose progress is reported through flowListener. A
 * broadcast with action account_invite_firstdialog_check only sets a flag; the next onResume
 * clears it and claims the extra sign-in reward through doExtraSign, which also reloads the
 * screen.
 */
package com.belnelin.ttqw.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.adapter.MainBannerAdapter;
import com.belnelin.ttqw.task.adapter.SignAdapter;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.ShareHelper;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.entity.fina.AccountEntity;
import com.belnelin.ttqw.entity.task.SignEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.request.ad.RGetSignListRequest;
import com.belnelin.ttqw.http.request.ad.RGoSignAddRequest;
import com.belnelin.ttqw.http.request.ad.RGoSignRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.http.result.task.SignListResult;
import com.belnelin.ttqw.listener.FlowListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.recyclerpager.HorizontalPageLayoutManager;
import com.belnelin.ttqw.widget.recyclerpager.PagingScrollHelper;

import java.util.List;

/**
 * Description:签到<br>
 */
public class SignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private TitleView titleView;//标题栏

    private SignAdapter signAdapter;//数据适配器
    private RecyclerView signRecycler;//列表控件
    private TextView moneyText;//钱包余额
    private PagingScrollHelper pagingHelper;//分页滑动辅助类
    private MainBannerAdapter bannerAdapter;//数据适配器
    private List<MainBannerEntity> bannerList;//数据列表

    private ShareHelper taskBusiness;//分享辅助类
    /**
     * Set by inviteReceiver and consumed in onResume, so the extra-reward request runs only once
     * the screen is back in the foreground. Several broadcasts before the next resume still lead
     * to a single doExtraSign call.
     */
    private boolean invitePending;
    /**
     * Registered in onCreate and unregistered in onDestroy. It only flips invitePending and never
     * sends a request itself.
     */
    private BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("account_invite_firstdialog_check")){
                invitePending = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the layout is set. onDestroy unregisters it, so these
        // two calls must stay paired.
        IntentFilter filter=new IntentFilter();
        filter.addAction("account_invite_firstdialog_check");
        registerReceiver(inviteReceiver, filter);

        setContentView(R.layout.activity_sign);
        onInitExtra();

        // ShareHelper reports share progress through flowListener. That field is initialised at
        // its declaration, so it is already non-null here even though it is declared further down.
        taskBusiness = new ShareHelper(this, 1, flowListener);
        // The rule text comes from the app config rather than a request, so pull-to-refresh does
        // not reload it.
        String signTips = AppConfigManager.getInstance().getSignTips();
        TextView tvRule = findViewById(R.id.tv_rule);
        tvRule.setText(signTips);
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void onInitExtra(){
        super.onInitExtra();
        //自定义标题栏
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("签到");
        titleView.setListener(new TitleView.TitleListener(){
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);//刷新颜色
        refreshLayout.setOnRefreshListener(this);

        // A tap on any grid item sends the same sign-in request; the tapped entity is not passed
        // on.
        signAdapter = new SignAdapter(this, new SignAdapter.OnSignClickListener() {
            @Override
            public void onSignClick(SignEntity signEntity) {
                doSign();
            }
        });

        signRecycler =  findViewById(R.id.rv_data);
        // Seven columns, one per weekday. Scrolling is disabled in both directions, so the grid
        // itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        signRecycler.setLayoutManager(layoutManager);
        signRecycler.setHasFixedSize(true);
        signRecycler.setAdapter(signAdapter);

        moneyText = findViewById(R.id.tv_money);

        ll_banner_tips = findViewById(R.id.ll_banner_tips);
        rc_banner = findViewById(R.id.rc_banner);
        bannerAdapter = new MainBannerAdapter(this);
        rc_banner.setAdapter(bannerAdapter);

        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(1, 1);
        rc_banner.setLayoutManager(manager);

        pagingHelper = new PagingScrollHelper(true);
        pagingHelper.attach(rc_banner);
        pagingHelper.setOnPageChangeListener(new PagingScrollHelper.OnPageChangeListener() {
            @Override
            public void onPageChange(int i) {
                // bannerList is null until the first successful banner response, so page changes
                // before that do nothing.
                if(bannerList != null){
                    pagingHelper.setLastPage(i == bannerList.size() - 1);
                    // Dots exist only when loadBanners saw more than one banner, so this guard
                    // keeps getChildAt within the dot views. Dot j matches banner page j.
                    if(bannerAdapter.getItemCount() > 1){
                        for (int j = 0; j < bannerAdapter.getItemCount(); j++) {
                            int id = 0;
                            if (j == i) {
                                id = R.drawable.dot_select;
                            } else {
                                id = R.drawable.dot;
                            }
                            ll_banner_tips.getChildAt(j).setBackgroundResource(id);
                        }
                    }
                }
            }

            @Override
            public void onPageClick(int i) {
                // Ignores clicks on an index past the adapter's items.
                if(bannerAdapter != null && bannerAdapter.getItemCount() > i){
                    MainBannerEntity entity = (MainBannerEntity) bannerAdapter.getItem(i);
                    // The click is reported under banner_place2 with the banner id before the
                    // jump. stepKey carries the page index, e.g. banner_0 for the first page.
                    String stepKey = "banner_" + i;
                    AppRequests.reportStat(activity, "banner_place2", 2,entity.id+"");
                    JumpManager.getInstance().jumpWithLogin(activity, entity, stepKey);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume does not claim the reward
        // again.
        if(invitePending){
            invitePending = false;
            doExtraSign();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(inviteReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // One count per request started below; each of the three onFinish callbacks calls
        // finishRefresh.
        pendingRequests = 3;
        loadAccount();
        loadSignList();
        loadBanners();
    }

    /**
     * 获取账户余额
     */
    private void loadAccount()
    {
        AppRequests.loadAccount(getApplicationContext(), new AppRequests.AccountCallback() {
            @Override
            public void onSuccess(AccountEntity data) {
                // On failure the label shows a dash instead of keeping the old balance.
                moneyText.setText(StringUtils.formatDecimal(data.hulubi, 2)+"元");
            }

            @Override
            public void onFail() {
                moneyText.setText("-");
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * 获取签到记录列表
     */
    private void loadSignList(){
        RequestSender.send(new RGetSignListRequest(), new ResultCallback(this, SignListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                SignListResult jsonResult = (SignListResult) result;
                if(jsonResult != null && jsonResult.isSuccess() && jsonResult.data != null && jsonResult.data.size() > 0){
                    // The weekday of the first record decides how many empty cells go in front of
                    // it. A result of 3 prepends three status -1 placeholders, so the first real
                    // record lands in the fourth column of the seven-column grid.
                    int count = DateUtil.getDayOfWeek(jsonResult.data.get(0).signDay);
                    // Results of 7 or more add no placeholders.
                    if(count < 7){
                        for (int i = 0; i < count; i++) {
                            SignEntity entity = new SignEntity();
                            entity.status = -1;
                            jsonResult.data.add(0, entity);
                        }
                    }
                    // The placeholders are inserted into the response list itself before it is
                    // handed to the adapter.
                    signAdapter.setData(jsonResult.data);
                }else{
                    // A failed, null or empty response leaves the previous grid in place and only
                    // shows a toast.
                    ToastUtils.show(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                finishRefresh();
            }
        });
    }

    /**
     * 获取轮播广告列表
     */
    private void loadBanners(){
        RequestSender.send(new RGetMainBannerRequest(2), new ResultCallback(this, HomeBannerResult.class) {

            @Override
            public void onResult(BaseResult result) {
                HomeBannerResult jsonResult = (HomeBannerResult) result;
                // A failed or empty banner response leaves the previous banners, dots and size
                // untouched and shows no message.
                if(jsonResult != null && jsonResult.isSuccess() && jsonResult.data != null && jsonResult.data.size() > 0){
                    bannerList = jsonResult.data;
                    ll_banner_tips.removeAllViews();
                    // A single banner gets no dots, which matches the guard in onPageChange.
                    if(bannerList.size() > 1){
                        int tipsSize = ViewUtils.dp2px(activity, 5);
                        for (int i = 0; i < bannerList.size(); i++) {
                            //初始化点  并添加到布局中
                            View view = new View(activity);
                            view.setBackgroundResource(i == 0 ? R.drawable.dot_select : R.drawable.dot);
                            // Each dot is 5dp square, but its left and right margins are 10 raw
                            // pixels, not dp. The first dot starts as selected.
                            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(tipsSize, tipsSize);
                            ((LinearLayout.LayoutParams) layoutParams).leftMargin = 10;
                            ((LinearLayout.LayoutParams) layoutParams).rightMargin = 10;
                            view.setLayoutParams(layoutParams);
                            ll_banner_tips.addView(view);
                        }
                    }

                    int windowWidth = ViewUtils.getScreenWidth(appContext);
                    // The height follows the first banner's aspect ratio applied to the screen
                    // width minus 20 px; a zero width is skipped to avoid dividing by zero.
                    // Example: a 1080 screen and a 700 by 300 banner give 1060*300/700 = 454 after
                    // integer division. Multiplying first keeps that precision.
                    if(bannerList.get(0).width > 0){
                        int bannerHeight = (windowWidth - 20) * bannerList.get(0).height / bannerList.get(0).width;
                        ViewUtils.setViewSize(SignActivity.this, rc_banner, windowWidth, bannerHeight);
                    }

                    bannerAdapter.setData(bannerList);
                    // Called after setData, so the paging helper works on the new items.
                    pagingHelper.refresh();
                }
            }

            @Override
            public void onFinish(){
                finishRefresh();
            }
        });
    }

    /**
     * 签到
     */
    private void doSign(){
        // The progress dialog is dismissed in onFinish on every outcome.
        showProgressDialog(appContext);
        RequestSender.send(new RGoSignRequest(), new ResultCallback(this, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if(result != null){
                    if(result.isSuccess()){
                        // Other receivers of this action can update their balance; onRefresh
                        // reloads this screen's balance, grid and banners.
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                        onRefresh();
                        //弹框
                        final ConfirmDialog signDialog = new ConfirmDialog(activity);
                        signDialog.setMessage("签到成功！\n分享即可获得额外签到奖励");
                        signDialog.setButtons(new DialogButton(activity.getString(R.string.cancel),
                                        new DialogClickListener() {
                                            @Override
                                            public void onClick() {
                                                signDialog.dismiss();
                                            }

                                        }),
                                new DialogButton("立即去分享", appContext.getResources().getColor(R.color.soft),
                                        new DialogClickListener() {
                                            @Override
                                            public void onClick() {
                                                signDialog.dismiss();
                                                // The share runs through ShareHelper, and its
                                                // progress dialog is driven by flowListener.
                                                taskBusiness.share(2, 2);
                                            }
                                        }));
                        // The dialog is skipped if the activity is finishing by the time the
                        // response arrives.
                        if (!activity.isFinishing() && !signDialog.isShowing()) {
                            signDialog.show();
                        }
                    }else{
                        // A rejected sign-in shows the server message; a null result and a request
                        // error each show a generic error string.
                        ToastUtils.show(appContext, result.msg);
                    }
                }else{
                    ToastUtils.show(appContext, getString(R.string.err1));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err0));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                finishRefresh();
            }
        });
    }

    /**
     * 领取额外签到奖励
     */
    private void doExtraSign(){
        // Runs from onResume after the invite broadcast. It follows the same flow as doSign, but
        // the success dialog shows the server message with a single confirm button.
        showProgressDialog(appContext);
        RequestSender.send(new RGoSignAddRequest(), new ResultCallback(this, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if(result != null){
                    if(result.isSuccess()){
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
                        onRefresh();
                        final ConfirmDialog signDialog = new ConfirmDialog(activity);
                        signDialog.setMessage(result.msg);
                        signDialog.setButtons(new DialogButton(activity.getString(R.string.sure),
                                appContext.getResources().getColor(R.color.soft),
                                new DialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        signDialog.dismiss();
                                    }

                                }));
                        if (!activity.isFinishing() && !signDialog.isShowing()) {
                            signDialog.show();
                        }
                    }else{
                        ToastUtils.show(appContext, result.msg);
                    }
                }else{
                    ToastUtils.show(appContext, getString(R.string.err1));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err0));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                finishRefresh();
            }
        });
    }

    /**
     * Declared after the methods but assigned in onInitExtra, before any request or page callback
     * uses them.
     */
    private LinearLayout ll_banner_tips;//轮播图标记
    private RecyclerView rc_banner;//轮播列表控件

    // 数据回参
    private FlowListener flowListener = new FlowListener() {
        @Override
        public void onStart() {
            // Each end state of a share flow dismisses the progress dialog shown here; only
            // onError also shows a toast.
            showProgressDialog(appContext);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(appContext, msg);
            dismissProgressDialog();
        }

        @Override
        public void onSuccess(String msg, String tips) {
            dismissProgressDialog();
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }

    };
}
