/*
 * Activity that receives WeChat Pay results. It builds the SDK API with the pay app id read from
 * the application and passes each intent to the SDK. A response of the pay command type becomes an
 * app-only broadcast that carries whether the payment succeeded, after which the activity
 * finishes.
 */
package com.belnelin.ttqw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        String app_id = YdApplication.getInstance().getStringOrEmpty("account_weixinpay_appid");

        api = WXAPIFactory.createWXAPI(getApplicationContext(), app_id, true);
        api.registerApp(app_id);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so the SDK handles the new intent rather than the one
        // that launched the activity.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp baseResp) {

        LogUtil.log("wechat", "onPayFinish, errCode = " + baseResp.errCode);

//      判断返回结果
        if (baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.belnelin.ttqw.action_wx_pay");
            intent.setPackage(getPackageName());
            // The extra is a boolean that is true only when errCode is 0, so both a cancel and a
            // failure send false.
            intent.putExtra("com.belnelin.ttqw.key_data",baseResp.errCode==0);
            sendBroadcast(intent);
            this.finish();
        }
    }
}
