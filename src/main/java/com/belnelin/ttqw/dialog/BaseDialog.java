/*
 * Provides a Dialog base that stores its context, callback and screen width at construction, then
 * builds itself on the first show: a title-less window is requested, subclass hooks fill the
 * binding and views, and the window attributes start as full width, content height and the chosen
 * gravity before the hooks may change them. Every constructor ends in the five-argument one, which
 * takes the theme and cancel behaviour; the others default to the transparent dialog theme, and
 * the two that take no flags make the dialog cancelable and cancelable by touching outside.
 */
package com.belnelin.ttqw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.listener.ActivityListener;

/**
 * Base of the binding dialogs. onCreate runs the subclass hooks in order: the view (inflateView /
 * initView), the window attributes (any of the layout hooks), the data (setupViews, initData,
 * bindData, bindReward, adjustSize) and the listeners (bindListeners, initListeners, ...).
 * A dialog made with gravity "buttom" sits at the bottom.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog implements View.OnClickListener, ActivityListener {
    /**
     * Null when the context is not an Activity, such as an application context; context itself is
     * always set.
     */
    public Activity activity;
    public Context context;
    /**
     * Not assigned in this class; it stays null unless a subclass hook sets it.
     */
    public VB binding;
    public EmptyRetryCallback callback;
    /**
     * callback, retryCallback and eRCallback all hold the same object passed to the constructor.
     */
    public EmptyRetryCallback retryCallback;
    public EmptyRetryCallback eRCallback;
    /**
     * Display width in pixels, read once at construction, so it does not follow later rotation.
     */
    public int screenWidth;
    /**
     * Center unless the gravity-string constructor saw a bottom spelling.
     */
    private int gravity = Gravity.CENTER;

    public BaseDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside, EmptyRetryCallback callback, int style) {
        super(context, style);
        init(context, callback);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public BaseDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside, EmptyRetryCallback callback) {
        this(context, cancelable, cancelOnTouchOutside, callback, R.style.Theme_TransparentDialog);
    }

    public BaseDialog(Context context, String tag, boolean cancelable, boolean cancelOnTouchOutside, EmptyRetryCallback callback) {
        this(context, cancelable, cancelOnTouchOutside, callback);
    }

    public BaseDialog(Context context, EmptyRetryCallback callback) {
        this(context, true, true, callback);
    }

    public BaseDialog(Context context, String gravity, EmptyRetryCallback callback) {
        this(context, true, true, callback);
        // Only the exact lowercase strings buttom or bottom switch to bottom; any other value,
        // including null, keeps center.
        if ("buttom".equals(gravity) || "bottom".equals(gravity)) {
            this.gravity = Gravity.BOTTOM;
        }
    }

    private void init(Context context, EmptyRetryCallback callback) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.callback = callback;
        this.retryCallback = callback;
        this.eRCallback = callback;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any hook can set content, since Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflateView();
        initView();
        Window window = getWindow();
        // With no window the attribute hooks are skipped entirely, but the data and listener hooks
        // still run.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            adjustLayoutParams(params);
            applyLayoutParams(params);
            applyWindowParams(params);
            adjustWindowParams(params);
            adjustWindow(params);
            setWindowParams(params);
            adjustLayout(params);
            // Applied once after every hook, so a hook changes the window only by editing params.
            window.setAttributes(params);
        }
        setupViews();
        initData();
        bindData();
        bindReward();
        adjustSize();
        bindListeners();
        initListeners();
        initListener();
        bindClicks();
        bindEvents();
    }

    @Override
    public void show() {
        // onShow runs after super.show, so on the first show it follows onCreate and every hook;
        // it runs again on each later show.
        super.show();
        onShow();
    }

    public void inflateView() {
    }

    public void initView() {
    }

    public void adjustLayoutParams(WindowManager.LayoutParams params) {
    }

    public void applyLayoutParams(WindowManager.LayoutParams params) {
    }

    public void applyWindowParams(WindowManager.LayoutParams params) {
    }

    public void adjustWindowParams(WindowManager.LayoutParams params) {
    }

    public void adjustWindow(WindowManager.LayoutParams params) {
    }

    public void setWindowParams(WindowManager.LayoutParams params) {
    }

    public void adjustLayout(WindowManager.LayoutParams params) {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void bindData() {
    }

    public void bindReward() {
    }

    public void adjustSize() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    public void bindClicks() {
    }

    public void bindEvents() {
    }

    public void onShow() {
    }

    /**
     * Empty default for the View.OnClickListener interface; clicks do nothing unless a subclass
     * overrides it.
     */
    @Override
    public void onClick(View v) {
    }
}
