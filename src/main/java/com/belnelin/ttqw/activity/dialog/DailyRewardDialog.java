/*
 * Builds the message from the entity: the description on its own line, then the reward formatted
 * to two decimals.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;

import com.belnelin.ttqw.dialog.PromptDialog;
import com.belnelin.ttqw.entity.task.TodayDailyEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

/**
 * Tells that a daily-task reward was claimed.
 */
public class DailyRewardDialog extends PromptDialog {
    public DailyRewardDialog(Activity activity, TodayDailyEntity entity) {
        super(activity, null);
        title = "领取成功";
        // A null entity drops the description line and formats a reward of 0 instead.
        content = (entity == null ? "" : StringUtils.nonNull(entity.description) + "\n")
                + "奖励" + StringUtils.formatDecimal(entity == null ? 0 : entity.reward, 2) + "元已到账";
        okText = "好的";
    }
}
