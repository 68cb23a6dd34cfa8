package com.belnelin.ttqw.activity.sign;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The seven-day sign-in page (config signSevenDayUrl, with the user's parameters).
 */
public class SignSevenDayActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("signSevenDayUrl"));
    }
}
