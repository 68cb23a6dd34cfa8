/*
 * Dialog, 270 dp wide, that shows a task's subtitle and reward next to a separately passed
 * CoralAD's icon, title and description, and hands that ad to the layout's ad container. Its only
 * listener is on the close button, which just dismisses. setTip lets the caller replace the status
 * text after the view exists.
 */
package com.belnelin.ttqw.shanhu.dialog2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.tz.sdk.coral.ad.CoralAD;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.CoralAdRewardBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.task.TaskEntity;

public class CoralAdRewardDialog extends BaseDialog<CoralAdRewardBinding> {
    private TaskEntity task;
    private CoralAD coralAd;

    public CoralAdRewardDialog(Context context, TaskEntity task, CoralAD coralAd, EmptyRetryCallback callback) {
        // Both flags passed to the base dialog are false; the task and ad are only stored here and
        // are read later in bindData.
        super(context, false, false, callback);
        this.task = task;
        this.coralAd = coralAd;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams wmlp) {
        wmlp.width = ViewUtils.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = CoralAdRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void bindData() {
        if (task != null) {
            if (StringUtils.isNotEmpty(task.subTitle)) {
                binding.desc.setText(task.subTitle);
            }
            // Unlike the confirm dialogs, the reward has no plus sign: it is stepOne times 10000,
            // truncated to an int.
            binding.prize.setText(StringUtils.formatNumber((int) (task.stepOne * 10000)));
        }
        // Each ad icon or text is applied only when non-empty, so blank fields leave the layout's
        // defaults; the ad model is set whenever the ad is non-null.
        if (coralAd != null) {
            if (StringUtils.isNotEmpty(coralAd.getIcon())) {
                ImageLoader.load(binding.adLogo, Uri.parse(coralAd.getIcon()));
            }
            if (StringUtils.isNotEmpty(coralAd.getTitle())) {
                binding.adTitle.setText(coralAd.getTitle());
            }
            if (StringUtils.isNotEmpty(coralAd.getDescription())) {
                binding.adDesc.setText(coralAd.getDescription());
            }
            binding.adContainer.setAdModel(coralAd);
        }
    }

    /**
     * Reads binding, so it must be called after initView has inflated it; an empty tip leaves the
     * status text unchanged.
     */
    public void setTip(String tip) {
        if (StringUtils.isNotEmpty(tip)) {
            binding.status.setText(tip);
        }
    }

    @Override
    public void bindListeners() {
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
    }
}
