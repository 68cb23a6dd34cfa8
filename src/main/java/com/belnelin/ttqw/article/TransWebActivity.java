/*
 * Hosts a WebView that opens the URL from the starting Intent and hands anything that is not an
 * http(s) URL to JumpManager, closing the screen afterwards. onCreate reads the intent extras,
 * configures the WebView, builds the task helper and loads the page last, so the client, bridge
 * and download listener are in place before the first request. Pages that
 * AppConfigManager.isOwnPage accepts can call into the app through JsBridge. Downloads go to
 * JumpManager with the intent's package id and key, and a later install event closes the screen
 * only if such a download began here. A result from the invite page starts a reading task whose
 * callbacks drive the loading indicator.
 */
package com.belnelin.ttqw.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.business.ArticleTaskHelper;
import com.belnelin.ttqw.event.ApkInstallEvent;
import com.belnelin.ttqw.databinding.ActivityTransWebBinding;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransWebActivity extends BaseActivity  {

    private ActivityTransWebBinding binding;
    public String packageId;
    /**
     * volatile because onPageStarted writes it on the UI thread while JsBridge methods, which the
     * WebView invokes on its own background thread, read it for the isOwnPage check.
     */
    public volatile String url;
    public int keyId;
    /**
     * Set only when this screen hands a download to JumpManager; toApkInstallSuccessEvent closes
     * the screen only when it is true.
     */
    private boolean downloadStarted;

    private ArticleTaskHelper taskHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Missing extras give keyId 0 and a null packageId and url, which are later passed
        // unchanged to downloadApk and loadUrl.
        keyId = getIntent().getIntExtra("com.belnelin.ttqw.key_id", 0);
        packageId = getIntent().getStringExtra("com.belnelin.ttqw.key_package_id");
        url = getIntent().getStringExtra("com.belnelin.ttqw.key_url");
        initWebView();
        initStatusBar();
        // The listener field is assigned by its initializer before onCreate runs, so the helper
        // receives a non-null callback.
        taskHelper = new ArticleTaskHelper(this,1,listener);

        loadStartUrl();
    }

    private void initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar();
    }

    public void initWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page script sees the bridge as the global object android.
        binding.webView.addJavascriptInterface(new JsBridge(activity),"android");
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setAppCacheEnabled(true);//开启缓存
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //实现网页解析https和http混合内容
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with http, which includes https, loads in place; anything else,
                // such as a custom app scheme, is handed to JumpManager.
                if (url.startsWith("http")||url.startsWith("https")){
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Returning true consumes the navigation even when openScheme throws; then the
                // exception is dropped and finish is skipped, so the screen stays open.
                try {
                    JumpManager.getInstance().openScheme(activity, url);
                    TransWebActivity.this.finish();
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the failed page with about:blank and clears history so back cannot
                // return to it; the toast shows only when no network is connected.
                view.stopLoading();
                view.clearView();
                view.loadUrl("about:blank");
                view.clearHistory();
                if(!NetworkUtil.isNetworkConnected(context)){
                    ToastUtil2.show(context,"网络连接异常，请检查网络");
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The same hand-off runs for every resource request, not only top-level
                // navigations, so an embedded request with a custom scheme can also close the
                // screen.
                if (url.startsWith("http")||url.startsWith("https")){
                    return super.shouldInterceptRequest(view, url);
                }
                try {
                    JumpManager.getInstance().openScheme(activity, url);
                    TransWebActivity.this.finish();
                } catch (Exception exp) {
                    LogUtil.log("exp1",url);
                    LogUtil.log("exp2",exp.toString());
                }
                // The default implementation returns null, so the WebView still handles the
                // request itself.
                return super.shouldInterceptRequest(view, "");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page with a certificate problem from loading.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The parameter shadows the field, hence the qualified name; keeping the field
                // current makes the JsBridge checks judge the page now loading, not the start URL.
                TransWebActivity.this.url = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        });

        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Ignores downloads that arrive while the screen is closing, so neither the flag
                // nor a download is started then.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                downloadStarted = true;
                JumpManager.getInstance().downloadApk(activity, url, packageId, keyId);
            }
        });
    }

    /**
     * Each method first checks the current url with AppConfigManager.isOwnPage and silently does
     * nothing if it fails.
     */
    public class JsBridge {
        Context context;

        JsBridge(Context context){
            this.context = context;
        }

        @JavascriptInterface
        public void jumpTo(String jumpJson) {
            if (!AppConfigManager.isOwnPage(url)) return;
            // Malformed JSON or a failing jump is swallowed, so a bad call from the page has no
            // visible effect.
            try {
                JumpEntity entity=JSON.parseObject(jumpJson,JumpEntity.class);
                JumpManager.getInstance().jump(activity,entity,"");
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void jumpDataTo(String entityJson) {
            if (!AppConfigManager.isOwnPage(url)) return;
            // Unlike jumpTo, the raw JSON goes to JumpManager unparsed and with no exception
            // handling here.
            JumpManager.getInstance().jumpByData(activity, entityJson,"");
        }
        //客服详情页
        @JavascriptInterface
        public void gotoKefu() {
            if (!AppConfigManager.isOwnPage(url)) return;
            JumpManager.getInstance().gotoKefu(activity);
        }

        @JavascriptInterface
        public void onBack(){
            if (!AppConfigManager.isOwnPage(url)) return;
            TransWebActivity.this.finish();
        }

        @JavascriptInterface
        public void toToastShow(String message){
            if (!AppConfigManager.isOwnPage(url)) return;
            // Appending an empty string turns a null message into the text null.
            ToastUtil2.show(activity,message+"");
        }

        @JavascriptInterface
        public void gotoInviteDialog(){
            if (!AppConfigManager.isOwnPage(url)) return;
            // This request code is the one onActivityResult matches, so the invite page's result
            // can start a reading task.
            JumpManager.getInstance().gotoInvite(activity, 16450, "");
        }

        @JavascriptInterface
        public void toDarenWeb(){
            if (!AppConfigManager.isOwnPage(url)) return;
            // The cast holds because initWebView builds the bridge with the activity.
            JumpManager.getInstance().gotoDarenWeb((Activity) context);
        }
    }


    @Override
    public void onBackPressed() {
        // -1 equals RESULT_OK and is set whether the press steps back in page history or closes
        // the screen.
        setResult(-1);
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cache, form data, history and SSL decisions are cleared before destroy, since the
        // WebView cannot be used after it.
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        binding.webView.clearHistory();
        binding.webView.clearSslPreferences();
        binding.webView.destroy();
        super.onDestroy();
    }

    private void loadStartUrl() {
        LogUtil.log("webView加载地址==",url);
        binding.webView.loadUrl(url);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish runs there whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toApkInstallSuccessEvent(ApkInstallEvent event) {
        if (downloadStarted) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 16450: request code used when opening the invite page
        if (resultCode == RESULT_OK && requestCode == 16450) {
            // readId defaults to -1 when absent and only positive ids start a read, so a result
            // without an id is ignored.
            int readId = data.getIntExtra("com.belnelin.ttqw.key_data", -1);
            boolean needJumpRead = data.getBooleanExtra("com.belnelin.ttqw.key_data2", false);
            if (readId>0){
                taskHelper.startRead(readId, 0, needJumpRead);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause what it can while the activity is
        // hidden.
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    /**
     * Shows the loading indicator at start and hides it on error, success or finish; only errors
     * surface their message, as a toast.
     */
    private TaskFlowListener listener = new TaskFlowListener() {
        @Override
        public void onStart() {
            TransWebActivity.this.showLoading();
        }

        @Override
        public void onError(String msg) {
            ToastUtil2.show(context, msg);
            TransWebActivity.this.hideLoading();
        }

        @Override
        public void onSuccess(String msg, String url) {
            TransWebActivity.this.hideLoading();
        }

        @Override
        public void onFinish() {
            TransWebActivity.this.hideLoading();
        }
    };
}
