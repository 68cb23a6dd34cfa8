/*
 * Centered message dialog that shows a user id and a message parsed from an "id|message" string,
 * with close, OK and customer-service actions. The type given at construction decides whether the
 * bottom row is visible. Close and OK only dismiss. The customer-service action dismisses and then
 * opens customer service, which needs an Activity context.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.JumpManager;

public class LoginKefuDialog extends Dialog implements View.OnClickListener, ActivityListener {
    private Context context;
    private int type;
    private String info;
    private TextView idText;
    private TextView msgText;
    private TextView okText;
    private TextView kefuText;
    private ImageView closeImage;
    private LinearLayout bottomLayout;

    public LoginKefuDialog(Context context, int type, String info) {
        super(context, R.style.Theme_TransparentDialog);
        this.context = context;
        this.type = type;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_kefu);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        bottomLayout = findViewById(R.id.ll_bottom);
        msgText = findViewById(R.id.tv_msg);
        closeImage = findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(this);
        kefuText = findViewById(R.id.tv_kefu);
        kefuText.setOnClickListener(this);
        // Type 0 hides the bottom row and type 1 shows it; any other type keeps the visibility set
        // in the layout.
        if (type == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        idText = findViewById(R.id.tv_id);
        try {
            // For "12345|Account locked" the dialog shows "ID: 12345" and that message. Both
            // splits run before any setText, so a string without | throws on index 1 and leaves
            // the id unset too. A null info also throws and ends in the same catch.
            String userId = info.split("\\|")[0];
            String resultMsg = info.split("\\|")[1];
            idText.setText("ID: " + userId);
            msgText.setText(resultMsg);
        } catch (Exception e1) {
            // malformed info: keep the default texts
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
            case R.id.tv_kefu:
                dismiss();
                JumpManager.getInstance().openCustomerService((Activity) context);
                break;
        }
    }
}
