package com.belnelin.ttqw.payredenvelope;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * Sends the authorization code returned by the Alipay auth flow so the server binds that account.
 */
public class BindAlipayDataRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public BindAlipayDataRequest(String authCode) {
        super(TYPE_NORMAL, 0, "user/bindAlipayByAlipayUserId", "");
        mRequestParams.add("authCode", authCode);

        // the auth code is a credential, so the parameters are not logged
        LogUtil.log("req: " + mAction, mUrl);
    }
}
