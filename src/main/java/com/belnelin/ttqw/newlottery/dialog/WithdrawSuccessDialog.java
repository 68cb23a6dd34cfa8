/*
 * Full-width success dialog that shows the withdrawn amount together with the current user's
 * nickname and avatar. Its continue image calls onEmpty and then closes. The sizing and amount
 * formatting follow the same pattern as the plain cash dialog.
 */
package com.belnelin.ttqw.newlottery.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.LotterySuccessBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.my.UserEntity;

public class WithdrawSuccessDialog extends BaseDialog<LotterySuccessBinding> {

    public WithdrawSuccessDialog(Activity activity, String id, EmptyRetryCallback callback) {
        super(activity, "", false, false, callback);
    }

    @Override
    public void adjustLayout(WindowManager.LayoutParams params) {
        params.width = screenWidth;
    }

    @Override
    public void initView() {
        binding = LotterySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void onShow() {
        int bbWidth = screenWidth - ViewUtils.dp2px(activity, 75);
        // The background is 75 dp narrower than the screen, with height equal to width times 317 /
        // 300; a 600 px width gives 634 px.
        ViewUtils.setViewSize(activity, binding.background, bbWidth, bbWidth * 317 / 300);
    }

    @Override
    public void bindEvents() {
        binding.continueImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the continue image is wired here, so any click counts as continue.
        callback.onEmpty();
        dismiss();
    }

    public void setAmount(float cash) {
        // When the application holds no user, the nickname and avatar keep their layout defaults
        // and only the amount is filled in.
        UserEntity userEntity = YdApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            binding.nickname.setText(userEntity.nickName);
            ImageLoader.loadImage(binding.head, Uri.parse(userEntity.faceUrl));
        }
        // Shows one decimal place in both the price and the tip sentence. binding comes from
        // initView, which must have run first.
        binding.price.setText(StringUtils.formatDecimal(cash, 1));
        binding.tip.setText("恭喜提现 " + StringUtils.formatDecimal(cash, 1) + " 元");
    }
}
