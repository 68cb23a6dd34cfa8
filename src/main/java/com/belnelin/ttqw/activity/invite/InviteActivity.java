/*
 * Runs the invite screen: it shows invite counts and earnings, a horizontally polling list of
 * recent invitees, step and rule text from remote config, an optional activity icon and the user's
 * id to copy. onRefresh, from onCreate and from pull-to-refresh, starts every load, and the
 * network callbacks each call finishRefresh when they finish. Tapping the go button opens
 * DialogShareActivity for a result, and the chosen share type is passed back into ShareHelper,
 * whose progress is reported through listener. The go button wobbles in an endless loop driven by
 * the animator's end callback and a delayed handler message, which onDestroy breaks.
 */
package com.belnelin.ttqw.activity.invite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.xianwan.sdklibrary.utils.ToastUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.callback.StringCallback;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.activity.dialog.InviteAddedDialog;
import com.belnelin.ttqw.adapter.inivte.InvitePollAdapter;
import com.belnelin.ttqw.animation.ShakeAnimator;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.business.ShareHelper;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetRecomUserIdByTimeRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteRecomRequest;
import com.belnelin.ttqw.http.request.invite.RGetInviteScrollRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.RecomUserIdByTimeResult;
import com.belnelin.ttqw.http.result.invite.InviteRecomResult;
import com.belnelin.ttqw.http.result.invite.InviteScrollResult;
import com.belnelin.ttqw.listener.ResultCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.RichTextHelper;
import com.zzhoujay.richtext.RichText;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class InviteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate with mode 1 and listener; onActivityResult hands it the picked share
     * type, and onDestroy calls its checkBitmap.
     */
    private ShareHelper invitePresenter;
    /**
     * Built at most once per activity instance, so a second config callback on the same screen
     * cannot show a second dialog.
     */
    private InviteAddedDialog ruleDialog;
    private UserEntity user;
    private InvitePollAdapter inviteAdapter;
    private AutoPollRecyclerView pollRecyclerView;
    private TextView tvTodayNumber;
    private TextView tvTodayTotal;
    private TextView tvReward;
    private TextView tvRewardTotal;
    private LinearLayout llCopy;
    private TextView tvTips;
    private TextView tvId;
    private TextView tvCopy;
    private NestedScrollView scrollView;
    private RelativeLayout reTopBanner;
    private LinearLayout llTop;
    private LinearLayout llContent;
    private LinearLayout llReward;
    /**
     * Scroll offset in pixels (50dp plus the screen width) past which the title bar switches to
     * its dark style.
     */
    private int topHeight;
    /**
     * Raw JSON of the invite_activity_icon config, kept so a tap on the icon can jump with it; it
     * stays null until that config loads.
     */
    private String activityIconJson;
    private ShakeAnimator iconAnimator;
    private ObjectAnimator rotateAnimator;
    private ImageView ivGo;
    private ImageView imgActivity;
    private TextView tvNum;
    private TextView tvRule;
    private TextView tvStepOne;
    private TextView tvStepTwo;
    private TextView tvStepThree;
    /**
     * Tracks the dark title state so the dark style is applied once per crossing rather than on
     * every scroll event.
     */
    private boolean isTitleDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInitExtra must run before ShareHelper and onRefresh, because the load callbacks write
        // into the views it looks up.
        setContentView(R.layout.activity_invite);
        onInitExtra();
        invitePresenter = new ShareHelper(this, 1, listener);
        onRefresh();
        AppRequests.loadConfig(activity, "inviteActivity01", new StringCallback() {
            @Override
            public void onStringResult(String result) {
                // The stored value is the date on which the dialog was last shown, formatted by
                // DateUtil.
                String dialog = prefs.getStringOrEmpty("sp_invite_dialog");
                String today = DateUtil.formatDate(System.currentTimeMillis());
                // shown at most once per day
                if (!TextUtils.isEmpty(dialog) && today.equals(dialog)) {
                    return;
                }
                // The date is saved before the dialog is built, so even a screen that is finishing
                // uses up today's single showing.
                prefs.commitString("sp_invite_dialog", today);

                if (ruleDialog == null) {
                    ruleDialog = new InviteAddedDialog(activity, Gravity.CENTER, new EmptyRetryCallback() {
                        @Override
                        public void onEmpty() {
                            // The empty callback opens a fixed help page with its own title.
                            JumpManager.getInstance().openHelpPageResolved(activity, "http://static.app-host.example/app/signup/inviteActivity.html", "赚一万");
                        }

                        @Override
                        public void onRetry() {

                        }
                    });
                    if (!activity.isFinishing() && !ruleDialog.isShowing()) {
                        ruleDialog.show();
                    }
                }
            }

            @Override
            public void onEmpty() {

            }
        });
        // When the launching intent sets this flag, the share flow opens at once; posting the
        // click defers it until onCreate has returned.
        if (getIntent().getBooleanExtra("com.belnelin.ttqw.key_data", false)) {
            new Handler().post(() -> clickInviteButton());
        }
    }

    private void clickInviteButton() {
        ivGo.performClick();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        tvNum = findViewById(R.id.tv_num);
        tvRule = findViewById(R.id.tv_guize);
        reTopBanner = findViewById(R.id.re_top_banner);
        llReward = findViewById(R.id.ll_jiangli);
        tvStepOne = findViewById(R.id.tv_one);
        tvStepTwo = findViewById(R.id.tv_two);
        tvStepThree = findViewById(R.id.tv_three);
        user = YdApplication.getInstance().getUserEntity();
        tvTodayNumber = findViewById(R.id.tv_today_number);
        tvTodayTotal = findViewById(R.id.tv_today_zong);
        tvReward = findViewById(R.id.tv_reward);
        tvRewardTotal = findViewById(R.id.tv_reward_zong);
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        inviteAdapter = new InvitePollAdapter(this);
        pollRecyclerView = findViewById(R.id.rv_poll);
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pollRecyclerView.setAdapter(inviteAdapter);
        titleView = findViewById(R.id.v_title);
        titleView.setDrakNoRight(0, false);
        titleView.setTransStyle();
        titleView.setListener(() -> goBack());
        ivGo = findViewById(R.id.iv_go);
        ivGo.setOnClickListener(this);
        // The banner is drawn at full screen width, and its shown height is scaled from the size
        // given in config.
        int topWidth = ViewUtils.getScreenWidth(this);
        String configImgTop = AppConfigManager.getInstance().getConfig("imgInviteTopV3New");
        llReward.setVisibility(View.GONE);
        findViewById(R.id.ll_reward).setOnClickListener(this);
        findViewById(R.id.ll_today).setOnClickListener(this);
        reTopBanner.setVisibility(View.VISIBLE);
        // For example, with 50dp equal to 150 px on a 1080 px wide screen, topHeight is 150 + 1080
        // = 1230 px.
        topHeight = ViewUtils.dp2px(activity, 50) + ViewUtils.getScreenWidth(activity);
        llContent = findViewById(R.id.ll_content);
        // config format: url,width,height[,offset]
        if (StringUtils.isNotEmpty(configImgTop)) {
            try {
                String[] array = configImgTop.split(",");
                if (array.length > 2) {
                    // Two or more fields that are not numbers throw NumberFormatException, which
                    // the catch turns into the 270dp fallback.
                    int originWidth = Integer.parseInt(array[1]);
                    int originHeight = Integer.parseInt(array[2]);
                    AppConfigManager.getInstance().loadRatioImage(activity, (SimpleDraweeView) findViewById(R.id.iv_top), topWidth, configImgTop);
                    // Keeps the source aspect ratio with integer math: at a width of 1080 and a
                    // config of 750 by 600, this gives 1080 * 600 / 750 = 864.
                    int topBgHeight = topWidth * originHeight / originWidth;
                    if (array.length > 3) {
                        // The optional fourth field is how far the content overlaps the banner;
                        // with 864 and an offset of 100 the top padding is dp2px(764).
                        llContent.setPadding(0, ViewUtils.dp2px(activity, topBgHeight - Integer.parseInt(array[3])), 0, 0);
                    } else {
                        // Without an offset, 50 is used, so 864 gives dp2px(814).
                        llContent.setPadding(0, ViewUtils.dp2px(activity, topBgHeight - 50), 0, 0);
                    }
                } else {
                    // A config with fewer than three fields cannot give a ratio, so the same 270dp
                    // padding as the empty and bad-number cases is used.
                    llContent.setPadding(0, ViewUtils.dp2px(activity, 270), 0, 0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                llContent.setPadding(0, ViewUtils.dp2px(activity, 270), 0, 0);
            }
        } else {
            llContent.setPadding(0, ViewUtils.dp2px(activity, 270), 0, 0);
        }
        tvTips = findViewById(R.id.tv_tips);
        RichTextHelper.bindRichText(activity, tvTips, AppConfigManager.getInstance().getConfig("invite_rule_tips"));
        llCopy = findViewById(R.id.ll_copy);
        llCopy.setOnClickListener(this);
        tvId = findViewById(R.id.tv_id);
        if (user != null) {
            // The id is shown only when a user entity exists; ll_copy checks the same condition
            // before copying.
            tvId.setText("" + user.userId);
        }
        llTop = findViewById(R.id.ll_top);
        // Pushes the top area below the status bar, since the title is drawn as transparent over
        // the banner.
        llTop.setPadding(0, statusBarHeight, 0, 0);
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        tvCopy = findViewById(R.id.tv_copy);
        AppConfigManager.getInstance().setUnderline(tvCopy);

        // Starts the go button wobble loop; it keeps going through handler message 1021 until
        // onDestroy.
        showShanhuDialog();

        imgActivity = findViewById(R.id.img_activity);
        imgActivity.setOnClickListener(this::openActivityIcon);
    }

    private void goBack() {
        onBackPressed();
    }

    /**
     * Above topHeight the light title is reapplied on every scroll event, while past it the flag
     * limits the dark switch to one call. Example: with topHeight 1230, scrollY 1300 turns the
     * title dark once, and scrolling back to 1000 restores it.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int position = scrollY;
        int distance = topHeight;
        // alpha 0 - 255
        if (position < distance) {
            // Scales the offset onto 0 to 255, e.g. 615 of 1230 gives 127.
            int alpha = position * 255 / distance;
            isTitleDark = false;
            titleView.setTitle("");
            titleView.setDrakNoRight(0, false);
            ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
        } else {
            if (!isTitleDark) {
                isTitleDark = true;
                titleView.setTitle("邀请");
                titleView.setDrakNoRight(255, false);
                ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
            }
        }
    }

    private void openActivityIcon(View view) {
        // Does nothing until the icon config has loaded a non-empty JSON.
        if (StringUtils.isNotEmpty(activityIconJson)) {
            JumpManager.getInstance().jumpByJsonWithLogin(activity, activityIconJson, "");
        }
    }

    /**
     * Only message 1021 is handled, and each one starts the next wobble round.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1021) {
                showShanhuDialog();
            }
        }
    };

    /**
     * Each round rocks the button to 2 degrees, back and to -2 degrees over 500 ms, and plays
     * twice (repeat count 1). The end callback then clears the animator and posts 1021 after 1500
     * ms, so the next call builds a new one with a single listener.
     */
    private void showShanhuDialog() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(ivGo, "rotation", 0f, 2f, 2f, 0f, -2f, -2f, 0f);//设置动画效果
            rotateAnimator.setDuration(500);//动画时长
            rotateAnimator.setInterpolator(new LinearInterpolator());//设置匀速插值器
            rotateAnimator.setRepeatCount(1);//设置动画次数
        }
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field makes the next round create a new animator instead of
                // restarting this one, which would pile up listeners.
                rotateAnimator = null;
                handler.sendEmptyMessageDelayed(1021, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimator.start();
    }

    private void loadInviteRules() {
        // The keys come back in request order: index 0 holds the step texts as JSON and index 1
        // holds the rule rich text.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"inviteRuleNew", "inviteRule251"}, new StringListCallback() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onListLoaded(List<String> data) {
                try {
                    // Both entries must be present; with fewer, the layout's default step and rule
                    // text stays as it is.
                    if (data != null && data.size() > 1) {
                        if (StringUtils.isNotEmpty(data.get(0))) {
                            JSONObject jsonObject = JSONObject.parseObject(data.get(0));
                            String setpone = jsonObject.getString("step1");
                            // Only non-empty step values replace the layout text, so a partial
                            // JSON updates just the steps it names.
                            if (StringUtils.isNotEmpty(setpone)){
                                tvStepOne.setText(setpone);
                            }
                            String steptwo = jsonObject.getString("step2");
                            if (StringUtils.isNotEmpty(steptwo)){
                                tvStepTwo.setText(steptwo);
                            }
                            String stepthree = jsonObject.getString("step3");
                            if (StringUtils.isNotEmpty(stepthree)){
                                tvStepThree.setText(stepthree);
                            }
                        }
                        if (StringUtils.isNotEmpty(data.get(1))) {
                            RichText.from(data.get(1)).urlClick(url -> onUrlClick(url)).into(tvRule);
                        }
                    }
                } catch (Exception e) {
                    // Bad JSON is logged and swallowed, leaving whatever text had been set before.
                    e.printStackTrace();
                }
            }

            // The link target in the rule text is itself JSON, parsed into a JumpEntity; returning
            // true marks the click as handled.
            private boolean onUrlClick(String url) {
                JumpEntity entity = JSONObject.parseObject(url, JumpEntity.class);
                JumpManager.getInstance().jumpWithLogin(activity, entity, "");
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_go:
                AppRequests.reportStat(activity, "invite.invite_now", 2, "");
                Intent i = new Intent(appContext, DialogShareActivity.class);
                // The same request code is checked in onActivityResult to pick up the chosen share
                // type.
                startActivityForResult(i, 16450);
                break;
            case R.id.ll_copy:
                if (user != null) {
                    // Copies the numeric user id as a string; with no user entity the tap does
                    // nothing.
                    ViewUtils.copyToClipboard("" + user.userId, activity);
                    ToastUtils.showToast(activity, "已复制到剪贴板");
                }
                break;
            case R.id.ll_reward:
                AppRequests.reportStat(activity, "invite.reward_zong", 2, "");
                // Both summary rows open the same details screen, with 1 for the reward totals and
                // 0 for today's numbers.
                JumpManager.getInstance().openDiscipleDetails(activity, 1);
                break;
            case R.id.ll_today:
                AppRequests.reportStat(activity, "invite.today_zong", 2, "");
                JumpManager.getInstance().openDiscipleDetails(activity, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadInviteRules();
        // When the stored is_cpl flag is 1, the scroll list request is skipped and pendingRequests
        // is set to 1 instead of 2.
        if (prefs.getInt("is_cpl", 0) == 1) {
            pendingRequests = 1;
        } else {
            pendingRequests = 2;
            loadInviteScroll();
        }
        loadInviteRecom();
        loadRecomUserId();
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"invite_activity_icon"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                releaseIconAnimator();
                goneViews(imgActivity);
            }

            @Override
            public void onListLoaded(List<String> data) {
                // The first entry is saved before parsing, so taps work from the raw JSON even
                // when parsing fails.
                activityIconJson = data.get(0);
                try {
                    JumpDataEntity entity = JSONObject.parseObject(activityIconJson, JumpDataEntity.class);
                    if (entity != null) {
                        if (StringUtils.isNotEmpty(entity.aimIcon)) {
                            // aimIcon may list several comma-separated values, and only the first
                            // is used as the image URL.
                            final String gifUrl = entity.aimIcon.split(",")[0];
                            showViews(imgActivity);
                            // A static image gets the shake animator, created once and reused; a
                            // GIF is loaded as animated and left still.
                            if (!gifUrl.endsWith(".gif")) {
                                Glide.with(activity).load(gifUrl).into(imgActivity);
                                if (iconAnimator == null) {
                                    iconAnimator = new ShakeAnimator(activity, imgActivity);
                                }
                                iconAnimator.startShake();
                            } else {
                                Glide.with(activity).asGif().load(gifUrl).into(imgActivity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadRecomUserId() {
        RequestSender.send(
                new RGetRecomUserIdByTimeRequest(),
                new HttpCallback(activity, RecomUserIdByTimeResult.class) {

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        super.onSuccess(baseResult);
                        RecomUserIdByTimeResult result = (RecomUserIdByTimeResult) baseResult;
                        // On success the count from the server is shown, and a failed result shows
                        // its message in a toast while the old count stays. A null result or a
                        // network error sets the count to "0".
                        if (result != null) {
                            if (result.success) {
                                tvNum.setText(result.data + "");
                            } else {
                                ToastUtil.showToast(activity, baseResult.msg);
                            }
                        } else {
                            tvNum.setText("0");
                        }
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        tvNum.setText("0");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so this request's refresh counting happens
                        // either way.
                        finishRefresh();
                    }
                }
        );
    }

    private void loadInviteRecom() {
        RequestSender.send(
                new RGetInviteRecomRequest(),
                new HttpCallback(appContext, InviteRecomResult.class) {

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        super.onSuccess(baseResult);
                        InviteRecomResult result = (InviteRecomResult) baseResult;
                        // All four figures update only together on a successful result with data;
                        // otherwise the earlier values remain.
                        if (result != null && result.success && result.data != null) {
                            tvTodayNumber.setText(result.data.validNumToday + "");
                            tvTodayTotal.setText(result.data.validNumAll + "");
                            tvReward.setText(result.data.incomeToday + "");
                            tvRewardTotal.setText(result.data.incomeAll + "");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finishRefresh();
                    }
                }
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void loadInviteScroll() {
        RequestSender.send(
                new RGetInviteScrollRequest(),
                new HttpCallback(
                        appContext,
                        InviteScrollResult.class
                ) {

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        InviteScrollResult result = (InviteScrollResult) baseResult;
                        // An empty or failed list hides the whole top strip rather than showing an
                        // empty poller.
                        if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                            llTop.setVisibility(View.VISIBLE);
                            inviteAdapter.replaceItems(result.data);
                            // Polling starts only after the adapter has items to cycle.
                            pollRecyclerView.startPolling();
                        } else {
                            llTop.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishRefresh();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16450) {
                // A missing extra gives -1, and the check below needs a positive type, so nothing
                // is shared.
                int shareType = data.getIntExtra("com.belnelin.ttqw.key_data", -1);
                // Tells ShareHelper whether the chosen share also forwards.
                boolean hasForward = data.getBooleanExtra("com.belnelin.ttqw.key_data2", false);
                if (shareType > 0) {
                    invitePresenter.shareWithMode(shareType, 0, hasForward);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used by ShareHelper: onFinish shows the progress dialog, and success, failure and cancel
     * each dismiss it, with success also toasting the message.
     */
    private ResultCallback listener = new ResultCallback() {
        @Override
        public void onFinish() {
            showProgressDialog(appContext);
        }

        @Override
        public void onSuccess(String message) {
            ToastUtils.showToast(appContext, message);
            dismissProgressDialog();
        }

        @Override
        public void onFailure(String errorNo, String strMsg) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so ShareHelper can deal with its bitmap while the activity
        // is still set up.
        invitePresenter.checkBitmap();
        super.onDestroy();
        // Cancels a running wobble first, since its end callback posts 1021, then removes any
        // pending 1021 message so the wobble loop does not outlive the activity.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Stops the icon shake here as well; onEmpty in the icon config also calls this.
        releaseIconAnimator();
    }

    /**
     * Nulling the field lets a later icon load create a new shake animator.
     */
    private void releaseIconAnimator() {
        if (iconAnimator != null) {
            iconAnimator.stopShake();
            iconAnimator = null;
        }
    }
}
