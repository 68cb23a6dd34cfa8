/*
 * Builds an answer popup from answer_popupwindow1 whose three text entries share one click
 * listener. Of its rows, only the gonglue row's visibility is chosen, once, at construction. The
 * window is set up the same way as in AnswerPopup: wrap-content, focusable, dismissed by outside
 * taps. Building it dims the calling activity's window to half opacity.
 */
package com.belnelin.ttqw.activity.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnelin.ttqw.R;

/**
 * 答题popup
 */
public class AnswerPopupCompact extends PopupWindow {

    private Activity activity;
    private boolean hideGonglue;
    private View.OnClickListener clickListener;
    private View contentView;
        /**
         * Looked up in initViews only to apply hideGonglue; no setter changes it afterwards.
         */
        private LinearLayout llGonglue;

    public AnswerPopupCompact(Activity activity, View.OnClickListener clickListener, boolean hideGonglue) {
        super(activity);

        contentView = LayoutInflater.from(activity).inflate(R.layout.answer_popupwindow1, null);

        // The listener and the flag must be stored before initViews, which reads both.
        this.clickListener = clickListener;
        this.activity = activity;
        this.hideGonglue = hideGonglue;

        initViews();
        setupWindow();
    }

    private void initViews() {
        llGonglue = contentView.findViewById(R.id.ll_gonglue);
        if (hideGonglue) {
            llGonglue.setVisibility(View.GONE);
        } else {
            llGonglue.setVisibility(View.VISIBLE);
        }
        // The text views stay local because nothing after wiring their clicks needs them.
        TextView tvKefu = contentView.findViewById(R.id.tv_kefu), tvGonglue = contentView.findViewById(R.id.tv_gonglue), tvFangqi = contentView.findViewById(R.id.tv_fangqi);
        tvKefu.setOnClickListener(clickListener);
        tvGonglue.setOnClickListener(clickListener);
        tvFangqi.setOnClickListener(clickListener);
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With a background drawable set below, outside taps dismiss the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // The activity window is dimmed as soon as the popup is built, before any show call.
        setActivityAlpha(activity, 0.5f);
    }

    /**
     * 设置Activity窗口透明度并使背景变暗
     */
    public void setActivityAlpha(Activity mContext, float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Writing the attributes back applies the new alpha and the dim flag to the window.
        mContext.getWindow().setAttributes(lp);
    }
}
