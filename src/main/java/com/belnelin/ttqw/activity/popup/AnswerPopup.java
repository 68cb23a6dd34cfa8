/*
 * Builds a wrap-content popup menu from answer_popupwindow. Its three text entries all report to
 * one shared click listener, and its three rows can be hidden at construction or later through the
 * setters. The constructor stores the flags, wires the views, then configures the window, which
 * also dims the calling activity's window to half opacity as soon as the popup is built, before it
 * is shown.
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

public class AnswerPopup extends PopupWindow {

    private View.OnClickListener clickListener;
    private Activity activity;
    private final View contentView;
    /**
     * These flags are read once, in initViews; later visibility changes go through the setters,
     * which leave these fields unchanged.
     */
    private boolean hideKefu, hideGonglue, hideTask;
    private LinearLayout llGonglue, llKefu, llTask;
    private TextView tvGonglue, tvKefu,tvFangqi;

    /**
     * Hides the row with GONE, so it also gives up its space. The row view must already be looked
     * up, which the constructor does through initViews.
     */
    public void setTaskHidden(boolean hide){
        if(hide) {
            llTask.setVisibility(View.GONE);
        }else {
            llTask.setVisibility(View.VISIBLE);
        }
    }
    public void setGonglueHidden(boolean hide){
        if(hide) {
            llGonglue.setVisibility(View.GONE);
        }else {
            llGonglue.setVisibility(View.VISIBLE);
        }
    }
    public void setKefuHidden(boolean hide){
        if(hide) {
            llKefu.setVisibility(View.GONE);
        }else {
            llKefu.setVisibility(View.VISIBLE);
        }
    }
    public AnswerPopup(Activity activity, View.OnClickListener clickListener, boolean hideKefu,boolean hideGonglue,boolean hideTask) {
        super(activity);

        contentView = LayoutInflater.from(activity).inflate(R.layout.answer_popupwindow, null);

        // The listener and flags must be assigned before initViews, which attaches the listener
        // and applies the flags.
        this.clickListener = clickListener;
        this.activity = activity;
        this.hideKefu = hideKefu;
        this.hideTask = hideTask;
        this.hideGonglue = hideGonglue;

        initViews();
        setupWindow();
    }

    private void initViews() {
        tvKefu = contentView.findViewById(R.id.tv_kefu);
        tvGonglue = contentView.findViewById(R.id.tv_gonglue);
        tvFangqi = contentView.findViewById(R.id.tv_fangqi);
        llKefu = contentView.findViewById(R.id.ll_kefu);
        llGonglue = contentView.findViewById(R.id.ll_gonglue);
        llTask = contentView.findViewById(R.id.ll_task);

        // The three entries share one listener, which receives the clicked view.
        tvKefu.setOnClickListener(clickListener);
        tvGonglue.setOnClickListener(clickListener);
        tvFangqi.setOnClickListener(clickListener);

        // Applies the constructor flags through the same setters that callers use later.
        setKefuHidden(hideKefu);
        setGonglueHidden(hideGonglue);
        setTaskHidden(hideTask);
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, lets a tap outside the
        // popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background has zero alpha, so only the layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // Dimming happens here, while the popup is being built, not when it is shown.
        setActivityAlpha(activity, 0.5f);
    }

    /**
     * 设置Activity窗口透明度并使背景变暗
     */
    public void setActivityAlpha(Activity mContext, float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        // The alpha applies to the whole activity window; setupWindow passes 0.5 to make it half
        // opaque.
        lp.alpha = alpha;
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed attributes are written back with setAttributes so the window picks up the
        // new alpha and dim flag.
        mContext.getWindow().setAttributes(lp);
    }
}
