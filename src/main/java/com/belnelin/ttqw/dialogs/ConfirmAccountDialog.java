/*
 * A two-button account dialog whose layout is chosen by initView. bind takes any binding plus its
 * id text view and two buttons, records which button means onEmpty, and wires both buttons to
 * onClick. Subclasses reuse it by inflating another layout and passing the buttons in a different
 * order, which swaps the answers without changing onClick.
 */
package com.belnelin.ttqw.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogSaveOldAccountSureBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * Confirms keeping the old account (its id shown): yes answers onEmpty, no onRetry.
 */
public class ConfirmAccountDialog extends BaseDialog<ViewBinding> {
    private int userId;
    private TextView tvId;
    private View emptyButton;

    public ConfirmAccountDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, false, false, callback);
    }

    public void setUserId(int userId) {
        this.userId = userId;
        if (tvId != null) {
            tvId.setText("ID:" + userId);
        }
    }

    @Override
    public void initView() {
        DialogSaveOldAccountSureBinding b = DialogSaveOldAccountSureBinding.inflate(getLayoutInflater());
        bind(b, b.tvId, b.btnYes, b.btnNo);
    }

    void bind(ViewBinding b, TextView tvId, View emptyButton, View retryButton) {
        binding = b;
        this.tvId = tvId;
        this.emptyButton = emptyButton;
        setContentView(b.getRoot());
        // Re-applies an id set before the view existed; until then setUserId only stores it.
        setUserId(userId);
        emptyButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) {
            return;
        }
        // Only the button passed as emptyButton gives onEmpty; any other click gives onRetry.
        if (v == emptyButton) {
            callback.onEmpty();
        } else {
            callback.onRetry();
        }
    }
}
