/*
 * Hosts a full-screen WebView whose address, title, close button, service panel and status-bar
 * mode come from intent extras read in onCreate, after which initView configures the WebView and
 * starts loading. Each page start stores the current address in url, and every JsBridge method
 * checks that address with AppConfigManager.isOwnPage before acting. The bridge's status-bar
 * methods change statusBarEnabled and statusBarAlpha, then send the
 * com.belnelin.ttqw.action_commen_web broadcast. The receiver registered in onCreate answers it by
 * calling applyStatusBarStyle, which reads those two fields. onDownloadStart sets a flag, and
 * toApkInstallSuccessEvent closes the screen on an ApkInstallEvent only when that flag is set.
 */
package com.belnelin.ttqw.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.event.ApkInstallEvent;
import com.belnelin.ttqw.databinding.ActivityImmersiveWebviewBinding;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.KeFuUrlRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.KeFuUrlResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.NetworkUtil;
import com.belnelin.ttqw.util.RequestSender;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmersiveWebViewActivity extends BaseActivity {
    public int itemId;
    public String packageId;
    public String title;
    /**
     * Written on the UI thread by onPageStarted and read by JsBridge methods, which the WebView
     * calls on a separate thread, so the field is volatile.
     */
    public volatile String url;
    public boolean isKefu;
    public boolean showCloseButton;
    public boolean titleVisible;
    public boolean statusBarEnabled = true;
    public String statusBarColor;
    /**
     * Set only by onDownloadStart; toApkInstallSuccessEvent reads it to decide whether to close
     * the screen.
     */
    private boolean downloadStarted;
    public boolean whiteBackButton = false;
    private ActivityImmersiveWebviewBinding binding;

    /**
     * Catches the broadcast sent by the bridge's status-bar methods, so restyling runs in
     * onReceive on the main thread rather than on the bridge thread.
     */
    public BroadcastReceiver commonWebReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.belnelin.ttqw.action_commen_web".equals(intent.getAction())) {
                applyStatusBarStyle();
            }
        }
    };

    /**
     * A fraction from 0 to 1 set by the bridge; computeAlpha scales it to 0–255 for the title
     * view. It starts at 0, matching the alpha 0 that initView gives the title.
     */
    private float statusBarAlpha = 0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImmersiveWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_commen_web");
        // Registered here and unregistered at the end of onDestroy. Until a bridge call sends the
        // action, the status bar keeps the style set by initStatusBar.
        registerReceiver(commonWebReceiver, filter);

        itemId = getIntent().getIntExtra("com.belnelin.ttqw.key_id", 0);
        packageId = getIntent().getStringExtra("com.belnelin.ttqw.key_package_id");
        url = getIntent().getStringExtra("com.belnelin.ttqw.key_url");
        title = getIntent().getStringExtra("com.belnelin.ttqw.key_title");
        isKefu = getIntent().getBooleanExtra("com.belnelin.ttqw.key_kefu", false);
        // When an extra is absent, the close button, the title and the immersive status bar stay
        // on, and the white back button stays off.
        showCloseButton = getIntent().getBooleanExtra("com.belnelin.ttqw.key_is_cha", true);
        titleVisible = getIntent().getBooleanExtra("com.belnelin.ttqw.key_is_vis_title", true);
        statusBarEnabled = getIntent().getBooleanExtra("com.belnelin.ttqw.key_status_bar_bool", true);
        statusBarColor = getIntent().getStringExtra("com.belnelin.ttqw.key_status_bar_color");
        whiteBackButton = getIntent().getBooleanExtra("com.belnelin.ttqw.key_is_white_back_btn", false);
        initView();
        initStatusBar();
    }

    /**
     * Sets a transparent status bar with light font and zero alpha whatever the status-bar extras
     * hold; those extras take effect only once applyStatusBarStyle runs.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarAlpha(0F)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
    }

    public void initView() {
        binding.vTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        binding.vTitle.setTransStyle();
        // Starts the title at alpha 0, the value computeAlpha returns while statusBarAlpha is 0.
        binding.vTitle.setColorAlpha(0, whiteBackButton);
        binding.vTitle.setBackListener(v -> onBackClick(v));
        // A null or empty title extra becomes an empty string.
        binding.vTitle.setTitle(!StringUtil.isNotEmpty(title) ? "" : title);
        // The close handler is attached only when showCloseButton holds, which is the default.
        if (showCloseButton) binding.vTitle.setChaOnClick(v -> onCloseClick(v));
        binding.llKefu.setVisibility(isKefu ? View.VISIBLE : View.GONE);
        binding.llQq.setOnClickListener(v -> onKefuClick(v));

        // 基础设置
        binding.wvData.getSettings().setJavaScriptEnabled(true);
        // The same bridge class is exposed under two JavaScript names, so pages can call either
        // window.android or window.AndroidWebView, and both instances apply the same url check.
        binding.wvData.addJavascriptInterface(new JsBridge(activity), "android"); // js桥接安卓
        binding.wvData.addJavascriptInterface(new JsBridge(activity), "AndroidWebView"); // js桥接安卓

        // 开启DOM storage
        binding.wvData.getSettings().setDomStorageEnabled(true);
        binding.wvData.getSettings().setSupportZoom(true);
        binding.wvData.getSettings().setTextZoom(100);
        binding.wvData.getSettings().setBuiltInZoomControls(true);
        binding.wvData.getSettings().setDisplayZoomControls(false);

        // 自适应屏幕
        binding.wvData.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wvData.getSettings().setLoadWithOverviewMode(true);
        binding.wvData.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvData.getSettings().setUseWideViewPort(true);
        binding.wvData.getSettings().setAppCacheEnabled(true);
        binding.wvData.getSettings().setDatabaseEnabled(true);
        binding.wvData.getSettings().setBlockNetworkImage(false); // 开启图片加载

        // 集成对https和http混合内容的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.wvData.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Hides the bar at 100 and otherwise shows it at the current value: 45 shows the bar at
        // 45, and 100 hides it.
        binding.wvData.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.log("进度条", "=" + newProgress);
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });

        binding.wvData.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeps the field in step with the page being loaded, because every bridge
                // method's isOwnPage check reads it.
                ImmersiveWebViewActivity.this.url = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.wvData.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the failed page with about:blank and clears history, so going back does
                // not return to it. The toast appears only when NetworkUtil reports no network.
                view.stopLoading();
                view.clearView();
                view.loadUrl("about:blank");
                view.clearHistory();
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtil.show(activity, "网络连接异常，请检查网络");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Addresses that start with http, which covers https, get the default handling;
                // any other scheme is passed on with an empty address.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return super.shouldInterceptRequest(view, "");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Addresses starting with http load in the WebView. Any other scheme goes to
                // JumpManager.openUrl; if that throws, the exception is logged and a toast is
                // shown.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        JumpManager.getInstance().openUrl(activity, url);
                    } catch (Exception e) {
                        LogUtil.log("exp", e.toString());
                        ToastUtil.show(activity, "无法打开该链接");
                    }
                    return true; // 拦截自定义url，不让webview处理
                }
            }
        });

        // 设置下载监听
        binding.wvData.setDownloadListener(
                (url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        );

        // Loading starts here, before onCreate calls initStatusBar.
        loadUrl();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onKefuClick(View v) {
        KeFuUrlRequest request = new KeFuUrlRequest();
        // The callback opens contactQQ_new through JumpManager only when the result is non-null,
        // successful, has data and the field is non-empty; in every other case only the base
        // onResult runs.
        RequestSender.send(request, new HttpCallback(activity, KeFuUrlResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                KeFuUrlResult kefuResult = (KeFuUrlResult) result;
                if (kefuResult != null && kefuResult.success && kefuResult.data != null) {
                    if (StringUtil.isNotEmpty(kefuResult.data.contactQQ_new)) {
                        JumpManager.getInstance().openUrl(activity, StringUtil.normalize(kefuResult.data.contactQQ_new));
                    }
                }
            }
        });
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                 long contentLength) {
        // Does nothing while the activity is finishing. Otherwise it marks downloadStarted and
        // passes the url, packageId and itemId to JumpManager.
        if (activity != null && !activity.isFinishing()) {
            downloadStarted = true;
            JumpManager.getInstance().startDownload(activity, url, packageId, itemId);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK whether the press steps back in WebView history or closes the
        // screen; the screen closes only when there is no history left.
        setResult(RESULT_OK);
        if (binding.wvData.canGoBack()) {
            binding.wvData.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears cache, form data, history and SSL choices before destroy(), since the WebView
        // cannot be used after it; the receiver is unregistered last.
        binding.wvData.clearCache(true);
        binding.wvData.clearFormData();
        binding.wvData.clearHistory();
        binding.wvData.clearSslPreferences();
        binding.wvData.destroy();
        super.onDestroy();

        if (commonWebReceiver != null) {
            unregisterReceiver(commonWebReceiver);
        }
    }

    private void loadUrl() {
        LogUtil.log("url", url);
        binding.wvData.loadUrl(url);
    }

    /**
     * In immersive mode the status bar stays transparent and the title uses computeAlpha.
     * Otherwise the title goes opaque at 255, and the status bar takes statusBarColor, or white
     * with dark font when no color was passed.
     */
    public void applyStatusBarStyle() {
        if (statusBarEnabled) {
            binding.vTitle.setColorAlpha(computeAlpha(), whiteBackButton);
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
        } else {
            binding.vTitle.setColorAlpha(255, false);
            if (StringUtil.isNotEmpty(statusBarColor)) {
                ImmersionBar.with(activity).transparentStatusBar().statusBarColor(statusBarColor, 1F).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
            } else {
                ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toApkInstallSuccessEvent(ApkInstallEvent event) {
        // Closes this screen only if it started a download itself; installs started elsewhere
        // leave it open.
        if (downloadStarted) {
            finish();
        }
    }

    public int computeAlpha() {
        // Scales 0–1 to 0–255 and truncates: 0.5 gives (int) 127.5 = 127, and 1 gives 255.
        return (int) (0xff * statusBarAlpha);
    }

    public class JsBridge {
        /**
         * Exposed to page JavaScript. Each method returns without doing anything unless
         * AppConfigManager.isOwnPage accepts the current url.
         */
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void jumpTo(String jumpStr) {
            if (!AppConfigManager.isOwnPage(url)) return;
            try {
                // Any exception from parsing or jumping is caught and dropped, so the page gets no
                // error signal.
                JumpEntity jumpEntity = JSON.parseObject(jumpStr, JumpEntity.class);
                JumpManager.getInstance().jump(activity, jumpEntity, "");
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void toJumpData(String jumpdata) {
            if (!AppConfigManager.isOwnPage(url)) return;
            JumpManager.getInstance().jumpByData(activity, jumpdata, "");
        }

        @JavascriptInterface
        public void gotoKefu() {
            if (!AppConfigManager.isOwnPage(url)) return;
            JumpManager.getInstance().openKefu(activity);
        }

        @JavascriptInterface
        public void onBack() {
            if (!AppConfigManager.isOwnPage(url)) return;
            // Closes the whole activity, while the title's back button first steps back through
            // WebView history.
            finish();
        }

        @JavascriptInterface
        public void toToastShow(String msg) {
            if (!AppConfigManager.isOwnPage(url)) return;
            ToastUtil.show(activity, msg);
        }

        /**
         * @param enabled true：沉浸；false：不沉浸
         */
        @JavascriptInterface
        public void gotoStatusBar(boolean enabled) {
            if (!AppConfigManager.isOwnPage(url)) return;
            statusBarEnabled = enabled;
            // Immersive mode sets alpha 0, a transparent title, and non-immersive mode sets 1. In
            // that non-immersive branch applyStatusBarStyle uses 255 in any case.
            statusBarAlpha = statusBarEnabled ? 0F : 1F;
            // 发送广播，通知状态栏变化
            sendBroadcast(new Intent("com.belnelin.ttqw.action_commen_web"));
        }

        /**
         * @param alpha   透明度（0-1）
         */
        @JavascriptInterface
        public void gotoStatusBarAlpha(boolean enabled, float alpha) {
            if (!AppConfigManager.isOwnPage(url)) return;
            // Immersion follows alpha alone: 0.4 keeps immersion and gives a title alpha of 102,
            // while 1 or more switches to the opaque non-immersive style.
            statusBarEnabled = alpha < 1;
            statusBarAlpha = alpha;
            // 发送广播，通知状态栏变化
            sendBroadcast(new Intent("com.belnelin.ttqw.action_commen_web"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity, so page processing follows
        // the screen's lifecycle.
        binding.wvData.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.wvData.onResume();
    }

}
