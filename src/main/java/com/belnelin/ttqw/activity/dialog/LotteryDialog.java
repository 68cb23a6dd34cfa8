/*
 * Uses the activity package's BaseDialog, which inflates the layout from getLayoutId. setupViews
 * binds to that layout, renders the base's text field as HTML and sends the record and close
 * buttons to onClick.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogTaskHomeTongguoBinding;

/**
 * Tells that screenshot tasks passed review (the text is HTML). "查看记录" answers onEmpty,
 * closing answers onRetry.
 */
public class LotteryDialog extends BaseDialog {
    private DialogTaskHomeTongguoBinding binding;

    public LotteryDialog(Activity activity, int gravity, EmptyRetryCallback callback, String html) {
        super(activity, gravity, callback, html);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_home_tongguo;
    }

    @Override
    public void setupViews() {
        // The base has already set the layout, so the binding attaches to the first child of the
        // window's content frame instead of inflating a second copy.
        binding = DialogTaskHomeTongguoBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvTitle.setText("审核通过");
        // Null text renders as an empty string instead of being passed to Html.fromHtml.
        binding.tvDes.setText(Html.fromHtml(text == null ? "" : text));
        binding.tvUrl.setText("查看记录");
        binding.tvUrl.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) {
            return;
        }
        if (v == binding.tvUrl) {
            callback.onEmpty();
        } else {
            callback.onRetry();
        }
    }
}
