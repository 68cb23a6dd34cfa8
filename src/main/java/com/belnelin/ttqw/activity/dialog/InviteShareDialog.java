/*
 * Bottom sheet offering share targets, an invite page, an invitation screen and rule tips rendered
 * as rich text from the "invite_rule_tips" config. Each of the five share rows maps to a numeric
 * type for DakaWebActivity.share, which runs only when the dialog was created from that activity.
 * The two navigation rows start their activities with the dialog's context. Every button dismisses
 * the sheet after its action.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.daka.DakaWebActivity;
import com.belnelin.ttqw.activity.invite.InviteActivity;
import com.belnelin.ttqw.activity.invite.InvitePageActivity;
import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class InviteShareDialog extends Dialog implements View.OnClickListener, ActivityListener {
    private Context context;
    private TextView tipsView;

    public InviteShareDialog(Context context) {
        super(context, R.style.clockdialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daka);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.SlideBottomInBottomOut);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        tipsView = findViewById(R.id.tv_tips);
        tipsView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RichText.from(StringUtils.safeString(AppConfigManager.getInstance().getConfig("invite_rule_tips")))
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        // Links in the tips are parsed as JSON jump entities rather than opened as
                        // web addresses. A null parse result skips the jump, and returning true
                        // marks the click as handled either way. The cast requires the dialog's
                        // context to be an Activity.
                        JumpEntity jumpEntity = JSON.parseObject(url, JumpEntity.class);
                        if (jumpEntity != null)
                            JumpManager.getInstance().jumpWithLogin((Activity) context, jumpEntity, "");
                        return true;
                    }
                }).into(tipsView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_circle).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_qzone).setOnClickListener(this);
        findViewById(R.id.ll_link).setOnClickListener(this);
        findViewById(R.id.ll_page).setOnClickListener(this);
        findViewById(R.id.tv_invitation).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_wx:
                // Share types are 1 for the wx row, 2 for circle, 3 for qq, 4 for qzone and 5 for
                // link; each passes false as isGroupId.
                shareTo(1, false);
                break;
            case R.id.ll_circle:
                shareTo(2, false);
                break;
            case R.id.ll_qq:
                shareTo(3, false);
                break;
            case R.id.ll_qzone:
                shareTo(4, false);
                break;
            case R.id.ll_link:
                shareTo(5, false);
                break;
            case R.id.ll_page:
                context.startActivity(new Intent(context, InvitePageActivity.class));
                dismiss();
                break;
            case R.id.tv_invitation:
                context.startActivity(new Intent(context, InviteActivity.class));
                dismiss();
                break;
        }
    }

    private void shareTo(int type, boolean isGroupId) {
        // From any other context nothing is shared and the sheet just closes.
        if (context instanceof DakaWebActivity) {
            ((DakaWebActivity) context).share(type, isGroupId);
        }
        dismiss();
    }
}
