/*
 * Builds an account/cashScroll request that adds no parameters of its own. It logs mAction with
 * mUrl and the params string.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class HomeCashDataRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public HomeCashDataRequest() {
        super(TYPE_NORMAL, 0, "account/cashScroll", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
