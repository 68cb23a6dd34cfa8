/*
 * Fragment screen for a daily red-packet reward. It loads the day's state through AppConfigManager
 * along with a scrolling feed list. Based on the server's currentStatus it shows an unlock, raise,
 * claim or open button, plus a row of video raise tasks, a list of further raise tasks and a
 * rotating promoted task card. Taps lead to rewarded ads through RewardAdManager, with
 * EverydayRewardAd loading an alternate ad when one fails; a granted reward either bumps a
 * persisted counter or sends a raise or claim request, and each successful request reloads the
 * screen through onRefresh or loadData. Guides from AdDialogManager are shown only once the page
 * sits at the right scroll position: a tap sets one pending flag and scrolls, and the scroll
 * view's end listener then runs the matching guide. Dialog fields are built lazily, reused while
 * present and set back to null by their dismiss listeners.
 */
package com.belnelin.ttqw.everydayhongbao;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.GuideCallback;
import com.belnelin.ttqw.activity.main.TabsActivity;
import com.belnelin.ttqw.ad.EverydayRewardAd;
import com.belnelin.ttqw.ads.RewardAdManager;
import com.belnelin.ttqw.binding.FragmentEveryDayHongBaoBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;
import com.belnelin.ttqw.everydayhongbao.adapter.EveryDayHongBaoGunAdapter;
import com.belnelin.ttqw.everydayhongbao.adapter.EveryDayHongBaoConfigAdapter;
import com.belnelin.ttqw.everydayhongbao.adapter.EveryDayHongBaoHongBaoAdapter;
import com.belnelin.ttqw.everydayhongbao.callback.CsjToastCallback;
import com.belnelin.ttqw.everydayhongbao.dialog.EveryDayDetailDialog;
import com.belnelin.ttqw.everydayhongbao.dialog.LingquDialog;
import com.belnelin.ttqw.everydayhongbao.dialog.NewUserDialog;
import com.belnelin.ttqw.everydayhongbao.dialog.TaskGuideDialog;
import com.belnelin.ttqw.everydayhongbao.dialog.TishengDialog;
import com.belnelin.ttqw.everydayhongbao.dialog.UnlockDialog;
import com.belnelin.ttqw.everydayhongbao.request.ConfirmRewardRequest;
import com.belnelin.ttqw.everydayhongbao.request.EveryDayDetailRequest;
import com.belnelin.ttqw.everydayhongbao.request.GunListRequest;
import com.belnelin.ttqw.everydayhongbao.request.LingquRequest;
import com.belnelin.ttqw.everydayhongbao.request.OpenLockRequest;
import com.belnelin.ttqw.everydayhongbao.request.TishengRequest;
import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayDetailEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoConfigEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoHengEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoLinquEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoTopEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayTiShengEntity;
import com.belnelin.ttqw.everydayhongbao.entity.TaskFinishDataEntity;
import com.belnelin.ttqw.everydayhongbao.result.EveryDayHongBaoGunResult;
import com.belnelin.ttqw.everydayhongbao.result.EveryDayHongLingquResult;
import com.belnelin.ttqw.everydayhongbao.result.EveryDayHongTiShengResult;
import com.belnelin.ttqw.everydayhongbao.result.EveryDetailResult;
import com.belnelin.ttqw.guide.AdDialogManager;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newcashredenvelope.dialog.CashListDialog;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ScrollNestScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pull-to-refresh listener and two reward callbacks: RewardAdManager's for the
 * primary ads and EverydayRewardAd's for the ads it loads after a primary ad reports an error.
 */
public class EveryDayHongBaoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RewardAdManager.RewardAdListener, EverydayRewardAd.RewardCallback {

