package com.belnelin.ttqw.activity.daren;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.jaltetix.comm_dealer.util.ToastUtil2;

/**
 * The "达人" web page (config darenUrl). Its contact button (the page's gotoKefu) asks for the Daren
 * dialog, whose contact is the config darenContact: "QR image url|WeChat id|text".
 */
public class DarenWebActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("darenUrl"));
    }

    /** The text the Daren dialog shows under the contact: the contact line's third part. */
    public String getDarenInfo() {
        String[] parts = AppConfigManager.getInstance().getConfig("darenContact").split("\\|");
        return parts.length > 2 ? parts[2] : "";
    }

    @Override
    protected void addBridges(WebView web) {
        web.addJavascriptInterface(new JsBridge(), "android");
    }

    /** The page's calls, by the names the app's web pages use. */
    public class JsBridge {
        @JavascriptInterface
        public void jumpTo(String jumpJson) {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            runOnUiThread(() -> JumpManager.getInstance().jump(activity, JSON.parseObject(jumpJson, JumpEntity.class), ""));
        }

        @JavascriptInterface
        public void gotoKefu() {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_daren_dialog").setPackage(getPackageName()));
        }

        @JavascriptInterface
        public void onBack() {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            finish();
        }

        @JavascriptInterface
        public void toToastShow(String message) {
            if (!AppConfigManager.isOwnPage(pageUrl)) return;
            runOnUiThread(() -> ToastUtil2.show(activity, message));
        }
    }
}
