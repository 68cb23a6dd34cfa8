package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;

/**
 * New user's first red envelope waiting to be opened: its amount; "go" asks for the video that
 * opens it (onEmpty).
 */
public class NewUserDialog extends TishengDialog {

    public NewUserDialog(Activity activity, EveryDayHongBaoEntity dayInfo, EmptyRetryCallback callback) {
        super(activity, dayInfo, false, null, callback);
        TextView prizeText = findViewById(R.id.tv_prize);
        prizeText.setText(StringUtil.formatDecimal(dayInfo.currentReceiveMoney, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_everyday_hongbao_lingqu_wait;
    }
}
