/*
 * Shows the reading-reward summary: the list of rounds, today's and total income, the rules and a
 * banner. A status line either counts down to the next readable time or shows an error message.
 * onRefresh runs at start and on pull-to-refresh, and sends the config, banner and list requests.
 * The list reply calls refreshUi, which reads errCode to choose between the message and the
 * countdown. The countdown ticks once per second through the main-thread handler. At zero it asks
 * for a new article, which either opens the article screen and closes this one, or stores a new
 * errCode and message and re-renders.
 */
package com.belnelin.ttqw.article;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.article.adapter.ArticleRedEnvelopAdapter;
import com.belnelin.ttqw.article.request.ArticleMessageRequest;
import com.belnelin.ttqw.article.request.ArticleRedEnvelopRequest;
import com.belnelin.ttqw.article.entity.ArticleConfigEntity;
import com.belnelin.ttqw.article.entity.ArticleMessageEntity;
import com.belnelin.ttqw.article.entity.ArticleRedEnvelopListEntity;
import com.belnelin.ttqw.article.result.ArticleMessageResult;
import com.belnelin.ttqw.article.result.ArticleRedEnvelopResult;
import com.belnelin.ttqw.banner.CommonBannerAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.databinding.ActivityArticleRedEnvelopBinding;
import com.belnelin.ttqw.entity.MainBannerEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetMainBannerRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.HomeBannerResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;

import java.util.List;

