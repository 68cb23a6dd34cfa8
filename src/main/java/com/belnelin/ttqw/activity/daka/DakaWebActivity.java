package com.belnelin.ttqw.activity.daka;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The check-in web page (key_daka_url). The page reports a share and a check-in through its
 * bridge ("android"), which opens the share dialog and the success dialog; the share dialog hands
 * the page back through share().
 */
public class DakaWebActivity extends HelpActivity {

    @Override
    protected void addBridges(WebView web) {
        web.addJavascriptInterface(new DakaBridge(), "android");
    }

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, getIntent().getStringExtra("com.belnelin.ttqw.key_daka_url"));
    }

    /**
     * Shares the check-in page: type 1 to a chat, 2 to the feed; the group flag asks for a group
     * chat.
     */
    public void share(int type, boolean isGroupId) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("com.belnelin.ttqw.key_daka_url"));
        startActivity(Intent.createChooser(intent, type == 2 ? "分享到朋友圈" : isGroupId ? "分享到群" : "分享给好友"));
    }

    /** What the check-in page calls: each sends the broadcast that BaseActivity answers with its dialog. */
    public class DakaBridge {
        @JavascriptInterface
        public void toShare() {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_daka_shapr").setPackage(getPackageName()));
        }

        @JavascriptInterface
        public void dakaSuccess() {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_daka_success").setPackage(getPackageName()));
        }
    }
}
