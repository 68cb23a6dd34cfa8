/*
 * Dialog, 270 dp wide, that shows a task's subtitle and reward and the ad carried on the task
 * itself, handing that ad to the layout's ad container. bindData binds the ad only when a task is
 * present, because bindAd reads the task directly. The close button only dismisses, and setTip
 * replaces the status text.
 */
package com.belnelin.ttqw.shanhu.dialog2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.ShanhuAdShowBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.task.TaskEntity;

public class RewardDialog extends BaseDialog<ShanhuAdShowBinding> {
    private TaskEntity task;

    public RewardDialog(Context context, TaskEntity task, EmptyRetryCallback callback) {
        // Uses the same base flags as CoralAdRewardDialog, both false.
        super(context, false, false, callback);
        this.task = task;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams wmlp) {
        wmlp.width = ViewUtils.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = ShanhuAdShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void bindData() {
        if (task != null) {
            if (StringUtils.isNotEmpty(task.subTitle)) {
                binding.desc.setText(task.subTitle);
            }
            // Shown as stepOne times 10000, truncated by the int cast and without a plus sign;
            // e.g. 0.05 gives 500 before formatting.
            binding.prize.setText(StringUtils.formatNumber((int) (task.stepOne * 10000)));

            bindAd();
        }
    }

    /**
     * The caller must ensure task is non-null. A task without an ad leaves the ad views untouched,
     * and an empty icon, title or description is skipped on its own.
     */
    private void bindAd() {
        if (task.coralAD != null) {
            if (StringUtils.isNotEmpty(task.coralAD.getIcon())) {
                ImageLoader.load(binding.adLogo, Uri.parse(task.coralAD.getIcon()));
            }
            if (StringUtils.isNotEmpty(task.coralAD.getTitle())) {
                binding.adTitle.setText(task.coralAD.getTitle());
            }
            if (StringUtils.isNotEmpty(task.coralAD.getDescription())) {
                binding.adDesc.setText(task.coralAD.getDescription());
            }
            binding.adContainer.setAdModel(task.coralAD);
        }
    }

    /**
     * Needs binding to be inflated first; only Resources.NotFoundException is caught and printed,
     * and any other exception propagates.
     */
    public void setTip(String tip) {
        try {
            if (StringUtils.isNotEmpty(tip)) {
                binding.status.setText(tip);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindListeners() {
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
    }
}
