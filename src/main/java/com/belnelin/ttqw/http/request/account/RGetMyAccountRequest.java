/*
 * Builds an account/myAccount request that adds no parameters of its own. It logs mAction with
 * mUrl and the params string.
 */
package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMyAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMyAccountRequest() {
        super(TYPE_NORMAL, 0, "account/myAccount", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
