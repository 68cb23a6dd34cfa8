/*
 * Shows an account name and QR image taken from config, a reply text built from the user's phone
 * and ID, and the user's existing binding. Three requests run in a fixed chain. The config
 * request's onFinish starts loadUserInfo, and its onFinish starts loadAlipayStatus, so each starts
 * only after the previous one ends, whatever its outcome. onLazyLoad hides the phone views and
 * both binding layouts until these replies decide what to show. Copy buttons put the account name
 * or the phone-user text on the clipboard.
 */
package com.belnelin.ttqw.activity.my;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.RGetInfoRequest;
import com.belnelin.ttqw.http.request.my.RGetAlipayRequest;
import com.belnelin.ttqw.http.request.my.RGetConfigRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.ConfigResult;
import com.belnelin.ttqw.http.result.UserResult;
import com.belnelin.ttqw.http.result.my.AlipayResult;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

public class AddWeixinFragment extends BaseFragment {
    private SimpleDraweeView qrImage;

    private TextView nameText;
    /**
     * Second field of the '|'-separated config value. It stays null until that value parses.
     */
    private String weixinNumber;
    private TextView goPhoneText;
    private String userPhone;
    private TextView myPhoneText;
    private TextView replyText;
    /**
     * Phone and user ID joined by '-'. It is empty when the user has no phone, which blocks the
     * second copy button.
     */
    private String phoneAndUserId;

    private LinearLayout bindLayout;
    private LinearLayout noBindLayout;
    private EditText alipayInput;
    private EditText nameInput;
    private TextView okButton;

    private String wxConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_bind_wx, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyLoad();

