package com.belnelin.ttqw.activity.daren;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The "达人" web page; its contact line (config darenContact) feeds the Daren dialog.
 */
public class DarenWebActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("darenUrl"));
    }

    public String getDarenInfo() {
        return AppConfigManager.getInstance().getConfig("darenContact");
    }
}
