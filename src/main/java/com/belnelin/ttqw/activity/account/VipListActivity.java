package com.belnelin.ttqw.activity.account;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The VIP levels and what each brings (config vipListUrl, with the user's parameters).
 */
public class VipListActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("vipListUrl"));
    }
}
