/*
 * Fixed-width dialog that shows the cash amount of one envelope entity. Each of its two image
 * buttons reports to the EmptyRetryCallback and then dismisses the dialog.
 */
package com.belnelin.ttqw.newcashredenvelope.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewCashRedEnvelopOpenEverydayBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public class CashAmountDialog extends BaseDialog<NewCashRedEnvelopOpenEverydayBinding> {
    public CashAmountDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        // The window is 270dp wide, matching the width used in adjustSize.
        params.width = ViewUtils.dp2px(context, 270);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopOpenEverydayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void adjustSize() {
        int width = ViewUtils.dp2px(context, 270);
        // Keeps a 270:335 aspect ratio; at 3x density, 810px wide gives 810*335/270 = 1005px high,
        // and integer division truncates any fraction.
        int height = width * 335 / 270;
        ViewUtils.setViewSize((Activity) context, binding.backgroundLayout, width, height);
    }

    @Override
    public void bindClicks() {
        // closeImage leads to onRetry and openImage to onEmpty; in both handlers the callback runs
        // before dismiss.
        binding.closeImage.setOnClickListener(this::onPositiveClicked);
        binding.openImage.setOnClickListener(this::onNegativeClicked);
    }

    private void onPositiveClicked(View view) {
        callback.onRetry();
        dismiss();
    }

    private void onNegativeClicked(View view) {
        callback.onEmpty();
        dismiss();
    }

    /**
     * A null entity leaves the text unchanged; otherwise the price is formatted through
     * StringUtils.formatNumber with argument 1 and wrapped in a fixed prefix and suffix. It reads
     * the binding that initView assigns.
     */
    public void bindEntity(NewCashRedEnvelopeEntity entity) {
        if (entity != null) {
            binding.cashText.setText("可得" + StringUtils.formatNumber(entity.price, 1) + "元");
        }
    }
}
