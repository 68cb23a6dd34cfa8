/*
 * Shows a web page in a WebView with JavaScript and DOM storage on, plus a progress bar and three
 * customer-service rows. Subclasses choose the page by overriding getPageUrl and add script
 * bridges in addBridges; onCreate calls both once, before the page loads. pageUrl follows each
 * page the WebView starts loading. Back walks the WebView history before it closes the screen, and
 * onDestroy destroys the WebView.
 */
package com.belnelin.ttqw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnelin.ttqw.databinding.ActivityHelpBinding;
import com.belnelin.ttqw.manager.CustomerServiceManager;
import com.jaltetix.comm_dealer.util.StringUtils;

/**
 * A help page: the web page handed in (key_url, titled key_title), with the customer-service
 * rows under it.
 */
public class HelpActivity extends BaseActivity {
    protected ActivityHelpBinding binding;
    /** The page showing: the bridges act only for the app's own pages. */
    protected volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("com.belnelin.ttqw.key_title");
        // A missing or empty title falls back to 帮助.
        binding.vTitle.setTitle(StringUtils.isEmpty(title) ? "帮助" : title);
        binding.vTitle.setBackListener(v -> finish());
        WebView web = binding.wvData;
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation updates pageUrl, so the bridges judge the page now loading, not
                // the first one.
                pageUrl = url;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);
                // Progress 100 hides the bar, and any lower value shows it again, for example when
                // a link starts a new page.
                binding.progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // All three rows open the same customer-service entry.
        binding.llKefu.setOnClickListener(v -> CustomerServiceManager.getInstance().openCustomerService(activity));
        binding.llQq.setOnClickListener(v -> CustomerServiceManager.getInstance().openCustomerService(activity));
        binding.llWx.setOnClickListener(v -> CustomerServiceManager.getInstance().openCustomerService(activity));
        // Bridges are added before the first loadUrl, so the first page already sees them.
        addBridges(web);
        // pageUrl is set before loading, so the bridges have a page even before onPageStarted; a
        // null or empty url loads nothing.
        String url = pageUrl = getPageUrl();
        if (StringUtils.isNotEmpty(url)) {
            web.loadUrl(url);
        }
    }

    /** Hands the page the objects its scripts call, before it loads. */
    protected void addBridges(WebView web) {
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("com.belnelin.ttqw.key_url");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the screen closes only when no history is
        // left.
        if (binding != null && binding.wvData.canGoBack()) {
            binding.wvData.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.wvData.destroy();
        }
        super.onDestroy();
    }
}
