/*
 * Builds the record dialog from one EveryDayDetailEntity. The constructor stores the entity and
 * fills the views at once, and any registered click closes the dialog. Rows go through
 * EveryDayHongbaoMingxiAdapter only when the list has entries; otherwise an empty-state view shows
 * instead.
 */
package com.belnelin.ttqw.everydayhongbao.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.everydayhongbao.adapter.EveryDayHongbaoMingxiAdapter;
import com.belnelin.ttqw.everydayhongbao.entity.EveryDayDetailEntity;

/**
 * Daily red envelope record: days claimed, total amount and the list of entries.
 */
public class EveryDayDetailDialog extends BaseDialog {
    private EveryDayDetailEntity detail;

    /**
     * detail must be assigned before showDetail runs, because showDetail reads it; a null detail
     * throws there on detail.day.
     */
    public EveryDayDetailDialog(Activity activity, EveryDayDetailEntity detail, EmptyRetryCallback callback) {
        super(activity, Gravity.CENTER, callback);
        this.detail = detail;
        showDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_everyday_hongbao_mingxi;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    private void showDetail() {
        TextView dayText = findViewById(R.id.tv_day);
        TextView prizeText = findViewById(R.id.tv_prize);
        RecyclerView list = findViewById(R.id.rv_data);
        dayText.setText(String.valueOf(detail.day));
        prizeText.setText(StringUtil.formatDecimal(detail.prize, 2));
        // A null or empty list counts as empty. In that case ll_nothing is shown, rv_data is
        // hidden and no adapter is built; the two visibilities always mirror each other.
        boolean empty = detail.list == null || detail.list.isEmpty();
        findViewById(R.id.ll_nothing).setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            EveryDayHongbaoMingxiAdapter adapter = new EveryDayHongbaoMingxiAdapter(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            adapter.replaceItems(detail.list);
        }
    }

    /**
     * Only img_close is registered in setupViews, so every click here closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
