/*
 * Shared base for the app's fragments, tracking the host activity, first-time lazy loading,
 * pull-to-refresh state and a loading dialog, with network helpers for card lists and config
 * values. onAttach captures the host activity, which most methods use. onCreateView registers a
 * broadcast receiver that onDestroy removes; onViewCreated registers with EventBus, reports a page
 * statistic and starts refreshData and lazy loading, and onDestroyView undoes the request and
 * EventBus side. When the receiver hears the task-finish broadcast, it shows a reward claim dialog
 * for the current task, whose empty callback leads through loadAd to an app-download ad task.
 * Visibility changes from a pager or from show/hide transactions call refreshData again.
 */
package com.belnelin.ttqw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetix.comm_dealer.tools.StatusBarUtils;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.TicketListCallback;
import com.belnelin.ttqw.activity.dialog.FixedSizeDialog;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.BusinessController;
import com.belnelin.ttqw.dialog.TaskPopupDialog;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskTopTodayEntity;
import com.belnelin.ttqw.event.EventHub;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.cardticket.RGetCardTodayRequest;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.http.result.cardticket.NewCardListResult;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.shanhu.ad_v3.AppDownloadAdTask;
import com.belnelin.ttqw.shanhu.dialog2.ClaimRewardDialog;
import com.belnelin.ttqw.swiperefreshlayout.AdvanceSwipeRefreshLayout;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment implements View.OnClickListener, ActivityListener {
    public String className;
    public String configValue;
    public boolean needRefresh;
    public int page = 1;
    public List<String> names = new ArrayList<>();
    public TaskEntity task;
    public TitleView titleView;
    public boolean loaded;
    public boolean visibleToUser = false;
    public String tag;
    public NestedScrollView scrollView;
    public FixedSizeDialog taskDialog;
    public AdvanceSwipeRefreshLayout swipeRefresh;
    public int pageIndex;
    public TaskTopTodayEntity taskTopToday;
    protected Activity activity;
    protected SwipeRefreshLayout swipeLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected SwipeRefreshLayout refreshLayout;
    protected View rootView;
    protected List<Fragment> childFragments;
    protected AdBannerHelper helper;
    protected boolean ready;
    /**
     * Set only by onLazyLoad, which lazyLoad checks so the first load happens once.
     */
    private boolean lazyLoaded;
    protected boolean refreshing;
    protected int state;
    protected String name;
    public BusinessController businessHelper;
    protected Fragment currentFragment = null;
    protected List<Fragment> fragments;
    protected View contentView;
    protected int currentIndex = -1;
    protected int pageCount;
    protected int pageSize = 10;

    /**
     * 未完成请求数量 值>0表示有请求 <=0表示请求处理完
     */
    protected int pendingRequests = 0;

    protected boolean isRefreshing = false;
    public int statusBarHeight;
    public int screenHeight;
    public com.app.hubert.guide.core.Controller guideHelper;
    public TaskPopupDialog adDialog;
    private ClaimRewardDialog shanhuDialog;

    /**
     * Builds the claim dialog only when none is held, and its onEmpty callback continues into
     * loadAd.
     */
    private void showShanhuDialog(TaskEntity taskEntity) {
        if (shanhuDialog == null) {
            shanhuDialog =
                    new ClaimRewardDialog(activity, taskEntity, new EmptyRetryCallback() {
                        @Override
                        public void onEmpty() {
                            loadAd();

                        }

                        @Override
                        public void onRetry() {

                        }


                    });

        }
        if (!activity.isFinishing() && !shanhuDialog.isShowing()) {
            shanhuDialog.show();
        }
        // Clearing the reference on dismiss makes the next broadcast build a new dialog with the
        // task current at that time; a dialog still held is reused with the task it was built for.
        shanhuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                shanhuDialog = null;
            }
        });

    }


    private void showAdDialog(TaskEntity task) {
        AppDownloadAdTask appDownloadAdTask = new AppDownloadAdTask(activity, 103, task);
        appDownloadAdTask.showLoading();
    }


    /**
     * Does nothing without a current task. Otherwise it asks AppConfigManager to check the task's
     * adId and opens the download ad task only from the onEmpty branch; a string result changes
     * nothing.
     */
    public void loadAd() {
        if (task != null) {
            AppConfigManager.getInstance().checkTask(activity, task.adId, false, new StringCallback() {
                @Override
                public void onStringResult(String result) {


                }

                @Override
                public void onEmpty() {
                    showAdDialog(task);
                }
            });
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be hosted by an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so subclasses that override onCreateView must call super.
        activity.unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_shanhu_sdk_task_finish");
        // With RECEIVER_NOT_EXPORTED, other apps cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(activity, finishReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Fragment's own onCreateView returns null unless a layout id was given to its
        // constructor, so subclasses return their own view after calling this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.belnelin.ttqw.action_shanhu_sdk_task_finish".equals(action)) {
                // The claim dialog needs a task; without one, the broadcast is only logged.
                if (task != null) {
                    LogUtil.log("ssssss", task.adId + "");
                    showShanhuDialog(task);

                } else {
                    LogUtil.log("ssssss1111111111", "shuju");

                }
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus.register throws when the class and its superclasses have no @Subscribe method,
        // which getNull below supplies for every subclass.
        EventBus.getDefault().register(this);
        refreshData();
        className = getClass().getName();
        // Keeps the text after the last dot, so a name like com.example.HomeFragment becomes
        // HomeFragment.
        className = className.substring(className.lastIndexOf(".") + 1);
        AppRequests.reportStat(activity, className, 1, "");
        statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Every screen sizes widths with this field (375-wide ratios), so it holds the screen width.
        screenHeight = ViewUtils.getScreenWidth(activity);
        // The user-visible hint defaults to true, so fragments outside a hint-driving pager load
        // at once, while pager pages that are not yet shown wait for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            lazyLoad();
        }


    }

    public boolean isUserVisible() {
        return visibleToUser;
    }

    public boolean isViewReady() {
        return getView() != null;
    }

    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    /**
     * Runs onLazyLoad the first time the fragment's view is there and it is visible, unless the
     * fragment has already run it itself.
     */
    private void lazyLoad() {
        // Without a view there is nothing to set up, so the call is skipped and repeated later
        // from onViewCreated.
        if (!lazyLoaded && isViewReady()) {
            onLazyLoad();
        }
    }

    /** Finds and sets up the views: once, by the fragment itself or on its first showing. */
    protected void onLazyLoad() {
        // Subclasses that override this must call super or set lazyLoaded themselves, or every
        // later visibility change runs it again.
        lazyLoaded = true;
    }

    protected void stopRefresh() {
        // swipeRefresh is listed with the others because AdvanceSwipeRefreshLayout is a
        // SwipeRefreshLayout; null fields are skipped, so a screen may use any one of the four.
        for (SwipeRefreshLayout s : new SwipeRefreshLayout[]{swipeLayout, swipeRefresh, swipeRefreshLayout, refreshLayout}) {
            if (s != null) {
                s.setRefreshing(false);
            }
        }
    }

    public void showLoading() {
        showTaskDialog(activity);
    }

    public void hideLoading() {
        dismissTaskDialog();
    }

    public void refreshData() {

    }

    /**
     * 刷新完成
     */
    protected void finishRefresh() {
        // For example, with pendingRequests set to 2 for two requests, the first finish leaves 1
        // and keeps the spinner, and the second reaches 0 and stops it. Going below zero still
        // stops it.
        --pendingRequests;
        if (pendingRequests <= 0) {
            stopRefresh();
        }
    }

    /**
     * 显示任务处理对话框
     */
    public void showTaskDialog(Context context) {
        // The dialog is built once and reused until dismissTaskDialog drops it; nothing is shown
        // while the activity is finishing or if the dialog is already up.
        if (taskDialog == null) {
            taskDialog = new FixedSizeDialog(activity, null);
        }
        if (!activity.isFinishing()) {
            if (!taskDialog.isShowing()) {
                taskDialog.show();
            }
        }
    }

    /**
     * 取消任务处理对话框
     */
    protected void dismissTaskDialog() {
        // Any exception from dismiss is ignored. The reference is cleared only when the dialog was
        // showing, so a dialog that was never shown is kept for reuse.
        try {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
                taskDialog = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onViewCreated, so refreshData overrides must cope with a missing
        // view; lazyLoad is then skipped and runs later from onViewCreated.
        if (isVisibleToUser) {
            refreshData();
            lazyLoad();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on show/hide transactions, not on the first add, so onViewCreated covers the
        // first refresh.
        if (!hidden) {
            refreshData();
        }

    }

    protected void initData() {

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 获取卡券信息
     */
    public void loadCardList(TicketListCallback callback) {
        RGetCardTodayRequest req = new RGetCardTodayRequest();
        final ResultCallback cb = new ResultCallback(activity, NewCardListResult.class) {
            @Override
            public void onSuccess(BaseResult r) {
                NewCardListResult result = (NewCardListResult) r;
                // The callback gets true and the list only when the call succeeded with a
                // non-empty list; an empty list gives false and null, as does an error.
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    if (callback != null) {
                        callback.calldataList(true, result.data);
                    }
                } else {
                    if (callback != null) {
                        callback.calldataList(false, null);
                    }


                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.calldataList(false, null);
                }
            }
        };
        RequestSender.send(req, cb);
    }

    public int[] getViewLocation(View v) {
        // Filled by the view as x then y in screen pixels.
        int[] location = new int[2];
        v.getLocationOnScreen(location);//获取在屏幕上的绝对坐标
        return location;
    }

    /**
     * 加载配置项
     */
    public void loadConfig(String code, StringCallback callback) {
        RGetConfigRequest req = new RGetConfigRequest();
        ResultCallback cb = new ResultCallback(activity, ConfigResult.class) {
            @Override
            public void onSuccess(BaseResult r) {
                ConfigResult result = (ConfigResult) r;
                // The whole result is stored in the application first, and configValue is then
                // looked up by code. That field keeps the value as a side effect even when no
                // callback is given.
                if (result != null && result.isSuccess() && result.data != null) {
                    YdApplication.getInstance().setConfigResult(result);
                    configValue = AppConfigManager.getInstance().getConfig(code);
                    // Only a non-empty value goes to onStringResult; a missing or empty value, a
                    // failed result and a network error all end in onEmpty.
                    if (callback != null && StringUtils.isNotEmpty(configValue)) {
                        callback.onStringResult(configValue);
                    } else {
                        if (callback != null) {
                            callback.onEmpty();
                        }
                    }


                } else {
                    if (callback != null) {
                        callback.onEmpty();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        };
        RequestSender.send(req, cb);
    }

    /**
     * No-op subscriber that lets register in onViewCreated succeed for subclasses that declare
     * none of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNull(EventHub hub) {

    }


    public void showViews(View... views) {
        for (View view : views) {
            if (null != view) {
                // VISIBLE and GONE (below) skip null views, so optional views can be passed
                // without checks.
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            if (null != view) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so a view that is
        // created again can register without EventBus reporting a double registration.
        RequestSender.cancelAll(activity);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }


    /**
     * 显示提示框
     */
    public void showStatusDialog(Activity mActivity, String text, int width, int height) {
        // Text and size are used only when the dialog is built; a dialog still held keeps its
        // earlier text until it is dismissed.
        if (adDialog == null) {
            adDialog = new TaskPopupDialog(mActivity, text, height, width,
                    null);

        }
        // These checks use the attached activity field rather than mActivity.
        if (!activity.isDestroyed()) {
            if (!(activity.isFinishing())) {
                if (!(adDialog.isShowing())) {
                    adDialog.show();
                }
            }
        }
        adDialog.setOnDismissListener(dialog -> {
            adDialog = null;
        });

    }


}
