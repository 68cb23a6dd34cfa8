/*
 * Activity hosting a WebView it builds in code rather than from a layout. It resolves a URL,
 * enables JavaScript and DOM storage, exposes a JsBridge bound to this activity and loads the
 * page. The WebView is destroyed together with the activity.
 */
package com.dalnonor.game.sdk.suit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnonor.base.activity.BaseActivity;
import com.dalnonor.game.sdk.JsBridge;
import com.dalnonor.game.sdk.PlatformLoginStore;

/**
 * The game hall page: the "url" extra, or else the hall address from the platform config. Its
 * page opens games through window.JsBridge.
 */
public class SuitActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Falls back to the platform config only when the extra is null or empty.
        if (TextUtils.isEmpty(url)) url = PlatformLoginStore.getPlatformConfig(this).getSuitUrl();
        // With neither URL set, a toast is shown and the activity finishes before any WebView
        // exists, so webView stays null.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("游戏大厅暂未开放");
            finish();
            return;
        }
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the first page already sees the interface under the name
        // JsBridge.
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate ended early for lack of a URL.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
