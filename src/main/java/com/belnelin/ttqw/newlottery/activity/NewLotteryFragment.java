/*
 * Drives the new-user lottery page. On each resume or swipe-refresh it fires three requests
 * (recent-winner roll, nine-slot prize grid, task progress), and each of their callbacks renders
 * its views and then calls finishRefresh. Task data sets the video and trial progress, the draw
 * counters and winningPrice, while the watched-video count lives in the app-level int store under
 * a fixed key: reward-ad callbacks raise it and a payout resets it. A draw refetches the task,
 * spins the NewLotteryView to the slot whose price matches winningPrice, and when the spin ends it
 * requests the result, shows a success or review dialog, then refreshes again. A background ticker
 * thread posts to lightHandler to blink the border lights until onDestroyView clears ticking.
 */
package com.belnelin.ttqw.newlottery.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.account.CashRecordActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.FragmentNewLotteryBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.fina.PrizeEntity;
import com.belnelin.ttqw.listener.UriLoadCallback;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.newlottery.reward.RewardAdManager;
import com.belnelin.ttqw.newlottery.dialog.CashWithdrawDialog;
import com.belnelin.ttqw.newlottery.dialog.WithdrawSuccessDialog;
import com.belnelin.ttqw.newlottery.ad.RewardVideoAdManager;
import com.belnelin.ttqw.newlottery.entity.NewLotteryNineEntity;
import com.belnelin.ttqw.newlottery.entity.NewLotteryResultEntity;
import com.belnelin.ttqw.newlottery.entity.NewLotteryRollEntity;
import com.belnelin.ttqw.newlottery.entity.NewLotteryTaskEntity;
import com.belnelin.ttqw.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// 新人抽奖页
public class NewLotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentNewLotteryBinding binding;
    private List<PrizeEntity> prizes;
    /**
     * Built in showNinePrizes. startDraw treats null as "grid not loaded yet" and reloads the
     * prizes instead of drawing.
     */
    private PrizeEntity winningPrize; // 抽奖盘中间的抽奖按钮
    /**
     * Set from the task's price in updateTaskViews; it picks the spin target and is the amount
     * shown in both payout dialogs.
     */
    private float winningPrice; // 中奖金额

    private CashWithdrawDialog cashReviewDialog; // 提现审核弹窗
    private WithdrawSuccessDialog cashSuccessDialog; // 提现成功弹窗
    private NewLotteryTaskEntity lotteryTask;

    /**
     * Image loads still outstanding for the current prize list; when it reaches zero,
     * onImageLoaded hands the prizes to the wheel.
     */
    private int pendingImages;
    /**
     * True from loadPrizeImages until every image has succeeded or failed; onRefresh does nothing
     * while it is set.
     */
    private boolean prizesLoading;

    private int videoTotal = 0; // 需观看视频总数
    private int videoWatched = 0; // 已观看视频次数
    private int experienceTotal = 0; // 需试玩次数
    private int experienceUsed = 0; // 已试玩次数
    /**
     * Guards onRefresh and the centre-slot tap. startDraw sets it, and every path clears it again
     * except a started spin, which is cleared in onRedeemResult.
     */
    private boolean drawing = false; // 是否在抽奖中

    /**
     * Loop flag for ticker; onDestroyView clears it so the loop ends at its next check.
     */
    private boolean ticking;
    /**
     * Incremented on every tick; its parity decides which alternate lights are selected.
     */
    private int tickCount = 0;
    /**
     * Every 500 ms it drops any pending light message and posts a fresh one 100 ms later, so at
     * most one redraw is queued.
     */
    private Thread ticker = new Thread() {
        @Override
        public void run() {
            while (ticking) {
                try {
                    Thread.sleep(500);
                    new Message().what = 1;
                    tickCount++;
                    lightHandler.removeMessages(0);
                    lightHandler.sendEmptyMessageDelayed(0, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created without an explicit Looper, so handleMessage runs on the looper of the thread that
     * constructs the fragment; only what 0 triggers animateLights.
     */
    private Handler lightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                animateLights();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentNewLotteryBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventTracker.onEvent(activity, "um_new_lottery_activity_show");
        setupViews();
        bindListeners();
        initPrizeList();
        setupAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all three data sets each time the page returns to the foreground, so progress
        // made elsewhere shows on return.
        onRefresh();
    }

    private void setupViews() {
        // 背景适配
        ViewUtils.setViewSize(activity, binding.sdvTopPic, screenHeight, screenHeight * 223 / 375);
        com.jaltetix.comm_dealer.util.ImageLoader.loadImage(binding.sdvTopPic, Uri.parse("http://static.images.example/ttqw/bg_chou.png"));
        ViewUtils.setViewSize(activity, binding.ivBottomPic, screenHeight, screenHeight * 50 / 375);

        // 中间领红包按钮适配
        ViewUtils.setViewSize(activity, binding.ivGetBg, screenHeight, screenHeight * 192 / 375);

        // 红包准备领取适配
        ViewUtils.setViewSize(activity, binding.llRedBag, screenHeight, screenHeight * 192 / 375);

        // 抽奖盘适配
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The wheel is square: display width minus 85 dp converted by density, so 1080 px at
        // density 3 gives 1080 − 255 = 825.
        int width = wm.getDefaultDisplay().getWidth() - (int) (ViewUtils.getDensity(activity) * 85);
        binding.nlv.setSize(width, width);
        ViewUtils.setViewSize(activity, binding.rlNewLottery, screenHeight, screenHeight * 365 / 375);

        binding.vTitle.setDrak(getResources().getColor(R.color.trans));
        binding.vTitle.setTransStyle();

        // Stores the refresh layout in the inherited swipeLayout field, which bindListeners then
        // wires to onRefresh.
        swipeLayout = binding.srlNewLottery;
        swipeLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);

        // Starts after the views are bound, because animateLights reads the light rows from
        // binding.
        startTicker();
    }

    private void startTicker() {
        ticking = true;
        // A Thread can be started only once. If the ticker has already run, a new Thread wraps the
        // old one as its Runnable, so the same loop runs again.
        if (ticker.getState() != Thread.State.NEW) {
            ticker = new Thread(ticker);
        }
        ticker.start();
    }

    private void bindListeners() {
        binding.vTitle.setListener(this::closeActivity);
        swipeLayout.setOnRefreshListener(this);

        binding.flGame.setOnClickListener(this::onExperienceClick);
        binding.flVideo.setOnClickListener(this::onVideoClick);
        // The bottom get button always asks for a draw with source 2; the wheel's centre slot uses
        // source 1 via onPrizeClicked.
        binding.llGet.setOnClickListener(this::onDrawClick);
        binding.llTimes.setOnClickListener(this::onRecordClick);
    }

    private void closeActivity() {
        activity.finish();
    }

    private void onExperienceClick(View v) {
        // The trial dialog opens only while trials remain, judged by the counts from the last task
        // load.
        if (experienceUsed < experienceTotal) {
            showStatusDialog(activity, "新人抽奖页面", 1, -1);
        }
    }

    private void onVideoClick(View v) {
        if (videoWatched < videoTotal) {
            // The first-video click event is tracked only while winningPrice is below 1.
            if (winningPrice < 1) {
                EventTracker.onEvent(activity, "um_new_lottery_first_video_click");
            }
            // The close callback registered in setupAds does the counting; this call only shows
            // the ad.
            RewardAdManager.getInstance().showAd(activity);
        }
    }

    private void onDrawClick(View v) {
        startDraw(2);
    }

    private void onRecordClick(View v) {
        activity.startActivity(new Intent(activity, CashRecordActivity.class));
    }

    private void initPrizeList() {
        // Starts empty. loadPrizes clears and refills this same list instance, and the wheel and
        // draw code all read it.
        prizes = new ArrayList<>();
    }

    private void setupAds() {
        RewardAdManager.getInstance().initAd();
        RewardAdManager.getInstance().loadAd();
        // Both the primary close callback and the fallback callback add one to the same stored
        // counter, which updateTaskViews reads on the next refresh.
        RewardAdManager.getInstance().setListener(new RewardAdManager.RewardCallback() {
            @Override
            public void onClosed(String tag) {
                if ("新人抽奖".equals(tag)) {
                    int val = YdApplication.getInstance().getInt("com.belnelin.ttqw.sp_new_lottery_video_times", 0);
                    val += 1;
                    YdApplication.getInstance().commitInt("com.belnelin.ttqw.sp_new_lottery_video_times", val);
                }
            }

            @Override
            public void onFailed(String tag, int errorCode, String errorMsg) {
                // On each failure a fallback manager loads its own ad and re-registers its
                // callback, which counts only when the tag is 优量汇新人抽奖.
                RewardVideoAdManager.getInstance().loadAd(activity);
                RewardVideoAdManager.getInstance().setCallback((adTag, success, extra) -> {
                    if ("优量汇新人抽奖".equals(adTag)) {
                        int val = YdApplication.getInstance().getInt("com.belnelin.ttqw.sp_new_lottery_video_times", 0);
                        val += 1;
                        YdApplication.getInstance().commitInt("com.belnelin.ttqw.sp_new_lottery_video_times", val);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh is skipped mid-draw or while prize images load, so the prize list and task state
        // are not replaced under a spin.
        if (prizesLoading) return;
        if (drawing) return;
        // Matches the three requests below; each of their callbacks ends in finishRefresh, even
        // when its data is null.
        pendingRequests = 3;
        loadRollList();
        loadPrizes();
        loadTask();
    }

    private void loadRollList() {
        AppRequests.loadLotteryRoll(activity, this::showRollList);
    }

    private void showRollList(List<NewLotteryRollEntity> entity) {
        // Cleared first so repeated refreshes do not stack entries.
        binding.vfRoll.removeAllViews();
        if (entity != null && entity.size() > 0) {
            for (int i = 0; i < entity.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_new_lottery,null);
                SimpleDraweeView sdvHead = (SimpleDraweeView)view.findViewById(R.id.sdv_head);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

                // Glide.with rejects a destroyed activity, so the avatar load is skipped once the
                // page is closing.
                if (!activity.isFinishing() && !activity.isDestroyed()){
                    RequestOptions options = RequestOptions.circleCropTransform();
                    Glide.with(activity)
                            .applyDefaultRequestOptions(options)
                            .load(entity.get(i).getFaceUrl())
                            .into(sdvHead);
                }
                tvContent.setText(entity.get(i).getNickName() +" 获得1次抽奖机会");
                binding.vfRoll.addView(view);
            }

            // Flips to the next entry every 3 s; flipping starts only when at least one entry was
            // added.
            binding.vfRoll.setFlipInterval(3000);
            binding.vfRoll.startFlipping();
        }

        finishRefresh();
    }

    private void loadPrizes() {
        // Clearing here, before the request, keeps showNinePrizes from appending onto an old grid.
        if (prizes != null) {
            if (prizes.size() > 0) {
                prizes.clear();
            }

            AppRequests.loadLotteryNine(activity, this::showNinePrizes);
        }
    }

    private void showNinePrizes(List<NewLotteryNineEntity> nines) {
        // Needs at least eight entries. Slots 0-3 take entries 0-3, slot 4 is the synthetic centre
        // button, and slots 5-8 take entries 4-7 via i − 1. Extra entries are ignored; fewer than
        // eight leave the list empty and skip image loading.
        if (nines != null && nines.size() > 7) {
            for (int i = 0; i < 9; i++) {
                if (i == 4) {
                    PrizeEntity prize = new PrizeEntity();
                    // Id and price 0 mark the centre slot; the spin loop skips it by identity, not
                    // by price.
                    prize.id = 0;
                    prize.price = 0;
                    this.winningPrize = prize;
                    prize.setListener(this::onPrizeClicked);

                    this.prizes.add(prize);
                } else if (i < 4) {
                    PrizeEntity prize = new PrizeEntity();
                    prize.imgSrc = nines.get(i).getImgSrc();
                    prize.id = nines.get(i).getId();
                    prize.price = nines.get(i).getPrice();
                    this.prizes.add(prize);
                } else {
                    PrizeEntity prize = new PrizeEntity();
                    prize.imgSrc = nines.get(i - 1).getImgSrc();
                    prize.id = nines.get(i - 1).getId();
                    prize.price = nines.get(i - 1).getPrice();
                    this.prizes.add(prize);
                }
            }

            loadPrizeImages();
        }

        finishRefresh();
    }

    private void onPrizeClicked() {
        // Ignores taps during a draw; startDraw then sets drawing itself.
        if (!drawing) {
            startDraw(1);
        }
    }

    private void loadTask() {
        AppRequests.loadLotteryTask(activity, this::onTaskLoaded);
    }

    private void onTaskLoaded(NewLotteryTaskEntity task) {
        if (task != null) {
            // updateTaskViews dereferences lotteryTask, so it runs only after a non-null task is stored.
            this.lotteryTask = task;
            updateTaskViews();
        }

        finishRefresh();
    }

    private void updateTaskViews() {
        this.videoTotal = lotteryTask.getVideoNum();
        // The watched count comes from local storage, not from the task response; reward-ad
        // callbacks raise it and onRedeemResult zeroes it.
        this.videoWatched = YdApplication.getInstance().getInt("com.belnelin.ttqw.sp_new_lottery_video_times", 0);

        // 视频
        String totalStr = String.valueOf(videoTotal);
        int sTotal = totalStr.length();
        String watchedStr = String.valueOf(videoWatched);
        int sWatched = watchedStr.length();

        // The text is the count prefix, a verb, the total and a unit. For example, 1 watched of 3
        // gives （1/3）观看3个视频, which is 11 characters, i.e. 2·sTotal + sWatched + 8.
        String desc = "（" + videoWatched + "/" + videoTotal + "）观看" + videoTotal + "个视频";
        SpannableString spannableString = new SpannableString(desc);
        AbsoluteSizeSpan countSizeSpan = new AbsoluteSizeSpan(12,true);
        // In that example the prefix （1/3） is [0,5) at 12 sp, and the rest, [5,11), is 15 sp.
        spannableString.setSpan(countSizeSpan,0, sTotal + sWatched + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15,true);
        spannableString.setSpan(absoluteSizeSpan,sTotal + sWatched + 3, sTotal * 2 + sWatched + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF854"));
        // Yellow covers the total and the character after it, [7,9) = 3个; white fills [0,7) and
        // [9,11).
        spannableString.setSpan(foregroundColorSpan,sTotal + sWatched + 5, sTotal * 2 + sWatched + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),0,sTotal + sWatched + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),sTotal * 2 + sWatched + 6, sTotal * 2 + sWatched + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvVideo.setText(spannableString);

        // A finished task also disables its row click and an unfinished one re-enables it, since a
        // refresh can move the state either way.
        if (videoWatched >= videoTotal) {
            binding.tvVideoState.setText("已完成");
            binding.tvVideoState.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
            binding.tvVideoState.setTextColor(Color.parseColor("#31346F"));
            binding.flVideo.setClickable(false);
        } else {
            binding.tvVideoState.setText("去观看");
            binding.tvVideoState.setBackgroundResource(R.mipmap.btn_chou_renwu);
            binding.tvVideoState.setTextColor(Color.parseColor("#FFFFFF"));
            binding.flVideo.setClickable(true);
        }

        // 游戏
        this.experienceTotal = this.lotteryTask.getUseExperienceNum();
        this.experienceUsed = this.lotteryTask.getAlreadyuseExperienceNum();
        String totalExpStr = String.valueOf(experienceTotal);
        int sExpTotal = totalExpStr.length();
        String usedExpStr = String.valueOf(experienceUsed);
        int sExpUsed = usedExpStr.length();

        // Same scheme with a seven-character tail, so the length is 2·sExpTotal + sExpUsed + 12;
        // for example, 0 of 2 puts yellow over 2次 at [7,9).
        String descExp = "（" + experienceUsed + "/" + experienceTotal + "）领取" + experienceTotal+ "次金牌任务奖励";
        SpannableString spannableStringExp = new SpannableString(descExp);
        AbsoluteSizeSpan expCountSizeSpan = new AbsoluteSizeSpan(12,true);
        spannableStringExp.setSpan(expCountSizeSpan,0, sExpTotal + sExpUsed + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpanExp = new AbsoluteSizeSpan(15,true);
        spannableStringExp.setSpan(absoluteSizeSpanExp,sExpTotal + sExpUsed + 3, sExpTotal * 2 + sExpUsed + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpanExp = new ForegroundColorSpan(Color.parseColor("#FFF854"));
        spannableStringExp.setSpan(foregroundColorSpanExp,sExpTotal  + sExpUsed + 5, sExpTotal * 2 + sExpUsed + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringExp.setSpan(new ForegroundColorSpan(Color.WHITE),0,sExpTotal + sExpUsed + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringExp.setSpan(new ForegroundColorSpan(Color.WHITE), sExpTotal * 2 + sExpUsed + 6, sExpTotal * 2 + sExpUsed + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvGame.setText(spannableStringExp);
        if (experienceUsed >= experienceTotal) {
            binding.tvGameState.setText("已完成");
            binding.tvGameState.setBackgroundResource(R.mipmap.btn_new_renwu_wancheng);
            binding.tvGameState.setTextColor(Color.parseColor("#31346F"));
            binding.flGame.setClickable(false);
        } else {
            binding.tvGameState.setText("去试玩");
            binding.tvGameState.setBackgroundResource(R.mipmap.btn_chou_renwu);
            binding.tvGameState.setTextColor(Color.parseColor("#FFFFFF"));
            binding.flGame.setClickable(true);
        }

        // 领取
        if (this.lotteryTask.getStatus() == 1) {
            binding.tvGetTip.setText("去领取红包 >>");
            binding.ivGet.setVisibility(View.GONE);
        } else if (experienceUsed >= experienceTotal && videoWatched >= videoTotal) {
            binding.tvGetTip.setText("领取机会并抽奖");
            binding.ivGet.setVisibility(View.GONE);
        } else {
            binding.tvGetTip.setText("获取机会");
            binding.ivGet.setVisibility(View.VISIBLE);
        }

        if (this.lotteryTask.getStatus() ==1) {
            binding.llTask.setVisibility(View.GONE);
            binding.llRedBag.setVisibility(View.VISIBLE);
        } else {
            binding.llTask.setVisibility(View.VISIBLE);
            binding.llRedBag.setVisibility(View.GONE);
        }

        // 抽奖
        int alreadyLotteryCount = this.lotteryTask.getAlreadyLotteryCount();
        // Remaining draws are total minus already used; for example, 3 total with 1 used shows 1
        // and (剩2次).
        int lastCount = this.lotteryTask.getTotalLotteryCount() - this.lotteryTask.getAlreadyLotteryCount();
        binding.tvTimes.setText(""+alreadyLotteryCount);
        binding.tvLastTimes.setText("(剩"+lastCount+"次)");

        //-------------------------------新人抽奖相关埋点统计-------------------------------
        //尚未抽过奖
        if (alreadyLotteryCount == 0) {
            EventTracker.onEvent(activity, "um_new_lottery_first_zero");
            //视频
            if (videoWatched >= videoTotal) {
                EventTracker.onEvent(activity, "um_new_lottery_first_video_finish");
            }
            //按钮
            if (this.lotteryTask.getStatus() == 0 && experienceUsed >= experienceTotal && videoWatched >= videoTotal) {
                EventTracker.onEvent(activity, "um_new_lottery_first_video_btn_get");
            }
        }

        // 奖励
        winningPrice = this.lotteryTask.getPrice();
    }

    private void startDraw(int from) {
        LogUtil.log("抽奖+++","yes++++");
        drawing = true;
        // A null winningPrize means showNinePrizes has not built the grid, so the draw is
        // abandoned and the prizes are reloaded.
        if (winningPrize != null) {
            showTaskDialog(activity);
            // The task is refetched rather than reusing the cached one, so current progress
            // decides the draw.
            AppRequests.loadLotteryTask(activity, task -> onDrawResult(from, task));
        } else {
            drawing = false;
            binding.nlv.setStartFlags(false);
            loadPrizes();
        }
    }

    /**
     * Runs after the refetch: it dismisses the loading dialog, then stores and renders the task
     * before choosing a branch.
     */
    private void onDrawResult(int from, NewLotteryTaskEntity task) {
        dismissTaskDialog();

        if (task != null) {
            this.lotteryTask = task;
            updateTaskViews();

            // Status 1: from source 1 (wheel tap) it only shows a toast; any other source
            // broadcasts action_to_everyday_hongbao.
            if (this.lotteryTask.getStatus() == 1) {
                drawing = false;
                binding.nlv.setStartFlags(false);
                if (from == 1) {
                    ToastUtils.showToast(activity, "已经完成抽奖啦，去领取每日红包吧～");
                } else {
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_everyday_hongbao"));
                }
            } else if (experienceUsed >= experienceTotal && videoWatched >= videoTotal) {
                // Both tasks done: lock the button, then look for the slot to spin to.
                binding.tvGetTip.setText("抽奖中...");
                binding.llGet.setClickable(false);

                // The first slot whose price equals winningPrice exactly is the spin target; the
                // centre slot is the start button, which NewLotteryView refuses as a target, so it
                // is skipped. When no slot matches, drawing ends false and no spin starts.
                drawing = false;
                for (int i = 0; i < prizes.size(); i++) {
                    if (prizes.get(i).price == winningPrice && prizes.get(i) != winningPrize) {
                        drawing = true;
                        LogUtil.log("抽奖+++金额","yes++++" + winningPrice);
                        binding.nlv.setOnTransferWinningListener(this::onAnimationEnd);
                        binding.nlv.setStartFlags(true);
                        binding.nlv.startSpin(i);
                        break;
                    } else {
                        drawing = false;
                    }
                }
                // No slot matched: unlock the button and re-render the task views to restore the
                // tip text.
                if (!drawing) {
                    binding.llGet.setClickable(true);
                    updateTaskViews();
                }
            } else {
                // Tasks unfinished: end the draw, show a hint and scroll the page to its bottom.
                drawing = false;
                binding.nlv.setStartFlags(false);
                ToastUtils.showToast(activity, "完成下方要求即可获取抽奖机会哦～");
                binding.nsvNewLottery.fullScroll(ScrollView.FOCUS_DOWN);
            }
        } else {
            drawing = false;
            binding.nlv.setStartFlags(false);
            ToastUtils.showToast(activity, "操作失败～");
        }
    }

    private void onAnimationEnd(int winningIndex) {
        // Called by the wheel when the spin stops; it clears the wheel's start flag and asks for
        // the payout.
        binding.nlv.setStartFlags(false);
        requestDraw();
    }

    private void requestDraw() {
        LogUtil.log("请求发奖+++","yes++++");
        // The loading dialog stays up until onRedeemResult dismisses it.
        showTaskDialog(activity);
        AppRequests.loadLotteryResult(activity, this::onRedeemResult);
    }

    /**
     * 发奖结果
     */
    private void onRedeemResult(NewLotteryResultEntity result) {
        dismissTaskDialog();
        // Unlocks the button and ends the draw before inspecting the result, so even a null result
        // leaves the page usable.
        binding.llGet.setClickable(true);
        drawing = false;

        if (result != null) {
            ToastUtils.show(activity, result.getMessage());
            //提交成功
            if (result.getCashProcess() == 1) {
                showCashSuccessDialog(winningPrice);
            } else {
                // 审核中
                showCashReviewDialog(winningPrice);
            }

            // Resets the local video count only after a non-null result, so the next round starts
            // at 0/total.
            YdApplication.getInstance().commitInt("com.belnelin.ttqw.sp_new_lottery_video_times", 0);
        }

        // Always refreshes, also after a failure; drawing is already false here, so onRefresh
        // proceeds.
        onRefresh();
    }

    private void showCashReviewDialog(float amount) {
        // Built lazily and reused until dismissed; onReviewDialogDismiss nulls the field so the
        // next payout builds a fresh dialog.
        if (cashReviewDialog == null) {
            cashReviewDialog = new CashWithdrawDialog(activity, "新人提现--提现审核弹窗", new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                }

                @Override
                public void onRetry() {
                }
            });
        }

        // Shown only while the activity is not finishing and the dialog is not already up;
        // setAmount follows show.
        if (!activity.isFinishing() && !cashReviewDialog.isShowing()) {
            cashReviewDialog.show();
            cashReviewDialog.setAmount(amount);
            if (amount < 1) {
                EventTracker.onEvent(activity, "um_new_lottery_first_dialog_success_or_check");
            }
        }

        // The dismiss listener is attached even when show was skipped.
        cashReviewDialog.setOnDismissListener(this::onReviewDialogDismiss);
    }

    private void onReviewDialogDismiss(DialogInterface dialog) {
        cashReviewDialog = null;
    }

    private void showCashSuccessDialog(float amount) {
        // Same lifecycle as the review dialog; onDialogDismiss drops the instance.
        if (cashSuccessDialog == null) {
            cashSuccessDialog = new WithdrawSuccessDialog(activity, "新人提现--提现成功弹窗", new EmptyRetryCallback() {
                @Override
                public void onEmpty() {
                }

                @Override
                public void onRetry() {
                }
            });
        }

        if (!activity.isFinishing() && !cashSuccessDialog.isShowing()) {
            cashSuccessDialog.show();
            cashSuccessDialog.setAmount(amount);
            if (amount < 1) {
                EventTracker.onEvent(activity, "um_new_lottery_first_dialog_success_or_check");
            }
        }

        cashSuccessDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        cashSuccessDialog = null;
    }

    private void animateLights() {
        // Top and bottom share the top row's child count, so the bottom row needs at least as many
        // lights. Left uses the opposite parity from right: tick 3 selects odd lights on top,
        // bottom and right, and even lights on the left.
        for (int i = 0; i < binding.llLightTop.getChildCount(); i++) {
            View top = binding.llLightTop.getChildAt(i);
            top.setSelected(i % 2 == tickCount % 2);

            View bottom = binding.llLightBottom.getChildAt(i);
            bottom.setSelected(i % 2 == tickCount % 2);
        }

        for (int i = 0; i < binding.llLightLeft.getChildCount(); i++) {
            View left = binding.llLightLeft.getChildAt(i);
            left.setSelected(i % 2 != tickCount % 2);

            View right = binding.llLightRight.getChildAt(i);
            right.setSelected(i % 2 == tickCount % 2);
        }
    }

    private void onImageLoaded() {
        // Successes and errors both count down, so a failed image still lets the wheel draw once
        // every image has reported.
        pendingImages--;
        if (pendingImages <= 0) {
            binding.nlv.setPrizes(prizes);
            binding.nlv.drawFrame();
            prizesLoading = false;
        }
    }

    private void loadPrizeImages() {
        if (this.prizes != null) {
            prizesLoading = true;
            // Set before any load starts, so callbacks that finish synchronously cannot reach zero
            // early.
            pendingImages = this.prizes.size();
            for (PrizeEntity prize : this.prizes) {
                loadPrizeImage(prize);
            }
        }
    }

    private void loadPrizeImage(PrizeEntity prize) {
        ImageLoader.getInstance().loadBitmap(prize.imgSrc, new UriLoadCallback<Bitmap>() {
            // onComplete does not count; only onResult and onError decrement pendingImages.
            @Override
            public void onComplete(Uri uri) {

            }

            @Override
            public void onError(Uri uri, Throwable throwable) {
                onImageLoaded();
            }

            @Override
            public void onResult(Uri uri, Bitmap bitmap) {
                prize.bitmap = bitmap;
                onImageLoaded();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends the ticker loop and detaches the reward-ad listener set in setupAds.
        ticking = false;
        RewardAdManager.getInstance().setListener(null);
        if (binding.vfRoll.isFlipping()) {
            binding.vfRoll.stopFlipping();
        }
    }
}
