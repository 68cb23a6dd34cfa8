/*
 * Account cancellation screen. The log-off button is highlighted only while the agreement box is
 * ticked, and tapping it without the tick shows a warning. With the tick it opens a confirmation
 * dialog, and confirming sends the log-off request. On a successful reply it hands off to
 * JumpManager, tells the application the user logged out, and wipes the stored user and several
 * per-account settings. An unsuccessful reply shows the server message. The dialog reference is
 * kept so it can be dismissed before a new one is shown and when the activity is destroyed.
 */
package com.belnelin.ttqw.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.dialog.ConfirmDialog;
import com.belnelin.ttqw.databinding.ActivityLogOffBinding;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.my.RLogOffRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

/**
 * 注销账号
 */
public class LogOffActivity extends BaseActivity {
    private ActivityLogOffBinding binding;

    /**
     * Holds the last confirmation dialog shown; it is replaced on each tap and dismissed in
     * onDestroy.
     */
    private ConfirmDialog logOffDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLogOffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.setTitle("注销提醒");

        // Runs after setContentView because the listeners are attached to views of the inflated
        // binding.
        bindListeners();
    }

    private void onBackClicked(View v) {
        finish();
    }
    /**
     * 绑定事件处理
     */
    private void bindListeners() {
        binding.titleView.setBackListener(v -> onBackClicked(v));
        binding.checkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Selection only changes the button's look; the click handler checks the box
                    // itself.
                    binding.tvLogoff.setSelected(true);
                } else {
                    binding.tvLogoff.setSelected(false);
                }
            }
        });
        binding.tvLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick is read at tap time, so the selected look is not what allows the
                // request.
                if (binding.checkAgree.isChecked()) {
                    showLogOffDialog();
                } else {
                    ToastUtil.show(context, getResources().getString(R.string.logoff_not_check_warning));
                }
            }
        });
    }
    /**
     * 显示注销的弹窗
     */
    private void showLogOffDialog() {
        // Dismisses the previous dialog before a new one is built, so repeated taps leave one
        // dialog open.
        if (logOffDialog != null) {
            logOffDialog.dismiss();
        }
        logOffDialog = new ConfirmDialog(context, new DialogCallback() {
            @Override
            public void onConfirm() {
                requestLogOff();
            }

            @Override
            public void onCancel() {

            }
        });
        logOffDialog.show();
    }

    /**
     * 请求注销
     */
    private void requestLogOff() {
        RequestSender.send(new RLogOffRequest(), new HttpCallback(context, BaseResult.class) {

            @Override
            public void onSuccess(BaseResult t) {
                super.onSuccess(t);
                // Only a non-null, successful reply logs out. A null reply shows nothing, and a
                // failed one shows its message.
                if (t != null && t.success) {
                    JumpManager.getInstance().handleLogOff((Context) LogOffActivity.this.context, activityName);
                    YdApplication.getInstance().onUserLoggedOut();
                    clearUserData();
                } else if (t != null) {
                    ToastUtil.show((Context) LogOffActivity.this.context, t.msg);
                }
            }

        });
    }

    /**
     * 清除本地用户数据
     */
    private void clearUserData() {
        // Removes the stored user and resets four per-account keys, so a later login starts from
        // these default values.
        userStore.setUser((UserEntity) null);
        userStore.putInt("account_my_cpl_type", 0);
        userStore.putLong("account_hongbao_check", 0L);
        userStore.putString("account_version_check", "");
        userStore.putBoolean("account_guide_check2", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still open when the activity goes away.
        if (logOffDialog != null) {
            logOffDialog.dismiss();
        }
    }
}
