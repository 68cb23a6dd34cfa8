/*
 * Activity that WeChat's open SDK returns to after a share, a login or a mini-program launch. It
 * creates and registers the API with the share app id, hands the incoming intent to the SDK, and
 * reacts in onResp. A successful share sends a check broadcast. A successful login forwards the
 * authorization code in a broadcast limited to this package. A mini-program result is only logged.
 * The activity finishes after every response, so it has no lasting screen.
 */
package com.belnelin.ttqw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.manager.AppConfigManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The same id from AppConfigManager creates and registers the API. handleIntent runs last,
        // once the API exists, and dispatches the result to this handler.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), AppConfigManager.getInstance().getWxShareAppId(), true);
        api.registerApp(AppConfigManager.getInstance().getWxShareAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent that arrives while the activity is alive goes through the api created in
        // onCreate. getIntent is not updated here.
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log("wx", "resp");
        LogUtil.log("wx errCode", "" + baseResp.errCode);
        // Only a denied auth and ERR_OK are handled. Any other code, such as a user cancel, goes
        // straight to finish with no message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show(this, "操作受限");
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendMessageToWX.Resp) {
                    SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
                    LogUtil.log("wx share", resp.transaction + " " + resp.errStr);
                    // After a successful share, this tells listeners for this action to run their
                    // check. No package is set on this intent.
                    Intent checkIntent = new Intent("account_invite_firstdialog_check");
                    sendBroadcast(checkIntent);
                } else if (baseResp instanceof SendAuth.Resp) { // WX Login
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    LogUtil.log("wx sign", resp.country + " " + resp.state);
                    String code = resp.code;
                    // The authorization code from WeChat is put under key_data, and setPackage
                    // limits delivery to this app's own receivers.
                    Intent intent = new Intent("com.belnelin.ttqw.action_login_wx");
                    intent.setPackage(getPackageName());
                    intent.putExtra("com.belnelin.ttqw.key_data", code);
                    sendBroadcast(intent);
                } else if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                    String extraData = launchMiniProResp.extMsg;

                    LogUtil.log("mini", extraData);
                }
                break;
        }
        // Runs for every response, including the codes the switch does not handle.
        finish();
    }
}
