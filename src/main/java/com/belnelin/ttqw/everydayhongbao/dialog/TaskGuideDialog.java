package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;

/**
 * Tells how today's red envelope is won. "Go" leads a new user to the first envelope (onEmpty)
 * and others to the task that unlocks it (onRetry).
 */
public class TaskGuideDialog extends TishengDialog {
    private final boolean newUser;

    public TaskGuideDialog(Activity activity, EveryDayHongBaoEntity dayInfo, EmptyRetryCallback callback) {
        super(activity, dayInfo, false, null, callback);
        newUser = dayInfo.newUser;
        TextView msgText = findViewById(R.id.tv_msg);
        msgText.setText(String.format("完成任务即可领取今日%s元红包", StringUtil.formatDecimal(dayInfo.currentReceiveMoney, 2)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_everyday_hongbao_task;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_go && callback != null) {
            if (newUser) {
                callback.onEmpty();
            } else {
                callback.onRetry();
            }
        }
    }
}
