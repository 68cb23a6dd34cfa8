/*
 * Shows the detail page of one task whose id arrives in the launching intent, and lets the user
 * install or open the task's app. onCreate registers an install receiver, builds the views, checks
 * the phone-state permission and then calls onRefresh. onRefresh starts three loads at once:
 * remote config for the top banner and rank image, the task detail request that bindTaskInfo turns
 * into header text, reward tabs, fragments and the bottom button, and the activity list that
 * decides whether the rank entrance shows. The bottom button either opens the installed app or
 * fetches a download address, which is downloaded with FileDownloader and installed, or opened in
 * a viewer. onPause sets needRefresh, so the next onResume reloads the page after a short delay.
 */
package com.belnelin.ttqw.xianwan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.PathUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.coordinatorlayout.AppBarStateChangeListener;
import com.belnelin.ttqw.databinding.XianwanDetailActivityBinding;
import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.util.TextClickSpan;
import com.belnelin.ttqw.xianwan.entity.ActBean;
import com.belnelin.ttqw.xianwan.entity.XianwanActList;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;
import com.belnelin.ttqw.xianwan.entity.XianwanDownUrlResult;
import com.belnelin.ttqw.xianwan.request.XianwanDownUrlCallback;
import com.belnelin.ttqw.xianwan.request.XianwanRequestCallback;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe-refresh listener so that a pull, the retry link, a permission grant and a
 * resume all share the same onRefresh path.
 */