public class ArticleRedEnvelopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityArticleRedEnvelopBinding binding;

    // 要显示警告的errCode
    private int errCode;
    /**
     * Shown in the status text whenever errCode is neither the default 0 nor 29005.
     */
    private String errMessage;

    /**
     * Last list reply. It is null until loadRedEnvelopList succeeds; while it is null, the income
     * helper shows zeros, the countdown is not scheduled and updateNextRewardText returns early.
     */
    private ArticleRedEnvelopListEntity redEnvelopList;
    /**
     * Parsed reading config; only bindConfigViews reads it.
     */
    private ArticleConfigEntity configEntity;
    private ArticleRedEnvelopAdapter adapter;

    /**
     * what value of the countdown tick message.
     */
    private final int timerWhat = 100000;
    /**
     * Milliseconds left until the next round can be read. The one-hour start value is replaced in
     * refreshUi before any tick is scheduled.
     */
    private long countdownMillis = 60 * 60 * 1000;
    /**
     * Step in milliseconds, used both as the tick delay and as the amount taken off
     * countdownMillis on each tick.
     */
    private long tickInterval = 1 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticleRedEnvelopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionBar();
        initViews();
        readIntentExtras();
        initClickListeners();
        // The first load uses the same path as pull-to-refresh. The intent extras are read before
        // it, so the first refreshUi sees the code passed in.
        onRefresh();
    }

    private void setImmersionBar() {
        ImmersionBar.with(activity).transparentStatusBar()
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        swipeRefreshLayout = binding.layRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        // The listener is this activity, so pulling the layout runs onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        binding.vTitle.setTransStyle();
        binding.vTitle.setColorAlpha(0, false);
        binding.vTitle.setBackListener(this::onBackClick);
        adapter = new ArticleRedEnvelopAdapter(activity);
        binding.crvRedEnvelop.setAdapter(adapter);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void readIntentExtras() {
        // 0 is the default when the launcher passed no code; refreshUi then runs the countdown.
        errCode = getIntent().getIntExtra("article_err_code", 0);
        errMessage = getIntent().getStringExtra("article_err_message");
    }

    private void initClickListeners() {
        binding.tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpManager.getInstance().openCustomerService(activity);
            }
        });
    }

    /**
     * Any pending tick is removed before the next is posted, so at most one tick is queued. The
     * text is redrawn first so it changes immediately.
     */
    private void scheduleCountdown() {
        handler.removeMessages(timerWhat);
        updateNextRewardText();
        handler.sendEmptyMessageDelayed(timerWhat, tickInterval);
    }

    private void updateNextRewardText() {
        if (redEnvelopList == null) {
            return;
        }
        int nextRewardLun = redEnvelopList.getCurrLun();
        // Once today's reading is complete, the status text is left as it is.
        if (!redEnvelopList.isTodayComplete()) {
            // Whole seconds are passed on, so 3725000 ms gives 3725; the string is then formatted
            // together with the current round.
            String hourMinuteSecondString = DateUtil.secondsToTime(countdownMillis / 1000);
            String text = String.format(activity.getResources().getString(R.string.article_next_reward_tip),
                    hourMinuteSecondString, nextRewardLun);
            binding.tvStatus.setText(text);
        }
    }

    // 更新页面上的总收入
    private void updateTotalIncomeText() {
        // Zeros are shown until the list has loaded. The floats become text by string
        // concatenation, so 0 appears as 0.0.
        float todayIncome = 0.0f;
        float totalIncome = 0.0f;
        if (redEnvelopList != null) {
            todayIncome = redEnvelopList.getTodayIncome();
            totalIncome = redEnvelopList.getTotalIncome();
        }
        String text = String.format(activity.getResources().getString(R.string.article_total_reward_tip), todayIncome + "", totalIncome + "");
        binding.tvRewardTip.setText(text);
    }

    private void loadConfig() {
        ConfigManager2.getInstance().getConfigs(activity, new String[]{"jianyueConfig"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> list) {
                Gson gson = new Gson();
                configEntity = gson.fromJson(list.get(0), ArticleConfigEntity.class);
                if (configEntity != null) {
                    bindConfigViews();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void bindConfigViews() {
        if (configEntity != null) {
            // Same 710:226 ratio as the article screen: 1000 px wide gives 318 px tall.
            int width = screenWidth - ScreenUtil.dp2px(activity, 20);
            int height = width * 226 / 710;
            ScreenUtil.setViewSize(activity, binding.ivTip, width, height);
            ImageLoader.load(activity, configEntity.getGuidePicUrl(), binding.ivTip);
            int dayReadNum = configEntity.getMaxLunOneDay(); // 每天可读遍数
            int maxNump = configEntity.getMaxArticleOneLun(); // 每轮最多可读文章数
            // The rule text is formatted with rounds per day first, then articles per round.
            String testText = String.format(activity.getResources().getString(R.string.article_rule), dayReadNum, maxNump);
            binding.tvArticleRule.setText(testText);
        }
    }

    private void loadRedEnvelopList() {
        // Only a successful reply updates the list. refreshUi still runs when the data is null,
        // showing zero income and no countdown.
        RequestSender.post(new ArticleRedEnvelopRequest(), new HttpCallback(activity, ArticleRedEnvelopResult.class) {
            @Override
            public void onResult(BaseResult r) {
                super.onResult(r);
                if (r != null) {
                    ArticleRedEnvelopResult result = (ArticleRedEnvelopResult) r;
                    if (result.success) {
                        redEnvelopList = result.getData();
                        if (adapter == null) {
                            adapter = new ArticleRedEnvelopAdapter(activity);
                        }
                        // 更新当前轮数和数据
                        if (redEnvelopList != null) {
                            adapter.setCurrLun(redEnvelopList.getCurrLun());
                            if (redEnvelopList.getReadDOList() != null) {
                                adapter.setData(redEnvelopList.getReadDOList());
                            }
                        }
                        refreshUi();
                    }
                }
            }
        });
    }

    private void loadBanner() {
        // Hides the banner view on a failed, null or empty reply.
        RequestSender.get(new RGetMainBannerRequest(8), new HttpCallback(activity, HomeBannerResult.class) {
            @Override
            public void onResult(BaseResult r) {
                HomeBannerResult result = (HomeBannerResult) r;
                if (result != null && result.isSuccess() && result.data != null && !result.data.isEmpty()) {
                    if (!result.data.isEmpty()) {
                        List<MainBannerEntity> data = result.data;
                        // 调整banner尺寸
                        MainBannerEntity info = data.get(0);
                        // The first banner's size sets the view height for all banners. With 1000
                        // px of width and a 750 x 300 banner, the height is 1000 * 300 / 750 =
                        // 400. A zero dimension keeps the layout size and avoids a division by
                        // zero.
                        if (info.height > 0 && info.width > 0) {
                            int w = screenWidth - ScreenUtil.dp2px(activity, 20);
                            int h = w * info.height / info.width;
                            ScreenUtil.setViewSize(activity, binding.bannerActivity, w, h);
                        }
                        binding.bannerActivity.setVisibility(View.VISIBLE);
                        binding.bannerActivity.setAdapter(new CommonBannerAdapter(data))
                                .setOnBannerListener((clickedItem, position) -> onBannerClick(data, clickedItem, position)).start();
                    } else {
                        binding.bannerActivity.setVisibility(View.GONE);
                    }
                } else {
                    binding.bannerActivity.setVisibility(View.GONE);
                }
            }

            private void onBannerClick(List<MainBannerEntity> data, Object clickedItem, int position) {
                if (data != null) {
                    // position indexes the same list given to the adapter; the click is reported
                    // before the jump.
                    MainBannerEntity b = data.get(position);
                    String tag = "banner_" + position;
                    TaskBusiness.reportClick(activity, "banner_place1", 2, b.id + "");
                    JumpManager.getInstance().jumpBanner(activity, b, tag);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh spinner is stopped only here, when the banner request ends, not when
                // the list or config request ends.
                stopRefresh();
            }
        });
    }

    /**
     * Chooses the status content and schedules the countdown. It runs after each successful list
     * load and each time loadArticleMessage stores a new code.
     */
    private void refreshUi() {
        boolean needClockTick = true;
        // Only the default 0 and 29005 (reading time not reached) run the countdown. Every other
        // code, such as 29003 for an invalid user, shows errMessage in the status text instead.
        if (errCode == 0 || errCode == 29005) {
            needClockTick = true;
        } else {
            needClockTick = false;
            binding.tvStatus.setText(errMessage);
        }

        if (needClockTick) {
            // 定时更新提示语
            if (redEnvelopList != null && !redEnvelopList.isTodayComplete()) {
                // The remaining time is clamped at zero, so a past time makes the first tick, one
                // second later, fetch an article. A time 90 s ahead gives 90000.
                long nextReadTime = redEnvelopList.getNextCanReadTime();
                long now = System.currentTimeMillis();
                if (nextReadTime <= now) {
                    countdownMillis = 0;
                } else {
                    countdownMillis = nextReadTime - now;
                }
                scheduleCountdown();
            }
        }
        // 更新获得总收入显示
        updateTotalIncomeText();
    }

    /**
     * Asks for the next article when the countdown ends. A readable article opens the article
     * screen and closes this one. An invalid user, or the codes 29004, 29005 and 29007, are stored
     * in errCode and errMessage and redrawn through refreshUi.
     */
    private void loadArticleMessage() {
        RequestSender.post(new ArticleMessageRequest(), new HttpCallback(activity, ArticleMessageResult.class) {
            @Override
            public void onResult(BaseResult r) {
                super.onResult(r);
                if (r != null) {
                    ArticleMessageResult result = (ArticleMessageResult) r;
                    // This local shadows the field, so storing into the field needs
                    // ArticleRedEnvelopActivity.this.
                    int errCode = result.code;
                    String errMsg = result.msg;
                    ArticleMessageEntity message = result.data;
                    if (result.success) {
                        if (message != null) {
                            if (message.getUserInvalid() == 1) {
                                // 用户无效
                                ArticleRedEnvelopActivity.this.errCode = 29003;
                                ArticleRedEnvelopActivity.this.errMessage = activity.getResources().getString(R.string.article_invalid_user);
                                // 29003 is neither 0 nor 29005, so refreshUi shows the message and
                                // no countdown is restarted.
                                refreshUi();
                            } else {
                                JumpManager.getInstance().toArticle(activity, message, "");
                                finish();
                            }
                        } else {
                            // 无文章信息
                            ToastUtil2.show(activity, activity.getResources().getString(R.string.article_no_article));
                        }
                    } else {
                        if (errCode == 29004 || errCode == 29005 || errCode == 29007) {
                            ToastUtil2.show(activity, errMsg);
                            ArticleRedEnvelopActivity.this.errCode = errCode;
                            ArticleRedEnvelopActivity.this.errMessage = errMsg;
                            // With 29005, refreshUi recomputes the countdown from the last list
                            // reply; with 29004 and 29007 it shows the message instead.
                            refreshUi();
                        } else {
                            // Other failures only show a toast. The countdown has stopped by then
                            // and restarts only on the next refreshUi.
                            ToastUtil2.show(activity, errMsg);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks stops the countdown from calling loadArticleMessage after the page
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created with the instance on the main looper, so ticks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == timerWhat) {
                // Each tick takes a second off and redraws. The fetch happens on the first tick
                // that finds zero or less, so 3000 ms left gives three decrements and a fetch on
                // the fourth tick.
                if (countdownMillis > 0) {
                    countdownMillis -= tickInterval;
                    scheduleCountdown();
                } else {
                    loadArticleMessage();
                }
            }
        }
    };

    @Override
    public void onRefresh() {
        // Only the list reply drives refreshUi, and only the banner request's onFinish stops the
        // refresh spinner.
        loadConfig(); // 获取配置信息
        loadBanner();
        loadRedEnvelopList();
    }
}
