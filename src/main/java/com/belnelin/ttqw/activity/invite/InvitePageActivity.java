package com.belnelin.ttqw.activity.invite;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The invitation page with the user's poster (config invitePageUrl, with the user's parameters).
 */
public class InvitePageActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        return AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("invitePageUrl"));
    }
}
