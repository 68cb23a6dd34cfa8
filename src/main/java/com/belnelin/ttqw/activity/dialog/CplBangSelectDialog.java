/*
 * Builds its view in code rather than from a layout: a scrolling white column with one centred
 * text row per day entry, labelled with that day's monthDayStr. Tapping a row dismisses the dialog
 * and then passes that day to the listener. An empty list gives an empty column.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnelin.ttqw.activity.listener.CplBangSelectListener;
import com.belnelin.ttqw.dialog.BaseDialog;
import androidx.viewbinding.ViewBinding;
import com.belnelin.ttqw.entity.CplBangSelectDataEntity;

import java.util.List;

/**
 * Picks a day of the CPL daily ranking; the chosen day goes to the listener.
 */
public class CplBangSelectDialog extends BaseDialog<ViewBinding> {
    private final List<CplBangSelectDataEntity> days;
    private final CplBangSelectListener listener;

    public CplBangSelectDialog(Activity activity, List<CplBangSelectDataEntity> days, CplBangSelectListener listener) {
        super(activity, "buttom", null);
        this.days = days;
        this.listener = listener;
    }

    @Override
    public void initView() {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (CplBangSelectDataEntity day : days) {
            TextView item = new TextView(getContext());
            item.setText(day.monthDayStr);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            // setPadding takes raw pixels, so this is 36 px. Only top and bottom are padded, so
            // the row text stays centred across the full width.
            item.setPadding(0, 36, 0, 36);
            // The lambda captures the day of this iteration, so each row reports its own entry.
            item.setOnClickListener(v -> {
                dismiss();
                listener.onSelected(day);
            });
            list.addView(item);
        }
        scroll.addView(list);
        setContentView(scroll);
    }
}
