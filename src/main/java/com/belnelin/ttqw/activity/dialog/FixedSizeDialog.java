/*
 * Small dialog that inflates the loading layout through its binding and sizes the window to 162 by
 * 132 dp. Its other hooks are empty, so it only shows that layout. The first constructor applies
 * the loadDialog style and passes one flag for both cancelable arguments; the second leaves style
 * and flags to the base class.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.LoadingBaseDialogBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

public class FixedSizeDialog extends BaseDialog<LoadingBaseDialogBinding> {

    public FixedSizeDialog(Activity activity, boolean cancelable, EmptyRetryCallback callback) {
        super(activity, cancelable, cancelable, callback, R.style.loadDialog);
    }

    public FixedSizeDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, callback);
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ViewUtils.dp2px(activity, 162);
        layoutParams.height = ViewUtils.dp2px(activity, 132);
    }

    @Override
    public void inflateView() {
        binding = LoadingBaseDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onClick(View v) {

    }
}
