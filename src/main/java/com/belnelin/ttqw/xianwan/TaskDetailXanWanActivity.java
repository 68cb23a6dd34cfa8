/*
 * Shows the detail page of a try-play task: once phone-state and storage permissions are granted
 * it fetches the task detail with a signed query string and binds it into header, tab and message
 * views. From there the user can launch the task's app, download it or open help pages. Every
 * server URL built here uses the same device, app and user fields plus the int extra held in
 * navBarHeight, and ends with a keycode from showShanhuDialog over those values and the app
 * secret. baseResult is the shared state: loadData fills it, bindAdData renders it, and the try
 * button, copy action and download callback read it. Returning after a pause reloads the data, and
 * destroying the activity pauses the download.
 */
package com.belnelin.ttqw.xianwan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.PathUtil;
import com.jaltetix.comm_dealer.util.SignUtil;
import com.jaltetix.comm_dealer.util.SlideAnimator;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.binding.XianwanDetailActivityBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.entity.PermissionEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.util.RequestSender;
import com.belnelin.ttqw.widget.ScrollNestScrollView;
import com.belnelin.ttqw.xianwan.callback.XianwanBaseCallback;
import com.belnelin.ttqw.xianwan.request.XianwanDownUrlCallback;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;
import com.belnelin.ttqw.xianwan.entity.XianwanDownUrlResult;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailXanWanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before onInitExtra or any callback runs.
     */
    private XianwanDetailActivityBinding binding;
    /**
     * Last non-null detail response; stays null until the first request succeeds, which is why
     * onTryClick and bindAdData check it before use.
     */
    private XianwanBaseResult baseResult;
    /**
     * expanded tracks whether the game description is open; scrollStarted makes the guide-button
     * animation run only on the first scroll event.
     */
    private boolean expanded, scrollStarted;
    private int scrollY;
    /**
     * Id returned by the download task's start call, used later to pause it; it stays 0 when no
     * download has been started.
     */
    public int downloadId = 0;
    BaseDownloadTask downloadTask;
    public String downloadPath;
    /**
     * Must be set before startDownload runs, because that method reads the package name and URL
     * from it; requestDownloadUrl assigns it just before calling.
     */
    public XianwanDownUrlResult downUrlResult;
    private String adName;
    /**
     * Filled from the intent extra, then sent as the adid query parameter and folded into the
     * keycode signature of every request.
     */
    private int navBarHeight;
    /**
     * Keeps the dark title style from being reapplied on every scroll event past the threshold; it
     * is cleared again while the view is near the top.
     */
    private boolean isFirstLoad;

    private XianwanTaskRewardFragment awardFragment;
    private AwardListFragment secondAwardFragment;
    private ActivityListFragment activityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XianwanDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra yields 0, which then goes into the adid parameter and the signature
        // unchanged.
        navBarHeight = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);

        // onInitExtra must run before requestPermissions, because the granted callback calls
        // onRefresh, and the load completion uses the refresh layout and fragment list set up
        // there.
        onInitExtra();
        requestPermissions();
        bindClickListeners();
        initAdLoader();
    }

    /**
     * Loads one config entry for the floating ad and wires its click; the same JSON string is
     * stored for the click handler and parsed here only to find the icon.
     */
    private void initAdLoader() {
        binding.adView.setOnClickListener(this::onAdClick);

        // The config lookup is asked for a single key, so a non-empty result is read at index 0.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[] {
            "xianwan_game_acitivty"
        }, new StringListCallback() {
            @Override
            public void onEmpty() {
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onListLoaded(List<String> list) {
                // Stored before parsing, so a click still passes this string on even if the parse
                // below fails and the icon stays unset.
                jumpDataJson = list.get(0);
                try{
                    JumpDataEntity jumpDataEntity = JSON.parseObject(jumpDataJson, JumpDataEntity.class);
                    if(jumpDataEntity!=null && StringUtils.isNotEmpty(jumpDataEntity.aimIcon)){
                        // aimIcon may hold several comma-separated URLs; only the first one is
                        // shown.
                        String[] urls = jumpDataEntity.aimIcon.split(",");
                        binding.adView.setVisibility(View.VISIBLE);
                        // Animated images need Glide's asGif path; for example "a.gif,b.png" loads
                        // a.gif as a GIF, while "a.png" takes the plain load.
                        if(urls[0].endsWith(".gif")){
                            Glide.with((Activity) activity).asGif().load(urls[0]).into(binding.imgAdConfig);
                        }else{
                            Glide.with((Activity) activity).load(urls[0]).into(binding.imgAdConfig);
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty until the config list arrives; a click before then passes null to the jump manager.
     */
    private String jumpDataJson;
    private void onAdClick(View view) {
        JumpManager jumpManager = JumpManager.getInstance();
        jumpManager.jumpByJsonWithLogin(activity, jumpDataJson, "");
    }

    /**
     * Sets up title bar, pull-to-refresh, header sizing and the two scroll listeners; it only
     * configures views and issues no request.
     */
    @Override
    protected void onInitExtra() {
        super.onInitExtra();

        // Created here so the tab click handlers and bindAdData can check its size before the
        // first response arrives.
        fragments = new ArrayList<>();

        titleView = binding.titleView;
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        // The right title action opens the help page with type 2, the same page a non-reload link
        // in the game message opens.
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCplPage(2);
            }
        });
        titleView.setDrakCpl(0, true);
        titleView.setTransStyle();

        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        // The second size argument is screenHeight scaled by 135/375, so a screenHeight of 750
        // gives 270 through integer arithmetic.
        ViewUtils.setViewSize(activity, binding.imgBg, screenHeight, screenHeight * 135 / 375);

        // Pushes the header content below the status bar plus 45dp, e.g. a 60px status bar and
        // 45dp = 135px on a 3x screen gives 195px of top padding.
        int titleTopPadding = statusBarHeight + ViewUtils.dip2px(activity, 45);
        binding.llTop.setPadding(0, titleTopPadding, 0, 0);

        // Fades the title bar in over the first statusBarHeight pixels of scroll, then switches to
        // the dark-font style with the task name as title.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int currentScrollY, int oldScrollX, int oldScrollY) {
                scrollY = currentScrollY;
                // The first scroll event plays the guide-button slide-out once; scrollStarted
                // stays true for the rest of the activity's life.
                if (!scrollStarted) {
                    LogUtil.log("开始滑动","aaaaaaa");
                    scrollStarted = true;
                    rightAnim(binding.llGonglue);
                }

                if (currentScrollY < statusBarHeight) {
                    // Maps scroll position onto 0–255 alpha; with statusBarHeight 60 and scrollY
                    // 30 the alpha is 30 * 255 / 60 = 127.
                    int alpha = scrollY * 255 / statusBarHeight;
                    isFirstLoad = false;
                    titleView.setDrakCpl(alpha, true);
                    binding.titleView.setTitle("");
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
                } else if (!isFirstLoad) {
                    isFirstLoad = true;
                    titleView.setDrakCpl(255, false);
                    if (StringUtils.isNotEmpty(adName)) {
                        binding.titleView.setTitle(adName);
                    }
                    ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
                }
            }
        });

        // Slides the floating ad toward the right edge while scrolling and brings it back when
        // scrolling stops.
        binding.scrollView.setOnScrollStatusListener(new ScrollNestScrollView.ScrollStatusListener() {
            @Override
            public void onScrollStart() {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Gap between the ad's right edge and the screen edge, e.g. 1080 - 1040 = 40px on
                // a 1080px-wide display, passed with the ad width to the slide helper.
                int distance =dm.widthPixels-binding.adView.getRight();
                SlideAnimator.getInstance().slideOut(binding.adView, binding.adView.getWidth(),distance);
            }

            @Override
            public void onScrollEnd() {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int distance =dm.widthPixels-binding.adView.getRight();
                SlideAnimator.getInstance().slideIn(binding.adView, binding.adView.getWidth(), distance);
            }
        });
    }

    /**
     * Gates the first data load: nothing is fetched until both permissions are granted.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissionEntityList = new ArrayList<>();
        permissionEntityList.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissionEntityList.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.requestPermissionList(permissionEntityList, new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied() {
                // Refusal closes the screen, so the page is never shown without the permissions.
                finish();
            }

            @Override
            public void onGranted() {
                // The loading dialog opened here is dismissed in the detail request's onFinish, or
                // directly when the user is not logged in.
                showLoading(activity);
                onRefresh();
            }
        });
    }

    private void bindClickListeners() {
        binding.progressView.setOnClickListener(this::onTryClick);
        binding.llShuaxin.setOnClickListener(this::onReloadClick);
        binding.reOne.setOnClickListener(this::onFirstTabClick);
        binding.reTwo.setOnClickListener(this::onSecondTabClick);
        binding.reThree.setOnClickListener(this::onLastTabClick);
        binding.llGonglueBan.setOnClickListener(this::onServiceClick);
        binding.llGonglue.setOnClickListener(this::onHelpClick);
        binding.llGameTips.setOnClickListener(this::onExpandClick);
        binding.llCopyInfo.setOnClickListener(this::onCopyInfoClick);
    }

    private void onTryClick(View view) {
        // The report is sent before the guards below, so a click counts even when the detail has
        // not loaded yet.
        AppRequests.reportTaskDown(navBarHeight);

        // Each guard returns silently; without a package name there is nothing to check or launch.
        if (baseResult == null || baseResult.ADInfo == null) {
            return;
        }

        if (baseResult.ADInfo.baseInfo == null) {
            return;
        }

        if (!StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.pageName)) {
            return;
        }

        // An installed app is opened directly; otherwise the loading dialog is shown and stays
        // until the click request finishes.
        boolean installed = AppConfigManager.getInstance().isPackageInstalled((Context) activity, baseResult.ADInfo.baseInfo.pageName);
        if (installed) {
            AppConfigManager.getInstance().launchApp(activity, baseResult.ADInfo.baseInfo.pageName);
        } else {
            showLoading(activity);

            requestDownloadUrl();
        }
    }

    private void onReloadClick(View view) {
        showLoading(activity);

        onRefresh();
    }

    private void onFirstTabClick(View view) {
        binding.tvTaskReward.setSelected(true);
        binding.viewOne.setSelected(true);
        binding.tvTaskChongzhi.setSelected(false);
        binding.viewTwo.setSelected(false);
        binding.tvTaskFuli.setSelected(false);
        binding.viewThree.setSelected(false);

        // The list is empty until a response creates at least one fragment, so a tab click before
        // then only changes selection states.
        if (fragments.size() > 0) {
            switchFragment(0);
        }
    }

    /**
     * Selects the middle tab; the fragment index depends on whether the first tab exists, because
     * fragments are only added for tabs that have data.
     */
    private void onSecondTabClick(View view) {
        binding.tvTaskReward.setSelected(false);
        binding.viewOne.setSelected(false);
        binding.tvTaskChongzhi.setSelected(true);
        binding.viewTwo.setSelected(true);
        binding.tvTaskFuli.setSelected(false);
        binding.viewThree.setSelected(false);

        if (fragments.size() > 0) {
            // With the first tab shown the middle fragment sits at index 1; with it hidden the
            // middle fragment was the first one added, so index 0.
            if (binding.reOne.getVisibility() == View.VISIBLE) {
                switchFragment(1);
            } else {
                switchFragment(0);
            }
        }
    }

    private void onLastTabClick(View view) {
        binding.tvTaskReward.setSelected(false);
        binding.viewOne.setSelected(false);
        binding.tvTaskChongzhi.setSelected(false);
        binding.viewTwo.setSelected(false);
        binding.tvTaskFuli.setSelected(true);
        binding.viewThree.setSelected(true);

        // The activity fragment is added last whenever it exists, so the last index is used.
        if (fragments.size() > 0) {
            switchFragment(fragments.size() - 1);
        }
    }

    private void onServiceClick(View view) {
        openCplPage(1);
    }

    private void onHelpClick(View view) {
        openCplPage(1);
    }

    /**
     * Toggles the game description and the button label between collapse and expand.
     */
    private void onExpandClick(View view) {
        if (!expanded) {
            expanded = true;
            binding.tvGameDes.setVisibility(View.VISIBLE);
            binding.tvMore.setText("收起");
        } else {
            expanded = false;
            binding.tvGameDes.setVisibility(View.GONE);
            binding.tvMore.setText("展开");
        }
    }

    /**
     * Copies title, register state, game message, VIP number and user id as newline-separated
     * lines, reading whatever the views show at click time.
     */
    private void onCopyInfoClick(View view) {

        String info = binding.tvAdTitle.getText().toString() + "\n";
        info += binding.tvRegisterMsg.getText().toString() + "\n";
        info += binding.tvGameMsg.getText().toString() + "\n";
        info += " VIP号:" + binding.tvVipNum.getText().toString() + "\n";
        info += " 哔哔ID:" + binding.tvUserId.getText().toString() + "\n";
        ViewUtils.copyText(info, activity);
        ToastUtils.show(appContext, (CharSequence) "已复制到剪贴板");
    }

    @Override
    public void onRefresh() {
        // Sets the inherited pending count to one before loadData sends its single detail request.
        pendingRequests = 1;
        loadData();
    }

    /**
     * Requests the task detail for the current user and renders it; a logged-out user gets the
     * login page instead, and the loading dialog is closed first.
     */
    private void loadData() {
        if (AppRequests.isLoggedIn()) {
            String params = String.format("ptype=2&androidosv=%s&msaoaid=%s&appid=%s&deviceid=%s&appsign=%d&adid=%d&xwversion=2", Build.VERSION.SDK, YdApplication.getInstance().getString("android_imei", ""), AppConfigManager.getInstance().getAppCode(), YdApplication.getInstance().getDeviceCode(), YdApplication.getInstance().getUserEntity().userId, navBarHeight);

            // The keycode signature is appended after the formatted parameters; it covers the same
            // device, app, user and adid values plus the app secret.
            String url = AppConfigManager.getInstance().getXianwanUrl("try/API/try_api_adInfo?") + params + "&keycode=" + showShanhuDialog();
            LogUtil.log("闲玩请求详情地址", url);

            RequestSender.send(url, new XianwanBaseCallback(activity, XianwanBaseResult.class) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                // Runs after success and failure alike, so the refresh spinner and dialog are
                // cleared either way.
                @Override
                public void onFinish() {
                    super.onFinish();
                    finishRefresh();
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(XianwanBaseResult xianwanBaseResult) {
                    super.onSuccess(xianwanBaseResult);
                    // A null result keeps the previous baseResult and views unchanged.
                    if (xianwanBaseResult != null) {
                        baseResult = xianwanBaseResult;
                        bindAdData();
                    }
                }
            });
        } else {
            dismissProgressDialog();
            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openLoginPage(activity, "");
        }
    }

    /**
     * Renders baseResult into the header, the up to three tabs, the day counter, the rich game
     * message and the try button; it is called after every successful refresh.
     */
    private void bindAdData() {
        if (baseResult == null) {
            return;
        }

        //android 10支持状态
        if (baseResult.supportAndroidQ) {
            binding.tvAndroid.setText("支持安卓10");
        } else {
            binding.tvAndroid.setText("暂不支持安卓10");
        }

        //哔哔ID
        binding.tvUserId.setText(YdApplication.getInstance().getUserEntity().userId + "");
        //VIP号码
        binding.tvVipNum.setText(baseResult.userId + "");
        if (baseResult.ADInfo != null) {
            //处理模块显示
            if (baseResult.ADInfo.awardName != null && baseResult.ADInfo.awardName.size() > 0) {
                try{
                    // All tabs are hidden first and then shown only when their data is non-empty,
                    // so each refresh rebuilds the visible set.
                    goneViews(binding.reOne, binding.reTwo, binding.reThree);

                    if (baseResult.ADInfo.awardList != null) {
                        if (baseResult.ADInfo.awardList.award0 != null && baseResult.ADInfo.awardList.award0.size() > 0) {
                            // Each fragment is created and added to the list once; later refreshes
                            // push new data only if its view is ready, and keep the instance.
                            if (awardFragment == null) {
                                awardFragment = new XianwanTaskRewardFragment();
                                fragments.add(awardFragment);

                                Bundle bundle = new Bundle();
                                bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.ADInfo.awardList.award0));
                                awardFragment.setArguments(bundle);
                            } else {
                                // When the view is not ready yet, the new data is not applied
                                // here.
                                if (awardFragment.isViewReady()) {
                                    awardFragment.showAwards(baseResult.ADInfo.awardList.award0);
                                }
                            }
                            showViews(binding.reOne);
                            binding.tvTaskReward.setText(baseResult.ADInfo.awardName.get(0));

                            binding.tvTaskReward.setSelected(true);
                            binding.viewOne.setSelected(true);
                            binding.tvTaskChongzhi.setSelected(false);
                            binding.viewTwo.setSelected(false);
                            binding.tvTaskFuli.setSelected(false);
                            binding.viewThree.setSelected(false);
                        }

                        if (baseResult.ADInfo.awardList.award1 != null && baseResult.ADInfo.awardList.award1.size() > 0) {
                            if (secondAwardFragment == null) {
                                secondAwardFragment = new AwardListFragment();
                                fragments.add(secondAwardFragment);

                                Bundle bundle = new Bundle();
                                bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.ADInfo.awardList.award1));
                                secondAwardFragment.setArguments(bundle);
                            } else {
                                if (secondAwardFragment.isViewReady()) {
                                    secondAwardFragment.showAwards(baseResult.ADInfo.awardList.award1);
                                }
                            }
                            // Labels come from awardName by position among the visible tabs: with
                            // the first tab hidden this tab takes awardName[0], otherwise
                            // awardName[1].
                            if (binding.reOne.getVisibility() == View.GONE) {
                                binding.tvTaskChongzhi.setText(baseResult.ADInfo.awardName.get(0));

                                binding.tvTaskReward.setSelected(false);
                                binding.viewOne.setSelected(false);
                                binding.tvTaskChongzhi.setSelected(true);
                                binding.viewTwo.setSelected(true);
                                binding.tvTaskFuli.setSelected(false);
                                binding.viewThree.setSelected(false);
                            } else {
                                binding.tvTaskChongzhi.setText(baseResult.ADInfo.awardName.get(1));
                            }

                            showViews(binding.reTwo);
                        }
                    }

                    if (baseResult.activityList != null && baseResult.activityList.size() > 0) {
                        if (activityFragment == null) {
                            activityFragment = new ActivityListFragment();
                            fragments.add(activityFragment);

                            Bundle bundle = new Bundle();
                            bundle.putString("com.belnelin.ttqw.key_data", new Gson().toJson(baseResult.activityList));
                            activityFragment.setArguments(bundle);
                        } else {
                            if (activityFragment.isViewReady()) {
                                activityFragment.showActivities(baseResult.activityList);
                            }
                        }
                        // The third label index equals the count of visible tabs before it: 0 with
                        // none, 1 with one, 2 with both; for example only award1 plus activities
                        // gives awardName[1].
                        if (binding.reOne.getVisibility() == View.GONE && binding.reTwo.getVisibility() == View.GONE) {
                            binding.tvTaskFuli.setText(baseResult.ADInfo.awardName.get(0));
                            binding.tvTaskReward.setSelected(false);
                            binding.viewOne.setSelected(false);
                            binding.tvTaskChongzhi.setSelected(false);
                            binding.viewTwo.setSelected(false);
                            binding.tvTaskFuli.setSelected(true);
                            binding.viewThree.setSelected(true);
                        } else {
                            // A list shorter than the index throws here; the catch below records
                            // the message through the event tracker.
                            if(binding.reOne.getVisibility()==View.GONE || binding.reTwo.getVisibility()==View.GONE){
                                binding.tvTaskFuli.setText(baseResult.ADInfo.awardName.get(1));
                            }else{
                                binding.tvTaskFuli.setText(baseResult.ADInfo.awardName.get(2));
                            }
                        }
                        showViews(binding.reThree);
                    }
                }catch(Exception e){
                    EventTracker.logEvent((Context) activity, "闲玩原生对接" + e.getMessage());
                    e.printStackTrace();
                }

                // After any rebuild the first fragment in the list is shown, whichever tab that
                // is.
                if (fragments.size() > 0) {
                    switchFragment(0);
                }
            }
            //基础信息
            if (baseResult.ADInfo.baseInfo != null) {
                binding.tvRegisterMsg.setText(baseResult.ADInfo.baseInfo.appReg ? "试玩信息" : "还未注册");

                //处理剩余天数显示
                if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.stopTime) && StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.nowDate)) {
                    // Difference of the two parsed times, divided by one day in milliseconds and
                    // truncated; 3.5 days gives 3.
                    long time = DateUtil.parseTime(baseResult.ADInfo.baseInfo.stopTime) - DateUtil.parseTime(baseResult.ADInfo.baseInfo.nowDate);
                    int day = (int) (time / (1000 * 60 * 60 * 24));
                    if (day > 0) {
                        String dayStr = String.valueOf(day);
                        // Fills the two digit views: 12 days shows "1" and "2", 3 days shows "0"
                        // and "3". A count of zero or less leaves them unchanged.
                        if (dayStr.length() > 1) {
                            binding.tvDay1.setText(dayStr.substring(0, 1));
                            binding.tvDay2.setText(dayStr.substring(1, 2));
                        } else {
                            binding.tvDay1.setText("0");
                            binding.tvDay2.setText(dayStr.substring(0, 1));
                        }
                    }
                }


                if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.adName)) {
                    adName = baseResult.ADInfo.baseInfo.adName;
                    binding.tvAdTitle.setText(baseResult.ADInfo.baseInfo.adName);
                }
                if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.imgUrl)) {
                    ImageLoader.load(binding.imgAd, Uri.parse(baseResult.ADInfo.baseInfo.imgUrl));
                }
                if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.appAMoney)) {
                    binding.tvAdPrize.setText(baseResult.ADInfo.baseInfo.appAMoney.replace("元", ""));
                }
                if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.appSize)) {
                    binding.tvSize.setText(baseResult.ADInfo.baseInfo.appSize);
                }

                String appShowMsg=baseResult.ADInfo.baseInfo.appShowMsg;
                // For unregistered users the part between the curly quotes “ and ” is wrapped in
                // centered red heading markup. A missing quote or a null message throws inside the
                // try, and the text is then rendered unchanged.
                if(!baseResult.ADInfo.baseInfo.appReg){
                    // 把引号括起的部分换成居中的红色大标题
                    try {
                        int showMsgStart=appShowMsg.indexOf("“");
                        int showMsgEnd=appShowMsg.indexOf("”");

                        LogUtil.log("打印闲玩注册==",showMsgStart+"");
                        LogUtil.log("打印闲玩注册11==",showMsgEnd+"");
                        LogUtil.log("打印闲玩注册Str==",appShowMsg.substring(showMsgStart,showMsgEnd+1));
                        // Both quotes are kept: for "下载“ABC”注册" the indexes 2 and 6 give "“ABC”",
                        // and replace swaps every occurrence of it.
                        String showMsgStr=appShowMsg.substring(showMsgStart,showMsgEnd+1);
                        appShowMsg=appShowMsg.replace( showMsgStr
                                ,"<div  style=\" text-align:center;\"><h1><strong><span style=\"color:#FC3C35!important;\" > "+showMsgStr+"</span></strong></h1></div>");

                    }catch(Exception e){
                       e.printStackTrace();
                    }
                }

                // Rendered as rich text so the markup above and any links work; link taps go to
                // onUrlClick.
                RichText.from(appShowMsg)
                        .urlClick(this::onUrlClick)
                        .into(binding.tvGameMsg);

                // limit 1 shows a disabled button; limit 0 with button info shows an enabled one;
                // any other value leaves the bottom bar as it was.
                if (baseResult.ADInfo.baseInfo.limit == 1) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    setTryButton("您无法体验这个任务", false);
                } else if (baseResult.ADInfo.baseInfo.limit == 0 && baseResult.ADInfo.butInfo != null) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    if (baseResult.ADInfo.butInfo.isLocalAPP == 0) {
                        if (StringUtils.isNotEmpty(baseResult.ADInfo.baseInfo.pageName)) {
                            if (AppConfigManager.getInstance().isPackageInstalled((Context) activity, baseResult.ADInfo.baseInfo.pageName)) {
                                // 已经安装
                                setTryButton("您无法体验这个任务", false);
                            } else {
                                setTryButton("立即试玩", true);
                            }
                            setTryButton("立即试玩", true);
                        }
                    } else {
                        setTryButton("立即试玩", true);
                    }
                }
            }
        }
    }

    /**
     * A reload link re-fetches the detail with a loading dialog; any other link opens the help
     * page with type 2.
     */
    private boolean onUrlClick(String url) {
        if ("javascript:window.location.reload();".equals(url)){
            showLoading(activity);
            onRefresh();
        }else{
            openCplPage(2);
        }
        // Returning true tells the rich-text view the tap was handled here.
        return true;
    }

    /**
     * Sets the try button text and state; the server's butName, when present, replaces the passed
     * text, but enabled state and color still follow canClick.
     */
    private void setTryButton(String btn, boolean canClick) {
        // Requires baseResult and its ADInfo to be set; every caller runs inside bindAdData after
        // those checks.
        if (baseResult.ADInfo.butInfo != null && StringUtils.isNotEmpty(baseResult.ADInfo.butInfo.butName)) {
            binding.progressView.setBtn(baseResult.ADInfo.butInfo.butName);
        } else {
            binding.progressView.setBtn(btn);
        }
        if (canClick) {
            binding.progressView.setEnabled(true);
            binding.progressView.setBgColor(getResources().getColor(R.color.commen_facc17));
        } else {
            binding.progressView.setEnabled(false);
            binding.progressView.setBgColor(getResources().getColor(R.color.commen_e6e6e6));
        }
    }

    /**
     * Returns the keycode used by every request here: SignUtil.sign over "2", device code, stored
     * imei, SDK, app code, user id, adid and app secret joined in that order.
     */
    public String showShanhuDialog() {
        return SignUtil.sign("2"
                + YdApplication.getInstance().getDeviceCode()
                + YdApplication.getInstance().getString("android_imei", "")
                + Build.VERSION.SDK
                + AppConfigManager.getInstance().getAppCode()
                + YdApplication.getInstance().getUserEntity().userId
                + navBarHeight
                + AppConfigManager.getInstance().getAppSecret());
    }

    /**
     * Asks the server how to get the app: status 0 with downType "0" starts an in-app download,
     * another downType opens the returned URL, and any other status shows the server message.
     */
    private void requestDownloadUrl() {
        if (AppRequests.isLoggedIn()) {
            String params = String.format("action=UserClick&ptype=2&androidosv=%s&msaoaid=%s&appid=%s&deviceid=%s&appsign=%d&adid=%d&ctype=1", Build.VERSION.SDK, YdApplication.getInstance().getString("android_imei", ""), AppConfigManager.getInstance().getAppCode(), YdApplication.getInstance().getDeviceCode(), YdApplication.getInstance().getUserEntity().userId, navBarHeight);
            String url = AppConfigManager.getInstance().getXianwanUrl("try/API/try_api_adClick?") + params + "&keycode=" + showShanhuDialog();
            LogUtil.log("闲玩请求详情地址下载地址", url);

            RequestSender.send(url, new XianwanDownUrlCallback(activity, XianwanDownUrlResult.class) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(XianwanDownUrlResult xianwanDownUrlResult) {
                    super.onSuccess(xianwanDownUrlResult);
                    if (xianwanDownUrlResult != null) {
                        // The dialog from onTryClick is closed in onFinish before or after this
                        // branch runs, regardless of the outcome.
                        if (xianwanDownUrlResult.getStatus() == 0) {
                            // Stored first because startDownload reads the package name and URL
                            // from this field.
                            if ("0".equals(xianwanDownUrlResult.getDownType())) {
                                downUrlResult = xianwanDownUrlResult;
                                startDownload();
                            } else {
                                // Non-zero download types hand the URL to whatever app handles
                                // ACTION_VIEW.
                                Uri uri = Uri.parse(xianwanDownUrlResult.getAPPUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.show((Context) activity, (CharSequence) xianwanDownUrlResult.getMsg());
                        }
                    }
                }
            });
        } else {
            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openLoginPage(activity, "");
        }
    }

    /**
     * Downloads the APK named by downUrlResult into the app's download directory, shows progress
     * on the try button and starts installation once the file is written.
     */
    public void startDownload() {
        String downloadDir = String.valueOf(PathUtil.getDownloadDir(appContext));
        // Directory, package name and last URL segment are joined as-is; for "/d/", "com.x" and
        // ".../a.apk" the result is "/d/com.xa.apk".
        String targetPath = downloadDir + downUrlResult.getPackageName() +
                downUrlResult.getAPPUrl().substring(downUrlResult.getAPPUrl().lastIndexOf("/") + 1);
        // Rejects any target whose canonical form falls outside the download directory, such as a
        // URL segment holding "..", and starts nothing.
        if (!isInsideDir(downloadDir, targetPath)) {
            Log.d("闲玩下载error", "invalid file path:" + targetPath);
            return;
        }
        downloadPath = targetPath;
        // With the second setPath argument true the library treats the path as a directory;
        // progress callbacks are capped at 300 and speed refreshed at most every 400ms.
        downloadTask = FileDownloader.getImpl().create(downUrlResult.getAPPUrl()).setPath(downloadPath, true).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("闲玩下载pending", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Converts bytes to a whole percent, e.g. 512 of 2048 bytes gives 25.
                binding.progressView.setProgress((int) (soFarBytes * 1.0 / totalBytes * 100));
                Log.d("闲玩下载progress", "progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes + ",speed:" + task.getSpeed());
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Log.d("闲玩下载blockComplete", "blockComplete taskId:" + task.getId() + ",filePath:" + task.getPath() + ",fileName:" + task.getFilename() + ",speed:" + task.getSpeed() + ",isReuse:" + task.isReusedOldFile());
                // The installer is started from blockComplete, before completed fires, using the
                // file path the library reports.
                if (!TextUtils.isEmpty(task.getTargetFilePath())) {
                    AppConfigManager.getInstance().installApk(activity, task.getTargetFilePath());
                }
                // blockComplete runs off the main thread, so the label change is posted to the
                // button's view.
                binding.progressView.post(() -> {
                    if (StringUtils.isNotEmpty(baseResult.ADInfo.butInfo.butName)) {
                        binding.progressView.setBtn(baseResult.ADInfo.butInfo.butName);
                    } else {
                        binding.progressView.setBtn("立即试玩");
                    }
                });
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.d("闲玩下载completed", "completed taskId:" + task.getId() + ",isReuse:" + task.isReusedOldFile());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("闲玩下载paused", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.d("闲玩下载error", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.d("闲玩下载warn", "warn taskId:" + task.getId());
            }
        });
        // The returned id is kept for pauseDownload.
        downloadId = downloadTask.start();
    }

    /**
     * Compares canonical paths so "." and ".." segments are resolved first; an IOException counts
     * as outside.
     */
    private boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            // The trailing separator keeps a sibling such as "/d2/x" from matching a base of "/d".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pauses by the stored id; it runs on destroy even when no download was started.
     */
    public void pauseDownload() {
        Log.d("feifei", "pause_single task:" + downloadId);
        FileDownloader.getImpl().pause(downloadId);
    }

    /**
     * Plays the slide animation on the guide button, then hides it and shows the banner version
     * when it ends.
     */
    public void rightAnim(final View view) {
        TranslateAnimation textAnim = (TranslateAnimation) AnimationUtils.loadAnimation(activity, R.anim.task_cpl_right);
        view.startAnimation(textAnim);
        textAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation before hiding stops the view from being redrawn at its
                // animated position.
                view.setAnimation(null);
                view.setVisibility(View.GONE);
                binding.llGonglueBan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Opens the help page in-app with the given type appended to the signed parameters; logged-out
     * users get the login page.
     */
    public void openCplPage(int type) {
        if (AppRequests.isLoggedIn()) {
            String params = String.format("ptype=2&androidosv=%s&msaoaid=%s&appid=%s&deviceid=%s&appsign=%d&adid=%d&xwversion=2&type=%d", Build.VERSION.SDK, YdApplication.getInstance().getString("android_imei", ""), AppConfigManager.getInstance().getAppCode(), YdApplication.getInstance().getDeviceCode(), YdApplication.getInstance().getUserEntity().userId, navBarHeight, type);
            String url = AppConfigManager.getInstance().getXianwanUrl("try/try_cpl_strategy.aspx?") + params + "&keycode=" + showShanhuDialog();
            LogUtil.log("打印闲玩客服地址", url);

            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openHelpPageTitled(activity, url, "", true);
        } else {
            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openLoginPage(activity, "");
        }
    }

    /**
     * Same signed parameters as the detail request, pointed at the award page and opened in the
     * in-app help page.
     */
    public void openAwardPage() {
        if (AppRequests.isLoggedIn()) {
            String params = String.format("ptype=2&androidosv=%s&msaoaid=%s&appid=%s&deviceid=%s&appsign=%d&adid=%d&xwversion=2", Build.VERSION.SDK, YdApplication.getInstance().getString("android_imei", ""), AppConfigManager.getInstance().getAppCode(), YdApplication.getInstance().getDeviceCode(), YdApplication.getInstance().getUserEntity().userId, navBarHeight);
            String url = AppConfigManager.getInstance().getXianwanUrl("getaward?") + params + "&keycode=" + showShanhuDialog();
            LogUtil.log("打印闲玩客服地址", url);

            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openHelpPageTitled(activity, url, "", true);
        } else {
            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.openLoginPage(activity, "");
        }
    }

    /**
     * Pauses the tracked download when the activity is destroyed, so it does not keep running
     * after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pauseDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is set on every pause, so each return to this screen reloads the detail and
        // refreshes the button state.
        if (isSplashShown) {
            isSplashShown = false;
            showLoading(activity);
            onRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Marks that the screen was left, so the next onResume triggers a reload.
        isSplashShown = true;
    }
}
