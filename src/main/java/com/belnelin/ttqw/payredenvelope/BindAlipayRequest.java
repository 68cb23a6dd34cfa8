/*
 * Builds the request that asks the server whether the current user already has an Alipay account
 * bound, and logs its URL.
 */
package com.belnelin.ttqw.payredenvelope;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class BindAlipayRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public BindAlipayRequest() {
        super(TYPE_NORMAL, 0, "user/userAlreadyBindAlipayUserId", "");

        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
