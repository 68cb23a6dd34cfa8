/*
 * Web page activity that loads signSevenDayUrl and exposes lookVideo() to the page's script under
 * the name android. On creation it prepares the sign-in reward ad and registers a callback. When
 * the ad manager reports back, claimExtraReward sends the extra sign-in request, toasts the reply
 * and reloads the page. The callback is cleared in onDestroy so the shared manager no longer calls
 * into a closed activity.
 */
package com.belnelin.ttqw.activity.sign;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.ads.SignInAdManager;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.ad.RGoSignAddRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.RequestSender;
import com.jaltetix.comm_dealer.util.ToastUtils;

/**
 * The seven-day sign-in page (config signSevenDayUrl, with the user's parameters). The page's
 * video (android.lookVideo()) plays the sign-in reward ad; one watched to the end claims the
 * day's extra sign-in reward.
 */
public class SignSevenDayActivity extends HelpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignInAdManager.getInstance().init();
        SignInAdManager.getInstance().loadSignInAd();
        SignInAdManager.getInstance().setCallback((adName, success, data) -> claimExtraReward());
    }

    @Override
    protected void addBridges(WebView web) {
        web.addJavascriptInterface(new SignBridge(), "android");
    }

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("signSevenDayUrl"));
    }

    private void claimExtraReward() {
        RequestSender.send(new RGoSignAddRequest(), new ResultCallback<BaseResult>(this, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    ToastUtils.show(activity, result.msg);
                }
                // The page is reloaded even when the reply is null.
                binding.wvData.reload();
            }
        });
    }

    @Override
    protected void onDestroy() {
        SignInAdManager.getInstance().setCallback(null);
        super.onDestroy();
    }

    private class SignBridge {
        @JavascriptInterface
        public void lookVideo() {
            // Only pages that isOwnPage accepts may start the ad.
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            // JavaScript bridge calls arrive off the UI thread, so the ad is shown through
            // runOnUiThread.
            runOnUiThread(() -> SignInAdManager.getInstance().showSignInAd(activity));
        }
    }
}
