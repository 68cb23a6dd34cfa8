/*
 * Dialog with HTML tip text and a confirm button whose caption decides where it leads. setContent
 * builds the caption from the given label plus " >". onConfirmClick matches that full caption to
 * open either the lottery page or the cash red-envelope page; any other caption just closes. The
 * close image only dismisses.
 */
package com.belnelin.ttqw.newlottery.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewLotteryCashBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.manager.JumpManager;

public class GuideDialog extends BaseDialog<NewLotteryCashBinding> {

    public GuideDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, false, false, callback);
    }

    @Override
    public void adjustLayout(WindowManager.LayoutParams params) {

    }

    @Override
    public void initView() {
        binding = NewLotteryCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindEvents() {
        binding.knowText.setOnClickListener(this::onConfirmClick);
        binding.closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View v) {
        // These literals must match a label passed to setContent plus the " >" suffix; for
        // example, the label 去抽奖 becomes 去抽奖 >.
        if (binding.knowText.getText().equals("去抽奖 >")) {
            JumpManager.getInstance().openNewLottery(activity);
        } else if (binding.knowText.getText().equals("去领红包 >")) {
            JumpManager.getInstance().openNewCashRedEnvelope(activity, 0);
        }
        // Every caption, matched or not, closes the dialog after any navigation.
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View v) {

    }

    public void setContent(String content, String btn) {
        // Html.fromHtml turns markup in content into styled text for the tip.
        binding.tipText.setText(Html.fromHtml(content));
        binding.knowText.setText(btn + " >");
    }
}
