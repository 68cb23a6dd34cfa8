/*
 * Shows a non-cancelable dialog that prefills an invite code from the app channel and submits it
 * to the server as a number. setupViews fills the input and wires the customer-service row and the
 * submit row. onClick sends taps to submitInvite, which runs one request at a time, guarded by the
 * requesting flag until the callback's onFinish clears it. On a successful result the dialog logs
 * a tracking event, calls the EmptyRetryCallback's onEmpty and dismisses; on a failed result it
 * shows the server message.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.RGetInviteDialogRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

public class BindInviteDialog extends BaseDialog {
    private EditText inviteCodeInput;
    /**
     * Holds only the prefilled code. submitInvite reads the input field instead, so any edit the
     * user makes wins over this value.
     */
    private String inviteCode = "";
    /**
     * Numeric code sent to the server; it falls back to 100000 whenever the input text cannot be
     * parsed.
     */
    private int inviteCodeNumber = 100000;
    private LinearLayout kefuLayout;
    private LinearLayout btnLayout;

    public BindInviteDialog(Activity context, int height, EmptyRetryCallback callback) {
        super(context, height, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_invite;
    }

    @Override
    public void setupViews() {
        EventTracker.onEvent(activity, "um_invite_dialog");
        // Back-key and outside-tap closing are off, so within this class the dialog is dismissed
        // only after a successful submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        kefuLayout = findViewById(R.id.ll_kefu);
        kefuLayout.setOnClickListener(this);
        inviteCodeInput = findViewById(R.id.edit_text);
        inviteCode = ViewUtils.getChannel(activity);
        if (StringUtils.isNotEmpty(inviteCode)) {
            // the part after the "ttqw-" prefix is the invite code
            if (inviteCode.startsWith("ttqw-")) {
                // Drops the five-character prefix, so a channel of "ttqw-123456" prefills
                // "123456". A bare "ttqw-" leaves the field empty, and submit then sends 100000.
                inviteCode = inviteCode.substring(5, inviteCode.length());
                inviteCodeInput.setText(String.format("%s", inviteCode));
            } else {
                inviteCode = "100000";
                inviteCodeInput.setText("100000");
            }
        } else {
            inviteCode = "100000";
            inviteCodeInput.setText("100000");
        }
        btnLayout = findViewById(R.id.ll_btn);
        btnLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_kefu:
                JumpManager.getInstance().openCustomerService(activity);
                break;
            case R.id.ll_btn:
                submitInvite();
                break;
        }
    }

    /**
     * Set before a request is sent and cleared in onFinish, so repeated taps while a request is in
     * flight are ignored.
     */
    private boolean requesting;

    public void submitInvite() {
        if (requesting) {
            return;
        }
        requesting = true;
        try {
            // Empty, non-numeric or out-of-int-range text throws NumberFormatException and falls
            // back to 100000. Leading zeros are lost, so "000123" is sent as 123.
            inviteCodeNumber = Integer.parseInt(inviteCodeInput.getText().toString().trim());
        } catch (Exception e) {
            inviteCodeNumber = 100000;
        }
        RequestSender.send(new RGetInviteDialogRequest(inviteCodeNumber),
                new ResultCallback(activity, BaseResult.class) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        super.onSuccess(baseResult);
                        // A null result does nothing: there is no toast and no dismiss, and the
                        // dialog stays open for another try.
                        if (baseResult != null) {
                            if (baseResult.success) {
                                EventTracker.onEvent(BindInviteDialog.this.activity, "um_bind_invite_dialog_click");
                                if (BindInviteDialog.this.eRCallback != null) {
                                    BindInviteDialog.this.eRCallback.onEmpty();
                                }
                                BindInviteDialog.this.dismiss();
                            } else {
                                ToastUtils.show(BindInviteDialog.this.activity, baseResult.msg);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        BindInviteDialog.this.requesting = false;
                    }
                });
    }
}
