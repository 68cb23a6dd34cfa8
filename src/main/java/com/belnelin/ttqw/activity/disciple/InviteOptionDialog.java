/*
 * Modal dialog that shows the invitee's current review choice as selected and reports a tap on yes
 * (1) or no (2) to the listener. The constructor does all the wiring. choose() dismisses the
 * dialog first and then calls back, so the listener runs with this dialog already closed and can
 * open another one.
 */
package com.belnelin.ttqw.activity.disciple;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.R;

/**
 * Review of an invitee: "yes" confirms (flag 1), "no" rejects (flag 2). The current choice is
 * shown selected.
 */
public class InviteOptionDialog extends Dialog {

    public InviteOptionDialog(Activity activity, int confirmFlag, OnOptionListener listener, DialogInterface.OnCancelListener cancelListener) {
        super(activity, R.style.Theme_TransparentDialog);
        setContentView(R.layout.dialog_total_disciple);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View yes = findViewById(R.id.tv_yes);
        View no = findViewById(R.id.tv_no);
        // A confirmFlag other than 1 or 2, such as 0, leaves neither option selected.
        yes.setSelected(confirmFlag == 1);
        no.setSelected(confirmFlag == 2);
        yes.setOnClickListener(v -> choose(listener, 1));
        no.setOnClickListener(v -> choose(listener, 2));
        setOnCancelListener(cancelListener);
    }

    private void choose(OnOptionListener listener, int flag) {
        dismiss();
        listener.onOption(flag);
    }

    public interface OnOptionListener {
        void onOption(int flag);
    }
}