    /**
     * Every view access goes through this binding, so it must exist before initData, the click
     * binding or any load callback runs.
     */
    private FragmentEveryDayHongBaoBinding binding;
    //视频任务列表
    private List<EveryDayHongBaoHengEntity> videoList;
    //视频任务适配器
    private EveryDayHongBaoHongBaoAdapter videoAdapter;
    //更多任务提升任务列表
    private List<EveryDayHongBaoConfigEntity> moreTaskList;
    //更多任务提升
    private EveryDayHongBaoConfigAdapter moreTaskAdapter;
    /**
     * Entry of type 3 from the more-task list, the last one if there are several; set by
     * bindVideoAndTasks and never cleared here, its doneNum is also bumped locally by
     * requestRaise, and it feeds watchMoreVideo and the finished flag of the raise dialog.
     */
    public EveryDayHongBaoConfigEntity moreTask;
    private EveryDayHongBaoGunAdapter gunAdapter;
    /**
     * Red-packet cards from dayInfo.redPackageVOS; the list is replaced only when the server sends
     * two or more cards.
     */
    public List<EveryDayHongBaoTopEntity> topList;
    /**
     * Latest successfully loaded day data; it stays null until the first load succeeds, which is
     * why the click handlers check it first.
     */
    private EveryDayHongBaoEntity dayInfo;
    /**
     * Promoted tasks from AppRequests.loadTuiList; a null or empty reply leaves the previous list
     * in place.
     */
    private List<TaskTuiListEntity> taskList;
    /**
     * Index into taskList of the task on the card; onRefresh resets it to 0 and rotateTask wraps
     * it around.
     */
    private int taskIndex;
    //顶部到视频任务的距离
    private int videoScrollTop = 0;
    //顶部到更多任务的距离
    private int moreScrollTop = 0;
    //顶部到红包额距离
    private int redScrollTop = 0;
    /**
     * Task currently bound to the card, opened by openTaskJump.
     */
    private TaskTuiListEntity currentTask;
    /**
     * Each flag names the guide to show when the current programmatic scroll ends; onScrollEnd
     * clears and runs only the first one set, in the order they are declared here.
     */
    private boolean pendingOpenLock, pendingTaskScroll, pendingVideoScroll, pendingTaskListScroll, pendingRedScroll;
    /**
     * Each dialog field is non-null while its dialog exists; the dismiss listeners set it back to
     * null so the next show builds a new dialog with current data.
     */
    private TaskGuideDialog taskGuideDialog;
    private NewUserDialog newUserDialog;
    private UnlockDialog unlockDialog;
    private EveryDayDetailDialog detailDialog;
    private LingquDialog lingquDialog;
    private TishengDialog tishengDialog;
    /**
     * Frame animation running on ivLingqu in status 3 or 4; onDataLoaded stops it and drops the
     * reference before rebinding.
     */
    private AnimationDrawable animDrawable;
    /**
     * Set after confirmReward succeeds. bindVideoAndTasks then scrolls the video row to its start,
     * and onTaskListLoaded clears the flag after bringing the page to the top and showing the
     * task-list guide.
     */
    private boolean needScrollToTop;
    /**
     * Set by openTaskJump so the next bind of an unfinished task keeps the current card instead of
     * fetching the list again; bindUpTaskStatus consumes it once.
     */
    private boolean skipTaskReload;
    /**
     * Becomes true at the first onStop, so onResume reloads only after the fragment has been
     * stopped, never on its first resume.
     */
    private boolean refreshOnResume;
    private CashListDialog newCashDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated from the activity's inflater with no parent view; the returned root becomes the
        // fragment's view.
        binding = FragmentEveryDayHongBaoBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, because it creates the lists and adapters that onDataLoaded
        // and the click handlers fill.
        initData();
        bindClickListeners();
        visibleToUser = true;
        // First load: starts the task card at index 0 and shows no progress dialog.
        onRefresh();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Reapplies a transparent status bar and a white navigation bar to the hosting activity on
        // every refresh.
        ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
        super.initData();
        moreTaskList = new ArrayList<>();
        videoList = new ArrayList<>();
        topList = new ArrayList<>();
        // Each position is measured in a posted runnable so the view has been laid out; measuring
        // only while the value is still 0 keeps the first, unscrolled reading that later scroll
        // checks compare against.
        if (videoScrollTop == 0) {
            binding.layoutHongbao.post(this::measureVideoTop);
        }
        if (moreScrollTop == 0) {
            binding.layoutHongbao.post(this::measureMoreTop);
        }
        if (redScrollTop == 0) {
            binding.layoutUpTaskCard.post(this::measureRedTop);
        }
        // The last argument is screenHeight scaled by n/375 with integer division, e.g. 1500 * 140
        // / 375 = 560 for the top image and 1500 * 62 / 375 = 248 for the two buttons.
        ViewUtils.setViewSize(activity, binding.ivTopBg, screenHeight, screenHeight * 140 / 375);
        ViewUtils.setViewSize(activity, binding.ivBanner, screenHeight, screenHeight * 80 / 375);
        ViewUtils.setViewSize(activity, binding.ivUpgrade, screenHeight, screenHeight * 62 / 375);
        ViewUtils.setViewSize(activity, binding.ivLingqu, screenHeight, screenHeight * 62 / 375);
        // Assigned to the inherited swipeLayout field, with this fragment as the listener, so a
        // pull calls onRefresh.
        swipeLayout = binding.swipeRefresh;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeLayout.setOnRefreshListener(this);
        // Strikes through the original amount, which is shown next to the raised amount.
        AppConfigManager.getInstance().applyStrikeThrough(binding.tvOriginalMoney);
        gunAdapter = new EveryDayHongBaoGunAdapter(activity);
        binding.rvGun.setAdapter(gunAdapter);
        // Nested scrolling is turned off on each list so the outer scroll view alone moves the
        // page; the guides' scroll math relies on that view's scrollY.
        binding.rvGun.setNestedScrollingEnabled(false);
        // Each adapter gets a method reference that receives the clicked item and its position.
        videoAdapter = new EveryDayHongBaoHongBaoAdapter(activity, this::onVideoItemClick);
        binding.rvVideo.setAdapter(videoAdapter);
        binding.rvVideo.setNestedScrollingEnabled(false);
        moreTaskAdapter = new EveryDayHongBaoConfigAdapter(activity, this::onMoreTaskClick);
        binding.rvMoreTask.setAdapter(moreTaskAdapter);
        binding.rvMoreTask.setNestedScrollingEnabled(false);
    }

    private void measureVideoTop() {
        // The second element of getViewLocation is the on-screen y of layoutHongbao.
        videoScrollTop = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao)[1];
    }

    private void measureMoreTop() {
        moreScrollTop = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao)[1];
    }

    private void measureRedTop() {
        // On-screen y of the up-task card, used by the task guide dialog's retry path to tell
        // whether the page already shows the card.
        redScrollTop = AdDialogManager.getInstance().getViewLocation(binding.layoutUpTaskCard)[1];
    }

    /**
     * 视频提升任务点击
     *
     * @param object
     * @param position
     */
    private void onVideoItemClick(Object object, int position) {
        // The adapter uses position -1 to reset the current video task to status 0 locally.
        // Otherwise the item's status decides: 2 is already claimed, -1 or -2 is not available
        // yet, 0 starts the small red-packet video, and any other status does nothing.
        EveryDayHongBaoHengEntity entity = (EveryDayHongBaoHengEntity) object;
        if (position == -1) {
            if (dayInfo != null && dayInfo.upTaskVideo != null && dayInfo.upTaskVideo.currentUpTasks != null) {
                dayInfo.upTaskVideo.currentUpTasks.status = 0;
            }
        } else {
            if (entity.status == 2) {
                ToastUtils.showToast(activity, "该红包已领取啦～");
            } else if (entity.status == -2 || entity.status == -1) {
                ToastUtils.showToast(activity, "该红包还没到领取时间哦～");
            } else if (entity.status == 0) {
                watchVideo(entity.videoId);
            }
        }
    }

    /**
     * 更多任务提升点击
     *
     * @param object
     * @param position
     */
    private void onMoreTaskClick(Object object, int position) {
        // doneStatus 0 (not done): type 3 plays a video ad and other types open their jumpData.
        // doneStatus 1 claims the raise through requestRaise with the task's type. doneStatus 2
        // only toasts. Other values are ignored.
        EveryDayHongBaoConfigEntity entity = (EveryDayHongBaoConfigEntity) object;
        if (entity.doneStatus == 0) {
            if (entity.type == 3) {
                watchMoreVideo(entity.doneNum);
            } else {
                JumpManager.getInstance().jumpByJsonWithLogin(activity, entity.jumpData, "");
            }
        } else if (entity.doneStatus == 1) {
            requestRaise(entity.type, false);
        } else if (entity.doneStatus == 2) {
            ToastUtils.showToastAlt(activity, "您已经领取过了");
        }
    }

    private void bindClickListeners() {
        // The ad SDK is initialised and all four reward ads are preloaded before any tap can show
        // them; this fragment is then registered as the reward listener.
        RewardAdManager.getInstance().initAdSdk();
        RewardAdManager.getInstance().loadDailyRedPacketAd();
        RewardAdManager.getInstance().loadSmallRedPacketAd();
        RewardAdManager.getInstance().loadConfigAd();
        RewardAdManager.getInstance().loadNewUserAd();
        RewardAdManager.getInstance().setListener(this);
        binding.viewCash.setOnClickListener(this::onCashClick);
        binding.viewWatchVideo.setOnClickListener(this::onShareClick);
        binding.ivUpgrade.setOnClickListener(this::onUpgradeClick);
        binding.ivLingqu.setOnClickListener(this::onLingquClick);
        binding.viewDetail.setOnClickListener(this::onTaskSwitchClick);
        binding.tvNextTask.setOnClickListener(this::onNextTaskClick);
        binding.tvNextTaskAlt.setOnClickListener(this::onNextTaskClickAlt);
        binding.tvUpTask.setOnClickListener(this::onUpTaskClick);
        binding.tvUpTaskAlt.setOnClickListener(this::onUpTaskClickAlt);
        binding.scrollView.setOnScrollStatusListener(new ScrollNestScrollView.ScrollStatusListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
                // Turns touch scrolling back on; it was turned off when the programmatic scroll
                // began.
                binding.scrollView.setEnabled(true);
                // Only one pending guide runs per scroll end, in this priority; any other flag
                // that is still set waits for a later scroll end.
                if (pendingOpenLock) {
                    pendingOpenLock = false;
                    showVideoGuide();
                } else if (pendingTaskScroll) {
                    pendingTaskScroll = false;
                    showTaskGuide();
                } else if (pendingVideoScroll) {
                    pendingVideoScroll = false;
                    showMoreTaskGuide();
                } else if (pendingTaskListScroll) {
                    pendingTaskListScroll = false;
                    showTaskListGuide();
                } else if (pendingRedScroll) {
                    pendingRedScroll = false;
                    showRedGuide();
                }
            }
        });
        // A tap on the error layout, shown for some load error codes, opens the lottery page.
        binding.layoutError.setOnClickListener(this::onRecordClick);
    }

    private void onCashClick(View view) {
        JumpManager.getInstance().openXianwanAd(activity);
    }

    private void onShareClick(View view) {
        RewardAdManager.getInstance().showNewUserAd(activity);
    }

    /**
     * 点击提升按钮
     *
     * @param view
     */
    private void onUpgradeClick(View view) {
        if (dayInfo != null) {
            // currentStatus picks the action: -1 and 1 unlock, 0 only toasts, and 2 scrolls down
            // to the raise tasks and shows their guide. Statuses 3 and 4 need nothing here,
            // because onDataLoaded hides this button and shows ivLingqu for them.
            switch (dayInfo.currentStatus) {
                case -1:
                case 1:
                    if (dayInfo.newUser) {
                        // New users unlock after watchVideoCount ad rewards, counted in a
                        // persisted counter that onRewardGranted bumps. Example: with
                        // watchVideoCount 3, a counter of 3 claims the unlock at once, while a
                        // counter of 2 shows the video guide.
                        int openLockHongBao = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_open_lock_hongbao", 0);
                        if (openLockHongBao >= dayInfo.watchVideoCount) {
                            claimUnlock();
                        } else {
                            int[] location = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao);
                            // videoScrollTop is measured once after the first layout, with the
                            // page unscrolled. A different position now means the page is
                            // scrolled, so it goes back to the top and the video guide waits for
                            // onScrollEnd.
                            if (videoScrollTop != location[1]) {
                                // Returns the page to the top. Touch scrolling stays off until
                                // onScrollEnd, which sees pendingOpenLock and shows the video
                                // guide.
                                binding.scrollView.fling(0);
                                binding.scrollView.smoothScrollTo(0, 0);
                                pendingOpenLock = true;
                                binding.scrollView.setEnabled(false);
                            } else {
                                showVideoGuide();
                            }
                        }
                    } else if (!dayInfo.badUser) {
                        int[] location = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao);
                        if (videoScrollTop != location[1]) {
                            binding.scrollView.fling(0);
                            binding.scrollView.smoothScrollTo(0, 0);
                            pendingOpenLock = true;
                            binding.scrollView.setEnabled(false);
                        } else {
                            showVideoGuide();
                        }
                    } else {
                        // Users flagged badUser unlock through a task. Once upTaskEx.ex exists the
                        // task is done and the unlock is claimed; otherwise the task guide is
                        // shown, after a scroll to the top if the page has moved.
                        if (dayInfo.upTaskEx != null && dayInfo.upTaskEx.ex != null) {
                            claimUnlock();
                        } else {
                            int[] location = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao);
                            if (videoScrollTop != location[1]) {
                                binding.scrollView.fling(0);
                                binding.scrollView.smoothScrollTo(0, 0);
                                pendingTaskScroll = true;
                                binding.scrollView.setEnabled(false);
                            } else {
                                showTaskGuide();
                            }
                        }
                    }
                    break;
                case 0:
                    ToastUtils.showToast(activity, "这红包要明日才能领呢，可以先去提升它的金额哦!!");
                    break;
                case 2:
                    // In status 2 the page scrolls down by layoutHongbao's current screen y so
                    // that section reaches the top before the more-task guide appears.
                    int[] location = AdDialogManager.getInstance().getViewLocation(binding.layoutHongbao);
                    if (binding.scrollView.getScrollY() == 0) {
                        binding.scrollView.fling(location[1]);
                        binding.scrollView.smoothScrollBy(0, location[1]);
                        pendingVideoScroll = true;
                        binding.scrollView.setEnabled(false);
                    } else {
                        // moreScrollTop minus scrollY is where the section should sit at this
                        // scroll offset; if it is there already, no scroll is needed. Example:
                        // moreScrollTop 900, scrollY 300 and location 600 show the guide at once.
                        int i = moreScrollTop - binding.scrollView.getScrollY();
                        if (i == location[1]) {
                            showMoreTaskGuide();
                        } else {
                            binding.scrollView.fling(location[1]);
                            binding.scrollView.smoothScrollBy(0, location[1]);
                            pendingVideoScroll = true;
                            binding.scrollView.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 点击领取
     *
     * @param view
     */
    private void onLingquClick(View view) {
        if (dayInfo != null) {
            // Status 3 claims the red packet. The claim counter is raised by the claim ad's reward
            // and reset to 0 when a claim succeeds, so a value of 1 or more sends the claim
            // request directly; otherwise new users get NewUserDialog and others TaskGuideDialog
            // first. Status 4 confirms the cash reward without a dialog.
            if (dayInfo.currentStatus == 3) {
                if (dayInfo.newUser) {
                    int lingqu = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_lingqu_hongbao", 0);
                    if (lingqu >= 1) {
                        claimRedPacketRequest();
                    } else {
                        showNewUserDialog();
                    }
                } else {
                    int lingqu = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_lingqu_hongbao", 0);
                    if (lingqu >= 1) {
                        claimRedPacketRequest();
                    } else {
                        showTaskGuideDialog();
                    }
                }
            } else if (dayInfo.currentStatus == 4) {
                //直接领取现金
                confirmReward();
            }
        }
    }


    private void onTaskSwitchClick(View view) {
        // The detail button fetches and shows the history dialog.
        loadDetail();
    }

    /**
     * 切换任务
     *
     * @param view
     */
    private void onNextTaskClick(View view) {
        // Both copies of the task card, main and Alt, rotate through the same taskList and
        // taskIndex.
        rotateTask();
    }

    /**
     * 切换任务
     *
     * @param view
     */
    private void onNextTaskClickAlt(View view) {
        rotateTask();
    }

    /**
     * 提升金额
     *
     * @param view
     */
    private void onUpTaskClick(View view) {
        // doneStatus 1 claims the raise for the task's type, 2 means it was already claimed and
        // does nothing, and any other value opens the current promoted task.
        if (dayInfo != null && dayInfo.upTaskEx != null) {
            if (dayInfo.upTaskEx.doneStatus == 1) {
                requestRaise(dayInfo.upTaskEx.type, false);
            } else if (dayInfo.upTaskEx.doneStatus != 2) {
                //任务跳转
                openTaskJump();
            }
        }
    }

    /**
     * 提升金额
     *
     * @param view
     */
    private void onUpTaskClickAlt(View view) {
        // Same rules as onUpTaskClick, for the alternate copy of the task card.
        if (dayInfo != null && dayInfo.upTaskEx != null) {
            if (dayInfo.upTaskEx.doneStatus == 1) {
                requestRaise(dayInfo.upTaskEx.type, false);
            } else if (dayInfo.upTaskEx.doneStatus != 2) {
                //任务跳转
                openTaskJump();
            }
        }
    }

    private void onRecordClick(View view) {
        JumpManager.getInstance().openNewLottery(activity);
    }

    public void loadDetail() {
        // The progress dialog opened here is closed in onFinish below.
        showTaskDialog(activity);
        RequestSender.send(new EveryDayDetailRequest(), new ResultCallback(activity, EveryDetailResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                EveryDetailResult result = (EveryDetailResult) baseResult;
                // A null result does nothing; a failed one shows the server's msg.
                if (result != null) {
                    if (result.success) {
                        if (result.data != null) {
                            showDetailDialog(result.data);
                        }
                    } else {
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });
    }


    /**
     * 任务跳转
     */
    public void openTaskJump() {
        if (currentTask != null) {
            // Set before leaving, so the next bind of an unfinished task keeps this task on the
            // card instead of reloading the list.
            skipTaskReload = true;
            JumpManager.getInstance().jumpByJsonWithLogin(activity, currentTask.jumpData, "");
        }
    }

    /**
     * 切换任务
     */
    private void rotateTask() {
        if (taskList != null && taskList.size() > 0) {
            // Advances and wraps to the first task. With 3 tasks, index 2 becomes 3, which exceeds
            // 2, so it goes back to 0.
            taskIndex++;
            if (taskIndex > taskList.size() - 1) {
                taskIndex = 0;
            }
            bindTask(taskList.get(taskIndex));
        }
    }


    @Override
    public void onRefresh() {
        //刷新任务
        taskIndex = 0;
        pendingRequests = 1;
        // false means no progress dialog; a pull to refresh already shows the swipe spinner.
        loadData(false);
    }

    /**
     * 加载动态
     */
    public void loadGunList() {
        RequestSender.send(new GunListRequest(), new ResultCallback(activity, EveryDayHongBaoGunResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                EveryDayHongBaoGunResult result = (EveryDayHongBaoGunResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        // A null or empty list leaves the current feed and its scrolling as they
                        // are.
                        if (result.data != null && result.data.size() > 0) {
                            gunAdapter.setList(result.data);
                            binding.rvGun.startScroll();
                        }
                    } else {
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // finishRefresh is also called by onDataLoaded and onTaskListLoaded, so each of
                // the parallel requests reaches it.
                finishRefresh();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(boolean hasHongBao) {
        // true adds a progress dialog, which onDataLoaded dismisses on both its success and error
        // paths.
        if (hasHongBao) {
            showTaskDialog(activity);
        }
        // Day data and the feed list are requested together; onDataLoaded receives either the data
        // or an error object.
        AppConfigManager.getInstance().fetchEverydayHongbao(activity, this::onDataLoaded, true);
        loadGunList();
    }

    private void onDataLoaded(EveryDayHongBaoEntity data, Object error) {
        if (data != null) {
            binding.layoutError.setVisibility(View.GONE);
            dayInfo = data;
            // Binds the lists and texts, then the unlock progress without an automatic claim
            // (false), then the task card; all three read dayInfo.
            bindVideoAndTasks();
            refreshUnlockProgress(false);
            bindUpTaskStatus();
            // Stops any animation from the previous bind before ivLingqu may receive a new
            // drawable.
            if (animDrawable != null) {
                animDrawable.stop();
                animDrawable = null;
            }
            // Defaults are reset on every bind; statuses 0 and 4 change them below.
            binding.tvUpTips.setText("拆下方红包 提升今日红包金额");
            binding.layoutOpen.setVisibility(View.GONE);
            // Statuses -1 and 1 show the unlock button. Which unlock hint appears follows the same
            // newUser and badUser split that onUpgradeClick uses for the tap.
            if (dayInfo.currentStatus == -1 || dayInfo.currentStatus == 1) {
                if (dayInfo.newUser) {
                    EventTracker.trackEvent(activity, "um_everyday_hongbao_jiesuo_viedeo_noopen_newuser");
                    binding.layoutVideoUnlock.setVisibility(View.VISIBLE);
                    binding.layoutTaskUnlock.setVisibility(View.GONE);
                    binding.layoutRaiseTips.setVisibility(View.GONE);
                } else {
                    if (!dayInfo.badUser) {
                        EventTracker.trackEvent(activity, "um_everyday_hongbao_jiesuo_viedeo_noopen_olduser");
                        binding.layoutVideoUnlock.setVisibility(View.VISIBLE);
                        binding.layoutTaskUnlock.setVisibility(View.GONE);
                        binding.layoutRaiseTips.setVisibility(View.GONE);
                    } else {
                        EventTracker.trackEvent(activity, "um_everyday_hongbao_jiesuo_task");
                        binding.layoutVideoUnlock.setVisibility(View.GONE);
                        binding.layoutTaskUnlock.setVisibility(View.VISIBLE);
                        binding.layoutRaiseTips.setVisibility(View.GONE);
                    }
                }
                binding.ivUpgrade.setEnabled(true);
                binding.ivUpgrade.setImageResource(R.mipmap.btn_everyday_jiesuo);
                binding.ivUpgrade.setVisibility(View.VISIBLE);
                binding.ivLingqu.setVisibility(View.GONE);
            } else {
                // Status 0 shows the raise button with the tomorrow hint; tapping it only shows a
                // toast.
                if (dayInfo.currentStatus == 0) {
                    EventTracker.trackEvent(activity, "um_everyday_hongbao_tishen_tomorrow");
                    binding.ivUpgrade.setImageResource(R.mipmap.btn_everyday_tisheng);
                    binding.layoutVideoUnlock.setVisibility(View.GONE);
                    binding.layoutTaskUnlock.setVisibility(View.GONE);
                    binding.layoutRaiseTips.setVisibility(View.VISIBLE);
                    binding.ivUpgrade.setEnabled(true);
                    binding.ivUpgrade.setVisibility(View.VISIBLE);
                    binding.ivLingqu.setVisibility(View.GONE);
                    binding.tvUpTips.setText("拆下方红包 提升明日红包金额");
                } else if (dayInfo.currentStatus == 2) {
                    if (dayInfo.newUser) {
                        binding.layoutVideoUnlock.setVisibility(View.VISIBLE);
                        binding.layoutTaskUnlock.setVisibility(View.GONE);
                        binding.layoutRaiseTips.setVisibility(View.GONE);
                    } else {
                        binding.layoutVideoUnlock.setVisibility(View.GONE);
                        binding.layoutTaskUnlock.setVisibility(View.GONE);
                        binding.layoutRaiseTips.setVisibility(View.VISIBLE);
                    }
                    binding.ivUpgrade.setEnabled(true);
                    binding.ivUpgrade.setImageResource(R.mipmap.btn_everyday_liji_one);
                    binding.ivUpgrade.setVisibility(View.VISIBLE);
                    binding.ivLingqu.setVisibility(View.GONE);
                } else if (dayInfo.currentStatus == 3) {
                    if (dayInfo.newUser) {
                        binding.layoutVideoUnlock.setVisibility(View.VISIBLE);
                        binding.layoutTaskUnlock.setVisibility(View.GONE);
                        binding.layoutRaiseTips.setVisibility(View.GONE);
                    } else {
                        binding.layoutVideoUnlock.setVisibility(View.GONE);
                        binding.layoutTaskUnlock.setVisibility(View.GONE);
                        binding.layoutRaiseTips.setVisibility(View.VISIBLE);
                    }
                    binding.ivUpgrade.setVisibility(View.GONE);
                    binding.ivLingqu.setVisibility(View.VISIBLE);
                    binding.ivLingqu.setEnabled(true);
                    binding.ivLingqu.setImageResource(R.drawable.every_day_lingqu_anim);
                    animDrawable = (AnimationDrawable) binding.ivLingqu.getDrawable();
                    animDrawable.start();
                } else if (dayInfo.currentStatus == 4) {
                    binding.layoutVideoUnlock.setVisibility(View.GONE);
                    binding.layoutTaskUnlock.setVisibility(View.GONE);
                    binding.layoutRaiseTips.setVisibility(View.GONE);
                    binding.layoutOpen.setVisibility(View.VISIBLE);
                    binding.ivUpgrade.setVisibility(View.GONE);
                    binding.ivLingqu.setVisibility(View.VISIBLE);
                    binding.ivLingqu.setImageResource(R.drawable.every_day_open_anim);
                    animDrawable = (AnimationDrawable) binding.ivLingqu.getDrawable();
                    animDrawable.start();
                }
            }
        } else if (error instanceof BaseResult) {
            BaseResult result = (BaseResult) error;
            LogUtil.debug("everyDayDataCallBack+++++新人抽奖", "10032，10033,10034,10035错误码===" + result.code);
            if (result.code == 10032 || result.code == 10033) {
                binding.layoutError.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText(result.msg);
            } else if (result.code == 10034 || result.code == 10035) {
                showNewCashEnvelope();
            }
        }
        // Runs on every path through this method, so neither the spinner nor the progress dialog
        // stays up.
        finishRefresh();
        dismissTaskDialog();
    }

    /**
     * 绑定视频和任务列表
     */
    private void bindVideoAndTasks() {
        // The video list is replaced only when the server sends a non-empty one; an empty reply
        // keeps the old items.
        if (dayInfo.upTaskVideo != null && dayInfo.upTaskVideo.upTaskVideoList != null && dayInfo.upTaskVideo.upTaskVideoList.size() > 0) {
            videoList.clear();
            videoList.addAll(dayInfo.upTaskVideo.upTaskVideoList);
            videoAdapter.replaceItems(videoList);
            if (dayInfo.upTaskVideo.currentUpTasks != null) {
                // After a confirmed reward the row starts at its first item. Otherwise a current
                // videoId above 4 scrolls so that index videoId - 1 comes first: videoId 7 puts
                // index 6 at the start, and videoId 4 or less leaves the row as it is.
                if (needScrollToTop) {
                    LinearLayoutManager manager = (LinearLayoutManager) binding.rvVideo.getLayoutManager();
                    if (manager != null) {
                        manager.scrollToPositionWithOffset(0, 0);
                    }
                } else {
                    if (dayInfo.upTaskVideo.currentUpTasks.videoId > 4) {
                        LogUtil.debug("打印当前红包位置", "---" + dayInfo.upTaskVideo.currentUpTasks.videoId);
                        int centerIndex = dayInfo.upTaskVideo.currentUpTasks.videoId - 1;
                        LinearLayoutManager manager = (LinearLayoutManager) binding.rvVideo.getLayoutManager();
                        if (manager != null) {
                            manager.scrollToPositionWithOffset(centerIndex, 0);
                        }
                    }
                }
            }
        }
        if (dayInfo.upTaskMore != null && dayInfo.upTaskMore.upTaskMoreList != null && dayInfo.upTaskMore.upTaskMoreList.size() > 0) {
            moreTaskList.clear();
            moreTaskList.addAll(dayInfo.upTaskMore.upTaskMoreList);
            // Keeps the last type 3 entry as moreTask and sets viewType 1 on odd indexes (1, 3, 5
            // and so on); even indexes keep whatever viewType they arrived with.
            for (int i = 0; i < moreTaskList.size(); i++) {
                if (moreTaskList.get(i).type == 3) {
                    moreTask = moreTaskList.get(i);
                }
                if (i % 2 != 0) {
                    moreTaskList.get(i).viewType = 1;
                }
            }
            moreTaskAdapter.replaceItems(moreTaskList);
        }
        // Needs at least two cards. With three or more, indexes 0, 1 and 2 fill the first, current
        // and next cards; with exactly two, the first card is hidden but keeps its space
        // (INVISIBLE), and indexes 0 and 1 fill the current and next cards.
        if (dayInfo.redPackageVOS != null && dayInfo.redPackageVOS.size() > 1) {
            topList.clear();
            topList.addAll(dayInfo.redPackageVOS);
            if (topList.size() > 2) {
                binding.layoutFirstPacket.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(topList.get(0).tips)) {
                    binding.tvFirstTips.setText(topList.get(0).tips);
                }
                binding.tvFirstMoney.setText(String.format("¥%s", StringUtils.formatDecimal(topList.get(0).receiveMoney, 2)));
                if (StringUtils.isNotEmpty(topList.get(1).tips)) {
                    binding.tvCurrentTips.setText(topList.get(1).tips);
                }
                binding.tvCurrentMoney.setText(String.format("¥%s", StringUtils.formatDecimal(topList.get(1).receiveMoney, 2)));
                // initialMoney is inserted as is, without the two-decimal formatting used for the
                // other amounts.
                binding.tvOriginalMoney.setText(String.format("原%s元", topList.get(1).initialMoney));
                binding.tvCurrentUpMoney.setText(StringUtils.formatDecimal(topList.get(1).upMoney, 2));
                if (StringUtils.isNotEmpty(topList.get(2).tips)) {
                    binding.tvNextTips.setText(topList.get(2).tips);
                }
            } else {
                binding.layoutFirstPacket.setVisibility(View.INVISIBLE);
                if (StringUtils.isNotEmpty(topList.get(0).tips)) {
                    binding.tvCurrentTips.setText(topList.get(0).tips);
                }
                binding.tvCurrentMoney.setText(String.format("¥%s", StringUtils.formatDecimal(topList.get(0).receiveMoney, 2)));
                binding.tvOriginalMoney.setText(String.format("原%s元", topList.get(0).initialMoney));
                binding.tvCurrentUpMoney.setText("" + StringUtils.formatDecimal(topList.get(0).upMoney, 2));
                if (StringUtils.isNotEmpty(topList.get(1).tips)) {
                    binding.tvNextTips.setText(topList.get(1).tips);
                }
            }
        }
        // The face image loads only when the URL is non-empty; otherwise the previous image stays.
        if (StringUtils.isNotEmpty(dayInfo.faceUrl)) {
            ImageLoader.load(binding.ivFace, Uri.parse(dayInfo.faceUrl));
        }
        binding.tvRedCount.setText("已领" + dayInfo.redCount + "天红包");
        binding.tvRedSum.setText("总额" + StringUtils.formatDecimal(dayInfo.redSumMoney, 2) + "元");
        if (dayInfo.upTaskEx != null) {
            // The raise amount for the extra task is shown with one decimal.
            binding.tvUpTaskMoney.setText(StringUtils.formatDecimal(dayInfo.upTaskEx.upMoney, 1));
        }
        // The old-user block is hidden for new users.
        if (dayInfo.newUser) {
            binding.layoutOldUser.setVisibility(View.GONE);
        } else {
            binding.layoutOldUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新解锁条件
     *
     * @param lockOpen
     */
    private void refreshUnlockProgress(boolean lockOpen) {
        // Shows the persisted counter against watchVideoCount, e.g. 1/3. Once the counter reaches
        // the count, the row reads as done and, with lockOpen true, the unlock is claimed right
        // away. onDataLoaded passes false, so a reload never claims on its own; the reward
        // handlers pass true.
        if (dayInfo != null) {
            binding.tvWatchVideoTips.setText(String.format("去看%d个视频 解锁今日红包", dayInfo.watchVideoCount));
            if (dayInfo.currentStatus == -1 || dayInfo.currentStatus == 1) {
                int openLockHongBao = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_open_lock_hongbao", 0);
                if (openLockHongBao >= dayInfo.watchVideoCount) {
                    binding.tvUnlockProgress.setVisibility(View.GONE);
                    binding.tvUnlockUnit.setText("已完成");
                    if (lockOpen) {
                        claimUnlock();
                    }
                } else {
                    binding.tvUnlockProgress.setVisibility(View.VISIBLE);
                    binding.tvUnlockProgress.setText(String.format("%d/%d", openLockHongBao, dayInfo.watchVideoCount));
                    binding.tvUnlockUnit.setText("次");
                }
            } else {
                binding.tvUnlockProgress.setVisibility(View.GONE);
                binding.tvUnlockUnit.setText("已完成");
            }
        }
    }

    /**
     * 解锁领取
     */
    public void claimUnlock() {
        // The progress dialog is closed in onFinish.
        showTaskDialog(activity);
        RequestSender.send(new OpenLockRequest(), new ResultCallback(activity, BaseResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                BaseResult result = (BaseResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (dayInfo != null && dayInfo.badUser) {
                            EventTracker.trackEvent(activity, "um_everyday_hongbao_jiesuo_task_finish");
                        }
                        // The counter is reset only on success and before onRefresh, so the reload
                        // shows the next unlock cycle starting from 0.
                        YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_open_lock_hongbao", 0);
                        onRefresh();
                    } else {
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });
    }

    //绑定任务状态
    private void bindUpTaskStatus() {
        // The task counts as finished once upTaskEx.ex is present. Both copies of every task view,
        // main and Alt, are bound the same way.
        boolean finished = dayInfo != null && dayInfo.upTaskEx != null && dayInfo.upTaskEx.ex != null;
        if (finished) {
            // Completion is tracked only outside the locked statuses -1 and 1.
            if (dayInfo.currentStatus == -1 || dayInfo.currentStatus == 1) {

            } else {
                EventTracker.trackEvent(activity, "um_everyday_hongbao_task_finish");
            }
            binding.tvExReward.setVisibility(View.VISIBLE);
            binding.tvExRewardAlt.setVisibility(View.VISIBLE);
            // Status 1 always shows the reward as credited; other statuses check doneStatus, where
            // 2 means credited and anything else claimable. The amount is reward plus newReward at
            // two decimals, e.g. 1.5 + 0.3 is shown as 1.80.
            if (dayInfo.currentStatus == 1) {
                binding.tvUpLabel.setText("已增加 ");
                binding.viewUpIcon.setVisibility(View.GONE);
                binding.tvExReward.setText(String.format("任务奖励%s元已入账", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                binding.tvExRewardAlt.setText(String.format("任务奖励%s元已入账", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                binding.tvTaskAction.setSelected(true);
                binding.tvTaskActionAlt.setSelected(true);
                binding.tvTaskAction.setText("已领取");
                binding.tvTaskActionAlt.setText("已领取");
            } else {
                if (dayInfo.upTaskEx.doneStatus == 2) {
                    binding.tvUpLabel.setText("已增加 ");
                    binding.viewUpIcon.setVisibility(View.GONE);
                    binding.tvExReward.setText(String.format("任务奖励%s元已入账", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                    binding.tvExRewardAlt.setText(String.format("任务奖励%s元已入账", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                    binding.tvTaskAction.setSelected(true);
                    binding.tvTaskActionAlt.setSelected(true);
                    binding.tvTaskAction.setText("已领取");
                    binding.tvTaskActionAlt.setText("已领取");
                } else {
                    binding.tvUpLabel.setText("提升 ");
                    binding.viewUpIcon.setVisibility(View.VISIBLE);
                    binding.tvExReward.setText(String.format("任务奖励%s元", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                    binding.tvExRewardAlt.setText(String.format("任务奖励%s元", StringUtils.formatDecimal(dayInfo.upTaskEx.ex.reward + dayInfo.upTaskEx.ex.newReward, 2)));
                    binding.tvTaskAction.setSelected(false);
                    binding.tvTaskActionAlt.setSelected(false);
                    binding.tvTaskAction.setText("领取");
                    binding.tvTaskActionAlt.setText("领取");
                }
            }
            // The finished card shows the completed task from ex, so the reward, addition, rotate
            // and count controls are hidden.
            binding.tvTaskReward.setVisibility(View.GONE);
            binding.tvTaskRewardAlt.setVisibility(View.GONE);
            binding.layoutAddition.setVisibility(View.GONE);
            binding.layoutAdditionAlt.setVisibility(View.GONE);
            binding.tvNextTask.setVisibility(View.INVISIBLE);
            binding.tvNextTaskAlt.setVisibility(View.INVISIBLE);
            binding.layoutTaskCount.setVisibility(View.GONE);
            binding.tvTaskUnit.setText("已领取");
            // Logo, title and step name are written only when non-empty; otherwise the previous
            // content stays.
            TaskFinishDataEntity ex = dayInfo.upTaskEx.ex;
            if (StringUtils.isNotEmpty(ex.logo)) {
                ImageLoader.load(binding.ivTaskLogo, Uri.parse(ex.logo));
                ImageLoader.load(binding.ivTaskLogoAlt, Uri.parse(ex.logo));
            }
            if (StringUtils.isNotEmpty(ex.title)) {
                binding.tvTaskTitle.setText(ex.title);
                binding.tvTaskTitleAlt.setText(ex.title);
            }
            if (StringUtils.isNotEmpty(ex.adStepName)) {
                binding.tvTaskStep.setText(ex.adStepName);
                binding.tvTaskStepAlt.setText(ex.adStepName);
            }
        } else {
            // Unfinished task: shows the promoted-task card with rotate and count controls, and
            // fetches the task list unless openTaskJump asked to keep the current card.
            binding.tvUpLabel.setText("提升 ");
            binding.tvExReward.setVisibility(View.GONE);
            binding.viewUpIcon.setVisibility(View.VISIBLE);
            binding.tvExRewardAlt.setVisibility(View.GONE);

            binding.tvTaskReward.setVisibility(View.VISIBLE);
            binding.tvTaskRewardAlt.setVisibility(View.VISIBLE);
            binding.tvNextTask.setVisibility(View.VISIBLE);
            binding.tvNextTaskAlt.setVisibility(View.VISIBLE);
            binding.layoutTaskCount.setVisibility(View.VISIBLE);
            binding.tvTaskUnit.setText("次");
            binding.tvTaskAction.setSelected(false);
            binding.tvTaskActionAlt.setSelected(false);
            binding.tvTaskAction.setText("去完成");
            binding.tvTaskActionAlt.setText("去完成");
            if (!skipTaskReload) {
                loadTaskList();
            } else {
                // Consumed here, so only one bind is skipped per jump.
                skipTaskReload = false;
            }
        }
    }

    /**
     * 加载任务列表
     */
    private void loadTaskList() {
        // The result arrives in onTaskListLoaded.
        AppRequests.loadTuiList(activity, this::onTaskListLoaded);
    }

    private void onTaskListLoaded(List<TaskTuiListEntity> list) {
        if (list != null && list.size() > 0) {
            LogUtil.debug("打印task位置", "---" + taskIndex);
            taskList = list;
            // A new list may be shorter than the saved index; e.g. index 4 with 3 tasks resets to
            // 0.
            if (taskIndex > taskList.size() - 1) {
                taskIndex = 0;
            }
            LogUtil.debug("打印task位置111", "---" + taskIndex);
            bindTask(taskList.get(taskIndex));
            // After a confirmed reward the page is brought to the top and the task-list guide
            // follows, directly or through pendingTaskListScroll on scroll end.
            if (needScrollToTop) {
                needScrollToTop = false;
                if (binding.scrollView.getScrollY() != 0) {
                    binding.scrollView.fling(0);
                    binding.scrollView.smoothScrollTo(0, 0);
                    pendingTaskListScroll = true;
                    binding.scrollView.setEnabled(false);
                } else {
                    showTaskListGuide();
                }
            }
        }
        // Called even when the list is empty, so the refresh still ends.
        finishRefresh();
    }

    public void bindTask(TaskTuiListEntity task) {
        currentTask = task;
        // With an addition, the reward shown is reward plus addition at two decimals (1.2 + 0.3
        // shows 1.50) and the addition alone at one decimal; without one, reward is printed
        // unformatted through %s. step must be non-null.
        if (currentTask.step.addition > 0) {
            binding.layoutAddition.setVisibility(View.VISIBLE);
            binding.tvTaskReward.setText(String.format("任务奖励%s元", StringUtils.formatDecimal(currentTask.step.reward + currentTask.step.addition, 2)));
            binding.tvAddition.setText(String.format("奖励卡已加%s", StringUtils.formatDecimal(currentTask.step.addition, 1)));
            binding.layoutAdditionAlt.setVisibility(View.VISIBLE);
            binding.tvTaskRewardAlt.setText(String.format("任务奖励%s元", StringUtils.formatDecimal(currentTask.step.reward + currentTask.step.addition, 2)));
            binding.tvAdditionAlt.setText(String.format("奖励卡已加%s", StringUtils.formatDecimal(currentTask.step.addition, 1)));
        } else {
            binding.layoutAddition.setVisibility(View.GONE);
            binding.layoutAdditionAlt.setVisibility(View.GONE);
            binding.tvTaskReward.setText(String.format("任务奖励%s元", currentTask.step.reward));
            binding.tvTaskRewardAlt.setText(String.format("任务奖励%s元", currentTask.step.reward));
        }
        // Logo, title and step text overwrite the card only when non-empty, so blank fields keep
        // the previous task's content.
        if (StringUtils.isNotEmpty(currentTask.logo)) {
            ImageLoader.load(binding.ivTaskLogo, Uri.parse(currentTask.logo));
            ImageLoader.load(binding.ivTaskLogoAlt, Uri.parse(currentTask.logo));
        }
        if (StringUtils.isNotEmpty(currentTask.title)) {
            binding.tvTaskTitle.setText(currentTask.title);
            binding.tvTaskTitleAlt.setText(currentTask.title);
        }
        if (StringUtils.isNotEmpty(currentTask.step.comment)) {
            binding.tvTaskStep.setText(currentTask.step.comment);
            binding.tvTaskStepAlt.setText(currentTask.step.comment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("每日红包onResume", "每日红包onResume调用");
        LogUtil.debug("每日红包onResume", "每日红包onResume调用+tag==" + TabsActivity.currentTab);
        // Reloads only when tab index 2 is current and the fragment has been stopped before;
        // loadData(false) shows no progress dialog.
        if (TabsActivity.currentTab == 2) {
            if (refreshOnResume) {
                loadData(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the next resume should reload the day data.
        refreshOnResume = true;
    }

    /**
     * 展示详情弹窗
     *
     * @param entity
     */
    private void showDetailDialog(EveryDayDetailEntity entity) {
        // An existing dialog is reused and keeps the entity it was built with; a new one is built
        // only after the last one was dismissed.
        if (detailDialog == null) {
            detailDialog = new EveryDayDetailDialog(activity, entity, null);
        }
        // Not shown while the activity is finishing or when the dialog is already visible; the
        // dismiss listener is set on every call.
        if (!activity.isFinishing() && !detailDialog.isShowing()) {
            detailDialog.show();
        }
        detailDialog.setOnDismissListener(this::onDetailDismiss);
    }

    private void onDetailDismiss(DialogInterface dialog) {
        detailDialog = null;
    }

    /**
     * 领取红包引导弹窗
     */
    public void showTaskGuideDialog() {
        if (dayInfo != null) {
            if (taskGuideDialog == null) {
                taskGuideDialog = new TaskGuideDialog(activity, dayInfo, new EmptyRetryCallback() {
                    @Override
                    public void onEmpty() {
                        showNewUserDialog();
                    }

                    @Override
                    public void onRetry() {
                        // Unfinished task: bring the up-task card into view, then the red guide.
                        // If the page is scrolled and the card sits where redScrollTop predicts
                        // for this scrollY, the guide shows at once only past 200px of scroll; any
                        // other case scrolls first. Example: redScrollTop 1400, scrollY 500 and
                        // card at 900 show the guide.
                        if (dayInfo.upTaskEx == null || dayInfo.upTaskEx.ex == null) {
                            int[] location = AdDialogManager.getInstance().getViewLocation(binding.layoutUpTaskCard);
                            if (binding.scrollView.getScrollY() == 0) {
                                scrollToRedPacket(location[1]);
                            } else {
                                int i = redScrollTop - binding.scrollView.getScrollY();
                                if (i == location[1]) {
                                    if (binding.scrollView.getScrollY() > 200) {
                                        showRedGuide();
                                    } else {
                                        scrollToRedPacket(location[1]);
                                    }
                                } else {
                                    scrollToRedPacket(location[1]);
                                }
                            }
                        } else {
                            // Finished task: offer the unlock dialog while the current video task
                            // is open (status 0) or moreTask is not yet claimed; otherwise a toast
                            // points to the more list.
                            if (dayInfo.upTaskVideo != null && dayInfo.upTaskVideo.currentUpTasks != null && dayInfo.upTaskVideo.currentUpTasks.status == 0) {
                                showUnlockDialog();
                            } else {
                                if (moreTask != null) {
                                    if (moreTask.doneStatus != 2) {
                                        showUnlockDialog();
                                    } else {
                                        ToastUtils.showToast(activity, "去底部更多看看还有没有未完成的吧～");
                                    }
                                } else {
                                    ToastUtils.showToast(activity, "去底部更多看看还有没有未完成的吧～");
                                }
                            }
                        }
                    }
                });
            }
            if (!activity.isFinishing() && !taskGuideDialog.isShowing()) {
                taskGuideDialog.show();
            }
            taskGuideDialog.setOnDismissListener(this::onTaskGuideDismiss);
        }
    }

    private void onTaskGuideDismiss(DialogInterface dialog) {
        taskGuideDialog = null;
    }

    /**
     * 跳转到红包位置
     *
     * @param top
     */
    private void scrollToRedPacket(int top) {
        // Scrolls by the card's y minus 50dp, so it stops 50dp below the screen top; e.g. top
        // 900px with 50dp = 150px at density 3 scrolls 750px. pendingRedScroll shows the red guide
        // on scroll end.
        binding.scrollView.fling(top - ViewUtils.dpToPx(activity, 50));
        binding.scrollView.smoothScrollBy(0, top - ViewUtils.dpToPx(activity, 50));
        pendingRedScroll = true;
        binding.scrollView.setEnabled(false);
    }


    /**
     * 请求领取红包
     */
    private void claimRedPacketRequest() {
        showTaskDialog(activity);
        RequestSender.send(new LingquRequest(), new ResultCallback(activity, EveryDayHongLingquResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                EveryDayHongLingquResult result = (EveryDayHongLingquResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        if (dayInfo != null && dayInfo.newUser) {
                            EventTracker.trackEvent(activity, "um_everyday_hongbao_lingqu_newuser");
                        }
                        // Reset only on success, so a failed claim leaves the counter at 1 or more
                        // and the next tap claims without another ad.
                        YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_lingqu_hongbao", 0);
                        // The result dialog opens only when the response carries data.
                        if (result.data != null) {
                            showLingquDialog(result.data);
                        }
                    } else {
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });
    }

    /**
     * 展示领取现金弹窗
     *
     * @param entity
     */
    private void showLingquDialog(EveryDayHongBaoLinquEntity entity) {
        if (lingquDialog == null) {
            lingquDialog = new LingquDialog(activity, entity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    // The dialog's empty action confirms the cash reward.
                    confirmReward();
                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !lingquDialog.isShowing()) {
            lingquDialog.show();
        }
        lingquDialog.setOnDismissListener(this::onLingquDismiss);
    }

    private void onLingquDismiss(DialogInterface dialog) {
        lingquDialog = null;
    }

    /**
     * 确认领取
     */
    private void confirmReward() {
        // No progress dialog here; on success needScrollToTop is set before loadData(true), whose
        // progress dialog onDataLoaded dismisses.
        RequestSender.send(new ConfirmRewardRequest(), new ResultCallback(activity, BaseResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                BaseResult result = (BaseResult) baseResult;
                if (result != null) {
                    if (result.success) {
                        needScrollToTop = true;
                        loadData(true);
                    } else {
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 新用户弹窗
     */
    public void showNewUserDialog() {
        // Built only when dayInfo exists; its empty action shows the daily red-packet ad.
        if (dayInfo != null && newUserDialog == null) {
            newUserDialog = new NewUserDialog(activity, dayInfo, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    RewardAdManager.getInstance().showDailyRedPacketAd(activity);
                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !newUserDialog.isShowing()) {
            newUserDialog.show();
        }
        newUserDialog.setOnDismissListener(this::onNewUserDismiss);
    }

    private void onNewUserDismiss(DialogInterface dialog) {
        newUserDialog = null;
    }

    /**
     * 老用户解锁弹窗
     */
    public void showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = new UnlockDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    // Watches the current video task if it is open, otherwise the next more-task
                    // video; does nothing if neither exists.
                    if (dayInfo != null && dayInfo.upTaskVideo != null && dayInfo.upTaskVideo.currentUpTasks != null && dayInfo.upTaskVideo.currentUpTasks.status == 0) {
                        watchVideo(dayInfo.upTaskVideo.currentUpTasks.videoId);
                    } else {
                        if (moreTask != null) {
                            watchMoreVideo(moreTask.doneNum);
                        }
                    }
                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !unlockDialog.isShowing()) {
            unlockDialog.show();
        }
        unlockDialog.setOnDismissListener(this::onUnlockDismiss);
    }

    private void onUnlockDismiss(DialogInterface dialog) {
        unlockDialog = null;
    }

    /**
     * 视频解锁引导
     */
    public void showVideoGuide() {
        if (dayInfo != null) {
            // The guide's Controller is kept in the inherited guideHelper while shown and cleared
            // on dismiss; tapping a step shows the new-user ad.
            AdDialogManager.getInstance().showVideoGuide(activity, dayInfo, binding.viewWatchVideo, binding.layoutHongbao, binding.layoutVideoUnlock, new GuideCallback() {
                @Override
                public void onDismiss() {
                    guideHelper = null;
                }

                @Override
                public void onStep(int step) {
                    RewardAdManager.getInstance().showNewUserAd(activity);
                }

                @Override
                public void onGuideShown(Controller helper) {
                    guideHelper = helper;
                }
            });
        }
    }

    /**
     * 老用户任务引导
     */
    public void showTaskGuide() {
        if (dayInfo != null) {
            // The task guide scrolls to the top again even when it follows onScrollEnd, so its
            // highlights line up with an unscrolled page.
            binding.scrollView.fling(0);
            binding.scrollView.smoothScrollTo(0, 0);
            // Step 2 rotates the task card and step 3 opens the current task; other steps do
            // nothing here.
            AdDialogManager.getInstance().showTaskGuideSteps(activity, dayInfo.currentReceiveMoney, binding.layoutHongbao, binding.layoutTaskUnlock, binding.tvNextTask, binding.tvUpTask, new GuideCallback() {
                @Override
                public void onDismiss() {
                    guideHelper = null;
                }

                @Override
                public void onStep(int step) {
                    if (step == 2) {
                        rotateTask();
                    } else if (step == 3) {
                        openTaskJump();
                    }
                }

                @Override
                public void onGuideShown(Controller helper) {
                    guideHelper = helper;
                }
            });
        }
    }

    /**
     * 更多任务引导
     */
    public void showMoreTaskGuide() {
        // Requires loaded tasks because the guide receives taskIndex and taskList; steps 2, 3 and
        // 4 rotate, open the task or play a video.
        if (dayInfo != null && taskList != null && taskList.size() > 0) {
            AdDialogManager.getInstance().showMoreTaskGuideSteps(activity, dayInfo, binding.layoutTask, binding.layoutHongbao, taskIndex, taskList, videoList, new GuideCallback() {
                @Override
                public void onDismiss() {
                    guideHelper = null;
                }

                @Override
                public void onStep(int step) {
                    if (step == 2) {
                        rotateTask();
                    } else if (step == 3) {
                        openTaskJump();
                    } else if (step == 4) {
                        playVideo();
                    }
                }

                @Override
                public void onGuideShown(Controller helper) {
                    guideHelper = helper;
                }
            });
        }
    }

    /**
     * 任务列表引导
     */
    public void showTaskListGuide() {
        // With no tasks yet, the list is loaded instead; onTaskListLoaded shows this guide again
        // only while needScrollToTop is set.
        if (taskList != null && taskList.size() > 0) {
            AdDialogManager.getInstance().showTaskListGuideSteps(activity, binding.layoutTask, binding.layoutHongbao, binding.rvVideo, binding.tvNextTaskAlt, binding.tvUpTaskAlt, new GuideCallback() {
                @Override
                public void onDismiss() {
                    guideHelper = null;
                }

                @Override
                public void onStep(int step) {
                    if (step == 2) {
                        rotateTask();
                    } else if (step == 3) {
                        openTaskJump();
                    } else if (step == 4) {
                        playVideo();
                    }
                }

                @Override
                public void onGuideShown(Controller helper) {
                    guideHelper = helper;
                }
            });
        } else {
            loadTaskList();
        }
    }

    /**
     * 提升金额引导
     */
    public void showRedGuide() {
        // Requires loaded tasks; highlights layoutUpMoney, with steps 2 and 3 rotating or opening
        // the task.
        if (dayInfo != null && taskList != null && taskList.size() > 0) {
            AdDialogManager.getInstance().showRedGuideSteps(activity, dayInfo, binding.layoutUpMoney, taskIndex, taskList, new GuideCallback() {
                @Override
                public void onDismiss() {
                    guideHelper = null;
                }

                @Override
                public void onStep(int step) {
                    if (step == 2) {
                        rotateTask();
                    } else if (step == 3) {
                        openTaskJump();
                    }
                }

                @Override
                public void onGuideShown(Controller helper) {
                    guideHelper = helper;
                }
            });
        }
    }

    /**
     * 请求提升更多提升金额
     */
    public void requestRaise(int type, boolean first) {
        showTaskDialog(activity);
        RequestSender.send(new TishengRequest(type), new ResultCallback(activity, EveryDayHongTiShengResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                super.onSuccess(baseResult);
                EveryDayHongTiShengResult result = (EveryDayHongTiShengResult) baseResult;
                if (result != null) {
                    // On success the screen reloads and the app-level ad entity is cleared, so
                    // later reward handlers do not read this ad's needClick state.
                    if (result.success && result.data != null) {
                        //完成后重新请求数据进度刷新
                        onRefresh();
                        //清空广告缓存
                        YdApplication.getInstance().setCommenCSJToast(null);
                        //判断是否完成
                        boolean finished = false;
                        // finished uses doneNum before the local increment: doneStatus 2, or
                        // doneNum + 1 reaching standardNum. Example: doneNum 4 and standardNum 5
                        // give 5 >= 5, so finished is true; type 3 then moves doneNum to 5, so the
                        // next watchMoreVideo asks for position 6.
                        if (moreTask != null) {
                            if (moreTask.doneStatus == 2 || moreTask.doneNum + 1 >= moreTask.standardNum) {
                                finished = true;
                            }
                            if (type == 3) {
                                moreTask.doneNum++;
                            }
                        }
                        showTishengDialog(result.data, finished, first);
                    } else {
                        // A success without data also lands here and toasts msg.
                        ToastUtils.showToast(activity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissTaskDialog();
            }
        });
    }

    /**
     * 展示提升金额成功弹窗
     *
     * @param data
     * @param finished
     */
    private void showTishengDialog(EveryDayTiShengEntity data, boolean finished, boolean first) {
        if (tishengDialog == null) {
            // Built once per dismissal with the finished flag and data of that raise; its empty
            // action watches the next more-task video.
            tishengDialog = new TishengDialog(activity, dayInfo, finished, data, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                    if (moreTask != null) {
                        watchMoreVideo(moreTask.doneNum);
                    }
                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !tishengDialog.isShowing()) {
            tishengDialog.show();
        }
        tishengDialog.setOnDismissListener(this::onTishengDismiss);
    }

    private void onTishengDismiss(DialogInterface dialog) {
        tishengDialog = null;
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        // Prefers the current video task while it is open (status 0); otherwise falls back to the
        // more-task video.
        if (dayInfo != null && dayInfo.upTaskVideo != null && dayInfo.upTaskVideo.currentUpTasks != null) {
            if (dayInfo.upTaskVideo.currentUpTasks.status == 0) {
                //看提升视频
                watchVideo(dayInfo.upTaskVideo.currentUpTasks.videoId);
            } else {
                playMoreVideo();
            }
        } else {
            playMoreVideo();
        }
    }

    private void playMoreVideo() {
        // A more-task video is offered only while moreTask exists and is not claimed (doneStatus
        // != 2).
        if (moreTask != null && moreTask.doneStatus != 2) {
            watchMoreVideo(moreTask.doneNum);
        } else {
            ToastUtils.showToast(activity, "暂时没有可观看的视频啦，晚点再看下哦～");
        }
    }

    /**
     * 更多红包提升
     *
     * @param position
     */
    private void watchMoreVideo(int position) {
        // Asks for the ad entity with kind 3 and a 1-based position (doneNum 0 asks for 1), then
        // shows the configuration ad with it regardless of the success flag.
        AppConfigManager.getInstance().fetchCsjToast(activity, 3, position + 1, new CsjToastCallback() {
            @Override
            public void onResult(CommenCSJToastEntity entity, boolean success) {
                RewardAdManager.getInstance().showConfigAd(activity, entity);
            }
        });
    }

    //观看视频
    private void watchVideo(int videoId) {
        // Kind 1 with the video task's id; the entity goes to the small red-packet ad.
        AppConfigManager.getInstance().fetchCsjToast(activity, 1, videoId, new CsjToastCallback() {
            @Override
            public void onResult(CommenCSJToastEntity entity, boolean success) {
                RewardAdManager.getInstance().showSmallRedPacketAd(activity, entity);
            }
        });
    }

    public CommenCSJToastEntity getCsjToast() {
        // Reads the entity cached on the application object; requestRaise clears it after a
        // successful raise.
        return YdApplication.getInstance().getCommenCSJToast();
    }

    /**
     * 新人现金红包弹窗
     */
    public void showNewCashEnvelope() {
        LogUtil.debug("每日红包---新人现金红包", "新人现金红包强引导弹窗+++开始请求");
        // Runs only while the finish flag is unset; this class only reads that flag.
        boolean newCashRedEnvelope = YdApplication.getInstance().getBoolean("sp_new_cash_red_envelope_finish", false);
        if (!newCashRedEnvelope) {
            LogUtil.debug("每日红包---新人现金红包", "新人现金红包强引导弹窗+++第一回弹");
            AppRequests.loadCashRedEnvelopeByCash(activity, 1, this::onNewCashListLoaded);
        }
    }

    private void onNewCashListLoaded(List<NewCashRedEnvelopeEntity> list) {
        // A null or empty list shows nothing.
        if (list != null && list.size() > 0) {
            LogUtil.debug("每日红包---新人现金红包", "新人现金红包强引导弹窗++++显示");
            showNewCashDialog(list);
        }
    }

    private void showNewCashDialog(List<NewCashRedEnvelopeEntity> list) {
        if (newCashDialog == null) {
            newCashDialog = new CashListDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                }

                @Override
                public void onRetry() {

                }
            });
        }
        if (!activity.isFinishing() && !newCashDialog.isShowing()) {
            // The dialog-shown flag is committed just before the dialog appears.
            YdApplication.getInstance().commitBoolean("sp_new_cash_red_envelope_everyday_dialog", true);
            newCashDialog.show();
            // The envelope list is handed over after show.
            newCashDialog.showEnvelopeList(list);
        }
        newCashDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        newCashDialog = null;
    }

    @Override
    public void onRewardGranted(String type) {
        // The type string names the ad slot. A new-user reward bumps the unlock counter and may
        // claim the unlock; a configuration reward raises type 3; a claim reward bumps the claim
        // counter, then claims; a small red-packet reward raises type 1. Unknown types are
        // ignored.
        if (type.equals("每日红包新用户")) {
            int openLockHongBao = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_open_lock_hongbao", 0);
            YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_open_lock_hongbao", openLockHongBao + 1);
            //刷新
            refreshUnlockProgress(true);
        } else if (type.equals("每日红包配置")) {
            boolean needToast = true;
            // The raise is skipped only when the cached entity needs a click that was not made
            // (needClick without isCSKLClick), in which case lastTips is shown; a missing entity
            // or needClick false raises directly.
            CommenCSJToastEntity toast = getCsjToast();
            if (toast != null) {
                if (toast.needClick) {
                    if (toast.isCSKLClick) {
                        needToast = false;
                        requestRaise(3, false);
                    } else {
                        needToast = false;
                        ToastUtils.showToast(activity, toast.lastTips);
                    }
                }
            }
            if (needToast) {
                requestRaise(3, false);
            }
        } else if (type.equals("每日红包领取")) {
            int lingqu = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_lingqu_hongbao", 0);
            YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_lingqu_hongbao", lingqu + 1);
            claimRedPacketRequest();
        } else if (type.equals("每日红包小红包")) {
            boolean needToast = true;
            CommenCSJToastEntity toast = getCsjToast();
            if (toast != null) {
                if (toast.needClick) {
                    if (toast.isCSKLClick) {
                        needToast = false;
                        requestRaise(1, false);
                    } else {
                        needToast = false;
                        ToastUtils.showToast(activity, toast.lastTips);
                    }
                }
            }
            if (needToast) {
                requestRaise(1, false);
            }
        }
    }

    @Override
    public void onRewardError(String type, int code, String message) {
        // Loads the alternate ad matching the failed slot and registers this fragment for its
        // result; an unknown type still registers the callback.
        switch (type) {
            case "每日红包新用户":
                EverydayRewardAd.getInstance().loadAd3081(activity);
                break;
            case "每日红包配置":
                EverydayRewardAd.getInstance().loadAd7001Alt(activity);
                break;
            case "每日红包小红包":
                EverydayRewardAd.getInstance().loadAd7001(activity);
                break;
            case "每日红包领取":
                EverydayRewardAd.getInstance().loadAd6021(activity);
                break;
        }
        EverydayRewardAd.getInstance().setCallback(this);
    }

    @Override
    public void onResult(String type, boolean succ, Object msg) {
        // Mirrors onRewardGranted for the alternate ads' type strings, using the same counter and
        // raise rules.
        switch (type) {
            case "优量汇每日红包新用户":
                // Same unlock counter as the primary new-user ad, followed by a possible automatic
                // claim.
                int openLockHongBao = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_open_lock_hongbao", 0);
                YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_open_lock_hongbao", openLockHongBao + 1);
                //刷新
                refreshUnlockProgress(true);
                break;
            case "优量汇每日红包配置":

                // Same click rule as the configuration branch of onRewardGranted.
                boolean needToast = true;
                CommenCSJToastEntity toast = getCsjToast();
                if (toast != null) {
                    if (toast.needClick) {
                        if (toast.isCSKLClick) {
                            needToast = false;
                            requestRaise(3, false);
                        } else {
                            needToast = false;
                            ToastUtils.showToast(activity, toast.lastTips);
                        }
                    }
                }
                if (needToast) {
                    requestRaise(3, false);
                }
                break;
            case "优量汇每日红包领取":
                // Same claim counter as the primary claim ad; the claim request resets it on
                // success.
                int lingqu = YdApplication.getInstance().getInt("sp_key_everyday_hongbao_lingqu_hongbao", 0);
                YdApplication.getInstance().commitInt("sp_key_everyday_hongbao_lingqu_hongbao", lingqu + 1);
                claimRedPacketRequest();
                break;
            case "优量汇每日红包小红包":
                // Same click rule as the small red-packet branch of onRewardGranted, raising type
                // 1.
                boolean needToastAlt = true;
                CommenCSJToastEntity entity = getCsjToast();
                if (entity != null) {
                    if (entity.needClick) {
                        if (entity.isCSKLClick) {
                            needToastAlt = false;
                            requestRaise(1, false);
                        } else {
                            needToastAlt = false;
                            ToastUtils.showToast(activity, entity.lastTips);
                        }
                    }
                }
                if (needToastAlt) {
                    requestRaise(1, false);
                }
                break;
        }
    }
}
