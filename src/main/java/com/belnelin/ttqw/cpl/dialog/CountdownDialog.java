/*
 * Shows a count value and a three-second countdown, then closes itself, or closes early when OK is
 * tapped. initData creates a WeakHandler and schedules message 15001 one second ahead. Each
 * delivery decrements remainSeconds and then either reschedules or dismisses. dismissDialog is the
 * single exit path: it calls the callback's onEmpty once and then dismisses.
 */
package com.belnelin.ttqw.cpl.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.WeakHandler;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.DialogXiangwanCplCountBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class CountdownDialog extends BaseDialog<DialogXiangwanCplCountBinding> implements WeakHandler.MessageCallback {
    private WeakHandler handler;
    /**
     * Seconds left, shown as 3s, 2s and 1s; the dialog closes when the decrement reaches 0.
     */
    private int remainSeconds = 3;
    /**
     * Set on the first dismissDialog call, so an OK tap that races the final tick cannot fire
     * onEmpty twice.
     */
    private boolean closed;
    private final int count;

    public CountdownDialog(Activity context, int count, EmptyRetryCallback callback) {
        super(context, callback);
        this.count = count;
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.scaleToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = DialogXiangwanCplCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        handler = new WeakHandler(this);
        binding.tvCount.setText(count + "");
        updateCountdown();
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this::onOkClick);
    }

    @Override
    public void onClick(View v) {

    }

    private void onOkClick(View v) {
        dismissDialog();
    }

    private void dismissDialog() {
        if (!closed) {
            closed = true;
            // The pending tick is removed so that handleMsg does not run after the dialog is gone.
            handler.removeMessages(15001);
            if (null != callback) {
                callback.onEmpty();
            }
            dismiss();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 15001) {
            remainSeconds--;
            if (remainSeconds > 0) {
                updateCountdown();
            } else {
                dismissDialog();
            }
        }
    }

    private void updateCountdown() {
        binding.tvTime.setText(remainSeconds + "s");
        // Removing before sending keeps at most one tick queued, even if updateCountdown is called
        // again early.
        handler.removeMessages(15001);
        handler.sendEmptyMessageDelayed(15001, 1000l);
    }


}
