/*
 * Shows a centred, full-width dialog on the transparent theme with the sender's nickname and face
 * picture. Tapping the open image or the close image dismisses the dialog and then calls onConfirm
 * or onCancel once. The envelope is read only while the dialog is built.
 */
package com.belnelin.ttqw.payredenvelope;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.DialogCallback;

/**
 * A red envelope from a user, to be opened: "open" confirms, close cancels.
 */
public class RedPacketDialog extends Dialog {

    public RedPacketDialog(Activity activity, PayRedEnvelopeEntity envelope, DialogCallback callback) {
        super(activity, R.style.Theme_TransparentDialog);
        setContentView(R.layout.dialog_pay_open);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_name)).setText(envelope.nickName);
        // With a null or empty faceUrl nothing is loaded, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(envelope.faceUrl)) {
            ImageLoader.load((ImageView) findViewById(R.id.img_user_logo), Uri.parse(envelope.faceUrl));
        }
        // Dismissing first means the callback runs with the dialog already gone. A back press on a
        // default cancelable dialog closes it without calling either method.
        findViewById(R.id.img_open).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }
}
