package com.belnelin.ttqw.activity.popup;

import android.app.Activity;
import android.view.View;

/**
 * The task screens' "more" menu: AnswerPopup with the flags before the listener.
 */
public class MoreMenuPopup extends AnswerPopup {

    public MoreMenuPopup(Activity activity, boolean hideKefu, boolean hideGonglue, boolean hideTask, View.OnClickListener listener) {
        super(activity, listener, hideKefu, hideGonglue, hideTask);
    }

    public void setBackgroundAlpha(Activity activity, float alpha) {
        setActivityAlpha(activity, alpha);
    }
}
