/*
 * Pairs a fixed explanation with two buttons that report through a RefreshCallback. The settings
 * button leaves the dialog open, while the cancel button dismisses it before answering.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.belnelin.ttqw.activity.callback.RefreshCallback;
import com.belnelin.ttqw.databinding.DialogInstallUnknownSourceBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * Installing needs "install unknown apps" for this app: "去设置" opens that setting, then
 * answers onLoadStart (go on installing); "取消" answers onLoadEnd.
 */
public class InstallTipDialog extends BaseDialog<DialogInstallUnknownSourceBinding> {
    private final RefreshCallback refreshCallback;

    public InstallTipDialog(Activity activity, RefreshCallback callback) {
        super(activity, false, false, null);
        this.refreshCallback = callback;
    }

    @Override
    public void initView() {
        binding = DialogInstallUnknownSourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.textView.setText("允许安装应用");
        binding.tvDes.setText("请在设置中允许本应用安装其他应用，然后继续安装");
    }

    @Override
    public void bindListeners() {
        binding.tvSetting.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSetting) {
            // The per-app unknown-sources settings screen exists from Android O. On older versions
            // no screen opens, but onLoadStart is still called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())));
            }
            // The dialog is not dismissed here, so it is still showing when the user returns from
            // settings, and the callback decides what happens next.
            refreshCallback.onLoadStart();
        } else {
            dismiss();
            refreshCallback.onLoadEnd();
        }
    }
}
