/*
 * Runs the article-reading task. After the reading config has loaded or failed, it may show a
 * one-time guide. It then plays a short rotating animation and opens the current article in WeChat
 * when the animation's timer fires. Time spent away is measured from tryOpenArticle to the next
 * onResume and added to watchedTime. Once that reaches needWatchTime, a completion request is
 * sent, and its reply leads to a reward dialog, the red-envelope screen or the next article. The
 * flags requesting and dialogShowing are shared by the click handlers, the dialogs and onResume;
 * they keep a second open from starting while one is pending or a dialog is up.
 */
package com.belnelin.ttqw.article;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.article.request.ArticleCompleteRequest;
import com.belnelin.ttqw.article.request.ArticleMessageRequest;
import com.belnelin.ttqw.article.entity.ArticleCompleteEntity;
import com.belnelin.ttqw.article.entity.ArticleConfigEntity;
import com.belnelin.ttqw.article.entity.ArticleMessageEntity;
import com.belnelin.ttqw.article.result.ArticleCompleteResult;
import com.belnelin.ttqw.article.result.ArticleMessageResult;
import com.belnelin.ttqw.databinding.ActivityArticleBinding;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.TextHighlightUtil;

import java.util.List;

public class ArticleActivity extends BaseActivity {

    private ActivityArticleBinding binding;

    /**
     * Article to read. It comes from the launching intent and is replaced by every
     * loadArticleMessage reply, even a failed one, so it can become null again.
     */
    private ArticleMessageEntity articleMessage;
    private DownloadDialogManager dialogManager;
    /**
     * Parsed reading config. It stays null when loading fails, and each reader then falls back to
     * its own default.
     */
    private ArticleConfigEntity configEntity;

