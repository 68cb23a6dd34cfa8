/*
 * One class serves both states. The finished flag picks the layout through the index passed to
 * super, fills the four amount views only when finished, and gates the callback on tap.
 * NewUserDialog, TaskGuideDialog and UnlockDialog reuse it with finished false and no data.
 */
package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayTiShengEntity;

/**
 * The red envelope was raised. Once the raising task is finished the dialog shows the amounts;
 * before that it offers the next video ("go", onEmpty).
 */
public class TishengDialog extends BaseDialog {
    private final boolean finished;

    public TishengDialog(Activity activity, EveryDayHongBaoEntity dayInfo, boolean finished, EveryDayTiShengEntity data, EmptyRetryCallback callback) {
        // data is read only when finished is true, so callers with finished false may pass null
        // data and dayInfo, as UnlockDialog does.
        super(activity, Gravity.CENTER, callback, finished ? 1 : 0, null);
        this.finished = finished;
        if (finished) {
            ((TextView) findViewById(R.id.tv_prize)).setText(StringUtil.formatDecimal(data.prize, 2));
            ((TextView) findViewById(R.id.tv_yuan_prize)).setText(StringUtil.formatDecimal(data.yuanPrize, 2));
            ((TextView) findViewById(R.id.tv_zong_prize)).setText(StringUtil.formatDecimal(data.zongPrize, 2));
            ((TextView) findViewById(R.id.tv_today_status)).setText(data.todayStatus);
        }
    }

    @Override
    public int getLayoutId() {
        // Reads index, which reaches the base class through super, because finished is assigned
        // only after the super constructor returns.
        return index == 1 ? R.layout.dialog_everyday_hongbao_tisheng_success : R.layout.dialog_everyday_hongbao_tisheng;
    }

    @Override
    public void setupViews() {
        // Every layout returned by getLayoutId, including those of subclasses, must contain tv_go
        // and img_close, or findViewById returns null here.
        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Dismisses first, then calls onEmpty only for tv_go; a finished dialog never calls back.
        if (v.getId() == R.id.tv_go && !finished && callback != null) {
            callback.onEmpty();
        }
    }
}
