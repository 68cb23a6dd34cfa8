package com.belnelin.ttqw.activity.account;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

/**
 * One VIP plan and its purchase (config vipDetailUrl for the plan's id, with the user's
 * parameters).
 */
public class VipDetailActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        String url = AppConfigManager.getInstance().getConfig("vipDetailUrl");
        return AppConfigManager.getInstance().appendRequestParams(1, url + (url.contains("?") ? "&" : "?")
                + "id=" + getIntent().getIntExtra(JumpManager.KEY + "id", 0));
    }
}