    /**
     * what value of the single delayed message that ends the rotate animation and triggers
     * tryOpenArticle.
     */
    private final int timerWhat = 100000;
    /**
     * Milliseconds the rotate animation runs before the article is opened.
     */
    private int rotateDelay = 2 * 1000;
    /**
     * Milliseconds of reading required per article. updateWatchTime replaces the 5 s default with
     * the config's seconds times 1000, so a config value of 8 gives 8000.
     */
    private long needWatchTime = 5 * 1000L;
    /**
     * Reading time summed over every trip to WeChat for the current article. It is cleared only
     * when it reaches needWatchTime, so several short visits add up.
     */
    private long watchedTime = 0;
    /**
     * Wall-clock time at which the article was opened. 0 means no trip is in progress, which is
     * how onResume tells a return from WeChat apart from any other resume.
     */
    private long rewardStartTime;
    /**
     * Set when the article is opened and cleared in onResume, so repeated timer or click triggers
     * before the user returns cannot open it twice.
     */
    private boolean requesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionBar();
        initViews();
        readIntentArticle();
        initDialogManager();
        initClickListeners();
        // Nothing is opened here; the read flow starts from loadConfig's callbacks, after the
        // config has either loaded or failed.
        loadConfig();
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
        binding.vTitle.setTransStyle();
        binding.vTitle.setColorAlpha(0, false);
        binding.vTitle.setBackListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; only the exit dialog's
        // cancel button finishes the activity.
        showExitDialog();
    }

    private void showExitDialog() {
        // The pending open is cancelled first, so the timer cannot fire tryOpenArticle behind the
        // dialog.
        stopRotateAnimation();
        // Without an article, the dialog is given round 1 and the current time as its expiry.
        int currentLun = 1;
        long expireTime = System.currentTimeMillis();
        if (articleMessage != null) {
            currentLun = articleMessage.getCurrNum();
            expireTime = articleMessage.getExpireTime();
        }
        dialogShowing = true;
        dialogManager.showExitDialog(currentLun, expireTime, configEntity, new DialogCallback() {
            @Override
            public void onConfirm() {
                // The flag must be cleared before tryOpenArticle, whose guard would otherwise
                // return at once.
                dialogShowing = false;
                tryOpenArticle();
            }

            @Override
            public void onCancel() {
                dialogShowing = false;
                finish();
            }
        });
    }

    private void readIntentArticle() {
        // May be null when the launcher passed no article; showGuideOrStart and onStartClick then
        // fetch one.
        articleMessage = (ArticleMessageEntity) getIntent().getSerializableExtra("article_message");
    }

    private void initDialogManager() {
        dialogManager = new DownloadDialogManager(activity);
    }

    /**
     * The guide image is shown only on the first visit, and the stored flag is cleared before the
     * dialog so it never appears twice. Either path ends by fetching an article when none is held,
     * or by starting the animation that leads to opening it.
     */
    private void showGuideOrStart() {
        // 第一次进入显示引导页图片
        boolean isFirstIn = YdApplication.getPreferences().getBoolean("com.belnelin.ttqwsp_is_first_in_article", true);
        if (isFirstIn) {
            YdApplication.getPreferences().putBoolean("com.belnelin.ttqwsp_is_first_in_article", false);
            String guideUrl = "";
            // Without config, the guide dialog gets an empty URL.
            if (configEntity != null) {
                guideUrl = configEntity.getGuideForNewPicUrl();
            }
            dialogManager.showGuideDialog(guideUrl, new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (articleMessage == null) {
                        loadArticleMessage();
                    } else {
                        startRotateAnimation();
                    }
                }

                // Dismissing the guide leaves the page idle until the start button is pressed.
                @Override
                public void onCancel() {

                }
            });
        } else {
            if (articleMessage == null) {
                loadArticleMessage();
            } else {
                startRotateAnimation();
            }
        }
    }

    private void initClickListeners() {
        binding.tvGo.setOnClickListener(this::onStartClick);
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving for customer service stops the pending open and sets dialogShowing. On
                // return, onResume sees no open in progress, clears the flag and restarts the
                // animation.
                stopRotateAnimation();
                dialogShowing = true;
                JumpManager.getInstance().openCustomerService(activity);
            }
        });
    }

    /**
     * The start button skips the animation: with an article it opens at once, and otherwise it
     * fetches one, whose success path restarts the animation.
     */
    private void onStartClick(View view) {
        stopRotateAnimation();
        if (articleMessage == null) {
            loadArticleMessage();
        } else {
            tryOpenArticle();
        }
    }

    private void startRotateAnimation() {
        // Any earlier timer message is removed first, so a restart never queues two opens.
        handler.removeMessages(timerWhat);
        Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
        binding.ivLoading.startAnimation(rotate);
        handler.sendEmptyMessageDelayed(timerWhat, rotateDelay);
    }

    private void stopRotateAnimation() {
        handler.removeMessages(timerWhat);
        binding.ivLoading.clearAnimation();
    }

    /**
     * Builds the round progress and highlights it in the tip. For example, current number 3 with a
     * config maximum of 30 gives "3/30". Without config or an article, it falls back to 30 and 1.
     */
    private void updateProgressText() {
        int maxArticle = 30;
        if (configEntity != null) {
            maxArticle = configEntity.getMaxArticleOneLun();
        }
        int articleIndex = 1;
        if (articleMessage != null) {
            articleIndex = articleMessage.getCurrNum();
        }

        String numString = articleIndex + "/" + maxArticle;
        String progressTip = String.format(activity.getResources().getString(R.string.article_progress), numString);
        SpannableString spannableString = TextHighlightUtil.Companion.highlight(progressTip, numString, activity.getResources().getColor(R.color.color_ff4144));
        binding.tvArticleProgress.setText(spannableString);

        // 显示文章页码提示
        String index = articleIndex + "";
        String openTip = String.format(activity.getResources().getString(R.string.article_auto_opening), index);
        SpannableString spannableOpenTip = TextHighlightUtil.Companion.highlight(openTip, index, activity.getResources().getColor(R.color.color_ff4144));
        binding.tvOpenTip.setText(spannableOpenTip);
    }

    private void loadConfig() {
        // Only the jianyueConfig key is requested, so the first list item holds its JSON.
        ConfigManager2.getInstance().getConfigs(activity, new String[]{"jianyueConfig"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> list) {
                Gson gson = new Gson();
                configEntity = gson.fromJson(list.get(0), ArticleConfigEntity.class);
                // 更新观看时间
                updateWatchTime();
                showGuideOrStart();
                bindConfigViews();
            }

            @Override
            public void onFailure() {
                // On failure the same flow runs with configEntity null, so the 5 s watch time and
                // the 30-article maximum apply.
                showGuideOrStart();
                bindConfigViews();
            }
        });
    }

    private void updateWatchTime() {
        if (configEntity != null) {
            needWatchTime = configEntity.getNeedWatchTime() * 1000L;
        }
    }

    private void bindConfigViews() {
        if (configEntity != null) {
            ImageLoader.load(activity, configEntity.getReadTitlePicUrl(), binding.ivTitle);
            // The tip image fills the screen width less 20 dp at a fixed 710:226 ratio; with 1000
            // px available, the height is 226000 / 710 = 318 after integer division.
            int width = screenWidth - ScreenUtil.dp2px(activity, 20);
            int height = width * 226 / 710;
            ScreenUtil.setViewSize(activity, binding.ivTip, width, height);
            ImageLoader.load(activity, configEntity.getGuidePicUrl(), binding.ivTip);
            binding.tvRewardTip.setText(String.format(activity.getResources().getString(R.string.article_reward_tip), "" + configEntity.getReward()));
        }
        // Runs even without config, so the progress text always shows at least its defaults.
        updateProgressText();
    }

    private void tryOpenArticle() {
        // Refuses while an open is waiting for the return to onResume, or while a dialog is up.
        if (requesting || dialogShowing) {
            return;
        }
        // Opening needs WeChat. Without it, or without an article, only a toast is shown and no
        // start time is recorded.
        boolean canOpen = ConfigManager2.getInstance().isWechatInstalled(context);
        if (canOpen) {
            if (articleMessage != null) {
                requesting = true;
                // Timing starts just before leaving for WeChat and is closed in onResume.
                rewardStartTime = System.currentTimeMillis();
                JumpManager.getInstance().openWechatArticle(activity, articleMessage.getArticleTicket());
            } else {
                ToastUtil2.show(activity, activity.getResources().getString(R.string.article_no_article));
            }
        } else {
            ToastUtil2.show(activity, activity.getResources().getString(R.string.install_wechat_tip));
        }
    }

    private boolean dialogShowing = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so the article can be opened again after the user returns.
        requesting = false;
        // A nonzero start time means the user is returning from the article.
        if (rewardStartTime != 0) {
            long spend = System.currentTimeMillis() - rewardStartTime;
            watchedTime += spend;
            rewardStartTime = 0;
            // 判断总观看时长是否满足
            if (watchedTime >= needWatchTime) {
                watchedTime = 0L;
                requestComplete();
            } else {
                // Remaining seconds are rounded up: needing 5000 ms with 3200 ms watched leaves
                // 1800 ms, which is shown as 2.
                long remain = (long) Math.ceil((needWatchTime - watchedTime) * 1.0 / 1000);
                dialogManager.showTimeNotEnoughDialog(remain, configEntity, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming reopens the article; the time watched so far stays in
                        // watchedTime.
                        tryOpenArticle();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else {
            // Any other resume after a dialog or the customer-service page restarts the animation
            // toward reopening.
            if (dialogShowing) {
                dialogShowing = false;
                startRotateAnimation();
            }
        }
    }

    /**
     * Reports the finished article by its read record id. The reply's alreadyReward value chooses
     * the next step, and any other value or a missing body fetches the next article.
     */
    private void requestComplete() {
        // With no article to report, a new one is fetched instead.
        if (articleMessage == null) {
            loadArticleMessage();
            return;
        }
        RequestSender.post(new ArticleCompleteRequest(articleMessage.getReadRecordId()), new HttpCallback(activity, ArticleCompleteResult.class) {
            @Override
            public void onResult(BaseResult r) {
                super.onResult(r);
                if (r != null) {
                    ArticleCompleteEntity complete = ((ArticleCompleteResult) r).data;
                    if (complete != null) {
                        int alreadyReward = complete.getAlreadyReward();
                        int nextCanReadNum = complete.getNextLunForShow();
                        boolean todayComplete = complete.isTodayComplete(); // 是否今日阅读完成
                        // 1 means the reward was granted. The dialog's confirm opens the
                        // red-envelope screen with 29007 when today's reading is done, or 29005
                        // otherwise, then closes this page.
                        if (alreadyReward == 1) {
                            // 显示奖励弹窗
                            dialogManager.showRewardDialog(nextCanReadNum, todayComplete, configEntity, new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    if (todayComplete) {
                                        JumpManager.getInstance().toArticleRedEnvelop(activity, 29007, activity.getResources().getString(R.string.article_all_done), "");
                                    } else {
                                        JumpManager.getInstance().toArticleRedEnvelop(activity, 29005, activity.getResources().getString(R.string.article_time_not_arrive), "");
                                    }
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else if (alreadyReward == 2) {
                            // 2 shows the time-up toast and leaves for the red-envelope screen
                            // with 29005.
                            ToastUtil2.show(activity, activity.getResources().getString(R.string.article_time_up));
                            JumpManager.getInstance().toArticleRedEnvelop(activity, 29005, "", "");
                            finish();
                        } else {
                            loadArticleMessage();
                        }
                    } else {
                        loadArticleMessage();
                    }
                }
            }
        });
    }

    /**
     * Fetches the next article behind the loading indicator, which onFinish hides. Success with a
     * valid user refreshes the progress text and restarts the animation. An invalid user gets a
     * dialog that leads to the red-envelope screen with 29003. The failure codes 29004, 29005 and
     * 29007 leave for that screen with the server message.
     */
    private void loadArticleMessage() {
        showLoading();
        RequestSender.post(new ArticleMessageRequest(), new HttpCallback(activity, ArticleMessageResult.class) {
            @Override
            public void onResult(BaseResult r) {
                super.onResult(r);
                if (r != null) {
                    ArticleMessageResult result = (ArticleMessageResult) r;
                    int errCode = result.code;
                    String errMsg = result.msg;
                    // Assigned before the success check, so a failed reply also replaces the held
                    // article.
                    articleMessage = result.data;
                    if (result.success) {
                        if (articleMessage != null) {
                            if (articleMessage.getUserInvalid() == 1) {
                                // 用户无效
                                dialogManager.showInvalidUserDialog(new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        JumpManager.getInstance().toArticleRedEnvelop(activity, 29003, activity.getResources().getString(R.string.article_invalid_user), "");
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                updateProgressText();
                                startRotateAnimation();
                            }
                        } else {
                            // 无文章信息
                            ToastUtil2.show(activity, activity.getResources().getString(R.string.article_no_article));
                        }
                    } else {
                        if (errCode == 29004 || errCode == 29005 || errCode == 29007) {
                            ToastUtil2.show(activity, errMsg);
                            JumpManager.getInstance().toArticleRedEnvelop(activity, errCode, errMsg, "");
                            finish();
                        } else {
                            // Other failure codes only show the message and keep the page open.
                            ToastUtil2.show(activity, errMsg);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are released and queued timer messages removed, so no open fires after the page
        // is gone.
        if (dialogManager != null) {
            dialogManager.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created with the instance, before onCreate, and bound to the main looper, so the timer
     * callback runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == timerWhat) {
                // The animation is stopped before opening. If tryOpenArticle refuses, the page
                // stays idle until a click or a resume restarts it.
                binding.ivLoading.clearAnimation();
                tryOpenArticle();
            }
        }
    };
}
