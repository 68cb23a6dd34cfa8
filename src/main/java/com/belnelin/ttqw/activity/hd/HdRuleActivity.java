package com.belnelin.ttqw.activity.hd;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The rules of the current event (config hdRuleUrl, or the page handed in).
 */
public class HdRuleActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        String url = super.getPageUrl();
        return url != null ? url : AppConfigManager.getInstance().getConfig("hdRuleUrl");
    }
}
