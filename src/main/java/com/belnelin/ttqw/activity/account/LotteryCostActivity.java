package com.belnelin.ttqw.activity.account;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * What the lottery draws cost (config lotteryCostUrl, with the user's parameters).
 */
public class LotteryCostActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("lotteryCostUrl"));
    }
}
