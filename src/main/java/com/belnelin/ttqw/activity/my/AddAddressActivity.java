/*
 * Collects a name, phone and address and checks them locally. It then sends them to the server as
 * an RAddAddressRequest. On success it broadcasts an address-changed intent and closes. The edit
 * flag from the launching intent only changes the title text; the same add request is sent either
 * way.
 */
package com.belnelin.ttqw.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.request.my.RAddAddressRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.util.RequestSender;

public class AddAddressActivity extends BaseActivity {
    private TitleView titleView;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // A missing extra means add mode.
        isEdit = getIntent().getBooleanExtra("com.belnelin.ttqw.key_data", false);
        onInitExtra();
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle(isEdit ? "修改地址" : "添加地址");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // showShanhuDialog validates the form and submits it.
            showShanhuDialog();
        }
    }

    private void showShanhuDialog() {
        String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        String addr = ((EditText) findViewById(R.id.et_addr)).getText().toString().trim();
        // All three fields are trimmed first, so whitespace-only input counts as empty and stops
        // here before the phone format check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(addr)) {
            ToastUtils.show(appContext, "请填写完整");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(appContext, "手机号码格式不正确");
            return;
        }
        // The progress dialog stays up until onFinish dismisses it, whatever the outcome.
        showProgressDialog(appContext);
        RAddAddressRequest request = new RAddAddressRequest(name, phone, addr);
        RequestSender.send(request, new ResultCallback<BaseResult>(appContext, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null) {
                    // Only success closes the screen; the broadcast tells any receiver registered
                    // for this action that the address data changed.
                    if (result.isSuccess()) {
                        dismissProgressDialog();
                        sendBroadcast(new Intent("com.belnelin.ttqw.action_address_changed"));
                        finish();
                    } else {
                        // On a server-side failure the result's message is shown and the form
                        // stays open for another try.
                        ToastUtils.show(appContext, result.msg);
                    }
                } else {
                    // A null result and a transport error show different generic strings, err0 and
                    // err1.
                    ToastUtils.show(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(appContext, getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
