/*
 * Builds a normal request to user/alipay/get, adds payType as decimal text, then logs the action
 * and the URL with the parameters after a question mark.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetAlipayRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAlipayRequest(int payType) {
        super(TYPE_NORMAL, 0, "user/alipay/get", "");
        mRequestParams.add("payType", payType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
