/*
 * Binds an account ID and holder name for the user. On view creation it fills the tips text from
 * config and asks the server for any existing binding. A bound account fills the fields, disables
 * the button and hides the confirm panel. Submitting validates locally, asks for confirmation in a
 * dialog, then sends the binding and reloads the binding state on success.
 */
package com.belnelin.ttqw.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetix.comm_dealer.dialog.ConfirmDialog;
import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.my.RAddAlipayRequest;
import com.belnelin.ttqw.http.request.my.RGetAlipayRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.my.AlipayResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.util.RequestSender;

public class AddAlipayFragment extends BaseFragment {
    private TextView confirmButton;
    private TextView tipsText;
    private EditText alipayInput;
    private EditText alipayConfirmInput;
    private EditText nameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_bind_alipay, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onLazyLoad binds the views first, so tipsText is non-null when it is set below.
        onLazyLoad();

        tipsText.setText(ConfigManager2.getInstance().getConfig("bindAlipayTips"));

        loadAlipayAccount();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        confirmButton = rootView.findViewById(R.id.tv_ok);
        confirmButton.setOnClickListener(this);
        tipsText = rootView.findViewById(R.id.tv_tips);

        alipayInput = rootView.findViewById(R.id.et_alipay);
        alipayConfirmInput = rootView.findViewById(R.id.et_sure);
        nameInput = rootView.findViewById(R.id.et_name);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_ok://确定
                submitAlipayBinding();
                break;
        }
    }

    /**
     * On a successful reply, data present means an account is already bound. A failed or null
     * reply leaves the form as it is.
     */
    public void loadAlipayAccount() {
        RequestSender.send(new RGetAlipayRequest(1), new HttpCallback(getContext(), AlipayResult.class) {
            @Override
            public void onResult(BaseResult result) {
                AlipayResult baseResult = (AlipayResult) result;
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        LinearLayout confirmPanel = rootView.findViewById(R.id.ll_confirm);
                        // Both account fields get the stored ID. The changed button text and
                        // disabled state keep the binding from being submitted again.
                        if (baseResult.data != null) {//已绑定
                            alipayInput.setText(baseResult.data.payId);
                            alipayConfirmInput.setText(baseResult.data.payId);
                            nameInput.setText(baseResult.data.payName);
                            confirmButton.setText("已绑定");
                            confirmButton.setEnabled(false);
                            confirmPanel.setVisibility(View.GONE);
                        } else {
                            confirmButton.setEnabled(true);
                            confirmPanel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Checks run in order: all three trimmed fields must be non-empty, the account must pass as a
     * phone number or an email, and the confirmation must match exactly. Each check returns after
     * its toast, so only the first failure is shown. For example, a valid account with a
     * differently typed confirmation fails only the last check.
     */
    private void submitAlipayBinding() {
        String alipayId = alipayInput.getText().toString().trim();
        String confirm = alipayConfirmInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();

        if (TextUtils.isEmpty(alipayId) || TextUtils.isEmpty(confirm) || TextUtils.isEmpty(name)) {
            ToastUtil2.show(activity, "请填写完整");
            return;
        } else {
            if (!StringUtil.isPhoneNumber(alipayId) && !StringUtil.isEmail(alipayId)) {
                ToastUtil2.show(activity, "帐号格式不正确");
                return;
            }

            if (!confirm.equals(alipayId)) {
                ToastUtil2.show(activity, "帐号输入不一致");
                return;
            }
        }

        //显示提示框
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage("请确认帐号姓名无误，提交后将无法更改！");
        // The bind request is sent only from the dialog's confirm button. Cancel just dismisses
        // the dialog.
        confirmDialog.setButtons(new DialogButton(activity.getString(R.string.cancel), new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();
            }
        }), new DialogButton("确认无误", activity.getResources().getColor(R.color.soft), new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();

                // Loading is hidden in onFinish as well as on success.
                showLoading();

                RequestSender.send(new RAddAlipayRequest(alipayId, name), new HttpCallback(activity, BaseResult.class) {
                    @Override
                    public void onResult(BaseResult result) {
                        // A null result shows the err0 message and returns before any success
                        // handling.
                        if (result == null) {
                            ToastUtil2.show(activity, getString(R.string.err0));
                            return;
                        }

                        if (result.isSuccess()) {
                            hideLoading();

                            // Notifies any receiver registered for this action, then reloads the
                            // binding, which locks the form.
                            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_my_info_changed"));
                            ToastUtil2.show(activity, "绑定成功");
                            loadAlipayAccount();
                        } else {
                            ToastUtil2.show(activity, result.msg);
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtil2.show(activity, getString(R.string.err1));
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }
        }));

        // Skips showing the dialog while the activity is finishing, when adding a window to it
        // could fail.
        if (!activity.isFinishing()) {
            confirmDialog.show();
        }
    }
}