        loadConfig();
    }

    private void loadConfig() {
        RequestSender.send(new RGetConfigRequest(), new HttpCallback(activity, ConfigResult.class) {
            @Override
            public void onResult(BaseResult result) {
                ConfigResult baseResult = (ConfigResult) result;
                // showWeixinConfig runs on success, failure and error alike. Only a successful
                // reply with data first replaces the application's config.
                if (baseResult != null && baseResult.isSuccess() && baseResult.data != null) {
                    YdApplication.getInstance().setConfig(baseResult);

                    showWeixinConfig();
                } else {
                    showWeixinConfig();
                }
            }

            @Override
            public void onError() {
                showWeixinConfig();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Runs after the config reply whatever its outcome, starting the user-info
                // request.
                loadUserInfo();
            }
        });
    }

    private void showWeixinConfig() {
        wxConfig = ConfigManager2.getInstance().getConfig("wxGongzhong");
        if (!TextUtils.isEmpty(wxConfig)) {
            // split takes a regex, so the pipe is escaped. At least two fields are required; field
            // 1 is the name and field 2 the image URI. For example, 'x|name|uri' shows 'name' and
            // loads 'uri'.
            if (wxConfig.split("\\|").length > 1) {
                String[] split = wxConfig.split("\\|");

                //微信公众号
                weixinNumber = split[1];
                nameText.setText(weixinNumber);

                //二维码
                try {
                    // With only two fields, split[2] throws here and the catch absorbs it. The
                    // name is already set, so only the image is missing.
                    ImageUtil.loadImage(qrImage, Uri.parse(split[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        qrImage = rootView.findViewById(R.id.iv_img1);

        TextView num1 = rootView.findViewById(R.id.tv_num1);
        TextView num2 = rootView.findViewById(R.id.tv_num2);
        // Each numbered step label gets the same configured style.
        ConfigManager2.getInstance().styleNumberView(activity, num1);
        ConfigManager2.getInstance().styleNumberView(activity, num2);

        TextView num3 = rootView.findViewById(R.id.tv_num3);
        ConfigManager2.getInstance().styleNumberView(activity, num3);
        TextView num4 = rootView.findViewById(R.id.tv_num4);
        ConfigManager2.getInstance().styleNumberView(activity, num4);
        TextView num5 = rootView.findViewById(R.id.tv_num5);
        ConfigManager2.getInstance().styleNumberView(activity, num5);

        goPhoneText = rootView.findViewById(R.id.tv_go_phone);
        goPhoneText.setOnClickListener(this);
        // Hidden until loadUserInfo knows whether a phone is bound.
        goPhoneText.setVisibility(View.GONE);

        rootView.findViewById(R.id.tv_copy1).setOnClickListener(this);
        rootView.findViewById(R.id.tv_copy2).setOnClickListener(this);

        nameText = rootView.findViewById(R.id.tv_name);

        replyText = rootView.findViewById(R.id.tv_reply);

        myPhoneText = rootView.findViewById(R.id.tv_my_phone);
        myPhoneText.setVisibility(View.GONE);

        bindLayout = rootView.findViewById(R.id.ll_bind);
        noBindLayout = rootView.findViewById(R.id.ll_nobind);
        // Both layouts stay hidden until loadAlipayStatus reports the binding. After a failed
        // reply they stay hidden.
        bindLayout.setVisibility(View.GONE);
        noBindLayout.setVisibility(View.GONE);

        alipayInput = rootView.findViewById(R.id.et_alipay);
        nameInput = rootView.findViewById(R.id.et_name);
        okButton = rootView.findViewById(R.id.tv_ok);

        ready = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy1://复制微信
                // Copies weixinNumber as loaded from config.
                ScreenUtil.copyToClipboard(weixinNumber, activity);
                ToastUtil2.show(activity, "已复制到剪贴板");
                break;
            case R.id.tv_copy2://复制回复内容
                // The reply text needs a phone. Without one, the user is told to bind a phone
                // instead.
                if (StringUtil.isNotEmpty(phoneAndUserId)) {
                    ScreenUtil.copyToClipboard(phoneAndUserId, activity);
                    ToastUtil2.show(activity, "已复制到剪贴板");
                } else {
                    ToastUtil2.show(activity, "请先绑定手机号");
                }
                break;
            case R.id.tv_go_phone:
                JumpManager.getInstance().openBindPhone(activity, "");
                break;
        }
    }

    public void loadUserInfo() {
        RequestSender.send(new RGetInfoRequest(), new HttpCallback(activity, UserResult.class) {
            @Override
            public void onResult(BaseResult result) {
                UserResult baseResult = (UserResult) result;
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        if (baseResult.data != null) {
                            userPhone = baseResult.data.phone;
                            // A null phone is treated as empty, so the checks and the
                            // concatenation below never see null.
                            userPhone = userPhone == null ? "" : userPhone;

                            // Without a phone, the reply text shows a placeholder label plus the
                            // user ID, but phoneAndUserId stays empty. With phone P and user ID
                            // 42, both become 'P-42'.
                            if (TextUtils.isEmpty(userPhone)) {
                                phoneAndUserId = "";

                                replyText.setText("手机号-" + YdApplication.getInstance().getUserEntity().userId);
                            } else {
                                phoneAndUserId = userPhone + "-" + YdApplication.getInstance().getUserEntity().userId;

                                replyText.setText(phoneAndUserId);

                                myPhoneText.setText("(已绑定" + userPhone + ")");
                            }

                            // Exactly one of the bind-phone link and the bound-phone label is
                            // visible.
                            goPhoneText.setVisibility(TextUtils.isEmpty(userPhone) ? View.VISIBLE : View.GONE);
                            myPhoneText.setVisibility(TextUtils.isEmpty(userPhone) ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                //加载绑定情况
                loadAlipayStatus();
            }
        });
    }

    private void loadAlipayStatus() {
        RequestSender.send(new RGetAlipayRequest(2), new HttpCallback(getContext(), AlipayResult.class) {
            @Override
            public void onResult(BaseResult result) {
                AlipayResult baseResult = (AlipayResult) result;
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        // Data present means bound: the bind layout shows the stored ID and name
                        // with a disabled button. A successful reply without data shows the
                        // unbound layout instead.
                        if (baseResult.data != null) {//已绑定
                            bindLayout.setVisibility(View.VISIBLE);
                            noBindLayout.setVisibility(View.GONE);

                            alipayInput.setText(baseResult.data.payId);
                            nameInput.setText(baseResult.data.payName);
                            okButton.setText("已绑定");
                            okButton.setEnabled(false);
                        } else {
                            bindLayout.setVisibility(View.GONE);
                            noBindLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
