/*
 * Fixed-width guide dialog whose close icon and "go" area both report to the EmptyRetryCallback.
 */
package com.belnelin.ttqw.newcashredenvelope.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewCashRedEnvelopHomeBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class CashGuideDialog extends BaseDialog<NewCashRedEnvelopHomeBinding> {
    public CashGuideDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        // The window is 300dp wide, the same base that adjustSize scales from.
        params.width = ViewUtils.dp2px(context, 300);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void adjustSize() {
        int width = ViewUtils.dp2px(context, 300);
        // Keeps a 300:366 ratio; at 2x density, 600px wide gives 600*366/300 = 732px high.
        int height = width * 366 / 300;
        ViewUtils.setViewSize((Activity) context, binding.backgroundLayout, width, height);
    }

    @Override
    public void bindClicks() {
        binding.closeImage.setOnClickListener(this::onCloseClicked);
        binding.goLayout.setOnClickListener(this::onConfirmClicked);
    }

    private void onCloseClicked(View view) {
        // Here the dialog is dismissed before onRetry runs, so the callback sees it already
        // closed; the confirm path below calls onEmpty first.
        dismiss();
        callback.onRetry();
    }

    private void onConfirmClicked(View view) {
        callback.onEmpty();
        dismiss();
    }
}
