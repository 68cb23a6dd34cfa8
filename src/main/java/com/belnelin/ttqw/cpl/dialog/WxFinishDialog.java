/*
 * Shows the result of a payout from a CplWXFinishEntity: the total as +allSum, a line saying where
 * the money went, and how many payout chances remain. The description depends on waitSum: either
 * all or part of the amount is pending review, or nothing is pending and the user's nickname is
 * shown. OK and close both just dismiss; the callback goes to BaseDialog and is not invoked here.
 */
package com.belnelin.ttqw.cpl.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.CplTaskSuccessDialogBinding;
import com.belnelin.ttqw.cpl.bean.CplWXFinishEntity;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.my.UserEntity;

public class WxFinishDialog extends BaseDialog<CplTaskSuccessDialogBinding> {
    private CplWXFinishEntity finishEntity;
    public WxFinishDialog(Activity context, CplWXFinishEntity finishEntity, EmptyRetryCallback callback) {
        super(context, callback);
        this.finishEntity = finishEntity;
    }

    @Override
    public void initView() {
        binding = CplTaskSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // With a null entity, every text view keeps its layout default.
        if (null != finishEntity) {
            binding.tvMoney.setText("+" +finishEntity.allSum);
            if (finishEntity.waitSum > 0) {
                // A waitSum at or above allSum means the whole amount is pending. Otherwise only
                // the pending part is named: allSum 5.0 with waitSum 2.0 shows 2.0 as pending.
                if (finishEntity.waitSum >= finishEntity.allSum) {
                    binding.tvDes.setText("微信审核中，提现记录可查看");
                } else {
                    binding.tvDes.setText(finishEntity.waitSum + "元微信审核中，提现记录可查看");
                }
            } else {
                // The no-user case falls back to the line without a name.
                UserEntity user = YdApplication.getInstance().getUserEntity();
                if (null != user) {
                    // Names longer than four characters become first two, "..", last two, so the
                    // six-character name ABCDEF shows as AB..EF.
                    if (user.nickName.length() > 4) {
                        binding.tvDes.setText("已发至您的微信账户“" + user.nickName.substring(0, 2) + ".." +
                                user.nickName.substring(user.nickName.length() - 2) + "”");
                    }else {
                        binding.tvDes.setText("已发至您的微信账户“" + user.nickName + "”");
                    }
                } else {
                    binding.tvDes.setText("已发至您的微信账户");
                }
            }
            // While chances remain today, restNum is shown; at zero, standardNum is shown as
            // tomorrow's count.
            if (finishEntity.restNum > 0) {
                binding.tvCount.setText("今日还有" + finishEntity.restNum + "次微信到账机会");
            } else {
                binding.tvCount.setText("明日还有" + finishEntity.standardNum + "次微信到账机会");
            }
        }
    }
    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams params) {

    }

    @Override
    public void onClick(View view) {

    }


    private void onOkClick(View v) {
        dismiss();
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this::onOkClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
