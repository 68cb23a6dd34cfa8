/*
 * Non-cancelable reward popup driven by an InviteEntity whose contentValue is a JSON jump
 * description. setupViews parses that JSON for an image URL and size, and the same raw JSON goes
 * to JumpManager when the image is tapped. Tapping the image reports onEmpty and the cancel button
 * reports onRetry; both dismiss afterwards.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.InviteRewardBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.invite.InviteEntity;
import com.belnelin.ttqw.entity.task.JumpDataEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class InviteRewardDialog extends BaseDialog<InviteRewardBinding> {

    private InviteEntity inviteEntity;

    public InviteRewardDialog(Activity context, InviteEntity inviteEntity, EmptyRetryCallback callback) {
        super(context, false, false, callback);
        this.inviteEntity = inviteEntity;
    }

    @Override
    public void inflateView() {
        binding = InviteRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ViewUtils.dp2px(activity, 270);
    }

    @Override
    public void bindListeners() {
        binding.rewardImage.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void setupViews() {
        try {
            // Any failure here, including a null inviteEntity, is caught and logged. The image
            // then stays unloaded and at its layout size.
            JumpDataEntity jumpDataEntity = JSON.parseObject(StringUtils.safeString(inviteEntity.contentValue), JumpDataEntity.class);
            if (jumpDataEntity != null) {
                if (StringUtils.isNotEmpty(jumpDataEntity.imgSrc)) {
                    LogUtil.log("首页邀请弹框数据图片地址", jumpDataEntity.imgSrc + "");
                    ImageLoader.load(binding.rewardImage, Uri.parse(jumpDataEntity.imgSrc));
                }
                // Both dimensions must be nonzero, which also guards the division. For example, at
                // density 3 the width is 810px, and an entity of 540 by 720 gives 810*720/540 =
                // 1080px high.
                if (jumpDataEntity.width != 0 && jumpDataEntity.height != 0) {
                    int width = ViewUtils.dp2px(activity, 270);
                    ViewUtils.setViewSize(activity, binding.rewardImage, width, width * jumpDataEntity.height / jumpDataEntity.width);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("首页邀请弹框数据解析异常", e.toString());
        }
    }

    private void onConfirmClick(View view) {
        // Passes the raw contentValue JSON, not the entity parsed in setupViews.
        JumpManager.getInstance().jumpByJsonWithLogin(activity, StringUtils.safeString(inviteEntity.contentValue), "");
        if (eRCallback != null) {
            eRCallback.onEmpty();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (eRCallback != null) {
            eRCallback.onRetry();
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {

    }
}
