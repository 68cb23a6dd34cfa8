/*
 * A placeholder that stands in a list's place and builds its own ProgressBar and TextView in code.
 * setState drives it: it shows the view, shows the spinner only while loading, and picks the
 * message for the other states. One click listener on the text passes the tap to the error,
 * not-logged-in or nothing listener, according to the state at tap time. hide makes the whole view
 * gone until the next setState.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state shown in place of a list: loading, empty ("nothing"), error (tap to retry) or not
 * logged in (tap to log in). showContent/hide takes it away.
 */
public class ListInitView extends FrameLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_NOTHING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_LOGIN = 3;
    /**
     * The alias constants below all map onto the four states; EMPTY, STATUS_EMPTY and TYPE_EMPTY
     * all mean STATE_NOTHING.
     */
    public static final int STATE_EMPTY = STATE_NOTHING;
    public static final int LOADING = STATE_LOADING;
    public static final int EMPTY = STATE_NOTHING;
    public static final int ERROR = STATE_ERROR;
    public static final int NO_LOGIN = STATE_NO_LOGIN;
    public static final int STATUS_LOADING = STATE_LOADING;
    public static final int STATUS_EMPTY = STATE_NOTHING;
    public static final int STATUS_ERROR = STATE_ERROR;
    public static final int TYPE_EMPTY = STATE_NOTHING;
    public static final int TYPE_ERROR = STATE_ERROR;

    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Text for the nothing state; it can be replaced with setNothingText.
     */
    private String nothingText = "暂无数据";
    private OnClickListener errClick;
    private OnClickListener nothingClick;
    private OnClickListener noLoginClick;
    private int state = STATE_LOADING;

    public ListInitView(Context context) {
        this(context, null);
    }

    public ListInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView.setOnClickListener(v -> {
            // Any state other than error and not-logged-in, including unknown values, uses
            // nothingClick; while loading the text is gone, so taps never get here.
            OnClickListener l = state == STATE_ERROR ? errClick : state == STATE_NO_LOGIN ? noLoginClick : nothingClick;
            if (l != null) {
                l.onClick(v);
            }
        });
        // Sets the first visibility of both children; until then the spinner and an empty text
        // would both show.
        setState(STATE_LOADING);
    }

    public void setNothingText(String text) {
        nothingText = text;
        // In another state the new text is only stored and appears at the next setState to
        // nothing.
        if (state == STATE_NOTHING) {
            textView.setText(text);
        }
    }

    public void setErrClick(OnClickListener l) {
        // Listeners are read when the tap happens, so they can be set or changed at any time.
        errClick = l;
    }

    public void setNothingClick(OnClickListener l) {
        nothingClick = l;
    }

    public void setNoLoginClick(OnClickListener l) {
        noLoginClick = l;
    }

    public int getState() {
        return state;
    }

    /**
     * No range check: a value such as 5 shows the text with nothingText, just like STATE_NOTHING.
     */
    public void setState(int state) {
        this.state = state;
        // Makes the view visible again after hide.
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        textView.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        if (state == STATE_ERROR) {
            textView.setText("加载失败，点击重试");
        } else if (state == STATE_NO_LOGIN) {
            textView.setText("登录后查看，点击登录");
        } else {
            // Loading also sets nothingText, but the text view is gone then.
            textView.setText(nothingText);
        }
    }

    public void setStatus(int state) {
        setState(state);
    }

    public void showState(int state) {
        setState(state);
    }

    public void show(int state) {
        setState(state);
    }

    public void showContent() {
        hide();
    }

    public void hide() {
        // state is kept, so getState still returns the last state after hide.
        setVisibility(View.GONE);
    }
}
