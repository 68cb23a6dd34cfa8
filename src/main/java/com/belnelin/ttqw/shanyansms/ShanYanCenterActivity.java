/*
 * Fallback page opened with an error code, message and type name from the intent, letting the user
 * retry one-tap phone login or contact customer service. Tapping the open row prefetches phone
 * info through OneKeyLoginManager, stores the error details for codes other than 1022, and then
 * opens the authorization page built by ShanYanPageHelper. When verification ends, typeName is
 * passed to LoginResultNotifier and the page closes. updateError lets other code refresh the shown
 * error, and a config lookup fills an optional tips text. The back key does nothing, so the page
 * closes only through the login flow.
 */
package com.belnelin.ttqw.shanyansms;

import android.os.Bundle;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.listener.ConfigCallback;
import com.belnelin.ttqw.databinding.ActivityShanYanCenterBinding;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.events.LoginResultNotifier;
import com.belnelin.ttqw.manager.ConfigManager;
import com.belnelin.ttqw.manager.CustomerServiceManager;
import com.belnelin.ttqw.util.TextStyleUtil;

import java.util.List;

public class ShanYanCenterActivity extends BaseActivity {

    private ActivityShanYanCenterBinding binding;

    private ShanYanPageHelper pageHelper;

    public int errorCode;
    public String errorMsg;
    public String typeName;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityShanYanCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The code defaults to 0 when the extra is absent; errorMsg and typeName may be null.
        errorCode = getIntent().getIntExtra("code", 0);
        errorMsg = getIntent().getStringExtra("errorMsg");
        typeName = getIntent().getStringExtra("typeName");

        showErrorMessage();

        bindClickListeners();

        loadBindPhoneTips();
    }

    /**
     * Replaces both values before redrawing, so the shown text always pairs the new code with the
     * new message.
     */
    public void updateError(String msg, int code) {
        errorMsg = msg;
        errorCode = code;
        showErrorMessage();
    }

    @Override
    public void onBackPressed() {

    }

    protected void showErrorMessage() {
        // Nothing is written when errorMsg is null or empty. The user ID is added only once a user
        // entity exists; otherwise the plain app name is used.
        if (StringUtil.isNotEmpty(errorMsg)) {
            UserEntity user = YdApplication.getInstance().getUserEntity();
            if (user != null) {
                binding.tvErrorMsg.setText("注:  "+getResources().getString(R.string.app_name_id) + user.userId + "，错误码"
                        + errorCode + "，" + errorMsg);
            }else {
                binding.tvErrorMsg.setText("注:  "+getResources().getString(R.string.app_name) + "，错误码"
                        + errorCode + "，" + errorMsg);
            }
        }
    }

    protected void bindClickListeners() {

        binding.llOpen.setOnClickListener(v -> onLoginClicked(v));

        binding.tvKefu.setOnClickListener(v -> onServiceClicked(v));
    }

    private void onLoginClicked(View v) {
        // Created once on the first tap and reused on later taps.
        if (pageHelper == null) {
            pageHelper = new ShanYanPageHelper(mActivity, "闪验中间页面");
        }

        showLoading();
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> onPhoneInfoResult(code, result));
    }

    private void onPhoneInfoResult(int code, String result) {
        hideLoading();
        // For any code except 1022, the error code and message parsed from result are saved under
        // fixed keys for later reads.
        if (code != 1022) {
            YdApplication.getInstance().saveValue("com.belnelin.ttqwsp_shanyan_other_error_code", ConfigManager.getInstance().getErrorCode(result));
            YdApplication.getInstance().saveValue("com.belnelin.ttqwsp_shanyan_other_error_msg", ConfigManager.getInstance().getErrorMsg(result));
        }
        LogUtil.log("闪验短信预取号", "预取号： code==" + code + "   result==" + result);

        // The auth page opens whatever the prefetch code was, so the login can still be attempted
        // after a prefetch error.
        pageHelper.openAuthPage((verifyCode, verifyResult) -> onVerifyFinished(verifyCode, verifyResult));
    }

    /**
     * Neither the code nor the result is examined; every outcome notifies listeners with typeName
     * and closes the page.
     */
    private void onVerifyFinished(int code, String result) {
        LoginResultNotifier.getInstance().notifyResult(typeName);
        finish();
    }

    private void onServiceClicked(View v) {
        CustomerServiceManager.getInstance().openCustomerService(mActivity);
    }


    protected void loadBindPhoneTips() {
        ConfigManager.getInstance().loadConfig(mActivity, new String[]{"bindPhoneTips"}, new ConfigCallback() {
            @Override
            public void onSuccess(List<String> values) {
                // Only the first returned value is used, and only when it is non-empty. onFailure
                // leaves the tips as laid out.
                if (values != null && values.size()>0) {
                    if (StringUtil.isNotEmpty(values.get(0)))
                        TextStyleUtil.apply(ShanYanCenterActivity.this.mActivity, ShanYanCenterActivity.this.binding.tvTips, values.get(0));
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


}
