/*
 * Full-width dialog that shows a withdrawn cash amount; a tap on its continue image calls the
 * callback's onEmpty and then closes the dialog.
 */
package com.belnelin.ttqw.newlottery.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewLotteryCheckBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class CashWithdrawDialog extends BaseDialog<NewLotteryCheckBinding> {

    public CashWithdrawDialog(Activity activity, String id, EmptyRetryCallback callback) {
        super(activity, "", false, false, callback);
    }

    @Override
    public void adjustLayout(WindowManager.LayoutParams params) {
        params.width = screenWidth;
    }

    @Override
    public void initView() {
        binding = NewLotteryCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onShow() {
        // The background panel is 75 dp narrower than the screen, with height equal to width times
        // 317 / 300 in integer math; a 600 px width gives 634 px.
        int bbWidth = screenWidth - ViewUtils.dp2px(activity, 75);
        ViewUtils.setViewSize(activity, binding.backgroundLayout, bbWidth, bbWidth * 317 / 300);
    }

    @Override
    public void bindEvents() {
        binding.continueImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the continue image is wired to this handler, so any click here means continue.
        callback.onEmpty();
        dismiss();
    }

    /**
     * Shows the amount to one decimal place, both in the large price text and in the tip sentence.
     * binding is assigned in initView, which must have run first.
     */
    public void setAmount(float cash) {
        binding.priceText.setText(StringUtils.formatDecimal(cash, 1));
        binding.tipText.setText("恭喜提现 " + StringUtils.formatDecimal(cash, 1) + " 元");
    }
}
