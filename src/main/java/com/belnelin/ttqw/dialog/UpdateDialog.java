package com.belnelin.ttqw.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.activity.main.DialogNewVersionActivity;
import com.belnelin.ttqw.databinding.DialogNewVersionBinding;
import com.belnelin.ttqw.entity.VersionEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

/**
 * A new version is out: its notes; "立即升级" opens the download screen. A forced update (hard 1)
 * cannot be closed. Closed any other way (X, back), it tells the start-up chain it is gone, as the
 * download screen does when it closes.
 */
public class UpdateDialog extends BaseDialog<DialogNewVersionBinding> {
    private final VersionEntity version;
    private boolean upgrading;

    public UpdateDialog(Activity activity, VersionEntity version, EmptyRetryCallback callback) {
        super(activity, version == null || version.hard != 1, false, callback);
        this.version = version;
    }

    @Override
    public void initView() {
        binding = DialogNewVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        binding.tvTips.setText(version == null ? "" : StringUtils.nonNull(version.tips));
        binding.tvGo.setText("立即升级");
        binding.ivClose.setVisibility(version != null && version.hard == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindListeners() {
        binding.tvGo.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        setOnDismissListener(d -> {
            if (!upgrading) {
                context.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_update_apk_close"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        upgrading = v == binding.tvGo && activity != null;
        dismiss();
        if (upgrading) {
            activity.startActivity(new Intent(activity, DialogNewVersionActivity.class).putExtra("com.belnelin.ttqw.key_data", version));
        }
    }
}
