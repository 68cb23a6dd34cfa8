/*
 * Full-width dialog offering two choices: the close image calls onRetry and the go image calls
 * onEmpty, and each then dismisses the dialog. Clicks go through the two method references, so the
 * shared onClick stays empty.
 */
package com.belnelin.ttqw.newlottery.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewLotteryBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class ChoiceDialog extends BaseDialog<NewLotteryBinding> {

    public ChoiceDialog(Activity activity, String id, EmptyRetryCallback callback) {
        super(activity, "", false, false, callback);
    }

    @Override
    public void adjustLayout(WindowManager.LayoutParams params) {
        params.width = screenWidth;
    }

    @Override
    public void initView() {
        binding = NewLotteryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onShow() {
        int bbWidth = screenWidth - ViewUtils.dp2px(activity, 75);
        // Only the go image is resized: 75 dp narrower than the screen, with height equal to width
        // times 374 / 300, so a 600 px width gives 748 px.
        ViewUtils.setViewSize(activity, binding.goImage, bbWidth, bbWidth * 374 / 300);
    }

    @Override
    public void bindEvents() {
        binding.closeImage.setOnClickListener(this::onFirstClick);
        binding.goImage.setOnClickListener(this::onSecondClick);
    }

    private void onFirstClick(View v) {
        // onRetry is used as the signal for closing without choosing.
        callback.onRetry();
        dismiss();
    }

    private void onSecondClick(View v) {
        callback.onEmpty();
        dismiss();
    }

    @Override
    public void onClick(View v) {

    }
}
