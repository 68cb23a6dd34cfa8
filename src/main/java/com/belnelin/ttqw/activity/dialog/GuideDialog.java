/*
 * Splits the step string on '|' and fills four fixed rows, hiding those without text. The
 * confirmed flag links the two exits: onClick sets it before dismissing, and the cancel listener
 * checks it, so a confirmed dialog never also reports onCancel.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.databinding.DialogTaskStepBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * The steps of a task ("step|step|...", up to four shown). "开始" answers onConfirm, closing it
 * otherwise onCancel.
 */
public class GuideDialog extends BaseDialog<DialogTaskStepBinding> {
    private final String steps;
    private final DialogCallback dialogCallback;
    private boolean confirmed;

    public GuideDialog(Activity activity, String steps, DialogCallback callback) {
        super(activity, true, true, null);
        // Null steps become an empty string, so the split in setupViews never sees null.
        this.steps = steps == null ? "" : steps;
        this.dialogCallback = callback;
        setOnCancelListener(d -> {
            if (dialogCallback != null && !confirmed) {
                dialogCallback.onCancel();
            }
        });
    }

    @Override
    public void initView() {
        binding = DialogTaskStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        String[] parts = steps.split("\\|");
        TextView[] texts = {binding.tvStepOne, binding.tvStepTwo, binding.tvStepThree, binding.tvStepFour};
        View[] rows = {binding.llStepOne, binding.llStepTwo, binding.llStepThree, binding.llStepFour};
        for (int i = 0; i < texts.length; i++) {
            // Worked example: for "Open app|Sign in||Claim|Extra", rows one, two and four show "1.
            // Open app", "2. Sign in" and "4. Claim". Row three hides because its part is empty,
            // and the fifth part is dropped because only four rows exist.
            boolean has = i < parts.length && !parts[i].isEmpty();
            rows[i].setVisibility(has ? View.VISIBLE : View.GONE);
            texts[i].setText(has ? (i + 1) + ". " + parts[i] : "");
        }
        binding.tvOkDes.setText("开始");
    }

    @Override
    public void bindListeners() {
        binding.llOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        confirmed = true;
        dismiss();
        if (dialogCallback != null) {
            dialogCallback.onConfirm();
        }
    }
}
