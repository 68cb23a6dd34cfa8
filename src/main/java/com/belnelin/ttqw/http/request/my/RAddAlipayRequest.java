/*
 * Builds a user/alipay/bind request with payId and payName added unchanged. It then logs the
 * action with a query string that contains both values.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RAddAlipayRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RAddAlipayRequest(String payId, String payName) {
        super(TYPE_NORMAL, 0, "user/alipay/bind", "");
        mRequestParams.add("payId", payId);
        mRequestParams.add("payName", payName);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
