/*
 * A plain Dialog with a transparent theme. onCreate sets the layout, centres the window at full
 * width and content height, and fills in a fixed message. The ok button dismisses, then opens the
 * 28 page through JumpManager using the activity kept from construction; the close button only
 * dismisses.
 */
package com.belnelin.ttqw.activity.dialogactivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.manager.JumpManager;

/**
 * Asked for by the guessing web page (gotoEhange28Dialog): offers to go to the 28 game page to
 * exchange for game beans.
 */
public class JingcaiDialogActivity extends Dialog {
    private final Activity activity;

    public JingcaiDialogActivity(Activity activity) {
        super(activity, R.style.Theme_TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ehange_dialog_activity);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView msgText = findViewById(R.id.tv_msg);
        msgText.setText("豆子不足，去28兑换豆子吧");
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Dismissing before the jump keeps this dialog from staying over the page being
            // opened.
            dismiss();
            JumpManager.getInstance().openG28Page(activity);
        });
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
