package com.belnelin.ttqw.activity.account;

import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.entity.fina.LotteryCostEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * The lottery page of one cost option (key_data): config lotteryUrl with the option's id.
 */
public class LotteryActivity extends HelpActivity {

    @Override
    protected String getPageUrl() {
        LotteryCostEntity entity = (LotteryCostEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        String url = AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("lotteryUrl"));
        return entity == null || url.isEmpty() ? url : url + "&costId=" + entity.id;
    }
}