public class XianWanTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private XianwanDetailActivityBinding binding;

    /**
     * Target folder path for the FileDownloader task, built in startDownload from the download
     * directory and the package name plus the URL's last segment.
     */
    public String downloadPath;
    /**
     * Id returned by downloadTask.start(); it stays 0 until a download starts, and pauseDownload
     * passes it to FileDownloader.
     */
    public int downloadTaskId = 0;
    /**
     * Set by fetchDownloadUrl just before startDownload runs, which reads the package name and URL
     * from it.
     */
    public XianwanDownUrlResult downUrlResult;
    com.liulishuo.filedownloader.BaseDownloadTask downloadTask;
    /**
     * Registered in initReceiver, refreshed after the permission is granted, and unregistered in
     * onDestroy.
     */
    private InstallReceiverManager receiver;

    /**
     * Task id read from the intent extra; it goes into every detail, list, rank, download and web
     * page URL.
     */
    public int taskId;
    /**
     * Raw jump config from loadTopBanner; it stays empty until the config loads, and a click on
     * the ad view passes it to JumpManager.
     */
    private String jumpData = "";
    /**
     * True once the title bar has switched to its opaque style, so repeated scroll callbacks past
     * the threshold do not restyle it again.
     */
    public boolean titleShown;
    private boolean expanded;
    /**
     * Latest detail response; onOpenAppClick, setActionButton and the download completion all read
     * it, so it stays null until the first detail request succeeds.
     */
    private XianwanBaseResult baseResult;

    private XianwanTaskRewardFragment rewardFragment;
    private XianwanTaskChongzhiFragment chongzhiFragment;
    private XianwanTaskFuliFragment fuliFragment;
    /**
     * Task name kept from the detail response so the collapsed title bar can show it.
     */
    private String adName;
    /**
     * Set in onPause and cleared in onResume so that returning to this screen triggers one delayed
     * reload.
     */
    public boolean needRefresh;
    /**
     * Set when the comment config has text; selectTab shows the tip row only for tab three when
     * this is true.
     */
    private boolean hasCommentTip;
    /**
     * Link of the rank navigation item from loadActList, passed to the rank URL builder.
     */
    private String navigationLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XianwanDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Falls back to 0 when the intent carries no task id.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        LogUtil.info("闲玩广告Id==", "" + taskId);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.5f).fullScreen(false).navigationBarColor(R.color.white).init();

        // The receiver must exist before checkPermissionAndLoad, whose grant callback refreshes
        // it.
        initReceiver();
        initViews();
        checkPermissionAndLoad();
        bindClicks();
        loadCommentTip();

        initBannerAd();
    }

    private void initBannerAd() {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        adBannerHelper = new AdBannerHelper(context);
        // The banner goes into the bottom layout at the screen width minus 30, with 0 passed for
        // the height.
        adBannerHelper.loadBanner(binding.bannerBottomLayout, "YOUR_AD_SLOT_ID", screenWidth-30, 0);
    }

    /**
     * Loads one config value; when it has text, it becomes the tip line above the tabs with a
     * clickable link that opens the comment page.
     */
    private void loadCommentTip() {
        ConfigManager2.getInstance().loadConfig(context, new String[]{"xianwan_welfareActivity_comment"}, new ConfigCallback() {
            @Override
            public void onConfigFailed() {

            }

            @Override
            public void onConfigLoaded(List<String> values) {
                // Nothing is shown and hasCommentTip stays false when the list is null or empty or
                // the first value is empty.
                if (values != null && values.size() > 0 && StringUtil.isNotEmpty(values.get(0))) {
                    hasCommentTip = true;
                    String text = values.get(0)+"去查看>";
                    SpannableString spannableString = new SpannableString(text);
                    // The span covers the last four characters, which are the appended link text;
                    // for example a 10-character value gives a 14-character string and a span from
                    // 10 to 14.
                    spannableString.setSpan(new TextClickSpan(context, v -> onTipClick(v)), spannableString.toString().length()-4, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.cplTabBinding.tvTopDes.setText(spannableString);
                    // Without LinkMovementMethod the TextView would not deliver clicks to the
                    // span.
                    binding.cplTabBinding.tvTopDes.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            // Casts context to this activity, so it relies on the base class's context being this
            // instance.
            private void onTipClick(View v) {
                ((XianWanTaskDetailActivity) context).openDetailPage();
            }
        });
    }

    private void initReceiver() {
        receiver = new InstallReceiverManager();
        receiver.registerReceiver(context);
        receiver.attach(context);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Filled lazily by bindTaskInfo in the order reward, top-up, welfare; scrollToTab maps
        // tabs to positions in this list.
        fragments = new ArrayList<>();

        titleBar = binding.titleView;
        titleBar.setBackListener(this::onBackClick);
        titleBar.setImgRightClickListener(this::onServiceClick);
        titleBar.setColorAlpha(0, true, R.mipmap.ic_task_kefu_white);
        titleBar.setTransStyle();

        swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Pushes the header content below the transparent title bar plus 45dp of tab space.
        int totalHeight = titleBarHeight+ ScreenUtil.dp2px(context, 45);
        binding.topLayout.setPadding(0, totalHeight, 0, 0);

        // The background image and its overlay keep a 375:135 ratio; for example a width of 1080
        // gives a height of 1080*135/375 = 388 after integer division.
        ScreenUtil.setViewSize(context, binding.bgImage, screenWidth, screenWidth*135/375);
        ScreenUtil.setViewSize(context, binding.mengView, screenWidth, screenWidth*135/375);

        //给AppBarLayout添加滑动监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtil.debug("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.cplTabBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.commen_f6f6f6));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.cplTabBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //中间状态
                    binding.cplTabBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.commen_f6f6f6));
                }
            }
        });

        // A second offset listener that drives the title bar fade and the swipe-refresh enable
        // state from the raw offset.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (layout, verticalOffset) -> updateTitleBar(layout, verticalOffset));

        SpannableString spannableString = StringUtil.withImage(context, getResources().getString(R.string.game_not_bind_tip),
                0, 2, R.mipmap.ic_task_cpl_tip, 0, 0);
        binding.cplInfoBinding.tvNotBindTip.setText(spannableString);
        SpannableString submitAccountText = StringUtil.underline(getResources().getString(R.string.submit_game_account));
        binding.cplInfoBinding.tvSubmitAccount.setText(submitAccountText);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onServiceClick(View v) {
        // The service icon opens the task web page with index 2.
        openTaskPage(2);
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative as it collapses; refresh
     * is allowed only at the top so the pull gesture does not fight the scroll.
     */
    private void updateTitleBar(AppBarLayout layout, int verticalOffset) {
        LogUtil.info("滑动距离==", verticalOffset+"");
        if (verticalOffset >= 0) {
            //下拉
            binding.swipeRefresh.setEnabled(true);

            titleShown = false;
            binding.titleView.setColorAlpha(0, true, R.mipmap.ic_task_kefu_white);
            binding.titleView.setTitle("");

            ImmersionBar.with(this).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false).fullScreen(true)
                    .navigationBarColor(R.color.white).init();

        } else {
            //上拉
            binding.swipeRefresh.setEnabled(false);

            // The title bar fades in over the first titleBarHeight pixels of scroll; for example
            // with a height of 200 and a scroll of 50 the alpha is 50*255/200 = 63.
            int scrollY = 0 - verticalOffset;
            if (scrollY < titleBarHeight) {
                int alpha = scrollY * 255 / titleBarHeight;
                titleShown = false;
                binding.titleView.setTitle("");
                binding.titleView.setColorAlpha(alpha, true, R.mipmap.ic_task_kefu_white);

                ImmersionBar.with(this).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false).fullScreen(true)
                        .navigationBarColor(R.color.white).init();
            } else {
                // Past the threshold the opaque style, dark status bar font and grey icon are
                // applied only once until the user scrolls back up.
                if (!titleShown) {
                    titleShown = true;
                    if (StringUtil.isNotEmpty(adName)) {
                        binding.titleView.setTitle(adName);
                    }
                    binding.titleView.setColorAlpha(255, false, R.mipmap.ic_task_kefu_hui);

                    ImmersionBar.with(context).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true)
                            .navigationBarColor(R.color.white).init();
                }
            }
        }
    }

    /**
     * Every branch ends in showLoading plus onRefresh, except a denied permission, which closes
     * the screen; the phone-state check runs only when the channel helper asks for it.
     */
    private void checkPermissionAndLoad() {
        if (AppChannelHelper.needCheckPermission()) {
            boolean permissionEnv = PermissionManager.getInstance().hasPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE});
            if (!permissionEnv) {
                PermissionManager.getInstance().requestPermissions(context, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (receiver != null) {
                            // Refreshes the install receiver now that the permission it may rely
                            // on has been granted.
                            receiver.refresh(context, true, null);
                        }

                        showLoading();
                        onRefresh();
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                }, Manifest.permission.READ_PHONE_STATE);
            } else {
                showLoading();
                onRefresh();
            }
        } else {
            showLoading();
            onRefresh();
        }
    }

    private void bindClicks() {
        binding.bottomLayoutBinding.taskDown.setOnClickListener(this::onOpenAppClick);
        binding.cplInfoBinding.llShuaxin.setOnClickListener(this::onRetryClick);
        binding.cplTabBinding.rlTabOne.setOnClickListener(this::onFirstTabClick);
        binding.cplTabBinding.rlTabTwo.setOnClickListener(this::onSecondTabClick);
        binding.cplTabBinding.rlTabThree.setOnClickListener(this::onThirdTabClick);
        binding.gonglueImage.setOnClickListener(this::onHelpClick);
        binding.cplInfoBinding.llGameTips.setOnClickListener(this::onExpandClick);
        binding.cplInfoBinding.llCopy.setOnClickListener(this::onCopyClick);
        binding.adView.setOnClickListener(this::onKefuClick);
        binding.cplBangLayout.setOnClickListener(this::onRankClick);
        binding.cplInfoBinding.tvSubmitAccount.setOnClickListener(this::onSubmitAccountClick);
    }

    /**
     * Records the click first, then does nothing unless the detail has loaded with a non-empty
     * package name.
     */
    private void onOpenAppClick(View v) {
        TaskBusiness.recordClick(taskId);

        if (baseResult != null && baseResult.ADInfo != null && baseResult.ADInfo.baseInfo != null) {

            if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.pageName)) {
                if (ConfigManager2.getInstance().isInstalled(context, baseResult.ADInfo.baseInfo.pageName)) {
                    //已安装，则去打开APP
                    ConfigManager2.getInstance().openApp(context, baseResult.ADInfo.baseInfo.pageName);
                } else {
                    // 未安装，则下载
                    showLoading();
                    // Loading stays visible until fetchDownloadUrl's callback finishes.
                    fetchDownloadUrl();
                }
            }
        }
    }

    private void onRetryClick(View v) {
        showLoading();
        onRefresh();
    }

    private void onFirstTabClick(View v) {
        selectTab(1);
    }

    private void onSecondTabClick(View v) {
        selectTab(2);
    }

    private void onThirdTabClick(View v) {
        selectTab(3);
    }

    private void onHelpClick(View v) {
        openTaskPage(1);
    }

    /**
     * Toggles the extra info section and mirrors the state on the arrow icon through its selected
     * flag.
     */
    private void onExpandClick(View v) {
        if (!expanded) {
            expanded = true;
            binding.cplInfoBinding.llInfoLayout.setVisibility(View.VISIBLE);
        } else {
            expanded = false;
            binding.cplInfoBinding.llInfoLayout.setVisibility(View.GONE);
        }

        binding.cplInfoBinding.imgGameTips.setSelected(expanded);
    }

    private void onCopyClick(View v) {
        // Copies the task title, task info, VIP number and user id, each ended by a newline, as
        // one block.
        String title = binding.topBinding.tvTitle.getText().toString()+"\n";
        String tip = binding.cplInfoBinding.tvGameInfo.getText().toString()+"\n";
        String vip = binding.cplInfoBinding.tvVipNum.getText().toString()+"\n";
        String userId = binding.cplInfoBinding.tvUserId.getText().toString()+"\n";

        ScreenUtil.copyText(title+tip+vip+userId, context);
        ToastUtil2.show(rootView, "已复制到剪贴板");
    }

    private void onKefuClick(View v) {
        // jumpData comes from loadTopBanner; before that config arrives it is the empty string.
        JumpManager.getInstance().jumpByData(context, jumpData, "");
    }

    private void onRankClick(View v) {
        String url = XianwanUrlBuilder.getRankUrl(context, taskId, navigationLink);
        JumpManager.getInstance().openWebWithTitle(context, url,true, getResources().getString(R.string.cpl_bang_title));
    }

    private void onSubmitAccountClick(View v) {
        String url = XianwanUrlBuilder.getSubmitAccountUrl(context, taskId);
        JumpManager.getInstance().openWebWithTitle(context, url,true, getResources().getString(R.string.submit_account));
    }

    /**
     * All three loads run at the same time; each of the two requests calls finishRefresh and
     * hideLoading on finish, so the spinner stops when the first of them ends.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTopBanner();
        loadBaseInfo();
        loadActList();
    }

    private void loadTopBanner() {
        ConfigManager2.getInstance().loadConfig(context, new String[]{"xianwan_game_acitivty", "daily_rank_pic_gif"}, new ConfigCallback() {
            @Override
            public void onConfigFailed() {
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onConfigLoaded(List<String> values) {
                // Values come back in the same order as the requested keys, so index 0 is the jump
                // config and index 1 is the rank image config.
                jumpData = values.get(0);
                String rankInfo = values.get(1);

                try {
                    JumpDataEntity dataEntity = JSON.parseObject(jumpData, JumpDataEntity.class);
                    if (dataEntity != null && StringUtil.isNotEmpty(dataEntity.aimIcon)) {
                        // aimIcon may hold several comma-separated images; only the first is
                        // shown, and a .gif suffix switches Glide to GIF decoding.
                        String[] results = dataEntity.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        if (!results[0].endsWith(".gif")) {
                            Glide.with(context).load(results[0]).into(binding.adConfigImage);
                        } else {
                            Glide.with(context).asGif().load(results[0]).into(binding.adConfigImage);
                        }
                    }
                } catch (Exception e) {
                    // A JSON parse failure only leaves the ad image unset; the rank image below is
                    // still handled.
                    e.printStackTrace();
                }

                // 排行图配置：地址,宽,高
                if (!TextUtils.isEmpty(rankInfo)) {
                    // Needs at least three parts, url,width,height; the view height keeps that
                    // ratio, so "pic,750,200" with a view width of 1000 gives 1000*200/750 = 266.
                    String[] infos = rankInfo.split(",");
                    if (infos.length > 2) {
                        EventTracker.onEvent(context, "um_event_cpl_bang_show");

                        int cplWidth = screenWidth - ScreenUtil.dp2px(context, 24);
                        ScreenUtil.setViewSize(context, binding.cplBangImage, cplWidth, cplWidth*Integer.valueOf(infos[2])/Integer.valueOf(infos[1]));
                        ImageLoader.load(context, infos[0], binding.cplBangImage);
                    }
                }
            }
        });
    }

    private void loadBaseInfo() {
        // Without a login no request is sent; the loading view is hidden and the login page opens.
        if (TaskBusiness.isLoggedIn()) {
            String url = XianwanUrlBuilder.getDetailUrl(context, taskId);

            RequestSender.send(url, new XianwanRequestCallback(context, XianwanBaseResult.class) {
                @Override
                public void onSuccess(BaseEntity entity) {
                    super.onSuccess(entity);

                    // Only a non-null entity replaces baseResult, so a failed refresh keeps the
                    // earlier detail on screen.
                    if (entity != null) {
                        baseResult = (XianwanBaseResult) entity;
                        bindTaskInfo();
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    finishRefresh();
                    hideLoading();
                }
            });
        } else {
            hideLoading();
            JumpManager.getInstance().toLogin(context, "");
        }
    }

    private void loadActList() {
        if (TaskBusiness.isLoggedIn()) {
            String url = XianwanUrlBuilder.getActListUrl(context, taskId);

            RequestSender.send(url, new XianwanRequestCallback(context, XianwanActList.class) {
                @Override
                public void onSuccess(BaseEntity entity) {
                    super.onSuccess(entity);

                    if (entity != null) {
                        XianwanActList result = (XianwanActList) entity;

                        // The first navigation item with the rank plugin code shows the rank
                        // entrance and stores its link; the return skips the hide below, so any
                        // other outcome hides the entrance.
                        if (result.navigation != null && !result.navigation.isEmpty()) {
                            for (int i = 0; i < result.navigation.size(); i++) {
                                ActBean actBean = result.navigation.get(i);
                                if (actBean != null && "adRankingImmediatelyPlugin".equals(actBean.code)) {
                                    binding.cplBangLayout.setVisibility(View.VISIBLE);
                                    navigationLink = actBean.navigationLink;
                                    return;
                                }
                            }
                        }
                    }

                    binding.cplBangLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    super.onError();
                    // A failed list request also hides the rank entrance.
                    binding.cplBangLayout.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    finishRefresh();
                    hideLoading();
                }
            });
        } else {
            hideLoading();
            JumpManager.getInstance().toLogin(context, "");
        }
    }

    /**
     * The not-bind tip is hidden first so that it shows again only when the checks near the end
     * still hold for this response.
     */
    private void bindTaskInfo() {
        binding.cplInfoBinding.ctlNotBindTip.setVisibility(View.GONE);

        if (baseResult == null) {
            return;
        }

        if (baseResult.supportAndroidQ) {
            binding.topBinding.tvAndroid.setText("支持安卓10");
        } else {
            binding.topBinding.tvAndroid.setText("暂不支持安卓10");
        }

        // Shows the app user id from the application's user entity next to the VIP number from the
        // response.
        UserEntity userEntity = YdApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            binding.cplInfoBinding.tvUserId.setText(getResources().getString(R.string.app_name_id) + "：" + userEntity.userId);
        }
        binding.cplInfoBinding.tvVipNum.setText("VIP号：" + baseResult.userId);

        if (baseResult.ADInfo == null) {
            return;
        }

        // All three tabs are hidden, then shown one by one for each non-empty list, and labels are
        // taken from awardName by position among the visible tabs.
        if (baseResult.ADInfo.awardName != null && baseResult.ADInfo.awardName.size() > 0) {
            hideViews(binding.cplTabBinding.rlTabOne, binding.cplTabBinding.rlTabTwo, binding.cplTabBinding.rlTabThree);

            if (baseResult.ADInfo.awardList != null) {
                if (baseResult.ADInfo.awardList.award0 != null && baseResult.ADInfo.awardList.award0.size() > 0) {
                    // Each fragment is created once with its list as a JSON argument; later
                    // refreshes push new data through showAwards, but only when the fragment
                    // reports it is ready.
                    if (rewardFragment == null) {
                        rewardFragment = new XianwanTaskRewardFragment();
                        fragments.add(rewardFragment);

                        Bundle bundle = new Bundle();
                        bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.ADInfo.awardList.award0));
                        rewardFragment.setArguments(bundle);
                    } else {
                        if (rewardFragment.isReady()) {
                            rewardFragment.showAwards(baseResult.ADInfo.awardList.award0);
                        }
                    }

                    showViews(new View[]{binding.cplTabBinding.rlTabOne});

                    binding.cplTabBinding.tvTabOne.setText(baseResult.ADInfo.awardName.get(0));
                }

                if (baseResult.ADInfo.awardList.award1 != null && baseResult.ADInfo.awardList.award1.size() > 0) {
                    if (chongzhiFragment == null) {
                        chongzhiFragment = new XianwanTaskChongzhiFragment();
                        fragments.add(chongzhiFragment);

                        Bundle bundle = new Bundle();
                        bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.ADInfo.awardList.award1));
                        chongzhiFragment.setArguments(bundle);
                    } else {
                        if (chongzhiFragment.isReady()) {
                            chongzhiFragment.showAwards(baseResult.ADInfo.awardList.award1);
                        }
                    }

                    // Tab two takes the first name when tab one is hidden; for example with award0
                    // empty and award1 present, tab two shows awardName[0].
                    if (binding.cplTabBinding.rlTabOne.getVisibility() == View.GONE) {
                        binding.cplTabBinding.tvTabTwo.setText(baseResult.ADInfo.awardName.get(0));
                    } else {
                        binding.cplTabBinding.tvTabTwo.setText(baseResult.ADInfo.awardName.get(1));
                    }
                    showViews(new View[]{binding.cplTabBinding.rlTabTwo});
                }
            }

            if (baseResult.activityList != null && baseResult.activityList.size() > 0) {
                if (fuliFragment == null) {
                    fuliFragment = new XianwanTaskFuliFragment();
                    fragments.add(fuliFragment);

                    Bundle bundle = new Bundle();
                    bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.activityList));
                    fuliFragment.setArguments(bundle);
                } else {
                    if (fuliFragment.isReady()) {
                        fuliFragment.showAwards(baseResult.activityList);
                    }
                }

                // Tab three takes awardName[0], [1] or [2] when zero, one or two of the earlier
                // tabs are visible.
                if (binding.cplTabBinding.rlTabOne.getVisibility() == View.GONE && binding.cplTabBinding.rlTabTwo.getVisibility() == View.GONE) {
                    binding.cplTabBinding.tvTabThree.setText(baseResult.ADInfo.awardName.get(0));
                } else if (binding.cplTabBinding.rlTabOne.getVisibility() == View.GONE || binding.cplTabBinding.rlTabTwo.getVisibility() == View.GONE) {
                    binding.cplTabBinding.tvTabThree.setText(baseResult.ADInfo.awardName.get(1));
                } else {
                    binding.cplTabBinding.tvTabThree.setText(baseResult.ADInfo.awardName.get(2));
                }
                showViews(new View[]{binding.cplTabBinding.rlTabThree});
            }

            // Opens the first visible tab by default, falling back to tab three.
            if (binding.cplTabBinding.rlTabOne.getVisibility() == View.VISIBLE) {
                selectTab(1);
            } else if (binding.cplTabBinding.rlTabTwo.getVisibility() == View.VISIBLE) {
                selectTab(2);
            } else {
                selectTab(3);
            }
        }

        if (baseResult.ADInfo.baseInfo == null) {
            return;
        }

        // 剩余天数
        if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.stopTime) && StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.nowDate)) {
            long stopMillis = DateUtil.toMillis(baseResult.ADInfo.baseInfo.stopTime);
            long nowMillis = DateUtil.toMillis(baseResult.ADInfo.baseInfo.nowDate);
            long remainingMillis = stopMillis-nowMillis;
            int day = (int) (remainingMillis/86400000L);
            if (day > 0) {
                String offset = String.valueOf(day);
                binding.topBinding.tvEndTine.setText(""+offset);
            } else {
                binding.topBinding.tvEndTine.setText("0");
            }
        }

        if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.adName)) {
            adName = baseResult.ADInfo.baseInfo.adName;
            binding.topBinding.tvTitle.setText(baseResult.ADInfo.baseInfo.adName);
        }
        if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.imgUrl)) {
            ImageLoader.loadBlur(context, baseResult.ADInfo.baseInfo.imgUrl, binding.bgImage, 25);
            ImageLoader.load(context, baseResult.ADInfo.baseInfo.imgUrl, binding.topBinding.imgLogo);
        }
        if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.appAMoney)) {
            // Drops the currency unit and adds a plus sign, so "1.5元" becomes "+1.5".
            binding.topBinding.tvMoney.setText("+"+baseResult.ADInfo.baseInfo.appAMoney.replace("元", ""));
        }
        if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.appSize)) {
            binding.topBinding.tvSize.setText(baseResult.ADInfo.baseInfo.appSize);
        }

        // Renders the task description as rich text and sends its links to onUrlClick.
        RichText.from(baseResult.ADInfo.baseInfo.appShowMsg).urlClick(url -> onUrlClick(url)).into(binding.cplInfoBinding.tvGameInfo);

        // limit 1 shows the bottom area with a notice in place of the play button; limit 0 shows
        // the play button; other values leave the bottom area as it was.
        if (baseResult.ADInfo.baseInfo.limit == 1) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            setActionButton("您无法体验这个任务", false);
        } else if (baseResult.ADInfo.baseInfo.limit == 0) {
            // The quick-bind tip appears only when the app is installed, the account is not yet
            // registered and the server allows quick binding.
            if (ConfigManager2.getInstance().isInstalled(context, baseResult.ADInfo.baseInfo.pageName)
                    && !baseResult.ADInfo.baseInfo.appReg && baseResult.ADInfo.baseInfo.showQuickBind) {
                binding.cplInfoBinding.ctlNotBindTip.setVisibility(View.VISIBLE);
            }

            if (baseResult.ADInfo.butInfo != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);

                // When isLocalAPP is 0 the button appears only if a package name exists, since the
                // click handler needs it to open or download the app.
                if (baseResult.ADInfo.butInfo.isLocalAPP == 0) {
                    if (StringUtil.isNotEmpty(baseResult.ADInfo.baseInfo.pageName)) {
                        setActionButton("立即试玩", true);
                    }
                } else {
                    setActionButton("立即试玩", true);
                }
            }
        }
    }

    /**
     * The page-reload link reloads this screen; any other link opens task page 2. Returning true
     * marks the click as handled.
     */
    private boolean onUrlClick(String url) {
        if ("javascript:window.location.reload();".equals(url)) {
            showLoading();   //重新加载该页面
            onRefresh();

        } else {
            openTaskPage(2);
        }
        return true;
    }

    /**
     * A button name from the server overrides btnName; with show false the button label is set but
     * the notice text takes the place of the reward hint row.
     */
    private void setActionButton(String btnName, boolean show) {
        if (baseResult.ADInfo.butInfo != null && StringUtil.isNotEmpty(baseResult.ADInfo.butInfo.butName)) {
            binding.bottomLayoutBinding.taskDown.setText(baseResult.ADInfo.butInfo.butName);
        } else {
            binding.bottomLayoutBinding.taskDown.setText(btnName);
        }

        if (show) {
            binding.bottomLayoutBinding.taskDown.setEnabled(true);

            binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.VISIBLE);
            binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.GONE);

            binding.bottomLayoutBinding.taskBottomReward.setText("请按要求试玩");
            binding.bottomLayoutBinding.taskBottomDes.setText("有角色信息再玩/充值,否则无奖励");
        } else {
            binding.bottomLayoutBinding.taskBottomDoing.setVisibility(View.GONE);
            binding.bottomLayoutBinding.taskIllegalOrFinish.setVisibility(View.VISIBLE);

            binding.bottomLayoutBinding.taskIllegalOrFinish.setText(btnName);
        }
    }

    /**
     * Asks the server for the download address and hides the loading view when the request ends.
     */
    private void fetchDownloadUrl() {
        if (TaskBusiness.isLoggedIn()) {
            String url = XianwanUrlBuilder.getDownUrl(context, taskId);

            RequestSender.send(url, new XianwanDownUrlCallback(context, XianwanDownUrlResult.class) {
                @Override
                public void onSuccess(XianwanDownUrlResult result) {
                    super.onSuccess(result);

                    if (result != null) {
                        // Status 0 is success; downType "0" means download inside the app, and any
                        // other type hands the URL to an ACTION_VIEW intent.
                        if (result.getStatus() == 0) {
                            if ("0".equals(result.getDownType())) {
                                downUrlResult = result;
                                startDownload();
                            } else {
                                Uri uri = Uri.parse(result.getAPPUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } else {
                            // A non-zero status shows the server's message as a toast.
                            ToastUtil2.show(context, result.getMsg());
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        } else {
            JumpManager.getInstance().toLogin(context, "");
        }
    }

    //开始下载
    public void startDownload() {
        // The name is the package name joined to the URL's last path segment with slashes removed;
        // for example package "a.b" and ".../x/game.apk" give "a.bgame.apk".
        downloadPath = PathUtil.getDownloadDir(rootView)+toFileName(downUrlResult.getPackageName()+downUrlResult.getAPPUrl().substring(downUrlResult.getAPPUrl().lastIndexOf("/")+1));
        // With the second setPath argument true, FileDownloader treats the path as a directory and
        // picks the file name itself, so blockComplete reads the real file from getTargetFilePath.
        downloadTask =
                FileDownloader.getImpl().create(downUrlResult.getAPPUrl())
                .setPath(downloadPath, true)
                .addHeader("User-Agent", DeviceUtil.getUserAgent(context))
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new com.liulishuo.filedownloader.FileDownloadListener() {
                    @Override
                    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("闲玩下载pending", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
                    }

                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Shows progress as a whole percent on the button; for example 512 of 2048
                        // bytes shows "25%".
                        binding.bottomLayoutBinding.taskDown.setText((int) (soFarBytes * 1.0 / totalBytes * 100) + "%");

                        Log.d("闲玩下载progress", "progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes + ",speed:" + task.getSpeed());

                    }

                    @Override
                    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        Log.d("闲玩下载blockComplete", "blockComplete taskId:" + task.getId() + ",filePath:" + task.getPath() + ",fileName:" + task.getFilename() + ",speed:" + task.getSpeed() + ",isReuse:" + task.isReusedOldFile());

                        // Starts the APK install as soon as the file is fully written.
                        if (!TextUtils.isEmpty(task.getTargetFilePath())) {
                            ConfigManager2.getInstance().installApk(context, task.getTargetFilePath());
                        }

                        // blockComplete runs off the main thread in FileDownloader, so the button
                        // text is reset through post.
                        binding.bottomLayoutBinding.taskDown.post(() -> {
                            if (StringUtil.isNotEmpty(baseResult.ADInfo.butInfo.butName)) {
                                binding.bottomLayoutBinding.taskDown.setText(baseResult.ADInfo.butInfo.butName);
                            } else {
                                binding.bottomLayoutBinding.taskDown.setText("立即试玩");
                            }
                        });
                    }

                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        Log.d("闲玩下载completed", "completed taskId:" + task.getId() + ",isReuse:" + task.isReusedOldFile());
                    }

                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("闲玩下载paused", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        Log.d("闲玩下载error", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
                    }

                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        Log.d("闲玩下载warn", "warn taskId:" + task.getId());
                    }
                });
        // Keeps the returned id so pauseDownload can target this task.
        downloadTaskId = downloadTask.start();
    }

    /**
     * Turns both slash kinds into underscores, and a name of "." or ".." becomes "_" or "__", so
     * the result is a single file name.
     */
    private static String toFileName(String name) {
        String fileName = name.replace('/', '_').replace('\\', '_');
        if (".".equals(fileName) || "..".equals(fileName)) {
            fileName = fileName.replace('.', '_');
        }
        return fileName;
    }

    //暂停下载
    public void pauseDownload() {
        Log.d("tester", "pause_single task:" + downloadTaskId);
        FileDownloader.getImpl().pause(downloadTaskId);
    }

    /**
     * Index 1 comes from the help image and 2 from the service icon and description links; without
     * a login the login page opens.
     */
    public void openTaskPage(int index) {
        if (TaskBusiness.isLoggedIn()) {
            String url = XianwanUrlBuilder.getTaskPageUrl(context, taskId, index);
            JumpManager.getInstance().openWeb(context, url, true);
        } else {
            JumpManager.getInstance().toLogin(context, "");
        }
    }

    public void openDetailPage() {
        if (TaskBusiness.isLoggedIn()) {
            String url = XianwanUrlBuilder.getCommentPageUrl(context, taskId);
            JumpManager.getInstance().openWeb(context, url, true);
        } else {
            JumpManager.getInstance().toLogin(context, "");
        }
    }

    /**
     * Clears selection, bold text and the tip row on all tabs before marking the chosen one, so
     * exactly one tab looks selected.
     */
    private void selectTab(int index) {
        binding.cplTabBinding.rlTabOne.setSelected(false);
        binding.cplTabBinding.rlTabTwo.setSelected(false);
        binding.cplTabBinding.rlTabThree.setSelected(false);
        binding.cplTabBinding.llTips.setVisibility(View.GONE);
        binding.cplTabBinding.tvTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.cplTabBinding.tvTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.cplTabBinding.tvTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (index == 1) {
            binding.cplTabBinding.rlTabOne.setSelected(true);
            binding.cplTabBinding.tvTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (index == 2) {
            binding.cplTabBinding.rlTabTwo.setSelected(true);
            binding.cplTabBinding.tvTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (index == 3) {
            binding.cplTabBinding.rlTabThree.setSelected(true);
            binding.cplTabBinding.tvTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (hasCommentTip) {
                binding.cplTabBinding.llTips.setVisibility(View.VISIBLE);
            }
        }

        scrollToTab(index);
    }

    /**
     * Maps a tab number to a fragment position: tab 1 is position 0, tab 2 is 1 when tab one is
     * visible and 0 otherwise, and tab 3 is the last fragment.
     */
    public void scrollToTab(int index) {
        if (fragments != null && fragments.size() > 0) {
            if (index == 1) {
                showFragment(0);
            } else if (index == 2) {
                if (binding.cplTabBinding.rlTabOne.getVisibility() == View.VISIBLE) {
                    showFragment(1);
                } else {
                    showFragment(0);
                }
            } else if (index == 3) {
                showFragment(fragments.size() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the install receiver registered in initReceiver.
        if (receiver != null) {
            receiver.unregister();
        }

        super.onDestroy();
        pauseDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // needRefresh is false on the first resume after onCreate, so the initial load is not
        // repeated; after a pause the reload waits 1500 ms.
        if (needRefresh) {
            needRefresh = false;
            new Handler().postDelayed(() -> reloadAfterResume(), 1500);
        }
    }

    private void reloadAfterResume() {
        showLoading();
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Marks the page for reload so that returning from an install or a web page shows fresh
        // task state.
        needRefresh = true;
    }
}
