/*
 * A dialog built on BaseDialog that first tells the listener loading has started, then either
 * shows itself or reports at once that loading is over. However it is dismissed, whether by the OK
 * button, the close icon or release, the dismiss listener set in the constructor reports that
 * loading is over. start and process both store the listener and then request with showing on.
 */
package com.belnelin.ttqw.manager;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogTaskUploadBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * Says the screenshots were handed in and are being reviewed. While it shows, the page keeps
 * its loading state (onResult true); closing it, or not showing it, ends that (onResult false).
 */
public class UploadFlowManager extends BaseDialog<DialogTaskUploadBinding> {
    public interface ResultListener {
        void onResult(boolean value);
    }

    private ResultListener listener;
    /**
     * When set to false, request reports the result at once instead of showing the dialog.
     */
    private boolean showResult = true;

    public UploadFlowManager(Activity activity) {
        super(activity, true, true, (EmptyRetryCallback) null);
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onResult(false);
            }
        });
    }

    @Override
    public void initView() {
        binding = DialogTaskUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {
        binding.tvOk.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the OK button and the close icon only dismiss; the dismiss listener does the
        // reporting.
        dismiss();
    }

    public void setData(String text, ResultListener listener) {
        this.listener = listener;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public void request(boolean show) {
        if (listener != null) {
            listener.onResult(true);
        }
        // A finishing activity gets no window. The listener still receives false, so the page
        // leaves its loading state.
        if (show && showResult && activity != null && !activity.isFinishing()) {
            show();
        } else if (listener != null) {
            listener.onResult(false);
        }
    }

    public void start(String adId, ResultListener listener) {
        setData(adId, listener);
        request(true);
    }

    public void process(String msg, ResultListener listener) {
        setData(msg, listener);
        request(true);
    }

    public void release() {
        if (isShowing()) {
            dismiss();
        }
    }
}
