/*
 * Result dialog that shows an envelope's paid amount, its payout state, and whether more envelopes
 * follow. Its close icon and continue area report to the EmptyRetryCallback, then dismiss the
 * dialog.
 */
package com.belnelin.ttqw.newcashredenvelope.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewCashRedEnvelopRewardBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

public class CashProcessDialog extends BaseDialog<NewCashRedEnvelopRewardBinding> {
    public CashProcessDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.dp2px(context, 270);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void adjustSize() {
        int width = ViewUtils.dp2px(context, 270);
        // Keeps a 270:308 ratio; at 3x density, 810px wide gives 810*308/270 = 924px high.
        int height = width * 308 / 270;
        ViewUtils.setViewSize((Activity) context, binding.backgroundLayout, width, height);
    }

    @Override
    public void bindClicks() {
        // closeImage maps to onRetry and continueLayout to onEmpty, despite the handler names.
        binding.closeImage.setOnClickListener(this::onPositiveClicked);
        binding.continueLayout.setOnClickListener(this::onNegativeClicked);
    }

    private void onPositiveClicked(View view) {
        callback.onRetry();
        dismiss();
    }

    private void onNegativeClicked(View view) {
        callback.onEmpty();
        dismiss();
    }

    public void bindEntity(NewCashRedEnvelopeEntity entity) {
        if (entity != null) {
            // Unlike CashAmountDialog, only the formatted number is shown here, with no
            // surrounding text.
            binding.cashText.setText(StringUtils.formatNumber(entity.price, 1));
            // Only 0 selects the "under review" message; any other value, such as 1 or 2, shows
            // the "sent to your account" text.
            if (entity.cashProcess == 0) {
                binding.stateText.setText("微信审核中，提现记录可查看");
            } else {
                binding.stateText.setText("已发至您的账户");
            }
            // Only lastOne == 1 hides the next arrow and switches the button label; any other
            // value keeps the arrow and the "continue" label.
            if (entity.lastOne == 1) {
                binding.nextImage.setVisibility(View.GONE);
                binding.whatText.setText("开启新特权");
            } else {
                binding.nextImage.setVisibility(View.VISIBLE);
                binding.whatText.setText("继续领红包");
            }
        }
    }
}
