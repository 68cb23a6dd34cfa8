package com.belnelin.ttqw.activity.account;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The user's own VIP level (config vipDetailUrl, with the user's parameters).
 */
public class VipDetailActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("vipDetailUrl"));
    }
}
