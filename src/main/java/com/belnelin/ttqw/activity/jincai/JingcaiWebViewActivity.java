/*
 * Hosts a WebView page whose address comes from the "key_daka_url" intent extra, and lets that
 * page call back into the app through a JavaScript bridge. onCreate sets the layout, reads the
 * extra, configures the WebView in onInitExtra and only then loads the page, because loadUrl needs
 * the configured webView. The WebViewClient records each page's address in pageUrl. Every bridge
 * method checks that address with AppConfigManager.isOwnPage before acting. Links without an http
 * prefix are handed to other apps as ACTION_VIEW intents. gotoStatusBar stores a flag that
 * refreshData later reads to style the status bar.
 */
package com.belnelin.ttqw.activity.jincai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.NetworkUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

public class JingcaiWebViewActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    /**
     * Written on the UI thread in loadUrl and onPageStarted, but read by bridge methods, which the
     * WebView calls on its own background thread; volatile makes each write visible to those
     * reads.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daka_web_activity);
        url = getIntent().getStringExtra("key_daka_url");
        onInitExtra();
        loadUrl();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the bridge to page scripts as the global AndroidWebView object; goto28 and
        // gotoKefu cast its context to Activity, so it must be given an Activity.
        webView.addJavascriptInterface(new JavascriptBridge(activity), "AndroidWebView");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.log("进度条", "="+newProgress);
                // The bar is hidden only at exactly 100; any other value such as 40 shows it and
                // sets its progress to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A fixed 100 percent text zoom keeps page text at its authored size whatever the system
        // font scale is.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // reject pages whose certificate cannot be verified
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.stopLoading();
                view.clearView();
                view.loadUrl("about:blank");
                view.clearHistory();
                if(!NetworkUtils.isNetworkAvailable(appContext)){
                    ToastUtils.showToast(appContext, "网络连接异常，请检查网络");
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Records the address as soon as navigation starts, so bridge calls made during
                // the load are checked against the new page rather than the previous one.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Switches the view to a hardware layer after every page finishes loading.
                JingcaiWebViewActivity.this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogUtil.log("aaaa",url);
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e){
                        LogUtil.log("exp1", url);
                        LogUtil.log("exp2", e.toString());
                    }
                    return super.shouldInterceptRequest(view, "");
                }
                return super.shouldInterceptRequest(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http schemes go to an external app as a browsable, new-task intent. A
                // failure such as no app handling the scheme is swallowed. Returning true keeps
                // the WebView from trying to load that address itself.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    } catch (Exception e){
                    }
                    return true;
                }
                LogUtil.log(activityName,url);
                // http and https links load in this same WebView, so they add to the history that
                // the back key walks.
                view.loadUrl(url);
                return true;
            }
        });
    }


    private void loadUrl(){
        LogUtil.log("url",""+url);
        // Set before loading, so a bridge call that arrives before onPageStarted fires is checked
        // against the start address.
        pageUrl = url;
        webView.loadUrl(url);
    }
    @Override
    protected void onDestroy() {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        // destroy comes last, because the WebView cannot be used after it; the clearing calls must
        // run before it.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does the default
        // handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    public class JavascriptBridge {

        /**
         * Held for the Activity casts in goto28 and gotoKefu.
         */
        Context context;

        JavascriptBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void goto28() {//跳去28
            // If the current page fails the own-page check, the call returns without doing
            // anything, and every bridge method below starts with the same guard.
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            JumpManager.getInstance().openG28Page((Activity) context);
        }

        @JavascriptInterface
        public void onBack() {//跳回
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            finish();
        }

        @JavascriptInterface
        public void gotoKefu() {//跳客服
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            JumpManager.getInstance().openCustomerService((Activity)context);
        }

        @JavascriptInterface
        public void gotoStatusBar(boolean light) {//状态栏
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            // The flag is stored before the broadcast goes out, so a refreshData call triggered by
            // it sees the new value.
            statusBarLight=light;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_jingcai_activity"));
        }

        @JavascriptInterface
        public void gotoEhange28Dialog() {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_jingcai_activity1"));
        }


        @JavascriptInterface
        public void toToastShow(String message) {//带入信息并toast
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            String toastText="";
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of failing.
            toastText+=""+message;
            ToastUtils.showToast(activity,toastText);
        }


    }


    public void refreshData(){
        // True gives a white status bar with dark icons and a black navigation bar; false gives a
        // colored status bar with light icons and a white navigation bar.
        if(statusBarLight){
            ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true, 0.5f).fitsSystemWindows(true).navigationBarColor(R.color.black).init();
        }else {
            ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.commen_4A4C5B).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarColor(R.color.white).init();
        }
    }
    /**
     * Stays false, and refreshData takes the dark branch, until the page calls gotoStatusBar.
     */
    private boolean statusBarLight;
}
